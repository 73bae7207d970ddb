package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Stand-in for the androidx.databinding runtime (not served by any registry here): the
 * android:text adapter the generated bindings call; it leaves the view alone when the text is
 * unchanged.
 */
public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // Unlike the library, equal characters with different spans count as unchanged.
        if (text == oldText || (text == null && oldText.length() == 0)
                || (text != null && TextUtils.equals(text, oldText))) {
            return;
        }
        view.setText(text);
    }
}
