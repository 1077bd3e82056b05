/*
 * Tests the tip list at 320x240. Before each test, showList opens it, puts its top row at y 30,
 * clears the key selection to -1 and clears recordings. The tests cover the row count and titles,
 * opening a row by tap, scrolling by drag, the back button, key selection of a row, the bottom ad
 * and back, and whether the two lines of a wrapped title overlap. Rows are 42 px tall.
 */
package com.torsato.readsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.general.GeneralInfo;
import com.torsato.general.MainMenu;
import com.torsato.testkit.Phone;

import javax.microedition.lcdui.Image;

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
        list.mJokesContainer.setYCordi(30);
        list.mCurrentItemSelected = -1;
        Phone.forget();
    }

    @Test
    public void elevenRowsTitledFromTheHeadingsAndATapOpensThatCategory() {
        assertEquals(11, list.mJokesContainer.getSize());
        // A row's title is its description lines joined by single spaces, which must equal the
        // matching heading.
        assertEquals(GeneralInfo.JOKE_TITLE[2], String.join(" ", list.mJokesCategory[2].mDescription));
        // y = 30 + 42 * 2 + 20 = 134, the middle of row 2.
        Phone.tap(160, 30 + 42 * 2 + 20);
        DrawMessage viewer = Phone.await(DrawMessage.class);
        assertTrue(viewer.mMessageClass.getContentString().startsWith("Candy Crush Boosters, tip 1"));
    }

    @Test
    public void dragScrollsWithoutOpeningARowAndBackButtonShowsTheMenuOnce() {
        // An upward drag of 90 px must scroll above y 30 without opening a row, as the following
        // wait for the list shows.
        Phone.drag(160, 150, 160, 60);
        assertTrue(list.mJokesContainer.getYCordi() < 30);
        Phone.await(TwistCanvas.class);
        // The back button at the top right must show the menu after a single mid ad.
        Phone.tap(292, 12);
        Phone.await(MainMenu.class);
        assertEquals(1, Phone.count("Vserv ad shown: mid"));
    }

    @Test
    public void keysSelectARowTheBottomAdAndBack() {
        Phone.until(() -> MainMidlet.mAdDownImage != null);
        // From -1, up selects the bottom ad row, whose select clicks banner 2 only.
        Phone.key(TwistCanvas.KEY_UP);
        Phone.key(TwistCanvas.KEY_SELECT);
        assertTrue(Phone.printed("BuzzCity ad clicked: banner 2"));
        assertEquals(0, Phone.count("banner 1"));
        // A second up moves to the last category row, which opens its first tip.
        Phone.key(TwistCanvas.KEY_UP);
        Phone.key(TwistCanvas.KEY_SELECT);
        assertTrue(Phone.await(DrawMessage.class).mMessageClass.getContentString().startsWith("The Best Ways"));
        showList();
        // From -1, with no row chosen, select shows the menu.
        Phone.key(TwistCanvas.KEY_SELECT);
        Phone.await(MainMenu.class);
    }

    // "How to get Extra Lives in Candy Crush Using Facebook" takes two lines: they stand one under the other
    @Test
    public void aWrappedTitlesLinesDoNotOverlap() {
        ListItem row = list.mJokesCategory[6];
        // The off-screen image reaches the row's bottom edge, so the row paints at its own y. A
        // mutable image starts white, so only drawn text is black.
        Image image = Image.createImage(320, row.getYCordi() + ListItem.ITEM_HEIGHT);
        row.paint(image.getGraphics());
        int[] pixels = new int[250];
        int bands = 0;
        boolean above = false;
        // Scans each pixel row of the item. A row counts as text when any of the 250 pixels from x
        // 70 is black once the alpha byte is masked off.
        for (int y = row.getYCordi(); y < row.getYCordi() + ListItem.ITEM_HEIGHT; y++) {
            image.getRGB(pixels, 0, 250, 70, y, 250, 1);
            boolean text = false;
            for (int pixel : pixels) {
                text |= (pixel & 0xffffff) == 0;
            }
            // A band starts where a text row follows a row without text. Two separate lines give
            // 2; overlapping lines would merge into 1.
            if (text && !above) {
                bands++;
            }
            above = text;
        }
        assertEquals(2, row.mDescription.length);
        assertEquals(2, bands);
    }
}
