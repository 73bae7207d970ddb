/*
 * Records uncaught exceptions to a log file on external storage and then hands them on. After init
 * installs the singleton as the default handler, uncaughtException writes a timestamped file with
 * app and device details and the stack trace. It then starts a background CrashLogUploadTask over
 * every file in the crash folder, prints the trace, and defers to the handler that was installed
 * before, or ends the process when there was none. init must run first, because dumpPhoneInfo
 * reads the stored context.
 */
package com.example.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Folder for crash logs, built once when the class loads from the external storage root.
     */
    public static String PATH = Environment.getExternalStorageDirectory().getPath() + "/Alcedo/crash/";

    public static CrashHandler sInstance = new CrashHandler();

    public Context mContext;

    public Thread.UncaughtExceptionHandler mDefaultCrashHandler;

    /**
     * Becomes the process's handler for uncaught exceptions, keeping the previous one to pass them
     * on to.
     */
    public void init(Context context) {
        // The application context is kept because the singleton lives for the whole process.
        mContext = context.getApplicationContext();
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public final void dumpExceptionToSDCard(Throwable ex) {
        //如果SD卡不存在或无法使用，则无法把异常信息写入SD卡
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.w("CrashHandler", "sdcard unmounted,skip dump exception");
            return;
        }
        File dir = new File(PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        long current = System.currentTimeMillis();
        // The same timestamp names the file and heads its content.
        String ts = new SimpleDateFormat("yyyyMMddHHmmsss", Locale.getDefault()).format(new Date(current));
        File file = new File(PATH, ts + ".log");

        try {
            // If anything in this block throws, the catch only logs, so the writer is not closed
            // and the file can be left empty; CrashLogUploadTask deletes empty logs rather than
            // sending them.
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            pw.println(ts);
            dumpPhoneInfo(pw);
            pw.println();
            ex.printStackTrace(pw);
            pw.close();
        } catch (Exception e) {
            Log.e("CrashHandler", "dump crash info failed");
        }
    }

    /**
     * Writes lines such as "App Version: 1.2_12", version name and code joined by an underscore;
     * the OS line has the same shape with release and SDK level.
     */
    public final void dumpPhoneInfo(PrintWriter pw) throws PackageManager.NameNotFoundException {
        //应用的版本名称和版本号
        PackageManager pm = mContext.getPackageManager();
        PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        pw.print("App Version: ");
        pw.print(pi.versionName);
        pw.print('_');
        pw.println(pi.versionCode);
        //Android版本号
        pw.print("OS Version: ");
        pw.print(Build.VERSION.RELEASE);
        pw.print("_");
        pw.println(Build.VERSION.SDK_INT);
        //手机制造商
        pw.print("Vendor: ");
        pw.println(Build.MANUFACTURER);
        //手机型号
        pw.print("Model: ");
        pw.println(Build.MODEL);
        //CPU架构
        pw.print("CPU ABI: ");
        pw.println(Build.CPU_ABI);
    }

    @Override
    public void uncaughtException(Thread t, final Throwable e) {
        // The log is written before the upload pass so the new file is among those listed.
        dumpExceptionToSDCard(e);
        uploadExceptionToServer();
        e.printStackTrace();
        // With no previous handler to chain to, the process kills itself.
        if (mDefaultCrashHandler != null) {
            mDefaultCrashHandler.uncaughtException(t, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * 上传错误日志到服务器端
     */
    public void uploadExceptionToServer() {
        // Only starts a thread, which reads and sends the files; a missing folder or a null
        // listing means nothing is sent.
        File dir = new File(PATH);
        if (dir.exists()) {
            final File[] files = dir.listFiles();
            if (files == null) return;
            new Thread(new CrashLogUploadTask(this, files)).start();
        }
    }

}
