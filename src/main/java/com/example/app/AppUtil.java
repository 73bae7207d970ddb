package com.example.app;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.Toast;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The app's own helpers: toasts, logging, the stored values' cipher, units and icons. */
public final class AppUtil {
    /**
     * Padding rounds output up to whole 16-byte blocks: 5 UTF-8 bytes give 16, and 16 bytes give
     * 32.
     */
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    // Stored values and the server's response bodies share this key.
    private static final byte[] KEY = md5Bytes("xvpn");

    private AppUtil() {
    }

    /**
     * MD5 is required on every Java platform, so the checked exception is only rethrown as
     * unchecked.
     */
    private static byte[] md5Bytes(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String md5(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : md5Bytes(text)) {
            // The mask keeps bytes above 127 from printing as negative; two hex digits per byte
            // give 32 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** AES of the UTF-8 text, as Base64 on one line. */
    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 on one line with no trailing newline.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reverses {@link #encrypt}; text that was not encrypted that way is returned as it is. */
    public static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            // Trimming drops surrounding whitespace, such as a trailing newline, before the Base64
            // is decoded.
            byte[] out = cipher.doFinal(Base64.decode(text.trim(), Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, a padding error, the wrong key or null input all end here; null comes
            // back as null.
            return text;
        }
    }

    public static void show(Context context, String text) {
        // A null context or text shows nothing instead of throwing.
        if (context != null && text != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static void error(String tag, String msg) {
        // valueOf logs a null message as the text "null".
        Log.e(tag, String.valueOf(msg));
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // giving 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Milliseconds as HH:mm:ss. */
    public static String toHMS(long millis) {
        // Hours are not capped at 24: 90061000 ms gives 25:01:01. Locale.ROOT keeps the digits
        // ASCII.
        long s = millis / 1000;
        return String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** Background and progress colours of a horizontal progress bar. */
    public static void setColors(ProgressBar bar, int background, int progress) {
        if (bar == null) {
            return;
        }
        // The bar sets the clip level from its progress, showing that share of the colour from the
        // start edge.
        ClipDrawable clip = new ClipDrawable(new ColorDrawable(progress), Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new android.graphics.drawable.Drawable[]{
                new ColorDrawable(background), clip});
        // The platform ids let the ProgressBar find which layer is the background and which is the
        // progress.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        bar.setProgressDrawable(layers);
    }

    /** The flag of a line's area; one of its own for each area the server names, else the default. */
    public static int getMap(Integer areaId) {
        // A null area is treated as 0 and so gets the default flag.
        switch (areaId == null ? 0 : areaId) {
            case 1: return com.andy.ae8a3c20.R.drawable.xvpn_area_1;
            case 2: return com.andy.ae8a3c20.R.drawable.xvpn_area_2;
            case 3: return com.andy.ae8a3c20.R.drawable.xvpn_area_3;
            case 4: return com.andy.ae8a3c20.R.drawable.xvpn_area_4;
            case 11: return com.andy.ae8a3c20.R.drawable.xvpn_area_11;
            case 21: return com.andy.ae8a3c20.R.drawable.xvpn_area_21;
            case 22: return com.andy.ae8a3c20.R.drawable.xvpn_area_22;
            default: return com.andy.ae8a3c20.R.drawable.xvpn_area;
        }
    }

    /** The icon of a pay type's image id, or -1 for none; one of its own for each known id, else the default. */
    public static int getPayTypeImg(int imageId) {
        switch (imageId) {
            case 1: return com.andy.ae8a3c20.R.drawable.xvpn_pay_type_1;
            case 2: return com.andy.ae8a3c20.R.drawable.xvpn_pay_type_2;
            case 3: return com.andy.ae8a3c20.R.drawable.xvpn_pay_type_3;
            // Unknown positive ids get the generic icon; zero and negative ids give -1 for no
            // icon.
            default: return imageId > 0 ? com.andy.ae8a3c20.R.drawable.xvpn_pay_type : -1;
        }
    }
}
