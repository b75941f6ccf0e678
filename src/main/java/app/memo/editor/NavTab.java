/*
 * The three main tabs; their names are saved as the last chosen tab.
 */
package app.memo.editor;

public enum NavTab {
    List,
    Create,
    Setting
}
