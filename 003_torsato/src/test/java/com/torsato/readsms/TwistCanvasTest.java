/*
 * Checks the 320x240 list, whose key selection runs over a back control, one row and an ad band. A
 * tap opens the row, and a drag does not. The back control must show the menu with one mid ad, and
 * keys plus SELECT must reach each of the three positions. Before each test the list is restarted
 * with no item selected and output cleared.
 */
package com.torsato.readsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.general.MainMenu;
import com.torsato.testkit.Phone;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TwistCanvasTest {

    TwistCanvas list;

    @BeforeClass
    public static void startAfterThePrivacyForm() {
        Phone.startPastThePrivacyForm(320, 240);
    }

    @Before
    public void showList() {
        MainMidlet.mMidlet.StartMyCanvas();
        list = Phone.await(TwistCanvas.class);
        // -1 is a fixed starting selection, and a plain SELECT from it opens the menu, as the last
        // test shows.
        list.mCurrentItemSelected = -1;
        Phone.forget();
    }

    @Test
    public void tapOnTheRowOpensItsFirstMessageAndADragDoesNot() {
        // A 50 px drag starting on the row must leave the list current, and only the tap that
        // follows opens the message.
        Phone.drag(160, 50, 160, 100);
        Phone.await(TwistCanvas.class);
        Phone.tap(160, 50);
        DrawMessage viewer = Phone.await(DrawMessage.class);
        assertTrue(viewer.mMessageClass.getContentString().startsWith("Yo Kejriwal so honest, joke 1"));
    }

    @Test
    public void backButtonShowsTheMenuOnceThroughTheMidAd() {
        Phone.tap(292, 12);
        Phone.await(MainMenu.class);
        // Output was cleared before the tap, so exactly one mid-ad print shows the ad came once on
        // the way to the menu.
        assertEquals(1, Phone.count("Vserv ad shown: mid"));
    }

    @Test
    public void keysMoveOverBackRowAndAdAndSelectActs() {
        // The ad band acts on SELECT only after its image has loaded.
        Phone.until(() -> MainMidlet.mAdDownImage != null);
        // From -1, two DOWN presses reach the ad band and SELECT clicks it. One UP from there
        // reaches the row, whose SELECT opens the viewer.
        Phone.key(TwistCanvas.KEY_DOWN);
        Phone.key(TwistCanvas.KEY_DOWN);
        Phone.key(TwistCanvas.KEY_SELECT);
        assertTrue(Phone.printed("BuzzCity ad clicked"));
        Phone.key(TwistCanvas.KEY_UP);
        Phone.key(TwistCanvas.KEY_SELECT);
        Phone.await(DrawMessage.class);
        // showList resets the selection to -1, so this SELECT acts on the back control.
        showList();
        Phone.key(TwistCanvas.KEY_SELECT);
        Phone.await(MainMenu.class);
    }
}
