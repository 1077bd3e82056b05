/*
 * A full-screen canvas that shows one message through MessageClass, with a strip of four image
 * buttons along the bottom and an ad drawn on top. Each press goes to the buttons first, then to
 * the message, then to the ad area, and the screen is then repainted. Each button reports its id
 * back to buttonClicked, which opens a web page, hands the message text to the SMS form, returns
 * to TwistCanvas or starts the main menu. Every time the canvas is shown, the message index is
 * reset and the midlet is given a callback that repaints part of this canvas.
 */
package com.torsato.readsms;

import com.torsato.general.Button;
import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;
import com.torsato.sendmessage.SendSMSForm;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DrawMessage extends Canvas implements MessageClass.Callback,Button.Callback{
    
    Image mBackground = GeneralFunction.createImage("background.png");
    Image mUnpressed;
    MessageClass mMessageClass;
    
    Button  mLowerButton[] = new Button[4];
     
    String mButtonstring[] = {"fb", "msg", "back", "home"};
    
     private int mMargin= 25 ;
     
    Image mButtonStrip = GeneralFunction.createImage("button/button_strip.png");
    SendSMSForm mSendSMSForm;
    
 public DrawMessage(){

        setFullScreenMode(true);
    

    for (int i = 0; i < mLowerButton.length; i++) {
         // Ids run from 1 to 4 so that they match the cases in buttonClicked; the 10,10 position
         // is replaced by SetCordinate below.
         mLowerButton[i] = new Button(
                    GeneralFunction.createImage("button/"+mButtonstring[i]+".png"),
                    10, 10,i+1, this);
          // Centres the whole row using the width of the first button. For example, on a 240 px
          // wide screen with 40 px buttons, the row takes 4*40 + 3*25 = 235 px, so xCordi is 2 and
          // button i starts at 2 + 65*i.
          int xCordi = (getWidth() - (mLowerButton[0].getWidth() * mLowerButton.length + mMargin * (mLowerButton.length - 1))) / 2;
          int x = xCordi + mLowerButton[0].getWidth() * i + mMargin * i;
          int y = GeneralInfo.SCREEN_HEIGHT - mLowerButton[0].getHeight() -2;
          mLowerButton[i].SetCordinate(x,y);
        // TODO code needs to be moved from here and separated from constructor
    }
    // Starts on the first entry of the message vector; elementAt(0) throws if that vector is
    // empty.
    mMessageClass = new MessageClass((String)ReadStringfromTextFile.mMessageVector.elementAt(0), this);
    
 
 }
  protected void hideNotify() {
    super.hideNotify();
    mMessageClass.mCurrentJokeNo = 0;
  }
  
  protected void showNotify() {
    super.showNotify();
    mMessageClass.mCurrentJokeNo = 0;
    // Stores the last valid index of the vector (size minus one), not the number of entries.
    mMessageClass.mTotalNoOfJokes =
      TwistCanvas.mReadStringfromTextFile.mMessageVector.size()-1;
    System.out.println("totalsdsfs "+mMessageClass.mTotalNoOfJokes);
     MainMidlet.mMainMidlet.registerForUP( new MainMidlet.Callback(){
        public void callRepaint(int x ,int y ,int width ,int height){

        repaint(x,y,width,height);
      }});
    MainMidlet.mMainMidlet.unregisterDown();
  }
  
  public void setJokeCategory( int categoryno){
     // categoryno is not read; the first message is reloaded at the fixed drawing position.
     mMessageClass.loadData(GeneralInfo.MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS,GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,(String)ReadStringfromTextFile.mMessageVector.elementAt(0));  
    
  }
    protected void paint(Graphics g) {
    
    GeneralFunction.SetColor(g);
    {// TODO move to method
      g.drawImage(mBackground,0 ,0, 0);
    }
   
    mMessageClass.paint(g);
    {// todo move to method draw button
      // Bottom-aligns the strip and then shifts it 5 px down, so its last 5 px fall off screen.
      g.drawImage(mButtonStrip,0,getHeight() - mButtonStrip.getHeight()+5,0);
      for (int i = 0; i < mLowerButton.length; i++) {
          mLowerButton[i].paint(g);
      }
    }
     MainMidlet.mMainMidlet.paintAd(g);
  

  }
  
  protected void pointerPressed(int x, int y) {
    for(int i= 0 ; i<mLowerButton.length; i++){
         mLowerButton[i].pointerPressed(x, y);
     }
   mMessageClass.pointerPressed(x, y);
   MainMidlet.mMainMidlet.adClicked(x, y);
   repaint();
  }
  
  protected void pointerDragged(int x, int y) {
    super.pointerDragged(x, y);
    mMessageClass.pointerDragged(x, y);
    repaint();
  }
  
  /**
   * Unlike press and drag, a release asks for no repaint here.
   */
  protected void pointerReleased(int x, int y) {
    super.pointerReleased(x, y);
     
    mMessageClass.pointerReleased(x, y);
    
  }
  
 
  public void callRepaint(){
      repaint();
  }
  
  public void areaToRepaint(int x ,int y ,int width ,int height){
      repaint(x ,y,width ,height);
  }
  
   public void buttonClicked(int buttonId) {
       
    switch (buttonId) {
            
           
            case 1:
             {
                  try{
                   MainMidlet.mMainMidlet.platformRequest("http://m.facebook.com/pages/SampleStudio/100000000000000");
                }
                catch (ConnectionNotFoundException ex) {
                    ex.printStackTrace();
                }
                
             }
                break;
            case 2:
       
                // The text is set on SendSMSForm statically before the form is built, so the new
                // form can pick it up.
                SendSMSForm.SetMessageSring(mMessageClass.getContentString());
                System.out.println(""+mMessageClass.getContentString());
                mSendSMSForm = new SendSMSForm();
                mSendSMSForm.showMain();
                break;
            case 3:
                // Back builds a fresh TwistCanvas each time rather than reusing an earlier one.
                MainMidlet.display.setCurrent(new TwistCanvas());
                break;
            case 4:
                MainMidlet.mMainMidlet.StartMainMenu();
                break;
            default:
                break;
        }
    }

}
