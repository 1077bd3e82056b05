/*
 * Drives the main menu on a 320x240 screen, where the six buttons sit in two columns of three. The
 * class setup gets past the privacy form once. Before each test, showMenu returns to the menu,
 * sets the key highlight to button 1 and clears recordings. AboutORHelpTest and FBLikeCanvasTest
 * in this package reuse tapButton and showMenu.
 */
package com.torsato.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.readsms.MainMidlet;
import com.torsato.readsms.TwistCanvas;
import com.torsato.testkit.Phone;

import java.util.Arrays;

import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainMenuTest {

    // 120x40 buttons in two columns (x 35 and 177), rows from y 50, 50 px apart: ids 1-3 left, 4-6 right
    static void tapButton(int id) {
        // Button 5: id > 3 gives x 177 + 120 / 2 = 237, and (5 - 1) % 3 = 1 gives y 70 + 50 = 120,
        // where 70 is 50 + 40 / 2.
        Phone.tap(id <= 3 ? 95 : 237, 70 + 50 * ((id - 1) % 3));
    }

    static void showMenu() {
        // The menu is only restarted when another screen is current.
        if (!(Phone.current() instanceof MainMenu)) {
            MainMidlet.mMidlet.StartMainMenu();
        }
        Phone.await(MainMenu.class).mCurrentButtonSelected = 1;
        Phone.forget();
    }

    @BeforeClass
    public static void startAfterThePrivacyForm() {
        Phone.startPastThePrivacyForm(320, 240);
        Phone.await(TwistCanvas.class);
    }

    @Before
    public void menu() {
        showMenu();
    }

    @Test
    public void touchOpensEachScreen() {
        tapButton(1);
        Phone.await(TwistCanvas.class);
        showMenu();
        tapButton(2);
        Phone.await(AboutORHelp.class);
        showMenu();
        tapButton(3);
        Phone.await(AboutORHelp.class);
        showMenu();
        tapButton(4);
        // Button 4 only requests the more-apps URL and leaves the menu current, so button 5 is
        // tapped straight after.
        assertEquals(Arrays.asList(GeneralInfo.MORE_APPS), Phone.urls());
        tapButton(5);
        Phone.await(Form.class);
        showMenu();
        tapButton(6);
        Phone.await(FBLikeCanvas.class);
    }

    @Test
    public void arrowKeysMoveOverBothColumnsAndSelectActs() {
        // Focus starts on 1. Right moves to 4 in the other column, two downs reach 6, and left
        // returns to the same row of the left column, 3, whose select opens Help.
        Phone.key(MainMenu.KEY_RIGHT);
        Phone.key(MainMenu.KEY_DOWN);
        Phone.key(MainMenu.KEY_DOWN);
        assertEquals(6, ((MainMenu) Phone.current()).mCurrentButtonSelected);
        Phone.key(MainMenu.KEY_LEFT);
        Phone.key(MainMenu.KEY_SELECT);
        Phone.await(AboutORHelp.class);
    }

    @Test
    public void bannersArePaintedAndATapOnOneReportsTheClick() {
        // After the bottom banner loads, the top and bottom strips must be white and the middle
        // must not be.
        Phone.until(() -> MainMidlet.mAdDownImage != null);
        assertEquals(0xffffff, Phone.rgb(160, 10));
        assertTrue(Phone.rgb(160, 120) != 0xffffff);
        assertEquals(0xffffff, Phone.rgb(160, 230));
        Phone.tap(160, 10);
        assertTrue(Phone.printed("BuzzCity ad clicked: banner 1"));
        Phone.tap(160, 230);
        assertTrue(Phone.printed("BuzzCity ad clicked: banner 2"));
    }
}
