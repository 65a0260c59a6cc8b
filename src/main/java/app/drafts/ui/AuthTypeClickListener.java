/*
 * Marks one of three authentication choices as selected when tapped. Type 0 stores "6Digit" in the
 * shared typeState ref, 1 stores "password" and any other value stores "Fingerprint". The chosen
 * option's radio image is checked and the other two are unchecked, and the confirm label gets the
 * same background and text colour whatever was chosen. The option views are read from refs at
 * click time, so by then they must already hold an ImageView or TextView.
 */
package app.drafts.ui;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

public final class AuthTypeClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Shared with the code that built the listener, which can read the chosen key from element
     * after a click.
     */
    public final Ref.ObjectRef typeState;
    public final Ref.ObjectRef digitOption;
    public final Ref.ObjectRef passwordOption;
    public final Ref.ObjectRef fingerprintOption;
    public final Ref.ObjectRef confirmView;

    /**
     * One instance per option can share the same refs, so tapping any option overwrites the
     * previous choice and clears the other radios.
     */
    public AuthTypeClickListener(Ref.ObjectRef typeState, Ref.ObjectRef digitOption, Ref.ObjectRef passwordOption, Ref.ObjectRef fingerprintOption, Ref.ObjectRef confirmView, int type) {
        this.type = type;
        this.typeState = typeState;
        this.digitOption = digitOption;
        this.passwordOption = passwordOption;
        this.fingerprintOption = fingerprintOption;
        this.confirmView = confirmView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Example: with type 0, typeState becomes "6Digit", digitOption shows radio_checked
            // and the other two show radio_unchecked.
            case 0:
                this.typeState.element = "6Digit";
                ((ImageView) this.digitOption.element).setImageResource(R.drawable.radio_checked);
                ((ImageView) this.passwordOption.element).setImageResource(R.drawable.radio_unchecked);
                ((ImageView) this.fingerprintOption.element).setImageResource(R.drawable.radio_unchecked);
                ((TextView) this.confirmView.element).setBackgroundResource(R.drawable.auth_confirm_bg);
                ((TextView) this.confirmView.element).setTextColor(Color.parseColor("#B7005E"));
                return;
            case 1:
                this.typeState.element = "password";
                ((ImageView) this.digitOption.element).setImageResource(R.drawable.radio_unchecked);
                ((ImageView) this.passwordOption.element).setImageResource(R.drawable.radio_checked);
                ((ImageView) this.fingerprintOption.element).setImageResource(R.drawable.radio_unchecked);
                ((TextView) this.confirmView.element).setBackgroundResource(R.drawable.auth_confirm_bg);
                ((TextView) this.confirmView.element).setTextColor(Color.parseColor("#B7005E"));
                return;
            default:
                this.typeState.element = "Fingerprint";
                ((ImageView) this.digitOption.element).setImageResource(R.drawable.radio_unchecked);
                ((ImageView) this.passwordOption.element).setImageResource(R.drawable.radio_unchecked);
                ((ImageView) this.fingerprintOption.element).setImageResource(R.drawable.radio_checked);
                ((TextView) this.confirmView.element).setBackgroundResource(R.drawable.auth_confirm_bg);
                ((TextView) this.confirmView.element).setTextColor(Color.parseColor("#B7005E"));
                return;
        }
    }
}
