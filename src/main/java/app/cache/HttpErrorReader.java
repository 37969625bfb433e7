/*
 * Wraps an HttpURLConnection to build a readable message from a failed response, and close
 * disconnects it. getErrorMessage returns null for any 2xx status. Otherwise it returns the URL
 * and status code on one line, followed by the error body with one newline after each line read.
 * An IOException while building this is logged as a warning, and the exception's message is
 * returned instead.
 */
package app.cache;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.connection.disconnect();
    }

    public final String getErrorMessage() {
        HttpURLConnection httpURLConnection = this.connection;
        try {
            // Integer division groups statuses by hundreds: 204 / 100 = 2 counts as success, while
            // 404 / 100 = 4 does not.
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException unused) {
        }
        // If the status could not be read above, the code falls through, and a second failure of
        // getResponseCode is caught by the outer handler below.
        try {
            StringBuilder message = new StringBuilder("Unable to fetch ");
            message.append(httpURLConnection.getURL());
            message.append(". Failed with ");
            message.append(httpURLConnection.getResponseCode());
            message.append("\n");
            // With no error stream the message ends at the status line and its trailing newline.
            if (httpURLConnection.getErrorStream() == null) {
                return message.toString();
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
            try {
                StringBuilder body = new StringBuilder();
                for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                    body.append(line);
                    // readLine strips line endings, so each line gets a newline back, the last one
                    // included.
                    body.append((char) 10);
                }
                // A failure to close is ignored so it cannot replace the message already built.
                try {
                    bufferedReader.close();
                } catch (Exception unused2) {
                }
                return message.append(body.toString()).toString();
            } catch (Throwable th) {
                try {
                    bufferedReader.close();
                } catch (Exception unused3) {
                }
                // The reader is closed before any throwable propagates; an IOException then
                // reaches the outer handler and becomes the returned message.
                throw th;
            }
        } catch (IOException e) {
            Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }
}
