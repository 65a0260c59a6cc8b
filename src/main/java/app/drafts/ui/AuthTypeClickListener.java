package app.drafts.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * This selects one of three authentication types. Any type other than 0 or 1 selects
 * "Fingerprint". The strings are stored as written, case included, so any comparison must match
 * "6Digit", "password" and "Fingerprint" exactly.
 */
public final class AuthTypeClickListener implements View.OnClickListener {
    public final int type;
    public final x4.p_2 typeState;
    public final x4.p_2 digitOption;
    public final x4.p_2 passwordOption;
    public final x4.p_2 fingerprintOption;
    public final x4.p_2 confirmView;

    public AuthTypeClickListener(x4.p_2 typeState, x4.p_2 digitOption, x4.p_2 passwordOption, x4.p_2 fingerprintOption, x4.p_2 confirmView, int type) {
        this.type = type;
        this.typeState = typeState;
        this.digitOption = digitOption;
        this.passwordOption = passwordOption;
        this.fingerprintOption = fingerprintOption;
        this.confirmView = confirmView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Exactly one option gets 2131231102 and the other two get 2131231137. The confirm view
        // gets the same background and colour in every branch.
        switch (this.type) {
            case 0:
                this.typeState.a = "6Digit";
                ((ImageView) this.digitOption.a).setImageResource(2131231102);
                ((ImageView) this.passwordOption.a).setImageResource(2131231137);
                ((ImageView) this.fingerprintOption.a).setImageResource(2131231137);
                ((TextView) this.confirmView.a).setBackgroundResource(2131231141);
                ((TextView) this.confirmView.a).setTextColor(Color.parseColor("#B7005E"));
                return;
            case 1:
                this.typeState.a = "password";
                ((ImageView) this.digitOption.a).setImageResource(2131231137);
                ((ImageView) this.passwordOption.a).setImageResource(2131231102);
                ((ImageView) this.fingerprintOption.a).setImageResource(2131231137);
                ((TextView) this.confirmView.a).setBackgroundResource(2131231141);
                ((TextView) this.confirmView.a).setTextColor(Color.parseColor("#B7005E"));
                return;
            default:
                this.typeState.a = "Fingerprint";
                ((ImageView) this.digitOption.a).setImageResource(2131231137);
                ((ImageView) this.passwordOption.a).setImageResource(2131231137);
                ((ImageView) this.fingerprintOption.a).setImageResource(2131231102);
                ((TextView) this.confirmView.a).setBackgroundResource(2131231141);
                ((TextView) this.confirmView.a).setTextColor(Color.parseColor("#B7005E"));
                return;
        }
    }
}
