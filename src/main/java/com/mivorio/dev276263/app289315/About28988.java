/*
 * Shows an about screen: onCreate inflates its layout, styles the support action bar and stretches
 * a header image to the screen width in portrait. It then reveals the name, title, HTML
 * description and five link buttons only where the matching string resource is non-empty.
 * actionBarTheme is resolved once in onCreate and reused by onStart. imageView is held so
 * onDestroy can release its drawables. openUrl routes special and ordinary URLs through
 * UrlLauncher and shows a toast on failure. Back press, pause, resume, stop and destroy also call
 * LifecycleDispatcher.
 */
package com.mivorio.dev276263.app289315;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public class About28988 extends SherlockActivity implements About28983 {

	/**
	 * Held as a field so onDestroy can detach its drawables later.
	 */
	private ImageView imageView;
	/**
	 * The -1 sentinel means not yet resolved; onCreate asks ActionBarHelper only in that case, and
	 * onStart reapplies the stored value.
	 */
	int actionBarTheme = -1;
	/**
	 * Controls whether onCreate sets up the header image; when false, those views keep their
	 * layout visibility.
	 */
	private boolean showImage = true;
	private int defaultIndex = -1;

	@Override
	public void onBackPressed() {
		// Notifies the dispatcher before the framework handles back, which may finish the
		// activity.
		LifecycleDispatcher.dispatchBackPressed(this);
		super.onBackPressed();
	}

	/**
	 * Special URLs signal failure by returning false, which shows a toast containing the url.
	 * Ordinary URLs signal it with ActivityNotFoundException when no app can open them, and that
	 * exception is caught here.
	 */
	public final void openUrl(String url) {
		if (UrlLauncher.isSpecialUrl(url)) {
			if (!UrlLauncher.openSpecialUrl(this, url)) {
				Toast.makeText(this, "Failed to open the url: " + url,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			try {
				UrlLauncher.openUrl(this, url);
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(this, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about28988);
		// Only replaced while at the -1 sentinel, so a value set earlier survives.
		if (actionBarTheme == -1) actionBarTheme = ActionBarHelper.getActionBarStyle(this);

		ActionBar actionBar = getSupportActionBar();
		// With no support action bar, the styling calls are skipped.
		if (actionBar != null) {
			ActionBarHelper.setHomeButtonEnabled(actionBar, false);
			ActionBarHelper.applyStyle(actionBar, actionBarTheme);
		}

		imageView = (ImageView) findViewById(R.id.image);
		LinearLayout imageLayout = (LinearLayout) findViewById(R.id.imageLayout);
		// Both image views must exist and showImage must be true; otherwise the image area is left
		// as the layout defines it.
		if (imageView != null && imageLayout != null && showImage) {
			int width = -1;
			int height = -1;
			final DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			width = metrics.widthPixels;
			height = metrics.heightPixels;
			final Drawable imageDrawable = getResources().getDrawable(R.drawable.about28988_image);
			// Scaling applies only in portrait (width < height) with a non-null drawable; square
			// or landscape screens use the drawable unchanged. The cast throws ClassCastException
			// if the resource is not a bitmap drawable.
			if (width < height && imageDrawable != null) {
				Bitmap bitmap = ((BitmapDrawable)imageDrawable).getBitmap();
				if (bitmap != null) {
					// Stretch the image to the screen width in portrait
					float scaleRatio = ((float)width) / ((float)bitmap.getWidth());
					// Only enlarges. A 720-wide portrait screen and a 360x200 bitmap give ratio
					// 2.0 and 720x400; a bitmap 800 wide gives 0.9 and stays unscaled. The int
					// casts truncate, so 300x167 at ratio 2.4 yields 720x400 from 400.8.
					if (scaleRatio > 1f) {
						int scaledHeight = (int)((float)bitmap.getHeight() * scaleRatio);
						int scaledWidth = (int)((float)bitmap.getWidth() * scaleRatio);
						Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
						if (scaledBitmap != null) imageView.setImageBitmap(scaledBitmap);
					}
					else {
						imageView.setImageDrawable(imageDrawable);
					}
				}
			}
			else {
				imageView.setImageDrawable(imageDrawable);
			}
			// This runs even if the portrait bitmap was null and nothing was set, so the area may
			// show empty.
			imageLayout.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.VISIBLE);
		}
		String text = "";

		TextView nameTextView = (TextView) findViewById(R.id.name);
		if (nameTextView != null) {
			text = getString(R.string.About28988_name);
			// An empty string keeps the view at its layout visibility; title and description use
			// the same check.
			if (text.equals("") == false) {
				nameTextView.setText(text);
				nameTextView.setVisibility(View.VISIBLE);
			}
		}

		TextView titleTextView = (TextView) findViewById(R.id.title);
		if (titleTextView != null) {
			text = getString(R.string.About28988_title);
			if (text.equals("") == false) {
				titleTextView.setText(text);
				titleTextView.setVisibility(View.VISIBLE);
			}
		}

		TextView descriptionTextView = (TextView) findViewById(R.id.description);
		if (descriptionTextView != null) {
			text = getString(R.string.About28988_description);
			if (text.equals("") == false) {
				// Html.fromHtml turns tags in the resource into styled text.
				descriptionTextView.setText(Html.fromHtml(text));
				descriptionTextView.setVisibility(View.VISIBLE);
			}
		}

		RelativeLayout buttonLayout = (RelativeLayout) findViewById(R.id.buttonLayout);
		// The container is shown as soon as one link is non-empty. When all five are empty, it
		// keeps its layout visibility.
		if (buttonLayout != null) {

			ImageButton facebookButton = (ImageButton) findViewById(R.id.aboutUsFacebook);
			if (facebookButton != null) {
				final String facebookUrl = getString(R.string.About28988_facebook);
				if (facebookUrl.equals("") == false) {
					buttonLayout.setVisibility(View.VISIBLE);
					facebookButton.setVisibility(View.VISIBLE);
					// Each listener gets this activity and its own url string, fixed at setup
					// time.
					facebookButton.setOnClickListener(new AboutLinkListener(this, facebookUrl));
				}
			}

			ImageButton twitterButton = (ImageButton) findViewById(R.id.aboutUsTwitter);
			if (twitterButton != null) {
				final String twitterUrl = getString(R.string.About28988_twitter);
				if (twitterUrl.equals("") == false) {
					buttonLayout.setVisibility(View.VISIBLE);
					twitterButton.setVisibility(View.VISIBLE);
					twitterButton.setOnClickListener(new AboutLinkListener(this, twitterUrl));
				}
			}

			ImageButton linkedinButton = (ImageButton) findViewById(R.id.aboutUsLinkedIn);
			if (linkedinButton != null) {
				final String linkedinUrl = getString(R.string.About28988_linkedin);
				if (linkedinUrl.equals("") == false) {
					buttonLayout.setVisibility(View.VISIBLE);
					linkedinButton.setVisibility(View.VISIBLE);
					linkedinButton.setOnClickListener(new AboutLinkListener(this, linkedinUrl));
				}
			}

			ImageButton googleplusButton = (ImageButton) findViewById(R.id.aboutUsGooglePlus);
			if (googleplusButton != null) {
				final String googleplusUrl = getString(R.string.About28988_googleplus);
				if (googleplusUrl.equals("") == false) {
					buttonLayout.setVisibility(View.VISIBLE);
					googleplusButton.setVisibility(View.VISIBLE);
					googleplusButton.setOnClickListener(new AboutLinkListener(this, googleplusUrl));
				}
			}

			ImageButton websiteButton = (ImageButton) findViewById(R.id.aboutUsWebsite);
			if (websiteButton != null) {
				final String websiteUrl = getString(R.string.About28988_website);
				if (websiteUrl.equals("") == false) {
					buttonLayout.setVisibility(View.VISIBLE);
					websiteButton.setVisibility(View.VISIBLE);
					websiteButton.setOnClickListener(new AboutLinkListener(this, websiteUrl));
				}
			}
		}

		findViewById(R.id.contentLayout);
		LifecycleDispatcher.isEnabled();
		// Called last, once the layout and its visible parts are in place.
		AdHelper.attach(this);

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Id 0 is created through DialogFactory; other ids go to the framework, whose default
		// returns null.
		switch (id) {
			case 0: {
				dialog = DialogFactory.createDialog(this);
				break;
			}
			default: {
				dialog = super.onCreateDialog(id);
				break;
			}

		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		// Uses Sherlock's menu inflater because the menu argument is a Sherlock Menu.
		menuInflater.inflate(R.menu.default_options_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		// The dispatcher hook runs before super.onDestroy. The later cleanup clears the image and
		// background and nulls the field, so the view drops its reference to the bitmap.
		LifecycleDispatcher.dispatchSave();
		super.onDestroy();

		if (imageView != null) {
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
			imageView = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// ActionBarHelper gets the first chance; super runs only when it returns false.
		return ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		// Both dispatcher calls precede super.onPause.
		LifecycleDispatcher.dispatchDestroy();
		LifecycleDispatcher.initDefaults();
		super.onPause();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Called after super.onResume, once the activity is resumed.
		LifecycleDispatcher.dispatchResumed(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		LifecycleDispatcher.isSecureMode();
		// Reapplies the theme stored in onCreate whenever the activity is started again.
		ActionBarHelper.refreshStyle(getSupportActionBar(), actionBarTheme);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The dispatcher is called after super.onStop.
		LifecycleDispatcher.dispatchStart();
	}
}
