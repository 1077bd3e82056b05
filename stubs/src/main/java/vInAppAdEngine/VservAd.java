/* Stand-in for the Vserv in-app ad SDK (vInAppAdEngine): every request is answered with a blank banner image. */
package vInAppAdEngine;

import javax.microedition.lcdui.Image;

public class VservAd {

    private final VservAdListener mListener;
    private Image mAd;

    public VservAd(VservAdListener listener) {
        mListener = listener;
    }

    public void requestAd() {
        mAd = Image.createImage(216, 36);
        mListener.vservAdReceived(this);
    }

    public String getAdType() {
        return "image";
    }

    public Object getAd() {
        return mAd;
    }

    public void handleAdAction() {
        System.out.println("Vserv ad clicked");
    }
}
