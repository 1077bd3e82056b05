/*
 * Opens the like screen through the menu's sixth button and checks two things. A tap at y 520 must
 * request the screen's mLikeURL once, and a tap at y 595 must end the app without requesting it
 * again.
 */
package com.torsato.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.readsms.MainMidlet;
import com.torsato.readsms.TwistCanvas;
import com.torsato.testkit.Phone;

import java.util.Arrays;


import org.junit.Test;

public class FBLikeCanvasTest {

    @Test
    public void likeAsksForItsUrlOnceAndExitEndsTheApp() {
        Phone.startPastThePrivacyForm(360, 640);
        Phone.await(TwistCanvas.class);
        MainMidlet.mMainMidlet.StartMainMenu();
        Phone.await(MainMenu.class);
        // Index 5 gives 132 + 75 * 5 = 507, the sixth button.
        Phone.tap(180, MainMenuTest.button(5));
        Phone.await(FBLikeCanvas.class);
        // Output is cleared here, so the one-entry URL list comes only from the like screen's
        // taps.
        Phone.forget();
        Phone.tap(180, 520);
        assertEquals(Arrays.asList(FBLikeCanvas.mLikeURL), Phone.urls());
        Phone.tap(180, 595);
        assertTrue(Phone.ended());
        assertEquals(Arrays.asList(FBLikeCanvas.mLikeURL), Phone.urls());
    }
}
