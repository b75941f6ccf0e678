package com.android.tools.r8;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8's outlines: code shared by several call sites, each member doing what its message spells out.
 */
public class GeneratedOutlineSupport {
    /** fragment.context!! */
    public static Context w(Fragment fragment, String message) {
        Context context = fragment.getContext();
        // checkNotNull throws NullPointerException for a detached fragment before the message
        // check runs.
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(context, message);
        return context;
    }

    /** c.getSharedPreferences(key.name, mode), as the message spells it. */
    public static SharedPreferences L(Enum<?> key, Context context, int mode, String message) {
        SharedPreferences preferences = context.getSharedPreferences(key.name(), mode);
        // The message is used only as exception text if preferences is null.
        Intrinsics.checkNotNullExpressionValue(preferences, message);
        return preferences;
    }

    /** The editor of L's preferences. */
    public static SharedPreferences.Editor H(Enum<?> key, Context context, int mode, String message) {
        // Each call opens the preferences again by name; Android returns the same cached instance
        // for the same name.
        return L(key, context, mode, message).edit();
    }

    /** editor.putString(key.name, value).apply() */
    public static void F(Enum<?> key, SharedPreferences.Editor editor, String value) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        editor.putString(key.name(), value).apply();
    }
}
