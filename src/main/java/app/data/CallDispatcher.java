package app.data;

import android.graphics.Typeface;

import calls.ActiveCall;
import calls.QueuedCall;

import callsupport.HttpDefaults;
import callsupport.NamedThreadFactory;

import checks.NullChecks;

import emoji.EmojiGlyph;
import emoji.EmojiNode;

import emojilist.EmojiMetadataList;

import fonttable.GlyphTable;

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

import maps.CompactArrayMap;

import pools.FixedPool;

import util.PreferenceStore;

import web.RequestUrl;

/**
 * The four untyped fields change meaning with the constructor used. Each method casts them to what
 * its own mode needs, so calling a method from another mode ends in ClassCastException.
 */
public final class CallDispatcher {
    public Object executorService;
    public Object readyAsyncCalls;
    public Object runningAsyncCalls;
    public Object pendingCalls;

    public CallDispatcher(Typeface typeface, EmojiMetadataList metadataList) {
        this.pendingCalls = typeface;
        this.executorService = metadataList;
        this.runningAsyncCalls = new EmojiNode(1024);
        int listOffset = metadataList.offset(6);
        int index = 0;
        int length;
        if (listOffset != 0) {
            // the list length is stored behind an indirect vector offset
            int vectorStart = listOffset + metadataList.position;
            // The stored int is relative to its own position. If it sits at 40 and holds 12, the
            // vector starts at 52 and the int there is the element count. An offset of 0 means the
            // field is absent and the count is 0.
            int vectorPosition = ((ByteBuffer) metadataList.buffer).getInt(vectorStart) + vectorStart;
            length = ((ByteBuffer) metadataList.buffer).getInt(vectorPosition);
        } else {
            length = 0;
        }
        // Two chars per entry leave room for a surrogate pair, so entry i starts at 2*i. A
        // codepoint in the Basic Multilingual Plane fills only the first slot.
        this.readyAsyncCalls = new char[length * 2];
        // The count is read from the same field as length, so the loop never writes past the
        // array.
        int countOffset = metadataList.offset(6);
        int count;
        if (countOffset != 0) {
            int vectorStart = countOffset + metadataList.position;
            int vectorPosition = ((ByteBuffer) metadataList.buffer).getInt(vectorStart) + vectorStart;
            count = ((ByteBuffer) metadataList.buffer).getInt(vectorPosition);
        } else {
            count = 0;
        }
        while (index < count) {
            EmojiGlyph glyph = new EmojiGlyph(this, index);
            GlyphTable item = glyph.metadataItem();
            int codepointOffset = item.offset(4);
            // A missing codepoint field reads as 0.
            int codepoint = codepointOffset != 0 ? ((ByteBuffer) item.buffer).getInt(codepointOffset + item.position) : 0;
            Character.toChars(codepoint, (char[]) this.readyAsyncCalls, index * 2);
            // Guards against glyphs with no codepoints, for which the end index passed to add
            // would be -1.
            PreferenceStore.requireArgument("invalid metadata codepoint length", glyph.codepointsLength() > 0);
            ((EmojiNode) this.runningAsyncCalls).add(glyph, 0, glyph.codepointsLength() - 1);
            index++;
        }
    }

    /**
     * Mode 3 sets up the three call deques; every other value sets up dependency graph state.
     */
    public CallDispatcher(int mode) {
        switch (mode) {
            case 3:
                // call queues
                this.readyAsyncCalls = new ArrayDeque();
                this.runningAsyncCalls = new ArrayDeque();
                this.pendingCalls = new ArrayDeque();
                return;
            default:
                // dependency graph state
                this.executorService = new FixedPool(10);
                this.readyAsyncCalls = new CompactArrayMap(0);
                this.runningAsyncCalls = new ArrayList();
                this.pendingCalls = new HashSet();
                return;
        }
    }

    /**
     * The entry name is only the file name, so two files with the same name would collide, and
     * ZipOutputStream rejects a duplicate entry name. Data is copied in 16384-byte chunks.
     */
    public static void addFileToZip(File file, ZipOutputStream outputStream) throws IOException {
        outputStream.putNextEntry(new ZipEntry(file.getName()));
        byte[] buffer = new byte[16384];
        FileInputStream inputStream = new FileInputStream(file);
        while (true) {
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

    /**
     * Writes to the file in pendingCalls, replacing any existing file. The files in
     * executorService and runningAsyncCalls are required. readyAsyncCalls may be null and is then
     * skipped.
     */
    public void exportZip() throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream((File) this.pendingCalls);
        ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream);
        addFileToZip((File) this.executorService, zipOutputStream);
        addFileToZip((File) this.runningAsyncCalls, zipOutputStream);
        File file = (File) this.readyAsyncCalls;
        if (file != null) {
            addFileToZip(file, zipOutputStream);
        }
        zipOutputStream.close();
    }

    /**
     * Depth-first topological sort over the map in readyAsyncCalls. A node is appended only after
     * all its dependencies, so output lists dependencies first. With A depending on B and B on C,
     * output becomes C, B, A. A node with no map entry is a leaf.
     */
    public void visit(Object node, ArrayList output, HashSet temporaryMarks) {
        if (!output.contains(node)) {
            // temporaryMarks holds only the nodes on the current path, so meeting one again means
            // a cycle. Nodes already finished are caught by the output check first.
            if (temporaryMarks.contains(node)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            }
            temporaryMarks.add(node);
            ArrayList arrayList = (ArrayList) ((CompactArrayMap) this.readyAsyncCalls).get(node);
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

    /**
     * Queues the call, then makes it share the per-host counter of another call with the same
     * host, searching running calls before ready ones. The new call is already in the ready queue,
     * so with no other match the search finds the call itself and it keeps its own counter.
     * Promotion runs after the lock is released.
     */
    public void enqueue(QueuedCall call) {
        QueuedCall existingCall;
        synchronized (this) {
            try {
                ((ArrayDeque) this.readyAsyncCalls).add(call);
                call.call.getClass();
                String host = ((RequestUrl) call.call.request.url).host;
                Iterator it = ((ArrayDeque) this.runningAsyncCalls).iterator();
                while (true) {
                    if (it.hasNext()) {
                        existingCall = (QueuedCall) it.next();
                        if (NullChecks.areEqual(((RequestUrl) existingCall.call.request.url).host, host)) {
                            break;
                        }
                    } else {
                        Iterator it2 = ((ArrayDeque) this.readyAsyncCalls).iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                existingCall = null;
                                break;
                            }
                            existingCall = (QueuedCall) it2.next();
                            if (NullChecks.areEqual(((RequestUrl) existingCall.call.request.url).host, host)) {
                                break;
                            }
                        }
                        break;
                    }
                }
                if (existingCall != null) {
                    call.hostCallCount = existingCall.hostCallCount;
                }
            } catch (Throwable th) {
                throw th;
            }
        }
        promoteCalls();
    }

    /**
     * Created lazily under the lock so only one pool exists. With no core threads, no thread cap
     * and a SynchronousQueue, every accepted task gets a thread at once, and idle threads end
     * after 60 seconds. The limits on concurrency live in promoteCalls.
     */
    public synchronized ExecutorService getExecutorService() {
        if (((ThreadPoolExecutor) this.executorService) == null) {
            TimeUnit timeUnit = TimeUnit.SECONDS;
            SynchronousQueue synchronousQueue = new SynchronousQueue();
            String threadName = HttpDefaults.clientName + " Dispatcher";
            NullChecks.checkNotNullParameter(threadName, "name");
            this.executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, timeUnit, synchronousQueue, new NamedThreadFactory(threadName, false));
        }
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.executorService;
        if (threadPoolExecutor != null) {
            return threadPoolExecutor;
        }
        NullChecks.throwNpe();
        throw null;
    }

    /**
     * The host counter is decremented before the call leaves the running queue. A call not in that
     * queue, such as one finished twice, raises AssertionError. Promotion afterwards fills the
     * freed slot.
     */
    public void finished(QueuedCall call) {
        NullChecks.checkNotNullParameter(call, "call");
        call.hostCallCount.decrementAndGet();
        ArrayDeque runningCalls = (ArrayDeque) this.runningAsyncCalls;
        synchronized (this) {
            try {
                if (!runningCalls.remove(call)) {
                    throw new AssertionError("Call wasn't in-flight!");
                }
            } catch (Throwable th) {
                throw th;
            }
        }
        promoteCalls();
    }

    /**
     * Moves ready calls to running while holding the lock, then hands them to the executor after
     * releasing it. At most 64 calls run in total and at most 5 per host. A call whose host is at
     * the limit stays queued, and later calls for other hosts can pass it.
     */
    public void promoteCalls() {
        ArrayList arrayList = new ArrayList();
        byte[] emptyBytes = HttpDefaults.emptyBytes;
        synchronized (this) {
            try {
                Iterator it = ((ArrayDeque) this.readyAsyncCalls).iterator();
                while (it.hasNext()) {
                    QueuedCall queuedCall = (QueuedCall) it.next();
                    if (((ArrayDeque) this.runningAsyncCalls).size() >= 64) {
                        break;
                    }
                    if (queuedCall.hostCallCount.get() < 5) {
                        it.remove();
                        queuedCall.hostCallCount.incrementAndGet();
                        arrayList.add(queuedCall);
                        ((ArrayDeque) this.runningAsyncCalls).add(queuedCall);
                    }
                }
                runningCallsCount();
            } catch (Throwable th) {
                throw th;
            }
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            QueuedCall queuedCall = (QueuedCall) arrayList.get(i);
            ExecutorService executorService = getExecutorService();
            ActiveCall activeCall = queuedCall.call;
            CallDispatcher clientDispatcher = activeCall.client.dispatcher;
            byte[] emptyBytes2 = HttpDefaults.emptyBytes;
            try {
                try {
                    // Only a rejected or throwing hand-off reaches finished below; an accepted
                    // call stays in the running queue.
                    executorService.execute(queuedCall);
                    continue;
                } catch (RejectedExecutionException e) {
                    InterruptedIOException interruptedIOException = new InterruptedIOException("executor rejected");
                    interruptedIOException.initCause(e);
                    // A rejected call is failed and then finished, so its host counter and running
                    // slot are given back as if it had run.
                    activeCall.releaseExchanges(interruptedIOException);
                    queuedCall.callback.fail(interruptedIOException);
                }
            } catch (Throwable th2) {
                // The call is finished even when failing the callback throws, which keeps the
                // counts balanced before the error propagates.
                activeCall.client.dispatcher.finished(queuedCall);
                throw th2;
            }
            activeCall.client.dispatcher.finished(queuedCall);
        }
    }

    public synchronized int runningCallsCount() {
        return ((ArrayDeque) this.runningAsyncCalls).size() + ((ArrayDeque) this.pendingCalls).size();
    }

    public CallDispatcher() {}
}
