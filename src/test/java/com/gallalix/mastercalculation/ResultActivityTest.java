/*
 * Robolectric tests for ResultActivity, opened with the question count under RESULT and the score
 * under MSG. They check the final score text for full, zero and partial scores, that play again
 * starts MainActivity, and that exit starts ExitActivity in a cleared new task, where it finishes
 * at once.
 */
package com.gallalix.mastercalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private static ResultActivity open(int questions, int score) {
        Intent intent = new Intent()
                .putExtra(ResultActivity.RESULT, questions)
                .putExtra(ResultActivity.MSG, score);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static String shown(ResultActivity result) {
        return ((TextView) result.findViewById(R.id.resultText)).getText().toString();
    }

    @Test
    public void showsScoreMessage() {
        // Texts must match exactly, spacing and line breaks included. A partial score such as 4/10
        // gets no extra line, and 0 out of 0 shows the brilliant text rather than oops.
        assertEquals("Your final score :    10/10\n\n !!!BRILLIANT!!!", shown(open(10, 10)));
        assertEquals("Your final score : 0/10\n\n        !!!OOPS!!!", shown(open(10, 0)));
        assertEquals("Your final score : 4/10", shown(open(10, 4)));
        assertTrue(shown(open(0, 0)).contains("BRILLIANT"));
    }

    @Test
    public void playAgainStartsMenu() {
        ResultActivity result = open(5, 3);
        result.findViewById(R.id.playAgain).performClick();
        Intent started = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void exitClearsTaskAndExitActivityFinishes() {
        ResultActivity result = open(5, 3);
        result.findViewById(R.id.exit).performClick();
        Intent started = shadowOf(result).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), started.getComponent().getClassName());
        // Masking checks only these four flags, so any other flags on the intent don't matter.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
        assertEquals(flags, started.getFlags() & flags);
        // create() is enough, since finishing happens in onCreate.
        assertTrue(Robolectric.buildActivity(ExitActivity.class, started).create().get().isFinishing());
    }
}
