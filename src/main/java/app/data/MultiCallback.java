/*
 * Holds an int kind and a target object; each callback method casts target to the one type it
 * needs. Only apply reads kind. Kind 0 posts a gzipped JSON request through HttpURLConnection and
 * turns the outcome into a d_2.b_2 of status code, redirect URL and a long read from the response.
 * Any other kind walks a Cursor and passes each row to w_2.i as MESSAGE_TOO_OLD. The remaining
 * methods set an action mode title, start background loading in AppManagerFragment, forward a
 * string to g_2.a, or navigate from toolbar items.
 */
package app.data;

import android.database.Cursor;
import android.util.Log;
import android.view.ActionMode;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import b3.w_2;

import com.security.aviro.Home;

import app.util.AppUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.serverdata.g_2;
import app.serverdata.m0_2;

import t2.n_2;

import x4.f_2;

import app.appmanager.AppManagerFragment;

import app.tasks.BackgroundTask;

/**
 * Shared callback holder; {@code kind} selects the behaviour of {@link #apply(Object)}.
 */
public final class MultiCallback
        implements w_2.a_2, f_2, Toolbar.OnMenuItemClickListener,
                   ActivityResultCallback, Observer {
    /**
     * Read only by apply; the other callback methods ignore it.
     */
    public final int kind;
    /**
     * Cast differently by each method, so an instance works only for the methods matching its
     * target's type; any other call throws ClassCastException.
     */
    public final Object target;

    public MultiCallback(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * The observed value goes through "%s", so a null value gives the title "null".
     */
    @Override
    public final void onChanged(Object obj) {
        ((ActionMode) this.target).setTitle(String.format("%s", (String) obj));
    }

    /**
     * Starts loading once the activity result is OK, otherwise reports the result.
     */
    @Override
    public final void onActivityResult(Object obj) {
        AppManagerFragment fragment =
                (AppManagerFragment) this.target;
        ActivityResult result = (ActivityResult) obj;
        fragment.getClass();
        int resultCode = result.getResultCode();
        // -1 is Activity.RESULT_OK; 0 (RESULT_CANCELED) shows "Canceled" and any other code shows
        // "Error".
        if (resultCode == -1) {
            // The flag is set before the thread starts, so a second OK result does not start a
            // second BackgroundTask; this method never clears it.
            if (!fragment.loading) {
                fragment.loading = true;
                new Thread(new BackgroundTask(1, fragment)).start();
            }
        } else {
            String str = resultCode == 0 ? "Canceled" : "Error";
            android.content.Context context = fragment.requireActivity();
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, str, 0).show();
        }
    }

    @Override
    public final void d(Object obj) {
        // Passes the string from t6.a_2.a() on to g_2.a, while ListenerAdapter.d passes null to
        // the same method.
        m0_2.a_2 callback = (m0_2.a_2) this.target;
        String data = ((t6.a_2) obj).a();
        ((g_2) callback).a(data);
    }

    /**
     * Kind 0 sends a gzipped JSON request and reads the response;
     * any other kind reports every cursor row as MESSAGE_TOO_OLD.
     */
    @Override
    public final Object apply(Object obj) {
        try {
            switch (this.kind) {
                default: {
                    w_2 store =
                            (w_2) this.target;
                    Cursor cursor = (Cursor) obj;
                    r2.b_2 encoding = w_2.u;
                    store.getClass();
                    // Each row gives an id from column 0 and a string from column 1; the loop
                    // stops when moveToNext finds no further row.
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        String str = cursor.getString(1);
                        store.i(id, x2.c_2.a_2.MESSAGE_TOO_OLD, str);
                    }
                    return null;
                }

                case 0: {
                    d_2 backend =
                            (d_2) this.target;
                    d_2.a_2 request = (d_2.a_2) obj;
                    backend.getClass();
                    URL url = request.a;
                    String tag = y2.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection)
                            request.a.openConnection();
                    // Connect timeout is 30000 ms (30 s); the read timeout comes from backend.g.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    // Disable auto redirect for response handling.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    // Produces the header value "datatransport/3.1.9 android/".
                    httpURLConnection.setRequestProperty("User-Agent",
                            String.format("datatransport/%s android/", "3.1.9"));
                    String header = "Content-Encoding";
                    httpURLConnection.setRequestProperty(header, "gzip");
                    String contentType = "Content-Type";
                    httpURLConnection.setRequestProperty(contentType, "application/json");
                    String acceptEncoding = "Accept-Encoding";
                    httpURLConnection.setRequestProperty(acceptEncoding, "gzip");
                    String apiKey = request.c;
                    // The key header is added only when the request carries one.
                    if (apiKey != null) {
                        String googleApiKey = "X-Goog-Api-Key";
                        httpURLConnection.setRequestProperty(googleApiKey, apiKey);
                    }
                    // The body must be fully written and the gzip stream closed, which writes its
                    // trailer, before getResponseCode is read below.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        backend.a.a(request.b,
                                new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        y2.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new d_2.b_2(500, null, 0L);
                    } catch (c8.b_2 | IOException e) {
                        y2.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new d_2.b_2(400, null, 0L);
                    }
                    int code = httpURLConnection.getResponseCode();
                    Integer responseCode =
                            Integer.valueOf(code);
                    String statusTag = y2.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    String originalLog = "CctTransportBackend";
                    y2.a_2.a(httpURLConnection.getHeaderField(contentType), originalLog, "Content-Type: %s");
                    y2.a_2.a(httpURLConnection.getHeaderField(header), originalLog, "Content-Encoding: %s");
                    // For 301, 302 and 307 the Location header becomes the URL of the result and
                    // the response body is not read.
                    if (code == 302 ||
                            code == 301 ||
                            code == 307) {
                        String location = httpURLConnection.getHeaderField("Location");
                        return new d_2.b_2(code, new URL(location), 0L);
                    }
                    // Any other non-200 status, such as 404, is returned with no URL and 0.
                    if (code != 200) {
                        return new d_2.b_2(code, null, 0L);
                    }
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField(header))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        // n_2.a parses the response text, and its long field a becomes the third
                        // value of the result.
                        long nextRequestMillis = n_2.a(new BufferedReader(
                                new InputStreamReader(responseStream))).a;
                        return new d_2.b_2(code, null, nextRequestMillis);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, so a checked IOException from
            // getResponseCode reaches callers as itself.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Navigates to the screen picked in the toolbar menu.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Home home =
                (Home) this.target;
        home.getClass();
        ActionOnlyNavDirections navAction;
        // Each known menu id maps to one navigation action; an unknown id returns false and leaves
        // the click unhandled.
        if (menuItem.getItemId() == com.security.aviro.R.id.notification_menu) {
            navAction = new ActionOnlyNavDirections(com.security.aviro.R.id.action_home2_to_fragment_notification);
        } else if (menuItem.getItemId() == com.security.aviro.R.id.settings_menu) {
            navAction = new ActionOnlyNavDirections(com.security.aviro.R.id.action_home2_to_settingsFragment3);
        } else if (menuItem.getItemId() == com.security.aviro.R.id.premium_menu) {
            navAction = new ActionOnlyNavDirections(com.security.aviro.R.id.action_global_buy_premium);
        } else {
            return false;
        }
        AppUtils.setHostGraph(navAction, home.requireActivity());
        return true;
    }

    // Rethrows checked exceptions from apply, which declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
