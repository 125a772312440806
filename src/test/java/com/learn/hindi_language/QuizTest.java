/*
 * Drives each vocabulary exercise from the menu that VocabularyTest.exercises returns, answering
 * through the buttons the way a user does. word looks each right answer up in the Realm
 * "Vocabulary" data from the text on screen. option then picks a button that matches or does not
 * match that answer. The tests check progress bars, the result screen of missed words, speech and
 * its shutdown, timers, and the score that the menu reads back on resume. Several checks read the
 * quiz activities' static word lists and Constant.wrongAnsvocubularyList directly.
 */
package com.learn.hindi_language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.learn.hindi_language.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QuizTest extends Screens {

    /** The word of the data whose field has value, read as field other. */
    static String word(String field, String value, String other) {
        // Only the first match is used, and get(0) throws when no word has that value; for
        // example, word("vocLanHi", shown, "vocLanEn") gives the English of the shown Hindi word.
        return App.realm.where("Vocabulary").equalTo(field, value).findAll().get(0).getString(other);
    }

    /**
     * With right true this returns the first button whose text equals answer, and with right false
     * the first one that differs.
     */
    static Button option(Button[] options, String answer, boolean right) {
        for (Button option : options) {
            if (option.getText().toString().equals(answer) == right) {
                return option;
            }
        }
        throw new AssertionError("no option");
    }

    @Test
    public void chooseWordCountsTheScoreAndListsTheWrongWordOnTheResult() {
        VocPlayActivity menu = VocabularyTest.exercises(1);
        Screens.tap(menu.layChooseWord);
        ChooseWordActivity quiz = Screens.next();
        Button[] options = {quiz.tvAns1, quiz.tvAns2, quiz.tvAns3, quiz.tvAns4};
        assertEquals(View.VISIBLE, quiz.tvWord.getVisibility());
        Screens.tap(quiz.btnNext);
        // Next without a chosen answer only shows a toast and does not advance.
        assertEquals("Please Select Ans", ShadowToast.getTextOfLatestToast());

        // missed is the English meaning of the first question, and a button other than it is
        // chosen.
        String missed = word("vocLanHi", quiz.tvWord.getText().toString(), "vocLanEn");
        Screens.tap(option(options, missed, false));
        Screens.tap(quiz.btnNext);
        // One question is done and none is right.
        assertEquals(1, quiz.progressQuestions.getProgress());
        assertEquals(0, quiz.progressAns.getProgress());
        // Every later question is answered right until the quiz finishes itself.
        while (!quiz.isFinishing()) {
            Screens.tap(option(options, word("vocLanHi", quiz.tvWord.getText().toString(), "vocLanEn"), true));
            Screens.tap(quiz.btnNext);
        }
        // That gives 8 questions with 7 right, the first one having been missed.
        assertEquals(8, quiz.progressQuestions.getProgress());
        assertEquals(7, quiz.progressAns.getProgress());
        // The score is stored under chooseWord followed by the category name, the key the menu
        // reads back.
        assertEquals(17, Constant.getPrefInt(quiz, Constant.chooseWord + "जानवर"));

        DisplayResult result = Screens.next();
        // Only the one missed word is listed on the result screen.
        assertEquals(1, result.rViewPhotoList.getAdapter().getItemCount());
        View row = Screens.row(result.rViewPhotoList, 0);
        assertEquals(missed, PhrasebookTest.text(row, R.id.tvName));
        Screens.tap(row.findViewById(R.id.layMain));
        // Tapping the missed English word speaks its Hindi form.
        assertEquals(word("vocLanEn", missed, "vocLanHi"), Screens.spoken());
        assertEquals("hi", Screens.language().getLanguage());
        Screens.tapAgain(row.findViewById(R.id.layMain));

        // Running the menu's onResume again makes it reread the stored score into its bar.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(menu);
        assertEquals(17, ((ProgressBar) menu.findViewById(R.id.progressChoose)).getProgress());
    }

    @Test
    public void listenSpeaksTheHiddenWordAndMixedSpeaksEveryFourth() {
        VocPlayActivity menu = VocabularyTest.exercises(1);
        Screens.tap(menu.layListenWord);
        ChooseWordActivity listen = Screens.next();
        // The listen mode hides the word, so it can only be heard.
        assertEquals(View.GONE, listen.tvWord.getVisibility());
        Screens.tap(listen.imgPlay);
        // The play button speaks the hidden word with the "hi" locale.
        assertEquals(listen.tvWord.getText().toString(), Screens.spoken());
        assertEquals("hi", Screens.language().getLanguage());
        Screens.tapAgain(listen.imgPlay);
        Screens.back(listen);
        // Going back from the screen shuts down its last speech engine.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());

        Screens.tap(menu.layMixedTest);
        ChooseWordActivity mixed = Screens.next();
        // The first mixed question shows the play button.
        assertEquals(View.VISIBLE, mixed.imgPlay.getVisibility());
        Screens.tap(mixed.tvAns1);
        Screens.tap(mixed.btnNext);
        // After one answer, the next question shows the word and hides the play button.
        assertEquals(View.VISIBLE, mixed.tvWord.getVisibility());
        assertEquals(View.GONE, mixed.imgPlay.getVisibility());
    }

    @Test
    public void writeWordFillsOnlyTheRightLetterAndMovesOnWhenComplete() {
        VocPlayActivity menu = VocabularyTest.exercises(2);
        Screens.tap(menu.layWriteWord);
        WriteWordActivity write = Screens.next();
        // A second open of the screen must still leave eight words in the static list checked
        // next.
        Screens.tap(menu.layWriteWord);
        write = Screens.next();
        assertEquals(8, WriteWordActivity.vocubularyList.size());

        for (int question = 0; !write.isFinishing(); question++) {
            String hindi = word("vocLanEn", write.tvQuestion.getText().toString(), "vocLanHi");
            // The answer starts as one "_" per char of the Hindi word; for example, a three-char
            // word shows "___".
            assertEquals(hindi.replaceAll(".", "_"), write.tvAns.getText().toString());
            // For each char, every wrong tile is tapped first and must leave the answer unchanged,
            // and then the first tile with the right char is tapped.
            for (int i = 0; i < hindi.length(); i++) {
                String expected = write.tvAns.getText().toString();
                for (int tile = 0; tile < write.rvOptions.getAdapter().getItemCount(); tile++) {
                    TextView letter = (TextView) Screens.row(write.rvOptions, tile);
                    if (!letter.getText().toString().equals(String.valueOf(hindi.charAt(i)))) {
                        Screens.tap(letter);
                        assertEquals(expected, write.tvAns.getText().toString());
                    }
                }
                for (int tile = 0; ; tile++) {
                    TextView letter = (TextView) Screens.row(write.rvOptions, tile);
                    if (letter.getText().toString().equals(String.valueOf(hindi.charAt(i)))) {
                        Screens.tap(letter);
                        break;
                    }
                }
            }
            assertEquals(hindi, write.tvAns.getText().toString());
            Screens.tap(write.btnNext);
            // The question bar counts completed words, reaching 8 when the screen finishes.
            assertEquals(question + 1, write.progressQuestions.getProgress());
        }
        assertEquals(8, write.progressQuestions.getProgress());
        assertTrue(Screens.next() instanceof DisplayResult);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(menu);
        // The write score is read back into progressWrite in the same way as the choose score.
        assertEquals(17, ((ProgressBar) menu.findViewById(R.id.progressWrite)).getProgress());
    }

    @Test
    public void matchWordSaysTrueForAPairAndReplacesIt() {
        VocPlayActivity menu = VocabularyTest.exercises(3);
        Screens.tap(menu.layMatchWord);
        MatchWordActivity match = Screens.next();
        // Six English and six Hindi words are shown at a time.
        assertEquals(6, match.rvEnglish.getAdapter().getItemCount());
        assertEquals(6, match.rvOther.getAdapter().getItemCount());
        String english = ((TextView) Screens.row(match.rvEnglish, 0)).getText().toString();
        String hindi = word("vocLanEn", english, "vocLanHi");
        int right = 0;
        // right is the position of the Hindi word that pairs with the first English word.
        while (!((TextView) Screens.row(match.rvOther, right)).getText().toString().equals(hindi)) {
            right++;
        }

        Screens.tap(Screens.row(match.rvEnglish, 0));
        // Taking the next position wraps round, so it is always a wrong partner; for example,
        // right 5 gives 0.
        Screens.tap(Screens.row(match.rvOther, (right + 1) % 6));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // A wrong pair shows no toast and keeps the English word in place.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(english, ((TextView) Screens.row(match.rvEnglish, 0)).getText().toString());

        // A quick user picks the Hindi word 0.5 s after the English one.
        Screens.tap(Screens.row(match.rvEnglish, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Screens.tap(Screens.row(match.rvOther, right));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("true", ShadowToast.getTextOfLatestToast());
        // The pair is replaced by the seventh word of the static list, index 6, on both sides at
        // the same positions.
        String next = MatchWordActivity.vocubularyList.get(6).getString("vocLanEn");
        assertEquals(next, ((TextView) Screens.row(match.rvEnglish, 0)).getText().toString());
        assertEquals(word("vocLanEn", next, "vocLanHi"), ((TextView) Screens.row(match.rvOther, right)).getText().toString());
    }

    @Test
    public void eachSpeedLevelTimesItsWordsAndATimeoutCountsAsWrong() {
        VocPlayActivity menu = VocabularyTest.exercises(1);
        Screens.tap(menu.laySpeedTest);
        Dialog levels = ShadowDialog.getLatestDialog();
        int[] buttons = {R.id.btnBeginner, R.id.btnIntermediate, R.id.btnAdvance};
        SpeedTestActivity speed = null, beginner = null;
        // Each level's screen is backed out of before the next level is chosen from the same
        // dialog.
        for (int level = 0; level < 3; level++) {
            if (speed != null) {
                Screens.back(speed);
            }
            Screens.tap(levels.findViewById(buttons[level]));
            speed = Screens.next();
            beginner = beginner == null ? speed : beginner;
            // The time extra is in milliseconds: 30000 for beginner, 20000 for intermediate and
            // 10000 for advanced.
            assertEquals(30000 - 10000 * level, speed.getIntent().getIntExtra("time", 0));
            assertTrue(speed.tvTimer.getText().toString().endsWith(" S"));
        }

        // This runs on the advanced screen, the last one opened, with 10 s per word.
        Screens.tap(speed.tvAns2);
        assertEquals(1, speed.progressQuestions.getProgress());
        // After 9 of the 10 s the second question is still waiting.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertEquals(1, speed.progressQuestions.getProgress());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // At 10 s the timeout moves to the third question.
        assertEquals(2, speed.progressQuestions.getProgress());
        // The timed-out second word is recorded as a wrong answer.
        assertTrue(Constant.wrongAnsvocubularyList.contains(SpeedTestActivity.vocubularyList.get(1)));

        Button[] options = {speed.tvAns1, speed.tvAns2, speed.tvAns3, speed.tvAns4};
        assertEquals(View.VISIBLE, speed.tvWord.getVisibility());
        // The word shown is Hindi, and its English meaning is one of the options.
        option(options, word("vocLanHi", speed.tvWord.getText().toString(), "vocLanEn"), true);
        // Every remaining question is answered with the first button until the screen finishes.
        while (!speed.isFinishing()) {
            Screens.tap(speed.tvAns1);
        }
        assertEquals(speed.progressQuestions.getMax(), speed.progressQuestions.getProgress());
        assertTrue(Screens.next() instanceof DisplayResult);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(menu);
        assertEquals(17, ((ProgressBar) menu.findViewById(R.id.progressSpeed)).getProgress());
        // The test left by back asks nothing more once its time is up.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // The beginner screen's clock was left behind, and its question bar still reads 0.
        assertEquals(0, beginner.progressQuestions.getProgress());
    }

    @Test
    public void quizMenusOpenTheFrameDialogAndDoneOrCloseDismissIt() {
        VocPlayActivity menu = VocabularyTest.exercises(1);
        View[] tiles = {menu.layChooseWord, menu.layMatchWord};
        Screens.tap(menu.laySpeedTest);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnBeginner));
        // The speed screen is opened first because it needs the level dialog before it starts.
        Activity[] quizzes = {Screens.next(), null, null};
        for (int i = 0; i < 2; i++) {
            Screens.tap(tiles[i]);
            quizzes[i + 1] = Screens.next();
        }
        for (Activity quiz : quizzes) {
            for (int button : new int[] {R.id.imgDone, R.id.imgClose}) {
                // clickMenuItem returns true only when the screen handles the frame item.
                assertTrue(shadowOf(quiz).clickMenuItem(R.id.actionSelectFrame));
                Dialog frame = ShadowDialog.getLatestDialog();
                assertTrue(frame.isShowing());
                // Done and close must each dismiss the frame dialog, so it is opened once for each
                // button.
                Screens.tap(frame.findViewById(button));
                assertFalse(frame.isShowing());
            }
        }
    }
}
