/*
 * Holds four untyped fields whose meaning the constructor sets: an emoji metadata index, an HTTP
 * async-call dispatcher, dependency-graph state, a zip export of three files, or the folder DAO
 * and list-screen views. As a dispatcher, enqueue puts a call in the ready deque and shares a
 * per-host counter with it. promoteCalls then moves calls into the running deque under a 64-call
 * limit and a 5-per-host limit, and runs them on a lazily made pool outside the lock. finished
 * removes a done call and promotes again. As graph state, visit orders nodes so that each comes
 * after its dependencies.
 */
package app.data;

import android.graphics.Typeface;

import androidx.core.util.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import emoji.EmojiGlyph;
import emoji.EmojiNode;

import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import app.tasks.LibraryFields;

import androidx.room.RoomSQLiteQuery;

import dao.EntityAdapter;
import dao.InsertionAdapter;

import java.util.List;

import okhttp3.Callback;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RealCall;

public final class CallDispatcher {
    /**
     * Holds the metadata list, an image view, the notes database, the first zip file, or the
     * lazily made thread pool.
     */
    public Object executorService;
    /**
     * Holds the codepoint chars, the ready calls, the node-to-dependencies map, the optional third
     * zip file, or the insertion adapter.
     */
    public Object readyAsyncCalls;
    /**
     * Holds the emoji node, the running calls, a list, the second zip file, or the delete adapter.
     */
    public Object runningAsyncCalls;
    /**
     * Holds the typeface, the pending calls, a set, the zip output file, or the update adapter.
     */
    public Object pendingCalls;

    // Names the list screens read and set when this holds a list dialog's or screen's views.
    public Object getRecyclerView() { return readyAsyncCalls; }
    public Object getImageView() { return executorService; }
    public void setImageView(Object view) { executorService = view; }
    /**
     * Shares readyAsyncCalls with getRecyclerView, so setting one changes what both return.
     */
    public Object getListRecyclerView() { return readyAsyncCalls; }
    public void setListRecyclerView(Object view) { readyAsyncCalls = view; }
    public Object getGridRecyclerView() { return runningAsyncCalls; }
    public void setGridRecyclerView(Object view) { runningAsyncCalls = view; }
    public Object getActionButton() { return pendingCalls; }
    public void setActionButton(Object view) { pendingCalls = view; }

    // The calls of the folders DAO (folderDao()), as the note jobs make them.
    public void insert(FolderEntity folder) { ((InsertionAdapter) readyAsyncCalls).insert(folder); }
    public void delete(FolderEntity folder) { ((EntityAdapter) runningAsyncCalls).handle(folder); }
    public void update(FolderEntity folder) { ((EntityAdapter) pendingCalls).handle(folder); }
    /**
     * Runs the folder query on the calling thread; NoteQueryTask reads the database from
     * executorService.
     */
    public List<FolderEntity> queryAll(RoomSQLiteQuery query) { return (List<FolderEntity>) new NoteQueryTask(this, query, 2).call(); }

    public CallDispatcher(Typeface typeface, MetadataList metadataList) {
        this.pendingCalls = typeface;
        this.executorService = metadataList;
        this.runningAsyncCalls = new EmojiNode(1024);
        int index = 0;
        // the list's length (0 when the list field is absent)
        int length = metadataList.listLength();
        // Two chars per item leave room for a surrogate pair at index*2; for example, item 3 with
        // id 0x1F600 fills chars 6 and 7, while an id below 0x10000 fills only char 6 and leaves
        // char 7 as zero.
        this.readyAsyncCalls = new char[length * 2];
        int count = metadataList.listLength();
        while (index < count) {
            EmojiGlyph glyph = new EmojiGlyph(this, index);
            MetadataItem item = glyph.metadataItem();
            // A missing id field reads as 0.
            int codepoint = item.id();
            // toChars throws IllegalArgumentException for an id that is not a valid code point.
            Character.toChars(codepoint, (char[]) this.readyAsyncCalls, index * 2);
            // Checked before add, whose end index of length minus 1 would be -1 for an empty
            // glyph.
            Preconditions.checkArgument(glyph.codepointsLength() > 0, "invalid metadata codepoint length");
            ((EmojiNode) this.runningAsyncCalls).add(glyph, 0, glyph.codepointsLength() - 1);
            index++;
        }
    }

    public CallDispatcher(int mode) {
        // Mode 3 builds the call queues; every other value builds graph state.
        switch (mode) {
            case 3:
                // call queues
                this.readyAsyncCalls = new ArrayDeque();
                this.runningAsyncCalls = new ArrayDeque();
                this.pendingCalls = new ArrayDeque();
                return;
            default:
                // dependency graph state
                this.executorService = new Pools.SimplePool(10);
                // Maps a node to its dependency list, which visit reads.
                this.readyAsyncCalls = new SimpleArrayMap(0);
                this.runningAsyncCalls = new ArrayList();
                this.pendingCalls = new HashSet();
                return;
        }
    }

    public static void addFileToZip(File file, ZipOutputStream outputStream) throws IOException {
        // Entries are named by file name only, so two files with the same name make
        // ZipOutputStream throw a duplicate-entry ZipException.
        outputStream.putNextEntry(new ZipEntry(file.getName()));
        byte[] buffer = new byte[16384];
        // The stream is closed also where reading or writing throws.
        try (FileInputStream inputStream = new FileInputStream(file)) {
        while (true) {
            // Copies in 16 KiB chunks until read returns -1; closeEntry then ends the entry before
            // the next one starts.
            int bytesRead = inputStream.read(buffer, 0, 16384);
            if (bytesRead != -1) {
                outputStream.write(buffer, 0, bytesRead);
            } else {
                inputStream.close();
                outputStream.closeEntry();
                return;
            }
        }
        }
    }

    public void exportZip() throws IOException {
        // Both streams are closed also where adding a file throws.
        try (FileOutputStream fileOutputStream = new FileOutputStream((File) this.pendingCalls);
        ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream)) {
        // The first two files must be set; only the third is skipped when null.
        addFileToZip((File) this.executorService, zipOutputStream);
        addFileToZip((File) this.runningAsyncCalls, zipOutputStream);
        File file = (File) this.readyAsyncCalls;
        if (file != null) {
            addFileToZip(file, zipOutputStream);
        }
        zipOutputStream.close();
        }
    }

    /**
     * Works depth-first and adds a node only after its dependencies, so output lists dependencies
     * first: if A needs B and B needs C, visit(A) yields C, B, A. temporaryMarks holds the current
     * path, and reaching a node already on it, as when A needs B and B needs A, throws. Nodes
     * already in output are skipped, so a shared dependency appears once.
     */
    public void visit(Object node, ArrayList output, HashSet temporaryMarks) {
        if (!output.contains(node)) {
            if (temporaryMarks.contains(node)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            }
            temporaryMarks.add(node);
            ArrayList arrayList = (ArrayList) ((SimpleArrayMap) this.readyAsyncCalls).get(node);
            if (arrayList != null) {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    visit(arrayList.get(i), output, temporaryMarks);
                }
            }
            temporaryMarks.remove(node);
            output.add(node);
        }
    }

    public void enqueue(RealCall.AsyncCall call) {
        RealCall.AsyncCall existingCall;
        synchronized (this) {
            try {
                ((ArrayDeque) this.readyAsyncCalls).add(call);
                String host = call.getCall().getOriginalRequest().url().host();
                // Running calls are searched before ready ones; the first call to the same host
                // lends its per-host counter, so all calls to that host count against one limit.
                Iterator it = ((ArrayDeque) this.runningAsyncCalls).iterator();
                while (true) {
                    if (it.hasNext()) {
                        existingCall = (RealCall.AsyncCall) it.next();
                        if (Intrinsics.areEqual(existingCall.getCall().getOriginalRequest().url().host(), host)) {
                            break;
                        }
                    } else {
                        Iterator readyIterator = ((ArrayDeque) this.readyAsyncCalls).iterator();
                        while (true) {
                            if (!readyIterator.hasNext()) {
                                existingCall = null;
                                break;
                            }
                            existingCall = (RealCall.AsyncCall) readyIterator.next();
                            if (Intrinsics.areEqual(existingCall.getCall().getOriginalRequest().url().host(), host)) {
                                break;
                            }
                        }
                        break;
                    }
                }
                if (existingCall != null) {
                    call.reuseCallsPerHostFrom(existingCall);
                }
            } catch (Throwable e) {
                throw e;
            }
        }
        // Promotion happens outside this lock, since promoteCalls takes the lock itself and runs
        // calls after releasing it.
        promoteCalls();
    }

    /**
     * Made on first use, with no core threads, no thread limit, idle threads dropped after 60
     * seconds, and a SynchronousQueue that hands each call straight to a thread, starting one when
     * none is free.
     */
    public synchronized ExecutorService getExecutorService() {
        if (this.executorService == null) {
            TimeUnit timeUnit = TimeUnit.SECONDS;
            SynchronousQueue synchronousQueue = new SynchronousQueue();
            String threadName = Util.okHttpName + " Dispatcher";
            Intrinsics.checkNotNullParameter(threadName, "name");
            this.executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, timeUnit, synchronousQueue, Util.threadFactory(threadName, false));
        }
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.executorService;
        if (threadPoolExecutor != null) {
            return threadPoolExecutor;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public void finished(RealCall.AsyncCall call) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Decremented first, so the host's slot is free when promoteCalls runs.
        call.getCallsPerHost().decrementAndGet();
        ArrayDeque runningCalls = (ArrayDeque) this.runningAsyncCalls;
        synchronized (this) {
            try {
                // A call not in the running deque throws AssertionError, so each promoted call
                // must finish exactly once.
                if (!runningCalls.remove(call)) {
                    throw new AssertionError("Call wasn't in-flight!");
                }
            } catch (Throwable e) {
                throw e;
            }
        }
        promoteCalls();
    }

    public void promoteCalls() {
        ArrayList arrayList = new ArrayList();
        synchronized (this) {
            try {
                Iterator it = ((ArrayDeque) this.readyAsyncCalls).iterator();
                while (it.hasNext()) {
                    RealCall.AsyncCall queuedCall = (RealCall.AsyncCall) it.next();
                    // Stops at 64 running calls; a call whose host already has 5 stays queued
                    // while later calls for other hosts may still go. For example, ready [a1 with
                    // host count 5, b1 with 0] promotes only b1, raising b's count to 1.
                    if (((ArrayDeque) this.runningAsyncCalls).size() >= 64) {
                        break;
                    }
                    if (queuedCall.getCallsPerHost().get() < 5) {
                        it.remove();
                        queuedCall.getCallsPerHost().incrementAndGet();
                        arrayList.add(queuedCall);
                        ((ArrayDeque) this.runningAsyncCalls).add(queuedCall);
                    }
                }
                runningCallsCount();
            } catch (Throwable e) {
                throw e;
            }
        }
        // Calls run after the lock is released, so a slow executor does not hold up enqueue or
        // finished.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            RealCall.AsyncCall queuedCall = (RealCall.AsyncCall) arrayList.get(i);
            ExecutorService executorService = getExecutorService();
            RealCall activeCall = queuedCall.getCall();
            // The call's client dispatcher is this dispatcher.
            try {
                try {
                    executorService.execute(queuedCall);
                    continue;
                } catch (RejectedExecutionException e) {
                    InterruptedIOException interruptedIOException = new InterruptedIOException("executor rejected");
                    interruptedIOException.initCause(e);
                    activeCall.noMoreExchanges$okhttp(interruptedIOException);
                    ((Callback) LibraryFields.get(RealCall.AsyncCall.class, queuedCall, "responseCallback")).onFailure(activeCall, interruptedIOException);
                }
            } catch (Throwable e) {
                finished(queuedCall);
                throw e;
            }
            finished(queuedCall);
        }
    }

    /**
     * Counts running calls plus the pendingCalls deque, so it needs the mode 3 fields; other modes
     * hold no deques there.
     */
    public synchronized int runningCallsCount() {
        return ((ArrayDeque) this.runningAsyncCalls).size() + ((ArrayDeque) this.pendingCalls).size();
    }

    /**
     * Leaves all fields null; getExecutorService then creates its pool on demand.
     */
    public CallDispatcher() {}
}
