/*
 * Covers the 320x240 menu, which has two columns of three buttons with an ad band above and below.
 * Touch must open each screen, and arrow keys must move over both columns and wrap through the ad
 * positions. The bands must be painted and must report clicks. Before each test the menu is shown
 * only if it is not already current, the selection is set to 1 and output is cleared.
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
        // The tap lands at a button's centre: 35 + 60 = 95 or 177 + 60 = 237 across, and 50 + 20 =
        // 70 plus 50 per row down. For example, id 5 gives x 237, y 70 + 50 * 1 = 120.
        Phone.tap(id <= 3 ? 95 : 237, 70 + 50 * ((id - 1) % 3));
    }

    @BeforeClass
    public static void startAfterThePrivacyForm() {
        Phone.startPastThePrivacyForm(320, 240);
        Phone.await(TwistCanvas.class);
    }

    /**
     * Set by showMenu so the key test can read the selection directly.
     */
    MainMenu menu;

    @Before
    public void showMenu() {
        if (!(Phone.current() instanceof MainMenu)) {
            MainMidlet.mMidlet.StartMainMenu();
        }
        menu = Phone.await(MainMenu.class);
        // Every test starts its key moves from selection 1, the first button.
        menu.mCurrentButtonSelected = 1;
        Phone.forget();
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
        // Button 4 only requests a URL and the menu stays current, so button 5 is tapped without
        // showMenu.
        tapButton(4);
        assertEquals(Arrays.asList(GeneralInfo.MORE_APPS), Phone.urls());
        tapButton(5);
        Phone.await(Form.class);
        showMenu();
        tapButton(6);
        Phone.await(FBLikeCanvas.class);
    }

    @Test
    public void arrowKeysMoveOverBothColumnsAndTheAdBands() {
        // RIGHT moves across the row: 1 becomes 1 + 3 = 4.
        Phone.key(MainMenu.KEY_RIGHT);
        assertEquals(4, menu.mCurrentButtonSelected);
        Phone.key(MainMenu.KEY_LEFT);
        Phone.key(MainMenu.KEY_DOWN);
        assertEquals(2, menu.mCurrentButtonSelected);
        Phone.key(MainMenu.KEY_UP);
        Phone.key(MainMenu.KEY_UP);
        // UP from 2 passes 1 and stops at 0, which is an ad position.
        assertEquals(0, menu.mCurrentButtonSelected);
        Phone.key(MainMenu.KEY_UP);
        // UP from 0 wraps to 7, the other end, and one more UP reaches 6, the like screen.
        assertEquals(7, menu.mCurrentButtonSelected);
        Phone.key(MainMenu.KEY_UP);
        Phone.key(MainMenu.KEY_SELECT);
        Phone.await(FBLikeCanvas.class);
    }

    @Test
    public void bannersArePaintedAndClickedByTouchAndSelect() {
        // The bands are painted only after the ad image loads, so the pixels are read after that.
        Phone.until(() -> MainMidlet.mAdDownImage != null);
        assertEquals(0xffffff, Phone.rgb(160, 10));
        assertTrue(Phone.rgb(160, 120) != 0xffffff);
        assertEquals(0xffffff, Phone.rgb(160, 230));
        // Both taps land in bands, the top at y 10 and the bottom at y 230, so two clicks are
        // counted.
        Phone.tap(160, 10);
        Phone.tap(160, 230);
        assertEquals(2, Phone.count("BuzzCity ad clicked"));
        // From selection 1, UP reaches 0 and SELECT clicks, then UP wraps to 7 and SELECT clicks
        // again, bringing the count to 4.
        Phone.key(MainMenu.KEY_UP);
        Phone.key(MainMenu.KEY_SELECT);
        Phone.key(MainMenu.KEY_UP);
        Phone.key(MainMenu.KEY_SELECT);
        assertEquals(4, Phone.count("BuzzCity ad clicked"));
    }
}
