/*
 * Coroutine body that selects the first tab of the picker and swaps in an ImageAdapter over the
 * given items with a ColorPickCallback in mode 1. Unlike GridLoadCoroutine it sets no layout
 * manager, so the grid keeps whatever layout manager the RecyclerView already has.
 * FolderLaunchClickListener starts it in mode 0 on the main dispatcher, and invoke runs the whole
 * body in one invokeSuspend call since nothing in it suspends.
 */
package app.drafts.ui;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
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

public final class TabSwitchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PickerViewBinding binding;
    public final FragmentActivity fragment;
    public final List items;
    public final Ref.IntRef state;

    public TabSwitchCoroutine(PickerViewBinding binding, FragmentActivity fragment,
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
        TabSwitchCoroutine coroutine = (TabSwitchCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public Continuation create(Object result, Continuation continuation) {
        // A new instance per start, carrying the same four captured values; the scope argument is
        // not used.
        return new TabSwitchCoroutine(binding, fragment, items, state, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before any view changes.
        ResultKt.throwOnFailure(result);
        binding.firstIndicator.setVisibility(View.VISIBLE);
        binding.secondIndicator.setVisibility(View.INVISIBLE);
        binding.firstTab.setTextColor(Color.parseColor("#DC248F"));
        binding.secondTab.setTextColor(Color.parseColor("#727377"));
        RecyclerView recyclerView = binding.recyclerView;
        Function2 callback = new ColorPickCallback(state, binding, 1);
        recyclerView.setAdapter(new ImageAdapter(fragment, items, callback));
        return Unit.INSTANCE;
    }
}
