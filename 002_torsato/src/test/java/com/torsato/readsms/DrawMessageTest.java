/*
 * Drives the viewer opened on the first category's first message. Swipes step through its three
 * messages with wrap, and a swiped text settles back at x 15. A vertical drag scrolls, and the
 * bottom buttons open a page link, the list or the menu. The last test calls loadData directly to
 * check how the text is split into lines. The app starts once, and each test reopens the viewer.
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

    DrawMessage viewer;

    @BeforeClass
    public static void startAfterThePrivacyForm() {
        Phone.startPastThePrivacyForm(360, 640);
    }

    @Before
    public void openFirstCategory() {
        MainMidlet.mMainMidlet.StartTwistCanvas();
        // Putting the container at 70 makes the first row span y 70 to 182, so the tap at y 120
        // opens the first category.
        Phone.await(TwistCanvas.class).mJokesContainer.setYCordi(70);
        Phone.tap(180, 120);
        viewer = Phone.await(DrawMessage.class);
        Phone.forget();
    }

    String shown() {
        return viewer.mMessageClass.getContentString();
    }

    @Test
    public void swipesShowNextAndPreviousAndWrap() {
        assertTrue(shown().startsWith("Santa Banta 1, joke 1"));
        // A rightward drag goes back: from message 1 it wraps to message 3, the last of this
        // category.
        Phone.drag(60, 300, 340, 300);
        assertTrue(shown().startsWith("Santa Banta 1, joke 3"));
        Phone.drag(340, 300, 20, 300);
        assertTrue(shown().startsWith("Santa Banta 1, joke 1"));
        // Three leftward drags from message 1 pass 2 and 3 and wrap back to 1.
        Phone.drag(340, 300, 20, 300);
        assertTrue(shown().startsWith("Santa Banta 1, joke 2"));
        Phone.drag(340, 300, 20, 300);
        Phone.drag(340, 300, 20, 300);
        assertTrue(shown().startsWith("Santa Banta 1, joke 1"));
    }

    @Test
    public void swipedTextSettlesOnItsPlace() {
        Phone.drag(340, 300, 20, 300);
        // The wait gives the swiped text time to finish moving before its x is read.
        Phone.sleep(1500);
        // 15 is the same left margin that loadData receives in the last test.
        assertEquals(15, viewer.mMessageClass.getXCordi());
    }

    @Test
    public void verticalDragScrolls() {
        int top = viewer.mMessageClass.getYCordi();
        Phone.drag(180, 400, 180, 200);
        assertNotEquals(top, viewer.mMessageClass.getYCordi());
    }

    @Test
    public void buttonsFbBackAndHome() {
        Phone.tap(64, 608);
        assertEquals(Arrays.asList("http://social.example/pages/sample-page"), Phone.urls());
        // The bottom buttons sit 77 px apart from x 64: index 0 opens the link, index 2 (x 218)
        // the list, index 3 (x 295) the menu.
        Phone.tap(64 + 77 * 2, 608);
        // Home must show the midlet's own list instance, not a new one.
        assertEquals(MainMidlet.mMainMidlet.mTwistCanvas, Phone.await(TwistCanvas.class));
        openFirstCategory();
        Phone.tap(64 + 77 * 3, 608);
        Phone.await(MainMenu.class);
    }

    @Test
    public void aMessageWithoutANewlineAtItsEndShowsItsLastLine() {
        // The text is split on newlines into mLineVector, and the last line counts even with no
        // newline after it.
        viewer.mMessageClass.loadData(15, 100, "Santa Banta 1, joke 9\nno newline after this line");
        assertEquals(Arrays.asList("Santa Banta 1, joke 9", "no newline after this line"), viewer.mMessageClass.mLineVector);
    }
}
