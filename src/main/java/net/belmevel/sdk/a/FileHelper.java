/*
 * Writes files: a string to a file, a copy of one file to a path, and a name for a temporary file
 * in the app's cache directory. I/O failures are printed and swallowed, and only the copy reports
 * success, as a boolean.
 */
package net.belmevel.sdk.a;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileHelper {

    /**
     * Encodes the text with the platform default charset and replaces any existing contents of the
     * file.
     */
    public static void save(String content, File file) {
        try {
            byte[] bs = content.getBytes();
            FileOutputStream fs = new FileOutputStream(file);
            fs.write(bs);
            fs.flush();
            fs.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean save(File src, String dstPath) {
        try {
            File dst = new File(dstPath);
            // Missing parent directories are created first so that the output stream can open the
            // destination.
            if (!dst.getParentFile().exists()) {
                dst.getParentFile().mkdirs();
            }
            int byteread;
            FileInputStream in = new FileInputStream(src);
            FileOutputStream out = new FileOutputStream(dst);
            byte[] buffer = new byte[1024];
            while ((byteread = in.read(buffer)) != -1) {
                out.write(buffer, 0, byteread);
            }
            in.close();
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static File getAudioTmpFile(Context context) {
        // The file is named by the corrected current time in milliseconds, so two calls in the
        // same millisecond get the same file.
        return new File(context.getCacheDir(), String.valueOf(DateHelper.currentTimeMillis()));
    }

}
