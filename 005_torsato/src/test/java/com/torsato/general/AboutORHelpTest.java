package com.torsato.general;

import static org.junit.Assert.assertEquals;

import com.torsato.readsms.TwistCanvas;
import com.torsato.testkit.Phone;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class AboutORHelpTest {

    @Test
    public void aboutShowsTheLogoScaledAndTheJadPropertiesAndHelpReturnsToTheMenu() {
        Phone.start(320, 240);
        Phone.await(Form.class);
        Phone.command("Back");
        Phone.await(TwistCanvas.class);
        MainMenuTest.showMenu();
        MainMenuTest.tapButton(2);
        AboutORHelp about = Phone.await(AboutORHelp.class);
        assertEquals("Candy Crush Tips", AboutORHelp.mGetMidletName);
        assertEquals("Torsato", AboutORHelp.mGetMidletVendor);
        assertEquals("1.0.0", AboutORHelp.mGetMidletVersion);
        Image screen = Image.createImage(320, 240);
        about.paint(screen.getGraphics());
        int[] pixels = new int[2];
        screen.getRGB(pixels, 0, 1, 150, 50, 1, 1);
        screen.getRGB(pixels, 1, 1, 185, 50, 1, 1);
        assertEquals(0x30a030, pixels[0] & 0xffffff); // the 60x60 logo, drawn at x 130 scaled to 45x45
        assertEquals(0x808080, pixels[1] & 0xffffff);
        Phone.tap(290, 220);
        Phone.await(MainMenu.class);
        MainMenuTest.tapButton(3);
        Phone.await(AboutORHelp.class);
        Phone.key(AboutORHelp.KEY_BACK);
        Phone.await(MainMenu.class);
    }
}
