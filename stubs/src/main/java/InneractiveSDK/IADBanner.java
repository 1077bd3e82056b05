/* Stand-in for the Inneractive ad SDK (InneractiveSDK): no ad server; every request gives a blank banner image, and a
 * click on it is printed on standard output. */
package InneractiveSDK;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IADBanner {

    private final Image mImage;

    private IADBanner(Image image) {
        mImage = image;
    }

    public static IADBanner request(MIDlet midlet) {
        return new IADBanner(Image.createImage(216, 36));
    }

    public Image getImage() {
        return mImage;
    }

    public void click() {
        System.out.println("Inneractive ad clicked");
    }
}
