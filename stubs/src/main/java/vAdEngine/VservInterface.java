/* Stand-in for the Vserv ad SDK (vAdEngine): the calls its VservManager makes on the MIDlet. */
package vAdEngine;

public interface VservInterface {

    void constructorMainApp();

    void startMainApp();

    void resumeMainApp();
}
