/*
 * Appnext click callback that holds the MainActivity it was built with and takes no action on a
 * click.
 */
package letras.de.soy.luna;

import com.appnext.core.callbacks.OnAdClicked;

class AppnextClickListener implements OnAdClicked {
    final MainActivity activity;

    AppnextClickListener(MainActivity main) {
        activity = main;
    }

    @Override
    public void adClicked() {
    }
}
