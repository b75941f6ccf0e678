/*
 * Home-screen widget that shows one memo's title and a cleaned preview of its text. It also
 * records which memo each widget shows, as a string set in SharedPreferences with one
 * "widgetId,name" entry per widget. onUpdate fills each widget from its stored file, or from the
 * current file for a widget with no entry. onReceive answers the next button by moving that widget
 * to the following memo, and onDeleted drops the entries of removed widgets. Each of these reads
 * the whole set into a map, changes it and writes the whole set back.
 */
package com.belravel.quickmemo2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import app.support.prefs.helper.DataStoreHelper;
import app.memo.editor.EnumDataStore;
import app.memo.editor.MemoFiles;
import app.memo.editor.MemoData;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implementation of App Widget functionality.
 */
public final class AppWidget extends AppWidgetProvider {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Called first so the base class still hands the standard widget broadcasts to onUpdate
        // and onDeleted; only the click_next action sent through setClickActions goes past the
        // next line.
        super.onReceive(context, intent);
        if (context == null || intent == null || !Intrinsics.areEqual(intent.getAction(), "click_next")) return;
        // A missing extra yields INVALID_APPWIDGET_ID, whose key is then looked up and saved like
        // any other id.
        int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        HashMap<String,String> map = new HashMap<>();
        Intrinsics.checkNotNullParameter(context,"context");

        // get DataStore
        EnumDataStore dataStoreKey = EnumDataStore.DataStore;
        EnumDataStore preferenceKey = EnumDataStore.AppWidget;
        Intrinsics.checkNotNullParameter(context,"c");
        Set<String> set = DataStoreHelper.getDataStore(dataStoreKey, context, 0, "c.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE)").getStringSet(preferenceKey.name(), new LinkedHashSet<>() );
        Intrinsics.checkNotNull(set);
        // Entries are stored as "widgetId,title", as built when saving below; the text before the
        // first comma becomes the key and the rest, commas and all, the value, and a repeated key
        // keeps the last value seen.
        for (String i : set) {
            List<String> list = StringsKt.split(i, new String[]{","}, false, 2);
            map.put(list.get(0), list.get(1));
        }

        // Pick the memo after the one currently shown, wrapping to the first
        ArrayList<MemoData> list = (ArrayList<MemoData>) MemoFiles.Helper.listFiles(context);
        int memoIndex = 0;
        int index = -1;
        int position = 0;
        for (MemoData memo : list)
        {
            // The first memo whose title equals the value stored for this widget marks the current
            // position; if none matches, index stays -1.
            if (Intrinsics.areEqual(memo.title, map.get(String.valueOf(widgetId)))) {
                index = position;
                break;
            }
            position++;
        }
        // Pre-increment moves to the next position, and memoIndex stays 0 when nothing matched or
        // the match was last. Example: with 3 memos and a match at position 2, index becomes 3,
        // which is not below 3, so the widget wraps to memo 0; a match at position 1 gives memo 2.
        if (index >= 0 && list.size() > ++index) memoIndex = index;
        // With an empty list, get(0) throws IndexOutOfBoundsException, so this step relies on at
        // least one memo existing.
        MemoData memoData = list.get(memoIndex);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);
        views.setTextViewText(R.id.app_widget_title, memoData.title);
        String text = memoData.text;
        // Strip recorded audio paths and media document URIs from the preview text
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(text,"inputText");
        // The lazy .*? stops at the first slash after document/, so each match removes one
        // segment. For example, document/abc/rest leaves rest. The unescaped dots match any
        // character.
        String pattern = "content://com.android.providers.media.documents/document/.*?/";
        // Create a pattern object
        Intrinsics.checkNotNullParameter(pattern,"pattern");
        Pattern contentPattern;
        contentPattern = Pattern.compile(pattern);
        Intrinsics.checkNotNullExpressionValue(contentPattern,"Pattern.compile(pattern)");
        Intrinsics.checkNotNullParameter(contentPattern,"nativePattern");
        StringBuilder sb = new StringBuilder();
        File file = context.getExternalCacheDir();
        // With no external cache dir, StringBuilder appends the literal text null, so only text
        // starting with null/ and ending in 3gp is removed.
        sb.append((Object) (file == null ? null : file.getAbsolutePath()));
        sb.append("/.*?.3gp");
        pattern = sb.toString();
        Intrinsics.checkNotNullParameter(pattern,"pattern");
        Pattern nativePattern;
        nativePattern = Pattern.compile(pattern);
        Intrinsics.checkNotNullExpressionValue(nativePattern,"Pattern.compile(pattern)");
        Intrinsics.checkNotNullParameter(nativePattern,"nativePattern");
        Intrinsics.checkNotNullParameter(text,"input");
        Intrinsics.checkNotNullParameter("","replacement");
        // Audio paths are removed before URIs, and each replaceAll returns a new string, leaving
        // text itself unchanged.
        Matcher nativeMatcher = nativePattern.matcher(text);
        String nativeReplacement = nativeMatcher.replaceAll("");
        Intrinsics.checkNotNullExpressionValue(nativeReplacement,"nativePattern.matcher(in\u2026).replaceAll(replacement)");
        Intrinsics.checkNotNullParameter(nativeReplacement,"input");
        Intrinsics.checkNotNullParameter("","replacement");
        nativeMatcher = contentPattern.matcher(nativeReplacement);
        nativeReplacement = nativeMatcher.replaceAll("");
        Intrinsics.checkNotNullExpressionValue(nativeReplacement,"nativePattern.matcher(in\u2026).replaceAll(replacement)");
        // Trimming drops the whitespace left at either end where removed parts stood.
        views.setTextViewText(R.id.app_widget_text, StringsKt.trim((CharSequence) nativeReplacement).toString());

        // Stores the title now shown, overwriting this widget's previous entry, so the next click
        // advances from it.
        map.put(String.valueOf(widgetId), memoData.title);
        // update DataStore
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(map,"map");
        // Every entry is rebuilt from the map, because putStringSet replaces the stored set whole;
        // a fresh set is built instead of changing the one returned by getStringSet.
        Set<String> mutableSet = new LinkedHashSet<>();
        for (String key : map.keySet()) {
            String value = map.get(key);
            mutableSet.add(key + "," + value);
        }
        Intrinsics.checkNotNullParameter(context,"c");
        Intrinsics.checkNotNullParameter(mutableSet,"mutableSet");
        SharedPreferences dataStore = context.getSharedPreferences(dataStoreKey.name(), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(dataStore,"c.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE)");
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read in this process already sees the change.
        dataStore.edit().putStringSet(preferenceKey.name(), mutableSet).apply();

        // Pushes the new title and text to this widget only, with its click actions.
        setClickActions(context, views, widgetId);
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
    }

    /**
     * The widget's clicks: its body opens the app on its memo, and its next button asks for the
     * following memo. Widget i's views are replaced whole on each update, so every update sets them.
     */
    static void setClickActions(Context context, RemoteViews views, int i) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, i);
        // Request code i keeps each widget's PendingIntent distinct, since extras are ignored when
        // intents are matched. With one shared code, FLAG_UPDATE_CURRENT would rewrite the id
        // extra seen by every widget.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.app_widget_main, pendingIntent);
        // This is an explicit broadcast back to this provider, and onReceive acts only on the
        // click_next action set here.
        Intent nextIntent = new Intent(context, AppWidget.class);
        nextIntent.setAction("click_next");
        nextIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, i);
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(context, i, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.app_widget_next, nextPendingIntent);
    }

    @Override
    public void onDeleted(Context context, int[] ints) {
        super.onDeleted(context, ints);
        // Nothing is changed when either argument is null.
        if (context == null || ints == null) return;
        HashMap<String, String> map = new HashMap<>();
        Intrinsics.checkNotNullParameter(context, "context");

        // get DataStore
        EnumDataStore dataStoreKey = EnumDataStore.DataStore;
        EnumDataStore preferenceKey = EnumDataStore.AppWidget;
        Intrinsics.checkNotNullParameter(context, "c");
        Set<String> set = DataStoreHelper.getDataStore(dataStoreKey, context, 0, "c.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE)").getStringSet(preferenceKey.name(), new LinkedHashSet<>());
        Intrinsics.checkNotNull(set);
        for (String i : set) {
            List<String> list = StringsKt.split(i, new String[]{","}, false, 2);
            map.put(list.get(0), list.get(1));
        }
        // Ids with no entry are removed without effect, and the rest of the map is kept as read.
        for (int i : ints) {
            map.remove(String.valueOf(i));
        }

        // update DataStore
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(map, "map");
        Set<String> mutableSet = new LinkedHashSet<>();
        for (String key : map.keySet()) {
            mutableSet.add(key + "," + map.get(key));
        }
        Intrinsics.checkNotNullParameter(context,"c");
        Intrinsics.checkNotNullParameter(mutableSet,"mutableSet");
        SharedPreferences dataStore = context.getSharedPreferences(dataStoreKey.name(), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(dataStore,"c.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE)");
        // Written even when no id had an entry, which stores the same entries again.
        dataStore.edit().putStringSet(preferenceKey.name(), mutableSet).apply();
    }

    @Override
    public void onEnabled(Context context) {
        // Throws on a null context and otherwise does nothing when the first widget is added.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onDisabled(Context context) {
        // Throws on a null context and otherwise does nothing when the last widget is removed.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        Intrinsics.checkNotNullParameter(context, "context");
        HashMap<String,String> map = new HashMap<>();

        // get DataStore
        EnumDataStore dataStoreKey = EnumDataStore.DataStore;
        EnumDataStore preferenceKey = EnumDataStore.AppWidget;
        Intrinsics.checkNotNullParameter(context,"c");
        Set<String> set = DataStoreHelper.getDataStore(dataStoreKey, context, 0, "c.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE)").getStringSet(preferenceKey.name(), new LinkedHashSet<>() );
        Intrinsics.checkNotNull(set);
        for (String i : set) {
            List<String> list = StringsKt.split(i, new String[]{","}, false, 2);
            map.put(list.get(0), list.get(1));
        }

        // A widget with no entry falls back to the app's current file, and that name is then saved
        // for it below.
        for (int i : appWidgetIds) {
            String fName = map.get(String.valueOf(i));
            if (fName == null) fName = MemoFiles.Helper.currentFileName(context);
            Intrinsics.checkNotNullParameter(context,"c");
            Intrinsics.checkNotNullParameter(fName,"fileName");
            File f = new File(context.getFilesDir(), fName);
            // The file must be an existing regular file that can be written, not just read;
            // otherwise the widget keeps its old entry and its old view.
            if (!f.isFile() || !f.exists() || !f.canWrite()) f = null;
            // A widget whose file is gone is skipped; the later ones are still updated and the map
            // is saved.
            if (f == null) continue;
            String key = String.valueOf(i);
            String name = f.getName();
            Intrinsics.checkNotNullExpressionValue(name,"f.name");
            map.put(key, name);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);
            // The title shows the file name, which is also the value stored for this widget;
            // onReceive instead stores and compares memo titles.
            views.setTextViewText(R.id.app_widget_title, f.getName());
            // Reads the whole file as UTF-8 to build the preview.
            String text = FilesKt.readText(f, Charsets.UTF_8);
            // Strip recorded audio paths and media document URIs from the preview text
            Intrinsics.checkNotNullParameter(context,"context");
            Intrinsics.checkNotNullParameter(text,"inputText");
            String pattern = "content://com.android.providers.media.documents/document/.*?/";
            // Create a pattern object
            Intrinsics.checkNotNullParameter(pattern,"pattern");
            Pattern contentPattern;
            contentPattern = Pattern.compile(pattern);
            Intrinsics.checkNotNullExpressionValue(contentPattern,"Pattern.compile(pattern)");
            Intrinsics.checkNotNullParameter(contentPattern,"nativePattern");
            StringBuilder sb = new StringBuilder();
            File file = context.getExternalCacheDir();
            sb.append((Object) (file == null ? null : file.getAbsolutePath()));
            sb.append("/.*?.3gp");
            pattern = sb.toString();
            Intrinsics.checkNotNullParameter(pattern,"pattern");
            Pattern nativePattern;
            nativePattern = Pattern.compile(pattern);
            Intrinsics.checkNotNullExpressionValue(nativePattern,"Pattern.compile(pattern)");
            Intrinsics.checkNotNullParameter(nativePattern,"nativePattern");
            Intrinsics.checkNotNullParameter(text,"input");
            Intrinsics.checkNotNullParameter("","replacement");
            // Uses the same cleanup as onReceive: audio paths first, then media URIs, then a trim.
            Matcher nativeMatcher = nativePattern.matcher(text);
            String nativeReplacement = nativeMatcher.replaceAll("");
            Intrinsics.checkNotNullExpressionValue(nativeReplacement,"nativePattern.matcher(in\u2026).replaceAll(replacement)");
            Intrinsics.checkNotNullParameter(nativeReplacement,"input");
            Intrinsics.checkNotNullParameter("","replacement");
            nativeMatcher = contentPattern.matcher(nativeReplacement);
            nativeReplacement = nativeMatcher.replaceAll("");
            Intrinsics.checkNotNullExpressionValue(nativeReplacement,"nativePattern.matcher(in\u2026).replaceAll(replacement)");
            views.setTextViewText(R.id.app_widget_text, StringsKt.trim((CharSequence) nativeReplacement).toString());

            // Click actions are set again here, since updateAppWidget replaces this widget's views
            // whole.
            setClickActions(context, views, i);

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(i, views);
        }
        // update DataStore
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(map, "map");
        // Saved once after the loop, with entries for every id, including skipped ones, which keep
        // their earlier value.
        Set<String> mutableSet = new LinkedHashSet<>();
        for (String key : map.keySet()) {
            mutableSet.add(key + "," + map.get(key));
        }
        Intrinsics.checkNotNullParameter(context,"c");
        Intrinsics.checkNotNullParameter(mutableSet,"mutableSet");
        SharedPreferences dataStore = context.getSharedPreferences(dataStoreKey.name(), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(dataStore,"c.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE)");
        dataStore.edit().putStringSet(preferenceKey.name(), mutableSet).apply();
    }
}
