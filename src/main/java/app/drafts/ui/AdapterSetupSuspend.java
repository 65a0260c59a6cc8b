package app.drafts.ui;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.PickerViewBinding;
import app.dialog.ImageAdapter;

/**
 * Each run goes through h, which builds a fresh instance with k and runs m on it, so the fields
 * are never shared between runs.
 */
public final class AdapterSetupSuspend extends q4.g implements w4.p_2 {
    public final PickerViewBinding binding;
    public final FragmentActivity fragment;
    public final List items;
    public final x4.o_2 state;

    public AdapterSetupSuspend(PickerViewBinding pickerViewBinding, FragmentActivity activity, List list, x4.o_2 intState, o4.d_2 continuation) {
        super(2, continuation);
        this.binding = pickerViewBinding;
        this.fragment = activity;
        this.items = list;
        this.state = intState;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        AdapterSetupSuspend adapter = (AdapterSetupSuspend) k((G4.u_2) scope, (o4.d_2) continuation);
        k4.m_2 unit = k4.m_2.a;
        adapter.m(unit);
        return unit;
    }

    @Override
    public final o4.d_2 k(Object scope, o4.d_2 continuation) {
        return new AdapterSetupSuspend(this.binding, this.fragment, this.items, this.state, continuation);
    }

    @Override
    public final Object m(Object result) {
        Y4.m_2.L(result);
        // The two tabs swap state together: the second tab's indicator and highlight colour turn
        // on while the first tab's are dimmed.
        this.binding.firstTabIndicator.setVisibility(View.INVISIBLE);
        this.binding.secondTabIndicator.setVisibility(View.VISIBLE);
        this.binding.secondTabText.setTextColor(Color.parseColor("#DC248F"));
        this.binding.firstTabText.setTextColor(Color.parseColor("#727377"));
        RecyclerView recyclerView = this.binding.itemList;
        x4.o_2 intState = this.state;
        // Setting a new adapter replaces whatever list was shown. The callback gets the same state
        // and binding, so picks on this tab write to that shared state.
        recyclerView.setAdapter(new ImageAdapter(this.fragment, this.items, new ColorPickCallback(intState, this.binding, 2)));
        return k4.m_2.a;
    }
}
