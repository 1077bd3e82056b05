package com.torsato.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.readsms.TwistCanvas;
import com.torsato.testkit.Phone;


import org.junit.Test;

public class FBLikeBackCommandTest {

    @Test
    public void backCommandEndsTheAppThroughTheEndAd() {
        Phone.startPastThePrivacyForm(240, 320);
        Phone.await(TwistCanvas.class);
        MainMenuTest.showMenu();
        MainMenuTest.tapButton(6);
        Phone.await(FBLikeCanvas.class);
        Phone.command("Back");
        assertTrue(Phone.ended());
        assertEquals(1, Phone.count("Vserv ad shown: end"));
    }
}
