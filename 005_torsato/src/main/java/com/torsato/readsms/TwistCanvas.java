/*
 * Shows the joke category list as a full-screen canvas with a back button, a heading image and an
 * ad area at the bottom. Touch events go to the ListItemContainer, the back button and the ad. On
 * devices without pointer events, mCurrentItemSelected tracks keypad focus: -1 is the back button,
 * 0 up to the last index are the categories, and the item count itself is the ad strip. Choosing a
 * category reads its text file into the shared message vector and switches the display to a
 * DrawMessage screen that is created once and reused.
 */
package com.torsato.readsms;

import com.torsato.general.Button;
import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TwistCanvas extends Canvas implements Button.Callback,ListItem.Callback,MainMidlet.Callback
{
    Image mUnpressed;
    
    ListItem[] mJokesCategory = new ListItem[GeneralInfo.NO_OF_JOKES_CATEGORY];
    ListItemContainer mJokesContainer;
    /**
     * Static so the message screens can reach it; MessageClass reads the loaded jokes through
     * TwistCanvas.mReadStringfromTextFile.
     */
    static ReadStringfromTextFile mReadStringfromTextFile = new ReadStringfromTextFile();
    public DrawMessage mDrawMessage;
    Image mTextDraw = GeneralFunction.createImage("list/text.png");
    Button mBackButton;
    /**
     * Raw key codes that keyPressed compares directly, with no mapping through game actions.
     */
    static final int KEY_UP=-1;
    static final int KEY_DOWN=-2;
    static final int KEY_SELECT=-5;
    public TwistCanvas()
    {
        setFullScreenMode(true);
        mUnpressed = GeneralFunction.createImage("button/home.png");
        // Id 1 is also what KEY_SELECT passes when focus is -1; buttonClicked ignores the id and
        // opens the main menu.
        mBackButton = new Button(GeneralFunction.createImage("menu/back.png"), 267,-2, 1,this);
        mJokesContainer = new ListItemContainer(0,30);
        for(int i=0;i<mJokesCategory.length;i++){
           mJokesCategory[i] = new ListItem(GeneralInfo.CATEGORY_FOLDER_PATH+GeneralInfo.JOKE_HEADING+".txt", GeneralInfo.JOKE_TITLE[i],i,this);
           mJokesContainer.addListItem(mJokesCategory[i]);
        }
    }
    protected void showNotify() {
        super.showNotify();
        // Runs each time the canvas is shown and registers the ad callback again, so ad updates
        // repaint this canvas.
        MainMidlet.mMidlet.unregisterUp();
        MainMidlet.mMidlet.registerForDown(new MainMidlet.Callback(){
        public void callRepaint(int x, int y, int width, int height) {
            repaint();
        }
        });
    }
    protected void hideNotify() {
        super.hideNotify();
    }
    protected void paint(Graphics g) {
       g.setColor(0, 0, 0);
       g.fillRect(0, 0, getWidth(), getHeight());
       mJokesContainer.paint(g);
        g.setColor(255, 255, 255);
        // White strip over the bottom 43 px, painted after the list so that list items scrolling
        // down are hidden behind the ad area.
        g.fillRect(0, getHeight()-43, getWidth(),43);
       g.setColor(0, 0, 0);
       g.drawImage(mTextDraw,0,0,0);
       
       mBackButton.paint(g);
       g.setColor(0, 0, 0);
       // The focus highlight is drawn only on devices without pointer events.
       if(!this.hasPointerEvents()){

                  g.setColor(GeneralInfo.RECT_DRAW_COLOR);
                  drawingForKeypad(g);
              }
       MainMidlet.mMidlet.paintAd(g);
       g.setColor(0, 0, 0);
    }
    private void drawingForKeypad(Graphics g){
        
                if (mCurrentItemSelected==-1){
                         g.drawRect(mBackButton.getX(), mBackButton.getY()+5,mBackButton.getWidth(),mBackButton.getHeight()-10);
                    }
                else if(mCurrentItemSelected==GeneralInfo.NO_OF_JOKES_CATEGORY){
                    // Ad focus fills a bar as tall as the ad image, or a fixed 45 px bar when no
                    // ad image is loaded.
                    if(MainMidlet.mAdDownImage!=null)
                        g.fillRect(0,getHeight()-MainMidlet.mAdDownImage.getHeight()-5,getWidth(), MainMidlet.mAdDownImage.getHeight());
                    else
                        g.fillRect(0,getHeight()-40,getWidth(),45);
                    }
                else
                         g.drawRect(mJokesCategory[mCurrentItemSelected].getXCordi(), mJokesCategory[mCurrentItemSelected].getYCordi(),getWidth()-2,ListItem.ITEM_HEIGHT);
                
    }
    protected void pointerPressed(int x, int y) {
        mJokesContainer.pointerPressed(x, y);
        mBackButton.pointerPressed(x, y);
        MainMidlet.mMidlet.adClicked(x, y);
        repaint();
    }
    protected void pointerDragged(int x, int y) {
        super.pointerDragged(x, y);
        mJokesContainer.pointerDragged(x, y);
        repaint();
    }
    protected void pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
        mJokesContainer.pointerReleased(x, y);
        repaint();
    }
    /**
     * Starts with focus on the back button.
     */
    int mCurrentItemSelected = -1;
    protected void keyPressed(int keyCode) {
        super.keyPressed(keyCode);
           switch(keyCode){
            case KEY_UP:{
                if(mCurrentItemSelected==-1){
                        // Up from the back button wraps to the ad strip and scrolls the list so
                        // its last item sits just above the bottom 40 px.
                        mCurrentItemSelected = mJokesContainer.getSize();
                        mJokesContainer.setYCordi(getHeight()-ListItem.ITEM_HEIGHT*mJokesContainer.getSize()-40);
                    }else if(mCurrentItemSelected==0){
                        mCurrentItemSelected = -1;
                        mJokesContainer.setYCordi(50);
                    }
                    else
                    {
                        mCurrentItemSelected--;
                        // Scrolls the list down one row when the newly focused item is more than
                        // two rows above the container's last y.
                        if(-mJokesCategory[mCurrentItemSelected].getYCordi()+mJokesContainer.getLastYCordi()>2*ListItem.ITEM_HEIGHT)
                            mJokesContainer.setYCordi(mJokesContainer.getYCordi()+ListItem.ITEM_HEIGHT);
                    }
                break;
            }
            case KEY_DOWN:{
                  // Down from the ad wraps to the back button and resets the list to y=50; down
                  // from the last category moves to the ad without scrolling.
                  if(mCurrentItemSelected==mJokesCategory.length){
                        mCurrentItemSelected = -1;
                        mJokesContainer.setYCordi(50);
                    }else if(mCurrentItemSelected==mJokesCategory.length-1){
                        mCurrentItemSelected+=1;
                    }
                    else
                    {
                        mCurrentItemSelected++;
                        // Scrolls the list up one row once the focused item is three or more rows
                        // below the container's top y.
                        if(-mJokesContainer.mYCordi+mJokesCategory[mCurrentItemSelected].getYCordi()>=3*ListItem.ITEM_HEIGHT)
                            mJokesContainer.setYCordi(mJokesContainer.getYCordi()-ListItem.ITEM_HEIGHT);
                    }
                break;
            }
            case KEY_SELECT:{
                if(mCurrentItemSelected==-1)
                    buttonClicked(1);
                else if(mCurrentItemSelected<mJokesContainer.getSize()){	
                    // Set before listItemPressed because MessageClass reads ListItem.Id to pick
                    // its image folder and image count.
                    ListItem.Id=mCurrentItemSelected;
                    listItemPressed(mCurrentItemSelected);
                }else if(mCurrentItemSelected==mJokesContainer.getSize()){
                    MainMidlet.mMidlet.adDownClicked();
                }
                break;
            }
        }
        repaint();
    }
    public void callRepaint() {
        repaint();
    }

    public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
       repaint(xcordi,ycordi,width,height);
    }
    public void buttonClicked(int buttonId) {
        MainMidlet.mMidlet.StartMainMenu();
    }
    public void listItemPressed(int listItemId) {
         // The return value is ignored; the messages end up in the static vector of
         // ReadStringfromTextFile.
         mReadStringfromTextFile.ReadStringfromTextFile(GeneralInfo.CATEGORY_FOLDER_PATH+GeneralInfo.JOKE_HEADING[listItemId]+".txt");
         if(mDrawMessage==null){
             mDrawMessage = new DrawMessage();
         }
         mDrawMessage.setJokeCategory(listItemId);
         MainMidlet.mDisplay.setCurrent(mDrawMessage);
    }
    public void callRepaint(Image mCurrentAdImage) {
        repaint();
    }
    public void callRepaint(int x, int y, int width, int height) {
    	// Throws instead of repainting; showNotify registers its own anonymous callback with this
    	// signature.
    	throw new UnsupportedOperationException("Not supported yet.");
    }
}
