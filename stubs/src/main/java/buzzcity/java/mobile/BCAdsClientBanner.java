/* Stand-in for the BuzzCity ad SDK (buzzcity.java.mobile): no ad server; every banner is a blank image; a click on it
 * is printed on standard output with the number of its client (1 for the first one made). */
package buzzcity.java.mobile;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class BCAdsClientBanner {

    private static int sCount;

    private final int mNumber = ++sCount;

    public BCAdsClientBanner(int partnerId, int adFormat, MIDlet midlet) {
    }

    public Banner getBanner() {
        return new Banner("image", Image.createImage(216, 36));
    }

    public void clickAd() {
        System.out.println("BuzzCity ad clicked: banner " + mNumber);
    }
}
