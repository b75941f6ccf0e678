/*
 * Listens to banner ad events for a MainActivity. c only checks that its argument is non-null, and
 * N, b and e are empty. f calls b on adView.p.i when that is present, then removes every view from
 * the activity's adContainer layout.
 */
package app.memo.editor;

import android.os.RemoteException;
import android.widget.RelativeLayout;

import com.belravel.quickmemo2.MainActivity;
import com.belravel.quickmemo2.R;

import e.d.b.b.h.a.do_;
import e.d.b.b.h.a.vp;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**バナー広告のリスナー*/
public final class BannerAdListener extends e.d.b.b.a.c_2 {
	/**広告ビュー*/
	public final e.d.b.b.a.h_2 adView;
	public final MainActivity activity;

	public BannerAdListener(final e.d.b.b.a.h_2 adView, final MainActivity activity) {
		this.adView = adView;
		this.activity = activity;
	}

	@Override
	public void c(e.d.b.b.a.k adError) {
		Intrinsics.checkNotNullParameter(adError, "adError");
	}

	@Override
	public void N() {
	}

	@Override
	public void b() {
	}

	@Override
	public void e() {

	}

	/**
	 * If adView.p is null, requireNonNull throws before the container is cleared. A
	 * RemoteException from the remote call is only logged, so the container is still emptied
	 * afterwards.
	 */
	@Override
	public void f() {
		// 広告を破棄してコンテナを空にする
		final vp client = adView.p;
		Objects.requireNonNull(client);
		try {
			if (false) {
				throw (RemoteException) null;
			}
			final do_ remote = client.i;
			if (remote != null) {
				remote.b();
			}
		} catch (RemoteException exception) {
			e.d.b.b.c.a.z4("#007 Could not call remote method.", exception);
		}
		((RelativeLayout) activity.findViewById(R.id.adContainer)).removeAllViews();
	}
}
