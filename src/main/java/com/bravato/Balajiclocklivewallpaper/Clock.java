/*
 * Shows a clock face over a background, both chosen from the styles saved in the "cube2settings"
 * preferences. The user can step through ten clock faces, and on confirmation the choice is
 * written back to those preferences and the system is asked to make SunWallpaper the live
 * wallpaper. onCreate builds adRequest, starts a five-second loading dialog, then calls
 * loadInterstitial, whose listener calls showInterstitial. The fields position, background and
 * clockStyle are shared by onCreate, right, send and setwall. onPause, onBackPressed and onDestroy
 * clear interstitialAd, so a late callback shows nothing.
 */
package com.bravato.Balajiclocklivewallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ui.helper.ClockAdListener;
import b.b.b.a.a.d_2;
import b.b.b.a.a.i;

public class Clock extends Activity {

	/**
	 * Set in loadInterstitial and reset to null in onPause, onBackPressed and onDestroy;
	 * showInterstitial checks for null, so once the activity pauses or closes no ad is shown.
	 */
	public i interstitialAd = null;
	public LinearLayout backgroundLayout;
	public FrameLayout clockLayout;
	public d_2 adRequest;

	/**
	 * Both defaults match the fallbacks read in onCreate, so a first run with empty preferences
	 * shows n1 and c1.
	 */
	public String background = "bg31";
	public String clockStyle = "clock31";
	
	/**
	 * Index 0–9 of the clock face shown; right cycles it, and setwall saves it as clock3 followed
	 * by position+1.
	 */
	public int position = 0;

	/**
	 * Shows the ad only when interstitialAd.a_5.b() returns true; any Exception thrown on the way
	 * is swallowed, so the callers in the ad listener never see a failure.
	 */
	public void showInterstitial() {
		try {
			Log.e("bhhhhhh", "showads");
			if (interstitialAd != null) {
				if (interstitialAd.a_5.b()) {
					Log.e("bhhhhhh", "isLoaded");
					interstitialAd.a_5.c();
				} else {
					Log.e("Check Alex",
							"Ad is not loaded,Again you are requesting");

				}

			}
		} catch (Exception e) {
		}
	}

	
	/**
	 * Created in onCreate, read by the worker thread after its sleep, and dismissed and nulled in
	 * onDestroy.
	 */
	public ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// requestWindowFeature must run before setContentView, because the framework rejects
		// window features once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sun);
		// The two strings go in through builder.a before builder.a() builds adRequest; this has to
		// happen before loadInterstitial, which passes adRequest to the ad.
		final d_2.a_2 builder = new d_2.a_2();
		builder.a.a("B3EEABB8EE11C2BE770B684D95219ECB");
		builder.a.a("1314ECE90DB98A303E59B0DCB122F63B");
		adRequest = builder.a();
		// Not cancelable, so Back cannot close it; only the worker thread below or onDestroy
		// dismisses it.
		progressDialog = ProgressDialog.show(Clock.this, "", "Loading...",
				false, false);

		// Keep the progress dialog up for five seconds.

		new Thread(new Runnable() {

			@Override
			public void run() {

				try {

					// The wait runs off the UI thread so drawing is not blocked; an interrupt is
					// only printed, and the dialog is still closed afterwards.
					Thread.sleep(5000);

				} catch (Exception e) {

					e.printStackTrace();

				}

				// Dialogs must be touched on the UI thread, so the cancel is posted there; if
				// onDestroy ran first it has nulled the field and the check skips the call.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {

						if (progressDialog != null) {

							progressDialog.cancel();

						}
					}

				});

			}

		}).start();

		// The ad starts loading before the views and preferences are read; its listener can fire
		// later at any time and then calls showInterstitial.
		loadInterstitial();
		
		backgroundLayout = findViewById(R.id.yearbg);
		clockLayout = findViewById(R.id.yearfg);
		
		// This is the same preference file setwall writes, so a choice saved there is what the
		// next launch shows.
		SharedPreferences prefs = getSharedPreferences("cube2settings",
				MODE_PRIVATE);

		background = prefs.getString("set_background", "bg31");
		clockStyle = prefs.getString("set_clock", "clock31");

		// Each value bg31 to bg310 picks n1 to n10; any other string, such as the back3 names
		// saved by Selection and Sun, matches no branch and leaves whatever background the layout
		// gives yearbg.
		if (background.equals("bg31")) {
			backgroundLayout.setBackgroundResource(R.drawable.n1);
		}
		if (background.equals("bg32")) {
			backgroundLayout.setBackgroundResource(R.drawable.n2);
		}
		if (background.equals("bg33")) {
			backgroundLayout.setBackgroundResource(R.drawable.n3);
		}
		if (background.equals("bg34")) {
			backgroundLayout.setBackgroundResource(R.drawable.n4);
		}
		if (background.equals("bg35")) {
			backgroundLayout.setBackgroundResource(R.drawable.n5);
		}
		if (background.equals("bg36")) {
			backgroundLayout.setBackgroundResource(R.drawable.n6);
		}
		if (background.equals("bg37")) {
			backgroundLayout.setBackgroundResource(R.drawable.n7);
		}
		if (background.equals("bg38")) {
			backgroundLayout.setBackgroundResource(R.drawable.n8);
		}
		if (background.equals("bg39")) {
			backgroundLayout.setBackgroundResource(R.drawable.n9);
		}
		if (background.equals("bg310")) {
			backgroundLayout.setBackgroundResource(R.drawable.n10);
		}

		// clock31 to clock310 map to c1 to c10 the same way; position is not set from this value
		// and starts at 0.
		if (clockStyle.equals("clock31")) {
			clockLayout.setBackgroundResource(R.drawable.c1);
		}
		if (clockStyle.equals("clock32")) {
			clockLayout.setBackgroundResource(R.drawable.c2);
		}
		if (clockStyle.equals("clock33")) {
			clockLayout.setBackgroundResource(R.drawable.c3);
		}
		if (clockStyle.equals("clock34")) {
			clockLayout.setBackgroundResource(R.drawable.c4);
		}
		if (clockStyle.equals("clock35")) {
			clockLayout.setBackgroundResource(R.drawable.c5);
		}
		if (clockStyle.equals("clock36")) {
			clockLayout.setBackgroundResource(R.drawable.c6);
		}
		if (clockStyle.equals("clock37")) {
			clockLayout.setBackgroundResource(R.drawable.c7);
		}
		if (clockStyle.equals("clock38")) {
			clockLayout.setBackgroundResource(R.drawable.c8);
		}
		if (clockStyle.equals("clock39")) {
			clockLayout.setBackgroundResource(R.drawable.c9);
		}
		if (clockStyle.equals("clock310")) {
			clockLayout.setBackgroundResource(R.drawable.c10);
		}
	}

	public void left(View v) {
	}

	/**
	 * Shows drawable c(position+1) after the step; for example position 3 becomes 4 and shows c5,
	 * while from 9 the else branch wraps to 0 and shows c1.
	 */
	public void right(View v) {
		if (position < 9) {
			position++;

			if (position == 0) {
				clockLayout.setBackgroundResource(R.drawable.c1);
			} else {

				if (position == 1) {
					clockLayout.setBackgroundResource(R.drawable.c2);
				} else if (position == 2) {
					clockLayout.setBackgroundResource(R.drawable.c3);
				} else if (position == 3) {
					clockLayout.setBackgroundResource(R.drawable.c4);
				} else if (position == 4) {
					clockLayout.setBackgroundResource(R.drawable.c5);

				} else if (position == 5) {
					clockLayout.setBackgroundResource(R.drawable.c6);
				} else if (position == 6) {
					clockLayout.setBackgroundResource(R.drawable.c7);
				} else if (position == 7) {
					clockLayout.setBackgroundResource(R.drawable.c8);
				} else if (position == 8) {
					clockLayout.setBackgroundResource(R.drawable.c9);
				} else if (position == 9) {
					clockLayout.setBackgroundResource(R.drawable.c10);
				}
			}

		} else {
			position = 0;
			clockLayout.setBackgroundResource(R.drawable.c1);
		}
	}

	public Clock() {
		// The listener is created but never attached to a view.
		new View.OnClickListener() {
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.imageview1:
					SharedPreferences prefs = getSharedPreferences("cam",
							MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("is", false);
					editor.putString("cam", "1");
					editor.commit();
					break;

				}

			}
		};
	}

	/**
	 * Saves the index as a decimal string under "pos" in the "pos" preferences, for example
	 * position 4 as "4", and sets "is" to false.
	 */
	public void send(View v) {
		SharedPreferences prefs = getSharedPreferences("pos", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("is", false);
		editor.putString("pos", "" + position);
		editor.commit();
	}

	/**
	 * Asks for confirmation first; Yes saves the clock and background and then opens the
	 * live-wallpaper preview, while No only closes the dialog.
	 */
	public void setwall(View v) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle("Do you want set this Balaji Analog  Clock as live wallpaper");
		adb.setPositiveButton("Yes", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int id) {
				
				try{
				SharedPreferences prefs = getSharedPreferences("cube2settings",
						MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				// Stored names are 1-based: position 0 is saved as clock31 and position 9 as
				// clock310, the same names onCreate maps to c1 and c10.
				int pos = position+1;
				String backgr = background;
												
				// bg31 and back31 through back316 are all saved as bg31; any other value, such as
				// bg35, is saved unchanged.
				if(background.equals("bg31") || background.equals("back31") ||background.equals("back32") || background.equals("back33") || background.equals("back34") || background.equals("back35") || background.equals("back36") || background.equals("back37") || background.equals("back38") || background.equals("back39") || background.equals("back310") || background.equals("back311") || background.equals("back312") || background.equals("back313") || background.equals("back314") || background.equals("back315") || background.equals("back316")){
					backgr = "bg31";
				}
				editor.putString("set_background", backgr);				
				editor.putString("set_clock","clock3"+pos);
				
				// commit writes before returning, so the values are stored before the picker
				// opens; if saving throws, the error is ignored and the picker still opens.
				editor.commit();
				}catch(Exception e){}
					
					Intent intent = new Intent();
					try {
					
							intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);		
							// The component is SunWallpaper in the package of Clock, so the
							// request always targets this app's own wallpaper service.
							intent.putExtra(
								WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
								new ComponentName(Clock.class.getPackage().getName(),
										SunWallpaper.class.getCanonicalName()));
																
						// If no activity handles the intent, the live-wallpaper chooser is tried
						// instead, and if that is missing too, a toast says so.
						startActivityForResult(intent, 0);
						
						
					} catch (Exception e) {
						try {
							intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
							startActivityForResult(intent, 0);
						} catch (Exception e2) {
							Toast.makeText(Clock.this, "No live wallpaper picker on this device", Toast.LENGTH_LONG).show();
						}
					}
			
			}
		});
		adb.setNegativeButton("No", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int id) {
			}
		});
		adb.show();
	}

	/**
	 * The unit id comes from the app_AD_intrestialid string resource, and adRequest must already
	 * be built, which onCreate does before calling this.
	 */
	public void loadInterstitial() {
		interstitialAd = new i(this); // Use an activity context to
												// get the ad.
		interstitialAd.a(getResources().getString(R.string.app_AD_intrestialid));
	

		interstitialAd.a(adRequest);

		// d() logs and calls showInterstitial, so the ad opens as soon as that callback fires
		// unless interstitialAd has been cleared; a() only logs and a(int) defers to
		// ClockAdListener.
		interstitialAd.a(new ClockAdListener(this) {

			@Override
			public void a() {
				Log.v("alexxxxx", "add closed!!!!");
			}

			@Override
			public void a(int i) {
				super.a(i);
			}

			@Override
			public void d() {

				Log.d(getClass().getName(), "add loaded!!!!");
				showInterstitial();
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		// Cleared so that a callback arriving after Back shows nothing.
		interstitialAd = null;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		
		// Dismissing here keeps the dialog from outliving the activity window, and nulling it
		// makes the worker thread's later check skip its cancel.
		interstitialAd = null;
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		Log.e("on destroy", "on null ");

	}

	@Override
	public void onPause() {
		super.onPause();
		
		// Cleared on every pause, so no ad is shown while the activity is in the background;
		// nothing reloads it on return.
		interstitialAd = null;
		Log.e("on destroy", "on null ");

	}

}
