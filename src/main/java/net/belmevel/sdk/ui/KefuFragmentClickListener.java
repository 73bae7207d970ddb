/*
 * Shared stateless listener; setting it on a view makes that view clickable, so taps are consumed
 * there.
 */
package net.belmevel.sdk.ui;

import android.view.View;

public final class KefuFragmentClickListener implements View.OnClickListener {
    public static final KefuFragmentClickListener INSTANCE = new KefuFragmentClickListener();

    // Swallows the click without doing anything.
    @Override
    public void onClick(View view) {
    }
}
