/*
 * Shows a privacy-policy consent screen once. If the "appprivacy" flag in the package-named
 * preferences is already true, the layout stays hidden and SplashThread starts. Otherwise the
 * layout is shown, and the accept button stores the flag and opens Selection.
 */
package com.bravato.Balajiclocklivewallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.helper.SplashThread;

public class Privacy extends Activity {

	public ImageView acceptButton;
	public TextView policyText;

	public RelativeLayout mainLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);

		policyText = findViewById(R.id.sampleText);

		SharedPreferences sp = getSharedPreferences(getPackageName(),
				Context.MODE_PRIVATE);
		acceptButton = findViewById(R.id.letsGo);
		mainLayout = findViewById(R.id.mainLayout);

		// Hidden first so a user who already accepted never sees the consent screen flash before
		// the splash.
		mainLayout.setVisibility(View.GONE);

		// LinkMovementMethod is what makes the anchor in the HTML text respond to taps.
		policyText.setMovementMethod(LinkMovementMethod.getInstance());
		policyText
				.setText(Html
						.fromHtml("\"I\" read <a href='http://policy-site.example/privacy-policy.html'> Privacy Policy </a> and accepting to"));
		policyText.setLinkTextColor(Color.parseColor("#ffffff"));
		boolean privacyAccepted = sp.getBoolean("appprivacy", false);
		if (privacyAccepted) {
			new SplashThread(this).start();
		} else {
			mainLayout.setVisibility(View.VISIBLE);
		}

		acceptButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				SharedPreferences sp = getSharedPreferences(getPackageName(),
						Context.MODE_PRIVATE);
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("appprivacy", true);
				// commit stores the flag synchronously, so the next launch takes the SplashThread
				// path.
				spe.commit();
			
				// finish takes this screen off the back stack, so Back from Selection does not
				// return to it.
				startActivity(new Intent(Privacy.this, Selection.class));
				finish();
			}
		});

	}

}
