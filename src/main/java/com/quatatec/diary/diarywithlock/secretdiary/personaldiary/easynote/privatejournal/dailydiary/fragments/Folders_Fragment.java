/*
 * Shows the folder screen and feeds it from a NotesViewModel shared with the hosting activity.
 * onCreateView inflates the layout, checks that each required child view exists, wraps them in a
 * FragmentFoldersBinding, obtains the view model and logs a "folder_landed" analytics event.
 * onViewCreated then wires the two icon clicks and calls observeFolders, which asks the view model
 * to load notes and subscribes to its folders LiveData for the life of the view. Every later step
 * reads binding and viewModel, so onCreateView must have run first, or the getters throw.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments;

import support.FragmentFoldersBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.listeners.DispatchCallback;
import app.ui.listeners.CallbackObserver;
import app.ui.listeners.FoldersClickListener;
import app.ui.listeners.FoldersLazyAction;
import app.ui.listeners.FragmentActivitySupplier;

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
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class Folders_Fragment extends Fragment {
    public FragmentFoldersBinding binding;
    public ArrayList folders;
    public NotesViewModel viewModel;
    /**
     * Built in the constructor, but because it is a kotlin Lazy its value is only computed on the
     * first getValue() call.
     */
    public final Lazy navController;

    public Folders_Fragment() {
        FoldersLazyAction action = new FoldersLazyAction(this, 0);
        navController = LazyKt.lazy(action);
    }

    /**
     * Returns folders when it has been set, otherwise throws the Kotlin uninitialized-property
     * exception naming "folderlist". That helper always throws, so the following throw null only
     * ends the path for Java's flow checks.
     */
    public final List getFolderList() {
        ArrayList arrayList = this.folders;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("folderlist");
        throw null;
    }

    /**
     * viewModel is assigned in onCreateView, so calling this before the view is created throws
     * instead of returning null.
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
     * Must run after onCreateView has set binding and viewModel, because getViewLifecycleOwner
     * throws IllegalStateException when there is no view yet.
     */
    public final void observeFolders() {
        FragmentFoldersBinding dialogbinding = this.binding;
        if (dialogbinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Asks the view model to load before the observer is attached; LiveData still delivers its
        // latest value to a new active observer, so data that is already there also reaches the
        // screen.
        getViewModel().loadNotes();
        NotesViewModel notesViewModel = getViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The callback gets both this fragment and the binding so it can update the views. Because
        // the observer is tied to the view lifecycle owner, it is removed when the view is
        // destroyed, and a recreated view registers a fresh one.
        DispatchCallback callback = new DispatchCallback(5, this, dialogbinding);
        CallbackObserver observer = new CallbackObserver(1, callback);
        notesViewModel.folders.observe(viewLifecycleOwner, observer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with no parent and without attaching; the fragment manager attaches the
        // returned root itself.
        View view = getLayoutInflater().inflate(2131558465, null, false);
        // missingId always holds the id currently being looked up, so if a lookup returns null the
        // exception at the end names that view.
        int missingId = 2131361929;
        ImageView backImage = (ImageView) ViewBindings.findChildViewById(view, 2131361929);
        if (backImage != null) {
            missingId = 2131362016;
            ImageView actionImage = (ImageView) ViewBindings.findChildViewById(view, 2131362016);
            if (actionImage != null) {
                missingId = 2131362122;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362122);
                if (recyclerView != null) {
                    missingId = 2131362229;
                    // This ConstraintLayout and the TextView below are only checked for presence;
                    // they are not kept in the binding.
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362229) != null) {
                        missingId = 2131362331;
                        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362331);
                        if (layout != null) {
                            missingId = 2131362559;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131362559) != null) {
                                this.binding = new FragmentFoldersBinding((ConstraintLayout) view, backImage, actionImage, recyclerView, layout);
                                // The view model is shared with the hosting activity
                                FragmentActivity activity = requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                ViewModelStore viewModelStore = activity.getViewModelStore();
                                ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
                                CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                                Intrinsics.checkNotNullParameter(viewModelStore, "store");
                                Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
                                Intrinsics.checkNotNullParameter(defaultViewModelCreationExtras, "defaultCreationExtras");
                                // Using the activity's store and factory means every caller in the
                                // same activity gets the same NotesViewModel instance for the same
                                // key.
                                ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore,
                                        defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                                KClass modelClass = Reflection.getOrCreateKotlinClass(NotesViewModel.class);
                                String qualifiedName = modelClass.getQualifiedName();
                                if (qualifiedName == null) {
                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                }
                                // The key is the default-key prefix plus the class's qualified
                                // name, the same key get(Class) builds, so this matches instances
                                // obtained by class elsewhere.
                                viewModel = viewModelProvider.get(
                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), NotesViewModel.class);
                                Context context = requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                Log.d("chechking", "logAnalytic: ".concat("folder_landed"));
                                FragmentActivitySupplier supplier = new FragmentActivitySupplier(7, context);
                                // The Lazy is read straight away, so the analytics instance is
                                // obtained on each view creation.
                                Lazy firebaseAnalytics = LazyKt.lazy(supplier);
                                Bundle params = new Bundle();
                                ((FirebaseAnalytics) firebaseAnalytics.getValue()).logEvent("folder_landed", params);
                                FragmentFoldersBinding dialogbinding = this.binding;
                                if (dialogbinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ConstraintLayout constraintLayout = (ConstraintLayout) dialogbinding.root;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentFoldersBinding dialogbinding = this.binding;
        if (dialogbinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Index 0 selects the back-icon behaviour and index 1 below selects the action-icon
        // behaviour of the same listener class.
        FoldersClickListener backClick = new FoldersClickListener(this, 0);
        ((ImageView) dialogbinding.backIcon).setOnClickListener(backClick);
        // Subscribes to folders between wiring the two listeners; this needs the binding that
        // onCreateView has already set.
        observeFolders();
        FoldersClickListener actionClick = new FoldersClickListener(this, 1);
        ((ImageView) dialogbinding.actionIcon).setOnClickListener(actionClick);
    }
}
