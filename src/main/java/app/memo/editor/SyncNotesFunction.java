/*
 * A no-argument Kotlin function that rewrites the app's stored notes from a given list. It deletes
 * each file that MemoFiles lists, by title, from the app's files directory. It then creates a file
 * for every note in reverse title order. Finally it shows the settings screen's check animation
 * and plays it.
 */
package app.memo.editor;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.android.tools.r8.GeneratedOutlineSupport;
import com.belravel.quickmemo2.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncNotesFunction extends Lambda<Unit> implements Function0<Unit> {
    public final SettingsFragment owner;
    public final List<MemoData> notes;

    public SyncNotesFunction(SettingsFragment settingsFragment, List<MemoData> list) {
        super(0);
        this.owner = settingsFragment;
        this.notes = list;
    }

    @Override
    public Unit invoke() {
        MemoFiles.Helper helper = MemoFiles.Helper;
        Context ownerContext = owner.getContext();
        Intrinsics.checkNotNull(ownerContext);
        Intrinsics.checkNotNullExpressionValue(ownerContext, "context!!");
        // Remove every stored note file, then write the notes back in order
        for (MemoData it : (ArrayList<MemoData>) (ArrayList) helper.listFiles(ownerContext)) {
            // Each title is resolved against getFilesDir, so only files in that directory are
            // affected; a title that names a directory fails isFile and is left alone.
            Context context = GeneratedOutlineSupport.w(owner, "context!!");
            Intrinsics.checkNotNullParameter(context, "c");
            Intrinsics.checkNotNullParameter(it.title, "fileName");
            File file = new File(context.getFilesDir(), it.title);
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        }
        // ReversedPageComparator sorts titles from largest to smallest, so titles A, B and C are
        // created in the order C, B, A, each with its own text.
        for (MemoData memoData : CollectionsKt.sortedWith(notes, new ReversedPageComparator<>())) {
            MemoFiles.Helper.createFile(GeneratedOutlineSupport.w(owner, "context!!"), memoData.title, memoData.text);
        }
        // owner.rootView is read without a null check, so the settings view must exist when this
        // runs. Visibility 0 is View.VISIBLE.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) owner.rootView.findViewById(R.id.animationCheck);
        lottieAnimationView.setVisibility(0);
        lottieAnimationView.playAnimation();
        return Unit.INSTANCE;
    }
}
