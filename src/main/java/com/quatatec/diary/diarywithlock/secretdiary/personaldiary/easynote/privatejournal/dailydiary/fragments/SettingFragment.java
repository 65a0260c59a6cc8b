/*
 * A settings screen with three tappable entries: back goes through the activity's back handling,
 * and the other two navigate by destination id through a NavController obtained lazily.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

import app.ui.listeners.FragmentActivitySupplier;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Settings, opened from the dashboard: its entries open the set-a-lock screen and the language screen. */
public final class SettingFragment extends Fragment {
    /**
     * Built on the first getValue, which is the first tap on lock or language, and then reused;
     * the value is cast to NavController at each use.
     */
    public final Lazy navController = LazyKt.lazy(new FragmentActivitySupplier(5, this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.setting_back).setOnClickListener(v -> requireActivity().onBackPressed());
        view.findViewById(R.id.setting_lock).setOnClickListener(v -> ((NavController) navController.getValue()).navigate(R.id.lockFragment));
        view.findViewById(R.id.setting_language).setOnClickListener(v -> ((NavController) navController.getValue()).navigate(R.id.languageFragment));
    }
}
