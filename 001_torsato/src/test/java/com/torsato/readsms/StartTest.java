/*
 * Starts the app at 360x640 without skipping anything. The menu shows as a splash for at least 2 s
 * before the privacy form replaces it, and Back on that first form opens the list. After a pause
 * and resume the menu shows, and its privacy button reopens the form, whose Back now returns to
 * the menu.
 */
package com.torsato.readsms;

import static org.junit.Assert.assertEquals;

import com.torsato.general.MainMenu;
import com.torsato.testkit.Phone;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class StartTest {

    @Test
    public void splashThenPrivacyFormWhoseBackOpensTheListOrTheMenuAndResumeShowsTheMenu() {
        Phone.start(360, 640);
        Phone.await(MainMenu.class);
        Phone.sleep(2000);
        Phone.await(MainMenu.class); // the splash stays for 3 s
        assertEquals("Privacy Policy", Phone.await(Form.class).getTitle());
        Phone.command("Back");
        Phone.await(TwistCanvas.class);
        // Resuming shows the menu rather than the list that was current before the pause.
        Phone.pauseAndResume();
        Phone.await(MainMenu.class);
        Phone.tap(180, 432); // privacy, the fifth of 002's menu buttons
        Phone.await(Form.class);
        Phone.command("Back");
        Phone.await(MainMenu.class);
    }
}
