/*
 * Fetches an update-check URL over HTTP and reads resultCode and versionCode elements from its XML
 * reply into an AppUpdateData. requestConnectionResult opens the connection, createXmlPullParser
 * checks the status and buffers the body, and each start tag is handed to parse. The connection is
 * disconnected in every outcome.
 */
package com.samsung.android.app.interpreter.common.stub

import com.samsung.android.app.interpreter.common.log.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

object AppUpdateUrlConnector {
    private const val TAG = "AppUpdateUrlConnector"

    private fun createHttpURLConnection(url: URL): HttpURLConnection {
        return url.openConnection() as HttpURLConnection
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun createXmlPullParser(connection: HttpURLConnection): XmlPullParser {
        // Anything but HTTP 200 becomes an IOException, which requestConnectionResult logs before
        // returning the data.
        val statusCode: Int = connection.responseCode
        if (HttpURLConnection.HTTP_OK != statusCode) {
            throw IOException("Status code $statusCode != ${HttpURLConnection.HTTP_OK}")
        }

        // The whole body is read and closed before parsing; readLine drops line breaks, so lines
        // are joined with nothing between them.
        BufferedReader(InputStreamReader(connection.inputStream, StandardCharsets.UTF_8.name())).use {
            val sb = StringBuilder()
            while (true) {
                val line: String = it.readLine() ?: break
                sb.append(line)
            }

            val parser: XmlPullParser = XmlPullParserFactory.newInstance().newPullParser()
            parser.setInput(StringReader(sb.toString()))
            return parser
        }
    }

    /**
     * Only resultCode and versionCode tags set fields; a repeated tag overwrites the earlier
     * value, and non-numeric text throws NumberFormatException, which this object does not catch.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parse(appUpdateData: AppUpdateData, parser: XmlPullParser, tagName: String) {
            when {
                "resultCode" == tagName -> {
                    appUpdateData.resultCode = parser.nextText().toInt()
                }
                "versionCode" == tagName -> {
                    appUpdateData.versionCode = parser.nextText().toLong()
                }
                else -> {}
            }
    }

    fun requestConnectionResult(url: URL): AppUpdateData {
        Log.Common.i(TAG, "requestConnectionResult, Url : $url")

        var connection: HttpURLConnection? = null
        // Fields not found in the reply stay at 0; on XML or I/O errors the values read before the
        // failure are kept.
        val appUpdateData = AppUpdateData()

        try {
            connection = createHttpURLConnection(url)
            val parser: XmlPullParser = createXmlPullParser(connection)
            var eventType: Int = parser.eventType
            while (XmlPullParser.END_DOCUMENT != eventType) {
                when (eventType) {
                    XmlPullParser.START_TAG -> parse(appUpdateData, parser, parser.name)
                }
                eventType = parser.next()
            }
        } catch (e: XmlPullParserException) {
            Log.Common.e(TAG, "Failed to request result, $e")
        } catch (e: IOException) {
            Log.Common.e(TAG, "Failed to request result, $e")
        } finally {
            connection?.disconnect()
        }

        return appUpdateData
    }
}
