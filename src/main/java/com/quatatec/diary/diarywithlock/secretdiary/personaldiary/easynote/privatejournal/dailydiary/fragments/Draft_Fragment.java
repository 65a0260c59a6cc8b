/*
 * Shows the drafts screen. onCreateView checks the layout's required views, stores five of them in
 * a FragmentDraftBinding, fetches the activity-scoped NotesViewModel and logs a Draft_landed
 * analytics event. onViewCreated then wires two FragmentClickListener instances, gives the
 * RecyclerView a vertical LinearLayoutManager and calls observeDrafts. observeDrafts starts a
 * LoadDraftsJob on the IO dispatcher and observes the view model's pendingNotes, handing each
 * update, with this fragment and the binding, to a DispatchCallback. The binding and viewModel
 * fields must be set by onCreateView before either later step runs, or their accessors throw.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import ui.FragmentDraftBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;


import app.dialog.NoteListAdapter;

import app.notes.LoadDraftsJob;
import app.notes.NotesViewModel;

import app.ui.listeners.DispatchCallback;
import app.ui.listeners.FragmentActivitySupplier;
import app.ui.listeners.FragmentClickListener;
import app.ui.listeners.FragmentSupplier;
import app.ui.listeners.CallbackObserver;


import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class Draft_Fragment extends Fragment {
    /**
     * Lazy around a FragmentSupplier given this fragment and index 0; its value is produced only
     * on the first getValue.
     */
    public final Lazy navController;

    public FragmentDraftBinding binding;
    public NoteListAdapter adapter;
    public List drafts = new ArrayList<>();
    /**
     * Set in onCreateView from the activity's ViewModelStore, so fragments of the same activity
     * that ask for NotesViewModel the same way share one instance.
     */
    public NotesViewModel viewModel;

    public Draft_Fragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this, 0);
        this.navController = LazyKt.lazy(fragmentSupplier);
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has assigned
     * viewModel.
     */
    public final NotesViewModel getViewModel() {
        NotesViewModel notesViewModel = this.viewModel;
        if (notesViewModel != null) {
            return notesViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Needs both binding and viewModel set, so it must run after onCreateView; onViewCreated is
     * where it is called.
     */
    public final void observeDrafts() {
        FragmentDraftBinding dialogBinding = this.binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // GlobalScope ties the load to no lifecycle, so it keeps running on the IO dispatcher even
        // if the view is destroyed; it receives the view model and a fresh empty list.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadDraftsJob(getViewModel(), new ArrayList<>(), null));
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        // Starting it after the launch loses nothing, since LiveData hands a newly active observer
        // the latest value once one is set.
        getViewModel().pendingNotes.observe(getViewLifecycleOwner(), new CallbackObserver(0, new DispatchCallback(1, this, dialogBinding)));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = getLayoutInflater().inflate(2131558462, null, false);
        // Each required child view is looked up in turn; i holds the id reported when one is missing.
        int i = 2131361929;
        ImageView iconButton = (ImageView) ViewBindings.findChildViewById(view, 2131361929);
        if (iconButton != null) {
            i = 2131361982;
            TextView actionText = (TextView) ViewBindings.findChildViewById(view, 2131361982);
            if (actionText != null) {
                i = 2131362057;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362057);
                if (recyclerView != null) {
                    i = 2131362225;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362225) != null) {
                        i = 2131362331;
                        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362331);
                        if (contentLayout != null) {
                            i = 2131362559;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131362559) != null) {
                                // Reached only when all six lookups succeed; the root must be a
                                // ConstraintLayout.
                                this.binding = new FragmentDraftBinding((ConstraintLayout) view, iconButton, actionText, recyclerView, contentLayout);
                                FragmentActivity requireActivity = requireActivity();
                                // Built on the activity's store, factory and creation extras
                                // rather than the fragment's, so the model outlives this fragment
                                // while the activity lives.
                                ViewModelProvider provider = new ViewModelProvider(requireActivity.getViewModelStore(), requireActivity.getDefaultViewModelProviderFactory(),
                                        requireActivity.getDefaultViewModelCreationExtras());
                                // The view model is stored under a key built from its qualified class name.
                                KClass modelClass = Reflection.getOrCreateKotlinClass(NotesViewModel.class);
                                String qualifiedName = modelClass.getQualifiedName();
                                // getQualifiedName is null only for local or anonymous classes;
                                // NotesViewModel is a named class, so the check passes.
                                if (qualifiedName == null) {
                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                }
                                // This key matches the one ViewModelProvider.get(Class) builds, so
                                // code that requests NotesViewModel by class from the same
                                // activity receives this same instance.
                                this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), NotesViewModel.class);
                                Context requireContext = requireContext();
                                Log.d("chechking", "logAnalytic: ".concat("Draft_landed"));
                                // A new Lazy is made and read immediately, so the analytics
                                // instance is fetched on each view creation; the event has no
                                // parameters.
                                Lazy analytics = LazyKt.lazy(new FragmentActivitySupplier(7, requireContext));
                                Bundle params = new Bundle();
                                ((FirebaseAnalytics) analytics.getValue()).logEvent("Draft_landed", params);
                                FragmentDraftBinding dialogBinding = this.binding;
                                if (dialogBinding != null) {
                                    return (ConstraintLayout) dialogBinding.root;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // i names the first view whose lookup returned null. For example, if the image and text
        // views exist but the RecyclerView does not, the RecyclerView's id is reported.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentDraftBinding dialogBinding = this.binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both listeners share one class and differ only by index: 0 for the icon and 1 for the
        // action text.
        dialogBinding.iconButton.setOnClickListener(new FragmentClickListener(this, 0));
        // The RecyclerView needs a layout manager before it can show items, so it is set before
        // observeDrafts starts the observation that receives this binding.
        dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        observeDrafts();
        dialogBinding.actionText.setOnClickListener(new FragmentClickListener(this, 1));
    }
}
