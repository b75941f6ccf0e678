/*
 * Shows one image full screen. It lets content draw under the system bars, hides the navigation
 * bar, and on a fresh start adds an ImageFragment for the URI passed in the uri string extra.
 */
package com.belravel.quickmemo2;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.core.view.WindowCompat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.memo.editor.ImageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ImageActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        View findViewById = findViewById(R.id.relativeFullScreen);
        Intrinsics.checkNotNullExpressionValue(findViewById,"findViewById(R.id.relativeFullScreen)");
        RelativeLayout relativeFullScreen = (RelativeLayout) findViewById;
        Window window = getWindow();
        // False lets the layout draw behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, relativeFullScreen);
        // Only the navigation bar is hidden; the status bar stays visible.
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction,"supportFragmentManager.beginTransaction()");
        // The extra is a URI in string form, and Uri.parse does not validate it, so any non-null
        // text yields a Uri.
        String txt = getIntent().getStringExtra("uri");
        Uri uri = null;

        if (txt == null) uri = null; else Intrinsics.checkNotNullExpressionValue(uri = Uri.parse(txt),"parse(this)");
        // Without the extra, no fragment is added and only the empty layout is shown; a recreated
        // activity already has its fragment back from the saved state.
        if (uri == null || savedInstanceState != null) return;
        // The fragment goes into the root layout with no tag, and commit applies it
        // asynchronously.
        transaction.add(R.id.relativeFullScreen, new ImageFragment(uri), null);
        transaction.commit();
    }
}
