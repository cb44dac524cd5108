/*
 * Second stage of push registration: it logs the outcome of sending the registration id to the
 * server, reaching MainActivity through the wrapped PushRegisterListener.
 */
package letras.de.soy.luna;

import letras.de.soy.luna.gcm.RegistrationCallback;

class PushRegisterServerCallback implements RegistrationCallback {
    final PushRegisterListener listener;

    PushRegisterServerCallback(PushRegisterListener pushRegisterListener) {
        listener = pushRegisterListener;
    }

    public void onError(String errorMessage) {
        listener.activity.trackEvent("Register Push", "Fail", errorMessage);
    }

    public void onRegistered(final String registrationId) {
        // ServerRegistrationTask passes the server's response body here, which is null when the
        // request failed. The "Ok" label is therefore logged with that body, or null, rather than
        // the registration id.
        listener.activity.trackEvent("Register Push", "Ok", registrationId);
    }
}
