/*
 * Copies media files into per-category folders (audio, image, video) under the app's private files
 * directory, naming each file by XfCrypt.md5 of its URL so a URL maps to a fixed path. The
 * overloads that take a file path copy an already-downloaded local file into that slot. The
 * listener overloads go through cache, which either reuses an existing file or downloads the URL
 * with Glide and copies Glide's file into the slot. Listener.onFinish receives true and the cached
 * path on success, or false and null on failure.
 */
package net.belmevel.sdk.a;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class CacheHelper {

    public interface Listener {

        void onFinish(boolean success, String path);

    }

    /**
     * Returns FileHelper.save's result: true once the copy completes, and false on any exception.
     * A file already at the target path is overwritten.
     */
    public static boolean cacheAudio(Context context, String audioUrl, String fileAbsPath) {
        String filePath = context.getFilesDir() + "/audio/" + XfCrypt.md5(audioUrl);
        return FileHelper.save(new File(fileAbsPath), filePath);
    }

    public static boolean cacheImage(Context context, String imageUrl, String fileAbsPath) {
        String filePath = context.getFilesDir() + "/image/" + XfCrypt.md5(imageUrl);
        return FileHelper.save(new File(fileAbsPath), filePath);
    }

    public static boolean cacheVideo(Context context, String videoUrl, String fileAbsPath) {
        String filePath = context.getFilesDir() + "/video/" + XfCrypt.md5(videoUrl);
        return FileHelper.save(new File(fileAbsPath), filePath);
    }

    public static void cacheAudio(Context context, String audioUrl, Listener listener) {
        cache(context, audioUrl, "audio", listener);
    }

    public static void cacheImage(Context context, final String imageUrl, Listener listener) {
        cache(context, imageUrl, "image", listener);
    }

    public static void cacheVideo(Context context, String videoUrl, Listener listener) {
        cache(context, videoUrl, "video", listener);
    }

    private static void cache(Context context, final String url, String category, final Listener listener) {
        final String cachePath = context.getFilesDir() + "/" + category + "/" + XfCrypt.md5(url);
        // An earlier download is reused without touching the network, and onFinish is then called
        // before cache returns.
        if (new File(cachePath).exists()) {
            listener.onFinish(true, cachePath);
            return;
        }
        // downloadOnly fetches the raw file into Glide's own disk cache, and preload starts the
        // request without a view target. Both callbacks below report to the listener exactly once.
        Glide.with(context).downloadOnly().load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        listener.onFinish(false, null);
                        // Returning false leaves Glide's default failure handling in place; the
                        // listener has already been told.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // Glide's file stays in Glide's cache, so it is copied to cachePath to
                        // keep it under the app's own name for this URL.
                        if (FileHelper.save(resource, cachePath)) {
                            listener.onFinish(true, cachePath);
                        } else {
                            listener.onFinish(false, null);
                        }
                        return false;
                    }
                }).preload();
    }

}
