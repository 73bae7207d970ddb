/*
 * Drives AudioRecorderButton with real touch events under Robolectric and checks what it records
 * and hands to its listener. setUp gives each AudioRecord a fake microphone that yields a rising
 * byte pattern in real time and keeps a copy of every byte, so the WAV the listener receives can
 * be compared with exactly what was heard. The main looper runs only when the test idles it, so
 * waitFor alternates idling it with short real sleeps while the recording thread works. The latch
 * fileSetUp lets one test hold the thread's temp-file setup until after the finger is lifted.
 */
package com.dalravik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.media.AudioRecord;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.dalravik.record.AudioRecorder;
import com.dalravik.view.AudioRecorderButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioRecorderButtonTest {
    /** What each microphone (one per AudioRecord) gave: 8 kHz, 16 bit, mono, in real time. */
    private final List<ByteArrayOutputStream> microphones = new ArrayList<>();
    /**
     * Holds one entry per onFinish call: the recorded time as a Float, then the file path.
     */
    private final List<Object[]> finished = new ArrayList<>();
    private AudioRecorderButton button;
    /** The reading thread waits for it before it sets up its temp file. */
    private volatile CountDownLatch fileSetUp = new CountDownLatch(0);

    @Before
    public void setUp() {
        // Identity keys give each AudioRecord object its own microphone even if two compare equal.
        // The lock guards the map because the provider may be asked from more than one thread.
        Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> sources = new IdentityHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> {
            synchronized (sources) {
                return sources.computeIfAbsent(record, r -> microphone());
            }
        });
        // Permissions are granted up front, so the listener's noPermission path counts as a test
        // failure.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Replaces the shared recorder with one whose cache-directory lookup blocks on fileSetUp.
        // With the default count of zero, the lookup returns at once.
        AudioRecorder.instance = new AudioRecorder(new ContextWrapper(activity) {
            @Override
            public File getCacheDir() {
                try {
                    fileSetUp.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                return super.getCacheDir();
            }
        }, null);
        button = new AudioRecorderButton(activity, null);
        activity.setContentView(button);
        button.setOnAudioRecorderListener(new AudioRecorderButton.AudioRecorderListener() {
            @Override
            public void onFinish(float time, String filePath) {
                finished.add(new Object[]{time, filePath});
            }

            @Override
            public void noPermission() {
                fail("permission granted");
            }
        });
    }

    /** A new microphone, as each AudioRecord has one: a rising byte pattern, kept in microphones. */
    private ShadowAudioRecord.AudioRecordSource microphone() {
        ByteArrayOutputStream heard = new ByteArrayOutputStream();
        microphones.add(heard);
        return new ShadowAudioRecord.AudioRecordSource() {
            // Wraps from 127 to -128 and keeps rising across reads, so consecutive reads continue
            // one pattern rather than restarting it.
            private byte next;

            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                try {
                    // Paces reads like a real 8 kHz, 16-bit mono device giving 16000 bytes a
                    // second; for example, a 320-byte read takes 20 ms.
                    Thread.sleep(size / 16); // 16 bytes a millisecond
                } catch (InterruptedException e) {
                    // An interrupted read reports no bytes and records nothing, so stopping the
                    // thread adds nothing to heard.
                    return 0;
                }
                for (int i = 0; i < size; i++) {
                    buffer[offset + i] = next++;
                }
                // heard is written on the recording thread and read on the test thread; this lock
                // is the same monitor ByteArrayOutputStream's own methods use.
                synchronized (heard) {
                    heard.write(buffer, offset, size);
                }
                return size;
            }
        };
    }

    @After
    public void tearDown() {
        // Releases any thread still blocked in getCacheDir so it cannot hang after the test, then
        // resets the source and recorder for the next test.
        fileSetUp.countDown();
        ShadowAudioRecord.clearSource();
        AudioRecorder.instance = null;
    }

    @Test
    public void holdingRecordsAWavOfThatLengthAndAShortPressIsRefused() throws Exception {
        press();
        // The button's own timer, not wall time, decides when to release.
        waitFor("1.5 s recorded", () -> button.mTime >= 1.5f);
        touch(MotionEvent.ACTION_UP);
        waitFor("the WAV", () -> !finished.isEmpty());

        float time = (float) finished.get(0)[0];
        byte[] wav = Files.readAllBytes(new File((String) finished.get(0)[1]).toPath());
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        // A WAV with a single data chunk has a 44-byte header, so everything after it is sound.
        // For example, about 1.5 s at 16000 bytes a second gives a dataLen near 24000 and a RIFF
        // size near 24036.
        int dataLen = wav.length - 44;
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
        // The RIFF size counts everything after its first 8 bytes: the remaining 36 header bytes
        // plus the data.
        assertEquals(36 + dataLen, header.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8, StandardCharsets.US_ASCII));
        assertEquals(16, header.getInt(16));
        assertEquals(1, header.getShort(20)); // PCM
        assertEquals(1, header.getShort(22)); // mono
        assertEquals(8000, header.getInt(24));
        // The byte rate is 8000 samples × 1 channel × 2 bytes, which gives the block align of 2
        // and 16 bits per sample checked next.
        assertEquals(16000, header.getInt(28)); // bytes a second
        assertEquals(2, header.getShort(32));
        assertEquals(16, header.getShort(34));
        assertEquals("data", new String(wav, 36, 4, StandardCharsets.US_ASCII));
        assertEquals(dataLen, header.getInt(40));
        // The data must be every byte the first microphone gave, in order, with nothing dropped,
        // added or reordered.
        assertArrayEquals(microphones.get(0).toByteArray(), Arrays.copyOfRange(wav, 44, wav.length));
        assertEquals(dataLen / 16000f, time, 0.5f); // seconds of sound, as the button timed the press
        // After a normal release, the button shows its idle text again.
        assertEquals("按住 说话", button.getText().toString());

        // A second press, held only about 0.3 s, must be refused.
        press();
        waitFor("recording", () -> button.mTime >= 0.3f);
        touch(MotionEvent.ACTION_UP);
        // The dialog shows the too-short message right after release.
        assertEquals("录音时间过短", button.mDialogManager.mLabel.getText().toString());
        Thread.sleep(500); // the reading thread ends
        // Advancing the main looper 1.3 s lets delayed work posted on release run. By then the
        // dialog must be gone and no second onFinish may have arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertNull(button.mDialogManager.mDialog);
        assertEquals(1, finished.size());
    }

    @Test
    public void aGestureTheParentTakesOverStopsTheRecordingAndSendsNothing() throws Exception {
        press();
        waitFor("1.5 s recorded", () -> button.mTime >= 1.5f);
        // ACTION_CANCEL is what a view receives when a parent intercepts the gesture.
        touch(MotionEvent.ACTION_CANCEL);
        assertNull(button.mDialogManager.mDialog);
        // The recorder has already released its AudioRecord by the time dispatch returns.
        assertNull(AudioRecorder.instance.audioRecord);
        assertFalse(button.isRecording);
        assertEquals("按住 说话", button.getText().toString());
        Thread.sleep(500); // the reading thread ends
        // Runs whatever the ending thread posted; none of it may call onFinish.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, finished.size());
    }

    @Test
    public void aRecordingStoppedWhileItsFileIsStillSetUpIsSent() {
        // Holds the recording thread in getCacheDir, so the release arrives before its file
        // exists.
        fileSetUp = new CountDownLatch(1);
        press();
        waitFor("1.5 s recorded", () -> button.mTime >= 1.5f);
        touch(MotionEvent.ACTION_UP);
        // Only now may the file be set up, and the WAV must still arrive.
        fileSetUp.countDown();
        waitFor("the WAV", () -> !finished.isEmpty());
        assertEquals("按住 说话", button.getText().toString());
    }

    /** Touches the button and holds it until the long press starts the recording. */
    private void press() {
        touch(MotionEvent.ACTION_DOWN);
        // Idles past the long-press timeout plus a margin, so the long click that starts recording
        // fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        assertEquals("松开 结束", button.getText().toString());
    }

    private void touch(int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the point is the button's centre, so the
        // event falls inside its bounds.
        MotionEvent event = MotionEvent.obtain(now, now, action, button.getWidth() / 2f, button.getHeight() / 2f, 0);
        button.dispatchTouchEvent(event);
        // Returns the event to the pool once it has been dispatched.
        event.recycle();
    }

    /**
     * Fails after 10 s of real time, not looper time.
     */
    private static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            // Each pass runs 50 ms of main-looper work, then sleeps 20 ms of real time so the
            // recording thread can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
