/*
 * Two network helpers: one configures an HttpURLConnection for a URL without connecting it, and
 * the other reads a stream fully into a string and closes the stream.
 */
package in.jaltanex.thorvyakti.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class Utility {
    public static HttpURLConnection createHttpConnection(String strUrl) throws URISyntaxException, java.io.IOException {
				URL url = new URL(strUrl);
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setDoInput(true);
				urlConnection.setUseCaches(true);
				urlConnection.setDefaultUseCaches(true);
                // A timeout of zero means waiting indefinitely, both here for connecting and below
                // for reading.
                urlConnection.setConnectTimeout(0);
				urlConnection.setInstanceFollowRedirects(true);
				// This static setter changes the redirect default for every HttpURLConnection in
				// the process, not just this one.
				HttpsURLConnection.setFollowRedirects(true);
				urlConnection.setReadTimeout(0);

            return urlConnection;
        }

    public static String convertStreamToString(InputStream is) {

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                // Each line gets a trailing newline, so input a\r\nb yields a\nb\n.
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            // On a read error the text read so far is still returned.
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
