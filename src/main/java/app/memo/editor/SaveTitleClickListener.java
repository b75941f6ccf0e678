/*
 * On a click on a memo row, gets a SharedPreferences editor for the DataStore file through a
 * helper. It passes that editor, the SelectFile key and the memo's title to a second helper, then
 * switches the main activity to the create tab.
 */
package app.memo.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.belravel.quickmemo2.R;

import kotlin.jvm.internal.Intrinsics;

public final class SaveTitleClickListener implements View.OnClickListener {
    public final MemoAdapter host;
    public final String title;

    public SaveTitleClickListener(MemoAdapter memoAdapter, String str) {
        this.host = memoAdapter;
        this.title = str;
    }

    @Override
    public final void onClick(View view) {
        MemoAdapter adapter = this.host;
        String title = this.title;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(title, "$title");
        Context context = adapter.context;
        // A null adapter context throws here, before any preference is touched; the title was
        // already checked above under another name.
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(title, "s");
        // Stores the selected file name in the app's preferences
        SharedPreferences.Editor edit = GeneratedOutlineSupport.H(EnumDataStore.DataStore, context, 0,
                "c.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE)");
        // The title goes in together with the SelectFile key and the editor from the line above.
        GeneratedOutlineSupport.F(EnumDataStore.SelectFile, edit, title);
        // The tab switch comes only after the title has been handed over.
        adapter.activity.selectNavigationItem(R.id.navigation_create);
    }
}
