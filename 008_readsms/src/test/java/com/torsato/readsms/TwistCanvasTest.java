/*
 * Checks the category list in one run: sixteen rows, a drag that scrolls without opening a row, a
 * tap that opens the second row, and the top-right back button.
 */
package com.torsato.readsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.general.MainMenu;
import com.torsato.testkit.Phone;


import org.junit.Test;

public class TwistCanvasTest {

    @Test
    public void sixteenRowsTapOpensDragScrollsBackShowsTheMenu() {
        Phone.startPastThePrivacyForm(240, 320);
        TwistCanvas list = Phone.await(TwistCanvas.class);
        assertEquals(16, list.mJokesContainer.getSize());
        Phone.drag(120, 220, 120, 100);
        assertTrue(list.mJokesContainer.getYCordi() < 50);
        Phone.await(TwistCanvas.class);
        // Puts the list back at y 50 after the drag, so that 50 + 70 + 35 = 155 hits the middle of
        // the second row, BEARS.
        list.mJokesContainer.setYCordi(50);
        Phone.tap(120, 50 + 70 + 35);
        assertTrue(Phone.await(DrawMessage.class).mMessageClass.getContentString().startsWith("BEARS FACTS 1"));
        MainMidlet.mDisplay.setCurrent(new TwistCanvas());
        Phone.await(TwistCanvas.class);
        Phone.tap(218, 19);
        Phone.await(MainMenu.class);
    }
}
