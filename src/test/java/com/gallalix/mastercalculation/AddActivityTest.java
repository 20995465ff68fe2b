/*
 * Robolectric tests that drive AddActivity through whole rounds on a paused main looper. Each test
 * starts it with an intent holding the mode, seconds per question, question count and range, then
 * moves the clock forward with idle and reads the screen. shownAnswer works the answer out from
 * the two numbers and the operator shown, so the checks hold whatever random numbers appear. The
 * tests cover the per-question clock and marks, exact division pairs and the fallback for a narrow
 * range, bound replacement, mixed operators, and reset on pause.
 */
package com.gallalix.mastercalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

    /**
     * Builds the launching intent with mode, seconds per question, question count and range, then
     * setup() runs create, start and resume, so the first question is on screen when it returns.
     */
    private static ActivityController<AddActivity> start(int mode, String time, String query, String range) {
        Intent intent = new Intent()
                .putExtra(AddActivity.ADD, mode)
                .putExtra(AddActivity.TIMEE, time)
                .putExtra(AddActivity.QUERY, query)
                .putExtra(AddActivity.MSG, range);
        return Robolectric.buildActivity(AddActivity.class, intent).setup();
    }

    /**
     * Moves the paused main looper's clock forward by the given milliseconds and runs each task
     * that falls due; this is how the quiz's timers fire in these tests.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(AddActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private static int number(AddActivity quiz, int id) {
        // Trimmed so that spaces around the shown number don't break parsing.
        return Integer.parseInt(text(quiz, id).trim());
    }

    /** The answer to the question on screen, worked out from what the screen shows. */
    private static int shownAnswer(AddActivity quiz) {
        int a = number(quiz, R.id.text21);
        int b = number(quiz, R.id.text22);
        switch (text(quiz, R.id.text23)) {
            case "+": return a + b;
            case "-": return a - b;
            case "*": return a * b;
            // Any operator text other than +, - and * is taken as division, and the pair must
            // divide with no remainder, e.g. 84 and 12 gives 7.
            default:
                assertEquals("exact division", 0, a % b);
                return a / b;
        }
    }

    private static int mark(AddActivity quiz) {
        ImageView image = quiz.findViewById(R.id.imageView);
        // Returns the resource id the mark image's drawable was made from, so marks can be
        // compared with R.drawable ids.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void roundRunsToResultScreen() {
        // Two seconds per question and three questions: the first answered right, the second wrong
        // by one, the third left empty, so the result screen should report a score of 1 out of 3.
        ActivityController<AddActivity> controller = start(2, "2", "3", "10-80");
        AddActivity quiz = controller.get();
        EditText reply = quiz.findViewById(R.id.editText21);
        assertEquals("2", text(quiz, R.id.clock));
        reply.setText(Integer.toString(shownAnswer(quiz)));
        // After one second the clock has gone from 2 to 1; at two seconds the question closes and
        // its mark shows.
        idle(1000);
        assertEquals("1", text(quiz, R.id.clock));
        idle(1000);
        assertEquals(R.drawable.rt, mark(quiz));
        assertEquals("1/3 <-------SCORE", text(quiz, R.id.text29));

        int second = shownAnswer(quiz);
        reply.setText(Integer.toString(second + 1));
        idle(2000);
        assertEquals(R.drawable.wrong, mark(quiz));
        // After a wrong reply the correct answer appears in text27, and an unanswered question
        // shows it there too.
        assertEquals(Integer.toString(second), text(quiz, R.id.text27));

        int third = shownAnswer(quiz);
        idle(2000);
        assertEquals(R.drawable.bl, mark(quiz));
        assertEquals(Integer.toString(third), text(quiz, R.id.text27));

        // The last mark stays for two more seconds, then the round ends and ResultActivity
        // receives 3 questions and score 1; the extras are compared as boxed Integers.
        idle(2000);
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(3, result.getExtras().get(ResultActivity.RESULT));
        assertEquals(1, result.getExtras().get(ResultActivity.MSG));
        assertTrue(quiz.isFinishing());

        // once the finished screen is destroyed, none of its tasks is left to repost
        controller.pause().stop().destroy();
        idle(1000);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void divisionGivesExactPairs() {
        // Twenty-five one-second questions give many random pairs; each must match quiz.answer,
        // divide exactly and keep the divisor at or above the range minimum of 10.
        AddActivity quiz = start(4, "1", "30", "10-100").get();
        for (int i = 0; i < 25; i++) {
            assertEquals(quiz.answer, shownAnswer(quiz));
            assertTrue(quiz.secondNumber >= 10);
            idle(1000);
        }
        assertFalse(ShadowToast.showedToast("Change Range"));

        // max below twice min leaves no divisible pair in range: the fallback pair, one toast
        quiz = start(4, "1", "30", "10-15").get();
        for (int i = 0; i < 5; i++) {
            assertEquals(quiz.answer, shownAnswer(quiz));
            idle(1000);
        }
        assertTrue(ShadowToast.showedToast("Change Range"));
        // the two rounds' opening toasts, and "Change Range" once for five fallback questions
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void boundsAbove999AreReplaced() {
        // Each row holds mode, range, expected minNumber and expected maxNumber, and the range
        // string labels a failing row. For example, mode 1 with 5-2000 expects 10 and 1000, while
        // mode 4 with 5-1500 expects both bounds kept.
        String[][] cases = {
            {"1", "5-2000", "10", "1000"},
            {"3", "1000-20", "10", "1000"},
            {"4", "5-1500", "5", "1500"},
            {"4", "20-1500", "10", "1000"},
            {"5", "5-2000", "10", "1000"},
        };
        for (String[] c : cases) {
            AddActivity quiz = start(Integer.parseInt(c[0]), "1", "5", c[1]).get();
            assertEquals(c[1], Integer.parseInt(c[2]), quiz.minNumber);
            assertEquals(c[1], Integer.parseInt(c[3]), quiz.maxNumber);
        }
    }

    @Test
    public void mixedAnswerMatchesOperatorShown() {
        // Mode 5 over 25 questions: whatever operator each question shows, quiz.answer must equal
        // what that operator gives for the shown numbers.
        AddActivity quiz = start(5, "1", "30", "10-50").get();
        for (int i = 0; i < 25; i++) {
            assertEquals(quiz.answer, shownAnswer(quiz));
            idle(1000);
        }
    }

    @Test
    public void pauseResetsRound() {
        ActivityController<AddActivity> controller = start(1, "1", "5", "10-50");
        AddActivity quiz = controller.get();
        EditText reply = quiz.findViewById(R.id.editText21);
        // One question answered right, then two seconds pass, so the score is 1 before the pause.
        reply.setText(Integer.toString(shownAnswer(quiz)));
        idle(2000);
        assertEquals(1, quiz.score);
        // Pausing must set the question index and operation back to 0 and show the toast.
        controller.pause();
        assertEquals(0, quiz.questionIndex);
        assertEquals(0, quiz.operation);
        assertEquals("BRIGHT OWL", ShadowToast.getTextOfLatestToast());

        // back after longer than a whole round: the round starts over and still ends
        idle(10000);
        controller.resume();
        // Eight seconds covers the five one-second questions. The reported score is 0, so the
        // point earned before the pause was dropped.
        idle(8000);
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getExtras().get(ResultActivity.MSG));
    }
}
