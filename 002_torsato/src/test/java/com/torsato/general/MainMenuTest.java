/*
 * Covers the menu's six buttons by touch and by keys, its two ad bands and the ad refetch. The app
 * starts once, and showMenu runs before each test to put the menu up and clear recorded output.
 * Each test reuses it between steps when a button leaves the menu. The button helper is shared
 * with the About, Help and like screen tests.
 */
package com.torsato.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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

    // the six 200x60 menu buttons are centred at x 180, 75 px apart from y 132
    static int button(int i) {
        // Index i is 0-based, so i = 0 gives y 132 and i = 5 gives 132 + 375 = 507.
        return 132 + 75 * i;
    }

    @BeforeClass
    public static void startAfterThePrivacyForm() {
        Phone.startPastThePrivacyForm(360, 640);
        Phone.await(TwistCanvas.class);
    }

    @Before
    public void showMenu() {
        // Starting the menu directly works from any screen, so a test can call this again after a
        // button has left the menu.
        MainMidlet.mMainMidlet.StartMainMenu();
        Phone.await(MainMenu.class);
        Phone.forget();
    }

    @Test
    public void touchOpensEachScreen() {
        Phone.tap(180, button(0));
        Phone.await(TwistCanvas.class);
        showMenu();
        Phone.tap(180, button(1));
        Phone.await(AboutORHelp.class);
        showMenu();
        Phone.tap(180, button(2));
        Phone.await(AboutORHelp.class);
        showMenu();
        // Button index 3 requests a URL instead of showing a screen, so the check is on the
        // recorded URLs.
        Phone.tap(180, button(3));
        assertEquals(Arrays.asList(GeneralInfo.MORE_APPS), Phone.urls());
        showMenu();
        Phone.tap(180, button(4));
        Phone.await(Form.class);
        showMenu();
        Phone.tap(180, button(5));
        Phone.await(FBLikeCanvas.class);
    }

    @Test
    public void keysMoveTheSelectionAndSelectActs() {
        ((MainMenu) Phone.current()).mCurrentButtonSelected = 1;
        // From selection 1, one DOWN and SELECT open About, the second button.
        Phone.key(MainMenu.KEY_DOWN);
        Phone.key(MainMenu.KEY_SELECT);
        Phone.await(AboutORHelp.class);
        showMenu();
        ((MainMenu) Phone.current()).mCurrentButtonSelected = 1;
        // From selection 1, three UP presses reach the sixth button: the first reaches a position
        // whose SELECT reports an ad click, as the next test shows, so UP wraps past the ad
        // positions.
        Phone.key(MainMenu.KEY_UP);
        Phone.key(MainMenu.KEY_UP);
        Phone.key(MainMenu.KEY_UP);
        Phone.key(MainMenu.KEY_SELECT);
        Phone.await(FBLikeCanvas.class);
    }

    @Test
    public void adBandsReportAClickByTouchAndBySelect() {
        // y 10 is in the top band and y 630 in the bottom band. Output is cleared after each check
        // so the next print check sees only the next click.
        Phone.tap(180, 10);
        assertTrue(Phone.printed("Vserv ad clicked"));
        Phone.forget();
        Phone.tap(180, 630);
        assertTrue(Phone.printed("Vserv ad clicked"));
        Phone.forget();
        ((MainMenu) Phone.current()).mCurrentButtonSelected = 1;
        Phone.key(MainMenu.KEY_UP);
        Phone.key(MainMenu.KEY_SELECT);
        assertTrue(Phone.printed("Vserv ad clicked"));
    }

    @Test
    public void bannerIsPaintedAtTopAndBottom() {
        // The bands are painted only once the ad image exists, so the pixels are read after it
        // loads.
        Phone.until(() -> MainMidlet.AD_IMAGE != null);
        assertEquals(0xffffff, Phone.rgb(180, 10));
        assertEquals(0xffffff, Phone.rgb(180, 630));
        // y 60 lies between the top band and the first button at y 132, so it is not white.
        assertNotEquals(0xffffff, Phone.rgb(180, 60));
    }

    @Test
    public void adsAreFetchedAgainWhenTheMenuShowsAfterTheAdThreadStopped() {
        // Leaving for the list hides the menu before the ad thread's next wake-up.
        Phone.tap(180, button(0));
        Phone.await(TwistCanvas.class);
        Phone.sleep(31000); // the ad thread wakes, sees the menu hidden and ends
        Phone.forget();
        MainMidlet.mMainMidlet.StartMainMenu();
        // Output was cleared before the menu started, so the print shows that a new fetch happened
        // on this show.
        assertTrue(Phone.printed("add received"));
    }
}
