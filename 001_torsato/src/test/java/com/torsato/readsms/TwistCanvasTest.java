/*
 * Checks the category list at 360x640. The second category's description must read correctly and
 * the right edge must be painted, and an upward drag must scroll without opening a row. A row
 * tapped at a known offset must open that category's first message, and the top-right control must
 * show the menu.
 */
package com.torsato.readsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.general.MainMenu;
import com.torsato.testkit.Phone;


import org.junit.Test;

public class TwistCanvasTest {

    @Test
    public void rowsOfThisPartOpenTheirCategoryDragScrollsBackShowsTheMenu() {
        Phone.startPastThePrivacyForm(360, 640);
        TwistCanvas list = Phone.await(TwistCanvas.class);
        assertEquals("Santa Banta 2", list.mJokesCategory[1].mDescription[0]);
        // A non-zero colour at x 340 shows that something is drawn near the right edge.
        assertNotEquals(0, Phone.rgb(340, 240));
        Phone.drag(180, 450, 180, 150);
        // Dragging up by 300 px moves the container above its rest position of 70, and the list
        // stays current because a drag does not open a row.
        assertTrue(list.mJokesContainer.getYCordi() < 70);
        Phone.await(TwistCanvas.class);
        // Resetting the container to 70 gives fixed row bounds: row k spans 70 + 112k to 70 +
        // 112(k + 1).
        list.mJokesContainer.setYCordi(70);
        // 70 + 112 + 50 = 232 falls inside the second row.
        Phone.tap(180, 70 + 112 + 50);
        assertTrue(Phone.await(DrawMessage.class).mMessageClass.getContentString().startsWith("Santa Banta 2, joke 1"));
        MainMidlet.mMainMidlet.StartTwistCanvas();
        Phone.await(TwistCanvas.class);
        Phone.tap(325, 35);
        Phone.await(MainMenu.class);
    }
}
