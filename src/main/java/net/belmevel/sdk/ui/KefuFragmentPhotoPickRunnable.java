/*
 * Calls photoImagePick on the fragment held by a PhotoPickCallback, keeping no state of its own.
 */
package net.belmevel.sdk.ui;

public final class KefuFragmentPhotoPickRunnable implements Runnable {
    public final KefuFragment.PhotoPickCallback callback;

    public KefuFragmentPhotoPickRunnable(KefuFragment.PhotoPickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.photoImagePick();
    }
}
