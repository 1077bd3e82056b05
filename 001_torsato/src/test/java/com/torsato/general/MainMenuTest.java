/*
 * Shares two helpers, tapButton and showMenu, that other tests use to reach the six-button menu.
 * Its own test opens every button that leads to a screen. It then checks that the fourth button
 * requests a URL and that the top band reports an ad click. Last, it checks that a key step and
 * select still open a screen.
 */
package com.torsato.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.readsms.MainMidlet;
import com.torsato.readsms.TwistCanvas;
import com.torsato.testkit.Phone;

import java.util.Arrays;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class MainMenuTest {

    // 002's menu: six 200x60 buttons centred at x 180, 75 px apart from y 132
    static void tapButton(int id) {
        // The id is 1-based, so id 1 taps y 132 and id 4 taps 132 + 75 * 3 = 357.
        Phone.tap(180, 132 + 75 * (id - 1));
    }

    static void showMenu() {
        // Goes through the midlet's static instance instead of navigating, so any screen can
        // return to the menu in one call.
        MainMidlet.mMainMidlet.StartMainMenu();
        Phone.await(MainMenu.class);
        Phone.forget();
    }

    @Test
    public void sixButtonsByTouchAndKeysAndAdBands() {
        Phone.startPastThePrivacyForm(360, 640);
        Phone.await(TwistCanvas.class);
        // The two arrays are read in parallel: button opened[i] must show screens[i]. Button 4 is
        // left out because it requests a URL rather than showing a screen.
        int[] opened = {1, 2, 3, 5, 6};
        Class<?>[] screens = {TwistCanvas.class, AboutORHelp.class, AboutORHelp.class, Form.class, FBLikeCanvas.class};
        for (int i = 0; i < opened.length; i++) {
            showMenu();
            tapButton(opened[i]);
            Phone.await(screens[i]);
        }
        showMenu();
        tapButton(4);
        assertEquals(Arrays.asList(GeneralInfo.MORE_APPS), Phone.urls());
        // y 10 lies in the top ad band, above the first button row at y 132.
        Phone.tap(180, 10);
        assertTrue(Phone.printed("Vserv ad clicked"));
        // Only the result is checked: from whatever selection the menu holds after button 4, one
        // DOWN and select lands on an About or Help screen.
        Phone.key(MainMenu.KEY_DOWN);
        Phone.key(MainMenu.KEY_SELECT);
        Phone.await(AboutORHelp.class);
    }
}
