package com.belravel.quickmemo2;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.core.view.WindowCompat;

import d.b.c.g_2;
import d.k.j.d0;
import d.p.b.e0;

import app.memo.editor.ImageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ImageActivity extends g_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        View findViewById = findViewById(R.id.relativeFullScreen);
        Intrinsics.checkNotNullExpressionValue(findViewById,"findViewById(R.id.relativeFullScreen)");
        RelativeLayout relativeFullScreen = (RelativeLayout) findViewById;
        Window window = getWindow();
        // Lets the layout draw behind the system bars for a full screen view.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        d0 windowInsetsController = new d0(window, relativeFullScreen);
        windowInsetsController.a.a(2);

        e0 supportFragmentManager = r();
        d.p.b.a transaction = new d.p.b.a(supportFragmentManager);
        Intrinsics.checkNotNullExpressionValue(transaction,"supportFragmentManager.beginTransaction()");
        // The image location arrives as a string extra named "uri".
        String txt = getIntent().getStringExtra("uri");
        Uri uri = null;

        if (txt == null) uri = null; else Intrinsics.checkNotNullExpressionValue(uri = Uri.parse(txt),"parse(this)");
        // Without the extra, no fragment is added and only the empty layout is shown.
        if (uri == null) return;
        // The fragment is placed inside the same full screen container whose view was passed
        // above.
        transaction.c(R.id.relativeFullScreen, new ImageFragment(uri), null, 1);
        transaction.f();
    }
}
