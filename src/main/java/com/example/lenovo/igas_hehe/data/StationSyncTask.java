/*
 * Performs one form POST on whatever thread runs it. It reports back only through the handler
 * given at construction, never by a return value or an exception.
 */
package com.example.lenovo.igas_hehe.data;

import android.os.Handler;
import android.os.Message;

import org.apache.http.client.utils.URLEncodedUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Worker-thread POST of name-value pairs as a form. It sends what=0 with the whole body as a
 * String, or what=1 with a fixed message if anything fails, as HttpGetTask does.
 */
class StationSyncTask implements Runnable {
    final String url;
    final List pairs;
    final Handler handler;

    StationSyncTask(final String url, final List pairs, final Handler handler) {
        this.url = url;
        this.pairs = pairs;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // Needed before getOutputStream so that the connection carries a request body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            OutputStream outputStream = connection.getOutputStream();
            // Pairs are joined as name=value with & and percent-encoded, so longitude 116.404 and
            // radius 5 give "longitude=116.404&radius=5".
            outputStream.write(URLEncodedUtils.format(pairs, "utf-8").getBytes("utf-8"));
            outputStream.close();

            InputStream inputStream = connection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            String line;
            StringBuilder data = new StringBuilder();
            // readLine drops line breaks, so a body sent as "[", "{}" and "]" on three lines
            // arrives as "[{}]".
            while ((line = bufferedReader.readLine()) != null) {
                data.append(line);
            }
            bufferedReader.close();

            Message msg = new Message();
            msg.what = 0;
            msg.obj = data.toString();
            handler.sendMessage(msg);
        } catch (Exception e) {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = "网络状况不佳";
            handler.sendMessage(msg);
            e.printStackTrace();
        }
    }
}
