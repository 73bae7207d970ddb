package retrofit2;

/**
 * Runnable that passes a failure to the callback with the wrapping call rather than the delegate.
 */
public final class _$$Lambda$DefaultCallAdapterFactory$ExecutorCallbackCall$1$G9BY9eQQk64nBfFjfIpx_YzJzUo
        implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 f$0;
    public final Callback f$1;
    public final Throwable f$2;

    @Override
    public final void run() {
        DefaultCallAdapterFactory$ExecutorCallbackCall$1 o = f$0;
        Callback callback = f$1;
        Throwable e = f$2;
        // The wrapper, not the underlying call, is passed, so callers can compare it with the call
        // they hold.
        callback.onFailure(o.this$0, e);
    }

    public _$$Lambda$DefaultCallAdapterFactory$ExecutorCallbackCall$1$G9BY9eQQk64nBfFjfIpx_YzJzUo(DefaultCallAdapterFactory$ExecutorCallbackCall$1 o,
            Callback callback, Throwable e) {
        f$0 = o;
        f$1 = callback;
        f$2 = e;
    }
}
