/*
 * Holds one load outcome and two insertion-ordered listener sets; notifyFailure gives one
 * exception to every failure listener, in the order they were added.
 */
package anim;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;

import java.util.LinkedHashSet;

/**
 * A Lottie load task's result and listeners (the private state of com.airbnb.lottie.LottieTask,
 * written here): listeners get the value, failure listeners the exception.
 */
public class AnimTask {
    public volatile LottieResult result;
    public final LinkedHashSet<LottieListener> listeners = new LinkedHashSet<>();
    public final LinkedHashSet<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>();

    public synchronized void notifyFailure(Throwable exception) {
        // Loops over a copy, so a listener that adds or removes listeners inside onResult cannot
        // break the iteration.
        for (LottieListener<Throwable> listener : new java.util.ArrayList<>(failureListeners)) {
            listener.onResult(exception);
        }
    }
}
