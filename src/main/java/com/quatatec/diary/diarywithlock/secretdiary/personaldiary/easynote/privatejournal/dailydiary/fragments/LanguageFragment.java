/*
 * Shows a language picker from a fixed list of LanguageItem entries, each built from an int
 * resource, a display label and a short code. onCreateView binds the layout and obtains the
 * NotesViewModel shared with the activity. onViewCreated refills the countries field, lays it out
 * vertically and hands it to a LanguageNotesAdapter together with a RenameAndLanguageAction bound
 * to this fragment, which receives selections. countries lives as long as the fragment, while the
 * binding is replaced on each new view.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments;

import listeners.BackListener;
import androidx.viewbinding.ViewBindings;

import app.dialog.LanguageNotesAdapter;

import models.LanguageItem;

import app.ui.listeners.RenameAndLanguageAction;

import app.notes.NotesViewModel;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.List;

import languagebinding.LanguageBinding;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class LanguageFragment extends Fragment {

    public LanguageBinding binding;
    /**
     * Typed as a raw list, so it can hold LanguageItem objects and other element types side by
     * side.
     */
    public final ArrayList countries = new ArrayList<>();

    /**
     * Only appends, in the order written, and never clears, so the caller must empty the list
     * first or entries are duplicated; onViewCreated does this.
     */
    public final void listOfCountries(List<Object> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        list.add(new LanguageItem(2131230945, "American", "en"));
        list.add(new LanguageItem(2131230949, "Chinese", "zh"));
        list.add(new LanguageItem(2131230952, "Dutch", "nl"));
        list.add("");
        list.add(new LanguageItem(2131230948, "French", "fr"));
        list.add(new LanguageItem(2131230944, "German", "de"));
        list.add(new LanguageItem(2131230951, "Korean", "Ko"));
        list.add(new LanguageItem(2131230953, "Pakistan", "ur"));
        list.add(new LanguageItem(2131230950, "Japanese", "ja"));
        list.add(new LanguageItem(2131230947, "Persian", "fa"));
        list.add(new LanguageItem(2131230954, "Portugues", "pt"));
        list.add(new LanguageItem(2131230955, "Russian", "ru"));
        list.add(new LanguageItem(2131230946, "Spanish", "es"));
        list.add(new LanguageItem(2131230956, "Turkish", "tr"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with no parent and without attaching; the fragment manager attaches the
        // returned root.
        View view = getLayoutInflater().inflate(2131558466, null, false);
        // missingId follows each lookup so that the exception at the end names whichever required
        // view was missing.
        int missingId = 2131361929;
        ImageView backImage = (ImageView) ViewBindings.findChildViewById(view, 2131361929);
        if (backImage != null) {
            missingId = 2131362206;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362206);
            if (recyclerView != null) {
                missingId = 2131362595;
                // This LinearLayout is only checked for presence and is not stored in the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362595) != null) {
                    this.binding = new LanguageBinding((RelativeLayout) view, backImage, recyclerView, 9);
                    // The view model is shared with the hosting activity
                    FragmentActivity activity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                    CreationExtras defaultCreationExtras = activity.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullParameter(viewModelStore, "store");
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    Intrinsics.checkNotNullParameter(defaultCreationExtras, "defaultCreationExtras");
                    ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, factory,
                            defaultCreationExtras);
                    KClass modelClass = Reflection.getOrCreateKotlinClass(NotesViewModel.class);
                    String qualifiedName = modelClass.getQualifiedName();
                    if (qualifiedName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // Uses the same default key that get(Class) would build, so this is the
                    // activity's existing NotesViewModel instance if one exists.
                    NotesViewModel viewModel = (NotesViewModel) viewModelProvider.get(
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
                    LanguageBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout root = (RelativeLayout) binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the missing view's
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LanguageBinding languageBinding = this.binding;
        if (languageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BackListener backListener = new BackListener(8, this);
        // BackListener variant 8 is bound to this fragment for the back icon.
        languageBinding.backIcon.setOnClickListener(backListener);
        ArrayList countries = this.countries;
        // The list outlives the view: a view made again starts from an empty list.
        countries.clear();
        this.listOfCountries(countries);

        LanguageBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Vertical and not reversed, so entries appear top to bottom in list order.
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) listBinding.recyclerView).setLayoutManager(manager);
        FragmentActivity activity = this.requireActivity();
        RenameAndLanguageAction action = new RenameAndLanguageAction(this, 1);
        // The adapter receives the countries list filled just above and the action with index 1
        // bound to this fragment.
        LanguageNotesAdapter adapter = new LanguageNotesAdapter(activity, countries, action);

        LanguageBinding adapterBinding = this.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) adapterBinding.recyclerView).setAdapter(adapter);
    }
}
