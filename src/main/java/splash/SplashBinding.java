/*
 * Holds the four splash views as typed final fields and also stores them in the inherited generic
 * slots, so code that only knows ValueHolder can reach them. The root also serves as the
 * ViewBinding root.
 */
package splash;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import common.ValueHolder;

/**
 * Binding of the splash layout (0x7f0d0047): the animation, the Skip button and the title, also kept in
 * the holder's slots that the splash's 8 s task reads.
 */
public final class SplashBinding extends ValueHolder implements ViewBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView animationView;
    public final MaterialTextView skipButton;
    public final TextView titleView;

    public SplashBinding(ConstraintLayout root, LottieAnimationView animationView, MaterialTextView skipButton, TextView titleView) {
        this.root = root;
        this.animationView = animationView;
        this.skipButton = skipButton;
        this.titleView = titleView;
        // Slot order is fixed: first is the root, second the animation, third Skip, fourth the
        // title, and code reading the slots depends on it.
        this.first = root;
        this.second = animationView;
        this.third = skipButton;
        this.fourth = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
