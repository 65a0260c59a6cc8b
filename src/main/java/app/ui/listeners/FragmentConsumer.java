/*
 * A one-argument callback that writes a picked value into DairyPageFragment; the type given at
 * construction picks the field and the argument's expected type. Type 0 and the default store
 * lists (attachments, moods). Types 1 to 3 take numbers for the sticker, background and mood icon,
 * type 4 applies a TextFormat, and type 5 takes a photo path. Several cases also update the page's
 * views so the change shows at once. The resource, text and photo fields set here are the ones the
 * save dialog copies into a DraftItem.
 */
package app.ui.listeners;

import android.net.Uri;
import android.view.View;

import databinding.FragmentTodaysNoteBinding;
import app.model.TextFormat;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.DairyPageFragment;

import java.util.List;

public final class FragmentConsumer implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final DairyPageFragment fragment;

    public FragmentConsumer(DairyPageFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                {
                    List it = (List) obj;
                    this.fragment.attachments = it;
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    int bgRes = ((Number) obj).intValue();
                    // The number becomes stickerRes. The empty placeholder is hidden and the
                    // sticker views are shown, so a chosen sticker replaces the placeholder at
                    // once.
                    this.fragment.stickerRes = bgRes;
                    this.fragment.getBinding().emptyView.setVisibility(View.GONE);
                    this.fragment.getBinding().drawableImage.setVisibility(View.VISIBLE);
                    this.fragment.getBinding().drawableLayout.setVisibility(View.VISIBLE);
                    this.fragment.getBinding().drawableImage.setImageResource(this.fragment.stickerRes);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    int mood = ((Number) obj).intValue();
                    // Only the field changes, and no view is updated in this case.
                    this.fragment.backgroundRes = mood;
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    int color = ((Number) obj).intValue();
                    // Values below 1 are ignored, which keeps the previous moodIconRes and
                    // preview.
                    if (color >= 1) {
                        this.fragment.moodIconRes = color;
                        // The icon shown is the one just stored, so the preview always matches
                        // moodIconRes.
                        this.fragment.getBinding().previewImage.setImageResource(color);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    TextFormat it = (TextFormat) obj;
                    DairyPageFragment dairyPageFragment = this.fragment;
                    int i = it.gravity;
                    // With gravity 0 the field keeps its previous value and contentText's gravity
                    // is set directly. Any other gravity is only stored and is not applied to the
                    // view here. Font and size are stored in both cases.
                    if (i != 0) {
                        dairyPageFragment.textGravity = i;
                    } else {
                        dairyPageFragment.getBinding().contentText.setGravity(8388611);
                    }
                    dairyPageFragment.fontRes = it.fontRes;
                    dairyPageFragment.textSize = it.textSize;
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    String task = (String) obj;
                    // An empty path leaves photoPath and every photo view unchanged.
                    if (!task.equals("")) {
                        DairyPageFragment dairyPageFragment = this.fragment;
                        dairyPageFragment.getBinding().photoLayout.setVisibility(View.VISIBLE);
                        dairyPageFragment.getBinding().photoLayout.setBackgroundResource(2131230899);
                        dairyPageFragment.getBinding().photoControls.setVisibility(View.VISIBLE);
                        dairyPageFragment.getBinding().photoTools.setVisibility(View.VISIBLE);
                        dairyPageFragment.getBinding().photoImage.setVisibility(View.VISIBLE);
                        // photoPath is stored before it is parsed, and the image loads from the
                        // parsed value, so the string is treated as a URI.
                        dairyPageFragment.photoPath = task;
                        FragmentTodaysNoteBinding binding = dairyPageFragment.getBinding();
                        Uri uri = Uri.parse(dairyPageFragment.photoPath);
                        binding.photoImage.setImageURI(uri);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Every type other than 0 to 5 lands here and expects a List.
            default:
                {
                    List it = (List) obj;
                    this.fragment.moods = it;
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
