/*
 * Checks the tip viewer at 240x320. It covers swiping between tips with wrap-around, the picture
 * drawn for a line made of a slash and a number, the scroll limit, key focus over the bottom
 * buttons and the ad, and the touch buttons. Before each test, openGeneralTips opens the first tip
 * with key focus on button 0 and recordings cleared. shows and pictureRed read the viewer's text
 * and one pixel of its picture.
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
        Phone.startPastThePrivacyForm(240, 320);
    }

    // opens "General Tips", whose tips 2 and 3 hold the lines "/0" and "/1"
    @Before
    public void openGeneralTips() {
        MainMidlet.mMidlet.StartMyCanvas();
        // With the list scrolled to y 50 and rows 60 px tall, the first row spans y 50 to 110, so
        // y 80 falls inside it.
        Phone.await(TwistCanvas.class).mJokesContainer.setYCordi(50);
        Phone.tap(120, 80);
        viewer = Phone.await(DrawMessage.class);
        viewer.mCurrentButtonSelected = 0;
        Phone.forget();
    }

    boolean shows(int tip) {
        // True when the viewer's text begins with the heading of that tip number in this category.
        return viewer.mMessageClass.getContentString().startsWith("General Tips, tip " + tip);
    }

    int pictureRed() {
        Phone.sleep(1000);
        // One line is the font height plus the spacing. The sample point lies 30 px below the
        // first two lines of the text, and >> 16 keeps the red byte of the 0xRRGGBB value.
        int line = MessageClass.getFont().getHeight() + GeneralInfo.mLineSpacing;
        return Phone.rgb(40, viewer.mMessageClass.mCurrentYCordi + 2 * line + 30) >> 16;
    }

    @Test
    public void swipesWrapWithoutABlankPageAndSlashLinesShowTheirPicture() {
        // A left-to-right drag from tip 1 wraps to tip 4, the last one; right-to-left drags move
        // forward.
        Phone.drag(30, 150, 210, 150);
        assertTrue(shows(4));
        Phone.drag(210, 150, 30, 150);
        assertTrue(shows(1));
        Phone.drag(210, 150, 30, 150);
        assertTrue(shows(2));
        // The third argument lets the red value differ by up to 3.
        assertEquals(100, pictureRed(), 3); // img/0.jpg
        Phone.drag(210, 150, 30, 150);
        assertEquals(110, pictureRed(), 3); // img/1.jpg
    }

    @Test
    public void scrollLimitCountsThePictureOnce() {
        Phone.drag(210, 150, 30, 150);
        pictureRed();
        // y_drag is static. Later samples, each after another one-second pause, must leave it at
        // the value found after the first.
        int limit = MessageClass.y_drag;
        pictureRed();
        pictureRed();
        assertEquals(limit, MessageClass.y_drag);
    }

    @Test
    public void keysMoveOverPreviousButtonsNextAndAd() {
        // With focus on button 0, select goes to the previous tip, wrapping from 1 to 4.
        Phone.key(DrawMessage.KEY_SELECT);
        assertTrue(shows(4));
        // Two lefts from button 0 wrap round to the button that moves forward.
        Phone.key(DrawMessage.KEY_LEFT);
        Phone.key(DrawMessage.KEY_LEFT);
        Phone.key(DrawMessage.KEY_SELECT);
        assertTrue(shows(1));
        Phone.key(DrawMessage.KEY_RIGHT);
        // The right key only reaches the top ad once its image has loaded.
        Phone.until(() -> MainMidlet.mAdUpImage != null);
        Phone.key(DrawMessage.KEY_SELECT);
        assertTrue(Phone.printed("BuzzCity ad clicked: banner 1"));
        Phone.key(DrawMessage.KEY_RIGHT);
        Phone.key(DrawMessage.KEY_RIGHT);
        Phone.key(DrawMessage.KEY_SELECT);
        assertEquals(Arrays.asList("http://m.facebook.com/pages/SampleApps/100000000000000"), Phone.urls());
        Phone.key(DrawMessage.KEY_RIGHT);
        Phone.key(DrawMessage.KEY_SELECT);
        Phone.await(MainMenu.class);
    }

    @Test
    public void fbHomeAndBackButtons() {
        Phone.tap(50, 303);
        assertEquals(Arrays.asList("http://m.facebook.com/pages/SampleApps/100000000000000"), Phone.urls());
        Phone.tap(190, 303);
        Phone.await(TwistCanvas.class);
        openGeneralTips();
        Phone.tap(120, 303);
        Phone.await(MainMenu.class);
    }
}
