/*
 * First stage of push registration. It receives the result of device registration and, on a
 * non-empty id, starts server registration with a PushRegisterServerCallback that logs through
 * this listener's activity. Each failure is logged as a "Register Push" / "Fail" event.
 */
package letras.de.soy.luna;

import letras.de.soy.luna.gcm.RegistrationCallback;
import letras.de.soy.luna.gcm.ServerRegistrar;

class PushRegisterListener implements RegistrationCallback {
    final MainActivity activity;

    PushRegisterListener(MainActivity main) {
        activity = main;
    }

    public void onError(String errorMessage) {
        activity.trackEvent("Register Push", "Fail", errorMessage);
    }

    public void onRegistered(String registrationId) {
        // Both null and "" count as failure and are logged with the label "Empty" instead of
        // reaching the server.
        if (registrationId != null && !registrationId.isEmpty()) {
            ServerRegistrar gcmRegistrar = ServerRegistrar.getInstance(activity.getApplicationContext());
            // The callback wraps this listener so the second stage can reach the same MainActivity
            // for tracking.
            gcmRegistrar.registerOnServer(registrationId, new PushRegisterServerCallback(this));
        }
        else activity.trackEvent("Register Push", "Fail", "Empty");
    }
}
