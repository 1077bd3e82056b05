/*
 * Tests the tip list at 240x320. Before each test, showList opens the list, moves its top row to y
 * 50, clears the key selection to -1 and clears recordings. shown waits for the viewer and returns
 * the text it loaded. Rows are 60 px tall, and tap coordinates are derived from that and the y 50
 * start.
 */
package com.torsato.readsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.general.GeneralInfo;
import com.torsato.general.MainMenu;
import com.torsato.testkit.Phone;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TwistCanvasTest {

    TwistCanvas list;

    @BeforeClass
    public static void startAfterThePrivacyForm() {
        Phone.startPastThePrivacyForm(240, 320);
    }

    @Before
    public void showList() {
        MainMidlet.mMidlet.StartMyCanvas();
        list = Phone.await(TwistCanvas.class);
        list.mJokesContainer.setYCordi(50);
        list.mCurrentItemSelected = -1;
        Phone.forget();
    }

    String shown() {
        return Phone.await(DrawMessage.class).mMessageClass.getContentString();
    }

    @Test
    public void sixRowsTitledFromTheHeadingsAndATapOpensThatCategory() {
        assertEquals(6, list.mJokesContainer.getSize());
        // A row's title is its description lines joined by single spaces, which must equal the
        // matching heading.
        assertEquals(GeneralInfo.JOKE_TITLE[2], String.join(" ", list.mJokesCategory[2].mDescription));
        // y = 50 + 60 * 2 + 30 = 200, the middle of row 2.
        Phone.tap(120, 50 + 60 * 2 + 30);
        assertTrue(shown().startsWith("How to Use the Running Glitch, tip 1"));
    }

    @Test
    public void dragScrollsWithoutOpeningARowAndBackButtonShowsTheMenuOnce() {
        Phone.drag(120, 220, 120, 100);
        // A drag of 120 px upward scrolls the rows above y 50, and the following wait shows no row
        // was opened.
        assertTrue(list.mJokesContainer.getYCordi() < 50);
        Phone.await(TwistCanvas.class);
        Phone.tap(218, 16);
        Phone.await(MainMenu.class);
        // Only one mid ad may be shown on the way back to the menu.
        assertEquals(1, Phone.count("Vserv ad shown: mid"));
    }

    @Test
    public void selectOpensTheSelectedRowAndOnTheAdRowClicksTheBottomAd() {
        Phone.until(() -> MainMidlet.mAdDownImage != null);
        // From no selection (-1), the up key selects the bottom ad row first, and select then
        // clicks banner 2 only.
        Phone.key(TwistCanvas.KEY_UP);
        Phone.key(TwistCanvas.KEY_SELECT);
        assertTrue(Phone.printed("BuzzCity ad clicked: banner 2"));
        assertEquals(0, Phone.count("banner 1"));
        // A second up moves from the ad row to the last category row.
        Phone.key(TwistCanvas.KEY_UP);
        Phone.key(TwistCanvas.KEY_SELECT);
        assertTrue(shown().startsWith("Temple Run 2 Top 10 Tips, tip 1"));
        showList();
        // From -1 the down key selects row 0.
        Phone.key(TwistCanvas.KEY_DOWN);
        Phone.key(TwistCanvas.KEY_SELECT);
        assertTrue(shown().startsWith("General Tips, tip 1"));
    }
}
