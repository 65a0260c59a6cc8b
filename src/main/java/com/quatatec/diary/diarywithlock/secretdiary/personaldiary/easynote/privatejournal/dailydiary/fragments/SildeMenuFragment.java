/*
 * A bare fragment that declares only a lazily built navController and no onCreateView, so it
 * inflates no layout of its own.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments;

import androidx.fragment.app.Fragment;

import app.ui.listeners.FragmentActivitySupplier;

import kotlin.Lazy;
import kotlin.LazyKt;

/** A destination of the nav graph; the code gives it no content. */
public final class SildeMenuFragment extends Fragment {
    public final Lazy navController = LazyKt.lazy(new FragmentActivitySupplier(6, this));
}
