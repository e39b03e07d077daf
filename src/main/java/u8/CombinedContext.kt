/*
 * Represents a coroutine context as a left-leaning chain. Each node holds one element plus the
 * older rest of the context in left, and the chain ends in a plain element. Lookups walk back from
 * the newest element, while fold visits the oldest first. plus and minusKey rebuild the chain so
 * that each key appears once.
 */
package u8

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Checks the newest element first and loops instead of recursing, so a long chain does not
     * deepen the stack.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // Keys are unique in the chain, so a match here means left alone is the whole result.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    // Contexts of different size are never equal; otherwise every element of this must be found in other
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CombinedContext) {
            // size ends at 2 only when both chains have the same node count. For example, other
            // with 3 nodes raises it to 4, and this with 2 nodes subtracts 1, leaving 3 and
            // returning false.
            var size = 2
            var cur: CombinedContext = other
            while (true) {
                cur = cur.left as? CombinedContext ?: break
                ++size
            }
            var cur2: CombinedContext = this
            while (true) {
                cur2 = cur2.left as? CombinedContext ?: break
                --size
            }
            if (size != 2) return false

            // slow path
            cur2 = this
            while (true) {
                if (other[cur2.element.key] != cur2.element) return false
                val next = cur2.left
                if (next !is CombinedContext) {
                    next as CoroutineContext.Element
                    return other[next.key] == next
                }
                cur2 = next
            }
        }
        return false
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold<CoroutineContext>(this) { acc, added ->
            val removed = acc.minusKey(added.key)
            if (removed === EmptyCoroutineContext) added else CombinedContext(added, removed)
        }

    override fun toString(): String =
        "[" + fold("") { acc: String, element: CoroutineContext.Element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
