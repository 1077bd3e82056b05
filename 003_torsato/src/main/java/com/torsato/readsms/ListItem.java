/*
 * One row of a touch list that keeps an id, an icon and a description pre-wrapped into lines, and
 * paints itself at coordinates its owner sets. A press inside the row's vertical band marks it
 * pressed and records the point, so paint adds the pressed background. A release at the same Y
 * reports the id through Callback, and any release clears the pressed state.
 */
package com.torsato.readsms;

import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ListItem {

	String mIconImageURL;
	String[] mDescription;
	int mItemId;

	private boolean mPressedState;
	public static Image DEFAULT_PRESSED = GeneralFunction
			.createImage("list/list_pressed.png");
	int mItemXCordi;
	int mItemYCordi;

	Image mIconImage = GeneralFunction
			.createImage("list/default_imageforicon.png");

	private Callback mCallback;
	Font f =Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
	
	public ListItem(String iconImageURL, String smallDescription, int id,
			Callback callback) {
		mIconImageURL = iconImageURL;
		
		// Wrap width is the screen width minus 70, matching the 70-pixel text offset in paint.
		mDescription=(GeneralFunction.drawStringVector(smallDescription,
				f, GeneralInfo.SCREEN_WIDTH - 70));
		mItemId = id;
		mCallback = callback;
	}

	public void setItemId(int aItemId) {
		mItemId = aItemId;
	}

	public String getIconURL() {
		return mIconImageURL;
	}

	public static int ITEM_HEIGHT = GeneralInfo.LIST_ITEM_HEIGHT;
	public static Image BACKGROUND_IMAGE = GeneralFunction
			.createImage("list/list_unpressed.png");

	public int getItemId() {
		return mItemId;
	}

	public void setXCordi(int aXCordi) {
		mItemXCordi = aXCordi;
	}

	public int getXCordi() {
		return mItemXCordi;
	}

	public void setYCordi(int aYCordi) {
		mItemYCordi = aYCordi;
	}

	public int getYCordi() {
		return mItemYCordi;
	}

	public void paint(Graphics g) {
		if (mPressedState) {
			g.drawImage(DEFAULT_PRESSED, 0, mItemYCordi, 0);
		}

		g.setColor(0xffffff);
		g.drawLine(0, mItemYCordi,ListItemContainer.SCREEN_WIDTH, mItemYCordi);
		// Centres the icon vertically; for example, ITEM_HEIGHT 60 and a 20-pixel icon give offset
		// 20.
		g.drawImage(mIconImage, mItemXCordi + 10, mItemYCordi+ (ITEM_HEIGHT - mIconImage.getHeight()) / 2, 0);
		g.setColor(0xffffff);
		Font f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
		g.setFont(f);				
		for(int i =0; i < mDescription.length; i++)
		{
			g.drawString(mDescription[i], mItemXCordi + 40 + 30,	mItemYCordi + f.getHeight() * i + 10, 0);
		}
		
	}

	public void setIconImage(Image aIconImage) {
	}

	public void pointerPressed(int aPointerPressedX, int aPointerPressedY) {
		// Strict bounds: a press exactly on the row's top line or its bottom edge is ignored.
		if (aPointerPressedY > mItemYCordi
				&& aPointerPressedY < mItemYCordi
						+ BACKGROUND_IMAGE.getHeight()) {

			mPressedState = true;
			pointerpressedX = aPointerPressedX;
			pointerpressedY = aPointerPressedY;
		}
	}

	int pointerpressedX;
	int pointerpressedY;

	public void pointerReleased(int aPointerReleasedX, int aPointerReleasedY) {
		if (mPressedState) {
			// Any vertical movement between press and release cancels the tap.
			if ((aPointerReleasedY - pointerpressedY) == 0) {
				mCallback.listItemPressed(mItemId);
			}
			mPressedState = false;
		}
	}

	public interface Callback {
		public void listItemPressed(int aId);
	}
}
