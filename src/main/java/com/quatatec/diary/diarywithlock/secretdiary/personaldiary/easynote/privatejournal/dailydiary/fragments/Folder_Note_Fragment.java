package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments;

import clicks.ViewClickListener;

import app.ui.listeners.CallbackObserver;
import app.ui.listeners.DispatchCallback;
import app.ui.listeners.FragmentActivitySupplier;

import app.data.Dispatcher;

import app.notes.NotesViewModel;

import app.dialog.NoteListAdapter;

import Y4.m_2;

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

import j0.CreationExtras;

import java.util.List;

import k4.j_2;

import x4.Intrinsics;
import x4.Reflection;
import x4.d_2;

public final class Folder_Note_Fragment extends Fragment {

    public boolean isReady;
    public Dispatcher binding;

    public List folders;

    public NoteListAdapter adapter;

    public final j_2 viewModelLazy;

    public NotesViewModel viewModel;

    public Folder_Note_Fragment() {

        this.viewModelLazy = new j_2(new FragmentActivitySupplier(3,this));

    }

    /**
     * Never returns null; before onCreateView assigns the model this ends in a throw.
     */
    public final NotesViewModel getViewModel() {
        NotesViewModel notesViewModel = this.viewModel;
        if (notesViewModel != null) {
            return notesViewModel;
        }
        Intrinsics.l("viemodel");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f(inflater, "inflater");
        // Inflated with no parent and not attached, so the container's layout params are not
        // applied here; the returned view is attached by the fragment host.
        View viewInflate = getLayoutInflater().inflate(R.layout.fragment_folder_notes, null, false);
        // i2 is set to each required id before its lookup, so the exception at the end names the
        // first view that came back null.
        int i2 = R.id.imageView;
        ImageView imageView = (ImageView) m_2.k(viewInflate, R.id.imageView);
        if (imageView != null) {
            i2 = R.id.noDataTextView;
            TextView textView = (TextView) m_2.k(viewInflate, R.id.noDataTextView);
            if (textView != null) {
                i2 = R.id.rlHead;
                // The header only has to be present; it is not kept in the binding.
                if (((ConstraintLayout) m_2.k(viewInflate, R.id.rlHead)) != null) {
                    i2 = R.id.rvNotes;
                    RecyclerView recyclerView = (RecyclerView) m_2.k(viewInflate, R.id.rvNotes);
                    if (recyclerView != null) {
                        // Assumes the layout root is a ConstraintLayout; the cast fails otherwise.
                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                        Dispatcher dispatcher = new Dispatcher();
                        dispatcher.root = constraintLayout;
                        dispatcher.imageView = imageView;
                        dispatcher.textView = textView;


                        dispatcher.recyclerView = recyclerView;
                        this.binding = dispatcher;
                        // The view model is scoped to the host activity, not to this fragment.
                        FragmentActivity requireActivity = requireActivity();
                        Intrinsics.e(requireActivity, "requireActivity(...)");
                        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
                        Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
                        CreationExtras defaultViewModelCreationExtras = requireActivity.getDefaultViewModelCreationExtras();
                        Intrinsics.f(viewModelStore, "store");
                        Intrinsics.f(defaultViewModelProviderFactory, "factory");
                        Intrinsics.f(defaultViewModelCreationExtras, "defaultCreationExtras");
                        B1.j_2 viewModelProvider = new B1.j_2(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                        d_2 modelClass = Reflection.a(NotesViewModel.class);
                        String canonicalName = com.bumptech.glide.d_2.s(modelClass);
                        // Local and anonymous classes have no canonical name, so no key can be
                        // built for them.
                        if (canonicalName == null) {
                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                        }
                        // The key matches ViewModelProvider's default key, so every caller asking
                        // the same activity for NotesViewModel gets this one shared instance.
                        this.viewModel = (NotesViewModel) viewModelProvider.O(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                        Dispatcher dispatcher2 = this.binding;
                        if (dispatcher2 == null) {
                            Intrinsics.l("binding");
                            throw null;
                        }
                        NotesViewModel viewModel = getViewModel();
                        // The view's lifecycle owner is used rather than the fragment, so the
                        // observer follows this view, which is rebuilt on each onCreateView.
                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                        DispatchCallback dispatchCallback = new DispatchCallback(2, this,dispatcher2);
                        CallbackObserver observer = new CallbackObserver(2, dispatchCallback);
                        viewModel.folderNotes.d(viewLifecycleOwner, observer);
                        ViewClickListener viewClickListener =new ViewClickListener(6,this);
                        ImageView imageView2 = (ImageView) dispatcher2.imageView;
                        imageView2.setOnClickListener(viewClickListener);

                        Dispatcher dispatcher3 = this.binding;
                        if (dispatcher3 == null) {
                            Intrinsics.l("binding");
                            throw null;
                        }
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) dispatcher3.root;
                        Intrinsics.e(constraintLayout2, "getRoot(...)");
                        return constraintLayout2;
                    }
                }
            }
        }
        // Reached only when one of the four required views is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }

}
