/*
 * Called with a position and a file path when a file is picked. It stores the path in the shared
 * pathState ref, sets a background on the text view in views.pendingCalls and collapses the folder
 * list.
 */
package app.drafts.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.CallDispatcher;

public final class FilePickedCallback implements Function2 {
    public final Ref.ObjectRef pathState;
    public final CallDispatcher views;
    public final Ref.BooleanRef expandedState;

    public FilePickedCallback(Ref.ObjectRef pathState, CallDispatcher views, Ref.BooleanRef expandedState) {
        this.pathState = pathState;
        this.views = views;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object position, Object fileValue) {
        ((Integer) position).intValue();
        String file = (String) fileValue;
        Intrinsics.checkNotNullParameter(file, "file");
        this.pathState.element = file;
        ((TextView) this.views.pendingCalls).setBackgroundResource(2131231029);
        // Reset together with hiding the list (visibility 8 is View.GONE), so
        // FolderToggleClickListener's next click expands it instead of collapsing.
        this.expandedState.element = false;
        ((RecyclerView) this.views.readyAsyncCalls).setVisibility(8);
        ((ImageView) this.views.executorService).setImageResource(2131230844);
        return Unit.INSTANCE;
    }
}
