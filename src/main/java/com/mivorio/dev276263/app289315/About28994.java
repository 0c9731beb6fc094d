/*
 * Builds an about screen from resources. It inflates its layout, styles the support action bar,
 * and shows an image that is scaled up to the screen width in portrait. It also fills a name, a
 * title, an HTML description and up to five link buttons, each shown only when its string resource
 * is non-empty. Each visible button gets an AboutLinkListener holding this activity and its link
 * string. openUrl sends special URLs down UrlLauncher's special path and all others down its
 * normal one, showing a toast on failure, and the callbacks from onStart to onDestroy also call
 * LifecycleDispatcher.
 */
package com.mivorio.dev276263.app289315;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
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

public class About28994 extends SherlockActivity implements About28983
{
	private int defaultIndex = -1;
	private ImageView imageView;
	private boolean showImage = true;
	int actionBarStyle = -1;

	/**
	 * A special URL is handled only by openSpecialUrl, and if that fails the method shows a toast
	 * and returns without trying the normal launcher. When no app can open a normal URL, the
	 * ActivityNotFoundException becomes a short toast instead of a crash.
	 */
	public final void openUrl(String url)
	{
	    if (UrlLauncher.isSpecialUrl(url))
	    {
	    	if (!UrlLauncher.openSpecialUrl(this, url))
	    	{
				Toast.makeText(this, "Failed to open the url: " + url, Toast.LENGTH_SHORT).show();
	    	}
	    	
			return;
	    }
	    
	    try
	    {
	    	UrlLauncher.openUrl(this, url);
	    }
	    catch(ActivityNotFoundException ex)
	    {
			Toast.makeText(this, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
	    }
	}

    @Override
    public void onBackPressed()
    {
		LifecycleDispatcher.dispatchBackPressed(this);
        super.onBackPressed();
        
    }

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	
	setContentView(R.layout.about28994);
		// Initialise the shared Action Bar styling
		if(actionBarStyle == -1)
		{
			actionBarStyle = ActionBarHelper.getActionBarStyle(this);
		}
		
		ActionBar bar = this.getSupportActionBar();
	
		if(bar != null)
		{
			ActionBarHelper.setHomeButtonEnabled(bar, false);
			ActionBarHelper.applyStyle(bar, actionBarStyle);
		}	

		
		imageView = (ImageView)findViewById(R.id.image);

		LinearLayout imageLayout 		= (LinearLayout)findViewById(R.id.imageLayout);

		if(imageView != null && imageLayout != null && showImage)
		{
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int viewportWidth = metrics.widthPixels;
			int viewportHeight = metrics.heightPixels;
			android.graphics.drawable.Drawable image = getResources().getDrawable(R.drawable.about28994_image);

			// Scaling is tried only in portrait, where width is less than height. In landscape, or
			// when the drawable is null, the else branch sets the drawable as it is.
			if((viewportWidth < viewportHeight) && image != null)
			{
				Bitmap bmp = ((android.graphics.drawable.BitmapDrawable)image).getBitmap();

				if(bmp != null)
				{
					// This is the scale factor that fits the bitmap to the screen width; for a 720
					// by 1280 screen and a 480 by 320 bitmap it is 1.5.
					float ratio = (float)viewportWidth / (float)bmp.getWidth();

					// Only upscaling happens, so with ratio 1.5 the bitmap becomes 720 by 480 and
					// keeps its aspect. A bitmap at least as wide as the screen is shown unscaled
					// through the drawable.
					if(ratio > 1.0f)
					{
						int h = (int)((float)bmp.getHeight() * ratio);
						int w = (int)((float)bmp.getWidth() * ratio);

						bmp = Bitmap.createScaledBitmap(bmp, w, h, true);

						if(bmp != null)
						{
							imageView.setImageBitmap(bmp);
						}
					}
					else
					{
						imageView.setImageDrawable(image);
					}
				}
			}
			else
			{
				imageView.setImageDrawable(image);
			}	

			imageLayout.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.VISIBLE);
		}

		TextView nameTextView = (TextView)findViewById(R.id.name);

		if(nameTextView != null)
		{
			String s = getString(R.string.About28994_name);

			// An empty string resource leaves the view as the layout declares it, and the same
			// rule applies to the title, the description and each link below.
			if(!s.equals(""))
			{
				nameTextView.setText(s);
				nameTextView.setVisibility(View.VISIBLE);
			}
		}

		TextView titleTextView = (TextView)findViewById(R.id.title);

		if(titleTextView != null)
		{
			String s = getString(R.string.About28994_title);

			if(!s.equals(""))
			{
				titleTextView.setText(s);
				titleTextView.setVisibility(View.VISIBLE);
			}
		}

		TextView descriptionTextView = (TextView)findViewById(R.id.description);

		if(descriptionTextView != null)
		{
			String s = getString(R.string.About28994_description);

			if(!s.equals(""))
			{
				// Unlike the name and title, the description is parsed as HTML, so markup in the
				// resource is rendered as styled text.
				descriptionTextView.setText(Html.fromHtml(s));
				descriptionTextView.setVisibility(View.VISIBLE);
			}
		}

		RelativeLayout buttonLayout = (RelativeLayout)findViewById(R.id.buttonLayout);

		if(buttonLayout != null)
		{
			ImageButton b = (ImageButton)findViewById(R.id.aboutUsFacebook);

			if(b != null)
			{
				String s = getString(R.string.About28994_facebook);

				if(!s.equals(""))
				{
					// The shared button row is made visible by whichever button first has a link;
					// if none has one, the row stays as the layout declares it.
					buttonLayout.setVisibility(View.VISIBLE);
					b.setVisibility(View.VISIBLE);
					b.setOnClickListener(new AboutLinkListener(this, s));
				}
			}

			b = (ImageButton)findViewById(R.id.aboutUsTwitter);

			if(b != null)
			{
				String s = getString(R.string.About28994_twitter);

				if(!s.equals(""))
				{
					buttonLayout.setVisibility(View.VISIBLE);
					b.setVisibility(View.VISIBLE);
					b.setOnClickListener(new AboutLinkListener(this, s));
				}
			}

			b = (ImageButton)findViewById(R.id.aboutUsLinkedIn);

			if(b != null)
			{
				String s = getString(R.string.About28994_linkedin);

				if(!s.equals(""))
				{
					buttonLayout.setVisibility(View.VISIBLE);
					b.setVisibility(View.VISIBLE);
					b.setOnClickListener(new AboutLinkListener(this, s));
				}
			}

			b = (ImageButton)findViewById(R.id.aboutUsGooglePlus);

			if(b != null)
			{
				String s = getString(R.string.About28994_googleplus);

				if(!s.equals(""))
				{
					buttonLayout.setVisibility(View.VISIBLE);
					b.setVisibility(View.VISIBLE);
					b.setOnClickListener(new AboutLinkListener(this, s));
				}
			}			

			b = (ImageButton)findViewById(R.id.aboutUsWebsite);

			if(b != null)
			{
				String s = getString(R.string.About28994_website);

				if(!s.equals(""))
				{
					buttonLayout.setVisibility(View.VISIBLE);
					b.setVisibility(View.VISIBLE);
					b.setOnClickListener(new AboutLinkListener(this, s));
				}
			}
		}
									
	findViewById(R.id.contentLayout);
	LifecycleDispatcher.isEnabled();
	AdHelper.attach(this);
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		// Only dialog id 0 is built here, by DialogFactory, and any other id falls through to the
		// default handling.
		switch(id)
		{
			case 0:
			{
				return DialogFactory.createDialog(this);
			}

		}

		return super.onCreateDialog(id);
	}

    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu)
    {
        com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.default_options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

	@Override
	protected void onDestroy()
	{
		LifecycleDispatcher.dispatchSave();
		super.onDestroy();

		// After destruction the image and background drawables are cleared and the field is
		// nulled, so the view no longer holds the bitmap, including any scaled copy made in
		// onCreate.
		if(imageView != null)
		{
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
			imageView = null;
		}
	}

    
	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item)
	{
		// A true result from ActionBarHelper means the item was consumed, so the superclass never
		// sees it.
		if(ActionBarHelper.handleMenuItem(this, item))
		{
			return true;
		}
	
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause()
	{
		LifecycleDispatcher.dispatchDestroy();
LifecycleDispatcher.initDefaults();
		super.onPause();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		super.onPrepareDialog(id, dialog);
	}

	
	@Override
	protected void onResume()
	{
		super.onResume();
		LifecycleDispatcher.dispatchResumed(this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		LifecycleDispatcher.isSecureMode();
		// This reapplies the style that onCreate stored in actionBarStyle each time the activity
		// starts, without reading it again.
		ActionBarHelper.refreshStyle(getSupportActionBar(), actionBarStyle);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		LifecycleDispatcher.dispatchStart();
	}
}
