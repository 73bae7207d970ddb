/*
 * Holds the recording dialog and its icon, voice and label views, which AudioRecorderButton
 * creates and fills; dismissing clears mDialog so the next recording builds a fresh one.
 */
package com.dalravik.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 显示录音对话框的管理类
 */

public class AudioDialogManager {

    public final Context mContext;
    public TextView mLabel;
    public ImageView mIcon, mVoice;
    public Dialog mDialog;

    public AudioDialogManager(Context mContext) {
        this.mContext = mContext;
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
