/*
 * Checks that the About and Help screens return to the menu and that the like screen requests its
 * page once before its exit control ends the app. It starts on a 360x640 screen past the privacy
 * form and opens each screen through MainMenuTest's helpers. It then taps the like screen's two
 * controls, at y 520 and y 595.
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
        Phone.startPastThePrivacyForm(360, 640);
        Phone.await(TwistCanvas.class);
        MainMenuTest.showMenu();
        MainMenuTest.tapButton(2);
        Phone.await(AboutORHelp.class);
        assertEquals("Santa Banta SMS", AboutORHelp.mGetMidletName);
        Phone.tap(330, 615);
        Phone.await(MainMenu.class);
        MainMenuTest.tapButton(3);
        Phone.await(AboutORHelp.class);
        Phone.key(AboutORHelp.KEY_SELECT);
        Phone.await(MainMenu.class);
        MainMenuTest.tapButton(6);
        Phone.await(FBLikeCanvas.class);
        // Recorded output is cleared once the like screen shows, so the URL list checked below
        // holds only what its controls request.
        Phone.forget();
        Phone.tap(180, 520);
        // The single entry shows that one tap at y 520 requests the screen's own mLikeURL and
        // nothing else.
        assertEquals(Arrays.asList(FBLikeCanvas.mLikeURL), Phone.urls());
        Phone.tap(180, 595);
        assertTrue(Phone.ended());
        // The list still has one entry after exit, so ending the app did not request the page a
        // second time.
        assertEquals(Arrays.asList(FBLikeCanvas.mLikeURL), Phone.urls());
    }
}
