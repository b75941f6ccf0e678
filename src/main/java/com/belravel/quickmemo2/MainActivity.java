/*
 * Hosts the memo editor screen. On launch it turns text shared from other apps into a new memo, or
 * runs on-device text recognition on shared images. It then applies the saved theme color, night
 * mode, title font and last navigation tab, all read from one private preferences store. Listener
 * objects receive navigation, title edits, ad and animation events and call back into the public
 * methods here. On each pause it rebuilds every placed home-screen widget from the stored
 * widget-to-file mapping, and on resume a widget id carried in the intent selects that widget's
 * file and opens the create tab.
 */
package com.belravel.quickmemo2;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import app.memo.editor.TopAnimationInitializer;
import app.memo.editor.EnumDataStore;
import app.memo.editor.MainActivityCallback;
import app.memo.editor.NavTab;
import app.memo.editor.TextRecognitionListener;
import app.memo.editor.ColorName;
import app.memo.editor.EmptyAdsInitListener;
import app.memo.editor.InputMode;
import app.memo.editor.MultiImageTextListener;
import app.memo.editor.MemoFiles;
import app.memo.editor.BannerAdListener;
import app.memo.editor.PartyAnimationEndListener;
import app.memo.editor.FileNameTextWatcher;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Pattern;

public final class MainActivity extends AppCompatActivity {
	
	/**
	 * Request code checked in onRequestPermissionsResult; only a result carrying this value shows
	 * the image-permission toast.
	 */
	public final int permissionRequestCode = 123;
	/**
	 * Typeface the title field had before any change, captured once by updateTitleTypeface so the
	 * non-bold mode can restore it later.
	 */
	public Typeface titleTypeface;
	
	// 設定の保存先
	private static SharedPreferences getDataStore(Context c) {
		// Every setting read or written in this class goes through this one private store, so the
		// EnumDataStore key names must stay distinct within it.
		return c.getSharedPreferences(EnumDataStore.DataStore.name(), Context.MODE_PRIVATE);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Shared text is written to a memo before the layout is built, so it already exists when
		// the title field reads the current file name further down.
		Intent intent = getIntent();
		String action = intent == null ? null : intent.getAction();
		if (Intent.ACTION_SEND.equals(action)) {
			
			String type = getIntent().getType();
			if (type != null && type.startsWith("text/")) {
				
				String title = getIntent().getStringExtra(Intent.EXTRA_SUBJECT);
				if (title == null) {
					title = "";
				}
				String content = getIntent().getStringExtra(Intent.EXTRA_TEXT);
				// A share with no body text creates nothing, even if it has a subject; a missing
				// subject becomes an empty title.
				if (content != null) {
					getDataStore(getApplicationContext()).edit()
						.putString(EnumDataStore.SelectFile.name(), "").apply();
					MemoFiles.Helper.createFile(getApplicationContext(), title, content);
				}
				
			} else if (type != null && type.startsWith("image/")) {
				// Only a Uri extra is used; any other parcelable type, or none at all, skips
				// recognition.
				Parcelable stream = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
				Uri preUri = stream instanceof Uri ? (Uri) stream : null;
				if (preUri != null) {
					InputImage image = InputImage.fromFilePath(getApplicationContext(), preUri);
					// Recognition runs asynchronously and only a success listener is attached, so
					// the recognized text reaches TextRecognitionListener later on the main
					// thread, and a failed recognition produces nothing.
					Task<Text> recognition =
						((TextRecognizerImpl) TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)).process(image);
					recognition.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TextRecognitionListener(this));
				}
			}
			
		} else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
			String type = getIntent().getType();
			if (type != null && type.startsWith("image/")) {
				// Each usable image gets its own empty memo created up front, and its result goes
				// to MultiImageTextListener under that file name, so results that finish out of
				// order still land in their own memo. Entries that are not Uris are skipped
				// without creating a file.
				ArrayList<Parcelable> streams = getIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
				if (streams != null) {
					for (Parcelable stream : streams) {
						Uri preUri = stream instanceof Uri ? (Uri) stream : null;
						if (preUri == null) {
							continue;
						}
						String fileName = MemoFiles.Helper.createFile(getApplicationContext(), "", "");
						InputImage image = InputImage.fromFilePath(getApplicationContext(), preUri);
						Task<Text> recognition =
							((TextRecognizerImpl) TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)).process(image);
						recognition.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MultiImageTextListener(this, fileName));
					}
				}
			}
		}
		
		// The stored color name picks the style; a missing or unknown value falls back to green,
		// the same default used for the title animation below.
		String themeColor = getDataStore(getApplicationContext()).getString(
			EnumDataStore.ThemeColor.name(), ColorName.Green.name()
		);
		// setTheme must run before setContentView so the inflated views take the theme's
		// attributes.
		setTheme(
			ColorName.Yellow.name().equals(themeColor) ? R.style.AppTheme_Yellow
			: ColorName.Orange.name().equals(themeColor) ? R.style.AppTheme_Orange
			: ColorName.Red.name().equals(themeColor) ? R.style.AppTheme_Red
			: ColorName.Pink.name().equals(themeColor) ? R.style.AppTheme_Pink
			: ColorName.Purple.name().equals(themeColor) ? R.style.AppTheme_Purple
			: ColorName.Blue.name().equals(themeColor) ? R.style.AppTheme_Blue
			: ColorName.SkyBlue.name().equals(themeColor) ? R.style.AppTheme_SkyBlue
			: R.style.AppTheme_Green
		);

		setContentView(R.layout.activity_main);
		
		int nightMode;
		// Night mode is applied app-wide through setDefaultNightMode; when it is on, the filter
		// image is also made visible over the layout.
		if (getDataStore(getApplicationContext()).getBoolean(EnumDataStore.NightMode.name(), false)) {
			((ImageView) findViewById(R.id.imgFilter)).setVisibility(View.VISIBLE); // ダークモードにフィルターを追加
			nightMode = AppCompatDelegate.MODE_NIGHT_YES;
		} else {
			nightMode = AppCompatDelegate.MODE_NIGHT_NO;
		}
		AppCompatDelegate.setDefaultNightMode(nightMode);

		// Keeps the display awake while this activity is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Reads the title field, so it has to run after setContentView.
		updateTitleTypeface();
		
		EditText txtTitle = findViewById(R.id.txtTitle);
		txtTitle.setText(MemoFiles.Helper.currentFileName(getApplicationContext()));
		// The watcher is added after setText, so loading the current name does not reach
		// FileNameTextWatcher as an edit.
		txtTitle.addTextChangedListener(new FileNameTextWatcher(this));
		
		((BottomNavigationView) findViewById(R.id.navigation))
			.setOnItemSelectedListener(new MainActivityCallback(this));

		// Reopens the stored tab; a missing or unknown value opens the create tab. Selecting an
		// item fires the listener set just above, which is why the listener is attached first.
		String navigation = getDataStore(getApplicationContext()).getString(
			EnumDataStore.Navigation.name(), NavTab.Create.name()
		);
		selectNavigationItem(
			NavTab.List.name().equals(navigation) ? R.id.navigation_list
			: NavTab.Setting.name().equals(navigation) ? R.id.navigation_setting
			: R.id.navigation_create
		);
		
		// ビューの取得
		RelativeLayout relativeLayout = findViewById(R.id.relative_layout);
		
		// 表示領域をシステムビューの背面に移動
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
		// インセットコントローラーの設定
		new WindowInsetsControllerCompat(getWindow(), relativeLayout).hide(WindowInsetsCompat.Type.navigationBars());
		
		// The banner below is requested straight away without waiting for initialisation to
		// finish.
		MobileAds.initialize(this, EmptyAdsInitListener.instance);
		
		RelativeLayout adContainer = findViewById(R.id.adContainer);
		
		AdView adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
		
		// レイアウトの幅が未確定の場合は画面幅を使う
		float layoutWidth = ((RelativeLayout) findViewById(R.id.relative_layout)).getWidth();
		// The adaptive banner needs a width in dp, so pixels are divided by density; for example
		// 1080 px at density 2.625 gives 411.4, cast down to 411.
		int adWidth = (int) ((layoutWidth == 0.0F ? displayMetrics.widthPixels : layoutWidth) / displayMetrics.density);
		
		// The SDK picks the banner height for this width in the current orientation.
		adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
		adView.loadAd(new AdRequest.Builder().build());
		// BannerAdListener gets the ad view itself along with this activity, so it can act on the
		// view when load events arrive.
		adView.setAdListener(new BannerAdListener(adView, this));
		adContainer.addView(adView);
		
		((LottieAnimationView) findViewById(R.id.animationParty))
			.addAnimatorListener(new PartyAnimationEndListener(this));
		
		// ステータスバーの高さ分のパディングを設定
		ViewGroup constraintContainer = (ConstraintLayout) findViewById(R.id.constraint_container);
		// Because content is drawn behind the system bars, the top padding is set to the platform
		// status bar height, looked up by its resource name, so the layout starts below the status
		// bar.
		constraintContainer.setPadding(
				0,
				getResources().getDimensionPixelSize(
					getResources().getIdentifier(
						"status_bar_height", "dimen", "android"
					)
				),
				0,
				0);
		
		// Same key and fallback as the theme, so the animated title always matches the applied
		// theme color.
		String titleColor = getDataStore(getApplicationContext()).getString(
			EnumDataStore.ThemeColor.name(), ColorName.Green.name()
		);
		playTitleAnimation(
			ColorName.Yellow.name().equals(titleColor) ? R.raw.title_yellow
			: ColorName.Orange.name().equals(titleColor) ? R.raw.title_orange
			: ColorName.Red.name().equals(titleColor) ? R.raw.title_red
			: ColorName.Pink.name().equals(titleColor) ? R.raw.title_pink
			: ColorName.Purple.name().equals(titleColor) ? R.raw.title_purple
			: ColorName.Blue.name().equals(titleColor) ? R.raw.title_blue
			: ColorName.SkyBlue.name().equals(titleColor) ? R.raw.title_sky_blue
			: R.raw.title_green
		);
		
	}
	
	/**
	 * The original typeface is captured only on the first call, so it can still be restored after
	 * bold has been applied. The Normal mode gives the default family in bold; any other stored
	 * value, including none, restores the captured typeface.
	 */
	public final void updateTitleTypeface() {
		
		if (titleTypeface == null) titleTypeface = ((EditText) findViewById(R.id.txtTitle)).getTypeface();
		
		if (InputMode.Normal.name().equals(
				getDataStore(getApplicationContext()).getString(EnumDataStore.TypeFace.name(), ""))) {
			((EditText) findViewById(R.id.txtTitle)).setTypeface(null, Typeface.BOLD);
		} else {
			((EditText) findViewById(R.id.txtTitle)).setTypeface(titleTypeface);
		}
		
	}

	
	@Override
	public void onPause() {
		
		super.onPause();
		
		// Each stored entry has the form "widgetId,fileName", for example "12,memo.txt", which
		// maps to key "12" and value "memo.txt". Only the first comma separates them, as a name
		// may hold commas.
		HashMap<String, String> widgets = new HashMap<>();
		for (String tagValue : getDataStore(getApplicationContext())
				.getStringSet(EnumDataStore.AppWidget.name(), new LinkedHashSet<>())) {
			List<String> parts = StringsKt.split(tagValue, new String[]{","}, false, 2);
			widgets.put(parts.get(0), parts.get(1));
		}
		
		AppWidgetManager manager = AppWidgetManager.getInstance(this);
		
		for (int widgetId : manager.getAppWidgetIds(new ComponentName(this, AppWidget.class))) {
			
			// A widget with no mapping is skipped, and the loop goes on with the others.
			String fileName = widgets.get(String.valueOf(widgetId));
			if (fileName == null) {
				continue;
			}
			
			File selectedMemoFile = new File(getApplicationContext().getFilesDir(), fileName);
			if (!selectedMemoFile.isFile() || !selectedMemoFile.exists() || !selectedMemoFile.canWrite()) {
				selectedMemoFile = null;
			}
			// If the widget's own file is not a writable regular file, the currently selected memo
			// is shown in its place. If that file is also unusable, the widget is skipped.
			if (selectedMemoFile == null) {
				String selectFile = getDataStore(getApplicationContext())
					.getString(EnumDataStore.SelectFile.name(), "");
				selectedMemoFile = new File(getApplicationContext().getFilesDir(), selectFile);
				if (!selectedMemoFile.isFile() || !selectedMemoFile.exists() || !selectedMemoFile.canWrite()) {
					selectedMemoFile = null;
				}
				if (selectedMemoFile == null) {
					continue;
				}
			}
			
			RemoteViews views = new RemoteViews(getPackageName(), R.layout.app_widget);
			// The title is the name of whichever file was picked, so a widget using the fallback
			// shows the selected memo's name.
			views.setTextViewText(R.id.app_widget_title, selectedMemoFile.getName());
			
			// 画像と音声の参照を取り除いた本文を表示する
			String text = FilesKt.readText(selectedMemoFile, Charsets.UTF_8);
			// Lazy match: each media document reference is removed up to the first slash after its
			// document segment.
			Pattern imagePattern = Pattern.compile("content://com.android.providers.media.documents/document/.*?/");
			File externalCacheDir = getApplicationContext().getExternalCacheDir();
			// Voice references are paths under the app's external cache ending in 3gp; they are
			// stripped first, then image references, and the remaining text is trimmed.
			Pattern voicePattern = Pattern.compile(
				(externalCacheDir == null ? null : externalCacheDir.getAbsolutePath()) + "/.*?.3gp"
			);
			String withoutVoice = voicePattern.matcher(text).replaceAll("");
			String withoutImage = imagePattern.matcher(withoutVoice).replaceAll("");
			views.setTextViewText(R.id.app_widget_text, StringsKt.trim((CharSequence) withoutImage).toString());
			
			// The views replace the widget's whole layout, so they carry its click actions again.
			AppWidget.setClickActions(this, views, widgetId);
			// Each widget is updated on its own, so one skipped widget leaves the others
			// unaffected.
			manager.updateAppWidget(widgetId, views);
		}
		
	}
	
	
	@Override
	public void onResume() {
		
		super.onResume();
		
		// -1 stands for no widget extra; only a non-negative id is treated as a widget tap.
		int widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
		
		if (widgetId >= 0) {
			
			// Removing the extra stops a later resume with the same intent from selecting the
			// widget's file again and overriding a choice made since.
			getIntent().removeExtra(AppWidgetManager.EXTRA_APPWIDGET_ID);
			
			HashMap<String, String> widgets = new HashMap<>();
			for (String tagValue : getDataStore(getApplicationContext())
					.getStringSet(EnumDataStore.AppWidget.name(), new LinkedHashSet<>())) {
				List<String> tagAndValue = StringsKt.split(tagValue, new String[]{","}, false, 2);
				widgets.put(tagAndValue.get(0), tagAndValue.get(1));
			}
			
			// A widget id with no stored mapping changes nothing beyond removing the extra.
			String fileName = widgets.get(String.valueOf(widgetId));
			if (fileName != null) {
				
				// The selection is saved before the create tab is selected, so the tab's listener
				// finds the widget's file as the current one.
				getDataStore(getApplicationContext()).edit()
					.putString(EnumDataStore.SelectFile.name(), fileName).apply();
				
				selectNavigationItem(R.id.navigation_create);
				
			}
		}
	}
	
	@Override
	public void onRequestPermissionsResult(
		int requestCode,
		String[] permissions,
		int[] grantResults
	) {
		
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		if (requestCode == permissionRequestCode) {
			
			// Only the first grant result is checked; an empty array, as when the request is
			// cancelled, counts as failure.
			String message =
				(grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
					? "Successful permission to use the image."
					: "Failed to allow the image to be used.";
			Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			
		}
		
	}
	
	/**
	 * Changing the selection runs the bottom bar's item listener just as a user tap would, so
	 * callers reach the same tab setup.
	 */
	public final void selectNavigationItem( int itemId ) {
		
		((BottomNavigationView) findViewById(R.id.navigation)).setSelectedItemId(itemId);
		
	}
	
	/**
	 * The raw resource is parsed asynchronously, and TopAnimationInitializer receives the finished
	 * composition.
	 */
	public final void playTitleAnimation( int animationId ) {
		
		LottieCompositionFactory.fromRawRes(this, animationId)
			.addListener(new TopAnimationInitializer(this));
		
	}
	
}
