/* Stand-in for the BuzzCity ad SDK (buzzcity.java.mobile): a banner as the ad server would give it. */
package buzzcity.java.mobile;

public class Banner {

    private final String mType;
    private final Object mItem;

    Banner(String type, Object item) {
        mType = type;
        mItem = item;
    }

    public String getType() {
        return mType;
    }

    public Object getItem() {
        return mItem;
    }
}
