/*
 * Sends one keyword pair through StationSyncTask; the list holds only that pair and cannot be
 * changed.
 */
package com.example.lenovo.igas_hehe.data;

import android.os.Handler;

import org.apache.http.message.BasicNameValuePair;

import java.util.Collections;

/**
 * POST of a single keyword, answered like StationSyncTask.
 */
final class PostTask extends StationSyncTask {

    PostTask(final String url, final String keyword, final Handler handler) {
        super(url, Collections.singletonList(new BasicNameValuePair("keyword", keyword)), handler);
    }
}
