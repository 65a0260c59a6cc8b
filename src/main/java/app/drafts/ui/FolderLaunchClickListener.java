/*
 * Starts, on each click, a coroutine on the main dispatcher that rebuilds the picker's list from
 * the given items; mode 0 runs TabSwitchCoroutine, which also restyles the tabs, and any other
 * mode runs AdapterSetupSuspend. Both receive the same binding, activity, item list and selection
 * holder, and onClick only launches them.
 */
package app.drafts.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.binding.PickerViewBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class FolderLaunchClickListener implements View.OnClickListener {

    public final int mode;
    public final PickerViewBinding binding;
    public final FragmentActivity fragment;
    public final List items;
    public final Ref.IntRef state;

    /**
     * For mode 0 the state holder is passed through TabSwitchCoroutine to ColorPickCallback, which
     * writes the picked index into it.
     */
    public FolderLaunchClickListener(PickerViewBinding binding, FragmentActivity fragment,
                                     List items, Ref.IntRef state, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.fragment = fragment;
        this.items = items;
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Switch tabs on the main thread
                // The coroutine touches views, so it has to run on the main dispatcher.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new TabSwitchCoroutine(binding, fragment, items, state, null));
                break;
            }
            default: {
                // A new scope is made on each click, as in mode 0.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new AdapterSetupSuspend(binding, fragment, items, state, null));
                break;
            }
        }
    }
}
