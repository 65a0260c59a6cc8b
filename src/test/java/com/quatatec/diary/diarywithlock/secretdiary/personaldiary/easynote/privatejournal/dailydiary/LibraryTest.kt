/*
 * Checks three library classes: the byte layout a co64 box writes, StateFlowImpl handing each set
 * value to a collector, and the name and id of the accessibility click action.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary

import app.accessibility.AccessibilityActionCompat
import app.monitor.ChunkOffset64Box
import app.stateflow.StateFlowImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer

/** J15: library internals that ship in the first commit compute their results for real. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    @Test
    fun chunkOffsetBoxWritesCountThenSixtyFourBitOffsets() {
        val buf = ByteBuffer.allocate(64)
        ChunkOffset64Box(longArrayOf(1, 2)).write(buf)
        buf.flip()
        val bytes = ByteArray(buf.remaining()).also { buf.get(it) }
        // 32 bytes in all: size 32, type "co64", a zero version-and-flags word, count 2, then 1
        // and 2 as 8-byte values (4+4+4+4+8+8).
        val expected = ByteBuffer.allocate(32).putInt(32).put("co64".toByteArray()).putInt(0).putInt(2).putLong(1).putLong(2).array()
        assertArrayEquals(expected, bytes)
    }

    @Test
    fun stateFlowCollectorsSeeEachNewValue() = runBlocking {
        val flow = StateFlowImpl<Int>(0)
        // Unconfined starts the collector at once on this thread, so it gets 0 before the first
        // set. yield lets it take 1 before 2 replaces it, and take(3) ends it so join returns.
        val seen = launch(Dispatchers.Unconfined) {
            assertEquals(listOf(0, 1, 2), flow.take(3).toList())
        }
        flow.value = 1
        yield()
        flow.value = 2
        seen.join()
        assertEquals(2, flow.value)
    }

    @Test
    fun accessibilityActionsNameTheirAction() {
        assertEquals("AccessibilityActionCompat: ACTION_CLICK", AccessibilityActionCompat.ACTION_CLICK.toString())
        // 16 is the platform's AccessibilityNodeInfo.ACTION_CLICK id.
        assertEquals(16, AccessibilityActionCompat.ACTION_CLICK.actionId)
    }
}
