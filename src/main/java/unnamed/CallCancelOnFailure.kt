package unnamed

import retrofit2.Call

import kotlin.jvm.internal.Lambda

/**
 * Callback that cancels the captured retrofit call when invoked with a failure.
 */
class CallCancelOnFailure(private val dispatchId: Int, private val call: Any) :
        Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        when (dispatchId) {
            // The throwable is ignored; every listed id cancels the call on any failure.
            0, 1, 2 -> (call as Call<*>).cancel()
            else -> throw NullPointerException()
        }
    }
}
