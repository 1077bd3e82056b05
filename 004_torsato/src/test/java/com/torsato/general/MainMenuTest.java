/*
 * Drives the main menu on a 240x320 screen by touch and by keys. The class setup gets past the
 * privacy form once and waits for the tip list. Before each test, showMenu brings the menu back,
 * puts the key highlight on button 1 and forgets earlier recordings, so every test starts from the
 * same menu state. tapButton turns a button number into the centre of its row, and AboutORHelpTest
 * and FBLikeCanvasTest in this package reuse both helpers.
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

    // six 160x36 buttons stacked from y 57
    static void tapButton(int id) {
        // The centre of button 1 is 57 + 36 / 2 = 75, and each later button adds 36, so button 6
        // is tapped at y 255.
        Phone.tap(120, 75 + 36 * (id - 1));
    }

    static MainMenu showMenu() {
        // The menu is only restarted when another screen is current, so an open menu is reused.
        if (!(Phone.current() instanceof MainMenu)) {
            MainMidlet.mMidlet.StartMainMenu();
        }
        MainMenu menu = Phone.await(MainMenu.class);
        // The key highlight is reset to button 1 because key tests count their moves from there.
        menu.mCurrentButtonSelected = 1;
        Phone.forget();
        return menu;
    }

    @BeforeClass
    public static void startAfterThePrivacyForm() {
        Phone.startPastThePrivacyForm(240, 320);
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
        // Button 4 opens no screen and only requests the more-apps URL. The menu stays current, so
        // button 5 can be tapped without calling showMenu.
        assertEquals(Arrays.asList(GeneralInfo.MORE_APPS), Phone.urls());
        tapButton(5);
        Phone.await(Form.class);
        showMenu();
        tapButton(6);
        Phone.await(FBLikeCanvas.class);
    }

    @Test
    public void keysMoveOverAdBandsAndButtonsAndSelectActsOnEach() {
        // Both banner images must be loaded before the keys move onto the ad bands; the first up
        // from button 1 reaches the top band.
        Phone.until(() -> MainMidlet.mAdUpImage != null && MainMidlet.mAdDownImage != null);
        Phone.key(MainMenu.KEY_UP);
        Phone.key(MainMenu.KEY_SELECT);
        assertTrue(Phone.printed("BuzzCity ad clicked: banner 1"));
        // A second up moves on to the bottom band, and its select reports banner 2.
        Phone.key(MainMenu.KEY_UP);
        Phone.key(MainMenu.KEY_SELECT);
        assertTrue(Phone.printed("BuzzCity ad clicked: banner 2"));
        Phone.key(MainMenu.KEY_DOWN);
        Phone.key(MainMenu.KEY_DOWN);
        Phone.key(MainMenu.KEY_DOWN);
        Phone.key(MainMenu.KEY_SELECT);
        Phone.await(AboutORHelp.class);
    }

    @Test
    public void bannersArePaintedAndATapOnOneReportsTheClick() {
        Phone.until(() -> MainMidlet.mAdUpImage != null && MainMidlet.mAdDownImage != null);
        // The strips at the top and bottom are white, while a pixel between them at the left edge
        // is not.
        assertEquals(0xffffff, Phone.rgb(120, 10));
        assertTrue(Phone.rgb(10, 160) != 0xffffff);
        assertEquals(0xffffff, Phone.rgb(120, 310));
        Phone.tap(120, 10);
        assertTrue(Phone.printed("BuzzCity ad clicked: banner 1"));
        Phone.tap(120, 310);
        assertTrue(Phone.printed("BuzzCity ad clicked: banner 2"));
    }
}
