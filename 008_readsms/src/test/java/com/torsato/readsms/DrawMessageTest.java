/*
 * Tests the fact viewer on BATS: wrapping swipes and a scrolling drag, the bottom buttons, and the
 * top banner. Each test starts from a fresh list whose first row (y 85 = 50 + 35) is tapped, with
 * cleared records.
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
        Phone.tap(120, 85);
        viewer = Phone.await(DrawMessage.class);
        Phone.forget();
    }

    boolean shows(int fact) {
        return viewer.mMessageClass.getContentString().startsWith("BATS FACTS " + fact);
    }

    @Test
    public void swipesWrapAndAVerticalDragScrolls() {
        // With three facts, swiping right from fact 1 wraps to 3, and swiping left steps forward,
        // with 3 wrapping to 1.
        Phone.drag(30, 150, 210, 150);
        assertTrue(shows(3));
        Phone.drag(210, 150, 30, 150);
        assertTrue(shows(1));
        Phone.drag(210, 150, 30, 150);
        assertTrue(shows(2));
        Phone.sleep(1000);
        int top = viewer.mMessageClass.mCurrentYCordi;
        Phone.drag(120, 200, 120, 120);
        assertNotEquals(top, viewer.mMessageClass.mCurrentYCordi);
    }

    @Test
    public void fbBackAndHomeButtons() {
        // The bottom buttons sit 65 px apart at y 303: 22, 87, 152, 217.
        Phone.tap(22, 303);
        assertEquals(Arrays.asList("http://m.facebook.com/pages/SampleStudio/100000000000000"), Phone.urls());
        Phone.tap(152, 303);
        Phone.await(TwistCanvas.class);
        openBats();
        Phone.tap(217, 303);
        Phone.await(MainMenu.class);
    }

    @Test
    public void topBannerIsPaintedAndATapReportsTheClick() {
        // Banners arrive on the ad thread's schedule, so this waits up to 30 s for the top image;
        // the blank banner image paints white.
        Phone.until(() -> MainMidlet.mAdUpImage != null);
        assertEquals(0xffffff, Phone.rgb(120, 10));
        Phone.tap(120, 10);
        assertTrue(Phone.printed("BuzzCity ad clicked: banner 1"));
    }
}
