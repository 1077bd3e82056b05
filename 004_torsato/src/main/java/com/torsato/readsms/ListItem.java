/*
 * Represents one touch-list row that paints a separator line, an icon and wrapped description text
 * at its assigned coordinates. A pointer press inside the row's vertical band marks it pressed, so
 * paint fills a highlight. A drag clears that state. A release at the pressed y-coordinate reports
 * the item id through the callback.
 */
package com.torsato.readsms;

import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ListItem {

	public static int ITEM_HEIGHT = GeneralInfo.LIST_ITEM_HEIGHT;
	public interface Callback {
		void listItemPressed(int itemId);
	}
	
	public static Image BACKGROUND_IMAGE = GeneralFunction
			.createImage("list/list_unpressed.png");
	int mItemXCordi;
	int mItemYCordi;
	int mItemId;
	Image mIconImage = GeneralFunction
			.createImage("list/default_imageforicon.png");
	String mIconImageURL;

	String[] mDescription;
	int pointerpressedX;

	int pointerpressedY;
	private boolean mPressedState;
	private Callback mCallback;
	public static int Id;
	Font f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,Font.SIZE_SMALL);

	public ListItem(String sourcepath, String smalldesc, int itemId,
			Callback alistItemContainer) {
		mIconImageURL = sourcepath;
		// The wrap width of SCREEN_WIDTH-70 leaves room for the 70-pixel text offset used in
		// paint.
		mDescription = GeneralFunction.drawStringVector(smalldesc, f,GeneralInfo.SCREEN_WIDTH-70);
		this.mItemId = itemId;
		mCallback = alistItemContainer;
	}

	void pointerDragged(int x, int y) {
		mPressedState = false;
	}

	public void setItemId(int id) {
		this.mItemId = id;
	}

	public String getIconURL() {
		return mIconImageURL;
	}

	public int getItemId() {
		return mItemId;
	}

	public void setXCordi(int xcordi) {
		this.mItemXCordi = xcordi;
	}

	public int getXCordi() {
		return mItemXCordi;
	}

	public void setYCordi(int ycordi) {
		this.mItemYCordi = ycordi;
	}

	public int getYCordi() {
		return mItemYCordi;
	}

	public void paint(Graphics g) {
		if (mPressedState) {
			g.setColor(0xEABDF4);
			g.fillRect(0, mItemYCordi, ListItemContainer.SCREEN_WIDTH, ITEM_HEIGHT);
		}

		g.setColor(0xFBBD00);
		g.drawLine(0, mItemYCordi, ListItemContainer.SCREEN_WIDTH, mItemYCordi);

		// Centres the icon vertically; e.g. ITEM_HEIGHT 60 and a 40-pixel icon give an offset of
		// 10.
		g.drawImage(this.mIconImage, mItemXCordi + 10, mItemYCordi
				+ ((ITEM_HEIGHT - mIconImage.getHeight()) / 2),
				0);


		g.setColor(255, 255, 255);
		g.setFont(f);
		for (int i = 0; i < mDescription.length; i++) {
			g.drawString(mDescription[i], mItemXCordi + 70, mItemYCordi
					+ (f.getHeight() * i) + 15, 0);
		}
	}

	public void pointerPressed(int x, int y) {
		// Bounds are strict and use the background image height rather than ITEM_HEIGHT, so a
		// touch exactly on the top edge is ignored.
		if (y > mItemYCordi && y < mItemYCordi + BACKGROUND_IMAGE.getHeight()) {
			mPressedState = true;
			pointerpressedX = x;
			pointerpressedY = y;
		}

	}

	public void pointerReleased(int x, int y) {
		if (mPressedState) {
			// Any vertical movement between press and release, even one pixel, suppresses the
			// selection.
			if (y - pointerpressedY == 0) {
				// Id is static, so it holds the last item selected across every ListItem instance.
				Id = mItemId;
			mCallback.listItemPressed(mItemId);
			}
			mPressedState = false;
		}
	}

}
