/*
 * Previews background n1 with clock face c1 and lets the user confirm SunWallpaper as the live
 * wallpaper, saving a background name first. position is shared by right, send and setwall. right
 * only changes the index apart from its wrap, so the preview stays n1 and c1.
 */
package com.bravato.Balajiclocklivewallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

public class Sun extends Activity {
	
	public LinearLayout backgroundLayout;
    public FrameLayout clockLayout;
	
	/**
	 * Range 0–28, wrapped by right.
	 */
	public int position = 0;


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sun);
		
		backgroundLayout = findViewById(R.id.yearbg);
	    clockLayout = findViewById(R.id.yearfg);
		// These starting images are fixed, not read from preferences as Clock does.
		backgroundLayout.setBackgroundResource(R.drawable.n1);
	    clockLayout.setBackgroundResource(R.drawable.c1);
	}

	public void left(View v) {
	}

	public void right(View v) {
		// From 28 it wraps to 0; for example 5 becomes 6 with no image change.
		if(position < 28){
			position++;
			
			if(position == 0){
				backgroundLayout.setBackgroundResource(R.drawable.n1);
				clockLayout.setBackgroundResource(R.drawable.c1);
			}
			
		}else{
			position = 0;
			backgroundLayout.setBackgroundResource(R.drawable.n1);
			clockLayout.setBackgroundResource(R.drawable.c1);			
		}
	    
	}

	public Sun() {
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
	 * Stores position as a decimal string under "pos", for example 7 as "7", and sets "is" to
	 * false.
	 */
	public void send(View v) {
		SharedPreferences prefs = getSharedPreferences("pos", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("is", false);
		editor.putString("pos", ""+position);
		editor.commit();		
		
	}

	public void setwall(View v) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle("Do you want set this Balaji Clock as live wallpaper");
		adb.setPositiveButton("Yes", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int id) {
				
				try{
				SharedPreferences prefs = getSharedPreferences("cube2settings",
						MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				
				// position 0 saves back31 and position 28 saves back329; no clock style is
				// written, so set_clock keeps its earlier value.
				editor.putString("set_background", "back3"+(position+1));
				editor.commit();
				}catch(Exception e){}
					
				
					
					Intent intent = new Intent();
					try {
							intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);		
							// Names SunWallpaper in this package; if no activity accepts the
							// intent, the catch falls back to the chooser and then to a toast.
							intent.putExtra(
								WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
								new ComponentName(Sun.class.getPackage().getName(),
										SunWallpaper.class.getCanonicalName()));
																
						startActivityForResult(intent, 0);
						
						
					} catch (Exception e) {
						try {
							intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
							startActivityForResult(intent, 0);
						} catch (Exception e2) {
							Toast.makeText(Sun.this, "No live wallpaper picker on this device", Toast.LENGTH_LONG).show();
						}
					}
			
			}
		});
		adb.setNegativeButton("No", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int id) {
			}
		});
		// No does nothing beyond closing the dialog.
		adb.show();
	}
}
