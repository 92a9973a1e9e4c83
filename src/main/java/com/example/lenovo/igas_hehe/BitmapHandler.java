/*
 * Handler that puts the Bitmap from a what-0 message into the activity's imageView; any other
 * message code is ignored.
 */
package com.example.lenovo.igas_hehe;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class BitmapHandler extends Handler {

    final Activity_Detail_New activity;

    /**
     * The implicit Handler() constructor binds to the creating thread's Looper, so the view is
     * updated on that thread.
     */
    BitmapHandler(Activity_Detail_New parent) {
        this.activity = parent;

    }

    /**
     * 更新UI
     */

    @Override
    public void handleMessage(Message msg) {
        // 把Bitmap设置为ImagView的图片
        switch (msg.what) {
            case 0: {
                Bitmap pic = (Bitmap) msg.obj;
                activity.imageView.setImageBitmap(pic);
                break;
            }
        }
    }

}
