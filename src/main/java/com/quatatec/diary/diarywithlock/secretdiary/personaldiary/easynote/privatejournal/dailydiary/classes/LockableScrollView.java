/*
 * ScrollView whose scrolling can be switched off. While scrollingEnabled is false it never
 * intercepts touches meant for its children and declines to start handling a gesture on
 * ACTION_DOWN.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class LockableScrollView extends ScrollView {
    public boolean scrollingEnabled = true;

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // With scrolling off, && skips super entirely, so touches pass on to child views instead
        // of being taken for a scroll.
        return this.scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // Only ACTION_DOWN is gated. Later events of a gesture still go to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            return this.scrollingEnabled && super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    public final void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    /**
     * Writes the same flag as setScrollingEnabled; the two setters behave the same.
     */
    public final void setScrollingEnabledFlag(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }
}
