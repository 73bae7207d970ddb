/*
 * Records into a new temporary PCM file for as long as the recorder's status stays 3. It then
 * merges every path listed in the shared pcmFiles into outputFile and posts MergeSuccessTask or
 * MergeFailTask to the main looper. audioRecord, bufferSizeInBytes and outputFile must be set
 * before run starts.
 */
package com.dalravik.record;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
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
    public final AudioRecorder recorder;

    public RecordTask(AudioRecorder audioRecorder) {
        this.recorder = audioRecorder;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void run() {
        // The buffer holds exactly one read's worth, so each read asks AudioRecord for
        // bufferSizeInBytes bytes.
        byte[] bytes = new byte[this.recorder.bufferSizeInBytes];
        FileOutputStream fileOutputStream = null;

        try {
            File file = FileHelper.getAudioTmpFile(this.recorder.context);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            // The path is listed before the stream opens, so it stays in the merge list even when
            // opening throws FileNotFoundException.
            this.recorder.pcmFiles.add(file.getPath());
            fileOutputStream = new FileOutputStream(file);
        } catch (IllegalStateException e) {
            Log.e("AudioRecorder", e.getMessage());
            // Rethrowing ends run before the loop, so the list is not cleared and the path just
            // added stays in pcmFiles.
            throw new IllegalStateException(e.getMessage());
        } catch (FileNotFoundException e) {
            Log.e("AudioRecorder", e.getMessage());
        }

        // Status is volatile, so a change made on another thread is seen at the next check.
        // Recording stops only after the current blocking read returns.
        while (this.recorder.status == 3) {
            int read = this.recorder.audioRecord.read(bytes, 0, this.recorder.bufferSizeInBytes);
            // An invalid-operation result is skipped. When the file could not be opened, the stream
            // is null and audio is read but dropped.
            if (AudioRecord.ERROR_INVALID_OPERATION != read && null != fileOutputStream) {
                try {
                    fileOutputStream.write(bytes);
                } catch (IOException e) {
                    Log.e("AudioRecorder", e.getMessage());
                }
            }
        }

        try {
            if (null != fileOutputStream) {
                // The data is flushed and the stream closed before merging, so the merge reads
                // every byte this run wrote.
                fileOutputStream.flush();
                fileOutputStream.close();
            }

            // The Handler on the main looper makes both callbacks run on the main thread, where
            // they update the button.
            boolean merged = PcmToWav.mergePCMFilesToWAVFile(this.recorder.pcmFiles, this.recorder.outputFile);
            if (merged) {
                (new Handler(Looper.getMainLooper())).post(new MergeSuccessTask(this.recorder));
            } else {
                Log.e("AudioRecorder", "mergePCMFilesToWAVFile fail");
                (new Handler(Looper.getMainLooper())).post(new MergeFailTask(this.recorder));
            }
        } catch (IOException e) {
            Log.e("AudioRecorder", e.getMessage());
        } catch (IllegalStateException e) {
            Log.e("AudioRecorder", e.getMessage());
        }

        // Clearing the list keeps the next recording from merging this one's files again.
        this.recorder.pcmFiles.clear();
    }
}
