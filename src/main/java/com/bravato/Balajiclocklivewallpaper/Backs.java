package com.bravato.Balajiclocklivewallpaper;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Background picker on Sun's layout: opens on n1 and c1, steps through n1 to n10 and saves the
 * choice as "bg31" to "bg310", which Clock and SunWallpaper map back to n1 to n10.
 */
public class Backs extends Sun {

	@Override
	public void right(View v) {
		position = (position + 1) % SunWallpaper.BACKGROUNDS.length;
		backgroundLayout.setBackgroundResource(SunWallpaper.BACKGROUNDS[position]);
	}

	@Override
	public void setwall(View v) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle("Do you want set this background as live wallpaper");
		adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int id) {
				getSharedPreferences("cube2settings", MODE_PRIVATE).edit()
						.putString("set_background", "bg3" + (position + 1)).commit();
				Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						new ComponentName(Backs.this, SunWallpaper.class));
				try {
					startActivityForResult(intent, 0);
				} catch (Exception e) {
					try {
						intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
						startActivityForResult(intent, 0);
					} catch (Exception e2) {
						Toast.makeText(Backs.this, "No live wallpaper picker on this device", Toast.LENGTH_LONG).show();
					}
				}
			}
		});
		adb.setNegativeButton("No", null);
		adb.show();
	}
}
