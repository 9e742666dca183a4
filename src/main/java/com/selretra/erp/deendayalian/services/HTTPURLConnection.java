package com.selretra.erp.deendayalian.services;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Plain HTTP for pages outside the .asmx services (the payment gateway): posts the form data to
 * the URL and returns the reply text. Like {@link WebserviceCall}, the call goes to the host the
 * {@code erp.server} setting names, keeping the URL's path and query.
 */
public class HTTPURLConnection {

    /** The reply body, or null when the call fails. */
    public String ServerData(String path, HashMap<String, String> params) {
        HttpURLConnection connection = null;
        // Any exception inside, including one from a null params map or a null key or value, ends
        // in a logged null return.
        try {
            StringBuilder form = new StringBuilder();
            // Pairs go out in HashMap iteration order, not insertion order.
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(WebserviceCall.serverUrl(path)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // 20 s to connect and 60 s to read, the same limits WebserviceCall uses.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(60000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            // Any status other than 200 returns null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e("HTTPURLConnection", path + ": HTTP " + connection.getResponseCode());
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                // Decoded as UTF-8 whatever charset the reply declares.
                return bytes.toString("UTF-8");
            }
        } catch (Exception e) {
            Log.e("HTTPURLConnection", path + ": " + e);
            return null;
        } finally {
            // Released on every path, the failing ones included.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
