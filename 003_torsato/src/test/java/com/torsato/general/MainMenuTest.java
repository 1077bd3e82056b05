package com.torsato.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.readsms.MainMidlet;
import com.torsato.readsms.TwistCanvas;
import com.torsato.testkit.Phone;

import java.util.Arrays;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainMenuTest {

    // 120x40 buttons in two columns (x 35 and 177), rows from y 50, 50 px apart: ids 1-3 left, 4-6 right
    static void tapButton(int id) {
        Phone.tap(id <= 3 ? 95 : 237, 70 + 50 * ((id - 1) % 3));
    }

    @BeforeClass
    public static void startAfterThePrivacyForm() {
        Phone.start(320, 240);
        Phone.await(Form.class);
        Phone.command("Back");
        Phone.await(TwistCanvas.class);
    }

    MainMenu menu;

    @Before
    public void showMenu() {
        if (!(Phone.current() instanceof MainMenu)) {
            MainMidlet.mMidlet.StartMainMenu();
        }
        menu = Phone.await(MainMenu.class);
        menu.mCurrentButtonSelected = 1;
        Phone.forget();
    }

    @Test
    public void touchOpensEachScreen() {
        tapButton(1);
        Phone.await(TwistCanvas.class);
        showMenu();
        tapButton(2);
        Phone.await(AboutORHelp.class);
        showMenu();
        tapButton(3);
        Phone.await(AboutORHelp.class);
        showMenu();
        tapButton(4);
        assertEquals(Arrays.asList(GeneralInfo.MORE_APPS), Phone.urls());
        tapButton(5);
        Phone.await(Form.class);
        showMenu();
        tapButton(6);
        Phone.await(FBLikeCanvas.class);
    }

    @Test
    public void arrowKeysMoveOverBothColumnsAndTheAdBands() {
        Phone.key(MainMenu.KEY_RIGHT);
        assertEquals(4, menu.mCurrentButtonSelected);
        Phone.key(MainMenu.KEY_LEFT);
        Phone.key(MainMenu.KEY_DOWN);
        assertEquals(2, menu.mCurrentButtonSelected);
        Phone.key(MainMenu.KEY_UP);
        Phone.key(MainMenu.KEY_UP);
        assertEquals(0, menu.mCurrentButtonSelected);
        Phone.key(MainMenu.KEY_UP);
        assertEquals(7, menu.mCurrentButtonSelected);
        Phone.key(MainMenu.KEY_UP);
        Phone.key(MainMenu.KEY_SELECT);
        Phone.await(FBLikeCanvas.class);
    }

    @Test
    public void bannersArePaintedAndClickedByTouchAndSelect() {
        Phone.until(() -> MainMidlet.mAdDownImage != null);
        Image screen = Image.createImage(320, 240);
        menu.paint(screen.getGraphics());
        int[] pixels = new int[3];
        screen.getRGB(pixels, 0, 1, 160, 10, 1, 1);
        screen.getRGB(pixels, 1, 1, 160, 120, 1, 1);
        screen.getRGB(pixels, 2, 1, 160, 230, 1, 1);
        assertEquals(0xffffff, pixels[0] & 0xffffff);
        assertTrue((pixels[1] & 0xffffff) != 0xffffff);
        assertEquals(0xffffff, pixels[2] & 0xffffff);
        Phone.tap(160, 10);
        Phone.tap(160, 230);
        assertEquals(2, Phone.count("BuzzCity ad clicked"));
        Phone.key(MainMenu.KEY_UP);
        Phone.key(MainMenu.KEY_SELECT);
        Phone.key(MainMenu.KEY_UP);
        Phone.key(MainMenu.KEY_SELECT);
        assertEquals(4, Phone.count("BuzzCity ad clicked"));
    }
}
