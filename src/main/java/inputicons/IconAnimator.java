/*
 * Animates the given view's alpha and scale so the icon appears or disappears, starting from
 * whatever values the view currently has.
 */
package inputicons;

import android.view.View;

/**
 * A text field's clear-text end icon (Material's ClearTextEndIconDelegate, package-private there, so
 * written here): fades and scales the icon in when shown and out when hidden.
 */
public final class IconAnimator {
    public final View endIconView;

    public IconAnimator(View endIconView) {
        this.endIconView = endIconView;
    }

    public void animateIcon(boolean show) {
        float end = show ? 1.0F : 0.0F;
        // Shown: to alpha 1 and full size over 100 ms; hidden: to alpha 0 and 0.8 scale over 67
        // ms. animate() starts on its own, so no start call is needed.
        endIconView.animate().alpha(end).scaleX(show ? 1.0F : 0.8F).scaleY(show ? 1.0F : 0.8F).setDuration(show ? 100 : 67);
    }
}
