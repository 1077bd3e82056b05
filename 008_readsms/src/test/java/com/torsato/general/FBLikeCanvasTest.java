/*
 * In one run, checks that the about and help screens return to the menu by a tap and by the select
 * key, that the like tap asks for one URL, and that the exit tap ends the MIDlet through one end
 * ad.
 */
package com.torsato.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.readsms.TwistCanvas;
import com.torsato.testkit.Phone;

import java.util.Arrays;


import org.junit.Test;

public class FBLikeCanvasTest {

    @Test
    public void aboutAndHelpReturnThenLikeOnceAndExitEndsTheApp() {
        Phone.startPastThePrivacyForm(240, 320);
        Phone.await(TwistCanvas.class);
        MainMenuTest.showMenu();
        MainMenuTest.tapButton(2);
        Phone.await(AboutORHelp.class);
        assertEquals("Read SMS Animal Facts", AboutORHelp.mGetMidletName);
        Phone.tap(217, 301);
        Phone.await(MainMenu.class);
        MainMenuTest.tapButton(3);
        Phone.await(AboutORHelp.class);
        Phone.key(AboutORHelp.KEY_SELECT);
        Phone.await(MainMenu.class);
        MainMenuTest.tapButton(6);
        Phone.await(FBLikeCanvas.class);
        // Clears the records so the URL and end-ad counts below cover only the like and exit taps.
        Phone.forget();
        Phone.tap(120, 240);
        assertEquals(Arrays.asList(FBLikeCanvas.mLikeURL), Phone.urls());
        Phone.tap(120, 290);
        assertTrue(Phone.ended());
        assertEquals(1, Phone.count("Vserv ad shown: end"));
    }
}
