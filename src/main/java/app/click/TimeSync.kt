/*
 * Sends one asynchronous GET request to a fixed timestamp URL and only logs the outcome.
 * syncTimestamp returns at once, and nothing from the response reaches the caller or is stored.
 */
package app.click

import android.content.Context
import android.util.Log

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException

object TimeSync {
    @JvmStatic
    @Throws(
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
    )
    fun syncTimestamp(context: Context) {
        val okHttpClient = OkHttpClient();
        // newBuilder().build() gives a client with the same settings as okHttpClient.
        val client = okHttpClient.newBuilder().build();
        val request = Request.Builder().get().url("https://time.example/tool-appbase-service/open/common/getTimeStamp/"+ "155540" + "/" + "64").build();
        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks run off the
        // calling thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e("Ray", "请求失败")
            }

            override fun onResponse(call: Call, response: Response) {
                // runCatching absorbs any exception thrown while reading the body, so a failed
                // read is dropped without a log line.
                runCatching {
                    Log.e("Ray", "请求的url:" + request.url + ", \n请求成功：" + response.body?.string())
                }
            }
        })
    }
}
