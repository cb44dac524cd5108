/*
 * Appnext load callback that keeps its MainActivity and takes no action when an ad loads.
 */
package letras.de.soy.luna;

import com.appnext.core.callbacks.OnAdLoaded;

class AppnextLoadedListener implements OnAdLoaded {
    final MainActivity activity ;

    AppnextLoadedListener(MainActivity main) {
        activity = main;
    }

    @Override
    public void adLoaded() {
    }

}
