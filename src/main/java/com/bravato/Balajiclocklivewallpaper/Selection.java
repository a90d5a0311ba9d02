/*
 * Hosts the main menu. It shows a banner ad and opens Clock, Sun or Backs from its buttons. On
 * Back it shows a dialog of other apps, with exit, cancel and rate actions; tapping an app or rate
 * opens the app store. A position index shared by right, send and setwall is saved to preferences,
 * and setwall also opens the live-wallpaper preview for SunWallpaper. The banner is created in
 * onCreate and its calls follow onResume, onPause and onDestroy.
 */
package com.bravato.Balajiclocklivewallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ui.helper.GridAdapter;
import b.b.b.a.a.d_2;
import b.b.b.a.a.e_2;
import b.b.b.a.a.f;

public class Selection extends Activity {

	
	/**
	 * Built and added to the view tree in onCreate, then driven by onResume, onPause and
	 * onDestroy.
	 */
	public f bannerAd;
	public LinearLayout backgroundLayout;
    public FrameLayout clockLayout;
	public d_2 adRequest;
	/**
	 * Range 0–28; right wraps it, and setwall saves it as back3 followed by position+1.
	 */
	public int position = 0;
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    


	    // Back opens the exit popup instead of reaching super.onKeyDown, and the method returns
	    // false for every key.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	
	      showPopup();
	       
	    }
	    
	    

	    return false;
	}
	
	/**
	 * itemNames, itemIcons and itemPackages are parallel, nine entries each: a grid index picks
	 * the name and icon shown and the package opened, so all three must keep the same order and
	 * length.
	 */
	public String[] itemNames = new String[]{"Tajmahal Clock","Tajmahal Photo Frames", "Balaji Live Wallpaper", "Laxmi Mata Clock", "Hanuman Clock Wallpaper", "Durga Mata Clock","Animal Photo Frames","Peacock Photo Frames","Rabbit Photo Frames"};
	public int[] itemIcons = new int[]{R.drawable.r1,R.drawable.r2,R.drawable.r3,R.drawable.r4,R.drawable.r5,R.drawable.r6,R.drawable.r7,R.drawable.r8,R.drawable.r9};
	public String[] itemPackages = new String[]{"com.vm.tajmahalclock","com.vm.tajmahalphotoframes","com.vm.balajilivewallpaper","com.bravato.Laxmimataclock","com.vm.hanumanclocklivewallpaper","com.vm.durganavratridasaraclock","com.vm.animalphotoframes","com.vm.peacockphotoframes","com.vm.rabbitphotoframes"};


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selection);
		


		
		// The unit id comes from app_AD_bannerid; the id and size are set before the request is
		// passed in through bannerAd.a.
		bannerAd = new f(this);
		bannerAd.setAdUnitId(this.getResources().getString(
				R.string.app_AD_bannerid));
		bannerAd.setAdSize(e_2.m);
		 LinearLayout rootViewGroup = findViewById(R.id.rootViewGroup);
		    // MATCH_PARENT width and WRAP_CONTENT height make the banner span rootViewGroup at its
		    // own height.
		    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		    
		    rootViewGroup.addView(bannerAd, rl);
		
		
		final d_2.a_2 builder = new d_2.a_2();
		// The two strings are added to builder.a.d before builder.a() builds the request.
		builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
		builder.a.d.add("1314ECE90DB98A303E59B0DCB122F63B");
		adRequest = builder.a();
		bannerAd.a(adRequest);

		backgroundLayout = findViewById(R.id.yearbg);
		clockLayout = findViewById(R.id.yearfg);
		
		
	}


	public void showPopup(){
		// A new dialog and adapter are built on each Back press.
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up);
		
		GridView grid = dialog.findViewById(R.id.grid);
		GridAdapter adapter = new GridAdapter(this, itemNames, itemIcons);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position parameter here is the grid cell, not the field; cell 0 opens
				// itemPackages[0].
				openStore(itemPackages[position]);
			}
		});
		grid.setAdapter(adapter);
		
		Button exitBtn = dialog.findViewById(R.id.exitBtn);
		exitBtn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// The dialog is dismissed before finish so it does not outlive the activity
				// window.
				dialog.dismiss();
				finish();
			}
		});
		
        Button cancelBtn = dialog.findViewById(R.id.cancelBtn);
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		Button rate = dialog.findViewById(R.id.rateme);
		rate.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Rate opens this app's own store page.
				openStore(getPackageName());
				dialog.dismiss();
			}
		});
		
		dialog.show();
	}
	
	public void openStore(String packageName) {
		try {
			String url = "market://details?id="+packageName;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
		    startActivity(i);
		}catch(Exception e){
			String url = "https://play.google.com/store/apps/details?id="+packageName;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
		    startActivity(i);
		}
	}
	
	

	public void left(View v) {
	}

	/**
	 * Counts up to 28 and then wraps to 0, resetting both layouts to n1 and c1; the steps in
	 * between only change the index.
	 */
	public void right(View v) {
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

	public Selection() {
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
	 * Stores position as a decimal string under "pos", for example 12 as "12", and sets "is" to
	 * false.
	 */
	public void send(View v) {
		SharedPreferences prefs = getSharedPreferences("pos", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("is", false);
		editor.putString("pos", ""+position);
		editor.commit();		
		
	}

	/**
	 * On Yes this saves only the background, not a clock style, then asks the system to preview
	 * SunWallpaper.
	 */
	public void setwall(View v) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle("Do you want set this Balaji Clock as live wallpaper");
		adb.setPositiveButton("Yes", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int id) {
				
				try{
				SharedPreferences prefs = getSharedPreferences("cube2settings",
						MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				
				// Stored names are 1-based: position 0 gives back31 and position 28 gives back329.
				editor.putString("set_background", "back3"+(position+1));
				editor.commit();
				}catch(Exception e){}
					
				
					
					Intent intent = new Intent();
					try {
							intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);		
							intent.putExtra(
								WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
								new ComponentName(Selection.class.getPackage().getName(),
										SunWallpaper.class.getCanonicalName()));
																
						startActivityForResult(intent, 0);
						
						
					} catch (Exception e) {
						try {
							intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
							startActivityForResult(intent, 0);
						} catch (Exception e2) {
							Toast.makeText(Selection.this, "No live wallpaper picker on this device", Toast.LENGTH_LONG).show();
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
	 * clocks, best and bgs each take a View so they can serve as click handlers, and each starts
	 * one screen by explicit class.
	 */
	public void clocks(View v) {
		
		
		Intent intent = new Intent()
		.setClass(Selection.this, Clock.class);
		startActivity(intent);
		
		
	}
	
	
	public void best(View v) {
		
		
		Intent intent = new Intent()
		.setClass(Selection.this, Sun.class);
		startActivity(intent);
		
		
	}
	
	
	
	public void bgs(View v) {
		
		
		Intent intent = new Intent()
		.setClass(Selection.this, Backs.class);
		startActivity(intent);
		
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}  


@Override
public void onResume() {
    super.onResume();
    // bannerAd.c() runs on resume and bannerAd.b() on pause; b and a are called before the
    // matching super call.
    if (bannerAd != null) {
    	bannerAd.c();
    }
}

@Override
public void onPause() {
    if (bannerAd != null) {
    	bannerAd.b();
    }
    super.onPause();
}

/** Called before the activity is destroyed. */
@Override
public void onDestroy() {
    if (bannerAd != null) {
        bannerAd.a();
    }
    super.onDestroy();
}
}
