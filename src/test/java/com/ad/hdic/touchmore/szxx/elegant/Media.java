/*
 * Test helpers that drive the post-writing screen's media flows under Robolectric. grantAll grants
 * the storage, audio and camera permissions and registers an activity for the image-capture
 * intent, so a lookup for that intent finds something to start. menu opens the popup behind the
 * add tile. Each of takePhoto, pickPhoto and pickVideo opens that popup, takes the intent the app
 * just started, registers content for the chosen Uri, hands back a result and then lets queued
 * work run.
 */
package com.ad.hdic.touchmore.szxx.elegant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayInputStream;

/** The device side of posting: permissions, the camera app behind PhotographActivity, the video picker. */
final class Media {
    /**
     * Only static helpers; no instances are made.
     */
    private Media() {
    }

    static void grantAll() {
        // Grants go to the shadow application, so they must happen before a screen checks
        // permissions for the flows below to go ahead.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // The package manager lookup only needs a package and class name on the ActivityInfo to
        // treat the capture intent as resolvable.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Taps the add tile of the post being written, then the given button of the menu it opens. */
    static void menu(Activity release, int button) {
        GridView grid = release.findViewById(R.id.gv_add);
        // The add tile is the grid's last cell, so with five cells the tap goes to index 4.
        int last = grid.getAdapter().getCount() - 1;
        Screens.press(Screens.row(grid, last).findViewById(R.id.rl_add));
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // When no popup is showing, no button is pressed and the caller finds no started intent.
        if (popup != null && popup.isShowing()) {
            Screens.press(popup.getContentView().findViewById(button));
        }
    }

    /** Takes a photo through PhotographActivity and the camera app, which writes the picture it was asked for. */
    static void takePhoto(Activity release) throws Exception {
        // The default run reports success with a four-byte picture.
        takePhoto(release, Activity.RESULT_OK, new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
    }

    /** The same, with the camera app's result and the bytes it writes. */
    static void takePhoto(Activity release, int result, byte[] picture) throws Exception {
        menu(release, R.id.item_popupwindows_camera);
        Activity photograph = Screens.next(release);
        Intent capture = Shadows.shadowOf(photograph).getNextStartedActivity();
        // The picture travels through the Uri the app put in EXTRA_OUTPUT, not through the result
        // intent. That is why the bytes are registered there and the result below carries null
        // data.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Shadows.shadowOf(photograph.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(picture));
        Shadows.shadowOf(photograph).receiveResult(capture, result, null);
        // Leaves the capture screen and waits 1500 ms so the release screen can take in the new
        // picture.
        Screens.back(photograph);
        Screens.settle(1500);
    }

    /** Picks a picture from the gallery. */
    static void pickPhoto(Activity release) throws Exception {
        menu(release, R.id.item_popupwindows_Photo);
        Intent pick = Shadows.shadowOf(release).getNextStartedActivity();
        Uri picture = Uri.parse("content://media/external/images/media/3");
        Shadows.shadowOf(release.getContentResolver()).registerInputStream(picture,
                new ByteArrayInputStream(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/files/img/style1.png"))));
        // The picked Uri comes back as the result intent's data, which is where a gallery pick
        // reports its choice.
        Shadows.shadowOf(release).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Screens.settle(1500);
    }

    /** Picks a video from the gallery. */
    static void pickVideo(Activity release) throws Exception {
        menu(release, R.id.item_popupwindows_video_Photo);
        Intent chooser = Shadows.shadowOf(release).getNextStartedActivity();
        Uri video = Uri.parse("content://media/external/video/media/7");
        // A 64-byte stream is enough content for the video Uri to be opened.
        Shadows.shadowOf(release.getContentResolver()).registerInputStream(video, new ByteArrayInputStream(new byte[64]));
        Shadows.shadowOf(release).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(video));
        Screens.settle(1500);
    }
}
