/*
 * Starts at 240x400, where the app reaches the menu on its own. It opens About with button 2,
 * drags the text up and checks that its scroll offset went below zero. The home button at the
 * bottom right must return to the menu from both About and Help.
 */
package com.torsato.general;

import static org.junit.Assert.assertTrue;

import com.torsato.testkit.Phone;

import org.junit.Test;

public class AboutORHelpTest {

    @Test
    public void aboutScrollsByDragAndHomeReturnsFromAboutAndHelp() {
        Phone.start(240, 400);
        Phone.await(MainMenu.class);
        MainMenuTest.tapButton(2);
        AboutORHelp about = Phone.await(AboutORHelp.class);
        Phone.drag(120, 300, 120, 200);
        // The private field is read by name through Phone.field, and a 100 px upward drag must
        // make it negative.
        assertTrue(((Integer) Phone.field(about, "mresetYcordinate")).intValue() < 0);
        Phone.tap(210, 375);
        Phone.await(MainMenu.class);
        MainMenuTest.tapButton(3);
        Phone.await(AboutORHelp.class);
        Phone.tap(210, 375);
        Phone.await(MainMenu.class);
    }
}
