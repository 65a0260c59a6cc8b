/*
 * allocateSlot and freeSlot both run under the flow's monitor, so slots, nCollectors and nextIndex
 * always change together. freeSlot resumes the continuations that freeLocked returns only after it
 * has left that lock.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Slot bookkeeping under StateFlowImpl (kotlinx.coroutines' internal AbstractSharedFlow): each
 * collector takes a slot on start and frees it on exit. The array starts at createSlotArray()'s
 * size and doubles when full.
 */
abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    @JvmField
    var slots: Array<S?>? = null
    @JvmField
    var nCollectors = 0
    private var nextIndex = 0

    protected abstract fun createSlot(): S

    protected abstract fun createSlotArray(): Array<S?>

    @Suppress("UNCHECKED_CAST")
    protected fun allocateSlot(): S = synchronized(this) {
        var array = slots ?: createSlotArray().also { slots = it }
        // Grows only when every slot is taken. For example, 2 collectors in a size-2 array get a
        // size-4 copy whose two new entries are null.
        if (nCollectors >= array.size) array = array.copyOf(2 * array.size).also { slots = it }
        var index = nextIndex
        var slot: S
        while (true) {
            // Null entries get a slot lazily. The search starts at nextIndex and wraps to 0, so it
            // picks up where the last allocation stopped.
            slot = array[index] ?: createSlot().also { array[index] = it }
            index++
            if (index >= array.size) index = 0
            if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) break
        }
        nextIndex = index
        nCollectors++
        slot
    }

    @Suppress("UNCHECKED_CAST")
    protected fun freeSlot(slot: S) {
        val resumes = synchronized(this) {
            // When the last collector leaves, the next search starts again at index 0.
            nCollectors--
            if (nCollectors == 0) nextIndex = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Resuming outside synchronized keeps resumed code from running while the lock is held;
        // null entries are skipped.
        for (cont in resumes) (cont as Continuation<Unit>?)?.resume(Unit)
    }
}

/** One collector's slot: allocateLocked claims a free slot, freeLocked releases it. */
abstract class AbstractSharedFlowSlot<F> {
    abstract fun allocateLocked(flow: F): Boolean
    abstract fun freeLocked(flow: F): Array<out Continuation<*>?>
}
