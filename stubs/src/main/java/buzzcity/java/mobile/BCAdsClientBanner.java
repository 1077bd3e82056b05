/* Stand-in for the BuzzCity ad SDK (buzzcity.java.mobile): no ad server; every banner is a blank image, and a click
 * on it is printed on standard output. */
package buzzcity.java.mobile;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class BCAdsClientBanner {

    private final int mPartnerId;

    public BCAdsClientBanner(int partnerId, int adFormat, MIDlet midlet) {
        mPartnerId = partnerId;
    }

    public Banner getBanner() {
        return new Banner("image", Image.createImage(216, 36));
    }

    public void clickAd() {
        System.out.println("BuzzCity ad clicked (partner " + mPartnerId + ")");
    }
}
