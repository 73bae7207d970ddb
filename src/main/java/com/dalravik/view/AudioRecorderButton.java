/*
 * Turns a long press into a microphone recording shown in a dialog. The long click checks
 * permissions, points the shared AudioRecorder at a new cache file, starts capture and a
 * RecordTask thread, and through PreparedListener posts a message that the main-thread handler
 * answers by building the dialog and starting a timer thread. Touch moves switch the button
 * between recording and want-cancel looks by finger position. Lifting the finger then discards a
 * take that was too short or cancelled, or stops and releases the recorder; the recorder's status
 * field and the button's mReady, isRecording and mTime flags carry the state between these paths.
 */
package com.dalravik.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.dalravik.record.AudioRecorder;
import com.dalravik.record.RecordTask;

import net.belmevel.sdk.R;
import net.belmevel.sdk.a.DateHelper;
import net.belmevel.sdk.a.PermissionHelper;

/**
 * 自定义录音按钮,使用长按手势触发录音
 */
@SuppressWarnings("deprecation")
public class AudioRecorderButton extends AppCompatButton {
    //录音状态
    private static final int DIS_RECORD = 1;//默认状态
    private static final int RECORDING = 2;//正在录音
    private static final int WANT_CANCEL = 3;//想要取消录音

    //消息状态
    private static final int MSG_AUDIO_PREPARED = 0x110;
    /**
     * Posted by the level timer every 100 ms; mHandler takes no action on it.
     */
    private static final int MSG_VOICE_CHANGED = 0x111;
    /**
     * Posted with a 1300 ms delay after a too-short take, so the notice stays visible before the
     * dialog closes.
     */
    private static final int MSG_DIALOG_DIS = 0x112;
    /**
     * 录音的当前状态
     */
    public int mState = DIS_RECORD;

    /**
     * 是否准备完成(权限)
     */
    public boolean mReady;

    /**
     * 是否手势判定为录音
     */
    public boolean isRecording = false;

    /**
     * 录音时长，大于这个表示录音成功，小于这个表示弹出时长太过
     */
    public float shortTime = 1;
    /**
     * 录音时长
     */
    public float mTime;
    //扩展方法，可以通过继承该接口，重写接口方法，来实现相关复用
    public AudioRecorderListener onAudioRecorderListener;

    public final AudioDialogManager mDialogManager;
    /**
     * Process-wide recorder shared by every button; the long click and the touch handling write
     * its fields directly.
     */
    public final AudioRecorder mAudioRecorder;

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        //实例化dialog
        mDialogManager = new AudioDialogManager(context);
        //获取录音核心类单例
        if (AudioRecorder.instance == null) {
            // The first button creates the shared recorder and later buttons reuse it, but each
            // one replaces its state listener, so prepared messages reach the most recently
            // constructed button.
            AudioRecorder.instance = new AudioRecorder(context, null);
        }
        mAudioRecorder = AudioRecorder.instance;
        mAudioRecorder.mStateListener = new PreparedListener(this);
        /*
          使用长按手势触发录音
         */
        setOnLongClickListener(v -> {
            // Recording starts only with microphone and storage permissions; otherwise the
            // listener's noPermission is called and mReady stays false, so the following ACTION_UP
            // only resets the button.
            if (PermissionHelper.hasPermissions(context, new String[]{Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE})) {
                //判定有权限
                mReady = true;
                // Each take gets its own file name under the cache dir's audios folder, taken from
                // the current time in milliseconds.
                String outputPath = context.getCacheDir() + "/audios/" +
                        DateHelper.currentTimeMillis();
                //初始化录音
                mAudioRecorder.bufferSizeInBytes = AudioRecord.getMinBufferSize(8000,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                // The buffer uses the minimum size AudioRecord reports for 8000 Hz mono 16-bit
                // PCM, and the constructor gets the same format so that size fits.
                mAudioRecorder.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                        mAudioRecorder.bufferSizeInBytes);
                mAudioRecorder.outputFile = outputPath;
                // Status 2 marks the recorder as initialised; status 1 is the idle value the
                // release paths in onTouchEvent set.
                mAudioRecorder.status = 2;
                //开始录音
                if (mAudioRecorder.status == 1 || TextUtils.isEmpty(mAudioRecorder.outputFile)) {
                    throw new IllegalStateException("\u5f55\u97f3\u5c1a\u672a\u521d\u59cb\u5316,\u8bf7\u68c0\u67e5\u662f\u5426\u7981\u6b62\u4e86\u5f55\u97f3\u6743\u9650~");
                }
                // Status 3 is only assigned below, as the reading thread starts, so after the 2 set
                // above this check does not trip.
                if (mAudioRecorder.status == 3) {
                    throw new IllegalStateException("\u6b63\u5728\u5f55\u97f3");
                }
                Log.d("AudioRecorder", "===startRecord===" + mAudioRecorder.audioRecord.getState());
                // onPrepared only posts MSG_AUDIO_PREPARED, so the dialog appears after this
                // callback returns and isRecording stays false until then.
                mAudioRecorder.audioRecord.startRecording();
                AudioRecorder.StateListener stateListener = mAudioRecorder.mStateListener;
                if (stateListener != null) {
                    ((PreparedListener) stateListener).onPrepared();
                }
                // Reading from AudioRecord runs on its own thread so the long-click callback
                // returns at once; status 3 is set before it starts, so a stop that comes while it
                // still sets up its file is not overwritten.
                mAudioRecorder.status = 3;
                new Thread(new RecordTask(mAudioRecorder)).start();
            } else {
                //无权限回调
                onAudioRecorderListener.noPermission();
            }
            // Returning false leaves the long click unconsumed.
            return false;
        });
    }

    /**
     * Timer for the take length: while isRecording holds it sleeps 100 ms and adds 0.1 to mTime,
     * so about ten ticks, roughly one second after the dialog opens, reach the default shortTime
     * of 1. It ends on the first check after isRecording turns false.
     */
    public final Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            while (isRecording) {
                try {
                    Thread.sleep(100);
                    mTime += 0.1f;
                    //此处发送数据处理
                    mHandler.sendEmptyMessage(MSG_VOICE_CHANGED);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 重写消息队列Handler保证线程安全
     */
    @SuppressLint("HandlerLeak")
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {//这里为了保证线程安全
        // Bound to the main looper, so messages posted from the timer thread and the long click
        // are handled on the UI thread, where the dialog views may be touched.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED:
                    // A new Dialog and views are built for each recording, since dismissDialog
                    // drops the previous one; the voice view's background must be an
                    // AnimationDrawable for the cast below.
                    mDialogManager.mDialog = new Dialog(mDialogManager.mContext, R.style.Kefu_AudioDialog_Theme);
                    View view = LayoutInflater.from(mDialogManager.mContext).inflate(R.layout.kefu_dialog_audio, null);
                    mDialogManager.mDialog.setContentView(view);
                    mDialogManager.mIcon = mDialogManager.mDialog.findViewById(R.id.id_recorder_dialog_icon);
                    mDialogManager.mVoice = mDialogManager.mDialog.findViewById(R.id.id_recorder_dialog_voice);
                    mDialogManager.mLabel = mDialogManager.mDialog.findViewById(R.id.id_recorder_dialog_label);
                    mDialogManager.mDialog.show();
                    ((AnimationDrawable) mDialogManager.mVoice.getBackground()).start();
                    //播放录音动画
                    isRecording = true;
                    // isRecording is set only here, so until the dialog is up ACTION_MOVE ignores
                    // position and ACTION_UP treats the take as too short.
                    new Thread(mGetVoiceLevelRunnable).start();
                    //开始计时
                    break;
                case MSG_VOICE_CHANGED:
                    break;
                case MSG_DIALOG_DIS:
                    mDialogManager.dismissDialog();//关闭dialog
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 更改当前状态
     */
    public final void changeState(int state) {
        // Repeated calls with the current state, as from every ACTION_MOVE, return without
        // touching the views.
        if (mState != state) {//状态不同时，更改状态
            mState = state;//同步状态
            switch (mState) {//状态器判断，默认3中状态，其他状态不改变
                case WANT_CANCEL:
                    setBackgroundResource(R.drawable.kefu_audio_btn_recording);//根据状态更改布局的背景
                    setText(R.string.kefu_audio_recorder_want_cancel);//根据状态更改布局的文字内容
                    //根据相关按钮状态判定弹窗也发生相应的改变
                    if (mDialogManager.mDialog != null && mDialogManager.mDialog.isShowing()) {
                        mDialogManager.mIcon.setVisibility(View.VISIBLE);
                        mDialogManager.mVoice.setVisibility(View.GONE);
                        mDialogManager.mLabel.setVisibility(View.VISIBLE);
                        mDialogManager.mIcon.setImageResource(R.drawable.kefu_audio_cancel);
                        mDialogManager.mLabel.setText("\u677e\u5f00\u624b\u6307\uff0c\u53d6\u6d88\u53d1\u9001");
                        AnimationDrawable background = (AnimationDrawable) mDialogManager.mVoice.getBackground();
                        if (background.isRunning()) {
                            background.stop();
                        }
                    }
                    break;
                case RECORDING:
                    setBackgroundResource(R.drawable.kefu_audio_btn_recording);
                    setText(R.string.kefu_audio_recorder_recording);
                    // Before the prepared message has run there is no dialog to update, so only
                    // the button's look changes.
                    if (isRecording) {
                        if (mDialogManager.mDialog != null && mDialogManager.mDialog.isShowing()) {
                            mDialogManager.mIcon.setVisibility(View.VISIBLE);
                            mDialogManager.mVoice.setVisibility(View.VISIBLE);
                            mDialogManager.mLabel.setVisibility(View.VISIBLE);
                            mDialogManager.mIcon.setImageResource(R.drawable.kefu_audio_recorder);
                            mDialogManager.mLabel.setText("\u624b\u6307\u4e0a\u6ed1\uff0c\u53d6\u6d88\u53d1\u9001");
                            AnimationDrawable background = (AnimationDrawable) mDialogManager.mVoice.getBackground();
                            if (!background.isRunning()) {
                                background.start();
                            }
                        }
                    }
                    break;
                case DIS_RECORD:
                    setBackgroundResource(R.drawable.kefu_audio_btn_recorder);
                    setText(R.string.kefu_audio_recorder_normal);
                    break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();//获取按钮触摸状态
        int x = (int) event.getX();//获取x
        int y = (int) event.getY();//获取y
        switch (action) {//判定
            case MotionEvent.ACTION_DOWN:
                // The recording look is shown on touch-down, before the long click decides whether
                // recording actually starts.
                changeState(RECORDING);//未松开手之前，表示为录音状态，继续录音事件
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {//判定是否开始录音
                    // Cancel zone: left or right of the button, or more than 50 px above or below
                    // it. With height 100, y = -40 stays RECORDING and y = -60 switches to
                    // WANT_CANCEL.
                    boolean outSide = x < 0 || x > getWidth() || y < -50 || y > getHeight()
                            + 50;
                    if (outSide) {
                        changeState(WANT_CANCEL);//录音状态判定，true表示上滑
                    } else {
                        changeState(RECORDING);//false仍在录音中
                    }
                }
                break;
            // No break: a cancelled gesture is first marked WANT_CANCEL and then runs the
            // ACTION_UP handling, which discards the take through the too-short or cancel branch.
            case MotionEvent.ACTION_CANCEL://手势被父布局拦截时按取消录音处理
                changeState(WANT_CANCEL);
            case MotionEvent.ACTION_UP:
                // mReady is false when the long click never fired or lacked permissions, so there
                // is nothing to stop.
                if (!mReady) {//如果没有手势判定，则不生效
                    isRecording = false;
                    mTime = 0;
                    mReady = false;//初始化各个值
                    changeState(DIS_RECORD);
                    return super.onTouchEvent(event);
                }//判定结束
                // A take is too short when the dialog never opened or mTime is under shortTime,
                // e.g. 0.7 against the default 1; this check comes before the state checks, so
                // even a cancelled short take shows the too-short notice.
                if (!isRecording || mTime < shortTime) {//录音时间过短，关闭弹窗，并提示，录音时间过短
                    if (mDialogManager.mDialog != null && mDialogManager.mDialog.isShowing()) {
                        mDialogManager.mIcon.setVisibility(View.VISIBLE);
                        mDialogManager.mVoice.setVisibility(View.GONE);
                        mDialogManager.mLabel.setVisibility(View.VISIBLE);
                        mDialogManager.mIcon.setImageResource(R.drawable.kefu_audio_to_short);
                        mDialogManager.mLabel.setText("\u5f55\u97f3\u65f6\u95f4\u8fc7\u77ed");
                    }
                    //清除音频
                    mAudioRecorder.pcmFiles.clear();
                    // The buffered PCM parts are dropped and the recorder returns to status 1 with
                    // its AudioRecord released, so the next long click starts from a new one.
                    mAudioRecorder.status = 1;
                    if (mAudioRecorder.audioRecord != null) {
                        mAudioRecorder.audioRecord.release();
                        mAudioRecorder.audioRecord = null;
                    }
                    mHandler.sendEmptyMessageDelayed(MSG_DIALOG_DIS, 1300);//延迟关闭
                } else if (mState == RECORDING) {//录音完成
                    mDialogManager.dismissDialog();//关闭画面
                    Log.d("AudioRecorder", "===stopRecord===");
                    int status = mAudioRecorder.status;
                    // Stopping needs the recorder to be past status 2; the long click sets 3 as it
                    // starts the reading task, so this throws only if no recording was started.
                    if (status == 1 || status == 2) {
                        throw new IllegalStateException("\u5f55\u97f3\u5c1a\u672a\u5f00\u59cb");
                    }
                    // Status 5 is written before stop() and release, and the recorder ends at
                    // status 1 for the next long click.
                    mAudioRecorder.status = 5;
                    mAudioRecorder.audioRecord.stop();
                    Log.d("AudioRecorder", "===release===");
                    if (mAudioRecorder.audioRecord != null) {
                        mAudioRecorder.audioRecord.release();
                        mAudioRecorder.audioRecord = null;
                    }
                    mAudioRecorder.status = 1;
                    // The level timer stops here; MergeSuccessTask reports mTime once the WAV is
                    // written, then resets the button.
                    isRecording = false;
                    // Returning here skips the reset below, so mTime and mReady keep their values
                    // and the button keeps the recording look after the take is stopped.
                    return super.onTouchEvent(event);
                } else if (mState == WANT_CANCEL) {
                    // A slide-out cancel discards the take like a too-short one, but closes the
                    // dialog at once with no notice.
                    mDialogManager.dismissDialog();//关闭画面
                    //清除音频
                    mAudioRecorder.pcmFiles.clear();
                    mAudioRecorder.status = 1;
                    if (mAudioRecorder.audioRecord != null) {
                        mAudioRecorder.audioRecord.release();
                        mAudioRecorder.audioRecord = null;
                    }
                }
                //初始化各个值，结束计时
                isRecording = false;
                mTime = 0;
                mReady = false;
                changeState(DIS_RECORD);
                break;
        }
        // Passing every event to the superclass keeps View's own press handling, which is what
        // detects the long press that starts recording.
        return super.onTouchEvent(event);
    }

    /**
     * 暴露接口
     *
     * @param onAudioRecorderListener 回调
     */
    public void setOnAudioRecorderListener(AudioRecorderListener onAudioRecorderListener) {
        this.onAudioRecorderListener = onAudioRecorderListener;
    }

    /**
     * 录音开始后通知所属按钮弹出录音对话框
     */
    private static class PreparedListener extends RecordStateListener {
        PreparedListener(AudioRecorderButton button) {
            super(button);
        }

        /**
         * Called by the long click right after startRecording; it only posts to the main handler,
         * so dialog setup happens on a later turn of the main loop.
         */
        void onPrepared() {
            button.mHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
        }
    }

    /**
     * Callbacks for the host: noPermission is invoked when the long click finds a permission
     * missing; onFinish carries a length in seconds and a file path.
     */
    public interface AudioRecorderListener {
        void onFinish(float time, String filePath);

        void noPermission();
    }
}
