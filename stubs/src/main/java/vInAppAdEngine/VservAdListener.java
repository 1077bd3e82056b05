/* Stand-in for the Vserv in-app ad SDK (vInAppAdEngine): no ad network, only what the MIDlets call. */
package vInAppAdEngine;

public interface VservAdListener {

    void vservAdReceived(Object ad);

    void vservAdFailed(Object ad);
}
