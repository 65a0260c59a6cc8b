/*
 * Lets one object act as a prefix-code table builder, as a blocking analytics event logger, or as
 * a queue of Android messages sent in batches; the constructor decides which role its four untyped
 * fields fit. writeBinary fills parallel code and length lists, which createSession hands to a
 * CodeTable. logEvent records a bundle and then waits on a latch that onEvent counts down when it
 * sees an "_ae" event. enqueueMessage queues messages, and dispatchMessage drains them and hands
 * the batch to a SendMessagesTask coroutine.
 */
package app.data;

import codes.CodeTable;

import session.SendMessagesTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import primitives.IntList;

import dao.InsertionAdapter;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.util.SparseIntArray;

import kotlin.coroutines.CoroutineContext;

import crash.AnalyticsLogger;
import crash.AnalyticsReceiver;

import events.EventRecorder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import logging.CrashLogger;

import kotlin.jvm.internal.Intrinsics;

/**
 * The four untyped fields change type with the constructor. Code-table building uses SparseIntArray
 * and IntList, logEvent uses an EventRecorder, a TimeUnit and a latch, and message handling uses a
 * LinkedBlockingDeque and a TaskContext.
 */
public final class AnalyticsBridge implements AnalyticsLogger, AnalyticsReceiver {
    /**
     * Holds the symbol-to-index map when building codes, the event recorder when logging, or the
     * coroutine context when dispatching; root aliases it.
     */
    public Object primary;
    /**
     * Holds the index-to-symbol map, the TimeUnit for the 500 wait in logEvent, or the insertion
     * adapter; backIcon aliases it.
     */
    public Object secondary;
    /**
     * Holds the left-aligned codes, the lock object for logEvent, the outgoing message queue, or
     * the delete statement.
     */
    public Object messages;
    /**
     * Holds the code lengths, or the latch that exists only while logEvent waits; onEvent treats
     * null as nobody waiting.
     */
    public Object latch;

    // The names the saved-notes screen reads when this holds its views (root, back arrow, list).
    public Object root;
    public Object backIcon;
    public Object recyclerView;
    // The members the note jobs use when this is the draftsDao().
    public NoteSqlQuery getDeleteByIdStatement() { return (NoteSqlQuery) messages; }
    public InsertionAdapter getInsertionAdapter() { return (InsertionAdapter) secondary; }

    public AnalyticsBridge() {
        this.primary = new SparseIntArray();
        this.secondary = new SparseIntArray();
        this.messages = new IntList(1);
        this.latch = new IntList(1);
    }

    /**
     * The view aliases copy primary, secondary and latch; logEvent replaces latch but not
     * recyclerView, so the two can differ afterwards.
     */
    public AnalyticsBridge(Object primary, Object secondary, Object messages, Object latch) {
        this.primary = primary;
        this.secondary = secondary;
        this.messages = messages;
        this.latch = latch;
        this.root = primary;
        this.backIcon = secondary;
        this.recyclerView = latch;
    }

    // Newest message with the given code, or null if there is none.
    public static final Message findLatestMessage(AnalyticsBridge analyticsBridge, ArrayList arrayList, int what) {
        ArrayList matching = new ArrayList();
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            Object message = iterator.next();
            if (((Message) message).what == what) {
                matching.add(message);
            }
        }
        Iterator matchingIterator = matching.iterator();
        Object latest;
        // No match gives null; otherwise the strict less-than keeps the first of equal times, so
        // getWhen values 10, 30, 30 return the first 30.
        if (!matchingIterator.hasNext()) {
            latest = null;
        } else {
            latest = matchingIterator.next();
            if (matchingIterator.hasNext()) {
                long latestWhen = ((Message) latest).getWhen();
                do {
                    Object candidate = matchingIterator.next();
                    long when = ((Message) candidate).getWhen();
                    if (latestWhen < when) {
                        latest = candidate;
                        latestWhen = when;
                    }
                } while (matchingIterator.hasNext());
            }
        }
        return (Message) latest;
    }

    public CodeTable createSession() {
        // Index i of both arrays describes one code, because writeBinary appends a code and its
        // length together.
        return new CodeTable(this, ((IntList) this.messages).toArray(), ((IntList) this.latch).toArray());
    }

    // Stores the code left-aligned in 32 bits together with its bit length.
    public void writeBinary(int symbol, String bits) {
        // Example: bits "101" parse to 5 and shift by 29, storing 0xA0000000 with length 3; a
        // 32-character code starting with 1 overflows parseInt and throws NumberFormatException.
        int parseInt = Integer.parseInt(bits, 2);
        int length = bits.length();
        ((IntList) this.messages).add(parseInt << (32 - length));
        ((IntList) this.latch).add(length);
        // Both indexes are the new entry's position; a repeated symbol remaps to its newest code,
        // while the older code stays in the lists.
        int codeIndex = ((IntList) this.messages).size - 1;
        ((SparseIntArray) this.primary).put(symbol, codeIndex);
        int symbolIndex = ((IntList) this.messages).size - 1;
        ((SparseIntArray) this.secondary).put(symbolIndex, symbol);
    }

    @Override
    public void logEvent(Bundle bundle) {
        // Locking on messages lets only one logEvent wait at a time, so only one latch is live.
        synchronized (this.messages) {
            CrashLogger logger = CrashLogger.instance;
            logger.debug("Logging event _ae to Firebase Analytics with params " + bundle);
            // The latch is made before record, so an "_ae" callback fired during record still
            // counts down.
            this.latch = new CountDownLatch(1);
            ((EventRecorder) this.primary).record(bundle);
            logger.debug("Awaiting app exception callback from Analytics...");
            try {
                if (((CountDownLatch) this.latch).await(500, (TimeUnit) this.secondary)) {
                    logger.debug("App exception callback received from Analytics listener.");
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException unused) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Cleared so that later "_ae" events reach no latch.
            this.latch = null;
        }
    }

    public void enqueueMessage(Message message) {
        // offer returns false rather than blocking when the deque is full, and the message is then
        // dropped.
        if (((LinkedBlockingDeque) this.messages).offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message " + message.what + ". Queue size " + ((LinkedBlockingDeque) this.messages).size());
            return;
        }
        Log.d("SessionLifecycleClient", "Failed to enqueue message " + message.what + ". Dropping.");
    }

    public void dispatchMessage(int messageCode) {
        // Drains every queued message in order, adds the new one last, and sends the batch from a
        // coroutine in a scope built from primary; messages queued after drainTo wait for the next
        // dispatch.
        ArrayList arrayList = new ArrayList();
        ((LinkedBlockingDeque) this.messages).drainTo(arrayList);
        Message obtain = Message.obtain(null, messageCode, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtain, "obtain(null, messageCode, 0, 0)");
        arrayList.add(obtain);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope((CoroutineContext) this.primary), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendMessagesTask(this, arrayList, null));
    }

    @Override
    public void onEvent(String str, Bundle bundle) {
        // Read once, so a clear in logEvent cannot null it between the check and countDown.
        CountDownLatch countDownLatch = (CountDownLatch) this.latch;
        if (countDownLatch == null) {
            return;
        }
        if ("_ae".equals(str)) {
            countDownLatch.countDown();
        }
    }

    /**
     * Leaves every field null.
     */
    public AnalyticsBridge(int unused) {}
}
