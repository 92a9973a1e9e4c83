/*
 * Checks where the feedback screen sends its text, based on the intent that opened it. With the
 * detail extras, the text is posted as a comment on station 3. The comment is echoed back in the
 * result intent and must then appear in that station's comments fetched from the backend. With no
 * extras, it is a suggestion, and the screen returns to the hub. Text under five characters is
 * refused and the screen stays open. The back button either returns a result or reopens the hub,
 * depending on the same extras.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.widget.EditText;

import com.example.lenovo.igas_hehe.R;
import com.example.lenovo.igas_hehe.TestSupport;
import com.example.lenovo.igas_hehe.data.NetworkStarter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 5: feedback is posted as the station's comment from its details, else sent as a suggestion. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * The "is_from_detail" flag and station id 3 select the comment route. The same intent is
     * reused by several tests.
     */
    private static final Intent FROM_DETAIL = new Intent().putExtra("is_from_detail", true).putExtra("station_id", 3);

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /**
     * Builds the screen with the given intent, types the text and presses commit. The activity is
     * returned so callers can inspect its result, toast or next screen.
     */
    private static Feedback send(Intent intent, String text) {
        Feedback feedback = Robolectric.buildActivity(Feedback.class, intent).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText(text);
        feedback.findViewById(R.id.feedback_commit).performClick();
        return feedback;
    }

    @Test
    public void commentFromDetailsShowsInTheStationsComments() {
        Feedback feedback = send(FROM_DETAIL, "三号站的服务很周到");
        assertTrue(feedback.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
        assertEquals("三号站的服务很周到", shadowOf(feedback).getResultIntent().getStringExtra("comment_content"));
        assertTrue(TestSupport.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast())));
        // A one-element array holds the reply, because the anonymous Handler can only write to a
        // final variable.
        final String[] comments = new String[1];
        // The comments for station 3 are fetched directly from the backend. The reply reaches
        // handleMessage as msg.obj, and the test polls until it arrives.
        NetworkStarter.startHttpGet("http://www.fuelprice.example/api/getcomment/", new android.os.Handler() {
            @Override
            public void handleMessage(Message msg) {
                comments[0] = msg.obj.toString();
            }
        }, "3");
        assertTrue(TestSupport.await(() -> comments[0] != null));
        assertTrue(comments[0].contains("三号站的服务很周到"));
    }

    @Test
    public void feedbackFromTheHubIsASuggestion() {
        // An empty intent has no detail flag, so commit treats the text as a suggestion and opens
        // the hub.
        Feedback feedback = send(new Intent(), "希望增加更多加油站");
        assertEquals(My_Igas_New.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestSupport.await(() -> "感谢您的建议".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void fewerThanFiveCharactersIsRefused() {
        // "很好" is two characters, below the five-character minimum. The refusal toast appears at
        // once and the screen stays open.
        Feedback feedback = send(FROM_DETAIL, "很好");
        assertEquals("您输入的内容应超过5个字", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void backReturnsWhereItCameFrom() {
        // Coming from details, back only sets RESULT_OK and starts nothing. HubTest.open builds
        // the screen without extras, and in that case back opens the hub.
        Feedback fromDetail = Robolectric.buildActivity(Feedback.class, FROM_DETAIL).setup().get();
        fromDetail.findViewById(R.id.shared_title_return).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(fromDetail).getResultCode());
        assertNull(shadowOf(fromDetail).getNextStartedActivity());
        assertEquals(My_Igas_New.class.getName(), HubTest.open(Feedback.class, R.id.shared_title_return));
    }
}
