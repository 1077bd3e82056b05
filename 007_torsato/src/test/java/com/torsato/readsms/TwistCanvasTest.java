/*
 * Tests the category list: its sixteen rows, opening a row by tap or keys, scrolling by drag, the
 * ad row, and the back button with its mid ad. Each test gets a freshly built list as the current
 * screen, with cleared records.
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
        Phone.startPastThePrivacyForm(240, 320);
    }

    @Before
    public void showList() {
        MainMidlet.mDisplay.setCurrent(new TwistCanvas());
        list = Phone.await(TwistCanvas.class);
        Phone.forget();
    }

    String shown() {
        return Phone.await(DrawMessage.class).mMessageClass.getContentString();
    }

    @Test
    public void sixteenRowsAndATapOpensThatCategory() {
        assertEquals(16, list.mJokesContainer.getSize());
        // Rows are 70 px tall from y 50, so 50 + 140 + 35 = 225 is the middle of the third row.
        Phone.tap(120, 50 + 70 * 2 + 35);
        assertTrue(shown().startsWith("BIRDS FACTS 1"));
    }

    @Test
    public void dragScrollsWithoutOpeningARow() {
        Phone.drag(120, 220, 120, 100);
        assertTrue(list.mJokesContainer.getYCordi() < 50);
        // The list must still be shown: the release that ends the drag must not open a row.
        Phone.await(TwistCanvas.class);
    }

    @Test
    public void backButtonShowsTheMenuOnceAndEveryThirdReturnPassesTheMidAd() {
        // (218, 19) is the back button at the top right; three returns to the menu must show the
        // mid ad exactly once.
        for (int i = 0; i < 3; i++) {
            MainMidlet.mDisplay.setCurrent(new TwistCanvas());
            Phone.await(TwistCanvas.class);
            Phone.tap(218, 19);
            Phone.await(MainMenu.class);
        }
        assertEquals(1, Phone.count("Vserv ad shown: mid"));
    }

    @Test
    public void keysSelectBackRowsAndTheAdRow() {
        Phone.key(TwistCanvas.KEY_DOWN);
        Phone.key(TwistCanvas.KEY_DOWN);
        Phone.key(TwistCanvas.KEY_SELECT);
        assertTrue(shown().startsWith("BEARS FACTS 1"));
        showList();
        Phone.key(TwistCanvas.KEY_UP);
        Phone.key(TwistCanvas.KEY_SELECT);
        // The ad stub numbers its clients in the order they were made, so the ad row must click
        // the second one made.
        assertTrue(Phone.printed("BuzzCity ad clicked: banner 2"));
        Phone.key(TwistCanvas.KEY_DOWN);
        Phone.key(TwistCanvas.KEY_SELECT);
        Phone.await(MainMenu.class);
    }
}
