/*
 * Opens About and Help on a 320x240 screen and checks the three application properties About
 * shows. It then checks the three ways back to the menu: About's bottom-right control, SELECT on
 * Help and the back key on Help.
 */
package com.torsato.general;

import static org.junit.Assert.assertEquals;

import com.torsato.readsms.MainMidlet;
import com.torsato.readsms.TwistCanvas;
import com.torsato.testkit.Phone;


import org.junit.Test;

public class AboutORHelpTest {

    void open(int button) {
        // The menu is started only when it is not already current, so returning to the menu is not
        // followed by a second start.
        if (!(Phone.current() instanceof MainMenu)) {
            MainMidlet.mMidlet.StartMainMenu();
        }
        Phone.await(MainMenu.class);
        // 320x240 layout: id 2 taps x 95, y 120, and id 3 taps x 95, y 170.
        MainMenuTest.tapButton(button);
        Phone.await(AboutORHelp.class);
    }

    @Test
    public void aboutShowsTheJadPropertiesAndEachWayBackReturnsToTheMenu() {
        Phone.startPastThePrivacyForm(320, 240);
        Phone.await(TwistCanvas.class);
        open(2);
        assertEquals("Yo Kejriwal So Honest", AboutORHelp.mGetMidletName);
        assertEquals("Torsato", AboutORHelp.mGetMidletVendor);
        assertEquals("1.0.0", AboutORHelp.mGetMidletVersion);
        // x 290, y 220 is About's bottom-right control.
        Phone.tap(290, 220);
        Phone.await(MainMenu.class);
        open(3);
        Phone.key(AboutORHelp.KEY_SELECT);
        Phone.await(MainMenu.class);
        open(3);
        Phone.key(AboutORHelp.KEY_BACK);
        Phone.await(MainMenu.class);
    }
}
