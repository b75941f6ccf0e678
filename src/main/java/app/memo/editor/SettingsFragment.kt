/*
 * Builds the settings screen by inflating the layout, casting the host to MainActivity, and
 * filling each control from the private shared preferences file named by EnumDataStore.DataStore
 * before attaching that control's change listener. Whether a Firebase user is signed in decides
 * which account controls show: the sign-in animation alone, or logout plus backup and restore.
 * Theme colour, night mode, the spinner choice, line count and font size are each read with a
 * fallback default. Every listener is built with the fragment itself, and rootView and
 * mainActivity are public, so code holding the fragment can reach them.
 */
package app.memo.editor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.auth.FirebaseAuth
import com.belravel.quickmemo2.MainActivity
import com.belravel.quickmemo2.R
import kotlin.math.max

class SettingsFragment : Fragment() {
    companion object {
        const val DEFAULT_ZERO = 0
    }

    @JvmField
    var rootView: View? = null
    lateinit var mainActivity: MainActivity
    //フラグメント作成
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_setting, container, false)
        // The cast throws if the fragment is hosted by any activity other than MainActivity, or if
        // it is not attached yet.
        mainActivity = context as MainActivity
        rootView!!.findViewById<ImageView>(R.id.imgAppShare).setOnClickListener(AppShareClickListener(this))

        //ログイン中のユーザーがいるか確認
        if (FirebaseAuth.getInstance().currentUser == null) {
            // The result launcher is registered only on the signed-out path, and it is registered
            // while the view is being created, before the fragment is started. The Google
            // animation's click listener receives it so it can launch the sign-in flow.
            val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignInResultHandler(this))
            rootView!!.findViewById<LottieAnimationView>(R.id.animationGoogle).setOnClickListener(GoogleSignInClickListener(this, resultLauncher))
        } else {
            // When a user is signed in, the login prompt is hidden, and the logout and
            // backup/restore controls are shown and wired instead.
            rootView!!.findViewById<TextView>(R.id.txtLogin).visibility = View.GONE
            rootView!!.findViewById<LottieAnimationView>(R.id.animationGoogle).visibility = View.GONE
            rootView!!.findViewById<TextView>(R.id.txtLogout).visibility =View.VISIBLE
            rootView!!.findViewById<LottieAnimationView>(R.id.animationLogout).visibility = View.VISIBLE
            rootView!!.findViewById<TextView>(R.id.txtBackupRestore).visibility =View.VISIBLE
            rootView!!.findViewById<LinearLayout>(R.id.lnrBackupRestore).visibility = View.VISIBLE
            rootView!!.findViewById<LottieAnimationView>(R.id.animationCheck).addAnimatorListener(CheckAnimationEndListener(this))
            rootView!!.findViewById<LottieAnimationView>(R.id.animationBackup).setOnClickListener(SaveToCloudClickListener(this))
            rootView!!.findViewById<LottieAnimationView>(R.id.animationRestore).setOnClickListener(LoadUserClickListener(this))
            rootView!!.findViewById<LottieAnimationView>(R.id.animationLogout).setOnClickListener(SignInClickListener(this))
        }

        //保存されていた色設定を取得
        val userColor = context!!.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE).
            getString(EnumDataStore.ThemeColor.name, ColorName.Green.name)
        // Maps the stored colour name to its radio button. A missing key falls back to Green, and
        // any unrecognised string also lands on the green button through else.
        val checkId = when(userColor){
            ColorName.Yellow.name ->  R.id.rdBtnYellow
            ColorName.Orange.name -> R.id.rdBtnOrange
            ColorName.Red.name -> R.id.rdBtnRed
            ColorName.Pink.name ->R.id.rdBtnPink
            ColorName.Purple.name -> R.id.rdBtnPurple
            ColorName.Blue.name -> R.id.rdBtnBlue
            ColorName.SkyBlue.name ->R.id.rdBtnSkyBlue
            else -> R.id.rdBtnGreen
        }
        // The saved choice is checked before the listener is attached, so restoring it does not
        // run the change handler.
        rootView!!.findViewById<RadioGroup>(R.id.rdGroup).check(checkId)
        rootView!!.findViewById<RadioGroup>(R.id.rdGroup).setOnCheckedChangeListener(ThemeColorListener(this))

        //保存されていた夜間モード設定を取得
        rootView!!.findViewById<Switch>(R.id.switchNightMode).isChecked =
            context!!.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE).getBoolean(EnumDataStore.NightMode.name, false)
        // As with the radio group, the stored state is applied first and the listener attached
        // afterwards.
        rootView!!.findViewById<Switch>(R.id.switchNightMode).setOnCheckedChangeListener(NightModeListener(this))

        //入力方法リスト設定
        val inputMode = arrayOf(InputMode.Handwriting.name, InputMode.Normal.name)
        val spinnerArrayAdapter = ArrayAdapter(context!!,  android.R.layout.simple_spinner_item, inputMode)
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        //保存されていたフォントを取得
        val selectedTypeFaceName = context!!.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE).getString(EnumDataStore.TypeFace.name, "")
        // indexOf returns -1 when the stored name is absent (the default) or not in the array. max
        // then clamps it to 0. For example, nothing saved gives -1, then 0, so the Handwriting
        // entry is selected.
        val selectedTypeFaceIndex = inputMode.indexOf(selectedTypeFaceName)
        val typeFaceIndex = max(selectedTypeFaceIndex, 0)
        rootView!!.findViewById<Spinner>(R.id.spinnerTypeface).adapter = spinnerArrayAdapter
        rootView!!.findViewById<Spinner>(R.id.spinnerTypeface).setSelection(typeFaceIndex)
        rootView!!.findViewById<Spinner>(R.id.spinnerTypeface).setOnItemSelectedListener(TypeFaceSelectedListener(this))

        //保存されていた行数を取得
        val lineNum = context!!.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE).
            getInt(EnumDataStore.Line.name, 2)
        rootView!!.findViewById<TextView>(R.id.txtLineNum).text = lineNum.toString()
        // The seek bar shows the stored line count, defaulting to 2, and the label shows the same
        // number. SeekBar clamps the progress to its own range, so the label can disagree with the
        // bar if the stored value is out of range.
        rootView!!.findViewById<SeekBar>(R.id.seekBarLine).progress = lineNum
        rootView!!.findViewById<SeekBar>(R.id.seekBarLine).setOnSeekBarChangeListener(LineSeekListener(this))

        //保存されていたフォントサイズを取得
        val fontSize = context!!.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE).
            getInt(EnumDataStore.FontSize.name, 18)
        rootView!!.findViewById<TextView>(R.id.txtFontSizeNum).text = fontSize.toString()
        // The font size defaults to 18 and is handled the same way as the line count: label text
        // first, then progress, then listener.
        rootView!!.findViewById<SeekBar>(R.id.seekBarFontSize).progress = fontSize
        rootView!!.findViewById<SeekBar>(R.id.seekBarFontSize).setOnSeekBarChangeListener(FontSizeSeekListener(this))

        return rootView
    }
}
