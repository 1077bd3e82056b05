/* Stand-in for the Vserv ad SDK (vAdEngine): no ad is shown, only reported on standard output; the "showAt" value of
 * the config says what follows it: start hands over to the MIDlet, mid resumes it, end ends it. */
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    public VservManager(MIDlet midlet, Hashtable config) {
        VservInterface app = (VservInterface) midlet;
        Object showAt = config.get("showAt");
        System.out.println("Vserv ad shown: " + showAt);
        if ("start".equals(showAt)) {
            app.constructorMainApp();
            app.startMainApp();
        } else if ("mid".equals(showAt)) {
            app.resumeMainApp();
        } else if ("end".equals(showAt)) {
            midlet.notifyDestroyed();
        }
    }
}
