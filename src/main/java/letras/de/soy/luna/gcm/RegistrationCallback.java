/*
 * Two-outcome callback for both push-registration stages: onError carries a message, onRegistered
 * carries a string result.
 */
package letras.de.soy.luna.gcm;

public interface RegistrationCallback {
    void onError(String errorMesage);

    void onRegistered(String registrationId);
}
