package com.torsato.readsms;

import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A single row of the scrolling list.
 */
public class ListItem {
	/** Height of Each Item. */
	public static int ITEM_HEIGHT = GeneralInfo.LIST_ITEM_HEIGHT;

	/**
	 * Loaded once and shared by all rows.
	 */
	public static Image BACKGROUND_IMAGE = GeneralFunction
			.createImage("list/list_unpressed.png");

	public static Image DEFAULT_PRESSED = GeneralFunction
			.createImage("list/list_pressed.png");

	/** Image for Thumb-Nail. */
	Image mIconImage = GeneralFunction
			.createImage("list/default_imageforicon.png");

	/** Item Description. */
	String mDescription;

	/** Items X Cordinate on container. */
	int mItemXCordi;

	/** Items Y Cordinate on container. */
	int mItemYCordi;

	int mItemId;

	/** URL of the icon image */
	String mIconImageURL;

	int pointerpressedX, pointerpressedY;

	/** Flag when it is being pressed. */
	private boolean mPressedState;

	/** Interface for Notification the event */
	private Callback mCallback;

	public ListItem(String aIconImageURL,
			String aDescription, int aItemId, Callback aCallback) {
		

		mIconImageURL = aIconImageURL;
		mDescription = aDescription;
		mItemId = aItemId;
		mCallback = aCallback;

	}

	public void setItemId(int aItemId) {
		mItemId = aItemId;
	}

	public String getIconURL() {
		return mIconImageURL;
	}

	public int getItemId() {
		return mItemId;
	}

	public void setXCordi(int aItemXCordi) {
		mItemXCordi = aItemXCordi;
	}

	public int getXCordi() {
		return mItemXCordi;
	}

	public void setYCordi(int aItemYCordi) {
		mItemYCordi = aItemYCordi;
	}

	public int getYCordi() {
		return mItemYCordi;
	}

	public void paint(Graphics aGraphics) {

		// Painting BackGround
		aGraphics.drawImage(BACKGROUND_IMAGE, 0, mItemYCordi, 0);
		// The pressed image is drawn over the normal background.
		if (mPressedState)
			// Painting Pressed Image
			aGraphics.drawImage(DEFAULT_PRESSED, 0, mItemYCordi, 0);

		// Painting Border
		aGraphics.drawLine(0, mItemYCordi,
				ListItemContainer.SCREEN_WIDTH, mItemYCordi);

		// Painting Icon Image
		aGraphics.drawImage(mIconImage, mItemXCordi + 10, mItemYCordi
				+ (ITEM_HEIGHT - mIconImage.getHeight()) / 2, 0);

		aGraphics.setColor(255, 255, 255);
		// creating a font 
		Font f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
		aGraphics.setFont(f);
		GeneralFunction.setfont(aGraphics, f, mDescription, mItemXCordi + 40
				+ 30, mItemYCordi + 35 - 10);
	}

	public void setIconImage(Image aIconImage) {
	}

	public void pointerPressed(int aXCordi, int aYCordi) {

		// Both bounds are exclusive and x is ignored, so the full row width accepts the press.
		if (aYCordi > mItemYCordi
				&& aYCordi < mItemYCordi + BACKGROUND_IMAGE.getHeight()) {
			mPressedState = true;
			pointerpressedX = aXCordi;
			pointerpressedY = aYCordi;
		}

	}

	public void pointerReleased(int aXCordi, int aYcordi) {
		if (mPressedState) {
			// The callback fires only if the release happens at exactly the pressed y. Any
			// vertical drag cancels the click.
			if (aYcordi - pointerpressedY == 0)
				mCallback.listItemPressed(mItemId);
			mPressedState = false;
		}
	}

	/**
	 * \brief ListItem Events
	 */
	public interface Callback {
		void listItemPressed(int item_caller_id);
	}
}
