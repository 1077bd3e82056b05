/* Stand-in for the Vserv in-app ad SDK (vInAppAdEngine): the start ad hands over to the MIDlet at once, the end ad
 * ends it. */
package vInAppAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    public static boolean startMainApp;

    private final MIDlet mMidlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        mMidlet = midlet;
    }

    public void showAtStart() {
        startMainApp = true;
        call("constructorMainApp");
        call("startMainApp");
    }

    public void showAtEnd() {
        mMidlet.notifyDestroyed();
    }

    private void call(String method) {
        try {
            mMidlet.getClass().getMethod(method).invoke(mMidlet);
        } catch (Exception e) {
            throw new RuntimeException(method + ": " + e);
        }
    }
}
