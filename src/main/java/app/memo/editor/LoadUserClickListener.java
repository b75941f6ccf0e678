/*
 * Reads the current user's id, uses it as the document key and starts an asynchronous fetch. The
 * click handler returns at once, and the work continues in RestoreListener only if the task
 * succeeds.
 */
package app.memo.editor;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Objects;

/**
 * ユーザーデータを読み込むリスナ
 */
public final class LoadUserClickListener implements View.OnClickListener {
    public final SettingsFragment f;

    public LoadUserClickListener(SettingsFragment f){
        this.f = f;
    }

    @Override
    public final void onClick(View p0) {
        SettingsFragment sf = f;
        // Firestoreの users/{uid} のドキュメントを取得して RestoreListener に渡す
        e.d.d.a0.a firebase = e.d.d.a0.a.a;
        e.d.d.v.e_2 col = e.d.b.c.a.m0(firebase).a("users");
        String uid;
        e.d.d.p.q currentUser = e.d.b.c.a.f0(firebase).f;

        if (currentUser == null) uid = null;
        else uid = currentUser.i1();
        // With no signed-in user, uid is null and this throws NullPointerException, so no request
        // is sent.
        Objects.requireNonNull(uid);

        e.d.d.v.g_2 doc = col.a(uid);
        Task<DocumentSnapshot> clause = doc.get();

        RestoreListener restoreListener = new RestoreListener(sf);

        // Only a success listener is attached, so a failed fetch leaves the screen unchanged.
        clause.addOnSuccessListener(TaskExecutors.MAIN_THREAD, restoreListener);
    }
}
