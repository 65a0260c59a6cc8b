/*
 * Routes a click on a list row to behaviour chosen by an integer kind, with the adapter, row
 * position and row payload captured when the listener is built. Kinds 0 to 3 and the fallback mark
 * the clicked position as selected on an ImageAdapter, refresh it and pass the row's value, text
 * or name on to the adapter. Kind 4 inflates a delete confirmation dialog for a folder row of a
 * FolderListAdapter, and kind 5 forwards a language code and position to a LanguageNotesAdapter
 * listener. Each kind casts the adapter and payload to fixed types, so a kind paired with the
 * wrong adapter or payload fails with a ClassCastException on click.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.RenameAndLanguageAction
import app.drafts.ui.DeleteFolderClickListener
import app.drafts.ui.DismissClickListener
import app.items.OptionItem
import app.model.ChoiceItem
import models.LanguageItem
import app.data.FolderEntity
import app.model.TextItem
import app.model.ValueItem
import app.util.ViewUtils
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R

class DialogClickListener(val owner: RecyclerView.Adapter<*>, val position: Int, val payload: Any, val kind: Int) :
    View.OnClickListener {

    /**
     * Delegates to the primary constructor with the payload and position arguments given in
     * swapped order.
     */
    constructor(owner: RecyclerView.Adapter<*>, payload: Any, position: Int, kind: Int) :
        this(owner, position, payload, kind)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                owner as ImageAdapter
                val payload = payload as OptionItem
                // The selection is set before refreshing so every rebound row sees the new
                // selected position; the listener then gets the option's value and an empty
                // string.
                owner.selectedPosition = position
                owner.notifyDataSetChanged()
                (owner.listener as (Int?, String) -> Any?).invoke(payload.value, "")
            }
            1 -> {
                owner as ImageAdapter
                val payload = payload as ChoiceItem
                owner.selectedPosition = position
                owner.notifyDataSetChanged()
                (owner.listener as (Int?, String) -> Any?).invoke(payload.value, "")
            }
            2 -> {
                owner as ImageAdapter
                val payload = payload as ValueItem
                owner.selectedPosition = position
                (owner.listener as (Int?, String) -> Any?).invoke(payload.value, "")
                owner.notifyDataSetChanged()
            }
            3 -> {
                owner as ImageAdapter
                val payload = payload as TextItem
                owner.selectedPosition = position
                (owner.listener as (Int?, String) -> Any?).invoke(0, payload.text!!)
                owner.notifyDataSetChanged()
            }
            4 -> {
                owner as FolderListAdapter
                val c = owner.activity
                val pos = position
                // Built from the adapter and clicked position and handed to the delete listener
                // below along with that position.
                val listRemover = ListItemRemover(owner, pos)
                val d = owner.viewModel
                val folder = payload as FolderEntity

                val layoutInflater: LayoutInflater =
                    c.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val v = layoutInflater.inflate(R.layout.dialog_ui_delete, null, false)

                // Every view of the layout is required; the first missing one is reported
                var missingId = R.id.tv_ok_button
                // missingId is moved to each id just before its lookup, so when a lookup returns
                // null it still names that view; for example, if tv_cancel_button is absent, the
                // checks fall through with missingId equal to that id.
                val deleteFolderButton = ViewUtils.findChildViewById(v, R.id.tv_ok_button) as TextView?
                if (deleteFolderButton != null) {
                    missingId = R.id.tv_cancel_button
                    val okDeleteCancelButton = ViewUtils.findChildViewById(v, R.id.tv_cancel_button) as TextView?
                    if (okDeleteCancelButton != null) {
                        missingId = R.id.ok_image
                        if (ViewUtils.findChildViewById(v, R.id.ok_image) as TextView? != null) {
                            missingId = R.id.delete_image
                            if (ViewUtils.findChildViewById(v, R.id.delete_image) as TextView? != null) {
                                missingId = R.id.cancel_image
                                if (ViewUtils.findChildViewById(v, R.id.cancel_image) as TextView? != null) {
                                    val mcl = v as ConstraintLayout

                                    val dialog =
                                        Dialog(c, R.style.StyleDialog)
                                    val window: Window? = dialog.window
                                    // A colour of 0x00000000 is fully transparent, leaving only
                                    // the layout's own drawing visible behind the content.
                                    window?.decorView?.setBackgroundColor(0x00000000)
                                    dialog.setContentView(mcl)

                                    // The confirm button gets the view model, folder, remover,
                                    // position, activity and dialog, while cancel receives only
                                    // the dialog.
                                    deleteFolderButton.setOnClickListener (
                                        DeleteFolderClickListener(
                                            d,
                                            folder,
                                            listRemover,
                                            pos,
                                            c,
                                            dialog))
                                    okDeleteCancelButton.setOnClickListener(DismissClickListener(dialog, 6))
                                    dialog.show()
                                    // Returning here skips the throw below, which is reached only
                                    // when one of the lookups returned null.
                                    return
                                }
                            }
                        }
                    }
                }
                // Converts the id into its full resource name for the error message.
                val resourceName = v.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            5 -> {
                owner as LanguageNotesAdapter
                val payload = payload as LanguageItem
                (owner.listener as RenameAndLanguageAction).invoke(payload.code, position)
            }
            else -> {
                // Any kind other than 0 to 5 treats the payload as a folder and hands its name to
                // the adapter's callback after updating the selection.
                owner as ImageAdapter
                val payload = payload as FolderEntity
                owner.selectedPosition = position
                owner.notifyDataSetChanged()
                owner.callback.invoke(payload.name)
            }
        }
    }
}
