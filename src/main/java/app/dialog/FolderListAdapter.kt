/*
 * Shows a RecyclerView list that mixes folder rows, device-folder rows and spacer rows.
 * getItemViewType sorts each element by its runtime class. onCreateViewHolder inflates the
 * matching layout and holder for that type. onBindViewHolder casts the element again, fills the
 * holder and attaches click listeners. Each listener receives this adapter together with the
 * clicked entry.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.data.FolderEntity
import app.models.FolderItem
import app.notes.NotesViewModel
import com.bumptech.glide.Glide
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R
import java.io.File

class FolderListAdapter(
        requireActivity: FragmentActivity,
        vm: NotesViewModel,
        folders: List<Any?>,
        itemClickListener: Function2<String, Any, Any?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The Context for every inflation and for Glide, so image loads follow this activity's
     * lifecycle.
     */
    val fragment: FragmentActivity = requireActivity
    val viewModel: NotesViewModel = vm
    /**
     * Elements may be FolderEntity, FolderItem, String or anything else. The class alone decides
     * the row type, and position indexes straight into this list.
     */
    @JvmField val items: List<Any?> = folders
    @JvmField val actionListener: Function2<String, Any, Any?> = itemClickListener

    // The name the folder row's delete dialog reads the host under.
    val activity: FragmentActivity get() = fragment

    override fun getItemCount(): Int {
        return items.size
    }

    // 0 = folder, 1 = gallery folder, anything else = spacer
    override fun getItemViewType(position: Int): Int {
        // A null element matches none of the is-checks and falls to else, so it also becomes a
        // spacer. Example: [FolderEntity, FolderItem, "gap"] gives the types 0, 1 and 2.
        return when (items[position]) {
            is FolderEntity -> {
                0
            }
            is FolderItem -> {
                1
            }
            is String -> {
                2
            }
            else -> {
                2

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val myViewHolder: RecyclerView.ViewHolder
        // Each type maps to its own layout and holder class. onBindViewHolder casts by the same
        // numbers, so the two whens must stay in step.
        myViewHolder = when (viewType) {
            0 -> {
                val itemView = LayoutInflater.from(fragment).inflate(
                        R.layout.list_item_ttiv,
                        parent,
                        false
                )
                val itemViewHolder = TitleTwoImageViewHolder(itemView)
                itemViewHolder.title = itemView.findViewById(R.id.titleText)
                itemViewHolder.image = itemView.findViewById(R.id.image)
                itemViewHolder.badge = itemView.findViewById(R.id.badge)
                itemViewHolder
            }
            1 -> {
                val itemView = LayoutInflater.from(fragment).inflate(
                        R.layout.list_item_tiiv,
                        parent,
                        false
                )
                val itemViewHolder = TwoTitleImageViewHolder(itemView)
                itemViewHolder.title = itemView.findViewById(R.id.titleText)
                itemViewHolder.subtitle = itemView.findViewById(R.id.subtitleText)
                itemViewHolder.image = itemView.findViewById(R.id.folderImage)
                itemViewHolder
            }
            2 -> {
                val itemView = LayoutInflater.from(fragment).inflate(
                        R.layout.list_item_space,
                        parent,
                        false
                )
                val itemViewHolder = EmptyViewHolder(itemView)
                val frameLayout: FrameLayout = itemView.findViewById(R.id.container)
                itemViewHolder
            }
            else -> {
                throw IllegalArgumentException("Invailed viewtype provided")
            }
        }
        return myViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the element, so each cast below holds only while
        // items[position] still has the class it had when this holder's type was chosen.
        when (getItemViewType(position)) {
            0 -> {
                val myViewHolder = holder as TitleTwoImageViewHolder
                val currentEntry = items[position]
                val entry = currentEntry as FolderEntity
                val badgeView = holder.badge
                // The same listener class is built twice, with 0 for the badge and 1 for the whole
                // row. That int is the only argument that tells the two clicks apart.
                badgeView.setOnClickListener(RenameDeleteClickListener(this, entry, 0))
                myViewHolder.title.text = entry.name
                val imageView = holder.image
                // The image gets its own listener, which also receives the position. The trailing
                // 4 is a code; the language list passes 5 to the same class.
                imageView.setOnClickListener(DialogClickListener(this, entry, position, 4))
                val itemView = holder.itemView
                itemView.setOnClickListener(RenameDeleteClickListener(this, entry, 1))
            }
            1 -> {
                val myViewHolder = holder as TwoTitleImageViewHolder
                val currentEntry = items[position]
                val entry = currentEntry as FolderItem
                val path = entry.path
                val file = File(path)
                // listFiles is called once per bind, and its array feeds both the count and the
                // image. It is null when the path is not a readable directory, so the subtitle
                // falls back to "0". Example: a folder holding 12 entries shows "12".
                val imageItems = file.listFiles()
                val folderName = file.name
                myViewHolder.title.text = folderName
                myViewHolder.subtitle.text = (imageItems?.size ?: 0).toString()
                val context = fragment
                // The first file of the folder is shown as its thumbnail
                Glide.with(context).load(imageItems?.firstOrNull()?.path).into(myViewHolder.image)
                val itemView = holder.itemView
                // The listener gets the File rather than the FolderItem. The note list passes 1
                // and a NoteEntity to the same class, where this row passes 0.
                itemView.setOnClickListener(MultiActionClickListener(0, this, file))

            }
            2 -> {
                // Spacer rows need no data, so nothing is set on them.
                val myViewHolder = holder as EmptyViewHolder
                val currentEntry = items[position]
                val entry = currentEntry as? String

            }
        }
    }
}
