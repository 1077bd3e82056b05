package com.torsato.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.readsms.TwistCanvas;
import com.torsato.testkit.Phone;


import org.junit.Test;

public class FBLikeBackCommandTest {

    // on the Asha 501 the menu and this screen have no exit button: their Back commands lead out
    @Test
    public void onTheAshaBackCommandEndsTheAppThroughTheEndAd() {
        Phone.startPastThePrivacyForm(240, 320);
        Phone.await(TwistCanvas.class);
        // The field is static and the phone starts only once per JVM, so this stays true for test
        // classes run later in that JVM.
        GeneralInfo.IS_IT_ASHA_501 = true;
        MainMenuTest.showMenu();
        Phone.command("Back");
        Phone.await(FBLikeCanvas.class);
        Phone.command("Back");
        assertTrue(Phone.ended());
        assertEquals(1, Phone.count("Vserv ad shown: end"));
    }
}
