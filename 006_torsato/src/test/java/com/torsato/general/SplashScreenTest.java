package com.torsato.general;

import static org.junit.Assert.assertEquals;

import com.torsato.testkit.Phone;

import org.junit.Test;

public class SplashScreenTest {

    @Test
    public void startAdThenBothSplashesThenTheMenuAgainAfterAPause() {
        Phone.start(240, 400);
        SplashScreen splash = Phone.await(SplashScreen.class);
        Phone.sleep(2500);
        assertEquals(Short.valueOf((short) 1), Phone.field(splash, "mDelayTime"));
        Phone.await(MainMenu.class);
        Phone.pauseAndResume();
        Phone.await(SplashScreen.class);
        Phone.await(MainMenu.class);
    }
}
