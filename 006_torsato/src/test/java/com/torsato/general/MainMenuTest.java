/*
 * Checks at 240x400 that each of the five menu buttons opens its screen and that button 4 requests
 * the store URL. It then checks that a banner is drawn at the top and bottom and that a tap on
 * either reports a click. showMenu restarts the menu through the static midlet and clears
 * recordings before each button.
 */
package com.torsato.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.advertisement.InneractiveAdSample;
import com.torsato.readsms.MainMidlet;
import com.torsato.readsms.TwistCanvas;
import com.torsato.testkit.Phone;

import java.util.Arrays;


import org.junit.Test;

public class MainMenuTest {

    // five 160x50 buttons, 60 px apart from y 55
    static void tapButton(int id) {
        // Buttons are 50 px tall from y 55, so button 1 is at 55 + 25 = 80 and button 5 at 80 +
        // 240 = 320.
        Phone.tap(120, 80 + 60 * (id - 1));
    }

    static void showMenu() {
        MainMidlet.mMainMidlet.StartMainMenu();
        Phone.await(MainMenu.class);
        Phone.forget();
    }

    @Test
    public void fiveButtonsAndTheBannerAtTopAndBottom() {
        Phone.start(240, 400);
        Phone.await(MainMenu.class);
        // Button 4 has null because it requests a URL instead of showing a screen.
        Class<?>[] screens = {TwistCanvas.class, AboutORHelp.class, AboutORHelp.class, null, FBLikeCanvas.class};
        for (int i = 0; i < screens.length; i++) {
            showMenu();
            tapButton(i + 1);
            if (screens[i] != null) {
                Phone.await(screens[i]);
            }
        }
        showMenu();
        tapButton(4);
        // showMenu cleared the earlier recordings, so only this tap's URL is listed.
        assertEquals(Arrays.asList("http://store.example/publisher/ExampleStudio"), Phone.urls());
        // Both banner strips are checked only after the shared ad image has loaded.
        Phone.until(() -> InneractiveAdSample.CURRENT_AD_IMAGE != null);
        assertEquals(0xffffff, Phone.rgb(120, 10));
        assertEquals(0xffffff, Phone.rgb(120, 390));
        Phone.tap(120, 10);
        Phone.tap(120, 390);
        assertEquals(2, Phone.count("Inneractive ad clicked"));
    }
}
