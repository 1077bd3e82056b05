/*
 * Walks from the tip list to the menu and opens About with button 2. It checks the three static
 * fields taken from the JAD, then taps the lower-right corner to return to the menu. It reopens
 * the screen with button 3 and leaves it with the select key.
 */
package com.torsato.general;

import static org.junit.Assert.assertEquals;

import com.torsato.readsms.TwistCanvas;
import com.torsato.testkit.Phone;


import org.junit.Test;

public class AboutORHelpTest {

    @Test
    public void aboutShowsTheJadPropertiesAndHelpReturnsToTheMenu() {
        Phone.startPastThePrivacyForm(240, 320);
        Phone.await(TwistCanvas.class);
        MainMenuTest.showMenu();
        MainMenuTest.tapButton(2);
        Phone.await(AboutORHelp.class);
        assertEquals("Temple Run Tips", AboutORHelp.mGetMidletName);
        assertEquals("Torsato", AboutORHelp.mGetMidletVendor);
        assertEquals("1.0.0", AboutORHelp.mGetMidletVersion);
        Phone.tap(217, 301);
        Phone.await(MainMenu.class);
        MainMenuTest.tapButton(3);
        Phone.await(AboutORHelp.class);
        Phone.key(AboutORHelp.KEY_SELECT);
        Phone.await(MainMenu.class);
    }
}
