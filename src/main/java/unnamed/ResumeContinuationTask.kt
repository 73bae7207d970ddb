package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.android.HandlerContext

/**
 * Runnable that resumes a continuation, selected by [dispatchId]:
 * 0 resumes the cancellable continuation undispatched on the handler context,
 * 1 resumes the intercepted continuation with the captured exception.
 */
class ResumeContinuationTask(private val dispatchId: Int, private val first: Any, private val second: Any) : Runnable {

    override fun run() {
        when (dispatchId) {
            // The with block makes the continuation the receiver, so resumeUndispatched runs on
            // the handler context and resumes without dispatching again.
            0 -> with(second as CancellableContinuation<Unit>) {
                (first as HandlerContext).resumeUndispatched(Unit)
            }
            // intercepted() sends the resume through the continuation's dispatcher.
            1 -> (first as kotlin.coroutines.Continuation<Any>).intercepted()
                    .resumeWithException(second as Exception)
            else -> throw NullPointerException()
        }
    }
}
