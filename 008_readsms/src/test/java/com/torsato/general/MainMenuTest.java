/*
 * Exercises the menu's six buttons by touch, then the top ad band and a button by keys, all in one
 * test that starts the MIDlet itself; tapButton and showMenu also serve other tests here.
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

    // 007's menu: six 160x30 buttons, 40 px apart from y 55
    static void tapButton(int id) {
        Phone.tap(120, 70 + 40 * (id - 1));
    }

    static void showMenu() {
        if (!(Phone.current() instanceof MainMenu)) {
            MainMidlet.mMainMidlet.StartMainMenu();
        }
        Phone.await(MainMenu.class).mCurrentButtonSelected = 1;
        Phone.forget();
    }

    @Test
    public void sixButtonsByTouchAndKeys() {
        Phone.startPastThePrivacyForm(240, 320);
        Phone.await(TwistCanvas.class);
        // Button 4 is left out of the loop because it opens no screen, only asks the phone for a
        // URL; it is checked after the loop.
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
        // From the state button 4 left, UP must reach the top band (banner 1), and two DOWN
        // presses a button that opens AboutORHelp.
        Phone.key(MainMenu.KEY_UP);
        Phone.key(MainMenu.KEY_SELECT);
        assertTrue(Phone.printed("BuzzCity ad clicked: banner 1"));
        Phone.key(MainMenu.KEY_DOWN);
        Phone.key(MainMenu.KEY_DOWN);
        Phone.key(MainMenu.KEY_SELECT);
        Phone.await(AboutORHelp.class);
    }
}
