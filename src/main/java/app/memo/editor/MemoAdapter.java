/*
 * Binds MemoData items to list rows and reads display settings from the "DataStore" preferences on
 * every bind. Each row collects the image content URIs in the memo body into a horizontal
 * thumbnail strip. It then shows the body with those URIs and recorded-audio paths removed. The
 * items list is shared: DeleteFileAction removes rows from it directly and makes the notify calls
 * itself.
 */
package app.memo.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.quickmemo2.MainActivity;
import com.belravel.quickmemo2.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * メモ一覧のRecyclerViewのアダプタ
 *
 * すべてのアイテムのタイプフェイスと最大行数の表示を処理している
 */
public final class MemoAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final MainActivity activity;
    public final List<MemoData> items;
    /**
     * Decides both whether row views are enabled and whether the stored line limit is applied to
     * the body.
     */
    public final boolean multiLine;

    public MemoAdapter(Context context, MainActivity activity, List<MemoData> list, boolean multiLine) {
        this.context = context;
        this.activity = activity;
        this.items = list;
        this.multiLine = multiLine;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int p1) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        Objects.requireNonNull(view);
        view.setEnabled(multiLine);
        return new MemoViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder view, int vh) {
        MemoViewHolder holder = (MemoViewHolder) view;
        EnumDataStore dataStore = EnumDataStore.DataStore;
        String title = items.get(vh).title;
        String text = items.get(vh).text;
        Context c = context;
        Context context = c;
        String str = dataStore.name();
        SharedPreferences sharedPreferences = context.getSharedPreferences(str, 0);
        // The title becomes bold and the body gets the default typeface only when the stored
        // TypeFace value equals InputMode.Normal's name. The "" default never matches.
        if (Objects.equals(sharedPreferences.getString(EnumDataStore.TypeFace.name(), ""), InputMode.Normal.name())) {
            holder.titleView.setTypeface(null, Typeface.BOLD);
            holder.bodyView.setTypeface(null);
        }
        holder.titleView.setText(title);
        holder.bodyView.setText(text);
        if (multiLine) {
            TextView  txtItem = holder.bodyView;
            Context lineContext = context;
            SharedPreferences prefs = lineContext.getSharedPreferences(dataStore.name(), 0);
            // When no Line value is stored, bodies show at most 2 lines.
            txtItem.setMaxLines(prefs.getInt(EnumDataStore.Line.name(), 2));
        }
        // 本文中の画像URIを取り出す（末尾の区切りの "/" は含めない）
        Regex uriRegex = new Regex("content://com.android.providers.media.documents/document/.*?/");
        ArrayList<android.net.Uri> arrayList = new ArrayList<android.net.Uri>();
        CharSequence bodyText = holder.bodyView.getText();
        Iterator<MatchResult> it2 = uriRegex.findAll(bodyText, 0).iterator();
        while (it2.hasNext()) {
            MatchResult match = it2.next();
            int start = match.getRange().getFirst();
            // getLast() is the index of the match's final "/", and subSequence excludes its end
            // index. For example, a match over indices 10..70 yields the text at 10..69.
            int end = match.getRange().getLast();
            CharSequence itemText = holder.bodyView.getText();
            Uri uri = Uri.parse(itemText.subSequence(start, end).toString());
            arrayList.add(uri);
        }
        // Rows without image URIs hide the strip. Otherwise a new ImageStripAdapter and a
        // horizontal layout manager are set on every bind.
        if (arrayList.size() <= 0) {
            holder.photoList.setVisibility(View.GONE);
        } else {
                holder.photoList.setVisibility(View.VISIBLE);
                holder.photoList.setAdapter(new ImageStripAdapter(context, arrayList));
                holder.photoList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }

        TextView txtItem2 = holder.bodyView;
        String bodyString = txtItem2.getText().toString();
        Context c2 = context;
        Pattern translatePattern = Pattern.compile("content://com.android.providers.media.documents/document/.*?/");
        File c3 = c2.getExternalCacheDir();
        // Matches .3gp paths under the external cache directory. If that directory is unavailable,
        // the prefix becomes the literal text "null".
        Pattern localPattern = Pattern.compile((c3 != null ? c3.getAbsolutePath() : null) + "/.*?.3gp");
        // The text is read back from the view after the URIs were collected. Audio paths are
        // removed first, then image URIs, and the rest is trimmed.
        String stripped = localPattern.matcher(bodyString).replaceAll("");
        stripped = translatePattern.matcher(stripped).replaceAll("");
        txtItem2.setText(StringsKt.trim((CharSequence) stripped).toString());
        holder.cardView.setOnClickListener(new SaveTitleClickListener(this,title));
        // The position vh is fixed here. Rows after a deleted one get a fresh value only because
        // DeleteFileAction reports that range as changed.
        holder.cardView.setOnLongClickListener(new DeleteLongClickListener(this,title,vh));
    }
}
