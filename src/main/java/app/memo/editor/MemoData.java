/*
 * Mutable pair of one memo's title and body text, bound to one list row.
 */
package app.memo.editor;

/*
メモのタイトルと本文のデータ
 */
public final class MemoData {
    public String title;
    public String text;

    public MemoData(String title, String text){
        this.title = title;
        this.text = text;
    }
}
