package app.memo.editor;

import com.belravel.quickmemo2.MainActivity;

/**
 * Holds the main activity for a callback.
 */
public final class MainActivityCallback implements e.d.b.c.u.e_2.c_2 {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
