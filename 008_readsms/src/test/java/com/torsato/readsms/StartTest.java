/*
 * Starts the MIDlet from scratch and expects the menu after a single start ad, then the privacy
 * policy form, whose Back command leads to the category list.
 */
package com.torsato.readsms;

import static org.junit.Assert.assertEquals;

import com.torsato.general.MainMenu;
import com.torsato.testkit.Phone;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class StartTest {

    @Test
    public void startAdHandsOverToTheMenuSplashThenPrivacyFormWhoseBackOpensTheList() {
        Phone.start(240, 320);
        Phone.await(MainMenu.class);
        assertEquals(1, Phone.count("Vserv ad shown: start"));
        assertEquals("Privacy Policy", Phone.await(Form.class).getTitle());
        Phone.command("Back");
        Phone.await(TwistCanvas.class);
    }
}
