/*
 * Names eight colours, with ordinals in the listed order from Green to SkyBlue.
 */
package app.memo.editor;

public enum ColorName {
    Green,
    Yellow,
    Orange,
    Red,
    Pink,
    Purple,
    Blue,
    SkyBlue
}
