/*
 * Static helpers hung on an abstract base class, grouped by task: resolving colors and drawables
 * from styled attributes with fallbacks, reading a CompoundButton's drawable by reflection on old
 * SDKs, and rectangle geometry for the four focus directions that together rank focus candidates.
 * Other helpers complete a coroutine block run undispatched, copy byte buffers, validate HTTP
 * header pairs, check list indexes, grow capacities and find a NavController. A set of dialog
 * builders inflates a layout and checks that each required child view is present. Those builders
 * then wire click listeners that share mutable Ref holders, so a selection made in one listener is
 * seen by another. The file-level Suppress lets the coroutine helper reach kotlinx internals such
 * as ScopeCoroutine and makeCompletingOnce.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.util

import app.dialog.ImageAdapter
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R
import app.dialog.MultiActionClickListener

import base.Updatable

import app.ui.listeners.DispatchCallback
import app.ui.listeners.TextWatcherAdapter

import click.ContextClickListener

import databinding.NotesDialogBinding

import app.data.CallDispatcher as Dispatcher

import app.drafts.ui.ActionClickListener
import app.drafts.ui.DeleteItemClickListener
import app.drafts.ui.DismissClickListener
import app.drafts.ui.FilePickedCallback
import app.drafts.ui.FolderActionClickListener
import app.drafts.ui.FolderToggleClickListener
import app.drafts.ui.ImageModeClickListener

import logging.EventLogger

import app.data.NoteEntity

import tracking.CallDataRepository
import tracking.LogSettings
import tracking.UploadSettings

import androidx.appcompat.widget.TintTypedArray

import app.notes.NotesViewModel

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

import okhttp3.Headers

import androidx.appcompat.content.res.AppCompatResources

import android.app.Dialog
import android.app.KeyguardManager
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import androidx.core.content.ContextCompat

import java.io.Closeable
import java.lang.reflect.Field
import java.nio.ByteBuffer
import java.util.concurrent.ExecutionException

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

import okhttp3.internal.format

import com.google.common.util.concurrent.ListenableFuture

/**
 * Subclasses supply visibility, enabled state and input-filter handling, while update and clear
 * from Updatable do nothing here; every helper lives in the companion and needs no instance.
 */
abstract class ViewUtils : Updatable {
    override fun update() {}
    override fun clear() {}

    abstract fun setVisibleState(visible: Boolean)

    abstract fun setEnabledState(enabled: Boolean)

    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>
    companion object {

        /** The child-view lookup the dialogs' hand-written bindings use. */
        @JvmStatic
        fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

        // Caches the reflected CompoundButton field across calls; it stays null when the lookup
        // failed or a later read hit an access error.
        @JvmField
        var buttonDrawableField: Field? = null
        // Set to true after the first reflective lookup, whether or not it succeeded, so
        // getDeclaredField runs at most once per process.
        @JvmField
        var buttonDrawableFieldLoaded: Boolean = false

        // On API 23 and up the public getter is used; below that the private field is read by
        // reflection, and the result is null when the field cannot be found or read.
        @JvmStatic
        fun getButtonDrawable(button: CompoundButton): Drawable? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return button.buttonDrawable
            }
            // The lookup and the flag are shared static state, so a failed lookup is not retried
            // on later calls.
            if (!buttonDrawableFieldLoaded) {
                try {
                    buttonDrawableField = CompoundButton::class.java.getDeclaredField("mButtonDrawable")
                    if (buttonDrawableField != null) {
                        buttonDrawableField!!.isAccessible = true
                    }
                } catch (e: NoSuchFieldException) {
                    Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e)
                }

                buttonDrawableFieldLoaded = true
            }
            if (buttonDrawableField != null) {
                try {
                    return buttonDrawableField!!.get(button) as Drawable?
                } catch (e: IllegalAccessException) {
                    Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e)
                    // Clearing the field after an access failure makes every later call skip
                    // reflection and return null straight away.
                    buttonDrawableField = null
                }

            }
            return null
        }

        // A resource id in the attribute is resolved through ContextCompat first, so a color
        // selector resource keeps its states; the TintTypedArray's own getColorStateList is the
        // fallback when there is no value, the id is 0, or the lookup returns null.
        @JvmStatic
        fun getColorStateList(context: Context, attributes: TintTypedArray, index: Int): ColorStateList? {
            // hasValue and getResourceId are read from the underlying TypedArray, while the
            // TintTypedArray itself is used only for the fallback at the end.
            val typedArray = attributes.wrappedTypeArray as TypedArray
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val colorStateList = ContextCompat.getColorStateList(context, resourceId)
                    if (colorStateList != null) {
                        return colorStateList
                    }
                }
            }
            return attributes.getColorStateList(index)
        }

        // Same order as the TintTypedArray overload. For example, an attribute set to a plain
        // color literal has resource id 0 and goes straight to array.getColorStateList.
        @JvmStatic
        fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val colorStateList = ContextCompat.getColorStateList(context, resourceId)
                    if (colorStateList != null) {
                        return colorStateList
                    }
                }
            }
            return array.getColorStateList(index)
        }

        // Waits for an already finished future, ignoring thread interrupts, and discards its
        // value; an ExecutionException or any other failure from get is rethrown.
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: ListenableFuture<*>) {
            var interrupted = false
            // Precondition: the future must already be done, so the loop below never blocks for
            // long.
            if (!future.isDone()) {
                throw IllegalStateException(String.format("Future was expected to be done: %s", future))
            }
            while (true) {
                try {
                    future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    // An interrupt only makes get retry; it is remembered so the flag can be set
                    // again once the call is over.
                    continue
                } catch (e: Throwable) {
                    // The interrupt flag is restored before rethrowing, so callers further up
                    // still see that the thread was interrupted.
                    if (interrupted) Thread.currentThread().interrupt()
                    throw e
                }
                if (interrupted) Thread.currentThread().interrupt()
                return
            }
        }

        @JvmStatic
        fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
            // Same resolution order as getColorStateList: a resource id through AppCompatResources first, then
            // the array's own drawable.
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                // An attribute holding a color literal gives id 0 and skips AppCompatResources,
                // falling through to array.getDrawable.
                if (resourceId != 0) {
                    val drawable = AppCompatResources.getDrawable(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return array.getDrawable(index)
        }

        // Keeps one FrameworkSQLiteDatabase wrapper in refHolder and reuses it while it still
        // wraps the given SQLiteDatabase; a new wrapper replaces the held one only when the raw
        // database differs.
        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
        fun getWrappedDatabase(refHolder: Ref.ObjectRef<FrameworkSQLiteDatabase?>, sqLiteDatabase: SQLiteDatabase): FrameworkSQLiteDatabase {
            var database = refHolder.element
            // A null holder or a wrapper around a different database object both lead to a fresh
            // wrapper being stored, so later calls with the same database get the same instance
            // back.
            if (database == null || !database.isDelegate(sqLiteDatabase)) {
                database = FrameworkSQLiteDatabase(sqLiteDatabase)
                refHolder.element = database
            }
            return database
        }

        // True only when there is an active network that is connected and whose type is mobile;
        // Wi-Fi or no active network gives false.
        @JvmStatic
        fun isMobileNetworkConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo

            return networkInfo != null
                    && networkInfo.isConnected
                    && networkInfo.type == ConnectivityManager.TYPE_MOBILE
        }
        // A null active network makes the safe call yield null, and comparing with true turns that
        // into false.
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            return activeNetwork?.isConnected == true
        }
        // For example, a font scale of 1.3 returns true and 1.15 returns false.
        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            return context.resources.configuration.fontScale >= 1.3f  // 1.3x+ considered "large"
        }

        // Tests whether dest overlaps source on the axis at right angles to the move: vertical
        // extents for left and right, horizontal extents for up and down. Touching edges count, so
        // source top 0 and bottom 100 against dest top 100 and bottom 200 overlaps.
        @JvmStatic
        fun overlapsInDirection(direction: Int, source: Rect, dest: Rect): Boolean {
            when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> return dest.bottom >= source.top && dest.top <= source.bottom
                View.FOCUS_UP, View.FOCUS_DOWN -> return dest.right >= source.left && dest.left <= source.right

                else -> throw IllegalArgumentException("direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        // Decides whether rect should be preferred over dest when moving from source. It returns
        // true only when rect overlaps source across the move axis and dest does not; any other
        // direction value throws.
        @JvmStatic
        fun isBestCandidate(direction: Int, source: Rect, rect: Rect, dest: Rect): Boolean {
            val rectOverlapsSrc = overlapsInDirection(direction, source, rect)
            val destOverlapsSrc = overlapsInDirection(direction, source, dest)
            // With that overlap condition met, left and right always end in true, either in the
            // when or at the final return; up and down also return true when dest is not fully
            // beyond the source edge.
            if (!destOverlapsSrc && rectOverlapsSrc) {
                when (direction) {
                    View.FOCUS_LEFT -> if (source.left < dest.right) return true
                    View.FOCUS_UP -> if (source.top < dest.bottom) return true
                    View.FOCUS_RIGHT -> if (source.right > dest.left) return true
                    View.FOCUS_DOWN -> if (source.bottom > dest.top) return true
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                // vertical moves: rect wins only if its gap is smaller than the distance to the far edge of dest
                if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
                    val gap = getGap(direction, source, rect)
                    val farEdgeDistance: Int =
                        when (direction) {
                            View.FOCUS_LEFT -> source.left - dest.left
                            View.FOCUS_UP -> source.top - dest.top
                            View.FOCUS_RIGHT -> dest.right - source.right
                            View.FOCUS_DOWN -> dest.bottom - source.bottom
                            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                        }
                    // Worked case for down: source bottom 100, rect top 110 gives gap 10; dest top
                    // 105 and bottom 160 skips the early return and gives a far-edge distance of
                    // 60, so 10 < 60 returns true. The max with 1 means a zero or negative
                    // far-edge distance still lets a touching rect with gap 0 win.
                    return gap < Math.max(1, farEdgeDistance)
                }
                return true
            }
            return false
        }

        // Distance between the facing edges of origin and dest in the move direction, clamped at 0
        // when they overlap. For right, origin.right 100 and dest.left 130 give 30, while
        // dest.left 90 gives 0.
        @JvmStatic
        fun getGap(direction: Int, origin: Rect, dest: Rect): Int = when (direction) {
            View.FOCUS_LEFT -> Math.max(0, origin.left - dest.right)
            View.FOCUS_UP -> Math.max(0, origin.top - dest.bottom)
            View.FOCUS_RIGHT -> Math.max(0, dest.left - origin.right)
            View.FOCUS_DOWN -> Math.max(0, dest.top - origin.bottom)
            else -> throw IllegalArgumentException(
                "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }

        // True when dest lies in the move direction from source. For left, source left 100 and
        // right 200 against dest left 0 and right 150 passes, because source.right > dest.right
        // and source.left > dest.left.
        @JvmStatic
        fun isInDirection(direction: Int, source: Rect, dest: Rect): Boolean {

            return when (direction) {
                View.FOCUS_LEFT ->
                    (source.right > dest.right || source.left >= dest.right)
                            && source.left > dest.left
                View.FOCUS_RIGHT ->
                    (source.left < dest.left || source.right <= dest.left)
                            && source.right < dest.right
                View.FOCUS_UP ->
                    (source.bottom > dest.bottom || source.top >= dest.bottom)
                            && source.top > dest.top
                View.FOCUS_DOWN ->
                    (source.top < dest.top || source.bottom <= dest.top)
                            && source.bottom < dest.bottom

                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, "
                        + "FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        // Distance between the centers of source and dest on the axis across the move, with
        // integer division. For up, source left 0 and width 100 gives center 50, and dest left 40
        // and width 20 also gives 50, so the result is 0.
        @JvmStatic
        fun getCenterDistance(direction: Int, source: Rect, dest: Rect): Int {
            return when (direction) {
                View.FOCUS_UP, View.FOCUS_DOWN -> Math.abs(
                    source.left +
                            source.width() / 2 - dest.left - dest.width() / 2)
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> Math.abs(
                    source.top +
                            source.height() / 2 - dest.top - dest.height() / 2)
                else -> throw IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        // Runs block on the calling thread with coroutine as its receiver argument and turns the
        // outcome into either a final value or COROUTINE_SUSPENDED, which the caller must treat as
        // the suspension marker.
        @JvmStatic
        @Throws(Throwable::class)
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
        fun startUndispatchedOrReturn(coroutine: ScopeCoroutine<Any?>, receiver: Any?, block: Function2<Any?, ScopeCoroutine<Any?>, Any?>): Any? {
            var result: Any?
            try {
                result = block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                // An exception thrown by the block becomes a CompletedExceptionally state rather
                // than escaping, so it goes through the same completion path as a normal result.
                result = CompletedExceptionally(e, false)
            }
            var returnValue: Any? = COROUTINE_SUSPENDED
            // a block that did not suspend completes the coroutine right away
            if (result !== returnValue) {
                val state = coroutine.makeCompletingOnce(result)
                // When the coroutine still waits for child jobs, completion is deferred and the
                // method keeps returning COROUTINE_SUSPENDED; otherwise a failed state rethrows
                // its cause and a normal state is unboxed to the plain value.
                if (state !== COMPLETING_WAITING_CHILDREN) {
                    if (state is CompletedExceptionally) {
                        throw state.cause
                    }
                    returnValue = state.unboxState()
                }
            }
            return returnValue
        }

        // Builds the call-count payload from CallDataRepository according to UploadSettings; it
        // throws JSONException when totalCallCount is present but not readable as an int.
        @JvmStatic
        @Throws(JSONException::class)
        fun getCallCountData(): JSONObject?
        {
            var data: JSONObject? = CallDataRepository.instance.getData()

            // Whatever the repository holds, the result is null while uploads are disabled.
            if (!UploadSettings.isEnabled) {
                data = null
            }
            else if (!data!!.has("totalCallCount")) {
                val error = HashMap<String, String>()
                error["site_of_error"] = "PreUploadConditionChecker"
                val message = "[#status#] #method#"
                    .replace("#method#", "Key { totalCallCount } was not found in the data to be sent.")
                val level = LogSettings.logLevel
                // The missing-key warning goes to EventLogger only for these two log levels; the
                // data is still returned unchanged.
                if (level == 2 || level == 4)
                {
                    EventLogger.log("W", message, error)
                }
            } else {
                val intCallCount = data.getInt("totalCallCount")
                // A zero count replaces the whole payload with a new object holding only that key,
                // so {"totalCallCount":0,"x":1} becomes {"totalCallCount":0}; a non-zero count
                // returns the data as read.
                if (intCallCount == 0) {
                    data = JSONObject()
                    data.put("totalCallCount", intCallCount)
                }
            }
            return data
        }


        // Copies min(dest.remaining, src.remaining) bytes from src into dest. dest's position
        // advances, but src's position is left where it was in both branches.
        @JvmStatic
        fun putRemaining(dest: ByteBuffer, src: ByteBuffer) {
            // The backing array is read directly from offset plus position. For example, dest with
            // 4 bytes remaining and src at position 3 with 10 remaining copies array elements 3 to
            // 6.
            if (src.hasArray()) {
                dest.put(
                    src.array(),
                    src.arrayOffset() + src.position(),
                    Math.min(dest.remaining(), src.remaining())
                )
            } else {
                val count: Int = dest.remaining()
                val buffer = ByteArray(Math.min(src.remaining(), count))
                // A duplicate shares src's content but has its own position, so reading from it
                // leaves src untouched.
                src.duplicate().get(buffer)
                dest.put(buffer)
            }
        }

        // Builds the notes dialog from an inflated layout, showing either the item list or an
        // empty state, and wires the cancel and action buttons. It throws NullPointerException
        // naming the first required child view that is missing.
        @JvmStatic
        fun showNotesDialog(context: Context, viewModel: NotesViewModel, itemList: List<Any?>, selectedNote: NoteEntity, callback: Function1<Any?, Any?>) {
            val selectedName = Ref.ObjectRef<String>()
            selectedName.element = ""

            val systemService = context.getSystemService("layout_inflater")
            val view = (systemService as LayoutInflater).inflate(2131558499, null, false)

            // id always holds the last id looked up, so when the nested checks fall through, the
            // message after them names exactly the view that was not found.
            var id = 2131361953
            val cancelButton = ViewBindings.findChildViewById<View>(view, id) as TextView?
            if (cancelButton != null) {
                id = 2131362002
                if ((ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?) != null) {
                    id = 2131362038
                    if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                        id = 2131362123
                        val recyclerView = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                        if (recyclerView != null) {
                            id = 2131362282
                            val actionButton = ViewBindings.findChildViewById<View>(view, id) as TextView?
                            if (actionButton != null) {
                                id = 2131362331
                                val emptyLayout = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                                if (emptyLayout != null) {
                                    id = 2131362567
                                    if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                                        val root = view as ConstraintLayout
                                        // Seven child views are checked, but only four are kept
                                        // and passed to the binding; the others only have to
                                        // exist.
                                        val binding = NotesDialogBinding(root, cancelButton, recyclerView, actionButton, emptyLayout)

                                        val dialog = Dialog(context, 2132017443)
                                        (dialog.window)?.decorView?.setBackgroundColor(0)

                                        dialog.setContentView(root)
                                        dialog.show()

                                        // An empty list swaps the visibility of the list and the
                                        // empty layout and relabels the action button, and the
                                        // adapter is never set.
                                        if (itemList.isEmpty()) {
                                            recyclerView.visibility = 8
                                            emptyLayout.visibility = 0
                                            actionButton.text = "Create"
                                        } else {
                                            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                                            // selectedName is an ObjectRef so that the adapter
                                            // callback and the action button listener read and
                                            // write the same selected value.
                                            val dispatchCallback = DispatchCallback(9, binding, selectedName)
                                            val recyclerViewAdapter = ImageAdapter()
                                            recyclerViewAdapter.context = context
                                            recyclerViewAdapter.items = itemList
                                            recyclerViewAdapter.callback = dispatchCallback
                                            // The adapter starts with selectedPosition set to -1
                                            // before it is attached.
                                            recyclerViewAdapter.selectedPosition = -1
                                            recyclerView.adapter = recyclerViewAdapter
                                        }

                                        cancelButton.setOnClickListener(DismissClickListener(dialog, 5))

                                        // The action listener is chosen from the button's text at
                                        // this moment; any text other than "Move" or "Create"
                                        // leaves the button with no click listener from this
                                        // method.
                                        if (actionButton.text == "Move") {
                                            actionButton.setOnClickListener(FolderActionClickListener(dialog, selectedName, selectedNote, viewModel, callback, 4))
                                        } else if (actionButton.text == "Create") {
                                            actionButton.setBackgroundResource(2131231097)
                                            actionButton.setTextColor(Color.parseColor("#B7005E"))
                                            actionButton.setOnClickListener(MultiActionClickListener(8, dialog, callback))
                                        }
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }



        // Builds a full-screen dialog with a three-column grid of items plus a toggle, close and
        // action button, all sharing selection state. Like the notes dialog, it throws
        // NullPointerException naming the first missing required view.
        @JvmStatic
        fun showListDialog(activity: FragmentActivity, list: ArrayList<Any?>, viewModel: NotesViewModel, onDone: Function1<Any?, Unit>) {
            val selectedName = Ref.ObjectRef<String>()
            selectedName.element = ""

            // toggled starts false and is shared by the pick callback and the toggle listener, so
            // a toggle is seen when the next item is picked.
            val toggled = Ref.BooleanRef()

            val systemService = activity.getSystemService("layout_inflater")
            val view = (systemService as LayoutInflater).inflate(2131558472, null, false)

            var id = 2131361931
            if ((ViewBindings.findChildViewById<View>(view, id) as FrameLayout?) != null) {
                id = 2131361953
                val closeButton = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                if (closeButton != null) {
                    id = 2131361996
                    if ((ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?) != null) {
                        id = 2131362000
                        if ((ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?) != null) {
                            id = 2131362068
                            val imageView = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                            if (imageView != null) {
                                id = 2131362122
                                val listRecyclerView = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                                if (listRecyclerView != null) {
                                    id = 2131362139
                                    val gridRecyclerView = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                                    if (gridRecyclerView != null) {
                                        id = 2131362221
                                        if ((ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?) != null) {
                                            id = 2131362234
                                            val toggleLayout = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?
                                            if (toggleLayout != null) {
                                                id = 2131362324
                                                val actionButton = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                if (actionButton != null) {
                                                    id = 2131362552
                                                    if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                                                        id = 2131362561
                                                        if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                                                            val layout = view as ConstraintLayout
                                                            // Six of the twelve looked-up views are kept; four
                                                            // of them go into this holder so that the listeners
                                                            // below can reach them together.
                                                            val views = Dispatcher()
                                                            views.imageView = imageView
                                                            views.listRecyclerView = listRecyclerView
                                                            views.gridRecyclerView = gridRecyclerView
                                                            views.actionButton = actionButton

                                                            val dialog = Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
                                                            dialog.setContentView(layout)

                                                            // setHasFixedSize tells RecyclerView that adapter
                                                            // changes do not resize the grid itself, so it can
                                                            // skip a full relayout on item updates.
                                                            gridRecyclerView.layoutManager = GridLayoutManager(activity, 3)
                                                            gridRecyclerView.setHasFixedSize(true)

                                                            val pickedCallback = FilePickedCallback(selectedName, views, toggled)
                                                            gridRecyclerView.adapter = ImageAdapter(activity, list, pickedCallback)


                                                            // selectedName, toggled and views are shared by
                                                            // reference across the toggle, close and action
                                                            // listeners and the grid callback, so a change made
                                                            // in one listener is seen by the others.
                                                            toggleLayout.setOnClickListener(FolderToggleClickListener(toggled, views, activity, viewModel, list, onDone, selectedName))
                                                            closeButton.setOnClickListener(MultiActionClickListener(7, selectedName, dialog))
                                                            actionButton.setOnClickListener(ActionClickListener(selectedName, onDone, dialog, 2))

                                                            dialog.show()
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // Shows a confirmation dialog for one item; DialogUiDeleteBinding.inflate is given no
        // parent, and the dialog is shown at once.
        @JvmStatic
        fun showItemDialog(activity: FragmentActivity, currentItem: Any, viewModel: NotesViewModel, position: Int, list: List<Any?>, onDone: Function1<Any?, Any?>) {

            val systemService = activity.getSystemService("layout_inflater")
            val binding = app.layout.DialogUiDeleteBinding.inflate(systemService as LayoutInflater)

            val dialog = Dialog(activity, 2132017443)
            (dialog.window)?.decorView?.setBackgroundColor(0)

            dialog.setContentView(binding.rootLayout as ConstraintLayout)

            // In this dialog the secondary view dismisses and the confirm view deletes.
            val dismissListener = DismissClickListener(dialog, 3)
            (binding.secondaryView as TextView).setOnClickListener(dismissListener)

            // The delete listener gets the item, its position, the list, the view model and
            // onDone, together with the dialog it may dismiss.
            val deleteListener = DeleteItemClickListener(currentItem, viewModel, list, position, onDone, activity, dialog)
            (binding.confirmView as TextView).setOnClickListener(deleteListener)

            dialog.show()
        }

        // Shows a folder-name dialog whose input is watched while typing and whose confirm button
        // passes the binding, the view model and onDone to a FolderActionClickListener.
        @JvmStatic
        fun showInputDialog(context: Context, viewModel: NotesViewModel, onDone: Function1<Any?, Any?>) {
            val systemService = context.getSystemService("layout_inflater")
            val binding = dialogbinding.DialogFolderNameBinding.inflate(systemService as LayoutInflater)

            val dialog = Dialog(context, 2132017443)
            (dialog.window)?.decorView?.setBackgroundColor(0)

            dialog.setContentView(binding.root as ConstraintLayout)

            // The cancel button only dismisses; confirmation is wired to confirmButton.
            val dismissListener = DismissClickListener(dialog, 2)
            (binding.cancelButton as TextView).setOnClickListener(dismissListener)

            // The text watcher gets the whole binding, so it can react to typing across the
            // dialog's views, not only the input field.
            val textWatcher = TextWatcherAdapter(2, binding)
            (binding.nameInput as EditText).addTextChangedListener(textWatcher)

            val confirmListener = FolderActionClickListener(binding, viewModel, onDone, dialog, context, 1)
            (binding.confirmButton as TextView).setOnClickListener(confirmListener)

            dialog.show()
        }

        @JvmStatic
        fun showEmptyDialog(activity: FragmentActivity) {
            // The exit dialog that Back on the dashboard opens: Exit closes the app, Cancel stays.
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit, null, false)
            val dialog = Dialog(activity, R.style.DialogTheme)
            dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
            dialog.setContentView(view)
            // The !! makes a layout without either id fail with NullPointerException as soon as
            // listeners are set, before the dialog is shown.
            view.findViewById<TextView>(R.id.exit_cancel)!!.setOnClickListener { dialog.dismiss() }
            view.findViewById<TextView>(R.id.exit_ok)!!.setOnClickListener {
                // The dialog is dismissed before finishAffinity, so its window does not outlive
                // the activities being finished.
                dialog.dismiss()
                activity.finishAffinity()
            }
            dialog.show()
        }

        @JvmStatic
        fun showRateDialog(activity: FragmentActivity) {
            // The rate-us dialog: each star sets the shared count (ImageModeClickListener: star5 is
            // mode 0, star4 the default), and Submit acts on it (ActionClickListener mode 0).
            val binding = app.views.DialogRateUsBinding.inflate(LayoutInflater.from(activity))
            val dialog = Dialog(activity, R.style.DialogTheme)
            dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
            dialog.setContentView(binding.root)

            // The IntRef starts at 0 and is shared by all five star listeners and the submit
            // listener, so Submit reads whichever value the last star click stored.
            val stars = Ref.IntRef()
            binding.star1.setOnClickListener(ImageModeClickListener(stars, binding, 1))
            binding.star2.setOnClickListener(ImageModeClickListener(stars, binding, 2))
            binding.star3.setOnClickListener(ImageModeClickListener(stars, binding, 3))
            binding.star4.setOnClickListener(ImageModeClickListener(stars, binding, 4))
            binding.star5.setOnClickListener(ImageModeClickListener(stars, binding, 0))
            binding.submitButton.setOnClickListener(ActionClickListener(activity, stars, dialog, 0))
            dialog.show()
        }

        // Shows a prompt dialog with an open button and a confirm button, and throws
        // NullPointerException naming the first missing required view.
        @JvmStatic
        fun showPromptDialog(activity: FragmentActivity) {
            val systemService = activity.getSystemService("layout_inflater")
            val inflater = systemService as LayoutInflater
            val view = LayoutInflater.from(activity).inflate(2131558454, null, false)

            // Four views are looked up; the two later ones are checked for presence only, and id
            // follows each lookup so the error names the missing one.
            var id = 2131362093
            val openButton = ViewBindings.findChildViewById<TextView>(view, id)
            if (openButton != null) {
                id = 2131362327
                val confirmButton = ViewBindings.findChildViewById<TextView>(view, id)
                if (confirmButton != null) {
                    id = 2131362553
                    if ((ViewBindings.findChildViewById<TextView>(view, id)) != null) {
                        id = 2131362555
                        if ((ViewBindings.findChildViewById<TextView>(view, id)) != null) {
                            val layout = view as ConstraintLayout
                            val dialog = Dialog(activity, 2132017443)
                            (dialog.window)?.decorView?.setBackgroundColor(0)

                            dialog.setContentView(layout)
                            // The confirm listener gets both the activity and the dialog, while
                            // the open listener gets only the activity.
                            confirmButton.setOnClickListener(MultiActionClickListener(3, activity, dialog))
                            openButton.setOnClickListener(ContextClickListener(11, activity))
                            dialog.show()
                            return
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        @JvmStatic
        fun addSuppressed(receiver: Throwable, exception: Throwable) {
            // Throwable.addSuppressed throws when a throwable is given itself, so self-suppression
            // is skipped. When the Android SDK level is known and below 19, the call goes
            // through Throwable.addSuppressed found by reflection.
            if (receiver !== exception) {
                val javaVersion: Int? = Build.VERSION.SDK_INT
                if (javaVersion != null && javaVersion < 19) {
                    Throwable::class.java.getMethod("addSuppressed", Throwable::class.java).invoke(receiver, exception)
                } else {
                    receiver.addSuppressed(exception)
                }
            }
        }

        // Closes closeable if it is non-null. Without a pending exception a failure from close
        // propagates; with one, that failure is attached to it as suppressed and swallowed, so the
        // original exception remains the one callers see.
        @JvmStatic
        fun closeAndAddSuppressed(closeable: Closeable?, exception: Throwable?) {
            if (closeable == null) return
            if (exception == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    // Goes through addSuppressed, so a close failure that is the same object as
                    // the pending exception is not added to itself.
                    addSuppressed(exception, closeException)
                }

            }
        }

        // Gets the KeyguardManager by class on API 23 and up and by service name below that,
        // returning null when the service is not a KeyguardManager.
        @JvmStatic
        fun getKeyguardManager(context: Context): KeyguardManager? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return context.getSystemService(KeyguardManager::class.java)
            } else {
                val keyguardService = context.getSystemService("keyguard")
                return if (keyguardService is KeyguardManager) keyguardService else null
            }
        }

        // Returns whether the keyguard reports a secure lock: isDeviceSecure on API 23 and up,
        // isKeyguardSecure below; false when no KeyguardManager is available.
        @JvmStatic
        fun isDeviceLocked(context: Context): Boolean {
            val keyguardManager = getKeyguardManager(context) ?: return false
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                keyguardManager.isDeviceSecure
            } else {
                keyguardManager.isKeyguardSecure
            }
        }

        // Builds okhttp Headers from alternating names and values after trimming each entry and
        // checking its characters. For example, ("Accept ", " text/html") becomes the single
        // header Accept: text/html.
        @JvmStatic
        fun headersOf(vararg namesAndValues: String): Headers {
            if (namesAndValues.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            // Working on a clone leaves the caller's vararg array untouched by the trimming below.
            val nameIterator = namesAndValues.clone() as Array<String?>

            var i = 0
            val length = nameIterator.size

            while (i < length) {
                val name = nameIterator[i]
                if (name == null) {
                    throw IllegalArgumentException("Headers cannot be null")
                }

                // Names and values are both trimmed, so surrounding spaces never reach the
                // character checks.
                nameIterator[i] = name.trim()
                ++i
            }

            // Stepping by 2 pairs each name with the value after it; the even-length check at the
            // top guarantees index + 1 is in range.
            for (index in nameIterator.indices step 2) {
                val name = nameIterator[index]!!
                val value = nameIterator[index + 1]!!
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }

            return Headers.headersOf(*nameIterator.requireNoNulls())
        }

        // Rejects an empty name and any character outside '!' to '~'. For example, "X Y" fails at
        // index 1 with 0x20.
        @JvmStatic
        fun checkHeaderName(name: String) {
            if (name.length <= 0) {
                throw IllegalArgumentException("name is empty")
            }

            for (index in 0 until name.length) {
                val c = name[index]
                if (c > '~' || c <= ' ') {
                    throw IllegalArgumentException(
                        format("Unexpected char %#04x at %d in header name: %s", *arrayOf<Any>(c.code, index, name))
                    )
                }
            }
        }

        // Allows tab and any character from space to '~'; an empty value passes because the loop
        // never runs.
        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            val width = value.length

            for (valueIndex in 0 until width) {
                val c = value[valueIndex]
                if (c != '\t' && (c < ' ' || c > '~')) {
                    throw IllegalArgumentException(
                        format("Unexpected char %#04x at %d in %s value: %s", c.code, valueIndex, name, value)
                    )
                }
            }
        }

        // 2 = visible, 3 = gone, 4 = invisible; a fully transparent visible view counts as invisible
        @JvmStatic
        fun getViewState(view: View): Int {
            val alpha = view.alpha
            var state = 4
            // Tracing the rules: alpha 0 with a visible view skips this block and stays 4; a gone
            // view gives 3 whatever its alpha; and any visibility other than the three known
            // values throws.
            if (alpha != 0.0f || view.visibility != 0) {
                val visibility = view.visibility
                if (visibility != 0) {
                    if (visibility != 4) {
                        if (visibility != 8) {
                            throw IllegalArgumentException("Unknown visibility $visibility")
                        }
                        state = 3
                    }
                } else {
                    state = 2
                }
            }
            return state
        }

        // Builds the message for a bad position index. A negative index is reported before the
        // size is checked, so a negative size throws only when the index is non-negative; for
        // example, index 5 and size 3 give "index (5) must not be greater than size (3)".
        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, description: String): String {
            if (index < 0) {
                return String.format("%s (%s) must not be negative", description, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return String.format("%s (%s) must not be greater than size (%s)", description, index, size)
        }

        // A position index may equal size, since it marks a point between elements, so index 3
        // with size 3 passes while 4 throws.
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
            }
        }

        // Checks that start..end is a valid range within 0..size, where end may equal size but not
        // be below start.
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                // The message blames start first, then end, then the order. For example, start 2,
                // end 1 and size 5 give "end index (1) must not be less than start index (2)".
                val message = if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        String.format("end index (%s) must not be less than start index (%s)", end, start)
                    } else {
                        badPositionIndex(end, size, "end index")
                    }
                } else {
                    badPositionIndex(start, size, "start index")
                }
                throw IndexOutOfBoundsException(message)
            }
        }



        // Shows an AlertDialog whose cancel listener gets the method and the dialog, and whose
        // continue listener gets the password, method, question, dialog and NavController.
        @JvmStatic
        fun showVerificationDialog(context: Context, controller: NavController, method: String, password: String, question: String) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.DialogTheme)
            val view = LayoutInflater.from(context).inflate(2131558478, null)
            builder.setView(view)

            val alertDialog = builder.create()

            alertDialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
            val cancelButton = view.findViewById<TextView>(R.id.cancelbtn)
            val continueButton = view.findViewById<TextView>(R.id.continuebtn)

            cancelButton.setOnClickListener(MultiActionClickListener(6, method, alertDialog))
            continueButton.setOnClickListener(FolderActionClickListener(password, method, question, alertDialog, controller, 3))

            alertDialog.show()
        }

        // Grows a capacity by about half plus one, or to a power of two at least minCapacity when
        // that is not enough, and caps the result at Integer.MAX_VALUE on overflow. A negative
        // minCapacity means the caller's count has already overflowed.
        @JvmStatic
        fun newCapacity(currentCapacity: Int, minCapacity: Int): Int {
            if (minCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            var newCap = currentCapacity + (currentCapacity shr 1) + 1
            if (newCap < minCapacity) {
                // Worked numbers: current 10 gives 16, which covers a minCapacity of 12; for a
                // minCapacity of 40, 16 is too small, so highestOneBit(39) is 32 and the result is
                // 64.
                newCap = Integer.highestOneBit(minCapacity - 1) shl 1
            }
            // Both the 1.5x growth and the power-of-two shift can wrap past Integer.MAX_VALUE to a
            // negative value, and this clamps it.
            if (newCap < 0) {
                newCap = Integer.MAX_VALUE
            }
            return newCap
        }

        // Sizes the builder up front, so appending the known total length needs no regrowth.
        private inline fun buildStringWithCapacity(initialCapacity: Int, builderAction: StringBuilder.() -> Unit): String {
            return StringBuilder(initialCapacity).apply(builderAction).toString()
        }
        // Merges two strings character by character, starting with a; a must be as long as b or
        // one character longer, and anything else throws. For example, "ace" and "bd" give
        // "abcde".
        @JvmStatic
        fun interleave(a: String, b: String): String {
            val remainder = a.length - b.length
            require(remainder in 0..1) {
                "Invalid input received"
            }
            return buildStringWithCapacity(a.length + b.length) {
                for (i in 0 until a.length) {
                    append(a[i])
                    if (b.length > i) {
                        append(b[i])
                    }
                }
            }
        }
        // An element index must be below size, unlike checkPositionIndex. For example, index 3 and
        // size 3 give "index (3) must be less than size (3)"; a negative size is reported only
        // when the index is not negative.
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // Constraints check
            if (index < 0 || index >= size) {
                val message = if (index < 0) {
                    String.format("%s (%s) must not be negative", "index", index)
                } else if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                } else { // index >= size
                    String.format("%s (%s) must be less than size (%s)", "index", index, size)
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        // Same search as findNavControllerOrNull, but a view with no controller on itself or any
        // parent view throws IllegalStateException.
        @JvmStatic
        fun findNavController(view: View): NavController {
            return findNavControllerOrNull(view)
                ?: throw IllegalStateException("View $view does not have a NavController set")
        }

        // Finds the navHostFragment view in the activity and returns the controller found from
        // that view.
        @JvmStatic
        fun findNavControllerFromActivity(activity: FragmentActivity): NavController {
            val view: View
            // On API 28 and up requireViewById throws on its own when the id is absent, and older
            // versions do the same check by hand.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                view = ActivityCompat.requireViewById<View>(activity, R.id.navHostFragment)
            } else {
                view = activity.findViewById<View>(R.id.navHostFragment)
                    ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
            }
            return findNavControllerOrNull(view)
                ?: throw IllegalStateException("Activity $activity does not have a " +
                            "NavController set on ${R.id.navHostFragment}")
        }
        /**
         * Finds the [NavController] associated with the given view if one exists.
         *
         * @param view View to check for a linked NavController
         * @return the NavController linked to the given view or null
         */
        @JvmStatic
        fun findNavControllerOrNull(view: View): NavController? {

            // The sequence starts at view itself and ends at the first view without a parent view. Because it
            // is lazy, the walk stops at the first non-null controller.
            val navControllers = generateSequence(view) { it.parent as? View }.mapNotNull { it.getTag(androidx.navigation.R.id.nav_controller_view_tag) as NavController? }

            // Only the first match is taken, so the controller nearest to the view wins over any
            // set further up.
            val iterator = navControllers.iterator()
            if (iterator.hasNext()) {
                val navController = iterator.next()
                return navController as NavController?
            } else {
                return null
            }
        }


    }
}
