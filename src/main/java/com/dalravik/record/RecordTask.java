package com.dalravik.record;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.belmevel.sdk.a.FileHelper;

@SuppressLint("RestrictedApi")
public class RecordTask implements Runnable {
    public final AudioRecorder this$0;

    public RecordTask(AudioRecorder audioRecorder) {
        this.this$0 = audioRecorder;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void run() {
        // bufferSizeInBytes must be set before run, because a zero size gives reads that carry no
        // data.
        byte[] bytes = new byte[this.this$0.bufferSizeInBytes];
        FileOutputStream fileOutputStream = null;

        try {
            File file = FileHelper.getAudioTmpFile(this.this$0.context);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            // The path is listed before the stream opens, so the merge still sees this file even
            // if opening fails.
            this.this$0.pcmFiles.add(file.getPath());
            fileOutputStream = new FileOutputStream(file);
        } catch (IllegalStateException e) {
            Log.e("AudioRecorder", e.getMessage());
            throw new IllegalStateException(e.getMessage());
        } catch (FileNotFoundException e) {
            Log.e("AudioRecorder", e.getMessage());
        }

        while (this.this$0.status == 3) {
            int i = this.this$0.audioRecord.read(bytes, 0, this.this$0.bufferSizeInBytes);
            // A result of -3 is skipped. When the file could not be opened, the stream is null and
            // audio is read but dropped.
            if (-3 != i && null != fileOutputStream) {
                try {
                    fileOutputStream.write(bytes);
                } catch (IOException e) {
                    Log.e("AudioRecorder", e.getMessage());
                }
            }
        }

        try {
            if (null != fileOutputStream) {
                // Flushed and closed before merging so the merge reads the complete PCM data from
                // disk.
                fileOutputStream.flush();
                fileOutputStream.close();
            }

            boolean b = PcmToWav.mergePCMFilesToWAVFile(this.this$0.pcmFiles, this.this$0.outputFile);
            // The result is posted to the main looper, so listeners and the button run on the UI
            // thread.
            if (b) {
                (new Handler(Looper.getMainLooper())).post(new MergeSuccessTask(this.this$0));
            } else {
                Log.e("AudioRecorder", "mergePCMFilesToWAVFile fail");
                (new Handler(Looper.getMainLooper())).post(new MergeFailTask(this.this$0));
            }
        } catch (IOException e) {
            Log.e("AudioRecorder", e.getMessage());
        } catch (IllegalStateException e) {
            Log.e("AudioRecorder", e.getMessage());
        }

        // Cleared whether the merge succeeded or failed, so the next recording starts with no
        // leftover files.
        this.this$0.pcmFiles.clear();
    }
}
