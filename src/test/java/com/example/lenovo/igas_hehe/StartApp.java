/*
 * Starts the backend replacement and builds Hello_igas. It then waits for the screen that
 * Hello_igas starts, builds that screen from the same intent, lets its first replies arrive and
 * prints every visible non-empty text on it. The class to build is resolved by name from the
 * started intent, so the example works whichever screen the start logic picks.
 */
package com.example.lenovo.igas_hehe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * The README's start example, not one of the tests: starts the backend replacement, launches
 * Hello_igas in Robolectric, follows it to the screen it opens and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.startBackend();
        Hello_igas hello = Robolectric.buildActivity(Hello_igas.class).setup().get();
        final ShadowActivity shadow = Shadows.shadowOf(hello);
        // A one-element array lets the lambda below keep the intent it took, since a lambda cannot
        // assign a local variable.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the polling condition stores it
        // at the same time as testing it.
        if (!TestSupport.await(() -> (next[0] = shadow.getNextStartedActivity()) != null)) {
            throw new AssertionError("Hello_igas opened no screen");
        }
        // The cast is unchecked because Class.forName only yields Class<?>. It holds as long as
        // the started component is an Activity.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screenClass =
                (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
        // Building from the received intent passes on any extras Hello_igas put into it.
        Activity screen = Robolectric.buildActivity(screenClass, next[0]).setup().get();
        Thread.sleep(2000); // lets the screen's first replies come back
        // Idling the main looper runs the callbacks the replies posted while the thread slept, so
        // the printout shows their results.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("Hello_igas opened " + screenClass.getSimpleName() + ", which shows:");
        print(screen.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first. An invisible or gone view is skipped with its whole
     * subtree, and any TextView subclass with text, such as a Button, is printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
