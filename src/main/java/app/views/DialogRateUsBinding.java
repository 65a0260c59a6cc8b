/*
 * Inflates the rate-us dialog layout and holds its root, the five star images and the Submit text,
 * each looked up once in the constructor; callers read these fields after inflate.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

/** Binding of the rate-us dialog (dialog_rate_us): the five stars and Submit. */
public final class DialogRateUsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final TextView submitButton;

    private DialogRateUsBinding(LinearLayout root) {
        this.root = root;
        // Uses plain findViewById, unlike LockBinding.find, so a missing id leaves the field null
        // instead of throwing.
        this.star1 = root.findViewById(R.id.star1);
        this.star2 = root.findViewById(R.id.star2);
        this.star3 = root.findViewById(R.id.star3);
        this.star4 = root.findViewById(R.id.star4);
        this.star5 = root.findViewById(R.id.star5);
        this.submitButton = root.findViewById(R.id.rate_submit);
    }

    public static DialogRateUsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root has no parent yet; a root that is
        // not a LinearLayout fails the cast below.
        View view = inflater.inflate(R.layout.dialog_rate_us, null, false);
        return new DialogRateUsBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
