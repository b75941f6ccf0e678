/*
 * Shows the saved memos as a vertical list and offers a button to start a new memo. On view
 * creation it inflates the layout and keeps the root view and the host MainActivity in public
 * fields. It then fills the RecyclerView with a MemoAdapter over MemoFiles.listFiles and attaches
 * NavigateCreateClickListener to the add button.
 */
package app.memo.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.belravel.quickmemo2.MainActivity
import com.belravel.quickmemo2.R

class ListFragment : Fragment() {
    @JvmField
    var rootView: View? = null
    @JvmField
    var activity: MainActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_list, container, false)
        // The cast requires the host to be MainActivity; any other host throws ClassCastException.
        activity = context as MainActivity

        // リストを表示
        rootView!!.findViewById<RecyclerView>(R.id.mainRecyclerView).adapter = MemoAdapter(
            context!!,
            activity!!,
            MemoFiles.listFiles(context!!),
            true)
        rootView!!.findViewById<RecyclerView>(R.id.mainRecyclerView).layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)

        // 新規作成フローティングボタン
        rootView!!.findViewById<FloatingActionButton>(R.id.btnAdd).setOnClickListener(NavigateCreateClickListener(this))

        return rootView
    }
}
