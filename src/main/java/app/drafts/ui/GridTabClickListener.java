/*
 * Handles the two tabs of the image picker. Mode 0 selects the first tab and shows a fixed list of
 * twelve drawable items in four columns; any other mode selects the second tab and shows images
 * from ImageLists.loadImages in three columns. Each click builds a new ImageAdapter whose
 * ColorSelectCallback writes the picked index into gridState, shows columnState's image in the
 * header preview and enables the apply button.
 */
package app.drafts.ui;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import app.binding.StickerPreviewBinding;
import app.binding.PickerViewBinding;
import app.dialog.ImageAdapter;
import app.model.ImageItem;
import app.util.ImageLists;

import kotlin.jvm.internal.Ref;

public final class GridTabClickListener implements View.OnClickListener {

    public final int mode;
    public final PickerViewBinding binding;
    public final FragmentActivity fragment;
    public final Ref.IntRef gridState;
    public final StickerPreviewBinding headerBinding;
    public final Ref.IntRef columnState;

    /**
     * gridState receives picked indexes, while columnState's element is read as an image resource
     * for the preview, so it must hold a valid resource id whenever an item is picked.
     */
    public GridTabClickListener(PickerViewBinding binding, FragmentActivity fragment,
                                Ref.IntRef gridState, StickerPreviewBinding headerBinding,
                                Ref.IntRef columnState, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.fragment = fragment;
        this.gridState = gridState;
        this.headerBinding = headerBinding;
        this.columnState = columnState;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Show the first tab's indicator, hide the second's
                binding.firstIndicator.setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, keeps the indicator's space in the layout.
                binding.secondIndicator.setVisibility(View.INVISIBLE);
                // Highlight first tab, dim second
                binding.firstTab.setTextColor(Color.parseColor("#DC248F"));
                binding.secondTab.setTextColor(Color.parseColor("#727377"));
                // Switch to 4-column grid layout
                binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment, 4));
                // Build the fixed image list
                ArrayList<ImageItem> imageList = new ArrayList<>();
                // Twelve fixed items, which fill three rows of the four-column grid.
                imageList.add(new ImageItem(2131230921));
                imageList.add(new ImageItem(2131230925));
                imageList.add(new ImageItem(2131230926));
                imageList.add(new ImageItem(2131230927));
                imageList.add(new ImageItem(2131230928));
                imageList.add(new ImageItem(2131230929));
                imageList.add(new ImageItem(2131230930));
                imageList.add(new ImageItem(2131230931));
                imageList.add(new ImageItem(2131230932));
                imageList.add(new ImageItem(2131230922));
                imageList.add(new ImageItem(2131230923));
                imageList.add(new ImageItem(2131230924));
                // The argument order picks the ColorSelectCallback constructor: binding second
                // selects mode 0, binding last selects mode 1.
                ColorSelectCallback callback =
                        new ColorSelectCallback(gridState, binding, headerBinding, columnState);
                binding.recyclerView.setAdapter(
                        new ImageAdapter(fragment, imageList, callback));
                break;
            }
            default: {
                // Second tab - 3-column grid of loaded images
                binding.firstIndicator.setVisibility(View.INVISIBLE);
                binding.secondIndicator.setVisibility(View.VISIBLE);
                // Same two colors as mode 0, swapped so the second tab is the highlighted one.
                binding.secondTab.setTextColor(Color.parseColor("#DC248F"));
                binding.firstTab.setTextColor(Color.parseColor("#727377"));
                binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment, 3));
                // Called on every tap of this tab; this code keeps no copy between clicks.
                ArrayList imageList = ImageLists.loadImages(fragment);
                ColorSelectCallback callback =
                        new ColorSelectCallback(gridState, headerBinding, columnState, binding);
                binding.recyclerView.setAdapter(new ImageAdapter(fragment, imageList, callback));
                break;
            }
        }
    }
}
