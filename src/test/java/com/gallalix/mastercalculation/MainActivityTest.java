/*
 * Robolectric tests for the menu screen, MainActivity. One launches the app as the launcher would,
 * then checks that the picture screen opens on top and closes with back. The other presses
 * button14 and checks the extras it sends to AddActivity, including the defaults it puts in for
 * empty or too-small entries.
 */
package com.gallalix.mastercalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchesMenuFromLauncherWithPhotoOnTop() throws Exception {
        // Resolves the launcher intent from the package manager and builds whatever class it
        // names, so the test fails if the manifest's launcher entry points anywhere other than
        // MainActivity.
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(screen, launch).setup().get();
        assertTrue(menu instanceof MainActivity);
        assertNotNull(menu.findViewById(R.id.editText11));

        // Running the main looper for one millisecond lets any start posted during creation happen
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<PhotoActivity> photo =
                Robolectric.buildActivity(PhotoActivity.class, started).setup();
        // The photo layout's root, the first child of the content frame, must be an image with a
        // drawable set.
        ViewGroup content = photo.get().findViewById(android.R.id.content);
        assertNotNull(((ImageView) content.getChildAt(0)).getDrawable());
        // Back finishes only the photo screen; the menu under it stays alive.
        photo.get().onBackPressed();
        assertTrue(photo.get().isFinishing());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void buttonPassesTypedValuesAndFillsDefaults() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText range = menu.findViewById(R.id.editText11);
        EditText questions = menu.findViewById(R.id.editText12);
        EditText time = menu.findViewById(R.id.editText13);

        range.setText("20-90");
        questions.setText("7");
        time.setText("3");
        menu.findViewById(R.id.button14).performClick();
        // Typed values pass through unchanged as strings, with mode 4 for this button.
        assertRound(shadowOf(menu).getNextStartedActivity(), 4, "3", "7", "20-90");

        // Empty range and time, and a count of 1, are replaced by 10-100, 5 seconds and 10
        // questions, with a toast asking for more than one question.
        range.setText("");
        questions.setText("1");
        time.setText("");
        menu.findViewById(R.id.button14).performClick();
        assertRound(shadowOf(menu).getNextStartedActivity(), 4, "5", "10", "10-100");
        assertEquals("Enter number of questions greater than 1", ShadowToast.getTextOfLatestToast());
    }

    private static void assertRound(Intent intent, int mode, String time, String query, String range) {
        assertEquals(AddActivity.class.getName(), intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        // mode is boxed to Integer here, so the extra must have been put as an int, not as a long
        // or a string.
        assertEquals(mode, extras.get(AddActivity.ADD));
        assertEquals(time, extras.get(AddActivity.TIMEE));
        assertEquals(query, extras.get(AddActivity.QUERY));
        assertEquals(range, extras.get(AddActivity.MSG));
    }
}
