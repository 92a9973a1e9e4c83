/*
 * Collects a piece of text and reads is_from_detail and station_id from its intent to choose its
 * title and its target. The input field and the station id go to FeedbackSendClickListener. The
 * results of sending come back on two handlers, responseHandler and submitHandler, each built with
 * this activity.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lenovo.igas_hehe.R;

/**
 * Feedback: from a station's details ("is_from_detail") the text is posted as that station's
 * comment, from the hub it is sent as a suggestion.
 */
public class Feedback extends TrackedActivity {
    EditText commentInput;
    boolean isFromDetail;
    Context context;
    Handler responseHandler = new CommentResultHandler(this);
    Handler submitHandler = new FeedbackToastHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        context = this;
        isFromDetail = getIntent().getBooleanExtra("is_from_detail", false);
        ((TextView) findViewById(R.id.shared_title_title)).setText(isFromDetail ? "评论油站" : "意见反馈");
        findViewById(R.id.shared_title_return).setOnClickListener(new FeedbackDoneClickListener(this));
        commentInput = (EditText) findViewById(R.id.feedback_edit);
        // Without a station_id extra the id is 0, and it is handed on as the text "0".
        String stationId = String.valueOf(getIntent().getIntExtra("station_id", 0));
        findViewById(R.id.feedback_commit).setOnClickListener(new FeedbackSendClickListener(this, stationId));
    }
}
