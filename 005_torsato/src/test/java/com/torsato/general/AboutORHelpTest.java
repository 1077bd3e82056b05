/*
 * Runs at 320x240 and opens About with menu button 2. It checks the static JAD fields and two
 * pixels around the scaled logo. A tap at the lower-right corner returns to the menu, and Help,
 * opened with button 3, is left with the back key.
 */
package com.torsato.general;

import static org.junit.Assert.assertEquals;

import com.torsato.readsms.TwistCanvas;
import com.torsato.testkit.Phone;


import org.junit.Test;

public class AboutORHelpTest {

    @Test
    public void aboutShowsTheLogoScaledAndTheJadPropertiesAndHelpReturnsToTheMenu() {
        Phone.startPastThePrivacyForm(320, 240);
        Phone.await(TwistCanvas.class);
        MainMenuTest.showMenu();
        MainMenuTest.tapButton(2);
        AboutORHelp about = Phone.await(AboutORHelp.class);
        assertEquals("Candy Crush Tips", AboutORHelp.mGetMidletName);
        assertEquals("Torsato", AboutORHelp.mGetMidletVendor);
        assertEquals("1.0.0", AboutORHelp.mGetMidletVersion);
        // Scaled to 45 px from x 130, the logo covers x 130 to 174, so x 150 lies on it and x 185
        // on the grey beside it.
        assertEquals(0x30a030, Phone.rgb(150, 50)); // the 60x60 logo, drawn at x 130 scaled to 45x45
        assertEquals(0x808080, Phone.rgb(185, 50));
        Phone.tap(290, 220);
        Phone.await(MainMenu.class);
        MainMenuTest.tapButton(3);
        Phone.await(AboutORHelp.class);
        Phone.key(AboutORHelp.KEY_BACK);
        Phone.await(MainMenu.class);
    }
}
