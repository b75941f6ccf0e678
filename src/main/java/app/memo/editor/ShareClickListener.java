/*
 * On a click, shows a share toast in the centre of the screen. It then builds an ACTION_SEND
 * intent with the title field as subject and the editor text as body, and opens the system
 * chooser. Before sending, two kinds of embedded reference are stripped from the body: recording
 * paths under the external cache directory ending in 3gp, then media-documents content URIs. The
 * body is then trimmed.
 */
package app.memo.editor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belravel.quickmemo2.R;

import java.io.File;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ShareClickListener implements View.OnClickListener {
    public final CreateFragment fragment;

    public ShareClickListener(CreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CreateFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        String string = fragment.getString(R.string.message_share);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.message_share)");
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(string, "msg");
        // Length 0 is Toast.LENGTH_SHORT. Gravity 17 is Gravity.CENTER, so the toast sits
        // mid-screen with no offset.
        Toast makeText = Toast.makeText(context, string, 0);
        makeText.setGravity(17, 0, 0);
        makeText.show();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        AppCompatActivity activity = fragment.mainActivity;
        Intrinsics.checkNotNull(activity);
        // The subject is read from txtTitle in the activity, while the body comes from editText in
        // the fragment's root view.
        intent.putExtra("android.intent.extra.SUBJECT", ((EditText) activity.findViewById(R.id.txtTitle)).getText().toString());
        Context context2 = fragment.getContext();
        Intrinsics.checkNotNull(context2);
        Intrinsics.checkNotNullExpressionValue(context2, "context!!");
        View view2 = fragment.rootView;
        Intrinsics.checkNotNull(view2);
        String content = ((EditText) view2.findViewById(R.id.editText)).getText().toString();
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(content, "inputText");
        // Embedded media document URIs and recording file paths are removed from the shared text
        Intrinsics.checkNotNullParameter("content://com.android.providers.media.documents/document/.*?/", "pattern");
        Pattern compile = Pattern.compile("content://com.android.providers.media.documents/document/.*?/");
        Intrinsics.checkNotNullExpressionValue(compile, "Pattern.compile(pattern)");
        Intrinsics.checkNotNullParameter(compile, "nativePattern");
        Pattern pattern = compile;
        File externalCacheDir = context2.getExternalCacheDir();
        // With a cache directory of /c, the pattern is /c/.*?.3gp, so "/c/rec1.3gp tail" becomes "
        // tail". If there is no cache directory, stringPlus inserts the word null as the prefix.
        String pattern2 = Intrinsics.stringPlus(externalCacheDir == null ? null : externalCacheDir.getAbsolutePath(), "/.*?.3gp");
        Intrinsics.checkNotNullParameter(pattern2, "pattern");
        Pattern compile2 = Pattern.compile(pattern2);
        Intrinsics.checkNotNullExpressionValue(compile2, "Pattern.compile(pattern)");
        Intrinsics.checkNotNullParameter(compile2, "nativePattern");
        Pattern pattern3 = compile2;
        Intrinsics.checkNotNullParameter(content, "input");
        String str = "";
        Intrinsics.checkNotNullParameter(str, "replacement");
        // Recording paths are removed first and content URIs second. Each match is replaced with
        // nothing, so the spaces around it stay.
        String replaceAll = pattern3.matcher(content).replaceAll(str);
        Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        Intrinsics.checkNotNullParameter(replaceAll, "input");
        Intrinsics.checkNotNullParameter(str, "replacement");
        content = pattern.matcher(replaceAll).replaceAll(str);
        Intrinsics.checkNotNullExpressionValue(content, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        // trim drops only leading and trailing whitespace left by the removals; spaces inside the
        // text stay.
        intent.putExtra("android.intent.extra.TEXT", StringsKt.trim((CharSequence) content).toString());
        intent.setType("text/plain");
        // A null title gives the chooser its default heading.
        fragment.startActivity(Intent.createChooser(intent, null));
    }
}
