/*
 * Scans an EditText's text with regexes and attaches spans in place, without changing any
 * characters. Image content URIs get a decoded, shrunk, round-cornered thumbnail plus a span that
 * opens the image. Cache-directory .3gp paths get a play icon plus an AudioSpan, and checkbox
 * glyphs get a CheckboxToggleSpan. Each pass skips a match whose range already holds a span of the
 * type it guards on, so running a pass again after edits only decorates new matches. The Companion
 * also builds a confirm dialog with cancel and OK buttons.
 */
package app.memo.editor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belravel.quickmemo2.R;

import androidx.core.content.ContextCompat;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import java.io.File;
import java.util.Iterator;

public final class CheckboxFormatter {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Spans are set only when the URI decodes into a bitmap; a failed decode, or an exception
         * before the spans are set, leaves the match without spans, so a later call tries it
         * again.
         */
        public final void insertImageSpans(Context context, EditText editText) {
            h.j.b.j_2.d(context, "context");
            h.j.b.j_2.d(editText, "editText");
            // The lazy .*? stops at the first slash after the document segment, so a stored link
            // is matched only when it ends with a slash.
            Regex regex = new Regex("content://com.android.providers.media.documents/document/.*?/");
            Editable text = editText.getText();
            h.j.b.j_2.c(text, "editText.text");
            // setSpan leaves the characters unchanged, so offsets from this single scan stay valid
            // while spans are added.
            Sequence<MatchResult> matches = regex.findAll(text, 0);
            Iterator<MatchResult> iterator = matches.iterator();
            while (iterator.hasNext()) {
                MatchResult match = iterator.next();
                int start = match.getRange().getFirst();
                int last = match.getRange().getLast();
                Editable currentText = editText.getText();
                int end = last + 1;
                ImageSpan[] spans = currentText.getSpans(start, end, ImageSpan.class);
                h.j.b.j_2.c(spans, "span");
                // The guard looks only for ImageSpan, so a range already holding any image span,
                // whether from this pass or from insertAudioSpans, is not decorated again.
                if (spans.length == 0) {
                    CharSequence fullText = editText.getText();
                    h.j.b.j_2.c(fullText, "editText.text");
                    // subSequence(start, last) drops the match's final character, the trailing
                    // slash, so for text ending "document/image%3A42/" the parsed URI ends at
                    // "image%3A42".
                    String uriString = fullText.subSequence(start, last).toString();
                    ImageLinkSpan linkSpan = new ImageLinkSpan(context, uriString);
                    Uri uri = Uri.parse(uriString);
                    h.j.b.j_2.c(uri, "parse(this)");
                    h.j.b.j_2.d(uri, "<this>");
                    h.j.b.j_2.d(context, "context");
                    Object decoded;
                    try {
                        // ImageDecoder is used on API 29 and up and the MediaStore loader below
                        // that; either way a thrown error becomes a Result failure, which is then
                        // mapped to null so the match is skipped.
                        if (Build.VERSION.SDK_INT >= 29) {
                            ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
                            h.j.b.j_2.c(source, "createSource(context.contentResolver, this)");
                            decoded = ImageDecoder.decodeBitmap(source);
                        } else {
                            decoded = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                        }
                    } catch (Throwable th) {
                        decoded = ResultKt.createFailure(th);
                    }
                    if (decoded instanceof Result.Failure) {
                        decoded = null;
                    }
                    Bitmap bitmap = (Bitmap) decoded;
                    if (bitmap == null) {
                        continue;
                    }
                    try {
                        // Both sides are halved together with integer division: 4000x3000 gives
                        // 2000x1500 and then 1000x750, roughly keeping the aspect ratio.
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // Halve the size until both sides fit within 1000 pixels
                        for (; width > 1000 || height > 1000; width /= 2, height /= 2) {}
                        Bitmap resized = Bitmap.createScaledBitmap(bitmap, width, height, true);
                        h.j.b.j_2.c(resized, "resizeBitmap");
                        h.j.b.j_2.d(resized, "bitmap");
                        // A mutable ARGB_8888 copy is made and the scaled bitmap recycled; the
                        // copy is the drawing source below and is recycled once drawn.
                        Bitmap source = resized.copy(Bitmap.Config.ARGB_8888, true);
                        resized.recycle();
                        int sourceWidth = source.getWidth();
                        int sourceHeight = source.getHeight();
                        Rect rect = new Rect(0, 0, sourceWidth, sourceHeight);
                        RectF rectF = new RectF(0.0F, 0.0F, sourceWidth, sourceHeight);
                        // Draw the image clipped to a rounded rectangle
                        Bitmap output = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(output);
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        // The rounded rectangle with 30-pixel corner radii is drawn first as a
                        // mask; with SRC_IN the bitmap drawn next keeps only pixels inside that
                        // shape, so the corners stay transparent.
                        canvas.drawRoundRect(rectF, 30.0F, 30.0F, paint);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        canvas.drawBitmap(source, rect, rect, paint);
                        source.recycle();
                        h.j.b.j_2.c(output, "output");
                        // The thumbnail span goes on before the link span; both cover the whole
                        // matched range, trailing slash included.
                        editText.getText().setSpan(new ImageSpan(context, output), start, end, 33);
                        editText.getText().setSpan(linkSpan, start, end, 33);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        /**
         * The buttons sit in a row above the optional extra view; view may be null and is then
         * left out.
         */
        public final void showConfirmDialog(Context context, String title, String message, View view, Function0<Unit> listener) {
            h.j.b.j_2.d(context, "context");
            h.j.b.j_2.d(title, "title");
            h.j.b.j_2.d(message, "message");
            h.j.b.j_2.d(listener, "listener");
            Button createButton = createButton(context, R.string.message_cancel, R.color.colorGreen);
            Button createButton2 = createButton(context, R.string.message_ok, R.color.colorRed);
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(1);
            int dimension = (int) linearLayout.getResources().getDimension(R.dimen.margin_small);
            linearLayout.setPadding(dimension, 0, dimension, dimension);
            LinearLayout linearLayout2 = new LinearLayout(context);
            linearLayout2.setOrientation(0);
            linearLayout2.setGravity(8388613);
            linearLayout2.addView(createButton);
            linearLayout2.addView(createButton2);
            linearLayout.addView(linearLayout2);
            if (view != null) {
                linearLayout.addView(view);
            }
            // Listeners are attached only after show() returns because both take the dialog
            // instance it gives back: cancel gets a DialogDismissListener, OK a
            // ConfirmDialogListener wrapping the callback.
            AlertDialog show = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(linearLayout).show();
            createButton.setOnClickListener(new DialogDismissListener(show));
            createButton2.setOnClickListener(new ConfirmDialogListener(listener, show));
        }

        /**
         * Builds a button with text from a string resource, capitals not forced, and its
         * background tinted with the given color resource.
         */
        public final Button createButton(Context context, int textResId, int colorResId) {
            Button button = new Button(context);
            button.setText(context.getString(textResId));
            button.setTextColor(-1);
            button.setAllCaps(false);
            button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, colorResId)));
            return button;
        }

        /**
         * Attaches a play icon and an AudioSpan to each recording path under the external cache
         * directory; the AudioSpan passes the whole matched path to listener when tapped.
         */
        public final void insertAudioSpans(Context context, EditText editText, Function1<? super String, Unit> listener) {
            h.j.b.j_2.d(context, "context");
            h.j.b.j_2.d(editText, "editText");
            h.j.b.j_2.d(listener, "listener");
            File externalCacheDir = context.getExternalCacheDir();
            // The pattern is built from the cache directory's absolute path, or null when no
            // external cache is available, together with the suffix "/.*?.3gp".
            Regex regex = new Regex(h.j.b.j_2.g(externalCacheDir == null ? null
                    : externalCacheDir.getAbsolutePath(), "/.*?.3gp"));
            Editable text = editText.getText();
            h.j.b.j_2.c(text, "editText.text");
            Sequence<MatchResult> matches = regex.findAll(text, 0);
            Iterator<MatchResult> iterator = matches.iterator();
            while (iterator.hasNext()) {
                MatchResult match = iterator.next();
                int start = match.getRange().getFirst();
                int end = match.getRange().getLast() + 1;
                // As in the image pass, the guard checks ImageSpan, so a path already carrying the
                // play icon is skipped on later calls.
                ImageSpan[] spans = editText.getText().getSpans(start, end, ImageSpan.class);
                h.j.b.j_2.c(spans, "span");
                if (spans.length == 0) {
                    AudioSpan audioSpan = new AudioSpan(listener, match);
                    ImageSpan playIcon = new ImageSpan(context, R.drawable.ic_baseline_play_circle_outline_24);
                    editText.getText().setSpan(playIcon, start, end, 33);
                    editText.getText().setSpan(audioSpan, start, end, 33);
                }
            }
        }

        /**
         * component is compiled as a regex, so a glyph such as "☐" matches itself; ranges already
         * holding any ClickableSpan, including audio and image link spans, are skipped.
         */
        public final void applyCheckboxSpans(EditText editText, String component) {
            h.j.b.j_2.d(editText, "editText");
            h.j.b.j_2.d(component, "component");
            Regex regex = new Regex(component);
            Editable text = editText.getText();
            h.j.b.j_2.c(text, "editText.text");
            Sequence<MatchResult> matches = regex.findAll(text, 0);
            Iterator<MatchResult> iterator = matches.iterator();
            while (iterator.hasNext()) {
                MatchResult match = iterator.next();
                int start = match.getRange().getFirst();
                int end = match.getRange().getLast() + 1;
                ClickableSpan[] clickableSpanArr = editText.getText().getSpans(start, end, ClickableSpan.class);
                h.j.b.j_2.c(clickableSpanArr, "span");
                if (clickableSpanArr.length == 0) {
                    // When tapped, the toggle span removes itself and swaps in the other glyph,
                    // which has no span until this pass runs again with that glyph.
                    CheckboxToggleSpan checkboxToggleSpan = new CheckboxToggleSpan(editText, start, end, component);
                    editText.getText().setSpan(checkboxToggleSpan, start, end, 33);
                }
            }
        }
    }
}
