/*
 * Tracks a session's screen timeline and custom events and serializes both to org.json arrays.
 * setupTimelineHandler records a screen in the shared SessionState, sets up a TimelineWorker on
 * the main thread, and reuses or appends a TimelineEntry in currentTimeline. addEvent and
 * appendEvents turn events into JSON, with addEvent applying the limits in EventLimits.
 * buildTimelineJson merges entries whose names match or resolve to each other, emits touch and
 * view data per entry, rebuilds the name maps in SessionState and replaces the singleton. State is
 * shared through the static instance, the static scrollOffset and the SessionState held by
 * SdkContext's handler.
 */
package app.monitor;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.ConfigHolder;
import app.config.OrientationState;
import app.core.ScreenContext;
import app.lifecycle.ActivityTracker;
import app.rules.ScreenRule;
import app.tasks.SetupRunnable;
import app.util.ViewUtilsApi19;

public final class SessionTracker {
    public static String currentScreen = null;
    /**
     * Logger name used when JSON building fails in buildTimelineJson; it is taken from
     * TrackerConfig, not from this class.
     */
    public static final String TAG = TrackerConfig.class.getSimpleName();
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built tracker;
     * buildTimelineJson swaps in a fresh one.
     */
    public static volatile SessionTracker instance = null;
    public JSONArray eventsJson = new JSONArray();
    /**
     * Shared time offset that buildTimelineJson subtracts from entry and event times; negative
     * values count as 0 there, and it is reset to 0 afterwards.
     */
    public static float scrollOffset;
    /**
     * Worker from the latest setupTimelineHandler call; on an orientation change, update is called
     * on the singleton's worker.
     */
    public TimelineWorker worker;
    /**
     * Holds TrackedEvent objects despite its name; buildTimelineJson hands this same list object
     * to the replacement tracker.
     */
    public ArrayList completedTimelines;
    /**
     * TrackedEvents that getEventsJson serializes after completedTimelines.
     */
    public ArrayList pendingTimelines;
    /**
     * Ordered TimelineEntry list with one entry per screen visit; it becomes null on this instance
     * once buildTimelineJson has run.
     */
    public ArrayList currentTimeline;
    /**
     * Receives each JSON object built by addEvent.
     */
    public JSONArray eventArray;

    public SessionTracker() {
        this.completedTimelines = new ArrayList();
        this.pendingTimelines = new ArrayList();
        this.eventArray = new JSONArray();
        this.currentTimeline = new ArrayList();
    }

    /**
     * Counts encoded bytes, not chars: "é" has length 1 but utf8Length 2. This is the figure
     * checked against the 255-byte name limit and maxLen.
     */
    public static int utf8Length(String value) {
        return value.getBytes(StandardCharsets.UTF_8).length;
    }

    /**
     * The unlocked check skips locking once an instance exists; the locked check keeps two threads
     * from each creating one.
     */
    public static SessionTracker getInstance() {
        if (instance == null) {
            synchronized (TrackerConfig.class) {
                if (instance == null) instance = new SessionTracker();
            }
        }
        return instance;
    }

    /**
     * Recursively mirrors a ViewInfo tree. A field name goes under "ofn", swapped for its alias
     * only when the screen is not in knownScreens and an alias exists; without a field name, the
     * class name goes under "oan". Children nest under "cfl" only when there are any, so a leaf
     * with neither name yields {}.
     */
    public static JSONObject buildViewJson(ViewInfo view, String screenName) throws JSONException {
        JSONObject node = new JSONObject();
        if (view.fieldName != null) {
            SessionState sessionState = (SessionState) SdkContext.getInstance().getHandler().secondary;
            String name = view.fieldName;
            if (!sessionState.knownScreens.contains(screenName) && sessionState.screenAliases.containsKey(name)) name = (String) sessionState.screenAliases.get(name);
            node.put("ofn", name);
        } else if (view.className != null) node.put("oan", view.className);
        ArrayList children = view.children;
        if (children != null && !children.isEmpty()) {
            JSONArray arr = new JSONArray();
            Iterator it = children.iterator();
            ViewInfo child;
            while (it.hasNext()) {
                child = (ViewInfo) it.next();
                arr.put(buildViewJson(child, screenName));
            }
            node.put("cfl", arr);
        }
        return node;
    }

    /**
     * Registers a screen in SessionState. When name is null or empty it falls back to the current
     * activity's simple name, and activeScreen ends up as that same resolved screen.
     */
    public static void recordScreen(String name, boolean isActivity) {
        SessionState sessionState = (SessionState) SdkContext.getInstance().getHandler().secondary;
        String activeScreen = ((Activity) ActivityTracker.getCurrentActivity()).getClass().getSimpleName();
        String screen;
        if (name != null && !name.isEmpty()) screen = name;
        else screen = activeScreen;
        ArrayList openScreens = sessionState.openScreens;
        ArrayList rootScreens = sessionState.rootScreens;
        if (isActivity) {
            // A screen is opened and becomes lastScreen only when there are no roots, no open
            // screens and no aliasing in progress.
            boolean isOutermost = rootScreens.size() == 0 && openScreens.size() == 0 && !sessionState.aliasing;
            if (isOutermost) {
                openScreens.add(screen);
                sessionState.lastScreen = screen;
            }
            // While aliasing, the pending aliasKey maps to this screen; buildViewJson reads these
            // aliases back.
            if (sessionState.aliasing) sessionState.screenAliases.put(sessionState.aliasKey, screen);
        } else {
            // A non-activity screen becomes the root only if none exists yet, and it sets
            // lastScreen only when no screen is open.
            boolean isRoot = rootScreens.size() == 0;
            if (isRoot) {
                rootScreens.add(screen);
                if (openScreens.size() == 0) sessionState.lastScreen = screen;
            }
        }
        // With exactly one root, any other screen is added to extraScreens: with root "Home",
        // "Settings" is added, while "Home" itself adds nothing.
        if (rootScreens.size() == 1 && !((String) rootScreens.get(0)).equals(screen)) sessionState.extraScreens.add(screen);
        sessionState.pushed = isActivity;
        if (name != null && !name.isEmpty()) sessionState.activeScreen = name;
        else sessionState.activeScreen = activeScreen;
    }

    /**
     * Appends one object per TrackedEvent to target. A JSONException ends the loop, and objects
     * already added stay in target.
     */
    public static void appendEvents(ArrayList events, JSONArray target) {
        Iterator ev = events.iterator();
        JSONObject jsonObj;
        TrackedEvent event;
        try {
            while (ev.hasNext()) {
                jsonObj = new JSONObject();
                event = (TrackedEvent) ev.next();
                jsonObj.put("name", event.name);
                // Rounds through an English-locale string so the decimal separator is a dot:
                // 1.23456 becomes "1.235" and then 1.235.
                jsonObj.put("time", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(event.time))));
                jsonObj.put("screen", event.screen);
                if (event.internal) jsonObj.put("internal", true);
                jsonObj.put("params", new JSONObject(event.params));
                target.put(jsonObj);
            }
        } catch (JSONException ex) {
            ex.getMessage();
            LoggerRegistry.root.getClass();
        }
    }

    /**
     * Synchronized on this tracker. It records the screen, sets up a TimelineWorker on the main
     * thread, then either reuses the last timeline entry or closes it and appends a new one. Any
     * exception is caught and sent as an EventReport instead of being thrown.
     */
    public final synchronized void setupTimelineHandler(Context context, String screen, boolean isActivity) {
        try {
            recordScreen(screen, isActivity);
            ScreenContext handler = SdkContext.getInstance().getHandler();
            // Excluded screens are skipped only for non-activity calls; returning here leaves the
            // timeline and the worker untouched.
            if (!((SessionState) handler.secondary).pushed) {
                Iterator exclusions = EventLimits.excludedScreens.iterator();
                while (exclusions.hasNext()) {
                    if (((String) exclusions.next()).equals(((SessionState) handler.secondary).activeScreen))
                        return;
                }
            }
            SessionTracker tracker = getInstance();
            // Until the singleton's timeline has an entry, events stored without a screen are
            // given the active screen.
            if (tracker.currentTimeline.size() == 0) {
                for (Object evObj : completedTimelines) {
                    TrackedEvent event = (TrackedEvent) evObj;
                    if (event.screen.isEmpty()) {
                        event.screen = ((SessionState) SdkContext.getInstance().getHandler().secondary).activeScreen;
                    }
                }
            }
            // Computed before the entry is built, so that a new entry's recorded flag can combine
            // it with the screen's rule.
            boolean screenAllowed = ConfigHolder.getInstance().rules.isAllowed(((SessionState) SdkContext.getInstance().getHandler().secondary).activeScreen);
            SdkContext sdkContext = SdkContext.getInstance();
            if (sdkContext.viewUtils == null) sdkContext.viewUtils = new ViewUtilsApi19();
            TimelineWorker worker = new TimelineWorker((ViewUtilsApi19) sdkContext.viewUtils);
            try {
                // the worker is set up on the main thread; wait until that is done
                CountDownLatch latch = new CountDownLatch(1);
                Looper looper = Looper.getMainLooper();
                new Handler(looper).post(new SetupRunnable(this, worker, context, latch, 2));
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.worker = worker;
            worker.screen = ((SessionState) SdkContext.getInstance().getHandler().secondary).activeScreen;
            // break silence keeps the last entry when its name matches the active screen ignoring
            // case: with timeline [Home, Cart] and screen "cart", nothing is added. Otherwise a
            // new entry is built.
            silence:
            {
                ArrayList timeline = this.currentTimeline;
                TimelineEntry entry;
                if (timeline != null && !timeline.isEmpty()) {
                    if (((TimelineEntry) timeline.get(timeline.size() - 1)).name.equalsIgnoreCase(((SessionState) SdkContext.getInstance().getHandler().secondary).activeScreen)) {
                        entry = (TimelineEntry) timeline.get(timeline.size() - 1);
                        break silence;
                    }
                }
                entry = new TimelineEntry();
                entry.name = ((SessionState) SdkContext.getInstance().getHandler().secondary).activeScreen;
                ScreenRule screenRule = ConfigHolder.getInstance().rules.findRule(((SessionState) SdkContext.getInstance().getHandler().secondary).activeScreen);
                if (screenRule != null) {
                    // Without a rule, recorded keeps the initial value set by TimelineEntry.
                    entry.recorded = screenAllowed && screenRule.isRecording();
                }
                entry.complete = true;
                float elapsed = ActivityTracker.getElapsed(TrackerConfig.TAG_SOURCE);
                // The first entry of a timeline starts at 0, whatever the elapsed time.
                if (timeline != null && timeline.isEmpty()) elapsed = 0.0F;
                entry.startTime = elapsed;
                if (timeline != null) {
                    try {
                        if (!timeline.isEmpty()) {
                            TimelineEntry last = (TimelineEntry) timeline.get(timeline.size() - 1);
                            // Closes the previous entry: a start of 2.0 and elapsed 5.5 give it a
                            // duration of 3.5.
                            last.duration = elapsed - last.startTime;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (timeline != null) timeline.add(entry);
            }
            int rotation = ((Activity) ActivityTracker.getCurrentActivity()).getResources().getConfiguration().orientation;
            ConfigHolder.getInstance().runtimeInfo.getClass();
            // Only an unlocked orientation change is stored and passed on to the worker.
            if (OrientationState.orientation != rotation && !OrientationState.locked) {
                OrientationState.orientation = rotation;
                getInstance().worker.update(0.0F, 0.0F, 10);
            }
            SessionFinisher.finish();
        } catch (Exception e) {
            // Exceptions from any step above end up here and are reported with the error site and
            // the message.
            EventReport report = new EventReport(0);
            report.setErrorSite("TimelineHandler::setupTimelineHandler()");
            report.put("reason", e.getMessage());
            report.send(2);
        }
    }

    /**
     * Builds the event into the caller's entryJson and always appends it to eventArray, even when
     * limits drop its properties. Properties are copied as strings only while completedTimelines
     * has fewer than maxEntries items and the name is at most 255 UTF-8 bytes.
     */
    public final void addEvent(String name, JSONObject entryJson, Map params) {
        try {
            JSONObject evParams = new JSONObject();
            int[] limits = EventLimits.limits;
            int idx = 0;
            final int maxEntries = limits[0];
            final int maxParams = limits[1];
            final int maxLen = limits[2];
            if (completedTimelines.size() < maxEntries && utf8Length(name) <= 255) {
                // Within maxParams, a pair whose key or value exceeds maxLen bytes is skipped on
                // its own and the rest are kept.
                if (params != null && params.size() <= maxParams) {
                    for (Map.Entry p : (Set<Map.Entry>) params.entrySet()) {
                        if (idx >= maxParams) {
                            Objects.toString(p.getKey());
                            Objects.toString(p.getValue());
                        } else if (utf8Length(p.getKey().toString()) > maxLen) {
                            Objects.toString(p.getKey());
                            Objects.toString(p.getValue());
                        } else if (utf8Length(p.getValue().toString()) > maxLen) {
                            Objects.toString(p.getKey());
                            Objects.toString(p.getValue());
                        } else {
                            evParams.put(p.getKey().toString(), p.getValue().toString());
                        }
                        idx++;
                    }
                } else if (params != null) {
                    // A map over maxParams is dropped whole: 120 properties against a limit of 100
                    // become one warning entry, which is also logged.
                    String warn = "Too many properties in this event: " + params.size() + ". Limit is " + maxParams + ".";
                    evParams.put("_UXCam_Overload", warn);
                    LoggerRegistry.getLogger("UXCam").log(warn);
                }
            }
            if (!name.isEmpty()) entryJson.put("name", name);
            entryJson.put("properties", evParams);
            // Screen is the last entry name in the singleton's timeline, or "". timeStamp is
            // wall-clock milliseconds, while timeline is elapsed time from ActivityTracker.
            entryJson.put("screen", getInstance().getCurrentScreen());
            entryJson.put("timeStamp", System.currentTimeMillis());
            entryJson.put("timeline", ActivityTracker.getElapsed(TrackerConfig.TAG_SOURCE));
            eventArray.put(entryJson);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the newest entry's name, or an empty string when the timeline is empty or already
     * null.
     */
    public final String getCurrentScreen() {
        ArrayList timeline = this.currentTimeline;
        return (timeline == null || timeline.isEmpty())
                ? ""
                : ((TimelineEntry) this.currentTimeline.get(this.currentTimeline.size() - 1)).name;
    }

    /**
     * Counts touch events across all entries, leaving out those of types 10, 3, 4, 5 and 2.
     */
    public final int countEvents() {
        int total = 0;
        Iterator entries = currentTimeline.iterator();
        while (entries.hasNext()) {
            for (Object evObj : ((TimelineEntry) entries.next()).events) {
                int type = ((TouchEvent) evObj).type;
                if (type != 10 && type != 3 && type != 4 && type != 5 && type != 2) {
                    ++total;
                }
            }
        }
        return total;
    }

    /**
     * All completedTimelines events come before all pendingTimelines events in the result.
     */
    public final JSONArray getEventsJson() {
        JSONArray out = new JSONArray();
        appendEvents(completedTimelines, out);
        appendEvents(pendingTimelines, out);
        return out;
    }

    /**
     * Serializes the timeline and then resets: it merges entries, writes each one as JSON with
     * times shifted by scrollOffset, rebuilds the name maps in SessionState and swaps in a new
     * singleton.
     */
    public final JSONArray buildTimelineJson() {
        // An empty timeline still yields one "unknown" entry that spans 0 to the current elapsed
        // time.
        if (currentTimeline.isEmpty()) {
            TimelineEntry fallback = new TimelineEntry();
            fallback.name = "unknown";
            fallback.startTime = 0.0F;
            fallback.duration = ActivityTracker.getElapsed(TrackerConfig.TAG_SOURCE);
            currentTimeline.add(fallback);
        }
        List mergedTimeline = currentTimeline;
        // Merging runs only when settings are enabled, and it edits the original TimelineEntry
        // objects in place: A at 0 for 2 followed by A at 2 for 3 becomes A at 0 for 5.
        if (SdkContext.getInstance().getSettings().enabled) {
            SessionState sessionState = (SessionState) SdkContext.getInstance().getHandler().secondary;
            ArrayList mergedList = new ArrayList();
            Iterator mergedEntries = currentTimeline.iterator();
            while (mergedEntries.hasNext()) {
                TimelineEntry next = (TimelineEntry) mergedEntries.next();
                if (!mergedList.isEmpty()) {
                    if (((TimelineEntry) mergedList.get(mergedList.size() - 1)).name.equals(next.name)) {
                        // Folding keeps the earlier start, sums the durations, concatenates events
                        // and extras, and takes the later entry's complete and recorded flags.
                        TimelineEntry last = (TimelineEntry) mergedList.get(mergedList.size() - 1);
                        last.startTime = Math.min(last.startTime, next.startTime);
                        last.duration += next.duration;
                        ArrayList a = last.events;
                        a.addAll(next.events);
                        last.events = a;
                        ArrayList b = last.extras;
                        b.addAll(next.extras);
                        last.extras = b;
                        last.complete = next.complete;
                        last.recorded = next.recorded;
                        mergedList.set(mergedList.size() - 1, last);
                    } else if (sessionState.knownNames.contains(next.name)) {
                        if (((TimelineEntry) mergedList.get(mergedList.size() - 1)).name.equals(sessionState.resolvedNames.get(next.name))) {
                            TimelineEntry last = (TimelineEntry) mergedList.get(mergedList.size() - 1);
                            last.startTime = Math.min(last.startTime, next.startTime);
                            last.duration += next.duration;
                            ArrayList a = last.events;
                            a.addAll(next.events);
                            last.events = a;
                            ArrayList b = last.extras;
                            b.addAll(next.extras);
                            last.extras = b;
                            last.complete = next.complete;
                            last.recorded = next.recorded;
                            mergedList.set(mergedList.size() - 1, last);
                        } else {
                            next.name = (String) sessionState.resolvedNames.get(next.name);
                            mergedList.add(next);
                        }
                    } else mergedList.add(next);
                } else {
                    // The first entry can only be renamed, never merged.
                    if (sessionState.resolvedNames.containsKey(next.name))
                        next.name = (String) sessionState.resolvedNames.get(next.name);
                    mergedList.add(next);
                }
            }
            mergedTimeline = mergedList;
        }
        Iterator entryIt = mergedTimeline.iterator();
        JSONArray timelineJson = new JSONArray();
        try {
            boolean isFirst = true;
            while (entryIt.hasNext()) {
                TimelineEntry entry = (TimelineEntry) entryIt.next();
                JSONArray touchesJson = new JSONArray();
                // If the first entry is shorter than scrollOffset, for example 1.5 against 2.0,
                // the offset drops to 0 for the whole pass.
                if (isFirst && entry.duration - scrollOffset < 0.0F) scrollOffset = 0.0F;
                JSONObject startTimeJson = new JSONObject();
                startTimeJson.put("va", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", entry.startTime)));
                touchesJson.put(startTimeJson);
                JSONArray eventsJson = new JSONArray();
                Iterator events = entry.events.iterator();
                TouchEvent lastEvent;
                while (events.hasNext()) {
                    TouchEvent touchEvent = (TouchEvent) events.next();
                    JSONArray eventJson = new JSONArray();
                    // Each event array holds x, y, id, type, primary as 1 or 0, time, children,
                    // finished flag and payload, in that order.
                    eventJson.put(touchEvent.x);
                    eventJson.put(touchEvent.y);
                    eventJson.put(touchEvent.id);
                    eventJson.put(touchEvent.type);
                    eventJson.put(touchEvent.primary ? 1 : 0);


                    lastEvent = touchEvent;
                    // Shifted times are clamped at 0 and written back into the TouchEvent and its
                    // children, so the stored events change as well.
                    float scroll = scrollOffset >= 0.0F ? scrollOffset : 0.0F;
                    lastEvent.time = lastEvent.time - scroll < 0.0F ? 0.0F : lastEvent.time - scroll;
                    Iterator childIterator = lastEvent.children.iterator();
                    TouchEvent lastChild;
                    while (childIterator.hasNext()) {
                        lastChild = (TouchEvent) childIterator.next();
                        lastChild.time = lastChild.time - scroll < 0.0F ? 0.0F : lastChild.time - scroll;
                    }


                    eventJson.put(
                            Float.valueOf(String.format(Locale.ENGLISH, "%.3f",
                                    lastEvent.time >= 0.0F ? lastEvent.time : 0.0F)));

                    // Each child becomes [type, time, x, y].
                    JSONArray childrenJson = new JSONArray();
                    TouchEvent child;
                    JSONArray childArray;
                    for (Object item : lastEvent.children) {
                        child = (TouchEvent) item;
                        childArray = new JSONArray();
                        childArray.put(child.type);
                        childArray.put(Float.valueOf(String.format(Locale.ENGLISH, "%.3f", child.time)));
                        childArray.put(child.x);
                        childArray.put(child.y);
                        childrenJson.put(childArray);
                    }
                    // An event is emitted only if its shifted time is above 0 or its type is 10;
                    // events at or before the offset are dropped.
                    if (lastEvent.time > 0.0F || lastEvent.type == 10) {
                        eventJson.put(childrenJson);
                        eventsJson.put(eventJson);
                    }

                    // Added after eventJson was put into eventsJson; it still appears in the
                    // output because eventsJson holds the same array object.
                    eventJson.put(lastEvent.finished ? 1 : 0);
                    PayloadProvider payload = lastEvent.payload;
                    if (payload != null) eventJson.put(payload.toJson());
                    else eventJson.put(new JSONObject());
                }
                JSONObject fragmentJson = new JSONObject();

                ScreenContext context = SdkContext.getInstance().getHandler();
                String currentScreen = entry.name;
                // The first ViewRule naming this entry's screen supplies "fd"; if there is none,
                // it stays {}.
                Iterator screens = ((SessionState) context.secondary).viewRules.iterator();
                ViewRule rule = null;
                while (rule == null && screens.hasNext()) {
                    ViewRule next = (ViewRule) screens.next();
                    if (next.screenName.equals(currentScreen)) rule = next;
                }
                if (rule != null) fragmentJson = buildViewJson(rule.viewInfo, entry.name);

                JSONObject entryJson = new JSONObject();
                entryJson.put("cor", eventsJson);
                entryJson.put("at", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", entry.startTime - scrollOffset >= 0.0F ? entry.startTime - scrollOffset : 0.0F)));

                // The offset comes off the first entry and is added back to the last: with offset
                // 1.0 and durations 3 and 4, vt is 2.0 and 5.0. A single entry keeps its duration.
                float dur = entry.duration;
                if (isFirst) {
                    dur -= scrollOffset;
                }
                if (!entryIt.hasNext()) dur += scrollOffset;
                isFirst = false;
                entryJson.put("vt", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", dur)));
                entryJson.put("an", entry.name);
                entryJson.put("fd", fragmentJson);
                timelineJson.put(entryJson);
            }
        } catch (JSONException ex) {
            Logger log = LoggerRegistry.getLogger(TAG);
            ex.getMessage();
            log.getClass();
        }
        // Prepares the next pass: the saved screen lists are appended back, and every open, root
        // and extra screen name resolves to lastScreen. For example, Home and Settings both map to
        // Main, so the next merge can fold them into a preceding Main entry.
        scrollOffset = 0.0F;
        SessionState sessionState = (SessionState) SdkContext.getInstance().getHandler().secondary;
        sessionState.rootScreens.addAll(sessionState.savedRoot);
        sessionState.openScreens.addAll(sessionState.savedOpen);
        sessionState.extraScreens.addAll(sessionState.savedExtra);
        sessionState.knownNames.clear();
        sessionState.resolvedNames.clear();
        ArrayList combined = new ArrayList();
        combined.addAll(sessionState.openScreens);
        combined.addAll(sessionState.rootScreens);
        combined.addAll(sessionState.extraScreens);
        String last = sessionState.lastScreen;
        sessionState.knownNames.addAll(combined);
        Iterator namesIt = combined.iterator();
        while (namesIt.hasNext()) {
            String name = (String) namesIt.next();
            sessionState.resolvedNames.put(name, last);
        }
        // The replacement singleton reuses this same completedTimelines list. This tracker's
        // currentTimeline becomes null, and getInstance now returns the new tracker.
        ArrayList completed = this.completedTimelines;
        ArrayList copy = completed == null ? null : completed;
        instance = new SessionTracker();
        instance.completedTimelines = copy;
        this.currentTimeline = null;
        return timelineJson;
    }
}
