/*
 * Drives the message viewer opened on the seventh category, whose last message is taller than the
 * screen. Swipes and the previous and next controls step through its messages with wrap. Vertical
 * drags and up and down keys scroll the text. The bottom buttons open a page link, the list or the
 * menu. The app starts once per class, and each test reopens the viewer and resets its selection.
 */
package com.torsato.readsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.general.MainMenu;
import com.torsato.testkit.Phone;

import java.util.Arrays;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DrawMessageTest {

    /**
     * Set by openLastCategory before every test, so each test drives a fresh viewer.
     */
    DrawMessage viewer;

    @BeforeClass
    public static void startAfterThePrivacyForm() {
        Phone.startPastThePrivacyForm(360, 640);
    }

    // opens "Santa Banta 7", whose last message is longer than the screen
    @Before
    public void openLastCategory() {
        MainMidlet.mMainMidlet.StartTwistCanvas();
        // Rows are 112 px tall and start at the container's Y, so Y = 70 - 336 = -266 puts the tap
        // at y 450 at offset 716, inside row index 6, the seventh category.
        Phone.await(TwistCanvas.class).mJokesContainer.setYCordi(70 - 112 * 3);
        Phone.tap(180, 450);
        viewer = Phone.await(DrawMessage.class);
        // Key tests assume button 0 is selected, so a leftover selection from an earlier test
        // cannot change what SELECT does.
        viewer.mCurrentButtonSelected = 0;
        Phone.forget();
    }

    boolean shows(int joke) {
        // Only the prefix is compared, so a message body of any length still matches.
        return viewer.mMessageClass.getContentString().startsWith("Santa Banta 7, joke " + joke);
    }

    @Test
    public void swipesWrapAndAVerticalDragScrolls() {
        // A left-to-right drag goes back: from message 1 it wraps to message 4, the last one.
        Phone.drag(60, 300, 340, 300);
        assertTrue(shows(4));
        Phone.drag(340, 300, 20, 300);
        assertTrue(shows(1));
        // The wait lets the swipe settle before the scroll position is read, so the later change
        // comes from the vertical drag alone.
        Phone.sleep(1000);
        int top = viewer.mMessageClass.getYCordi();
        Phone.drag(180, 400, 180, 200);
        assertNotEquals(top, viewer.mMessageClass.getYCordi());
    }

    @Test
    public void keysSelectPreviousAndNextWithWrapAndScrollTheLongText() {
        // With button 0 selected, SELECT steps back from message 1 to 4.
        Phone.key(DrawMessage.KEY_SELECT);
        assertTrue(shows(4));
        Phone.sleep(1000);
        int top = viewer.mMessageClass.mCurrentYCordi;
        Phone.key(DrawMessage.KEY_DOWN);
        // One DOWN moves the long text up by 10 px, and the UP below restores it exactly.
        assertEquals(top - 10, viewer.mMessageClass.mCurrentYCordi);
        Phone.key(DrawMessage.KEY_UP);
        assertEquals(top, viewer.mMessageClass.mCurrentYCordi);
        // From button 0, two LEFT presses reach the forward control (4 wraps to 1), one RIGHT from
        // there reaches the ad, and two more reach the page link.
        Phone.key(DrawMessage.KEY_LEFT);
        Phone.key(DrawMessage.KEY_LEFT);
        Phone.key(DrawMessage.KEY_SELECT);
        assertTrue(shows(1));
        Phone.key(DrawMessage.KEY_RIGHT);
        Phone.key(DrawMessage.KEY_SELECT);
        assertTrue(Phone.printed("Vserv ad clicked"));
        Phone.key(DrawMessage.KEY_RIGHT);
        Phone.key(DrawMessage.KEY_RIGHT);
        Phone.key(DrawMessage.KEY_SELECT);
        assertEquals(Arrays.asList("http://m.facebook.com/pages/ExampleDeveloper/100000000000000"), Phone.urls());
    }

    @Test
    public void buttonsFbBackAndHomeAndTheTopBanner() {
        // The banner is painted only after the ad image has loaded, so the pixel check waits for
        // it.
        Phone.until(() -> MainMidlet.AD_IMAGE != null);
        assertEquals(0xffffff, Phone.rgb(180, 10));
        Phone.tap(64, 608);
        assertEquals(Arrays.asList("http://m.facebook.com/pages/ExampleDeveloper/100000000000000"), Phone.urls());
        Phone.tap(218, 608);
        // Back must return to the midlet's own list instance, not a new one.
        assertEquals(MainMidlet.mMainMidlet.mTwistCanvas, Phone.await(TwistCanvas.class));
        // Back left the viewer, so it is reopened before the menu button at x 295 can be tapped.
        openLastCategory();
        Phone.tap(295, 608);
        Phone.await(MainMenu.class);
    }
}
