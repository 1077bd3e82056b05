/* Stand-in for the Inneractive ad SDK (InneractiveSDK): the events the SDK reports to the MIDlet. */
package InneractiveSDK;

public interface InneractiveAdEventsListener {

    void inneractiveOnReceiveAd();

    void inneractiveOnFailedToReceiveAd();

    void inneractiveOnClickAd();

    void inneractiveOnSkipAd();

    void inneractiveOnReceiveDefaultAd();
}
