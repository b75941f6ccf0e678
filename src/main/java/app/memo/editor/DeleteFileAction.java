/*
 * Deletes a memo's file from the app's internal files directory and, if that succeeds, removes its
 * row from the adapter. When the list becomes empty, navigation switches to the create screen.
 * Otherwise, if the deleted memo was the selected one, the stored selection moves to a
 * neighbouring memo. Callers run it as a Kotlin no-argument function through invoke().
 */
package app.memo.editor;

import android.content.Context;
import android.content.SharedPreferences;

import com.belravel.quickmemo2.R;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// メモのファイルを削除して、一覧と選択中のファイルを更新する
public final class DeleteFileAction extends Lambda<Unit> implements Function0<Unit> {
    public final MemoAdapter adapter;
    public final String fileName;
    public final int posi;

    public DeleteFileAction(MemoAdapter adapter, String string, int position){
        super(0);
        this.adapter = adapter;
        fileName = string;
        posi = position;
    }

    @Override
    public final Unit invoke() {
        // Starts true so that a name with no regular file behind it still drops the row. Only a
        // failed delete() keeps the row.
        boolean bool = true;
        EnumDataStore selectFile = EnumDataStore.SelectFile;
        Context c = adapter.context;
        String fileName = this.fileName;
        File file = new File(c.getFilesDir(), fileName);
        if (file.isFile() && file.exists()) bool = file.delete();

        if (bool) {
            adapter.items.remove(posi);
            adapter.notifyItemRemoved(posi);
            // Rows after posi are rebound because each row's long-click listener is given its
            // position when bound. For example, removing index 1 of 4 items leaves 3, so the range
            // is (1, 2).
            adapter.notifyItemRangeChanged(posi, adapter.getItemCount()-posi);

            if (adapter.getItemCount() == 0) adapter.activity.selectNavigationItem(R.id.navigation_create);
            else {
                String outer = fileName;
                Context c2 = adapter.context;
                SharedPreferences sharedPreferences = c2.getSharedPreferences("DataStore", Context.MODE_PRIVATE);
                if (Objects.equals(outer, sharedPreferences.getString(selectFile.name(), "")) ){
                    // 選択中のファイルを消したときは隣のメモを選択し直す
                    int i = adapter.getItemCount();
                    // If posi is now past the end because the last memo was deleted, it falls back
                    // to posi - 1. Otherwise it uses the memo that shifted into posi. For example,
                    // deleting index 2 of 3 leaves 2 items, so index 1 is chosen.
                    int index = (i <= posi) ? posi - 1 : posi;

                    outer = adapter.items.get(index).title;
                    c2 = adapter.context;
                    SharedPreferences tmpPreferences = c2.getSharedPreferences("DataStore", Context.MODE_PRIVATE);
                    SharedPreferences.Editor tmpEdit = tmpPreferences.edit();
                    String name = selectFile.name();
                    tmpEdit.putString(name, outer).apply();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
