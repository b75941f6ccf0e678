/*
 * Names used both as the preferences file name (DataStore) and as keys inside that file.
 */
package app.memo.editor;

public enum EnumDataStore {
    DataStore,
    AppWidget,
    SelectFile,
    ThemeColor,
    NightMode,
    KeepScreenOn,
    TypeFace,
    Line,
    FontSize,
    Navigation,
    Translate
}
