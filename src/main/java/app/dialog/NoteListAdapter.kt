/*
 * Lists notes, drafts and folders in one shared row layout, with String elements as spacers.
 * getItemViewType puts all three data classes under type 0, so onBindViewHolder checks each
 * element's class again. One holder may show a note, then a draft, then a folder as it is
 * recycled, so each branch resets the texts, visibility and listeners that the others change.
 * Header, row, footer and menu clicks go to listener objects that receive this adapter, the entry
 * and its position. Every bind also replaces selectedNote and selectedDraft, so the adapter keeps
 * state from the most recent bind.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import models.DraftItem
import app.data.FolderEntity
import app.data.NoteEntity
import app.notes.NotesViewModel
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R

class NoteListAdapter(
        requireActivity: FragmentActivity,
        notes: List<Any?>,
        viewModel: NotesViewModel,
        callback: Function4<String, Any?, Any?, Int, Unit>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used only as the Context for inflating rows.
     */
    val fragment: FragmentActivity = requireActivity
    @JvmField val actionHandler: Function4<String, Any?, Any?, Int, Unit> = callback
    /**
     * Kept as the caller's list. The row count and each row's class are read from it at the moment
     * RecyclerView asks.
     */
    val items: List<Any?> = notes

    /**
     * Both lateinit fields are assigned at the top of every onBindViewHolder call, so reading
     * either one before the first bind throws UninitializedPropertyAccessException. After that,
     * each holds either blank values or a rebuilt copy of the note or draft bound last. That is
     * the last row RecyclerView bound, not necessarily one the user touched.
     */
    lateinit var selectedNote: NoteEntity
    lateinit var selectedDraft: DraftItem


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // NoteEntity, DraftItem and FolderEntity share type 0, and so share one pool of recycled
        // holders. String gives 1. Any other class, null included, gives 2, for which
        // onCreateViewHolder throws, so items may hold only those four kinds.
        return when (items[position]) {
            is NoteEntity -> {
                0
            }
            is DraftItem -> {
                0
            }
            is FolderEntity -> {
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val myViewHolder: RecyclerView.ViewHolder
        // Type 0 stores every view that the three data branches touch, including header, footer,
        // menuIcon and actionBar. Each branch can then hide or show them without further lookups.
        when (viewType) {
            0 -> {
                val itemView =
                        LayoutInflater.from(fragment).inflate(R.layout.list_item_notes, parent, false)
                val itemViewHolder = DetailViewHolder(itemView)
                itemViewHolder.header = itemView.findViewById(R.id.header)
                itemViewHolder.footer = itemView.findViewById(R.id.footer)
                itemViewHolder.nameText = itemView.findViewById(R.id.nameText)
                itemViewHolder.dateText = itemView.findViewById(R.id.dateText)
                itemViewHolder.timeText = itemView.findViewById(R.id.timeText)
                itemViewHolder.sizeText = itemView.findViewById(R.id.sizeText)
                itemViewHolder.typeText = itemView.findViewById(R.id.typeText)
                itemViewHolder.menuIcon = itemView.findViewById(R.id.menuIcon)
                itemViewHolder.actionBar = itemView.findViewById(R.id.actionBar)
                myViewHolder = itemViewHolder
            }
            1 -> {
                val itemView = LayoutInflater.from(fragment).inflate(
                        R.layout.list_item_space,
                        parent,
                        false
                )
                val itemViewHolder = BareViewHolder(itemView)
                val frameLayout: FrameLayout = itemView.findViewById(R.id.container)
                myViewHolder = itemViewHolder
            }
            else -> {
                throw IllegalArgumentException("Invailed viewtype provided")
            }
        }
        return myViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both fields are reset before the element is examined. After a spacer or folder bind they
        // hold zeros and empty strings instead of the previous row's data. Example: binding a note
        // and then a spacer leaves selectedNote blank.
        selectedDraft = DraftItem(
                0,
                "",
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0, "", "", "",
                "",
                "",
                "",
                ""
        )
        selectedNote = NoteEntity(
                0,
                "",
                "",
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0, "", "", "",
                "",
                "",
                "",
                ""
        )

        // Read once here and shared by every branch below.
        val currentItem = items[position]


        // Type 0 still needs the class checks below, because three classes share it.
        when (getItemViewType(position)) {
            0 -> {

                val myViewHolder = holder as DetailViewHolder
                // Drafts and folders fail this check and fall into the else-if chain.
                val isNote = currentItem is NoteEntity


                val menuIcon = myViewHolder.menuIcon
                val header = myViewHolder.header

                val dateText = myViewHolder.dateText
                val nameText = myViewHolder.nameText
                val typeText = myViewHolder.typeText
                val sizeText = myViewHolder.sizeText


                if (isNote) {
                    val entry = currentItem as NoteEntity
                    // A new NoteEntity is built from the bound entry's fields, so selectedNote is
                    // a separate object from items[position].
                    selectedNote =
                            NoteEntity(
                                    entry.id,
                                    entry.folderName,
                                    entry.noteName,
                                    entry.background,
                                    entry.mood,
                                    entry.stiker,
                                    entry.font,
                                    entry.textSize,
                                    entry.fontposition,
                                    entry.x,
                                    entry.y,
                                    entry.imagewidth,
                                    entry.imageheight,
                                    entry.imagex,
                                    entry.gliterx,
                                    entry.glitery,
                                    entry.image,
                                    entry.gliterimage,
                                    entry.date,
                                    entry.day,
                                    entry.time,
                                    entry.content, entry.completedate
                            )
                    // noteName ends up in sizeText and day in nameText. The draft and folder
                    // branches write the same views, so a recycled holder never keeps another
                    // row's text.
                    val notename = entry.noteName
                    val text = entry.text
                    val textTitle = entry.day
                    val date = entry.date
                    val time = entry.time

                    // A holder that showed a draft, a folder or a moved note had these hidden.
                    menuIcon.visibility = View.VISIBLE
                    myViewHolder.footer.visibility = View.VISIBLE
                    myViewHolder.actionBar.visibility = View.VISIBLE
                    sizeText.text = notename
                    typeText.text = text
                    nameText.text = StringBuilder(textTitle)

                    dateText.text = StringBuilder(date)
                    holder.timeText.text = StringBuilder(time)

                    // The header and the whole row get the same listener class, and the trailing 0
                    // or 1 is the only difference between them. The folder list treats its badge
                    // and row the same way.
                    header.setOnClickListener(
                            DeleteMoveClickListener(
                                    this,
                                    entry,
                                    position,
                                    0
                            )
                    )


                    // The menu icon has no action of its own: it runs the long-click listener set
                    // just below, so tapping it and long-pressing the row run the same code.
                    menuIcon.setOnClickListener {
                        holder.itemView.performLongClick()
                    }
                    // The long press shows the row's Delete/Move bar again after Move to folder hid it.
                    holder.itemView.setOnLongClickListener {
                        myViewHolder.actionBar.visibility = View.VISIBLE
                        // Returning true consumes the long press, so no ordinary click fires after
                        // it.
                        true
                    }

                    val footera = holder.footer

                    // Unlike the other listeners, MoveClickListener also receives the holder, so
                    // it has this row's views as well as the entry.
                    footera.setOnClickListener(
                            MoveClickListener(
                                    holder,
                                    this,
                                    entry,
                                    position
                            )
                    )

                    val itemView = holder.itemView
                    itemView.setOnClickListener(
                            DeleteMoveClickListener(
                                    this,
                                    entry,
                                    position,
                                    1
                            )
                    )


                } else if (currentItem is DraftItem) {
                    val entry = currentItem as DraftItem
                    // Built the same way as selectedNote: a new DraftItem made from the bound
                    // draft's fields.
                    selectedDraft =
                            DraftItem(
                                    entry.id,
                                    entry.noteName,
                                    entry.background,
                                    entry.mood,
                                    entry.stiker,
                                    entry.font,
                                    entry.textSize,
                                    entry.fontposition,
                                    entry.x,
                                    entry.y,
                                    entry.imagewidth,
                                    entry.imageheight,
                                    entry.gliterx,
                                    entry.glitery,
                                    entry.image,
                                    entry.gliterimage,
                                    entry.date,
                                    entry.day,
                                    entry.time,
                                    entry.text,
                                    entry.completedate,
                            )
                    val notename = entry.noteName
                    val text = entry.text
                    val date = entry.date
                    // In the draft branch this value holds the day, and it is written into
                    // nameText.
                    val time = entry.day

                    // Drafts hide the menu icon but keep actionBar shown, so the draft's actions
                    // stay reachable without a long press.
                    menuIcon.visibility = View.GONE
                    // Drafts go to no folder, so Move to folder is hidden with it.
                    myViewHolder.footer.visibility = View.GONE
                    myViewHolder.actionBar.visibility = View.VISIBLE
                    sizeText.text = notename
                    typeText.text = text
                    nameText.text = StringBuilder(time)
                    dateText.text = StringBuilder(date)
                    // A draft shows no time, also where the holder showed a note's before.
                    holder.timeText.text = ""
                    // Drafts use a separate listener class, with the same 0 for the header and 1
                    // for the row as the note branch.
                    header.setOnClickListener(
                            ItemActionClickListener(
                                    this,
                                    entry,
                                    position,
                                    0
                            )
                    )

                    val itemView = holder.itemView
                    itemView.setOnClickListener(
                            ItemActionClickListener(
                                    this,
                                    entry,
                                    position,
                                    1
                            )
                    )

                } else if (currentItem is FolderEntity) {
                    // A folder row shows its name alone, with none of a note's texts or actions.
                    sizeText.text = currentItem.name
                    // These are blanked explicitly because the holder may have shown a note or a
                    // draft before.
                    typeText.text = ""
                    nameText.text = ""
                    dateText.text = ""
                    holder.timeText.text = ""
                    menuIcon.visibility = View.GONE
                    // Hiding actionBar here is undone by the note and draft branches, which both
                    // set it visible again.
                    myViewHolder.actionBar.visibility = View.GONE
                    // Both listeners are cleared, so a folder row reused from a note does nothing
                    // on tap or long press.
                    holder.itemView.setOnClickListener(null)
                    holder.itemView.setOnLongClickListener(null)
                }


            }
            1 -> {
                // Spacers carry no data, and the String itself is not shown.
                val myViewHolder = holder as BareViewHolder
                val entry = currentItem as String
            }
        }

    }

}
