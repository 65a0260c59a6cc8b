/*
 * Copies a stored note or draft onto the editor's views and mirrors each applied value into
 * DairyPageFragment fields such as backgroundRes, photoPath, stickerLeft and fontRes, so the
 * fragment holds the same state the page shows. Both branches work in the same order: title and
 * content, background, mood icon, photo, date line, sticker, drawing, then the font, size and
 * gravity of the content text. Each optional part is applied only when its stored value is
 * non-zero or non-empty, so otherwise those views and fields keep whatever they held before.
 */
package app.ui.listeners

import android.graphics.Typeface
import android.net.Uri
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.data.NoteEntity as Notes
import models.DraftItem
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.DairyPageFragment
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.SaveNotes_Fragment
import androidx.core.content.res.ResourcesCompat
import databinding.FragmentTodaysNoteBinding

/**
 * Fills the note editor page from an observed item. SaveNotes_Fragment.noteSource decides the
 * item type. "SavedNotes" or "FolderNotes" means Notes, and "DraftNotes" means DraftItem. Any
 * other value only labels the button "Save". A value of the wrong type fails the cast.
 */
class NoteBinder(
    val fragment: DairyPageFragment,
    val binding: FragmentTodaysNoteBinding
) : Observer<Any> {

    override fun onChanged(value: Any) {
        // noteSource is read on every change, so the branch follows the source set when the value
        // arrives, not when the observer was registered.
        if (SaveNotes_Fragment.noteSource.equals("SavedNotes") || SaveNotes_Fragment.noteSource.equals("FolderNotes")) {
            val note = value as Notes
            fragment.selectedId = note.selectedId
            fragment.selectedName = note.selectedName
            binding.titleText.setText(note.title)
            binding.contentText.setText(note.contentText)
            fragment.monthName = note.monthName
            // dayText must be a plain decimal number, since toInt throws NumberFormatException
            // otherwise; the unconverted text is reused for the info line below.
            fragment.dayOfMonth = note.dayText.toInt()
            fragment.timeText = note.timeText
            val resId = note.backgroundRes
            // Resource ids of zero or below mean no background was chosen, so the view's
            // background and fragment.backgroundRes stay as they are.
            if (resId > 0) {
                binding.backgroundView.setBackgroundResource(resId)
                fragment.backgroundRes = resId
            }

            val iconRes = note.iconRes
            // Same rule as the background, written as >= 1: an id of 0 or below leaves the icon
            // and moodIconRes unchanged.
            if (iconRes >= 1) {
                binding.iconView.setImageResource(iconRes)
                fragment.moodIconRes = iconRes
            }


            val imagePath = note.imagePath
            // An empty imagePath means no photo, and imageFrame then keeps its current visibility.
            if (!imagePath.equals("")) {
                binding.imageFrame.visibility = View.VISIBLE
                val imgWidth = note.imageWidth
                // The stored size is applied only when both width and height are non-zero, and
                // then to imageFrame and mainImage alike; otherwise both keep the size they
                // already have.
                if (imgWidth != 0) {
                    val imgHeight = note.imageHeight
                    if (imgHeight != 0) {
                        val params = binding.imageFrame.layoutParams
                        params.width = imgWidth
                        params.height = imgHeight
                        binding.imageFrame.layoutParams = params

                        val imgParams = binding.mainImage.layoutParams
                        imgParams.width = imgWidth
                        imgParams.height = imgHeight
                        binding.mainImage.layoutParams = imgParams

                        val parentLayout = binding.mainImage.parent as View
                        parentLayout.requestLayout()
                    }
                }


                // Gravity and the image itself are set even when no size was stored.
                binding.imageContainer.setGravity(note.gravity)
                val imageUri = Uri.parse(imagePath)
                binding.mainImage.setImageURI(imageUri)
                fragment.photoPath = imagePath
                // imageWidth holds the photo width, which may be 0.
                fragment.imageWidth = imgWidth
            }

            // Day and month are joined with no separator, so dayText "12" and monthName "March"
            // show as "12March".
            binding.infoText.setText(note.dayText + note.monthName)


            val stickerImage = note.stickerRes

            // A sticker is shown only for a positive resource id; its size follows the same
            // both-non-zero rule as the photo, while its position is always restored from
            // marginLeft and marginTop once it is shown.
            if (stickerImage > 0) {
                if (note.stickerWidth != 0) {
                    if (note.stickerHeight != 0) {

                        val params = binding.stickerView.layoutParams
                        params.width = note.stickerWidth
                        params.height = note.stickerHeight
                        binding.stickerView.layoutParams = params
                        val parentLayout = binding.stickerView.parent as View
                        parentLayout.requestLayout()
                    }

                }

                binding.stickerView.visibility = View.VISIBLE

                // The cast requires stickerView to sit in a ConstraintLayout, because its margins
                // position it. stickerLeft and stickerTop are the same fields DragTouchListener
                // updates while dragging, so they hold the current offset.
                val parms = binding.stickerView.layoutParams
                        as ConstraintLayout.LayoutParams


                parms.leftMargin = note.marginLeft
                parms.topMargin = note.marginTop
                fragment.stickerLeft = parms.leftMargin
                fragment.stickerTop = parms.topMargin

                binding.stickerView.layoutParams = parms
                binding.attachedImage.setImageResource(stickerImage)
                fragment.stickerRes = stickerImage
            }
            val drawImagePath = note.secondaryPath
            // Same empty-string rule as the photo; no size is stored for the drawing, so
            // secondaryImage keeps its layout size.
            if (!drawImagePath.equals("")) {
                binding.secondaryImage.visibility = View.VISIBLE
                binding.secondaryImage.setImageURI(
                    Uri.parse(drawImagePath)
                )
                fragment.drawingPath = drawImagePath
            }

            // The three text settings are copied into the fragment first, even when zero, and the
            // checks below read them back from there; zero means the content text keeps its
            // current font, size or gravity.
            fragment.fontRes = note.fontId
            fragment.textSize = note.textSize
            fragment.textGravity = note.textGravity
            if (fragment.fontRes != 0) {
                val typeface: Typeface? = ResourcesCompat.getFont(
                    fragment.requireContext(), fragment.fontRes
                )
                fragment.binding.contentText.typeface = typeface
            }
            if (fragment.textSize != 0) {
                // The size is taken in sp, so a stored 18 becomes 18sp whatever the screen
                // density.
                fragment.binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fragment.textSize.toFloat())
            }
            if (fragment.textGravity != 0) {
                fragment.binding.contentText.gravity = fragment.textGravity

            }
            // Only this branch relabels the button; the draft branch leaves its text as it was.
            binding.saveButton.setText("Update")
        } else if (SaveNotes_Fragment.noteSource.equals("DraftNotes")) {
            // Drafts fill fewer fragment fields than notes: selectedName, monthName, dayOfMonth
            // and timeText are not set here.
            val draftsItem = value as DraftItem
            fragment.selectedId = draftsItem.selectedId
            binding.titleText.setText(draftsItem.title)
            binding.contentText.setText(draftsItem.contentText)
            val resId = draftsItem.backgroundRes
            if (resId > 0) {
                binding.backgroundView.setBackgroundResource(resId)
                fragment.backgroundRes = resId
            }

            val iconRes = draftsItem.iconRes
            if (iconRes >= 1) {
                binding.iconView.setImageResource(iconRes)
                fragment.moodIconRes = iconRes
            }


            val imagePath = draftsItem.imagePath
            // The gravity is read before the photo check because it is also used for the text
            // below, even when the draft has no photo.
            val gravity = draftsItem.gravity
            if (!imagePath.equals("")) {

                binding.imageFrame.visibility = View.VISIBLE

                // Unlike the note branch, only mainImage is resized here; imageFrame keeps its
                // layout size.
                val imgWidth = draftsItem.imageWidth
                if (imgWidth != 0) {
                    val imgHeight = draftsItem.imageHeight
                    if (imgHeight != 0) {
                        val imgParams = binding.mainImage.layoutParams
                        imgParams.width = imgWidth
                        imgParams.height = imgHeight
                        binding.mainImage.layoutParams = imgParams
                        val parent = binding.mainImage.parent as View
                        parent.requestLayout()
                    }
                }


                binding.imageContainer.setGravity(gravity)
                binding.mainImage.setImageURI(
                    Uri.parse(imagePath)
                )
                fragment.photoPath = imagePath
                fragment.imageWidth = imgWidth
            }

            // The date line is timeText followed directly by dateText, so "10:30" and "12 March"
            // show as "10:3012 March".
            val date = draftsItem.timeText + draftsItem.dateText
            binding.infoText.setText(date)


            // Same sticker rules as for notes: a positive id shows it, both dimensions must be
            // non-zero to resize it, and the margins are restored whenever it is shown.
            val stickerImage = draftsItem.stickerRes

            if (stickerImage > 0) {
                if (draftsItem.stickerWidth != 0) {
                    if (draftsItem.stickerHeight != 0) {
                        val imgParams = binding.stickerView.layoutParams
                        imgParams.width = draftsItem.stickerWidth
                        imgParams.height = draftsItem.stickerHeight
                        binding.stickerView.layoutParams = imgParams
                        val parent = binding.stickerView.parent as View
                        parent.requestLayout()
                    }
                }
                binding.stickerView.visibility = View.VISIBLE

                val imgParams = binding.stickerView.layoutParams as ConstraintLayout.LayoutParams
                imgParams.leftMargin = draftsItem.marginLeft
                imgParams.topMargin = draftsItem.marginTop
                fragment.stickerLeft = imgParams.leftMargin
                fragment.stickerTop = imgParams.topMargin

                binding.stickerView.layoutParams = imgParams

                binding.attachedImage.setImageResource(stickerImage)
                fragment.stickerRes = stickerImage
            }

            val drawImagePath = draftsItem.secondaryPath

            if (!drawImagePath.equals("")) {
                binding.secondaryImage.visibility = View.VISIBLE
                binding.secondaryImage.setImageURI(
                    Uri.parse(drawImagePath)
                )
                fragment.drawingPath = drawImagePath
            }

            // As in the note branch, these are copied before the checks, so a zero in the draft
            // also overwrites any earlier fragment value even though the view is left untouched.
            fragment.fontRes = draftsItem.fontId
            fragment.textSize = draftsItem.textSize
            // Drafts keep a single gravity for both the image and the text
            fragment.textGravity = gravity
            if (fragment.fontRes != 0) {
                val typeface: Typeface? = ResourcesCompat.getFont(
                    fragment.requireContext(), fragment.fontRes
                )
                fragment.binding.contentText.typeface = typeface
            }
            if (fragment.textSize != 0) {
                fragment.binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fragment.textSize.toFloat())
            }
            if (fragment.textGravity != 0) {
                fragment.binding.contentText.gravity = fragment.textGravity

            }
        } else {

            binding.saveButton.setText("Save")
        }
    }
}
