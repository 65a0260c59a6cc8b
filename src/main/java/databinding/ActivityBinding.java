/*
 * Inflates the main activity layout and checks that the navigation host container is present. If
 * it is missing, inflation fails at once with that id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

/** Binding of activity_main: the root and the NavHostFragment container. */
public final class ActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FragmentContainerView navHostFragment;

    private ActivityBinding(ConstraintLayout root, FragmentContainerView navHostFragment) {
        this.root = root;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is not attached to anything and takes no layout params
        // from a container; the caller places it.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        FragmentContainerView navHost = ViewBindings.findChildViewById(view, R.id.navHostFragment);
        if (navHost == null) {
            // Thrown at inflate time rather than leaving a null field for later code to trip on.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.navHostFragment));
        }
        return new ActivityBinding((ConstraintLayout) view, navHost);
    }
}
