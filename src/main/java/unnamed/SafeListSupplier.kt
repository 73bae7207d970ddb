package unnamed

import javax.net.ssl.SSLPeerUnverifiedException

import kotlin.jvm.internal.Lambda

/**
 * Supplies a list: 0 returns the captured list, 1 invokes the captured supplier
 * and falls back to an empty list on SSLPeerUnverifiedException.
 */
class SafeListSupplier(private val dispatchId: Int, private val source: Any) :
        Lambda<List<*>>(0), Function0<List<*>> {

    override fun invoke(): List<out Any?> =
            when (dispatchId) {
                // The captured list is returned as the same reference.
                0 -> source as List<*>
                1 -> {
                    // Only SSLPeerUnverifiedException falls back to an empty list; other
                    // exceptions from the supplier propagate.
                    try {
                        (source as () -> List<*>).invoke()
                    } catch (e: SSLPeerUnverifiedException) {
                        emptyList<Any?>()
                    }
                }
                else -> throw NullPointerException()
            }
}
