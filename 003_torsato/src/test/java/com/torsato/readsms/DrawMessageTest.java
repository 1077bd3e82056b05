/*
 * Drives the 320x240 message viewer on the only category the list shows, which has four messages,
 * and the last one is long. Swipes and the bottom previous and next buttons step through the
 * messages with wrap. Keys move along the button row, which includes an ad position. The long text
 * scrolls by keys and by drag, and the other buttons open a link, the list or the menu. A direct
 * loadData call checks line splitting.
 */
package com.torsato.readsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.general.MainMenu;
import com.torsato.testkit.Phone;

import java.util.Arrays;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DrawMessageTest {

    DrawMessage viewer;

    @BeforeClass
    public static void startAfterThePrivacyForm() {
        Phone.startPastThePrivacyForm(320, 240);
    }

    @Before
    public void openTheCategory() {
        MainMidlet.mMidlet.StartMyCanvas();
        Phone.await(TwistCanvas.class);
        // The first row lies under y 50, so this opens the first message.
        Phone.tap(160, 50);
        viewer = Phone.await(DrawMessage.class);
        // Key tests assume button 0, previous, is selected.
        viewer.mCurrentButtonSelected = 0;
        Phone.forget();
    }

    boolean shows(int joke) {
        return viewer.mMessageClass.getContentString().startsWith("Yo Kejriwal so honest, joke " + joke);
    }

    @Test
    public void swipesShowNextAndPreviousAndWrapOverTheFourMessages() {
        // A rightward drag goes back, wrapping from message 1 to message 4.
        Phone.drag(40, 120, 280, 120);
        assertTrue(shows(4));
        Phone.drag(280, 120, 40, 120);
        assertTrue(shows(1));
        Phone.drag(280, 120, 40, 120);
        assertTrue(shows(2));
    }

    @Test
    public void previousAndNextButtonsAndTheirKeys() {
        // x 25 is the previous button and x 295 the next button, both on the row at y 223.
        Phone.tap(25, 223);
        assertTrue(shows(4));
        Phone.tap(295, 223);
        assertTrue(shows(1));
        // SELECT on button 0 acts as previous, going from 1 to 4.
        Phone.key(DrawMessage.KEY_SELECT);
        assertTrue(shows(4));
        // One LEFT from button 0 lands on the ad position. Its SELECT reports a click only once
        // the top ad image has loaded.
        Phone.key(DrawMessage.KEY_LEFT);
        Phone.until(() -> MainMidlet.mAdUpImage != null);
        Phone.key(DrawMessage.KEY_SELECT);
        assertTrue(Phone.printed("BuzzCity ad clicked"));
        // A second LEFT reaches the next button, so SELECT goes from 4 to 1.
        Phone.key(DrawMessage.KEY_LEFT);
        Phone.key(DrawMessage.KEY_SELECT);
        assertTrue(shows(1));
    }

    @Test
    public void longMessageScrollsByDragAndByKeys() {
        // Going back from message 1 shows message 4, the long one, and the wait lets it settle
        // before its position is read.
        Phone.tap(25, 223);
        Phone.sleep(1000);
        int top = viewer.mMessageClass.mCurrentYCordi;
        Phone.key(DrawMessage.KEY_DOWN);
        // Each DOWN moves the text up 10 px, and UP restores it.
        assertEquals(top - 10, viewer.mMessageClass.mCurrentYCordi);
        Phone.key(DrawMessage.KEY_UP);
        assertEquals(top, viewer.mMessageClass.mCurrentYCordi);
        // A 50 px upward drag must also move the text up.
        Phone.drag(160, 150, 160, 100);
        assertTrue(viewer.mMessageClass.mCurrentYCordi < top);
    }

    @Test
    public void fbBackAndHomeButtons() {
        // The bottom row holds the link at x 74, the list at x 188 and the menu at x 245.
        Phone.tap(74, 223);
        assertEquals(Arrays.asList("http://m.social.example/pages/ExampleApps/000000000000000"), Phone.urls());
        Phone.tap(188, 223);
        // Home must show the midlet's own list instance, not a new one.
        assertEquals(MainMidlet.mMidlet.mCanvas, Phone.await(TwistCanvas.class));
        // Home left the viewer, so it is reopened before the menu button is tapped.
        openTheCategory();
        Phone.tap(245, 223);
        Phone.await(MainMenu.class);
    }

    @Test
    public void aMessageWithoutANewlineAtItsEndShowsItsLastLine() {
        // The text is split on newlines into mLineVector, and the final line is kept even with no
        // newline after it.
        viewer.mMessageClass.loadData(10, 50, "Yo Kejriwal so honest, joke 9\nno newline after this line");
        assertEquals(Arrays.asList("Yo Kejriwal so honest, joke 9", "no newline after this line"), viewer.mMessageClass.mLineVector);
    }
}
