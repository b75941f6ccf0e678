/*
 * Holds the card, title, body and photo-list views of one memo list item, so a list adapter can
 * bind them without looking them up again.
 */
package app.memo.editor;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.quickmemo2.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * メモ一覧の項目を保持するビューホルダー
 */
public final class MemoViewHolder extends RecyclerView.ViewHolder {

	/*カードビュー*/
	public final CardView cardView;
	/*タイトルビュー*/
	public final TextView titleView;
	/*本文ビュー*/
	public final TextView bodyView;
	/*画像が入るリスト*/
	public final RecyclerView photoList;

	/**
	 * コンストラクタ
	 *
	 * @param view 項目のビュー
	 */
	public MemoViewHolder(View view) {
		super(view);
		// Each lookup is checked at once. An item layout without cardView, txtItemTitle, txtItem
		// or recyclerPhoto therefore fails here, with the id named in the message, rather than
		// later during binding.
		Intrinsics.checkNotNullParameter(view, "view");
		// カードビューを指定
		final CardView cardView = (CardView) view.findViewById(R.id.cardView);
		Intrinsics.checkNotNullExpressionValue(cardView, "view.cardView");
		this.cardView = cardView;
		// タイトルビュー
		final TextView titleView = (TextView) view.findViewById(R.id.txtItemTitle);
		Intrinsics.checkNotNullExpressionValue(titleView, "view.txtItemTitle");
		this.titleView = titleView;
		// 本文ビュー
		final TextView bodyView = (TextView) view.findViewById(R.id.txtItem);
		Intrinsics.checkNotNullExpressionValue(bodyView, "view.txtItem");
		this.bodyView = bodyView;
		// 画像のリスト
		final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerPhoto);
		Intrinsics.checkNotNullExpressionValue(recyclerView, "view.recyclerPhoto");
		this.photoList = recyclerView;
	}
}
