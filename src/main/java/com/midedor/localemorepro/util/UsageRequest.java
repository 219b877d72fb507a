/*
 * Posts one form-encoded usage report over HTTPS. On a 200 response, it stores the body under
 * "moreapp_data" in the "LM.xml" preferences, but only when the body parses as a non-empty JSON
 * array. It runs as the Runnable of the thread UsageReporter starts, holding the values that
 * reporter gathered. Any exception or Error is printed and the run ends without a retry, leaving
 * the earlier stored data in place.
 */
package com.midedor.localemorepro.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;

/**
 * Request to send usage data to the server
 * 
 */
final class UsageRequest implements Runnable {

    /**
     * Owner of this object
     */
    final UsageReporter owner;
    
    /**
     * Android OS version
     */
    private final int sdkVersion;
    
    /**
     * Locale of application
     */
    private final String language;
    
    /**
     * Density of screen
     */
    private final float density;
    
    /**
     * Data's source
     */
    private final String source;
    
    /**
     * Version of application
     */
    private final int appVersion;
    
    /**
     * Application's context
     */
    private final Context context;
    
    /**
     * Construct a usage request
     * @param reporter
     * @param sdkVersion
     * @param language
     * @param density
     * @param source
     * @param appVersion
     * @param context
     */
    UsageRequest(UsageReporter reporter, int sdkVersion, String language, float density, String source, int appVersion, Context context) {
        this.owner = reporter;
        this.sdkVersion = sdkVersion;
        this.language = language;
        this.density = density;
        this.source = source;
        this.appVersion = appVersion;
        this.context = context;
    }
    
    /**
     * @see Runnable#run()
     */
    @Override
    public void run() {
        HttpURLConnection connection = null;
        OutputStream out = null;
        InputStreamReader in = null;
        try {
            URL url = new URL("https://www.usage-service.example/moreapp/index.php");
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // The connect and read timeouts are 10 seconds each, so a stalled server ends the run
            // with an IOException instead of blocking the thread indefinitely.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            connection.setRequestProperty("Charset", "utf-8");
            out = connection.getOutputStream();

            // Builds the form body from the fields in a fixed order, for example
            // "os=28&lang=en_US&den=2.0&from=menu&app_version=5"; the float density is appended
            // with a decimal point.
            StringBuffer sbBuffer = new StringBuffer();
            sbBuffer.append("os=").append(sdkVersion);
            sbBuffer.append("&lang=").append(language);
            sbBuffer.append("&den=").append(density);
            sbBuffer.append("&from=").append(source);
            sbBuffer.append("&app_version=").append(appVersion);
            
            Log.e("post_data", sbBuffer.toString());

            byte[] bPostData = sbBuffer.toString().getBytes();
            out.write(bPostData);

            // getResponseCode sends the request and reads the status. Any code other than 200
            // skips reading and storing the body.
            int responseCode = connection.getResponseCode();
            if (HttpURLConnection.HTTP_OK == responseCode) {
                in = new InputStreamReader(connection.getInputStream());

                int BUF_SIZE = 1024;
                char[] buf = new char[BUF_SIZE];
                StringBuffer sb = new StringBuffer();
                int len = 0;
                // Reads the body in chunks of 1024 characters until read returns -1 at end of
                // stream.
                while (-1 != (len = in.read(buf))) {
                    sb.append(buf, 0, len);
                }
                Log.e("result", sb.toString());
                
                // A body that is not a JSON array throws JSONException, which the generic catch
                // handles, so nothing is stored. An empty array is also skipped, so an empty reply
                // never replaces earlier data.
                JSONArray moreApps = new JSONArray(sb.toString());
                if (moreApps.length() > 0) {
                    context.getSharedPreferences("LM.xml", Context.MODE_PRIVATE)
                    .edit().putString("moreapp_data", sb.toString()).commit();
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        } finally {
            // The output stream is flushed and closed, the reader is closed and the connection is
            // dropped. Each step is guarded because earlier failures can leave any of them null.
            try {
                if (null != out) {
                    out.flush();
                    out.close();
                }
                if (null != in) {
                    in.close();
                }
                if (null != connection) {
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
