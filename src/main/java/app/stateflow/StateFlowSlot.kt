/*
 * Implements the slot contract for a state flow. allocateLocked claims a slot only when its state
 * is null, by setting NONE, and freeLocked sets it back to null with nothing to resume.
 * STATE_UPDATER gives atomic compare-and-set access to the volatile _state. The file-level
 * suppression lets the code use kotlinx.coroutines' internal Symbol.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.stateflow

import app.coroutines.AbstractSharedFlowSlot
import app.coroutines.CoroutineConstants
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.Symbol

/**
 * A collector's slot in StateFlowImpl (kotlinx.coroutines' StateFlowSlot). Its state is null when
 * free, NONE while its collector is up to date, PENDING after a new value, or the collector's
 * parked continuation.
 */
class StateFlowSlot : AbstractSharedFlowSlot<StateFlowImpl<*>>() {
    @Volatile
    @JvmField
    var _state: Any? = null

    override fun allocateLocked(flow: StateFlowImpl<*>): Boolean {
        // Returns false for a taken slot, so AbstractSharedFlow.allocateSlot moves on to the next
        // index.
        if (_state != null) return false
        _state = StateFlowSymbols.NONE
        return true
    }

    override fun freeLocked(flow: StateFlowImpl<*>): Array<out Continuation<*>?> {
        _state = null
        // Always returns the shared empty array, so freeSlot has no continuation to resume.
        return CoroutineConstants.emptyArray
    }

    companion object {
        @JvmField
        val STATE_UPDATER: AtomicReferenceFieldUpdater<StateFlowSlot, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot::class.java, Any::class.java, "_state")
    }
}

/** The slot states NONE and PENDING. */
object StateFlowSymbols {
    @JvmField
    val NONE: Any = Symbol("NONE")
    @JvmField
    val PENDING: Any = Symbol("PENDING")
}

/** A flow with a current value that can be read, set and emitted to. */
interface MutableStateFlow<T> : Flow<T>, FlowCollector<T> {
    var value: T
}

/** Marks a flow whose collect loop checks for cancellation on every value. */
interface CancellableFlow<T> : Flow<T>
