package retrofit2;

import java.io.IOException;

public final class _$$Lambda$DefaultCallAdapterFactory$ExecutorCallbackCall$1$hVGjmafRi6VitDIrPNdoFizVAdk
        implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 f$0;
    public final Callback f$1;
    public final Response f$2;

    @Override
    public final void run() {
        DefaultCallAdapterFactory$ExecutorCallbackCall$1 o = f$0;
        Callback callback = f$1;
        Response response = f$2;
        // Cancellation is checked again when the task runs, because the call may have been
        // cancelled after the response arrived.
        if (o.this$0.delegate.isCanceled()) {
            // A cancelled call is reported as a failure with an IOException, never as a response.
            callback.onFailure(o.this$0, new IOException("Canceled"));
        } else {
            callback.onResponse(o.this$0, response);
        }
    }

    public _$$Lambda$DefaultCallAdapterFactory$ExecutorCallbackCall$1$hVGjmafRi6VitDIrPNdoFizVAdk(DefaultCallAdapterFactory$ExecutorCallbackCall$1 o,
            Callback callback, Response response) {
        f$0 = o;
        f$1 = callback;
        f$2 = response;
    }
}
