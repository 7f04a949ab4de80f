/*
 * Drives one Robolectric walk through the app's launch and login, saving a screenshot of every
 * activity reached. start() resets the StubServer, follows each launch chain through run(), fills
 * the login form with the code the server issued, then clicks through the main tabs. save()
 * numbers the files from the shared counter n, so the order of calls decides the file names.
 */
package com.ad.hdic.touchmore.szxx;

import android.app.Activity;
import android.widget.EditText;

import com.ad.hdic.touchmore.szxx.ui.activity.guide.activity.BeginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import szxx.server.StubServer;

/**
 * The start: Robolectric plays the host. The server stand-in runs, the Application from the
 * manifest is created, the launcher activity opens, and each screen the app opens by itself runs
 * and is saved as target/screens/NN-Name.png. The app is then launched again, as on a later
 * start, and a seed user (-Dstart.phone, default 13800000001) signs in with the SMS code the
 * server issued, reaching the main screen, whose tabs are each saved too.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Screenshot counter shared by run() and save() across the whole test; it is incremented
     * before each name is built.
     */
    private int n;

    @Test
    public void start() throws Exception {
        // Called first so the server is running and ButterKnife clicks are enabled before any
        // activity makes a request.
        StubServer server = Screens.server();
        Activity activity = run(Robolectric.buildActivity(BeginActivity.class).setup().get());
        // The login views are read from the last screen of this second chain, so it must end on a
        // screen holding et_phone, et_code and the two buttons.
        activity = run(Robolectric.buildActivity(BeginActivity.class).setup().get());

        String phone = System.getProperty("start.phone", "13800000001");
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.btn_code).performClick();
        // Gives the send-code request time to reach StubServer, which must have issued a code
        // before smsCode is asked for it on the next line.
        Screens.settle(1500);
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.smsCode(phone));
        // Waits over half a second of real time, as Screens.pause does, so a click guard timed
        // from the btn_code click lets the login click through.
        Thread.sleep(550);
        activity.findViewById(R.id.btn_login).performClick();
        Screens.settle(1500);
        // Follows whatever the login opened; main is null if login started nothing, which the tab
        // loop checks.
        Activity main = run(Screens.next(activity));
        for (int tab : new int[]{R.id.rb_project, R.id.rb_answer, R.id.rb_activity, R.id.rb_mine, R.id.rb_read}) {
            // Only tabs visible for this user are clicked, and each is saved with its resource
            // entry name as suffix, for instance 05-MainActivity-rb_mine.
            if (main != null && main.findViewById(tab).getVisibility() == android.view.View.VISIBLE) {
                main.findViewById(tab).performClick();
                save(main, main.getResources().getResourceEntryName(tab));
            }
        }
    }

    /** Lets each screen run and follows the ones it opens by itself; returns the last one. */
    private Activity run(Activity activity) throws Exception {
        Activity last = activity;
        // Stops when a screen opens nothing or once n reaches 20; n also counts the tab shots, so
        // the limit covers the whole test, and last keeps the final non-null screen.
        while (activity != null && n < 20) {
            last = activity;
            save(activity, "");
            activity = Screens.next(activity);
        }
        return last;
    }

    private void save(Activity activity, String what) throws Exception {
        Screens.settle(3000);
        // Pre-increment makes the first file 01-<class>; a non-empty what adds a dash suffix, as
        // in 07-MainActivity-rb_read.
        String name = String.format("%02d-%s%s", ++n, activity.getClass().getSimpleName(),
                what.isEmpty() ? "" : "-" + what);
        System.out.println("screen: " + Screens.save(activity, name));
    }
}
