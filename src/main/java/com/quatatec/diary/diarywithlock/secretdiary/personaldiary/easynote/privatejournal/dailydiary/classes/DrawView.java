/*
 * Free-hand drawing view: each touch gesture adds a new Path with its own Paint, and onDraw
 * replays every stored stroke in the order drawn. Touch input extends only the newest stroke.
 * Drawing can be switched off with setDrawingEnabled, and then touches are left unconsumed.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DrawView extends View {
    // Color applied to each newly started stroke
    public static int defaultColor = Color.BLACK;
    public boolean drawingEnabled = true;
    /**
     * Strokes in drawing order; entry i of paints is the paint used for entry i of paths.
     */
    public final ArrayList paths = new ArrayList();
    public final ArrayList paints = new ArrayList();
    public final ArrayList pathBuffer = new ArrayList();
    public final ArrayList paintBuffer = new ArrayList();

    public DrawView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        ArrayList pathList = this.paths;
        // The count comes from paths, so paints must hold at least as many entries or get(i)
        // throws IndexOutOfBoundsException.
        int size = pathList.size();
        for (int i = 0; i < size; i++) {
            canvas.drawPath((Path) pathList.get(i), (Paint) this.paints.get(i));
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!this.drawingEnabled) {
            // Returning false leaves the event unconsumed, so a parent view can still handle it.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();
        // A MOVE arriving before any stroke exists finds getLastIndex at -1 and get throws, so
        // each gesture has to begin with ACTION_DOWN here.
        ArrayList pathList = this.paths;
        // ACTION_DOWN starts a new stroke with its own Paint, so a later defaultColor change leaves
        // old strokes as they are. ACTION_MOVE extends the last path.
        if (action == MotionEvent.ACTION_DOWN) {
            pathList.add(new Path());
            ArrayList paintList = this.paints;
            int paintColor = defaultColor;
            Paint paint = new Paint();
            paint.setColor(paintColor);
            // Each stroke is drawn 10 wide, as an outline only, with anti-aliasing.
            paint.setStrokeWidth(10.0f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paintList.add(paint);
            ((Path) pathList.get(CollectionsKt.getLastIndex(pathList))).moveTo(x, y);
        } else if (action == MotionEvent.ACTION_MOVE) {
            ((Path) pathList.get(CollectionsKt.getLastIndex(pathList))).lineTo(x, y);
        }
        // Any other action, such as ACTION_UP, changes no path but still redraws and consumes the
        // event.
        invalidate();
        return true;
    }

    public final void setDrawingEnabled(boolean drawingEnabled) {
        this.drawingEnabled = drawingEnabled;
    }
}
