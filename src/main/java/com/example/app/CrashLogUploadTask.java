/*
 * Sends crash log files to the server on whatever thread runs it. run walks the array it was given
 * and skips directories. It reads each non-empty file fully into a string and enqueues it as a
 * plain-text upload whose callback deletes the file on success, while empty files are deleted at
 * once.
 */
package com.example.app;

import android.util.Log;

import com.example.xvpn.http.ApiService;
import com.example.xvpn.http.Retrofit2;
import com.example.xvpn.model.AppModel;
import com.example.xvpn.model.AppModelCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CrashLogUploadTask implements Runnable {
   public final File[] files;

   public CrashLogUploadTask(CrashHandler handler, File[] files) {
      this.files = files;
   }

   @Override
   public void run() {
      for (File file : this.files) {
         if (!file.isDirectory()) {
            try {
               // Non-empty logs stay on disk until their upload succeeds, so a failed upload
               // leaves them for the next pass.
               if (file.length() > 0L) {
                  FileInputStream fi = new FileInputStream(file);
                  ByteArrayOutputStream bos = new ByteArrayOutputStream();
                  byte[] b = new byte[1024];
                  int i;
                  while ((i = fi.read(b)) != -1) {
                     bos.write(b, 0, i);
                  }
                  fi.close();
                  bos.flush();
                  bos.close();
                  String data = bos.toString();
                  Log.i("CrashHandler", data);
                  // upload the log; the callback deletes the file on success
                  AppModel appModel = new AppModel();
                  CrashLogUploadCallback apiCallback = new CrashLogUploadCallback(this, file);
                  RequestBody body = RequestBody.create(data, MediaType.parse("text/plain"));
                  Retrofit2.getInstance().create(ApiService.class).crashUpload(body)
                        .enqueue(new AppModelCallback(appModel, apiCallback));
                  // Skips the delete below, which is meant only for empty files.
                  continue;
               }
               file.delete();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }
   }
}
