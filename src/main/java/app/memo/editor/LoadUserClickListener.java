package app.memo.editor;

import android.view.View;

import java.util.Objects;
import java.util.concurrent.Executor;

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
        // Only a signed-in user has a uid; without one, requireNonNull throws before any Firestore
        // read.
        e.d.d.p.q currentUser = e.d.b.c.a.f0(firebase).f;

        if (currentUser == null) uid = null;
        else uid = currentUser.i1();
        Objects.requireNonNull(uid);

        e.d.d.v.g_2 doc = col.a(uid);
        e.d.d.v.w source = e.d.d.v.w.DEFAULT;
        // A one-shot get built as a snapshot listener: tcs receives the first snapshot, and
        // listenerRegistrationSource holds the registration so it can be removed after that.
        e.d.b.b.m.j_2 tcs = new e.d.b.b.m.j_2<>();
        e.d.b.b.m.j_2 listenerRegistrationSource = new e.d.b.b.m.j_2<>();
        e.d.d.v.b0.q.a options = new e.d.d.v.b0.q.a();
        // Metadata changes are included, so the listener also receives cache or pending-write
        // states and not just server data.
        options.a = true;
        options.b = true;
        options.c = true;
        Executor executor = e.d.d.v.g0.p.b;
        e.d.d.v.b_2 listener = new e.d.d.v.b_2(tcs, listenerRegistrationSource, source);
        e.d.d.v.a registration = new e.d.d.v.a(doc, listener);
        e.d.d.v.b0.k asyncListener = new e.d.d.v.b0.k<>(executor, registration);
        e.d.d.v.b0.f0 query = e.d.d.v.b0.f0.a(doc.a.p);
        e.d.d.v.b0.t client = doc.b.h;
        // Fails fast if the Firestore client has already been shut down.
        client.b();

        e.d.d.v.b0.g0 queryListener = new e.d.d.v.b0.g0(query, options, asyncListener);
        e.d.d.v.g0.l queue = client.c;
        e.d.d.v.b0.c_2 listenTask = new e.d.d.v.b0.c_2(client, queryListener);
        // The listen is registered on Firestore's async queue, not on the calling thread.
        queue.a(new e.d.d.v.g0.d_2(listenTask));
        e.d.d.v.b0.a0 listenerRegistration = new e.d.d.v.b0.a0(doc.b.h, queryListener, asyncListener);
        listenerRegistrationSource.a_4.n(listenerRegistration);

        e.d.b.b.m.j0 clause = tcs.a_4;

        RestoreListener restoreListener = new RestoreListener(sf);

        // RestoreListener runs on the main thread once the document arrives.
        clause.f(e.d.b.b.m.k.a, restoreListener);
    }
}
