/*
 * Opens About and Help from the menu and checks what each shows and how each returns. About must
 * report three application properties and must scroll by drag and by keys. Its bottom-right
 * control returns to the menu. Help must return on SELECT and on the back key. The app starts once
 * for the class, and open() restarts the menu before each use.
 */
package com.torsato.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.readsms.MainMidlet;
import com.torsato.readsms.TwistCanvas;
import com.torsato.testkit.Phone;


import org.junit.BeforeClass;
import org.junit.Test;

public class AboutORHelpTest {

    @BeforeClass
    public static void startAfterThePrivacyForm() {
        Phone.startPastThePrivacyForm(360, 640);
        Phone.await(TwistCanvas.class);
    }

    AboutORHelp open(int button) {
        MainMidlet.mMainMidlet.StartMainMenu();
        Phone.await(MainMenu.class);
        // MainMenuTest.button takes a 0-based index, so button 1 taps y 207, the second button.
        Phone.tap(180, MainMenuTest.button(button));
        return Phone.await(AboutORHelp.class);
    }

    int scroll(AboutORHelp about) {
        // Reads the screen's scroll offset by the field name mresetYcordinate through Phone.field,
        // unboxing the Integer it returns.
        return ((Integer) Phone.field(about, "mresetYcordinate")).intValue();
    }

    @Test
    public void aboutShowsTheJadPropertiesScrollsAndBackButtonReturns() {
        AboutORHelp about = open(1);
        assertEquals("Santa Banta Jokes", AboutORHelp.mGetMidletName);
        assertEquals("Torsato", AboutORHelp.mGetMidletVendor);
        assertEquals("1.0.0", AboutORHelp.mGetMidletVersion);
        // An upward drag of 100 px must pull the text up, leaving a negative offset.
        Phone.drag(180, 400, 180, 300);
        assertTrue(scroll(about) < 0);
        int dragged = scroll(about);
        Phone.key(AboutORHelp.KEY_DOWN);
        // Each DOWN moves the text 20 px further up, and UP moves it back by the same step.
        assertEquals(dragged - 20, scroll(about));
        Phone.key(AboutORHelp.KEY_UP);
        assertEquals(dragged, scroll(about));
        // x 330, y 615 is the bottom-right control that leaves About.
        Phone.tap(330, 615);
        Phone.await(MainMenu.class);
    }

    @Test
    public void helpReturnsOnSelectAndOnTheBackKey() {
        // Index 2 is the third button, which opens Help.
        open(2);
        Phone.key(AboutORHelp.KEY_SELECT);
        Phone.await(MainMenu.class);
        open(2);
        Phone.key(AboutORHelp.KEY_BACK);
        Phone.await(MainMenu.class);
    }
}
