/*
 * Shows the saved notes list. onCreateView logs a "YSN_landed" analytics event, binds the layout
 * into an AnalyticsBridge holder and obtains the NotesViewModel shared with the activity.
 * onViewCreated starts a NotesLoader coroutine on the IO dispatcher, asks the view model to load
 * notes, attaches a vertical layout manager and observes the view model's notes LiveData for the
 * view's lifetime, then wires the back icon. onViewCreated reaches the view model through
 * getViewModel, so it depends on onCreateView having set it.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments;

import listeners.BackListener;
import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.ui.listeners.CallbackObserver;
import app.ui.listeners.DispatchCallback;
import app.ui.listeners.FragmentActivitySupplier;

import app.data.AnalyticsBridge;

import app.notes.NotesLoader;
import app.notes.NotesViewModel;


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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.dialog.NoteListAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SaveNotes_Fragment extends Fragment {

    /**
     * Static, so one value is shared by every instance and outlives any single fragment; it starts
     * as an empty string.
     */
    public static String noteSource = "";
    public AnalyticsBridge binding;
    public NotesViewModel viewModel;
    public final ArrayList notes = new ArrayList<>();
    public NoteListAdapter adapter;
    /**
     * The Lazy is created in the constructor, but its value is computed only when first read.
     */
    public final Lazy navController;

    public SaveNotes_Fragment() {
        FragmentActivitySupplier supplier = new FragmentActivitySupplier(4, this);
        navController = LazyKt.lazy(supplier);
    }

    /**
     * Throws the Kotlin uninitialized-property exception if called before onCreateView has
     * assigned viewModel.
     */
    public final NotesViewModel getViewModel() {
        NotesViewModel notesViewModel = this.viewModel;
        if (notesViewModel != null) {
            return notesViewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The analytics event is logged before inflation, so it is recorded even if a required
        // view turns out to be missing.
        Log.d("chechking", "logAnalytic: ".concat("YSN_landed"));
        FragmentActivitySupplier supplier = new FragmentActivitySupplier(7, context);
        Lazy firebaseAnalytics = LazyKt.lazy(supplier);
        Bundle params = new Bundle();
        ((FirebaseAnalytics) firebaseAnalytics.getValue()).logEvent("YSN_landed", params);

        // Inflates with no parent and without attaching; the fragment manager attaches the
        // returned root.
        View view = getLayoutInflater().inflate(2131558468, null, false);
        // missingId tracks the current lookup so that a failure reports the right view.
        int missingId = 2131361929;
        ImageView backImage = (ImageView) ViewBindings.findChildViewById(view, 2131361929);
        if (backImage != null) {
            missingId = 2131362331;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362331);
            if (layout != null) {
                missingId = 2131362440;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362440);
                if (recyclerView != null) {
                    missingId = 2131362441;
                    // This ConstraintLayout and the TextView below are only checked for presence;
                    // the binding keeps the back icon, layout and RecyclerView.
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362441) != null) {
                        missingId = 2131362559;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131362559) != null) {
                            this.binding = new AnalyticsBridge((ConstraintLayout) view, backImage, layout, recyclerView);
                            // The view model is shared with the hosting activity
                            FragmentActivity activity = requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                            ViewModelStore viewModelStore = activity.getViewModelStore();
                            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                            CreationExtras defaultCreationExtras = activity.getDefaultViewModelCreationExtras();
                            Intrinsics.checkNotNullParameter(viewModelStore, "store");
                            Intrinsics.checkNotNullParameter(factory, "factory");
                            Intrinsics.checkNotNullParameter(defaultCreationExtras, "defaultCreationExtras");
                            ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore,
                                    factory, defaultCreationExtras);
                            KClass modelClass = Reflection.getOrCreateKotlinClass(NotesViewModel.class);
                            String qualifiedName = modelClass.getQualifiedName();
                            if (qualifiedName == null) {
                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                            }
                            // The default key plus the qualified name matches what get(Class)
                            // builds, so the activity's existing instance is reused.
                            this.viewModel = viewModelProvider.get(
                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), NotesViewModel.class);
                            AnalyticsBridge noteBinding = this.binding;
                            if (noteBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout root = (ConstraintLayout) noteBinding.root;
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names that view's resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        NotesViewModel loaderViewModel = this.getViewModel();
        ArrayList loadedNotes = new ArrayList<>();
        // GlobalScope is not tied to this fragment or its view, so the loader keeps running after
        // the view is destroyed. It is given the view model and a fresh empty list.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new NotesLoader(loaderViewModel, loadedNotes, null));
        // launch returns at once, so this call runs without waiting for the coroutine started
        // above.
        this.getViewModel().loadNotes();
        AnalyticsBridge noteBinding = this.binding;
        if (noteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The default constructor gives a vertical, non-reversed layout.
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        ((RecyclerView) noteBinding.recyclerView).setLayoutManager(manager);
        NotesViewModel notesViewModel = this.getViewModel();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        // Variant 6 of the callback gets this fragment and the binding. Because the observer is
        // tied to the view lifecycle owner, it is removed when the view is destroyed.
        DispatchCallback callback = new DispatchCallback(6, this, noteBinding);
        CallbackObserver observer = new CallbackObserver(3, callback);
        notesViewModel.notes.observe(viewLifecycleOwner, observer);

        // BackListener variant 9 is bound to this fragment for the back icon.
        BackListener backListener = new BackListener(9, this);
        ((ImageView) noteBinding.backIcon).setOnClickListener(backListener);
    }
}
