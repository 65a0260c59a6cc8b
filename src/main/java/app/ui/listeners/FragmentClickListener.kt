/*
 * Each click builds its dialog from scratch, so nothing persists between clicks except the
 * drawable choices written into AppConstants. The dialog buttons are handed to separate listener
 * classes that receive the dialog itself. The casts inside each branch tie each kind to a single
 * fragment type, so a mismatched pairing fails with ClassCastException only when the view is
 * clicked.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.constraintlayout.widget.ConstraintLayout
import app.drafts.ui.DismissClickListener
import app.drafts.ui.DraftDialogClickListener
import app.layout.DialogUiDeleteBinding
import app.config.AppConstants
import app.dialog.MultiActionClickListener
import app.drafts.ui.ImageResetCancelListener
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.DairyPageFragment
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Draft_Fragment

/**
 * Kind 0 goes back; any other kind asks whether all drafts should be cleared.
 * Kind 4 is the exception: it opens the note page's mood sheet.
 */
class FragmentClickListener(
    val fragment: Fragment,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Takes the same two values in the opposite order and delegates to the primary constructor.
     */
    constructor(kind: Int, fragment: Fragment) : this(fragment, kind)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.requireActivity().onBackPressed()
            }

            4 -> {
                // A tapped mood shows on the page at once; OK keeps it, cancelling restores the
                // mood shown when the sheet opened.
                val page = fragment as DairyPageFragment
                val dialog = Dialog(page.requireActivity())
                val view = page.layoutInflater.inflate(R.layout.dialog_mood, null, false)
                dialog.setContentView(view)
                // A moodIconRes below 1 means no mood is set yet, so the sheet starts from
                // page_mood_1.
                AppConstants.defaultDrawable = if (page.moodIconRes >= 1) page.moodIconRes else R.drawable.page_mood_1
                // The selection starts equal to the default, so pressing OK without tapping any
                // option keeps the current mood.
                AppConstants.selectedDrawable = AppConstants.defaultDrawable
                // Each option gets the ClickListener type that picks its own drawable.
                val options = intArrayOf(R.id.mood_option_1, R.id.mood_option_2, R.id.mood_option_3, R.id.mood_option_4, R.id.mood_option_5)
                // types is matched to options by position: option 1 gets type 4, option 2 type 6,
                // option 3 type 2, option 4 type 3, and option 5 type 5.
                val types = intArrayOf(4, 6, 2, 3, 5)
                for (i in options.indices) {
                    // The !! makes a missing option view throw at once rather than leave that mood
                    // unwired.
                    view.findViewById<View>(options[i])!!.setOnClickListener(ClickListener(page.binding, types[i]))
                }
                view.findViewById<View>(R.id.mood_ok)!!.setOnClickListener(MultiActionClickListener(4, FragmentConsumer(page, 3), dialog))
                // cancel(), unlike dismiss(), fires the cancel listener set below, so the cancel
                // button goes through the same restore path as a back press.
                view.findViewById<View>(R.id.mood_cancel)!!.setOnClickListener { dialog.cancel() }
                dialog.setOnCancelListener(ImageResetCancelListener(page.binding))
                dialog.show()
            }

            else -> {
                // Any kind other than 0 or 4 must be paired with a Draft_Fragment, or this cast
                // throws.
                val fragment = fragment as Draft_Fragment
                val context = fragment.requireActivity()
                val viewModel = fragment.viewModel
                val dialog = Dialog(context, 2132017443)

                val itemBinding: DialogUiDeleteBinding =
                    DialogUiDeleteBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
                dialog.setContentView(itemBinding.rootLayout as ConstraintLayout)
                (itemBinding.titleView as TextView).text = "Clear All?"
                (itemBinding.messageView as TextView).text = "Are you sure you want to clear all drafts?"
                (itemBinding.secondaryView as TextView).text = "Don't Clear"
                (itemBinding.confirmView as TextView).text = "Yes, Clear"
                // The secondary button only closes the dialog; all drafts are cleared only through
                // the confirm button's DraftDialogClickListener, which also receives the dialog.
                itemBinding.secondaryView.setOnClickListener(DismissClickListener(dialog, 1))
                itemBinding.confirmView.setOnClickListener(
                    DraftDialogClickListener(viewModel, context, FragmentSupplier(fragment, 1), dialog, 2),
                )

                dialog.show()
            }
        }
    }
}
