/*
 * At 320x240, opens the screen behind menu button 6. A tap at y 160 must request the like URL
 * exactly once. A tap at y 210 must end the app after one end ad, with no further URL request.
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
    public void likeAsksForItsUrlOnceAndExitEndsTheAppThroughTheEndAd() {
        Phone.startPastThePrivacyForm(320, 240);
        Phone.await(TwistCanvas.class);
        MainMidlet.mMidlet.StartMainMenu();
        Phone.await(MainMenu.class);
        MainMenuTest.tapButton(6);
        Phone.await(FBLikeCanvas.class);
        // Comes before the taps, so the URL list and the ad count below cover only this screen.
        Phone.forget();
        Phone.tap(160, 160);
        assertEquals(Arrays.asList(FBLikeCanvas.mLikeURL), Phone.urls());
        Phone.tap(160, 210);
        assertTrue(Phone.ended());
        assertEquals(1, Phone.count("Vserv ad shown: end"));
        assertEquals(Arrays.asList(FBLikeCanvas.mLikeURL), Phone.urls());
    }
}
