/*
 * Inflates the folder-notes layout, checks that its four required child views exist, and keeps
 * them in a CallDispatcher object used as a view holder. It then gets the activity-scoped
 * NotesViewModel, asks it to load notes, and observes its folderNotes with the view's lifecycle,
 * handing updates to a callback built with this fragment and that holder. A click listener is
 * attached to the image view. The viewModel and binding fields are set only inside onCreateView,
 * so getViewModel throws if called before the view is created.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments;

import listeners.BackListener;

import app.ui.listeners.CallbackObserver;
import app.ui.listeners.DispatchCallback;
import app.ui.listeners.FragmentActivitySupplier;

import app.data.CallDispatcher;

import app.notes.NotesViewModel;

import app.dialog.NoteListAdapter;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class Folder_Note_Fragment extends Fragment {

    public boolean isReady;
    public CallDispatcher binding;

    public List folders;

    /** The list of this folder's notes under the name the list callback fills it. */
    public List getFolderlist() {
        return folders;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show through
     * getFolderlist.
     */
    public void setFolderlist(List list) {
        folders = list;
    }

    public NoteListAdapter adapter;

    /**
     * Built from a FragmentActivitySupplier holding this fragment; the Lazy runs the supplier only
     * on first access, not in the constructor.
     */
    public final Lazy navController;

    public NotesViewModel viewModel;

    public Folder_Note_Fragment() {

        this.navController = LazyKt.lazy(new FragmentActivitySupplier(3,this));

    }

    public final NotesViewModel getViewModel() {
        NotesViewModel notesViewModel = this.viewModel;
        if (notesViewModel != null) {
            return notesViewModel;
        }
        // Always throws an UninitializedPropertyAccessException naming viewModel, so the throw
        // null below is never reached and only gives the method an ending statement.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container is not passed and attachToRoot is false, so the root is not added to any
        // parent here and its layout_ attributes are not resolved against one.
        View view = getLayoutInflater().inflate(R.layout.fragment_folder_notes, null, false);
        // missingId is set to each required id before its lookup, so the exception at the end names the
        // first view that came back null.
        int missingId = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
        if (imageView != null) {
            missingId = R.id.noDataTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.noDataTextView);
            if (textView != null) {
                missingId = R.id.rlHead;
                // rlHead is only checked for presence; its reference is not kept in the holder.
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.rlHead)) != null) {
                    missingId = R.id.rvNotes;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvNotes);
                    if (recyclerView != null) {
                        // The inflated root itself must be a ConstraintLayout, otherwise this cast
                        // throws ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        CallDispatcher dispatcher = new CallDispatcher();
                        // The holder's fields carry views: runningAsyncCalls the root,
                        // executorService the image, pendingCalls the empty-state text,
                        // readyAsyncCalls the list.
                        dispatcher.runningAsyncCalls = constraintLayout;
                        dispatcher.executorService = imageView;
                        dispatcher.pendingCalls = textView;


                        dispatcher.readyAsyncCalls = recyclerView;
                        this.binding = dispatcher;
                        // The view model is scoped to the host activity, not to this fragment.
                        FragmentActivity requireActivity = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
                        Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
                        CreationExtras defaultViewModelCreationExtras = requireActivity.getDefaultViewModelCreationExtras();
                        Intrinsics.checkNotNullParameter(viewModelStore, "store");
                        Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
                        Intrinsics.checkNotNullParameter(defaultViewModelCreationExtras, "defaultCreationExtras");
                        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                        KClass modelClass = Reflection.getOrCreateKotlinClass(NotesViewModel.class);
                        String canonicalName = modelClass.getQualifiedName();
                        if (canonicalName == null) {
                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                        }
                        // The key is the default-key prefix plus the qualified class name, the
                        // same key ViewModelProvider.get(Class) uses, so code asking the
                        // activity's provider for NotesViewModel by class gets this same instance.
                        this.viewModel = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), NotesViewModel.class);
                        // The field was set a few lines above, so this check does not fail on this
                        // path.
                        CallDispatcher notesBinding = this.binding;
                        if (notesBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        NotesViewModel viewModel = getViewModel();
                        // The folders are reloaded so the move dialog offers the current ones.
                        viewModel.loadNotes();
                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                        DispatchCallback dispatchCallback = new DispatchCallback(2, this,notesBinding);
                        CallbackObserver observer = new CallbackObserver(2, dispatchCallback);
                        // Tied to the view lifecycle, so the observer is removed when this view is
                        // destroyed and a recreated view registers a fresh one with the new
                        // holder.
                        viewModel.folderNotes.observe(viewLifecycleOwner, observer);
                        BackListener viewClickListener =new BackListener(6,this);
                        // executorService holds the ImageView stored from R.id.imageView above.
                        ImageView backIcon = (ImageView) notesBinding.executorService;
                        backIcon.setOnClickListener(viewClickListener);

                        CallDispatcher rootBinding = this.binding;
                        if (rootBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // runningAsyncCalls holds the inflated root, which is returned as this
                        // fragment's view.
                        ConstraintLayout root = (ConstraintLayout) rootBinding.runningAsyncCalls;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        // For example, if imageView and noDataTextView are found but rlHead is not, missingId is
        // still R.id.rlHead, so the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

}
