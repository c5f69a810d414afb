/*
 * Downloads a rates document over HTTP and parses it as a single JSON object. fetchUsdRates takes
 * the address from settings, and fetchJson opens the stream, reads the whole body as UTF-8 text
 * and parses it.
 */
package com.soltavik.converter.rates;

import android.content.Context;

import com.soltavik.converter.util.AppPrefs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads currency rates from floatrates.com as a JSONObject
 */

public class RatesDownloader {

    private static String readAll(Reader rd) throws IOException {
        StringBuilder sb = new StringBuilder();
        int cp;
        // Appends one char per read until the reader reports -1; the buffering keeps the per-char
        // calls cheap.
        while ((cp = rd.read()) != -1) {
            sb.append((char) cp);
        }
        return sb.toString();
    }

    /**
     * The address is the pref_ratesUrl setting, by default floatrates.com's.
     */
    public static JSONObject fetchUsdRates(Context context) throws IOException, JSONException {
        return fetchJson(AppPrefs.getStringWithDefault(context, "pref_ratesUrl", "http://www.floatrates.com/daily/usd.json"));
    }

    /**
     * Blocks the calling thread until the whole body has arrived.
     */
    public static JSONObject fetchJson(String url) throws IOException, JSONException {
        InputStream is = new URL(url).openStream();
        try {
            BufferedReader rd = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
            String jsonText = readAll(rd);
            // A body that is not a JSON object, such as an array, throws JSONException.
            return new JSONObject(jsonText);
        } finally {
            // The raw stream is closed here whether reading and parsing succeed or throw.
            is.close();
        }
    }
}
