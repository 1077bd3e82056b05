/*
 * One row of a list: a default icon and a word-wrapped bold description, drawn at a stored
 * position and highlighted while pressed. A press inside the row marks it. A release at exactly
 * the same y then reports the row's id to the Callback and records it in the static Id.
 */
package com.torsato.readsms;

import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ListItem {
	public static int ITEM_HEIGHT = GeneralInfo.LIST_ITEM_HEIGHT;
	
	public static Image BACKGROUND_IMAGE = GeneralFunction.createImage("list/list_unpressed.png");
	public static Image DEFAULT_PRESSED  = GeneralFunction.createImage("list/list_pressed.png") ;
	/**
	 * Shared by all rows; holds the id of the row tapped last.
	 */
	public static int Id = 0;
	Image mIconImage = GeneralFunction.createImage("list/default_imageforicon.png");
	String mDescription[];
	int mItemXCordi;
	int mItemYCordi;
	int mItemId;
	String mIconImageURL;
	private Callback mCallback;
	private boolean mPressedState;
	Font f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,Font.SIZE_SMALL);
	
	int pointerpressedX;
	int pointerpressedY;
	public ListItem(String sourcepath, String smalldesc, int itemId, Callback callback){
		
		mIconImageURL = sourcepath;
		// The description is wrapped to the screen width less 70 pixels, leaving room for the
		// 70-pixel text indent used in paint.
		this.mDescription = GeneralFunction.drawStringVector(smalldesc,f,GeneralInfo.SCREEN_WIDTH-70);
		mItemId = itemId;
		mCallback = callback;
	}
	public void setItemId(int id){
		
		mItemId = id;
	}
	public String getIconURL(){
		return mIconImageURL;
	}
	public int getItemId(){
		
		return mItemId;
	}
	public void setXCordi(int xcordi)
	{

		this.mItemXCordi = xcordi;
	}

	public int getXCordi(){
		return mItemXCordi;
	}
	
	public void setYCordi(int ycordi)
	{
		this.mItemYCordi = ycordi;
	}

	public int getYCordi()
	{
		return mItemYCordi;
	}
	
	public void paint(Graphics g)
	{
		if(mPressedState)
		{
			g.setColor(0xEABDF4);
			g.fillRect(0, mItemYCordi, ListItemContainer.SCREEN_WIDTH, ITEM_HEIGHT);
		}
		g.setColor(255, 255, 255);
		g.drawLine(0, mItemYCordi, ListItemContainer.SCREEN_WIDTH, mItemYCordi);
		// The icon is centred vertically: its top sits (ITEM_HEIGHT - icon height)/2 below the row
		// top.
		g.drawImage(mIconImage, mItemXCordi+10, mItemYCordi+(ITEM_HEIGHT-mIconImage.getHeight())/2, 0);
		
		
		g.setColor(0x000000);
		Font f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,Font.SIZE_SMALL);
		g.setFont(f);
		// The lines are centred as a block. With ITEM_HEIGHT 60, font height 15 and two lines, the
		// first line starts 15 pixels down and the second 30.
		for (int i = 0 ; i<mDescription.length ; i++ )
			g.drawString(mDescription[i],mItemXCordi+40+30,mItemYCordi+(ITEM_HEIGHT-f.getHeight()*mDescription.length)/2+f.getHeight()*i,0);
					
	}
	
	public void pointerPressed(int x, int y)
	{
		// The hit test uses the background image's height, not ITEM_HEIGHT, and excludes both
		// edges.
		if(y>mItemYCordi && y<mItemYCordi+BACKGROUND_IMAGE.getHeight()){
			mPressedState = true;
			pointerpressedX = x;
			pointerpressedY = y;
		}
	}
	public void pointerReleased(int x, int y){
		if(mPressedState){
			// Only a release at exactly the pressed y counts as a tap; any vertical movement
			// cancels it, and x is not checked.
			if((y-pointerpressedY)==0){
				Id = mItemId;
			mCallback.listItemPressed(mItemId);
			}
			mPressedState = false;
		}
	}
	public interface Callback{
		public void listItemPressed(int itemId);
	}
	
		
}
