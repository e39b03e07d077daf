/*
 * Wraps a two-argument block as a one-shot continuation that runs it once with a fixed receiver
 * and context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v8

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Runs [block] once with [receiver] in the given [context]; a second resume hands back the result.
 */
internal class ParameterizedCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: (Any?, Continuation<Any?>) -> Any?,
    val receiver: Any?
) : ContinuationImpl(completion, context) {
    var label = 0

    /**
     * Label 0 rethrows a failed start and then runs block with this as its continuation. If block
     * suspends, its later resume takes label 1 and passes the value on, and any further resume
     * throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                block(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
