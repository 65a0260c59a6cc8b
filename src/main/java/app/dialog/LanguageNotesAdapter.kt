/*
 * Backs two different lists with one adapter: a language picker and a plain list of notes. The
 * constructor used picks the list, and mode remembers it. getItemViewType branches first on mode
 * and then on each element's class, onCreateViewHolder inflates a holder for that pair, and
 * onBindViewHolder repeats both checks before casting. Language rows read the saved language from
 * shared preferences on every bind to decide their highlight. Clicks on either kind of row go to
 * listener objects that receive this adapter.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import models.LanguageItem
import prefs.PreferenceStore
import app.data.NoteEntity
import app.ui.listeners.RenameAndLanguageAction
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.ApplicationClass

class LanguageNotesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0 = language list, 1 = notes list
    val mode: Int
    val fragment: FragmentActivity
    /**
     * Nullable because the language constructor accepts a null ArrayList. Every read uses !!, so
     * the list must be set before RecyclerView asks for the count or for a row.
     */
    val items: List<Any?>?
    @JvmField val listener: Function<*>

    constructor(
            fragment: FragmentActivity,
            list: List<Any?>,
            listener: Function1<Any?, Any?>
    ) : super() {
        // The notes-list constructor takes a non-null list and a one-argument function.
        mode = 1
        this.fragment = fragment
        this.items = list
        this.listener = listener
    }

    constructor(
            fragment: FragmentActivity,
            items: ArrayList<Any?>?,
            listener: RenameAndLanguageAction
    ) : super() {
        mode = 0
        this.fragment = fragment
        this.items = items
        // Storing a RenameAndLanguageAction in a Function<*> field compiles only because that type
        // is itself a Kotlin function type. The field is that wide so it can hold either
        // constructor's listener.
        this.listener = listener
    }

    override fun getItemCount(): Int {

        return items!!.size

    }

    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            // In language mode, anything that is not a LanguageItem, null included, becomes a
            // spacer of type 1.
            0 -> when (items!![position]) {
                is LanguageItem -> {
                    0
                }
                is String -> {
                    1
                }
                else -> {
                    1
                }
            }
            else -> when (items!![position]) {
                is NoteEntity -> {
                    0
                }
                is String -> {
                    1
                }
                else -> {
                    2
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val myViewHolder: RecyclerView.ViewHolder
        // Both mode and viewType pick the layout, because the same number means different rows in
        // the two modes. Type 0 is a language row in mode 0 but a note row in mode 1.
        if (mode == 0) {
            myViewHolder = if (viewType == 0) {
                val itemView = LayoutInflater.from(fragment).inflate(
                        R.layout.item_language,
                        parent,
                        false
                )
                val itemViewHolder = ConstraintImageViewHolder(itemView)
                itemViewHolder.title = itemView.findViewById(R.id.title1)
                itemViewHolder.image = itemView.findViewById(R.id.flagsImageView)
                itemViewHolder.container = itemView.findViewById(R.id.languageLayout)
                itemViewHolder
            } else {
                val itemView = LayoutInflater.from(fragment).inflate(
                        R.layout.list_item_space,
                        parent,
                        false
                )
                val itemViewHolder = PlainViewHolder(itemView)
                val frameLayout = itemView.findViewById<FrameLayout>(R.id.container)
                itemViewHolder
            }
        } else {
            myViewHolder = when (viewType) {
                0 -> {
                    val itemView = LayoutInflater.from(fragment).inflate(
                            R.layout.list_item_note_row,
                            parent,
                            false
                    )
                    // Only nameText, dateText, sizeText and typeText are stored on the holder.
                    // Those are the fields the notes branch of onBindViewHolder writes.
                    val itemViewHolder = DetailViewHolder(itemView)
                    val rootLayout = itemView.findViewById<ConstraintLayout>(R.id.rootLayout)
                    itemViewHolder.nameText = itemView.findViewById(R.id.nameText)
                    itemViewHolder.dateText = itemView.findViewById(R.id.dateText)
                    val timeText = itemView.findViewById<TextView>(R.id.timeText)
                    itemViewHolder.sizeText = itemView.findViewById(R.id.sizeText)
                    itemViewHolder.typeText = itemView.findViewById(R.id.typeText)
                    itemViewHolder
                }
                1 -> {
                    val itemView = LayoutInflater.from(fragment).inflate(
                            R.layout.list_item_space,
                            parent,
                            false
                    )
                    val itemViewHolder = SpacerViewHolder(itemView)
                    val frameLayout: FrameLayout = itemView.findViewById(R.id.container)
                    itemViewHolder
                }
                else -> {
                    // Any type other than 0 or 1 in notes mode ends here with an
                    // IllegalArgumentException, so a notes list may hold only NoteEntity and
                    // String elements.
                    throw IllegalArgumentException("Invailed viewtype provided")
                }
            }
        }
        return myViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding switches on mode before the view type, in the same order used when the holder
        // was created, so each cast finds the holder class built for this row.
        when (mode) {
            0 -> {
                if (getItemViewType(position) == 0) {
                    val myViewHolder = holder as ConstraintImageViewHolder
                    val currentEntry = items!![position]
                    val entry = currentEntry as LanguageItem

                    // The shared preferences are opened on first use
                    if (PreferenceStore.preferences == null) {
                        // The two null checks make the getSharedPreferences call run only while
                        // nothing is stored. Every later bind, and any other code reading
                        // PreferenceStore.preferences, reuses the same instance.
                        val context = ApplicationClass.getContext()
                        if (PreferenceStore.preferences == null) {
                            PreferenceStore.preferences = context.getSharedPreferences("DailyDairy", Context.MODE_PRIVATE)
                        }
                    }
                    val myPref = PreferenceStore.preferences
                    // The code is read on each bind, not cached in the adapter, so a row rebound
                    // after the saved code changes shows the new highlight. If nothing was saved,
                    // "en" is used, and the row whose code is "en" is highlighted.
                    val currentLang = myPref.getString("PHOTO_LANG_SELECTED", "en")!!

                    // Both branches set a background because holders are recycled. Without the
                    // else, a row rebound from a highlighted language would keep the highlight.
                    // Example: a saved "fr" highlights only the row whose code is "fr".
                    if (currentLang == entry.code) {
                        myViewHolder.container.setBackgroundResource(R.drawable.bg_language_highlighted)
                    } else {
                        myViewHolder.container.setBackgroundResource(R.drawable.bg_language_normal)
                    }

                    myViewHolder.title.text = entry.label
                    myViewHolder.image.setImageResource(entry.flagRes)

                    // The listener gets the row's position and the code 5; the folder list passes
                    // 4 to the same class.
                    myViewHolder.container.setOnClickListener(DialogClickListener(this, entry, position, 5))
                } else {
                    // Spacer rows in language mode carry no data to show.
                    val myViewHolder = holder as PlainViewHolder
                }
            }
            else -> {
                if (getItemViewType(position) == 0) {
                    val myViewHolder = holder as DetailViewHolder
                    val currentEntry = items!![position]
                    val entry = currentEntry as NoteEntity
                    myViewHolder.sizeText.text = entry.noteName
                    myViewHolder.typeText.text = entry.text
                    myViewHolder.nameText.text = StringBuilder(entry.day)
                    myViewHolder.dateText.text = StringBuilder(entry.date)
                    // This listener class is also used for the folder list's device-folder rows,
                    // which pass 0 and a File. Here the leading 1 goes with a NoteEntity.
                    holder.itemView.setOnClickListener(MultiActionClickListener(1, this, entry))
                } else if (getItemViewType(position) == 1) {
                    // Spacer rows in notes mode carry no data to show.
                    val myViewHolder = holder as SpacerViewHolder
                    val currentEntry = items!![position]
                    val entry = currentEntry as String
                }
            }
        }
    }
}
