/*
 * Represents one row of a touch list. The constructor wraps the description into lines that fit
 * the screen width minus 70. paint draws the row at coordinates the owner sets through the
 * setters: a pressed background when touched, a white separator, the icon and the text lines.
 * pointerPressed marks the row pressed, and pointerReleased then reports a tap through Callback
 * with the item id.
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
    public static Image DEFAULT_PRESSED =  GeneralFunction.createImage("list/list_pressed.png");
    Image mIconImage = GeneralFunction.createImage("list/default_imageforicon.png");
    String  mDescription[];
    int mItemXCordi ; 
    int mItemYCordi ;
    int mItemId ;
    String mIconImageURL ;
    int pointerpressedX ;
    int pointerpressedY ;// pointer pressed coordinate for single list item
    private boolean mPressedState ; // current pointerpress status
    private Callback mCallback ; // callback for async response of ListItem
    Font f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    
    public ListItem(String sourcepath,String smalldesc,int itemId, Callback callback) {

        mIconImageURL =  sourcepath;
        // Wrapping uses the same bold small font that paint sets, so line breaks match what is
        // drawn.
        mDescription = GeneralFunction.drawStringVector(smalldesc,f,GeneralInfo.SCREEN_WIDTH - 70);
        mItemId = itemId;
        mCallback = callback;
        
    }

    public void setItemId(int id) {
        mItemId = id;
    }

   
    public String getIconURL(){
         return mIconImageURL;
      }
       
    public int getItemId() {
       return mItemId;
    }
    
    public void setXCordi(int xcordi){
        mItemXCordi = xcordi;
    }
    
    
   public int getXCordi(){
       return mItemXCordi;
   }

   public void setYCordi(int ycordi){
       mItemYCordi = ycordi;
   }

   public int getYCordi(){
       return mItemYCordi;
   }
    
    public void paint(Graphics g) {
         
        if (mPressedState )
            g.drawImage(DEFAULT_PRESSED,0,mItemYCordi,0);

        g.setColor(0xffffff);
         g.drawLine(0,mItemYCordi,ListItemContainer.SCREEN_WIDTH,mItemYCordi);

         // The icon is centred vertically: with ITEM_HEIGHT 60 and a 40-pixel icon, it sits 10
         // pixels below the row top.
         g.drawImage(mIconImage,mItemXCordi+10,mItemYCordi + (ITEM_HEIGHT-mIconImage.getHeight())/2,0);
        g.setColor(0xffffff);
        
        Font f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(f);

        for(int i=0;i<mDescription.length;i++){
            // Each line is one font height below the previous one, starting five pixels above half
            // the pressed image's height.
            g.drawString(mDescription[i], mItemXCordi+40+70, (mItemYCordi + f.getHeight()*i+ (DEFAULT_PRESSED.getHeight()/2 - 5)), 0);

        }


    }
    
    public void setIconImage(Image iconimage) {
    }



    public void pointerPressed(int x,int y) {
            // Both bounds are strict, so a touch exactly on the row's top edge does not press it.
            if (y > mItemYCordi && y < mItemYCordi + BACKGROUND_IMAGE.getHeight()) {
                mPressedState = true ;
                pointerpressedX = x ;
                pointerpressedY = y;
             }
        }

        public void pointerReleased(int x,int y){
        // check for the change in position
         if(mPressedState)
        {
            // Any vertical movement between press and release counts as a drag, so no tap is
            // reported; horizontal movement is ignored.
            if(y - pointerpressedY == 0)
                mCallback.listItemPressed(mItemId);

           // The pressed state is cleared whether or not the callback fired.
           mPressedState =false ;
        }
            
        }

        public interface Callback {

            public void listItemPressed(int iItemId);
        }
}
