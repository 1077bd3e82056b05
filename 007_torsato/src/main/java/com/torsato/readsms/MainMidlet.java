/*
 * Runs the app's startup and ad display: startApp only hands a start-zone request to VservManager,
 * and startMainApp later sets up the Display, the two banner clients and the main menu. Screens
 * opt in to a top or bottom banner through registerForUP or registerForDown, which set the
 * banner's on-screen rectangle and start one shared polling thread. That thread fetches and scales
 * banner images into the static fields and asks the registered Callback to repaint their area;
 * screens then draw them with paintAd and route taps through adClicked. The unregister methods
 * park the rectangles off screen and clear the flags the thread checks.
 */
package com.torsato.readsms;

import buzzcity.java.mobile.BCAdsClientBanner;
import buzzcity.java.mobile.Banner;

import com.torsato.general.GeneralInfo;
import com.torsato.general.MainMenu;

import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import vAdEngine.VservInterface;
import vAdEngine.VservManager;

public class MainMidlet extends MIDlet implements VservInterface {

	private Displayable vservDisplayable;

	/**
	 * Read from the application properties during field initialization; sent as the zoneId with
	 * every VservManager request.
	 */
	private String VSERV_APP_ID = getAppProperty("IN_APP_ID");

	public static Display mDisplay;
	public static Display display;

	public static MainMidlet mMainMidlet;

	MainMenu mMainmenu;

	/**
	 * Counts StartMainMenu calls: call 1 builds the menu, calls 3, 6, 9 and so on show the mid ad
	 * first, and the others show the menu directly.
	 */
	private int mCount;

	private BCAdsClientBanner mClientBannerUp;

	private BCAdsClientBanner mClientBannerDown;

	private Banner mBannerUp;

	private Banner mBannerDown;

	public static Image mAdUpImage;

	public static Image mAdDownImage;

	public static Callback mCallBack;

	private int mDrawUpX;

	private int mDrawUpY;

	private int mDrawDX;

	private int mDrawDY;

	private int mUPWidth;

	private int mUPHeight;

	private int mDWidth;

	private int mDHeight;

	private Thread mAdThread;

	/**
	 * Keeps the polling loop alive; the two flags below choose which banner slot each pass
	 * fetches.
	 */
	private boolean mAdThreadStatus;

	private boolean mUpAdStatus;

	private boolean mDownAdStatus;

	public void startApp() {
		mMainMidlet = this;
		Hashtable vservConfigTableAd = new Hashtable();
		vservConfigTableAd.put("zoneId", VSERV_APP_ID);
		vservConfigTableAd.put("showAt", "start");
		new VservManager(this, vservConfigTableAd);
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	public void constructorMainApp() {
	}

	public void startMainApp() {
		mDisplay = Display.getDisplay(this);
		display = mDisplay;
		registerAd();
		StartMainMenu();
		// Set only after StartMainMenu has run, so code executed during that call sees the
		// previous value.
		GeneralInfo.IS_IT_ASHA_501 =  System.getProperty("microedition.platform").startsWith("Nokia501");
		
	}

	public void resumeMainApp() {
		// Returns to the screen that showMiddleAd saved, so the caller's screen comes back after
		// the mid ad.
		mDisplay.setCurrent(vservDisplayable);
	}

	/* -------Call method For Displaying Main Menu ---------- */
	public void StartMainMenu() {
		mCount++;
		if (mMainmenu == null) {
			mMainmenu = new MainMenu(3000);
			mDisplay.setCurrent(mMainmenu);
		} else if (mCount % 3 == 0) {
			showMiddleAd(mMainmenu);
		} else {
			mDisplay.setCurrent(mMainmenu);
		}
	}

	/* ----------- Calling Method for Displaying Exit AD ----------- */
	public void exitMIDlet() {
		destroyApp(true);
		Hashtable vservConfigTableAd = new Hashtable();
		vservConfigTableAd.put("zoneId", VSERV_APP_ID);
		vservConfigTableAd.put("showAt", "end");
		new VservManager(this, vservConfigTableAd);
	}

	/* ----------- Calling Method for Showing Middle AD ---------- */
	public void showMiddleAd(Displayable mAfDisplayable) {
		vservDisplayable = mAfDisplayable;
		Hashtable vservConfigTableAd = new Hashtable();
		vservConfigTableAd.put("zoneId", VSERV_APP_ID);
		vservConfigTableAd.put("showAt", "mid");
		new VservManager(this, vservConfigTableAd);
	}

	private String BUZZ_CITY_APP_ID = getAppProperty("BUZZ_CITY_APP_ID");

	int mBuzID;

	public void registerAd() {
		try {
			// Opens the property value as an HTTP URL and reads at most five bytes as a decimal
			// id; unread bytes stay zero and trim strips them. Any failure, including a missing
			// property or non-numeric text, falls back to the fixed id.
			HttpConnection connection = (HttpConnection) Connector.open(BUZZ_CITY_APP_ID);
			InputStream mInputStream = connection.openInputStream();
			byte[] b = new byte[5];
			mInputStream.read(b);
			mBuzID = Integer.parseInt(new String(b).trim());
		} catch (Exception ex) {
			mBuzID = 99853;
		}
		mClientBannerUp = new BCAdsClientBanner(mBuzID, 4, this);
		mClientBannerDown = new BCAdsClientBanner(mBuzID, 4, this);
		// Both banners start far off screen, so paintAd draws nothing visible and adClicked
		// matches no tap until a register method sets real positions.
		mDrawDY = -4000;
		mDrawDX = -4000;
		mDrawUpY = -4000;
		mDrawUpX = -4000;
	}

	private void startAdThread() {
		mAdThread = new Thread(new Runnable() {
			public void run() {
				// Each pass polls the top slot, sleeps 10 s, polls the bottom slot and sleeps 10
				// s, so a slot refreshes at most every 20 seconds; interrupt only cuts a sleep
				// short.
				while (mAdThreadStatus) {
					if (mUpAdStatus && (mClientBannerUp != null)) {
						mBannerUp = mClientBannerUp.getBanner();
						if (mBannerUp != null) {
							try {
								mAdUpImage = (Image) mBannerUp.getItem();
								mAdUpImage = scaleImage(mAdUpImage, mUPWidth, mUPHeight);
								mCallBack.callRepaint(mDrawUpX, mDrawUpY, mUPWidth, mUPHeight);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}
					try {
						Thread.sleep(10000);
					} catch (InterruptedException ex) {
					}
					if (mDownAdStatus && (mClientBannerDown != null)) {
						mBannerDown = mClientBannerDown.getBanner();
						if (mBannerDown != null) {
							try {
								// Only image banners replace the bottom image; for other types the
								// previous image stays, but the repaint is still requested.
								if (mBannerDown.getType().equals("image")) {
									mAdDownImage = (Image) mBannerDown.getItem();
									mAdDownImage = scaleImage(mAdDownImage, mDWidth, mDHeight);
								}
								mCallBack.callRepaint(mDrawDX, mDrawDY, mDWidth, mDHeight);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}
					try {
						Thread.sleep(10000);
					} catch (InterruptedException ex) {
					}
				}
			}
		});
		mAdThread.start();
	}

	public void unregisterAd() {
		// Moving both rectangles off screen keeps paintAd and adClicked from hitting a banner even
		// while its image field still holds a picture.
		mDrawUpY = -2000;
		mDrawUpX = -2000;
		mDrawDY = -2000;
		mDrawDX = -2000;
		mAdThreadStatus = false;
		mDownAdStatus = false;
		mUpAdStatus = false;
		mCallBack = null;
		try {
			// Wakes the thread from its sleep so it sees the cleared flag sooner; if no thread was
			// ever started, the resulting exception is swallowed.
			mAdThread.interrupt();
		} catch (Exception e) {
		}

	}

	public void paintAd(Graphics g) {
		if (mAdUpImage != null) {
			g.drawImage(mAdUpImage, mDrawUpX, mDrawUpY, 0);
		}
		if (mAdDownImage != null) {
			g.drawImage(mAdDownImage, mDrawDX, mDrawDY, 0);
		}
	}

	public void registerForUP(Callback callback) {
		// Repeat calls leave the first registration untouched; registerForDown has no such guard
		// and always resets its values.
		if (!mUpAdStatus) {
			mUpAdStatus = true;
			mCallBack = callback;
			mDrawUpX = 0;
			mDrawUpY = 0;
			mUPWidth = GeneralInfo.SCREEN_WIDTH ;
			// Full width and a tenth of the height; on a 240x320 screen the top banner is 240x32
			// at the origin.
			mUPHeight =   GeneralInfo.SCREEN_HEIGHT * 10/100;
			mAdThreadStatus = true;
			// Starts a new loop only if none exists or the earlier one has ended, so two threads
			// never poll together.
			if (mAdThread != null) {
				if (!mAdThread.isAlive()) {
					startAdThread();
				}
			} else {
				startAdThread();
			}
		}
	}

	public void registerForDown(Callback callback) {
		mDownAdStatus = true;
		mCallBack = callback;
		mDrawDX = 0;
		mDWidth = GeneralInfo.SCREEN_WIDTH;
		mDHeight =GeneralInfo.SCREEN_HEIGHT * 10/100;
		// Anchors the bottom banner to the screen edge: 320 - 32 = 288.
		mDrawDY = GeneralInfo.SCREEN_HEIGHT - mDHeight;
		mAdThreadStatus = true;
		if (mAdThread != null) {
			if (!mAdThread.isAlive()) {
				startAdThread();
			}
		} else {
			startAdThread();
		}
	}

	public void adClicked(int x, int y) {
		if (mAdUpImage != null) {
			// Bounds are inclusive, so a tap exactly on the right or bottom edge still counts as a
			// click.
			if (x >= mDrawUpX && x <= (mDrawUpX + mUPWidth) && y >= mDrawUpY && y <= (mDrawUpY + mUPHeight)) {
				mClientBannerUp.clickAd();
			}
		}
		if (mAdDownImage != null) {
			if (x >= mDrawDX && x <= (mDrawDX + mDWidth) && y >= mDrawDY && y <= (mDrawDY + mDHeight)) {
				mClientBannerDown.clickAd();
			}
		}
	}

	public void paintscaledad(Graphics g, int x) {
		if (mAdUpImage != null) {
			g.drawImage(scaleImage(mAdUpImage,140,mUPHeight), x, 0, 0);
		}
	}

	public void adUpClicked() {
		mClientBannerUp.clickAd();
	}

	public void adDownClicked() {
		mClientBannerDown.clickAd();
	}

	public void unregisterUp() {
		mDrawUpY = -2000;
		mDrawUpX = -2000;
		mUpAdStatus = false;
	}

	public void unregisterDown() {
		mDrawDY = -2000;
		mDrawDX = -2000;
		mDownAdStatus = false;
	}

	/**
	 * Nearest-neighbour scaling with integer error terms: each output pixel steps XD source
	 * pixels, and XE accumulates the remainder XR, adding one more pixel whenever it reaches
	 * newWidth. Shrinking 300 to 240: XD=1, XR=60, so every fourth pixel skips one extra and 240
	 * outputs span all 300 inputs. newWidth and newHeight must be positive, otherwise the division
	 * throws ArithmeticException.
	 */
	public Image scaleImage(Image original, int newWidth, int newHeight) {
		int[] rawInput = new int[original.getHeight() * original.getWidth()];
		original.getRGB(rawInput, 0, original.getWidth(), 0, 0, original.getWidth(), original.getHeight());
		int[] rawOutput = new int[newWidth * newHeight];
		// After a row, the offset has already advanced about one source row, so YD adds the
		// remaining whole rows; shrinking 100 rows to 32 gives a step of 3 rows, with YR=4 adding
		// an extra row about every eighth output row.
		int YD = (original.getHeight() / newHeight) * original.getWidth() - original.getWidth();
		int YR = original.getHeight() % newHeight;
		int XD = original.getWidth() / newWidth;
		int XR = original.getWidth() % newWidth;
		int outOffset = 0;
		int inOffset = 0;
		int YE = 0;
		for (int y = newHeight; y > 0; y--) {
			int XE = 0;
			for (int x = newWidth; x > 0; x--) {
				rawOutput[outOffset++] = rawInput[inOffset];
				inOffset += XD;
				XE += XR;
				if (XE >= newWidth) {
					XE -= newWidth;
					inOffset++;
				}
			}
			inOffset += YD;
			YE += YR;
			if (YE >= newHeight) {
				YE -= newHeight;
				inOffset += original.getWidth();
			}
		}
		return Image.createRGBImage(rawOutput, newWidth, newHeight, false);
	}

	public void drawAdUpRect(Graphics g) {
		int color = g.getColor();
		g.setColor(0xFF0000);
		// The top outline is 5 pixels larger than the banner in both directions, while the bottom
		// outline matches its banner exactly.
		g.drawRect(mDrawUpX, mDrawUpY, mUPWidth + 5, mUPHeight + 5);
		g.setColor(color);
	}

	public void drawAdDownRect(Graphics g) {
		int color = g.getColor();
		g.setColor(0xFF0000);
		g.drawRect(mDrawDX, mDrawDY, mDWidth, mDHeight);
		g.setColor(color);
	}

	/*------Call Back Interface for Using For Rapint of scrolling Advertisement------*/
	public interface Callback {
		public void callRepaint(int x, int y, int w, int h);
	}

}
