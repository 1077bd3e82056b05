/*
 * Checks the poem list at 240x400 in one test. It covers seven categories, scrolling by drag,
 * opening a row by tap, clicking the bottom banner and returning to the menu with the back button.
 */
package com.torsato.readsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.advertisement.InneractiveAdSample;
import com.torsato.general.MainMenu;
import com.torsato.testkit.Phone;

import org.junit.Test;

public class TwistCanvasTest {

    @Test
    public void sevenRowsTapOpensDragScrollsBannerAndBackButton() {
        Phone.start(240, 400);
        Phone.await(MainMenu.class);
        MainMidlet.mMainMidlet.StartTwistCanvas();
        TwistCanvas list = Phone.await(TwistCanvas.class);
        assertEquals(7, list.mJokesCategory.length);
        Phone.drag(120, 300, 120, 100);
        assertTrue(list.mJokesContainer.getYCordi() < 50);
        Phone.await(TwistCanvas.class);
        // The list is put back at y 50 so the tap position is known.
        list.mJokesContainer.setYCordi(50);
        // Rows are 70 px tall, so y 50 + 70 + 35 = 155 is the middle of row 1.
        Phone.tap(120, 50 + 70 + 35);
        assertTrue(Phone.await(DrawMessage.class).mMessageClass.getContentString().startsWith("For My Daughter, poem 1"));
        MainMidlet.mMainMidlet.StartTwistCanvas();
        Phone.await(TwistCanvas.class);
        Phone.until(() -> InneractiveAdSample.CURRENT_AD_IMAGE != null);
        Phone.forget();
        // Once the ad image has loaded, a tap on the bottom strip must report a click, and the
        // button at the top right then shows the menu.
        Phone.tap(120, 390);
        assertTrue(Phone.printed("Inneractive ad clicked"));
        Phone.tap(218, 23);
        Phone.await(MainMenu.class);
    }
}
