/*
 * Builds a UTF-8 form from the name-value pairs and sends it as the body for POST and PUT, or as a
 * query string for any other method. It then reads the whole answer into a string. The constructor
 * only stores the URL, method and pairs. Each makeRESTCall opens and disconnects its own
 * connection.
 */
package com.nortato.resourcecoach.service;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Makes one REST call: the parameters are sent form-encoded with the given method, and the body
 * of the answer is returned (null when the call fails).
 */
public class HttpUtil {

    private static final String TAG = "HttpUtil";

    private final String mUrl;
    private final String mMethod;
    private final List<NameValuePair> mParams;

    public HttpUtil(String url, String method, List<NameValuePair> params) {
        mUrl = url;
        mMethod = method;
        mParams = params;
    }

    /**
     * Runs synchronously on the calling thread and blocks until the answer is read or a timeout
     * fires, so callers run it off the main thread.
     */
    public String makeRESTCall() {
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            for (NameValuePair param : mParams) {
                // Puts an ampersand between pairs, so two pairs a=1 and b=null give "a=1&b=".
                if (form.length() > 0) {
                    form.append('&');
                }
                // A null value is sent as an empty string rather than the text "null". Names and
                // values are URL-encoded, so a space becomes "+".
                form.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
            boolean hasBody = "POST".equals(mMethod) || "PUT".equals(mMethod);
            // A body-less method with an empty form keeps the bare URL, avoiding a trailing "?".
            String url = hasBody || form.length() == 0 ? mUrl : mUrl + "?" + form;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(mMethod);
            // Both connecting and reading wait at most 15000 ms (15 s). Either timeout ends up in
            // the catch and yields null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (hasBody) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(form.toString().getBytes("UTF-8"));
                out.close();
            }
            // Status 400 and above are read from the error stream, so a server error's body is
            // still returned as text instead of throwing.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The error stream can be null when the answer has no body. The loop then ends at once
            // and an empty string is returned.
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            Log.e(TAG, "REST call failed: " + mUrl, e);
            // Any failure, including bad URLs, encoding and I/O errors, is logged with the URL and
            // reported as null. Callers must treat null as "no answer".
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
