/*
 * Follows the launch from 240x400. The start ad leads to the first splash, which hands over to the
 * second and then to the menu. A pause and resume runs the splashes again before the menu. The
 * last part checks that a splash hidden and shown again mid-wait starts its worker only once.
 */
package com.torsato.general;

import static org.junit.Assert.assertEquals;

import com.torsato.readsms.MainMidlet;
import com.torsato.testkit.Phone;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class SplashScreenTest {

    @Test
    public void startAdThenBothSplashesThenTheMenuAgainAfterAPause() {
        Phone.start(240, 400);
        SplashScreen splash = Phone.await(SplashScreen.class);
        Phone.sleep(2500);
        // mSplashIndex is a private short read by name. After 2.5 seconds it must be 1, the second
        // splash.
        assertEquals(Short.valueOf((short) 1), Phone.field(splash, "mSplashIndex"));
        Phone.await(MainMenu.class);
        Phone.pauseAndResume();
        Phone.await(SplashScreen.class);
        Phone.await(MainMenu.class);
        // a call hides the splash and shows it again while it waits: the menu still comes once
        Phone.pauseAndResume();
        Phone.forget();
        MainMidlet.display.setCurrent(new Form("call"));
        Phone.await(Form.class);
        MainMidlet.mMainMidlet.StartSplashScreen();
        Phone.await(SplashScreen.class);
        Phone.sleep(5000);
        // After five seconds, the worker's line must have been printed exactly once.
        assertEquals(1, Phone.count("hello thread"));
    }
}
