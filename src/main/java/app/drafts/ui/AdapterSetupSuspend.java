/*
 * Coroutine body that switches a picker view to its second tab. It swaps which indicator is
 * visible, recolours both tab labels and gives the RecyclerView an ImageAdapter over the items.
 * The shared int ref goes to the adapter's ColorPickCallback, so picks made there land in the
 * caller's ref.
 */
package app.drafts.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.PickerViewBinding;
import app.dialog.ImageAdapter;

public final class AdapterSetupSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PickerViewBinding binding;
    public final FragmentActivity fragment;
    public final List items;
    public final Ref.IntRef state;

    public AdapterSetupSuspend(PickerViewBinding pickerViewBinding, FragmentActivity activity, List list, Ref.IntRef intState, Continuation continuation) {
        super(2, continuation);
        this.binding = pickerViewBinding;
        this.fragment = activity;
        this.items = list;
        this.state = intState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy through create and runs its body at once; with no suspension points,
        // the work finishes before Unit is returned.
        AdapterSetupSuspend adapter = (AdapterSetupSuspend) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        adapter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each start gets its own instance carrying the same captured binding, activity, items and
        // ref.
        return new AdapterSetupSuspend(this.binding, this.fragment, this.items, this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failed result, before any view is touched.
        ResultKt.throwOnFailure(result);
        this.binding.firstIndicator.setVisibility(View.INVISIBLE);
        this.binding.secondIndicator.setVisibility(View.VISIBLE);
        this.binding.secondTab.setTextColor(Color.parseColor("#DC248F"));
        this.binding.firstTab.setTextColor(Color.parseColor("#727377"));
        RecyclerView recyclerView = this.binding.recyclerView;
        Ref.IntRef intState = this.state;
        recyclerView.setAdapter(new ImageAdapter(this.fragment, this.items, new ColorPickCallback(intState, this.binding, 2)));
        return Unit.INSTANCE;
    }
}
