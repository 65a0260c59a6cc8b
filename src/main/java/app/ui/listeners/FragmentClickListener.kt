package app.ui.listeners

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.drafts.ui.DismissClickListener
import app.drafts.ui.DraftDialogClickListener
import app.layout.DialogBinding
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Draft_Fragment

/**
 * Kind 0 goes back; any other kind asks whether all drafts should be cleared.
 */
class FragmentClickListener(
    val fragment: Draft_Fragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Kind 0 leaves the screen through the activity's back handling and opens no
                // dialog.
                fragment.requireActivity().onBackPressed()
            }

            else -> {
                val context = fragment.requireActivity()
                val viewModel = fragment.viewModel
                val dialog = Dialog(context, 2132017443)

                val itemBinding: DialogBinding =
                    DialogBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                // A transparent decor view keeps the window from painting a background around the
                // inflated layout.
                dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
                dialog.setContentView(itemBinding.rootLayout as ConstraintLayout)
                (itemBinding.titleView as TextView).text = "Clear All?"
                (itemBinding.messageView as TextView).text = "Are you sure you want to clear all drafts?"
                (itemBinding.secondaryView as TextView).text = "Don't Clear"
                (itemBinding.confirmView as TextView).text = "Yes, Clear"
                // Both handlers get the same dialog instance, so whichever button is tapped acts
                // on this dialog.
                itemBinding.secondaryView.setOnClickListener(DismissClickListener(dialog, 1))
                itemBinding.confirmView.setOnClickListener(
                    DraftDialogClickListener(
                        viewModel = viewModel,
                        requireActivity = context,
                        fragment = FragmentSupplier(fragment, 1),
                        dialog = dialog,
                        kind = 2,
                    ),
                )

                // The dialog is shown only after both buttons have their listeners, so no tap can
                // arrive before a handler is set.
                dialog.show()
            }
        }
    }
}
