/*
 * Checks the category list at 360x640. A tap on the third row must open its first message, an
 * upward drag must scroll without opening a row, and the top-right control must show the menu.
 * Before each test the list is restarted and put back at its rest position of 70.
 */
package com.torsato.readsms;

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
        Phone.startPastThePrivacyForm(360, 640);
    }

    @Before
    public void showList() {
        MainMidlet.mMainMidlet.StartTwistCanvas();
        list = Phone.await(TwistCanvas.class);
        // With the container at 70, row k spans 70 + 112k to 70 + 112(k + 1).
        list.mJokesContainer.setYCordi(70);
    }

    @Test
    public void tapOnARowOpensThatCategorysFirstMessage() {
        // 70 + 224 + 50 = 344 falls inside the third row, so the third category opens.
        Phone.tap(180, 70 + 112 * 2 + 50);
        DrawMessage viewer = Phone.await(DrawMessage.class);
        assertTrue(viewer.mMessageClass.getContentString().startsWith("Santa Banta 3, joke 1"));
    }

    @Test
    public void dragScrollsWithoutOpeningARow() {
        Phone.drag(180, 450, 180, 150);
        // A 300 px upward drag must move the container above 70, and the list stays current, so no
        // row was opened.
        assertTrue(list.mJokesContainer.getYCordi() < 70);
        Phone.await(TwistCanvas.class);
    }

    @Test
    public void backButtonOpensTheMenu() {
        Phone.tap(325, 35);
        Phone.await(MainMenu.class);
    }
}
