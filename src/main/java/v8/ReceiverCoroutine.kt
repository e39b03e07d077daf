@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v8

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Runs [block] once with [receiver] as a restricted continuation; a second resume hands back the result.
 */
internal class ReceiverCoroutine(
    val receiver: Any?,
    completion: Continuation<Any?>,
    val block: (Any?, Continuation<Any?>) -> Any?
) : RestrictedContinuationImpl(completion) {
    /**
     * 0 means not started, 1 means `block` returned or suspended, and 2 means completed.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // A failed first resume is rethrown here, so `block` never runs.
                result.getOrThrow()
                block(receiver, this)
            }
            1 -> {
                label = 2
                // Resuming with `block`'s outcome either returns its value or rethrows its
                // exception.
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
