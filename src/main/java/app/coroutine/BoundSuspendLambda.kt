/*
 * Runs a suspend function of one argument as a two-parameter coroutine block, always passing it
 * the fixed value. Each invoke builds a fresh instance through create and starts it with a
 * successful Unit. The label field then takes it from calling block to returning block's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/** 以固定的參數 value 呼叫 block 的 suspend lambda，
 * 本身實作 Function2，接收 CoroutineScope 與 Continuation。 */
class BoundSuspendLambda(
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    val value: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // 0：尚未呼叫 block；1：block 已呼叫，正在等待恢復
    private var label = 0

    /**
     * The CoroutineScope is ignored; create gives each call its own state machine tied to
     * completion.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as BoundSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BoundSuspendLambda(block, value, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // An exception delivered at start is rethrown before block runs.
                result.throwOnFailure()
                // The label is set before the call, so a resume after suspension reaches state 1
                // instead of running block again.
                label = 1
                // If block suspends, its eventual result comes back through resume as result.
                return block.invoke(value, this);
            }
            // Here result holds block's resumed value, which is returned as the lambda's result.
            1 -> {
                result.throwOnFailure()
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
