/*
 * Full-screen menu canvas that shows a splash image first, then a column of image buttons over a
 * background, with an ad banner painted on top. The first showNotify starts a thread that waits
 * the given delay, drops the splash, opens the privacy policy form and sets Is_menuImageload. Each
 * later showNotify loads the background and buttons and registers repaint callbacks for the upper
 * and lower ads, and hideNotify releases those images again. Touches go to the buttons, which
 * report back through buttonClicked. On devices without pointer events, the up and down keys move
 * a focus index across the top ad strip, the buttons and the bottom ad strip.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainMenu extends Canvas implements Button.Callback,
		MainMidlet.Callback {

	Image mImage = null;
	Button mFirstButton = null;
	/**
	 * Six slots matching mButtonString; on Asha 501 the last slot (exit) is never filled, so every
	 * loop over it stops one short there.
	 */
	Button mButtonArray[] = new Button[6];
	private String mButtonString[] = { "gallery", "about", "help", "more",
			"privacy","exit" };
	private final int mButtonMargin = 2;
	private AboutORHelp mAboutORHelp = null;
	/**
	 * Focus index for keypad devices: 0 is the top 40-pixel ad strip, 1 to 6 are buttons by id,
	 * and 7 is the bottom 40-pixel strip. It starts on the first button.
	 */
	int mCurrentButtonSelected = 1;
	private Command Back = new Command("Back", Command.BACK, 2);

	/**
	 * Raw key codes compared directly with keyPressed's argument, not mapped through game actions.
	 */
	public final static int KEY_UP = -1;
	public final static int KEY_DOWN = -2;
	public final static int KEY_LEFT = -3;
	public final static int KEY_RIGHT = -4;
	public final static int KEY_SELECT = -5;
	public final static int KEY_BACK = -6;

	private Image mBackgroundImage;
	private Image mSplashImage;
	private Thread mSplashThread;
	private boolean Is_menuImageload = false;
	/**
	 * Loop guard for the splash thread; it is cleared in the first pass, so the wait runs only
	 * once.
	 */
	private boolean mExecutedThread = true;
	private int mDelayTime;

	public MainMenu(int aDelayTime) {
		setFullScreenMode(true);
		mDelayTime = aDelayTime;
		mSplashImage = GeneralFunction.createImage("menu/splash.png");
	}

	/**
	 * Buttons are centred horizontally and the block is centred vertically, then nudged down.
	 * Example with height 320, button height 40 and six buttons: block = 240 + 2*5 = 250, (320 -
	 * 250)/2 + 10 = 45, so button i sits at y = 45 + 40*i with no margin added.
	 */
	void loadImage() {
		int yCordi = 0;
		int temp = 0;
		mBackgroundImage = GeneralFunction.createImage("background.png");
		if (!GeneralInfo.IS_IT_ASHA_501) {
			for (int i = 0; i < mButtonArray.length; i++) {
				mButtonArray[i] = new Button(GeneralFunction
						.createImage("menu/" + mButtonString[i] + ".png"), 10,
						10, i + 1, this);
				yCordi = (getHeight() - ((mButtonArray[0].getHeight()
						* mButtonArray.length) + (mButtonMargin * (mButtonArray.length - 1)))) / 2 + 10;

				temp = yCordi + (mButtonArray[0].getHeight() * i);
				mButtonArray[i].SetCordinate(
						(getWidth() - mButtonArray[0].getWidth()) / 2, temp);
			}
		} else {
			// Asha 501 builds only five buttons and replaces exit with a Back command. The
			// centring still counts six, with a +32 offset and the margin per step: using the same
			// numbers, y = 67 + 42*i.
			for (int i = 0; i < (mButtonArray.length - 1); i++) {
				mButtonArray[i] = new Button(GeneralFunction
						.createImage("menu/" + mButtonString[i] + ".png"), 10,
						10, i + 1, this);
				yCordi = (getHeight() - ((mButtonArray[0].getHeight()
						* mButtonArray.length) + (mButtonMargin * (mButtonArray.length - 1)))) / 2 + 32;

				temp = (yCordi + (mButtonArray[0].getHeight() * i))
						+ (mButtonMargin * i);
				mButtonArray[i].SetCordinate(
						(getWidth() - mButtonArray[0].getWidth()) / 2, temp);
			}
			addCommand(Back);
			setCommandListener(new CommandListener() {

				public void commandAction(Command c, Displayable d) {
					MainMidlet.mDisplay.setCurrent(new FBLikeCanvas());
				}

			});
		}
	}

	/**
	 * Drops the images while hidden; loadImage must run again before paint touches mButtonArray.
	 */
	private void removeLoadImage() {
		mBackgroundImage = null;
		for (int i = 0; i < mButtonArray.length; i++) {
			mButtonArray[i] = null;
		}
	}

	protected void showNotify() {
		super.showNotify();

		// The flag is set only after the splash thread has opened the privacy form, so the next
		// time this canvas is shown it takes the load branch instead of starting another thread.
		if (!Is_menuImageload) {
			splashImageLoad();
		} else {
			loadImage();
			MainMidlet.mMidlet.registerForUP(new MainMidlet.Callback() {

				public void callRepaint(int x, int y, int width, int height) {
					MainMenu.this.repaint();
				}
			});

			MainMidlet.mMidlet.registerForDown(new MainMidlet.Callback() {
				public void callRepaint(int x, int y, int width, int height) {
					MainMenu.this.repaint();
				}
			});
		}

	}

	protected void hideNotify() {
		super.hideNotify();
		removeLoadImage();
	}

	private void splashImageLoad() {
		mSplashThread = new Thread(new Runnable() {

			public void run() {
				while (mExecutedThread) {
					GeneralFunction.sleepThread(mDelayTime);
					mSplashImage = null;
					mExecutedThread = false;
				}
				 // Runs on the splash thread after the delay and switches the display away from
				 // this canvas.
				 new PrivacyPolicyForm().displayPrivacyPolicyForm();
				
				Is_menuImageload = true;

			}
		});
		mSplashThread.start();
	}

	protected void paint(Graphics g) {
		if (mSplashImage != null) {
			g.drawImage(mSplashImage, 0, 0, 0);

		}
		// Nothing but the splash is drawn until the splash thread has set this flag.
		if (Is_menuImageload) {
			g.drawImage(mBackgroundImage, 0, 0, 0);

			if (!GeneralInfo.IS_IT_ASHA_501) {
				for (int i = 0; i < mButtonArray.length; i++) {
					mButtonArray[i].paint(g);
				}
			} else {
				for (int i = 0; i < (mButtonArray.length - 1); i++) {
					mButtonArray[i].paint(g);
				}
			}
			if (!hasPointerEvents()) {
				g.setColor(255, 255, 255);

				// Focus indices 7 and 0 outline the bottom and top ad strips; any other value
				// outlines the matching button, which is why the index is shifted by one into the
				// array.
				if (mCurrentButtonSelected == 7) {
					g.drawRect(0, (getHeight() - 40), getWidth() - 2, 40);
				} else if (mCurrentButtonSelected == 0) {
					g.drawRect(0, 0, getWidth() - 2, 40);
				} else {
					g.drawRect(mButtonArray[mCurrentButtonSelected - 1]
							.getX() - 2,
							mButtonArray[mCurrentButtonSelected - 1].getY() - 2,
							mButtonArray[mCurrentButtonSelected - 1].getWidth() + 4,
							mButtonArray[mCurrentButtonSelected - 1]
									.getHeight()+ 4);
				}
			}
			// Starting Above bannner advertisement
			MainMidlet.mMidlet.paintAd(g);

		}
	}

	public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
		repaint();
	}

	/**
	 * Ids are the 1-based positions given to each Button in loadImage, and keyPressed passes the
	 * focus index straight through.
	 */
	public void buttonClicked(int buttonId) {
		switch (buttonId) {
		case 1:
			MainMidlet.mMidlet.StartMyCanvas();
			break;

		case 2:
			mAboutORHelp = new AboutORHelp(AboutORHelp.ABOUT);
			MainMidlet.mDisplay.setCurrent(mAboutORHelp);
			break;

		case 3:
			mAboutORHelp = new AboutORHelp(AboutORHelp.HELP);
			MainMidlet.mDisplay.setCurrent(mAboutORHelp);
			break;
		case 4:
			try {
				MainMidlet.mMidlet.platformRequest(GeneralInfo.MORE_APPS);
			} catch (final ConnectionNotFoundException ex) {
				ex.printStackTrace();
			}
			break;
		case 5:
			// Cleared before the form is opened from the menu, whereas the splash path leaves it
			// unchanged.
			PrivacyPolicyForm.mAfterSplash =false;
			new PrivacyPolicyForm().displayPrivacyPolicyForm();
			break;
		case 6:
			MainMidlet.mDisplay.setCurrent(new FBLikeCanvas());
		default:
			break;
		}
	}

	public void callRepaint(int x, int y, int width, int height) {		
	}

	/**
	 * Up and Down wrap around 0..7. Select on 1 to 6 acts as a button tap, on 0 clicks the upper
	 * ad and on 7 the lower ad. Keys are ignored until the menu images are in use.
	 */
	protected void keyPressed(int keyCode) {
		super.keyPressed(keyCode);
		if (Is_menuImageload) {
			if (keyCode == KEY_UP) {
				mCurrentButtonSelected -= 1;
				if (mCurrentButtonSelected < 0) {
					mCurrentButtonSelected = 7;
				}
			}

			if (keyCode == KEY_DOWN) {
				mCurrentButtonSelected += 1;
				if (mCurrentButtonSelected > 7) {
					mCurrentButtonSelected = 0;
				}
			}

			if (keyCode == KEY_SELECT) {
				if (mCurrentButtonSelected < 7
						&& mCurrentButtonSelected > 0) {
					buttonClicked(mCurrentButtonSelected);
				} else if (mCurrentButtonSelected == 0) {
					MainMidlet.mMidlet.adUpClicked();
				} else {
					MainMidlet.mMidlet.adDownClicked();
				}
			}
		}
		repaint();
	}

	/**
	 * Every button tests the point itself, and the same point is then also passed to the ad, so
	 * one tap can reach both.
	 */
	protected void pointerPressed(int x, int y) {
		if (Is_menuImageload) {
			if (!GeneralInfo.IS_IT_ASHA_501) {
				for (int i = 0; i < mButtonArray.length; i++) {
					mButtonArray[i].pointerPressed(x, y);
					repaint();
				}
			} else {
				for (int i = 0; i < (mButtonArray.length - 1); i++) {
					mButtonArray[i].pointerPressed(x, y);
					repaint();
				}
			}
			// Forwarding event to Above bannner advertisement
			MainMidlet.mMidlet.adClicked(x, y);
		}
	}

	public void callRepaint(Image mCurrentAdImage) {
		repaint();
	}

	public void callRepaint() {
		repaint();
	}

	/**
	 * Widens the region 20 pixels to the left: for example, (50, 10, 100, 30) repaints (30, 10,
	 * 120, 30).
	 */
	public void areaToBeRepaint(int xcordi, int ycordi, int width, int height) {
		repaint(xcordi - 20, ycordi, width + 20, height);
	}
}
