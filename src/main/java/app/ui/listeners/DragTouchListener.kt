/*
 * Lets the user drag a view by rewriting its ConstraintLayout margins: ACTION_DOWN stores in the
 * fragment the finger's distance from the current left and top margins, and each ACTION_MOVE sets
 * the margins to the finger position minus that distance, copying them into stickerLeft and
 * stickerTop.
 */
package app.ui.listeners

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.DairyPageFragment
import databinding.FragmentTodaysNoteBinding

class DragTouchListener(

    val fragment: DairyPageFragment,
    val binding: FragmentTodaysNoteBinding

) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                // Remember the touch offset inside the dragged view
                val params = binding.dragView.layoutParams as ConstraintLayout.LayoutParams
                fragment.dragOffsetX = x - params.leftMargin
                fragment.dragOffsetY = y - params.topMargin

            }

            MotionEvent.ACTION_MOVE -> {

                val params = binding.dragView.layoutParams as ConstraintLayout.LayoutParams
                // E.g. a touch down at rawX 300 with leftMargin 100 stores 200; moving to rawX 350
                // then gives leftMargin 150.
                val leftMargin = x - fragment.dragOffsetX
                val topMargin = y - fragment.dragOffsetY
                params.leftMargin = leftMargin
                params.topMargin = topMargin
                binding.dragView.layoutParams = params
                fragment.stickerLeft = leftMargin
                fragment.stickerTop = topMargin

            }
        }
        // Returning true for ACTION_DOWN as well keeps the later MOVE events coming to this
        // listener.
        return true
    }
}
