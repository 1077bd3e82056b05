/*
 * Tests the fact viewer on the BATS category: swipes and keys that step between facts with
 * wrap-around, scrolling by drag and key, and the bottom row of buttons. Before each test a fresh
 * list is made current and its first row tapped, so every test starts on fact 1 with focus 0 and
 * empty records.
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
        Phone.startPastThePrivacyForm(240, 320);
    }

    @Before
    public void openBats() {
        MainMidlet.mDisplay.setCurrent(new TwistCanvas());
        Phone.await(TwistCanvas.class);
        // y 85 = 50 + 35, the middle of the list's first 70-px row.
        Phone.tap(120, 85);
        viewer = Phone.await(DrawMessage.class);
        viewer.mCurrentButtonSelected = 0;
        Phone.forget();
    }

    boolean shows(int fact) {
        return viewer.mMessageClass.getContentString().startsWith("BATS FACTS " + fact);
    }

    @Test
    public void swipesShowNextAndPreviousAndWrap() {
        // With three facts, a rightward swipe from fact 1 wraps back to 3, and leftward swipes
        // step forward, wrapping 3 to 1.
        Phone.drag(30, 150, 210, 150);
        assertTrue(shows(3));
        Phone.drag(210, 150, 30, 150);
        assertTrue(shows(1));
        Phone.drag(210, 150, 30, 150);
        assertTrue(shows(2));
    }

    @Test
    public void verticalDragAndKeysScroll() {
        int top = viewer.mMessageClass.mCurrentYCordi;
        Phone.drag(120, 200, 120, 120);
        assertNotEquals(top, viewer.mMessageClass.mCurrentYCordi);
        int dragged = viewer.mMessageClass.mCurrentYCordi;
        Phone.key(DrawMessage.KEY_UP);
        assertEquals(dragged + 10, viewer.mMessageClass.mCurrentYCordi);
    }

    @Test
    public void keysMoveOverPreviousButtonsNextAndAd() {
        // Focus 0 acts as the previous button (1 to 3); LEFT reaches the ad, another LEFT the next
        // button (3 wraps to 1); three RIGHT presses must then reach the Facebook button and two
        // more a button that opens the menu.
        Phone.key(DrawMessage.KEY_SELECT);
        assertTrue(shows(3));
        Phone.key(DrawMessage.KEY_LEFT);
        Phone.key(DrawMessage.KEY_SELECT);
        assertTrue(Phone.printed("BuzzCity ad clicked: banner 1"));
        Phone.key(DrawMessage.KEY_LEFT);
        Phone.key(DrawMessage.KEY_SELECT);
        assertTrue(shows(1));
        Phone.key(DrawMessage.KEY_RIGHT);
        Phone.key(DrawMessage.KEY_RIGHT);
        Phone.key(DrawMessage.KEY_RIGHT);
        Phone.key(DrawMessage.KEY_SELECT);
        assertEquals(Arrays.asList("http://m.facebook.com/pages/ExamplePage/000000000000000"), Phone.urls());
        Phone.key(DrawMessage.KEY_RIGHT);
        Phone.key(DrawMessage.KEY_RIGHT);
        Phone.key(DrawMessage.KEY_SELECT);
        Phone.await(MainMenu.class);
    }

    @Test
    public void fbHomeAndBackButtons() {
        // The bottom buttons sit 47 px apart at y 303: 49, 96, 143, 190.
        Phone.tap(49, 303);
        assertEquals(Arrays.asList("http://m.facebook.com/pages/ExamplePage/000000000000000"), Phone.urls());
        Phone.tap(190, 303);
        Phone.await(TwistCanvas.class);
        openBats();
        Phone.tap(143, 303);
        Phone.await(MainMenu.class);
    }
}
