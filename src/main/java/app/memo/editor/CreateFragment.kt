/*
 * Runs the memo editor screen: onCreateView inflates the layout, loads the selected memo file into
 * the EditText, applies span passes to it, and hands this fragment to a listener object for each
 * toolbar animation. Those listeners and the callbacks here share the recorder, player, tts,
 * selectionEnds and currentIndex fields. rootView and mainActivity are set first in onCreateView,
 * and every later method finds its views through rootView. onStop ends recording and playback and
 * deletes unreferenced .3gp files from the external cache. onResume reloads the memo only when the
 * file on disk differs from the editor.
 */
package app.memo.editor

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.memo.editor.CheckboxFormatter.Companion as CheckboxFormatterCompanion
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentifier
import com.belravel.quickmemo2.MainActivity
import com.belravel.quickmemo2.R
import java.io.File
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class CreateFragment : Fragment(), TextToSpeech.OnInitListener, MediaPlayer.OnCompletionListener {

    /**
     * Non-null only while a recording runs; stopRecording releases it and sets it back to null.
     */
    @JvmField
    var recorder: MediaRecorder? = null
    /**
     * Paused but kept when playback completes; only stopPlayback releases it and sets it to null.
     */
    @JvmField
    var player: MediaPlayer? = null
    /**
     * Built in onCreateView with this fragment as its init listener, so onInit runs later, once
     * the engine is ready.
     */
    lateinit var tts: TextToSpeech
    lateinit var rootView: View
    lateinit var mainActivity: MainActivity
    /**
     * Index into selectionEnds that onResume writes the new caret position to; it starts at
     * INITIAL_STATE.
     */
    @JvmField
    var currentIndex: Int = INITIAL_STATE
    /**
     * Text inserted at the caret, followed by one space, each time stopRecording ends a recording.
     */
    @JvmField
    var recordPrefix: String = ""
    /**
     * onResume assigns at currentIndex, so an entry must already exist at that index by then.
     */
    @JvmField
    var selectionEnds: MutableList<Int> = mutableListOf()
    @JvmField
    var pendingText: String = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Assigned before anything else, because every view lookup in this class goes through
        // rootView.
        rootView= inflater.inflate(R.layout.fragment_create, container, false)
        // The hosting context must be MainActivity, or this cast throws ClassCastException.
        mainActivity = requireContext() as MainActivity

        //Set Click Listener to The Image
        rootView.findViewById<LottieAnimationView>(R.id.animationKeyboard).setOnClickListener(
            KeyboardToggleListener(this, Ref.BooleanRef().apply { element = true })
        )

        rootView.findViewById<LottieAnimationView>(R.id.animationX)
            .setOnClickListener(OpenCameraClickListener(this))

        //Set OCR Listener
        val pickOCR = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultOcrListener(this))
        rootView.findViewById<LottieAnimationView>(R.id.animationOcr)
            .setOnClickListener(OpenDocumentClickListener(this, pickOCR))

        //Set ImageReselect Listener
        val pickImage = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ImagePickCallback(this),
        )
        rootView.findViewById<LottieAnimationView>(R.id.animationPhoto)
            .setOnClickListener(PickImageClickListener(this, pickImage))

        //Set Translator Listener
        val bottomSheet = rootView.findViewById<LinearLayout>(R.id.bottom_sheet)
        val params = bottomSheet.layoutParams
        // bottom_sheet must be a child of a CoordinatorLayout whose layout params carry a
        // BottomSheetBehavior; otherwise onCreateView throws IllegalArgumentException.
        val behavior:BottomSheetBehavior<LinearLayout> = when (params)  {
            is CoordinatorLayout.LayoutParams -> when (params.behavior) {
                is BottomSheetBehavior<*> -> params.behavior as BottomSheetBehavior<LinearLayout>
                else -> throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
            }
            else -> throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        }
        // The sheet starts hidden, and this behavior is passed to the translate button's listener.
        behavior.state = BottomSheetBehavior.STATE_HIDDEN

        // Labels keep the order of getLanguages, so a spinner position is also an index into that
        // list.
        val list = mutableListOf<String>().apply {
            Languages.getLanguages().forEach {
                add(it.text)
            }
        }
        val langAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, list).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }


        // Matches the stored translate code against each language title, with "en" as the default.
        // This local shadows the currentIndex field.
        val currentIndex = Languages.getLanguages()
            .map { it.title }.indexOf(
                requireContext().getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE)
                    .getString(EnumDataStore.Translate.name, "en")
            )

        rootView.findViewById<Spinner>(R.id.spinnerTranslate).adapter = langAdapter
        // An unmatched code gives -1, which falls back to position 0; for example, a stored code
        // that no title equals selects the first language. false turns off the selection
        // animation.
        rootView.findViewById<Spinner>(R.id.spinnerTranslate).setSelection(
            if (currentIndex < 0) 0 else currentIndex,
            false
        )
        rootView.findViewById<Spinner>(R.id.spinnerTranslate).onItemSelectedListener = SpinnerSelectionListener(this)

        rootView.findViewById<LottieAnimationView>(R.id.animationTranslate)
            .setOnClickListener(BottomSheetClickListener(behavior, this))

        rootView.findViewById<LottieAnimationView>(R.id.animationCheckBox)
            .setOnClickListener(CheckBoxClickListener(this))

        rootView.findViewById<LottieAnimationView>(R.id.animationRec)
            .setOnClickListener(RecordButtonListener(this))
        rootView.findViewById<LottieAnimationView>(R.id.animationRecPlay)
            .setOnClickListener(RecordPlayClickListener(this))
        rootView.findViewById<SeekBar>(R.id.seekBarRec)
            .setOnSeekBarChangeListener(PlaybackSeekListener(this))

        rootView.findViewById<LottieAnimationView>(R.id.animationRecClose)
            .setOnClickListener(HideRecordingClickListener(this))

        val speechRecognizer = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SpeechResultListener(this))
        rootView.findViewById<LottieAnimationView>(R.id.animationMic).setOnClickListener(MicClickListener(speechRecognizer))

        // A view made again gets a new engine, so the one before it is shut down first.
        if (this::tts.isInitialized) tts.shutdown()
        // Any engine left from an earlier view was shut down just above, so only one engine stays
        // live.
        tts = TextToSpeech(requireContext(), this)
        tts.setOnUtteranceProgressListener(SpeechProgressListener(this))
        rootView.findViewById<LottieAnimationView>(R.id.animationSpeech)
            .setOnClickListener(SpeechButtonListener(this))

        rootView.findViewById<LottieAnimationView>(R.id.animationShare)
            .setOnClickListener(ShareClickListener(this))

        // When the stored typeface setting equals InputMode.Normal's name, the EditText goes back
        // to the default typeface.
        if (Languages.getTypeface(requireContext()) == InputMode.Normal.name) {
            rootView.findViewById<EditText>(R.id.editText).typeface = null
        }

        rootView.findViewById<EditText>(R.id.editText).apply {
            textSize = Languages.getFontSize(requireContext()).toFloat()
            movementMethod = EditorMovementMethod.getInstance()
        }


        // getSelectedFile must not return null, or the !! throws. The file is read only if it is
        // an existing, writable regular file; otherwise the editor keeps its layout text.
        val path = File(
                requireContext().getFilesDir(),
                Languages.getSelectedFile(requireContext())!!
        )
        if (path.isFile && path.exists() && path.canWrite()) {
            rootView.findViewById<EditText>(R.id.editText).setText(path.readText())
        }

        // These passes run after setText so they act on the loaded memo: image spans first, then
        // unchecked and checked boxes, then audio spans with a callback to this fragment.
        CheckboxFormatterCompanion.insertImageSpans(requireContext(), rootView.findViewById(R.id.editText))
        CheckboxFormatterCompanion.applyCheckboxSpans(rootView.findViewById(R.id.editText), "☐")
        CheckboxFormatterCompanion.applyCheckboxSpans(rootView.findViewById(R.id.editText), "☑")

        CheckboxFormatterCompanion.insertAudioSpans(requireContext(), rootView.findViewById(R.id.editText), RecordingResultCallback(this))

        updateWordCount()
        updateCheckStats()

        //Undo & Redo
        val historyList:MutableList<String> = mutableListOf(
            rootView.findViewById<EditText>(R.id.editText).text.toString()
        )

        // Undo and Redo start disabled because the history holds only the initial state.
        rootView.findViewById<LottieAnimationView>(R.id.animationUndo).isEnabled = false
        rootView.findViewById<LottieAnimationView>(R.id.animationUndo)
            .setOnClickListener(PreviousTextClickListener(this, historyList))

        rootView.findViewById<LottieAnimationView>(R.id.animationRedo).isEnabled = false
        rootView.findViewById<LottieAnimationView>(R.id.animationRedo)
            .setOnClickListener(NextTextClickListener(this, historyList))

        // The watcher is attached last, so the setText and span passes above never reach it.
        rootView.findViewById<EditText>(R.id.editText).addTextChangedListener(
            UndoTextWatcher(this, historyList)
        )

        rootView.findViewById<EditText>(R.id.editText).setOnKeyListener(LinkifyKeyListener.INSTANCE)

        return rootView
    }

    /**
     * Playback is paused rather than released, so the same player can play the recording again;
     * the play cue is shown.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        playPlayCue(true)
        player?.pause()
    }


    /**
     * The engine is shut down here rather than when the view goes away, so it survives a rebuilt
     * view until onCreateView replaces it.
     */
    override fun onDestroy() {
        tts.stop()
        tts.shutdown()

        super.onDestroy()
    }

    override fun onStop() {
        // stopRecording may insert recordPrefix into the editor before playback is stopped.
        stopRecording()
        stopPlayback()

        val memoFiles = MemoFiles.listFiles(requireContext())

        //Delete recordings that no memo refers to
        requireContext().externalCacheDir?.listFiles()?.forEach { file ->
            val flag = if (file.path.endsWith(".3gp")) {
                // For a .3gp file, finds the first memo whose text matches the file's path
                // compiled as a pattern; -1 means no memo refers to it. For example, a cached
                // x.3gp that no memo mentions gets -1 and is deleted.
                memoFiles.indexOfFirst {
                    Pattern.compile(file.path).matcher(it.text).find()
                }
            } else {
                // Any other file gets 0, so it is never deleted.
                0 //not a recording
            }

            if (flag < 0) {
                file.delete()
            }
        }

        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // The title field lives in the activity's layout, so it is looked up through mainActivity,
        // not rootView.
        mainActivity.findViewById<EditText>(R.id.txtTitle).setText(MemoFiles.currentFileName(requireContext()))

        val path = File(
                requireContext().getFilesDir(),
                requireContext().getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE)
                    .getString(EnumDataStore.SelectFile.name, "")!!
            ).run {
                // Anything that is not an existing, writable regular file becomes null, which
                // skips the reload.
                if (isFile && exists() && canWrite()) this else null
            }
        if (path != null) {
            val buf = path.readText()
            // The text is replaced only when the file differs, so an unchanged memo keeps its
            // caret and spans.
            if (buf != rootView.findViewById<EditText>(R.id.editText).text.toString()) {
                rootView.findViewById<EditText>(R.id.editText).setText(buf)
                // The caret goes to selectionEnd after setText plus the text length, and that
                // value is stored at selectionEnds[currentIndex].
                val end = rootView.findViewById<EditText>(R.id.editText).selectionEnd + buf.length
                selectionEnds[currentIndex] = end
                rootView.findViewById<EditText>(R.id.editText).setSelection(end)
            }
        }
    }

    fun updateCheckStats() {
        // Counting split pieces minus one gives the number of glyphs, because split keeps empty
        // pieces at both ends.
        val checked = rootView.findViewById<EditText>(R.id.editText).text.split("☑").size - 1
        val total = rootView.findViewById<EditText>(R.id.editText).text.split("☐").size - 1 + checked

        rootView.findViewById<TextView>(R.id.txtCheck).text = when {
            // Example: "☑a ☐b ☑c" gives checked 2 and total 3; 2/3*1000 rounds to 667, and
            // 667/10.0 shows "Check:2/3 (66.7%)". The checked > 0 branch therefore never divides
            // by a zero total.
            checked > 0 -> "Check:$checked/$total (${(checked.toDouble() / total * 1000).roundToInt() / 10.0}%)"
            total > 0 -> "Check:0/$total (0%)"
            else -> ""
        }
    }

    fun updateWordCount() {
        val textAll: String =  rootView.findViewById<EditText>(R.id.editText).text.toString()

        //Remove file links (media documents, .3gp recordings)
        val linkMedia = "content://com.android.providers.media.documents/document/.*?/"
        // Recording paths under the external cache are removed first, so they never count as
        // words.
        val linkMedia3: String = textAll.replace(
            Regex("${requireContext().externalCacheDir?.absolutePath}/.*?.3gp"),
            ""
        )
        // Media-document content URIs are cut up to the next slash after the document segment.
        val linkMedia2: String = linkMedia3.replace(Regex(linkMedia), "")
        val linkMedia4 = linkMedia2.trim()
        // After the checkbox glyphs are dropped, the text is split on space, ideographic space and
        // newline, and blank pieces are discarded. "hi ☐ world" gives [hi, world].
        val parts: MutableList<String> = linkMedia4.replace("☐", "").replace("☑", "").split(" ", "\u3000", "\n").filterTo(mutableListOf()) {
            !it.isBlank()
        }

        // Chars adds up only word lengths, so whitespace is not counted: the example above shows
        // Words:2 Chars:7.
        rootView.findViewById<TextView>(R.id.txtWords).text = "Words:${parts.size}  Chars:${parts.sumOf { it.length }}"
    }


    fun playRecordCue(start: Boolean) {
        // The composition loads asynchronously, and AnimationLoadListener receives it: rec when
        // start is true, stop otherwise.
        LottieCompositionFactory.fromRawRes(requireContext(), if (start) R.raw.rec else R.raw.stop)
            .addListener(AnimationLoadListener(this))
    }

    fun playPlayCue(start: Boolean) {
        // Same as playRecordCue, but with the play or pause composition handed to
        // LottieCompositionListener.
        LottieCompositionFactory.fromRawRes(requireContext(), if (start) R.raw.play else R.raw.pause)
            .addListener(LottieCompositionListener(this))
    }

    /**
     * Both branches insert at selectionEnd; openValue is added in front only when the editor
     * already has non-blank text.
     */
    fun insertText(defaultValue: String, openValue: String) {
        if (rootView.findViewById<EditText>(R.id.editText).text.isBlank()) {
            //Selectionに挿入する
            rootView.findViewById<EditText>(R.id.editText).text.insert(
                rootView.findViewById<EditText>(R.id.editText).selectionEnd, defaultValue
            )
        } else {
            //openValueを前に付けて挿入する
            rootView.findViewById<EditText>(R.id.editText).text.insert(
                rootView.findViewById<EditText>(R.id.editText).selectionEnd,
                openValue + defaultValue
            )
        }
    }

    fun stopRecording() {
        // Does nothing when no recording is active. Because recorder is set to null here, a second
        // call is a no-op.
        recorder?.run {
            stop()
            release()
            recorder = null

            val task = "${recordPrefix} "
            // An empty openValue makes both insertText branches insert the same text.
            insertText(task, "")
        }
    }

    fun stopPlayback() {
        player?.run {
            stop()
            release()
            player = null
        }
    }

    /**
     * If engine startup fails, or the default locale has missing data or no support, the speech
     * button is hidden.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result: Int = tts.setLanguage(Locale.getDefault())
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                rootView.findViewById<LottieAnimationView>(R.id.animationSpeech).let {
                    it.visibility = View.GONE
                }
            }
        } else {
            rootView.findViewById<LottieAnimationView>(R.id.animationSpeech).let {
                it.visibility = View.GONE
            }
        }
    }

    /*
     * LanguageIdentifierでメモの言語を判別
     */
    fun detectLanguage() {
        // Only success is handled: TranslateListener gets the identified language, and a failed
        // identification has no listener.
        val languageIdentifier: LanguageIdentifier = LanguageIdentification.getClient()

        languageIdentifier.identifyLanguage(rootView.findViewById<EditText>(R.id.editText).text.toString())
            .addOnSuccessListener(TranslateListener(this))
    }


    companion object {
        /**
         * Starting value of currentIndex.
         */
        const val INITIAL_STATE = 0
    }
}
