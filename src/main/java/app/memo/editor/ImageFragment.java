/*
 * Shows one image, given as a content URI, in a zoomable view. The URI comes from the field when
 * the one-argument constructor is used. It comes from the arguments bundle when the empty
 * constructor is used, which is why the one-argument constructor also stores it there. Android Q
 * and later decode with ImageDecoder; older versions use the MediaStore call.
 */
package app.memo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belravel.quickmemo2.R;
import com.belravel.quickmemo2.ZoomImageView;

import java.util.Objects;

import kotlin.Result;
import kotlin.ResultKt;

/*
画像を表示するフラグメント
 */
public final class ImageFragment extends Fragment {
    public final Uri imageUri;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_image, container, false);
        Objects.requireNonNull(view);
        ZoomImageView imageView = (ZoomImageView) view.findViewById(R.id.imageView);
        // imageUri is null after recreation, so the URI saved under "uri" is read back.
        // requireArguments throws if no arguments bundle was set.
        Uri uri = imageUri != null ? imageUri : requireArguments().getParcelable("uri");
        Context c = getContext();
        // Without an attached context, the inflated view is returned with no image set.
        if(c == null)return view;
        Object o;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ImageDecoder.Source source = ImageDecoder.createSource(c.getContentResolver(), uri);
                o = ImageDecoder.decodeBitmap(source);
            } else {
                o = MediaStore.Images.Media.getBitmap(c.getContentResolver(), uri);
            }
        } catch (Throwable e) {
            // 読み込めなかったときは画像なしで表示する
            o = ResultKt.createFailure(e);
        }
        // The Object variable holds either a decoded Bitmap or a failure marker, and the
        // instanceof check tells them apart before the cast.
        imageView.setImageBitmap((Bitmap) (o instanceof Result.Failure ? null : o));
        return view;
    }

    public ImageFragment(Uri uri){
        this.imageUri = uri;
        Bundle arguments = new Bundle();
        arguments.putParcelable("uri", uri);
        setArguments(arguments);
    }

    /** The system recreates the fragment through this constructor; its URI is kept in the arguments. */
    public ImageFragment(){
        this.imageUri = null;
    }
}
