package app.memo.editor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belravel.quickmemo2.R;

import java.util.Objects;

/**
 * Offers this app to other apps through a chooser: its name as the subject and its store page as the text.
 */
public final class AppShareClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public AppShareClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireNonNull fails at once if the fragment is detached, rather than later inside
        // getString or startActivity.
        Context context = Objects.requireNonNull(fragment.getContext());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // With the "text/plain" type, any app that accepts plain text can appear in the chooser.
        intent.setType("text/plain");
        // A null chooser title leaves the system's default heading.
        fragment.startActivity(Intent.createChooser(intent, null));
    }
}
