/*
 * Checks the poem viewer at 240x400 on the first category. It covers wrap-around swipes, vertical
 * scrolling, the like-page, back and home buttons, and splitting of a last line that has no
 * newline. Before each test, openForAll opens the list with its top at y 50, taps the first row
 * and clears recordings.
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
    public static void startPastTheSplash() {
        Phone.start(240, 400);
        Phone.await(MainMenu.class);
    }

    @Before
    public void openForAll() {
        MainMidlet.mMainMidlet.StartTwistCanvas();
        Phone.await(TwistCanvas.class).mJokesContainer.setYCordi(50);
        // Rows are 70 px tall from y 50, so y 85 lies in the first row.
        Phone.tap(120, 85);
        viewer = Phone.await(DrawMessage.class);
        Phone.forget();
    }

    boolean shows(int poem) {
        return viewer.mMessageClass.getContentString().startsWith("For All, poem " + poem);
    }

    @Test
    public void swipesWrapAndAVerticalDragScrolls() {
        // A left-to-right drag from poem 1 wraps to poem 3, the last; right-to-left drags go
        // forward.
        Phone.drag(30, 200, 210, 200);
        assertTrue(shows(3));
        Phone.drag(210, 200, 30, 200);
        assertTrue(shows(1));
        Phone.drag(210, 200, 30, 200);
        assertTrue(shows(2));
        // After a one-second pause, an upward drag of 100 px must change the text's y.
        Phone.sleep(1000);
        int top = viewer.mMessageClass.getYCordi();
        Phone.drag(120, 250, 120, 150);
        assertNotEquals(top, viewer.mMessageClass.getYCordi());
    }

    @Test
    public void fbBackAndHomeButtons() {
        // The bar at y 378 holds like page (x 34), message (91), back (148) and home (205).
        Phone.tap(34, 378);
        assertEquals(Arrays.asList("http://social.example/pages/ExampleStudio"), Phone.urls());
        Phone.tap(148, 378);
        // Back must return to the list object the midlet holds, not a new one.
        assertEquals(MainMidlet.mMainMidlet.mTwistCanvas, Phone.await(TwistCanvas.class));
        openForAll();
        Phone.tap(205, 378);
        Phone.await(MainMenu.class);
    }

    @Test
    public void aPoemWithoutANewlineAtItsEndShowsItsLastLine() {
        // The text ends without a newline; both lines must still be split out.
        viewer.mMessageClass.loadData(10, 50, "For All, poem 9\nno newline after this");
        assertEquals(Arrays.asList("For All, poem 9", "no newline after this"), viewer.mMessageClass.mLineVector);
    }
}
