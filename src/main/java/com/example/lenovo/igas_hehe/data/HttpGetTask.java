/*
 * Fetches one URL and reports the result to a Handler; run does the work on whichever thread calls
 * it. It joins baseUrl and path by plain concatenation and reads the whole response as UTF-8. On
 * success it sends a Message with what 0 and the body text. On any exception it sends what 1 and a
 * fixed error text.
 */
package com.example.lenovo.igas_hehe.data;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

final class HttpGetTask implements Runnable {
    final String baseUrl;
    final String path;
    final Handler handler;

    HttpGetTask(final String baseUrl, final String path, final Handler handler) {
        this.baseUrl = baseUrl;
        this.path = path;
        this.handler = handler;
    }

    @Override
    public void run() {
        String urlSpec = baseUrl + path;
        try {
            URL url = new URL(urlSpec);
            URLConnection urlConnection = url.openConnection();
            InputStream inputStream = urlConnection.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "utf-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String line;
            StringBuilder data = new StringBuilder();

            // readLine drops line terminators, so a body "a\nb" arrives as "ab".
            while ((line = bufferedReader.readLine()) != null) {
                data.append(line);
            }
            bufferedReader.close();
            inputStreamReader.close();
            inputStream.close();

            String dataString = data.toString();

            // sendMessage queues the message for the Handler's own thread, and the receiver there
            // finds a String in obj for both outcomes.
            Message msg = new Message();
            msg.what = 0;
            msg.obj = dataString;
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
