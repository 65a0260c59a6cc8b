/*
 * Bundles unrelated callbacks behind one class, and the constructor's integer kind chooses the
 * behaviour inside each switch. The rage-click and ANR handlers build a TrackedEvent with a
 * three-decimal timestamp, mark it high priority and append it to the SessionTracker singleton's
 * pendingTimelines list, which they create on first use. The ANR path also appends a JSON record
 * to the tracker's eventsJson. The remaining methods turn a report or event into bytes, upload a
 * queued frame as a GL texture, build components from a container, and map a task to a fixed code.
 */
package app.monitor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Pair;

import anr.AnrListener;
import codec.JsonEncoder;
import components.ComponentContainer;
import encoders.ReportEncoders;
import events.SessionEvent;
import registrar.ComponentFactory;
import report.CrashReport;
import serialize.ReportSerializer;
import sessions.SessionEvents;
import tracking.EventLog;
import transport.Transformer;
import util.Numbers;
import versions.LibraryVersionRegistrar;
import versions.VersionEntry;
import versions.VersionReporter;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackAdapter implements AnrListener, FrameListener,
		Transformer, ComponentFactory, Continuation {
	/** Selects which callback behaviour this instance provides. */
	public final int kind;

	public CallbackAdapter(int i) {
		this.kind = i;
	}

	/**
	 * The list must be non-empty, because get(0) throws IndexOutOfBoundsException on an empty
	 * list; the timestamp comes from the first touch and the activity from the last.
	 */
	public static void reportRageClick(ArrayList list) {
		Iterator it = list.iterator();
		while (it.hasNext()) {
			((TouchEvent) it.next()).handled = true;
			String unused = SessionTracker.TAG;
		}
		HashMap map = new HashMap();
		// Rounds to three decimals by formatting with Locale.ENGLISH, so the separator is a dot
		// that parseFloat accepts; for example 12.34567 becomes "12.346" and then 12.346f.
		float parseFloat = Float.parseFloat(String.format(Locale.ENGLISH, "%.3f",
			Float.valueOf(((TouchEvent) list.get(0)).timestamp - SessionTracker.scrollOffset)));
		map.put("activity", ((TouchEvent) list.get(list.size() - 1)).activity);
		SessionTracker tracker = SessionTracker.getInstance();
		tracker.getClass();
		Logger logger = LoggerRegistry.getLogger("rageClickDetector");
		map.toString();
		logger.getClass();
		// Created lazily on first use; reportAnr appends to this same list.
		if (tracker.pendingTimelines == null) {
			tracker.pendingTimelines = new ArrayList();
		}
		String str = (String) map.get("activity");
		TrackedEvent trackedEvent = new TrackedEvent("rageTap", parseFloat, str, map);
		trackedEvent.highPriority = true;
		tracker.pendingTimelines.add(trackedEvent);
	}

	private final void releaseBitmap(Bitmap bitmap) {
	}

	@Override
	public Object apply(Object obj) {
		switch (this.kind) {
			case 12:
                CrashReport report = (CrashReport) obj;
                ReportSerializer.instance.getClass();
                // Case 12 serialises the crash report to JSON text and returns its UTF-8 bytes.
                return ReportEncoders.json.encode(report).getBytes(Charset.forName("UTF-8"));
			default:
				SessionEvent event = (SessionEvent) obj;
                JsonEncoder encoder = SessionEvents.encoder;
                encoder.getClass();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // If encoding throws IOException, whatever bytes were written before the failure
                // are returned, which may be an empty array.
                try {
                    encoder.encode(event, out);
                } catch (IOException unused) {
                }
                return out.toByteArray();
		}
	}

	@Override
	public void onTextureUpdated(Bitmap texture) {
        switch (this.kind) {
            case 1:
                break;
            default:
                // Takes the oldest queued frame; when the queue is empty it falls back to
                // lastFrame, which must then be non-null or getHeight throws.
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) FrameQueue.getInstance().frames;
                Bitmap frame = (queue.isEmpty() ? null : (Bitmap) queue.remove());
                if (frame == null) {
                    frame = (Bitmap) FrameQueue.getInstance().lastFrame;
                }
                // Only the height is changed, through Numbers.textureHeight. The frame is drawn at
                // the top-left of a new RGB_565 bitmap, and rows below it keep the bitmap's
                // initial pixels before upload to level 0 of the bound 2D texture.
                int l = Numbers.textureHeight(frame.getHeight());
                Bitmap padded = Bitmap.createBitmap(frame.getWidth(), l, Bitmap.Config.RGB_565);
                new Canvas(padded).drawBitmap(frame, 0f, 0f, null);
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, padded, 0);
		}
	}

	@Override
	public Object getComponent(ComponentContainer container) {
		Set entries;
		switch (this.kind) {
			default:
				// The shared registrar is built at most once: the second null check inside the
				// class lock stops two racing callers from each creating one.
				entries = container.getAll(VersionEntry.class);
				LibraryVersionRegistrar registry = LibraryVersionRegistrar.instance;
				if (registry == null) {
					synchronized (LibraryVersionRegistrar.class) {
						registry = LibraryVersionRegistrar.instance;
						if (registry == null) {
							registry = new LibraryVersionRegistrar(0);
							LibraryVersionRegistrar.instance = registry;
						}
					}
				}
				return new VersionReporter(entries, registry);
			// Cases 13 to 16 pass the container straight to static registrar methods.
			case 13:
				return TransportRegistrar.c(container);
			case 14:
				return TransportRegistrar.b(container);
			case 15:
				return TransportRegistrar.a(container);
			case 16:
				return FirebaseInstallationsRegistrar.a(container);
		}
	}

	@Override
	public void reportAnr(Pair take, long startTimestampMs) {
		if (take != null) {
			JSONObject stackTrace;
			String str;
			SessionTracker tracker;
			long currentTimeMillis;
			try {
				HashMap params;
				float duration = startTimestampMs / 1000.0f;
				float elapsed = Numbers.secondsSince(AnrDetector.startTime);
				float parseFloat = Float.parseFloat(String.format(Locale.ENGLISH,
					"%.3f", Float.valueOf(elapsed)));
				// Throws JSONException when the array is empty; the outer catch then ends the call
				// with nothing recorded.
				stackTrace = ((JSONArray) take.first).getJSONObject(0);
				str = (String) take.second;
				// Stack traces containing this package prefix are only logged through EventLog,
				// with the duration as a string, and are added neither to the timeline nor to
				// eventsJson.
				if (stackTrace.toString().contains("com.uxcam.internals")) {
					params = new HashMap();
					params.put("duration", String.valueOf(duration));
					str = stackTrace.toString();
					params.put("stacktrace", str);
					EventLog.logEvent("ANR", params);
					return;
				}
				tracker = SessionTracker.getInstance();
				// anrNumber is the length of eventsJson before this call appends, so it is 0 while
				// the array is empty.
				int length = tracker.eventsJson.length();
				params = new HashMap();
				params.put("duration", duration);
				params.put("screen", SessionTracker.getInstance().getCurrentScreen());
				params.put("topOfStack", str);
				params.put("timeStamp", System.currentTimeMillis());
				params.put("anrNumber", length);
				Logger logger = LoggerRegistry.getLogger("rageClickDetector");
				params.toString();
				logger.getClass();
				if (tracker.pendingTimelines == null) {
					tracker.pendingTimelines = new ArrayList();
				}
				String screen = SessionTracker.getInstance().getCurrentScreen();
				TrackedEvent trackedEvent = new TrackedEvent("ANR", parseFloat, screen, params);
				trackedEvent.highPriority = true;
				tracker.pendingTimelines.add(trackedEvent);
				// The timeline event has already been added, so it stays even if building this
				// JSON record throws.
				try {
					JSONObject anrEvent = new JSONObject();
					anrEvent.put("duration", duration);
					anrEvent.put("stacktrace", stackTrace);
					anrEvent.put("screen", SessionTracker.getInstance().getCurrentScreen());
					anrEvent.put("topOfStack", str);
					currentTimeMillis = System.currentTimeMillis();
					anrEvent.put("timeStamp", currentTimeMillis);
					anrEvent.put("anrNumber", length);
					tracker.eventsJson.put(anrEvent);
				} catch (JSONException e) { e.printStackTrace(); }
			} catch (JSONException e) { e.printStackTrace(); }
		}
	}

	@Override
	public Object then(Task task) {
		// The task is never read: kind 17 yields 403 and every other kind yields -1.
		switch (this.kind) {
			case 17:
				return 403;
			default:
				return -1;
		}
	}
}
