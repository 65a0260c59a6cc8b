/*
 * Sets a star rating when a star is tapped. mode picks the rating, which is stored in the shared
 * int ref, and each of the five star views gets one of two drawables: the first stars up to the
 * rating get 2131231111 and the rest get 2131231112. Mode 0 gives 5, modes 1 to 3 give their own
 * value and any other mode gives 4.
 */
package app.drafts.ui;

import android.view.View;
import android.widget.ImageView;

import app.views.DialogRateUsBinding;

import kotlin.jvm.internal.Ref;

public final class ImageModeClickListener implements View.OnClickListener {
    /**
     * This is not the rating itself: 0 maps to 5, and the default case covers 4 and any other
     * value.
     */
    public final int mode;
    /**
     * Holds a rating from 1 to 5; ActionClickListener's action 0 reads a rating ref of this kind
     * and opens the store page for 4 or more.
     */
    public final Ref.IntRef state;
    public final DialogRateUsBinding views;

    public ImageModeClickListener(Ref.IntRef state, DialogRateUsBinding views, int mode) {
        this.mode = mode;
        this.state = state;
        this.views = views;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Ref.IntRef intState = this.state;
                intState.element = 5;
                ((ImageView) this.views.star1).setImageResource(2131231111);
                ((ImageView) this.views.star2).setImageResource(2131231111);
                ((ImageView) this.views.star3).setImageResource(2131231111);
                ((ImageView) this.views.star4).setImageResource(2131231111);
                ((ImageView) this.views.star5).setImageResource(2131231111);
                return;
            case 1:
                Ref.IntRef intState2 = this.state;
                intState2.element = 1;
                ((ImageView) this.views.star1).setImageResource(2131231111);
                ((ImageView) this.views.star2).setImageResource(2131231112);
                ((ImageView) this.views.star3).setImageResource(2131231112);
                ((ImageView) this.views.star4).setImageResource(2131231112);
                ((ImageView) this.views.star5).setImageResource(2131231112);
                return;
            case 2:
                Ref.IntRef intState3 = this.state;
                intState3.element = 2;
                ((ImageView) this.views.star1).setImageResource(2131231111);
                ((ImageView) this.views.star2).setImageResource(2131231111);
                ((ImageView) this.views.star3).setImageResource(2131231112);
                ((ImageView) this.views.star4).setImageResource(2131231112);
                ((ImageView) this.views.star5).setImageResource(2131231112);
                return;
            case 3:
                // Example: mode 3 sets the rating to 3, stars 1 to 3 get 2131231111 and stars 4
                // and 5 get 2131231112.
                Ref.IntRef intState4 = this.state;
                intState4.element = 3;
                ((ImageView) this.views.star1).setImageResource(2131231111);
                ((ImageView) this.views.star2).setImageResource(2131231111);
                ((ImageView) this.views.star3).setImageResource(2131231111);
                ((ImageView) this.views.star4).setImageResource(2131231112);
                ((ImageView) this.views.star5).setImageResource(2131231112);
                return;
            default:
                // Reached for mode 4 and any other unmatched value, and gives a rating of 4.
                Ref.IntRef intState5 = this.state;
                intState5.element = 4;
                ((ImageView) this.views.star1).setImageResource(2131231111);
                ((ImageView) this.views.star2).setImageResource(2131231111);
                ((ImageView) this.views.star3).setImageResource(2131231111);
                ((ImageView) this.views.star4).setImageResource(2131231111);
                ((ImageView) this.views.star5).setImageResource(2131231112);
                return;
        }
    }
}
