/*
 * Exercises the daily reminder alarm and the online leaderboard under Robolectric, with every test
 * in the Asia/Calcutta zone and talking to the local server from leaderboard(). Tests put entries
 * on the server with submit, launch the game, tap its sprites by field name, and read back the
 * ChangeableText rows the game fills from the server's answers. The score form runs as its own
 * SubmitActivity: the game is paused and stopped while the form is up, then restarted and resumed
 * once the form finishes. What actually reached the server is checked by fetching the raw
 * today-top-score body.
 */
package com.dordero.mobi2fun.lionkingdom;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.TimeZone;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The daily reminder, and the leaderboard and score submission the game offers in India's time zone. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest extends GameTestSupport {
    /**
     * The JVM-wide default zone as it was before the test, kept so restoreTimeZone can put it
     * back.
     */
    private TimeZone timeZone;

    /**
     * Runs before each test, so the server exists and its address property is set before any
     * launch loads the game. The zone is switched because the game hides its leaderboard and
     * submit buttons in other zones, as the last test shows.
     */
    @Before
    public void inIndia() {
        leaderboard();
        timeZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Calcutta"));
    }

    @After
    public void restoreTimeZone() {
        // The default zone is process-wide; leaving Asia/Calcutta or Europe/Berlin in place would
        // change the calendars and button visibility of later tests.
        TimeZone.setDefault(timeZone);
    }

    /** The alarm set at start, fired as Android would, wakes MyReceiver, which starts the service that posts the reminder. */
    @Test
    public void dailyAlarmPostsTheReminderNotification() throws Exception {
        launch();
        Context app = RuntimeEnvironment.getApplication();
        // The alarm the game scheduled while launching, which is the next one the shadow
        // AlarmManager holds.
        ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(AlarmManager.RTC, alarm.getType());
        // Calendar reads the trigger in the default (India) zone; 20 * 60 + 30 = 1230 minutes past
        // midnight, i.e. 20:30 local time.
        assertEquals(20 * 60 + 30, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        long now = Calendar.getInstance().getTimeInMillis();
        // 86_400_000 ms is one day, so the trigger must be the next 20:30 and neither one already
        // past nor one a day too late.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + 86_400_000L);

        // Sending the PendingIntent broadcasts to MyReceiver, and idling the main looper delivers
        // it. Robolectric only records the startService call, so the test builds and starts the
        // service itself with the recorded intent.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyAlarmService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(MyAlarmService.class, service).create().startCommand(0, 1);

        // The reminder is looked up by notification id 0.
        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals(Utilities.appName, reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Utilities.help_desc, reminder.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the reminder must reopen GameActivity.
        assertEquals(GameActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Offline, ConnectionDetector says so, and the menu's leaderboard button only shows the internet alert. */
    @Test
    public void offlineTheLeaderboardButtonShowsTheInternetAlert() {
        launchToMenu();
        // With no active network, getActiveNetworkInfo returns null, so the detector and the game
        // both see the device as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertFalse(new ConnectionDetector(game).isConnectingToInternet());

        tap("lbMenuSprite");
        assertEquals(Utilities.internetAlert, ShadowToast.getTextOfLatestToast());
        // 300 ms of real time gives the game's timers a chance to switch scenes; the menu must
        // still be showing afterwards.
        pass(300);
        assertSame(get("menuScene"), scene());
    }

    /** The menu's leaderboard shows yesterday's winners and today's top scores from the server, numbers masked. */
    @Test
    public void leaderboardShowsYesterdaysWinnersAndTodaysTopScores() {
        // Three of yesterday's scores and two of today's are on the server before the game asks
        // for them.
        LocalDate today = LocalDate.now();
        leaderboard().submit(today.minusDays(1), "Asha", "9800011122", 4100);
        leaderboard().submit(today.minusDays(1), "Bala", "9800033344", 3900);
        leaderboard().submit(today.minusDays(1), "Chitra", "9800055566", 3700);
        leaderboard().submit(today, "Dev", "9123456780", 99_000);
        leaderboard().submit(today, "Esha", "9988776655", 98_000);
        launchToMenu();

        tap("lbMenuSprite");
        assertSame(get("leaderBoardScene"), scene());
        ChangeableText[] names = get("highScorers"), numbers = get("phoneNumbers"), scores = get("topScoreValues");
        // The rows are filled from the server after the scene opens, so the test polls for up to 8
        // s until the top name arrives.
        waitFor("today's top scores", () -> "Dev".equals(names[0].getText()), 8000);
        assertEquals("Esha", names[1].getText());
        // Masking keeps the first two and last two digits: 9123456780 becomes 91 + xxxxxx + 80.
        assertEquals("91xxxxxx80", numbers[0].getText());
        assertEquals("99xxxxxx55", numbers[1].getText());
        assertEquals("98000", scores[1].getText());

        ChangeableText[] winners = get("yestWnrName"), winnerNumbers = get("yestWnrPhoneNum"), winnerScores = get("yestWnrHighScore");
        // Yesterday's rows run by score from highest to lowest: Asha 4100 in row 0, Bala 3900 in
        // row 1 (9800033344 shown as 98xxxxxx44), Chitra 3700 in row 2.
        assertEquals("Chitra", winners[2].getText());
        assertEquals("98xxxxxx44", winnerNumbers[1].getText());
        assertEquals("4100", winnerScores[0].getText());
        // The congratulation panel is shown and names the top scorer from yesterday, Asha.
        assertTrue(this.<Entity>get("youWonSprite").isVisible());
        assertEquals("Asha", this.<ChangeableText>get("congratsName").getText());
        assertEquals("50", this.<ChangeableText>get("wonAmountText").getText());
    }

    /**
     * From the game-over panel the form opens; back and close return to the panel sending nothing; a name
     * (spaces dropped) and phone send the run's score, and the game shows the leaderboard with the new entry.
     */
    @Test
    public void scoreSubmittedFromTheGameOverPanelShowsOnTheLeaderboard() throws IOException {
        playToGameOver();
        // Pass 0 leaves the form with the back key and pass 1 with Button2. Either way the form
        // must finish, the game must come back to its game-over panel with Submit still shown, and
        // nothing may be sent.
        for (int exit = 0; exit < 2; exit++) {
            ActivityController<SubmitActivity> form = openForm();
            type(form, R.id.editText1, "Ravi Kumar");
            if (exit == 0) {
                form.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                form.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                view(form, R.id.Button2).performClick();
            }
            backToGame(form);
            pass(300);
            assertSame(get("gameScene"), scene());
            assertTrue(this.<Entity>get("submitScore").isVisible());
        }
        assertFalse(todayOnServer().contains("RaviKumar"));

        ActivityController<SubmitActivity> form = openForm();
        type(form, R.id.editText1, "Ravi Kumar");
        type(form, R.id.editText2, "9812345670");
        view(form, R.id.button1).performClick();
        // The space in "Ravi Kumar" is gone from what was sent. The score goes as a JSON string,
        // taken from the static GameActivity.score of the run just played.
        assertTrue(todayOnServer().contains(
                "{\"username\":\"RaviKumar\",\"score\":\"" + GameActivity.score + "\",\"mobilenumber\":\"9812345670\"}"));
        backToGame(form);

        // After a successful submit, the resumed game opens the leaderboard instead of the
        // game-over panel.
        assertSame(get("leaderBoardScene"), scene());
        ChangeableText[] names = get("highScorers"), numbers = get("phoneNumbers"), scores = get("topScoreValues");
        // The new entry's row depends on how the run's score ranks among today's entries already
        // on the server, so it is looked up by name rather than assumed.
        waitFor("the new entry", () -> row(names, "RaviKumar") >= 0, 8000);
        // 9812345670 masks to 98xxxxxx70.
        assertEquals("98xxxxxx70", numbers[row(names, "RaviKumar")].getText());
        assertEquals("" + GameActivity.score, scores[row(names, "RaviKumar")].getText());
    }

    /** An empty name is refused; an empty phone asks first (NO sends nothing, YES sends a blank number). */
    @Test
    public void submitFormRefusesAnEmptyNameAndConfirmsAnEmptyPhone() throws IOException {
        // The form is started directly, without the game, so the score it sends is whatever
        // GameActivity.score currently holds.
        ActivityController<SubmitActivity> form = Robolectric.buildActivity(SubmitActivity.class).setup();
        type(form, R.id.editText2, "9876501234");
        view(form, R.id.button1).performClick();
        // The name check comes first: with a phone but no name, the form warns, stays open and
        // sends nothing.
        assertEquals("Please enter your name.", ShadowToast.getTextOfLatestToast());
        assertFalse(form.get().isFinishing());
        type(form, R.id.editText1, "Meera");
        view(form, R.id.button1).performClick();
        assertTrue(form.get().isFinishing());
        assertTrue(todayOnServer().contains("\"username\":\"Meera\""));

        form = Robolectric.buildActivity(SubmitActivity.class).setup();
        type(form, R.id.editText1, "Kiran");
        view(form, R.id.button1).performClick();
        // A name with no phone number does not send at once; it asks for confirmation first.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to submit without phone number?", shadowOf(confirm).getMessage().toString());
        // NO closes the dialog only: the form stays open, its submit button is visible again and
        // Kiran never reaches the server.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(form.get().isFinishing());
        assertEquals(View.VISIBLE, view(form, R.id.button1).getVisibility());
        assertFalse(todayOnServer().contains("Kiran"));

        view(form, R.id.button1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(form.get().isFinishing());
        // After YES, the empty phone is sent as a single space in mobilenumber.
        assertTrue(todayOnServer().contains("\"username\":\"Kiran\",\"score\":\"" + GameActivity.score + "\",\"mobilenumber\":\" \""));
    }

    /** Outside India the leaderboard button (hidden on resume after a time-zone change) and the submit button are gone. */
    @Test
    public void outsideIndiaTheLeaderboardAndSubmitButtonsAreHidden() {
        prefs().edit().putString("tutorial", "1").commit();
        launchToMenu();
        Entity lbButton = get("lbMenuSprite");
        assertTrue(lbButton.isVisible());

        // The zone change takes effect only through the pause/stop/restart/resume cycle, which
        // hides the button that was visible a moment before.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        controller.pause().stop().restart().resume();
        assertFalse(lbButton.isVisible());
        // A tap on the hidden button does nothing, and the menu stays.
        tap(lbButton);
        pass(300);
        assertSame(get("menuScene"), scene());

        tap("newGameSprite");
        playUntil("death", () -> this.<Boolean>get("tryAgainBool"), 3000);
        waitFor("the game-over panel", () -> this.<Entity>get("gameOverCoinsText").isVisible(), 8000);
        // Outside India, the game-over panel still appears, but without the Submit button and
        // without the top-score text.
        assertFalse(this.<Entity>get("submitScore").isVisible());
        assertFalse(this.<Entity>get("gameOverTopText").isVisible());
    }

    /**
     * A run started with no touches dies on its own. The test then waits in real time for the
     * panel's timers to show it, and, since the zone is India, Submit must be visible.
     */
    private void playToGameOver() {
        prefs().edit().putString("tutorial", "1").commit();
        launchToMenu();
        tap("newGameSprite");
        playUntil("death", () -> this.<Boolean>get("tryAgainBool"), 3000);
        waitFor("the game-over panel", () -> this.<Entity>get("gameOverCoinsText").isVisible(), 8000);
        assertTrue(this.<Entity>get("submitScore").isVisible());
    }

    /** Taps Submit on the game-over panel and opens the form as Android would, the game going to the background. */
    private ActivityController<SubmitActivity> openForm() {
        tap("submitScore");
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(SubmitActivity.class.getName(), intent.getComponent().getClassName());
        // The game is paused and stopped as it would be when the form covers it; backToGame later
        // restarts and resumes it in the reverse order.
        controller.pause().stop();
        return Robolectric.buildActivity(SubmitActivity.class, intent).setup();
    }

    private void backToGame(ActivityController<SubmitActivity> form) {
        // The form must have finished by itself (back, close or submit) before the test tears it
        // down and brings the game back.
        assertTrue(form.get().isFinishing());
        form.pause().stop().destroy();
        controller.restart().resume();
    }

    /** Types the text into the form's field key by key, as the field's filters see a user's typing. */
    private static void type(ActivityController<SubmitActivity> form, int id, String text) {
        EditText field = form.get().findViewById(id);
        // Appending one character at a time feeds the field's input filters each keystroke
        // separately, unlike a single setText of the whole string.
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(ActivityController<SubmitActivity> form, int id) {
        // The cast is unchecked, so asking for the wrong view type fails only where the result is
        // used.
        return (V) form.get().findViewById(id);
    }

    /**
     * Returns the first row whose name matches, or -1 while the name is not shown yet; waitFor
     * relies on that -1.
     */
    private static int row(ChangeableText[] names, String name) {
        for (int i = 0; i < names.length; i++) if (name.equals(names[i].getText())) return i;
        return -1;
    }

    /**
     * Fetches today's top scores from the same base address the game was given, and returns the
     * raw body for substring checks.
     */
    private static String todayOnServer() throws IOException {
        try (InputStream in = new URL(System.getProperty("lionkingdom.leaderboard") + "?r=webservice/todaytopscore").openStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }
}
