/*
 * AsyncTask that obtains a push registration id off the main thread and stores it. It then reports
 * to a RegistrationCallback on the main thread: onRegistered with the id, or onError when an
 * IOException left no id.
 */
package letras.de.soy.luna.gcm;

import android.os.AsyncTask;

import java.io.IOException;

class GcmRegisterTask extends AsyncTask<Void, Void, String> {
    final GcmRegistrar registrar;
    final RegistrationCallback callback;

    GcmRegisterTask(GcmRegistrar gcmRegistrar, RegistrationCallback cb)
    {
        registrar = gcmRegistrar;
        callback = cb;
    }

    /**
     * Runs on the background thread. The fields it writes are static in GcmRegistrar, so they are
     * shared with every other user of the registrar.
     */
    protected String doRegister(Void... params) {
        String msg = null;
        try {

            if (registrar.gcmInstance == null) {
                // Created lazily on the first registration and reused afterwards, since the field
                // is static.
                registrar.gcmInstance = com.google.android.gms.b.a_2
                        .a(GcmRegistrar.context);
            }

            // The sender id comes from SenderPrefs and is null if setSenderId was never called.
            registrar.senderId = SenderPrefs.getSenderId(GcmRegistrar.context);

            registrar.regId = registrar.gcmInstance.a(registrar.senderId);
            msg = registrar.regId;

            // Persist the regID
            registrar.storeRegistrationId(registrar.context, registrar.regId);

        } catch (IOException ex) {
            ex.printStackTrace();
            // A null result is the failure signal that deliverResult turns into onError.
            msg = null;
        }
        return msg;
    }

    /**
     * Called from onPostExecute on the main thread, so callbacks may touch UI.
     */
    protected void deliverResult(String result) {
        if (result == null) {
            callback.onError("Error happen while executing registerCGM");
        } else {
            callback.onRegistered(result);
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        return doRegister(params);
    }

    @Override
    protected void onPostExecute(String msg) {
        deliverResult(msg);
    }
}
