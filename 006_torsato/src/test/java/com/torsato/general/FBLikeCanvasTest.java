/*
 * Opens the like-page screen with menu button 5 at 240x400. A tap and, separately, down, up and
 * select each request the like URL once. The exit tap lower down then ends the app without adding
 * a third URL.
 */
package com.torsato.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.testkit.Phone;

import java.util.Arrays;

import org.junit.Test;

public class FBLikeCanvasTest {

    static final String LIKE_URL = "https://www.facebook.com/pages/SamplePage/000000000000000";

    @Test
    public void likeByTouchAndKeysAsksOnceEachAndExitEndsTheApp() {
        Phone.start(240, 400);
        Phone.await(MainMenu.class);
        MainMenuTest.tapButton(5);
        Phone.await(FBLikeCanvas.class);
        Phone.forget();
        Phone.tap(120, 320);
        assertEquals(Arrays.asList(LIKE_URL), Phone.urls());
        // Down then up moves the key focus away from the like button and back, so select requests
        // the URL again.
        Phone.key(FBLikeCanvas.KEY_DOWN);
        Phone.key(FBLikeCanvas.KEY_UP);
        Phone.key(FBLikeCanvas.KEY_SELECT);
        assertEquals(Arrays.asList(LIKE_URL, LIKE_URL), Phone.urls());
        Phone.tap(120, 370);
        assertTrue(Phone.ended());
        // Exiting must not request the URL again.
        assertEquals(2, Phone.urls().size());
    }
}
