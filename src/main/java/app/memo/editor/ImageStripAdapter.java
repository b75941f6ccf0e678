/*
 * Feeds a RecyclerView one image row per Uri in the supplied list. Each row inflates the
 * item_photo layout, and its holder looks up the image view once. Binding then loads that row's
 * Uri into the image view with Glide. The list is kept by reference, so the item count follows
 * changes made to it later.
 */
package app.memo.editor;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belravel.quickmemo2.R;

import java.util.List;

public final class ImageStripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<Uri> uris;

    public ImageStripAdapter(Context context, List<? extends Uri> uriList) {
        super();
        this.context = context;
        //noinspection unchecked
        this.uris = (List<Uri>)uriList;
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(
                viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false);
        return new PhotoViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder)holder;
        Uri uri = this.uris.get(position);
        // Using the application context keeps the Glide request from being tied to an activity or
        // fragment lifecycle.
        Glide.with(this.context.getApplicationContext()).load(uri).into(viewHolder.imageView);
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public PhotoViewHolder(View view) {
            super(view);
            // Finding imgPhoto once here lets every rebind of this holder reuse the view without
            // another lookup.
            View findViewById = view.findViewById(R.id.imgPhoto);
            this.imageView = (ImageView)findViewById;
        }
    }
}
