/*
 * Each bind first resets the cell to image mode. It then picks a branch by the item's runtime
 * class and installs that branch's click listener. Selection lives in selectedPosition: the file
 * and folder branches set it and call notifyDataSetChanged, so every visible cell rebinds and only
 * the new position is highlighted. Drawable and font entries pass their taps to ItemClickListener
 * or DialogClickListener.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

import java.util.List;

import app.data.FolderEntity;
import app.items.OptionItem;
import app.model.ChoiceItem;
import app.model.ImageItem;
import app.model.TextItem;
import app.model.ValueItem;
import app.models.FileItem;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Grid of the note page's pickers and of the move-to-folder dialog. The selected cell is marked. A
 * tap reports (id, "") for drawable and font cells, (position, path) for gallery files, and the
 * folder name to callback for folder rows.
 */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.CellHolder> {
    public Context context;
    public List items;
    /**
     * Kept as Object; select casts it to Function2, so when the list has file cells it must be a
     * Function2 taking the position and the path.
     */
    public Object listener;
    /**
     * Gets the folder name when a folder row is tapped. It is invoked without a null check, so it
     * must be set whenever items holds FolderEntity rows.
     */
    public Function1 callback;
    /**
     * -1 means no cell is highlighted, since no position equals it.
     */
    public int selectedPosition = -1;

    /**
     * Leaves every field null; getItemCount reports 0 until items is set.
     */
    public ImageAdapter() {
    }

    public ImageAdapter(Context context, List items, Function2 listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public static final class CellHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView text;

        public CellHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.page_item_image);
            this.text = itemView.findViewById(R.id.page_item_text);
        }
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CellHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page_image, parent, false));
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        Object item = this.items.get(position);
        // Set on every bind, not only for the selected cell, because recycled holders keep the
        // color of their last position.
        holder.itemView.setBackgroundColor(position == this.selectedPosition ? Color.parseColor("#F8BBD0") : Color.TRANSPARENT);
        // Image mode is restored first, since a recycled holder may still be in text mode from a
        // text, font or folder row.
        holder.image.setVisibility(View.VISIBLE);
        holder.text.setVisibility(View.GONE);
        if (item instanceof ImageItem) {
            int id = ((ImageItem) item).imageId;
            holder.image.setImageResource(id);
            holder.itemView.setOnClickListener(new ItemClickListener(this, position, id));
        } else if (item instanceof OptionItem) {
            holder.image.setImageResource(((OptionItem) item).value);
            // The last argument tells DialogClickListener which kind of entry was tapped: 0
            // OptionItem, 1 ChoiceItem, 2 ValueItem, 3 TextItem.
            holder.itemView.setOnClickListener(new DialogClickListener(this, position, item, 0));
        } else if (item instanceof ChoiceItem) {
            holder.image.setImageResource(((ChoiceItem) item).value);
            holder.itemView.setOnClickListener(new DialogClickListener(this, position, item, 1));
        } else if (item instanceof ValueItem) {
            showText(holder, "Aa");
            // Font cells show the sample "Aa" in the font itself, loaded from the ValueItem's
            // resource id.
            holder.text.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), ((ValueItem) item).value));
            holder.itemView.setOnClickListener(new DialogClickListener(this, position, item, 2));
        } else if (item instanceof TextItem) {
            showText(holder, ((TextItem) item).text);
            holder.itemView.setOnClickListener(new DialogClickListener(this, position, item, 3));
        } else if (item instanceof FileItem) {
            String path = ((FileItem) item).path;
            holder.image.setImageURI(Uri.parse(path));
            // The lambda captures this bind's position and path, and select passes them on
            // unchanged.
            holder.itemView.setOnClickListener(view -> select(position, path));
        } else if (item instanceof FolderEntity) {
            String name = ((FolderEntity) item).name;
            showText(holder, name);
            holder.itemView.setOnClickListener(view -> {
                this.selectedPosition = position;
                notifyDataSetChanged();
                this.callback.invoke(name);
            });
        }
    }

    /**
     * Switches the cell to text mode, the reverse of the default set in onBindViewHolder.
     */
    private static void showText(CellHolder holder, String text) {
        holder.image.setVisibility(View.GONE);
        holder.text.setVisibility(View.VISIBLE);
        holder.text.setText(text);
    }

    private void select(int position, String path) {
        this.selectedPosition = position;
        notifyDataSetChanged();
        ((Function2) this.listener).invoke(position, path);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }
}
