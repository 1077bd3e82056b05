/*
 * Checks the tip viewer at 320x240 on a category whose tips 2 and 3 carry pictures. It covers
 * wrap-around swipes, the picture each tip draws, the picture shown after opening another category
 * first, the scroll limit, touch and key buttons, splitting of the last line, and wrapping in an
 * eleven-tip category. Before each test, openBlockers opens tip 1 with key focus on button 0 and
 * recordings cleared. pictureColour waits one second and returns the full colour of one pixel in
 * the picture area.
 */
package com.torsato.readsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.general.GeneralInfo;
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

    // opens "Candy Crush Blockers", whose tips 2 and 3 show its pictures 0 and 1
    @Before
    public void openBlockers() {
        MainMidlet.mMidlet.StartMyCanvas();
        // Rows are 42 px tall from y 30, so y 92 = 30 + 42 + 20 is the middle of row 1.
        Phone.await(TwistCanvas.class).mJokesContainer.setYCordi(30);
        Phone.tap(160, 92);
        viewer = Phone.await(DrawMessage.class);
        viewer.mCurrentButtonSelected = 0;
        Phone.forget();
    }

    boolean shows(int tip) {
        return viewer.mMessageClass.getContentString().startsWith("Candy Crush Blockers, tip " + tip);
    }

    int pictureColour() {
        Phone.sleep(1000);
        int line = MessageClass.getFont().getHeight() + GeneralInfo.mLineSpacing;
        // A line is the font height plus the spacing. The sample sits at x 20, 5 px below the
        // first two lines, and is compared exactly.
        return Phone.rgb(20, viewer.mMessageClass.mCurrentYCordi + 2 * line + 5);
    }

    @Test
    public void swipesWrapWithoutABlankPageAndSlashLinesShowTheNextPicture() {
        // A left-to-right drag from tip 1 wraps to tip 4; right-to-left drags go forward.
        Phone.drag(40, 120, 280, 120);
        assertTrue(shows(4));
        Phone.drag(280, 120, 40, 120);
        assertTrue(shows(1));
        Phone.drag(280, 120, 40, 120);
        assertTrue(shows(2));
        // Tip 2 must show picture 0 and tip 3 picture 1.
        assertEquals(0xc08000, pictureColour());
        Phone.drag(280, 120, 40, 120);
        assertTrue(shows(3));
        assertEquals(0xc08014, pictureColour());
    }

    // through the menu: a category without pictures, home, gallery (the same list), then Blockers and its tip 2
    @Test
    public void aCategoryOpenedAfterAnotherFromTheMenusListShowsItsOwnPictures() {
        MainMidlet.mMidlet.mCanvas.mDrawMessage = null; // the list as the privacy form leaves it: nothing opened yet
        MainMidlet.mMidlet.StartMyCanvas();
        Phone.await(TwistCanvas.class);
        // The first row is opened here, a category without pictures.
        Phone.tap(160, 50);
        Phone.await(DrawMessage.class);
        // Home at x 245 returns to the menu, and menu button 1 at (95, 70) opens the list again.
        Phone.tap(245, 223);
        Phone.await(MainMenu.class);
        Phone.tap(95, 70);
        Phone.await(TwistCanvas.class);
        Phone.tap(160, 92);
        viewer = Phone.await(DrawMessage.class);
        // Next, at x 295, moves from tip 1 to tip 2. Its picture must come from this category, not
        // from the one opened first.
        Phone.tap(295, 223);
        assertTrue(shows(2));
        assertEquals(0xc08000, pictureColour());
        assertEquals(0x505050, Phone.rgb(5, 215));
    }

    @Test
    public void scrollLimitCountsThePictureOnce() {
        // Next shows tip 2, whose picture adds to the scrollable height. Later samples must leave
        // the static y_drag at the value found after the first sample.
        Phone.tap(295, 223);
        pictureColour();
        int limit = MessageClass.y_drag;
        pictureColour();
        pictureColour();
        assertEquals(limit, MessageClass.y_drag);
    }

    @Test
    public void nextAndPreviousButtonsAndKeys() {
        // The bar at y 223 holds previous (x 25), like page (105), back (175), home (245) and next
        // (295).
        Phone.tap(295, 223);
        assertTrue(shows(2));
        Phone.tap(25, 223);
        assertTrue(shows(1));
        // Key focus on button 0 means previous, so tip 1 wraps to 4.
        Phone.key(DrawMessage.KEY_SELECT);
        assertTrue(shows(4));
        Phone.key(DrawMessage.KEY_LEFT);
        // Two lefts wrap focus round to next, so select returns to tip 1 and the following select
        // shows tip 2.
        Phone.key(DrawMessage.KEY_LEFT);
        Phone.key(DrawMessage.KEY_SELECT);
        assertTrue(shows(1));
        Phone.key(DrawMessage.KEY_SELECT);
        pictureColour(); // tip 2 with its picture is taller than the screen
        int top = viewer.mMessageClass.mCurrentYCordi;
        Phone.key(DrawMessage.KEY_DOWN);
        // One down key moves the text up by exactly 10 px.
        assertEquals(top - 10, viewer.mMessageClass.mCurrentYCordi);
    }

    @Test
    public void fbBackAndHomeButtons() {
        Phone.tap(105, 223);
        assertEquals(Arrays.asList("http://m.social.example/pages/SamplePage/100000000000001"), Phone.urls());
        Phone.tap(175, 223);
        Phone.await(TwistCanvas.class);
        openBlockers();
        Phone.tap(245, 223);
        Phone.await(MainMenu.class);
    }

    @Test
    public void aTipWithoutANewlineAtItsEndShowsItsLastLine() {
        // The text ends without a newline; both lines must still be split out.
        viewer.mMessageClass.loadData(10, 50, "Candy Crush Blockers, tip 9\nno newline after this line");
        assertEquals(Arrays.asList("Candy Crush Blockers, tip 9", "no newline after this line"), viewer.mMessageClass.mLineVector);
    }

    // Boosters has eleven tips and eleven pictures; its last tip shows the last picture
    @Test
    public void swipingBackFromTheFirstOfElevenTipsShowsTheLastTipWithTheLastPicture() {
        MainMidlet.mMidlet.StartMyCanvas();
        Phone.await(TwistCanvas.class).mJokesContainer.setYCordi(30);
        // y = 30 + 42 * 2 + 20 = 134, the middle of row 2.
        Phone.tap(160, 30 + 42 * 2 + 20);
        viewer = Phone.await(DrawMessage.class);
        // A left-to-right drag from tip 1 of eleven wraps to tip 11, which must draw the eleventh
        // picture.
        Phone.drag(40, 120, 280, 120);
        assertTrue(viewer.mMessageClass.getContentString().startsWith("Candy Crush Boosters, tip 11"));
        assertEquals(0xc080c8, pictureColour());
    }
}
