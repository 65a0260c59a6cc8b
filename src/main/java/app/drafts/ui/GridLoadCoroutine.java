/*
 * Coroutine body that sets the picker's RecyclerView to a four-column grid and fills it with an
 * ImageAdapter over the given items, wiring a ColorPickCallback in mode 0 so a pick writes into
 * the shared state holder. invoke builds a fresh copy through create and runs invokeSuspend once;
 * the body never suspends, so that one call does all the work.
 */
package app.drafts.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.PickerViewBinding;
import app.dialog.ImageAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class GridLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PickerViewBinding binding;
    public final FragmentActivity fragment;
    public final List items;
    public final Ref.IntRef state;

    public GridLoadCoroutine(PickerViewBinding binding, FragmentActivity fragment,
                             List items, Ref.IntRef state,
                             Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
        this.fragment = fragment;
        this.items = items;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        GridLoadCoroutine coroutine = (GridLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public Continuation create(Object result, Continuation continuation) {
        // Ignores the scope argument and copies the captured fields into a new instance tied to
        // the given continuation.
        return new GridLoadCoroutine(binding, fragment, items, state, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so no view is touched in that
        // case.
        ResultKt.throwOnFailure(result);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(fragment, 4));
        Function2 callback = new ColorPickCallback(state, binding, 0);
        recyclerView.setAdapter(new ImageAdapter(fragment, items, callback));
        return Unit.INSTANCE;
    }
}
