/*
 * Handles a successful Firestore read of a backup document. Each field becomes a memo whose title
 * is the field name and whose body is the string form of the value. The memos are sorted with
 * AscendingPageComparator and listed in a RecyclerView inside a confirm dialog. The same sorted
 * list is handed to SyncNotesFunction, which acts on it from that dialog.
 */
package app.memo.editor

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.memo.editor.CheckboxFormatter.Companion as CheckboxFormatterCompanion
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.belravel.quickmemo2.MainActivity
import com.belravel.quickmemo2.R

class RestoreListener(private val fragment: SettingsFragment) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) {
        // The result must be a DocumentSnapshot; any other type throws ClassCastException.
        result as DocumentSnapshot

        // A missing document has null data, so no dialog is shown.
        if (result.data != null) {
            val memoData = mutableListOf<MemoData>()
            val data = result.data as HashMap<*, *>

            for ((key, value) in data) {
                memoData.add(MemoData(key.toString(), value.toString()))
            }

            // Both the dialog list and SyncNotesFunction get this sorted copy, so they see the
            // memos in the same order.
            val sortedMemoData = memoData.sortedWith(AscendingPageComparator()).toMutableList()

            val restoreMessage = fragment.getString(R.string.message_restore)
            val confirmMessage = fragment.getString(R.string.message_confirm)

            // 復元するメモの一覧をダイアログに表示
            val recyclerView = RecyclerView(fragment.context!!)
            recyclerView.adapter = MemoAdapter(recyclerView.context!!, fragment.activity as MainActivity, sortedMemoData, false)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context!!, LinearLayoutManager.VERTICAL, false)

            CheckboxFormatterCompanion.showConfirmDialog(
                fragment.context!!,
                restoreMessage,
                confirmMessage,
                recyclerView,
                SyncNotesFunction(fragment, sortedMemoData)
            )
        }
    }
}
