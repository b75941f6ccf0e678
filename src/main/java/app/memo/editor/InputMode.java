/*
 * Two input modes, Handwriting and Normal, with ordinals in that order.
 */
package app.memo.editor;

public enum InputMode {
    Handwriting,
    Normal
}
