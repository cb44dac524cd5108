/*
 * AsyncTask that posts the registration id and device details as JSON to the server's "api-user/"
 * endpoint, with 10-second timeouts. It hands the response body to the callback's onRegistered.
 * Any failure leaves the body null and it is still delivered through onRegistered.
 */
package letras.de.soy.luna.gcm;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.Locale;

import letras.de.soy.luna.MainActivity;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class ServerRegistrationTask extends AsyncTask<String, Void, String> {
    final ServerRegistrar owner;
    private final RegistrationCallback callback;
    private String regId;

    public ServerRegistrationTask(ServerRegistrar serverRegistrar, String registrationId, RegistrationCallback cb) {
        owner = serverRegistrar;
        regId = registrationId;
        callback = cb;
    }

    protected String sendRegistration(String... params) {
        String result = null;

        // Build the registration data as JSON.
        JSONObject parametros = new JSONObject();
        try {
            // org.json's put removes the key for a null value, so a null accountEmail or country
            // code leaves "email" or "country" out of the body.
            parametros.put("gcm_regid", regId);
            parametros.put("name", ServerRegistrar.getDeviceName());
            parametros.put("email",MainActivity.accountEmail);
            parametros.put("package", ServerRegistrar.appContext.getPackageName());
            parametros.put("version", owner.getOsVersion());
            parametros.put("language", Locale.getDefault().toString());
            parametros.put("country", ServerRegistrar.getCountryCode(ServerRegistrar.appContext));

            HttpParams timeoutParams = new BasicHttpParams();
            // The same 10000 ms applies to connecting and to waiting for data.
            int timeoutMilliseconds = 10000;
            HttpConnectionParams.setConnectionTimeout(timeoutParams, timeoutMilliseconds);
            HttpConnectionParams.setSoTimeout(timeoutParams, timeoutMilliseconds);
            HttpClient httpclient = new DefaultHttpClient(timeoutParams);

            // Make the request
            StringEntity applicationEntity = new StringEntity(parametros.toString());
            applicationEntity.setContentType(new BasicHeader("Content-Type", "application/json"));

            // With no server URL stored, the concatenation yields "nullapi-user/". The request
            // then fails inside the try block and the result stays null.
            String apiUrl = SenderPrefs.getServerUrl(ServerRegistrar.appContext) + "api-user/";
            HttpPost httpPost = new HttpPost(apiUrl);
            httpPost.setEntity(applicationEntity);
            // The HTTP status is not checked, so an error page from the server is returned as the
            // result like a normal body.
            HttpResponse response = httpclient.execute(httpPost);

            // Response entity
            try {
                HttpEntity methodResultEntity = response.getEntity();
                result = EntityUtils.toString(methodResultEntity);
            } catch (IOException e) {
            } finally {
                // The connection manager is shut down whether or not reading the body succeeded.
                httpclient.getConnectionManager().shutdown();
            }

        } catch (Exception e1) {
            // Any exception, including timeouts and JSON errors, is printed and leaves result
            // null.
            e1.printStackTrace();
        }
        return result;
    }

    protected void deliverResult(String result) {
        // onRegistered is called even for a null result; onError is not called from this task.
        callback.onRegistered(result);
    }

    @Override
    protected String doInBackground(String... params) {
        return sendRegistration(params);
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread after doInBackground returns.
        deliverResult(result);
    }
}
