package com.ad.hdic.touchmore.szxx;

import android.app.Activity;

import com.ad.hdic.touchmore.szxx.ui.activity.guide.activity.BeginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric plays the host. The server stand-in runs, the Application from the
 * manifest is created, the launcher activity opens, and each screen the app opens by itself runs
 * and is saved as target/screens/NN-Name.png. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Screens.server();
        Activity activity = Robolectric.buildActivity(BeginActivity.class).setup().get();
        for (int n = 1; activity != null && n <= 10; n++) {
            Screens.settle(3000);
            String name = String.format("%02d-%s", n, activity.getClass().getSimpleName());
            System.out.println("screen: " + Screens.save(activity, name));
            activity = Screens.next(activity);
        }
    }
}
