/*
 * Holds a single current value that coroutine collectors observe, with per-collector slots managed
 * through AbstractSharedFlow. Setting the value stores it under the instance lock and then wakes
 * every allocated slot, using the parity of updateCount so that only one setter walks the slots at
 * a time. Each slot's state moves between NONE, PENDING and a suspended continuation: the setter
 * turns NONE into PENDING or resumes a parked continuation, and collect consumes that signal,
 * re-reads the value and emits it when it differs from the last one emitted. Null is stored as a
 * marker object, which lets a null local in collect mean nothing has been emitted yet.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.stateflow

import app.coroutines.AbstractSharedFlow
import app.coroutines.CoroutineConstants
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

public class StateFlowImpl<T : Any?>(
    initialState: Any?
) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<T>, CancellableFlow<T> {

    /**
     * Read and written only through STATE_UPDATER, and it holds the nullState marker instead of
     * null.
     */
    @Volatile
    private var _state: Any?

    @JvmField
    var updateCount: Int = 0

    init {
        this._state = initialState
    }

    override suspend fun emit(value: T) {
        this.value = value
    }

    override fun createSlot(): StateFlowSlot {
        return StateFlowSlot()
    }

    override fun createSlotArray(): Array<StateFlowSlot?> {
        // Provides room for two collector slots.
        return arrayOfNulls<StateFlowSlot>(2)
    }

    public override var value: T
        get() {
            val result = STATE_UPDATER.get(this@StateFlowImpl)
            // Maps the stored marker back to null for callers.
            if (result === CoroutineConstants.nullState) {
                return null as T
            }
            return result as T
        }

        set(value) {
            var value: Any? = value
            if (value == null) {
                value = CoroutineConstants.nullState
            }
            var sequence = 0
            var currentSlots: Array<StateFlowSlot?>? = null
            synchronized<Unit>(this@StateFlowImpl) {
                // An equal value is ignored, so setting the same value twice wakes no collector.
                if (STATE_UPDATER.get(this@StateFlowImpl) == value) {
                    return
                }
                STATE_UPDATER.set(this@StateFlowImpl, value)
                sequence = updateCount
                // An odd count means another thread is already notifying the slots
                if (sequence and 1 != 0) {
                    // Worked case: the count is 1 while thread A notifies; thread B stores its
                    // value, raises the count to 3 and returns, leaving A to deliver the change.
                    updateCount = sequence + 2
                    return
                }
                // Making the count odd claims the notifying role for this thread.
                sequence++
                updateCount = sequence
                currentSlots = slots
            }
            while (true) {
                val slotsSnapshot = currentSlots
                if (slotsSnapshot != null) {
                    for (slot in slotsSnapshot) {
                        if (slot == null) {
                            continue
                        }
                        // Resume a waiting collector or mark the slot as pending
                        while (true) {
                            val slotState = StateFlowSlot.STATE_UPDATER.get(slot)
                            // A null state means no collector holds the slot, and PENDING already
                            // forces a re-read, so both are left unchanged.
                            if (slotState == null || slotState === StateFlowSymbols.PENDING) {
                                break
                            }
                            if (slotState === StateFlowSymbols.NONE) {
                                // An idle collector is marked PENDING so that its next check
                                // re-reads the value instead of suspending.
                                if (StateFlowSlot.STATE_UPDATER.compareAndSet(slot, slotState, StateFlowSymbols.PENDING)) {
                                    break
                                }
                                continue
                            }
                            // Any other state is a parked continuation; swapping it out first
                            // means it is resumed once even if another setter reaches this slot
                            // too.
                            if (StateFlowSlot.STATE_UPDATER.compareAndSet(slot, slotState, StateFlowSymbols.NONE)) {
                                (slotState as CancellableContinuation<Unit>).resume(Unit)
                                break
                            }
                        }
                    }
                }
                synchronized<Unit>(this@StateFlowImpl) {
                    val current = updateCount
                    // If no setter arrived during the walk, the count becomes even and
                    // notification ends; otherwise, for example when 1 has become 3, the new count
                    // and slots are taken and every slot is notified again.
                    if (current == sequence) {
                        updateCount = sequence + 1
                        return
                    }
                    currentSlots = slots
                    sequence = current
                }
            }
        }

    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            var oldState: Any? = null
            while (true) {
                val newState: Any? = STATE_UPDATER.get(this@StateFlowImpl)
                // Cancellation is checked on every round, because the loop suspends only when
                // there is nothing new to read.
                if (collectorJob != null && !collectorJob.isActive) {
                    throw collectorJob.getCancellationException()
                }
                // Emits the first value and any value not equal to the last one emitted;
                // intermediate values that were overwritten are never seen.
                if (oldState == null || oldState != newState) {
                    collector.emit((if (newState === CoroutineConstants.nullState) null else newState) as T)
                    oldState = newState
                }
                // Resetting to NONE consumes the signal; a PENDING result means a value arrived
                // during emit, so the loop reads again without suspending.
                val previous = StateFlowSlot.STATE_UPDATER.getAndSet(slot, StateFlowSymbols.NONE)!!
                if (previous === StateFlowSymbols.PENDING) {
                    continue
                }
                // Wait until a new state is published for this slot
                suspendCancellableCoroutine<Unit> { continuation ->
                    while (true) {
                        // Parks the continuation for a setter to resume; if the slot is no longer
                        // NONE, a setter marked it after the reset, so it is resumed at once.
                        if (StateFlowSlot.STATE_UPDATER.compareAndSet(slot, StateFlowSymbols.NONE, continuation)) {
                            break
                        }
                        if (StateFlowSlot.STATE_UPDATER.get(slot) !== StateFlowSymbols.NONE) {
                            continuation.resume(Unit)
                            break
                        }
                    }
                }
            }
        } finally {
            // The slot is released whether the loop ends through cancellation or through a failure
            // thrown by the collector.
            freeSlot(slot)
        }
    }

    companion object {
        @JvmField
        val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            StateFlowImpl::class.java, Any::class.java, "_state"
        )
    }
}
