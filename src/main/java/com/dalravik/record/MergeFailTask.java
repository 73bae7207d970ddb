package com.dalravik.record;

public class MergeFailTask implements Runnable {
    public final AudioRecorder this$0;

    public MergeFailTask(AudioRecorder audioRecorder) {
        this.this$0 = audioRecorder;
    }

    @Override
    public void run() {
        // Unlike the success path, a failed merge leaves the button's recording state unchanged.
        if (null != this.this$0.mStateListener) {
            // the listener takes no action when merging fails
        }

    }
}
