package com.example.app;

import com.example.xvpn.http.ApiCallback;

import java.io.File;

/**
 * Upload result for one log file: the file is removed only on success, so failed uploads are kept
 * and retried next time.
 */
public class CrashLogUploadCallback implements ApiCallback {
   public final File file;

   /**
    * The task is not kept; only the file is needed, to delete it once the upload succeeds.
    */
   public CrashLogUploadCallback(CrashLogUploadTask task, File file) {
      this.file = file;
   }

   @Override
   public void onSuccess(Object object) {
      //success delete file data
      // Return value of delete is ignored; if deletion fails the log is sent again next time.
      this.file.delete();
   }

   @Override
   public void onFailed(int errCode, String msg) {
   }
}
