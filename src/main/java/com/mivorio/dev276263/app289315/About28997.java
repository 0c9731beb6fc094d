/*
 * An about screen assembled once in onCreate from resources prefixed about28997: an image fitted
 * to portrait width, then name, title, HTML description and five optional link buttons, each shown
 * only when its resource yields content. Each link button is bound to an AboutLinkListener built
 * from this activity and its URL, while openUrl sends a URL either to UrlLauncher's special-URL
 * handler or to its general opener and reports failures with a toast. Lifecycle callbacks forward
 * to LifecycleDispatcher at a fixed point before or after the super call. The action bar style
 * read in onCreate is reapplied in every onStart, and the imageView field filled in onCreate is
 * emptied in onDestroy.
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

public class About28997 extends SherlockActivity implements About28983 {

    /**
     * Style code from ActionBarHelper; -1 marks it as not yet read, so onCreate fetches it once
     * per instance and onStart reuses the stored value.
     */
    int actionBarStyle = -1;
    private int reservedValue = -1;
    /**
     * Gate for the image block in onCreate; while true, the image and its layout are made visible
     * whenever both views exist in the layout.
     */
    private boolean showImage = true;
    /**
     * Held as a field so onDestroy can release the drawable or scaled bitmap set here in onCreate.
     */
    private ImageView imageView;

    /**
     * Special URLs report failure through the boolean from openSpecialUrl, which shows the URL in
     * the toast; all others go to UrlLauncher.openUrl, where only ActivityNotFoundException is
     * caught, so other exceptions reach the caller.
     */
    public final void openUrl(String url) {
        if (UrlLauncher.isSpecialUrl(url)) {
            if (!UrlLauncher.openSpecialUrl(this, url)) {
                Toast.makeText(this, "Failed to open the url: " + url, Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                UrlLauncher.openUrl(this, url);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Dispatched before super.onBackPressed, whose default handling finishes the activity.
        LifecycleDispatcher.dispatchBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, otherwise every lookup
        // returns null and each block is skipped.
        setContentView(R.layout.about28997);

        //initialising our Activity
        if (actionBarStyle == -1) {
            actionBarStyle = ActionBarHelper.getActionBarStyle(this);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The home button is disabled and the stored style applied only when the theme
            // provides an action bar.
            ActionBarHelper.setHomeButtonEnabled(actionBar, false);
            ActionBarHelper.applyStyle(actionBar, actionBarStyle);
        }


		imageView = (ImageView) findViewById(R.id.image);
        LinearLayout imageLayout = (LinearLayout)findViewById(R.id.imageLayout);
        // Both views must exist; once inside, both are made visible whether or not a picture ends
        // up set on the view.
        if(imageView != null && imageLayout != null && showImage){
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            Drawable imageDrawable = getResources().getDrawable(R.drawable.about28997_image);
            // Portrait only (width smaller than height) may stretch the bitmap; landscape or
            // square screens, and a null drawable, take the else branch and set the drawable
            // unchanged.
            if((screenWidth < screenHeight) && imageDrawable != null){
                // The cast requires the drawable resource to be a bitmap; any other drawable type
                // throws ClassCastException here.
                Bitmap bitmap = ((BitmapDrawable)imageDrawable).getBitmap();
                if(bitmap != null){
                    // Example: screen width 1080 and a 540x300 bitmap give scale 2.0, so the copy
                    // is 1080x600; a bitmap 1080 or wider gives scale at most 1.0 and is used as
                    // is, never shrunk.
                    float scale = ((float)screenWidth)/bitmap.getWidth();
                    if(scale > 1.0){
                        // Both sides use the same factor, so the aspect ratio holds up to
                        // truncation by the int casts.
                        int bitmapHeight = (int)(scale * bitmap.getHeight());
                        int bitmapWidth = (int)(scale * bitmap.getWidth());
                        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true);
                        if(newBitmap != null){
                            imageView.setImageBitmap(newBitmap);
                        }
                    }else{
                        imageView.setImageDrawable(imageDrawable);
                    }
                }
            }else{
                imageView.setImageDrawable(imageDrawable);
            }
            // Reached even when the bitmap was null and nothing was set on the view.
            imageLayout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
        }

        TextView textViewAboutUsName = (TextView)findViewById(R.id.name);
        if(textViewAboutUsName != null){
            String text = getString(R.string.About28997_name);
            // An empty string resource leaves the view with the visibility the layout gives it;
            // title and description follow the same rule.
            if(!text.equals("")){
                textViewAboutUsName.setText(text);
                textViewAboutUsName.setVisibility(View.VISIBLE);
            }
        }
        TextView textViewAboutUsTitle = (TextView)findViewById(R.id.title);
        if(textViewAboutUsTitle != null){
            String text = getString(R.string.About28997_title);
            if(!text.equals("")){
                textViewAboutUsTitle.setText(text);
                textViewAboutUsTitle.setVisibility(View.VISIBLE);
            }
        }
        TextView textViewAboutUsDescription = (TextView)findViewById(R.id.description);
        if(textViewAboutUsDescription != null){
            String text = getString(R.string.About28997_description);
            if(!text.equals("")){
                // The description is parsed as HTML, while name and title are set as plain text.
                textViewAboutUsDescription.setText(Html.fromHtml(text));
                textViewAboutUsDescription.setVisibility(View.VISIBLE);
            }
        }
        RelativeLayout buttonLayout = (RelativeLayout)findViewById(R.id.buttonLayout);
        // The container is only made visible by a button whose URL is non-empty, so with all five
        // link strings empty it keeps its layout visibility.
        if(buttonLayout != null){

			// Reused for all five links; each listener is constructed with the value current at
			// that moment, so later reassignment does not reach earlier listeners.
			String url;
            ImageButton imageButton = (ImageButton)findViewById(R.id.aboutUsFacebook);
            if(imageButton != null){
                url = getString(R.string.About28997_facebook);
                if(!url.equals("")){
                    buttonLayout.setVisibility(View.VISIBLE);
                    imageButton.setVisibility(View.VISIBLE);
                    // A button with an empty URL stays as the layout defines it and gets no
                    // listener.
                    imageButton.setOnClickListener(new AboutLinkListener(this, url));
                }
            }
            imageButton = (ImageButton)findViewById(R.id.aboutUsTwitter);
            if(imageButton != null){
                url = getString(R.string.About28997_twitter);
                if(!url.equals("")){
                    buttonLayout.setVisibility(View.VISIBLE);
                    imageButton.setVisibility(View.VISIBLE);
                    imageButton.setOnClickListener(new AboutLinkListener(this, url));
                }
            }
            imageButton = (ImageButton)findViewById(R.id.aboutUsLinkedIn);
            if(imageButton != null){
                url = getString(R.string.About28997_linkedin);
                if(!url.equals("")){
                    buttonLayout.setVisibility(View.VISIBLE);
                    imageButton.setVisibility(View.VISIBLE);
                    imageButton.setOnClickListener(new AboutLinkListener(this, url));
                }
            }
            imageButton = (ImageButton)findViewById(R.id.aboutUsGooglePlus);
            if(imageButton != null){
                url = getString(R.string.About28997_googleplus);
                if(!url.equals("")){
                    buttonLayout.setVisibility(View.VISIBLE);
                    imageButton.setVisibility(View.VISIBLE);
                    imageButton.setOnClickListener(new AboutLinkListener(this, url));
                }
            }
            imageButton = (ImageButton)findViewById(R.id.aboutUsWebsite);
            if(imageButton != null){
                url = getString(R.string.About28997_website);
                if(!url.equals("")){
                    buttonLayout.setVisibility(View.VISIBLE);
                    imageButton.setVisibility(View.VISIBLE);
                    imageButton.setOnClickListener(new AboutLinkListener(this, url));
                }
            }
        }

        findViewById(R.id.contentLayout);
        LifecycleDispatcher.isEnabled();
        // Runs last in onCreate, after all views have been filled.
        AdHelper.attach(this);
	}

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // Only id 0 is built here, by DialogFactory; any other id falls to the framework default.
        switch(id) {
            case 0:
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        // Inflates the same default_options_menu resource as the other about activities; item
        // handling happens in onOptionsItemSelected.
        inflater.inflate(R.menu.default_options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Dispatched before super.onDestroy; the image view is cleared only afterwards.
        LifecycleDispatcher.dispatchSave();
        super.onDestroy();
        // Removing the image and background drawables and nulling the field drops this activity's
        // references to the possibly scaled bitmap.
        if(imageView != null){
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
			imageView = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // ActionBarHelper gets first claim on every item; true marks it consumed and skips the
        // default handling.
        if (ActionBarHelper.handleMenuItem(this, item)) return true;

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Both dispatcher calls run, in this order, before super.onPause.
        LifecycleDispatcher.dispatchDestroy();
        LifecycleDispatcher.initDefaults();
        super.onPause();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // No dialog needs preparing here, so every id goes straight to the framework.
        switch(id) {
            default:
                super.onPrepareDialog(id, dialog);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dispatched after super.onResume, unlike onBackPressed and onPause, which dispatch before
        // their super call.
        LifecycleDispatcher.dispatchResumed(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LifecycleDispatcher.isSecureMode();
        // Reapplies the style read in onCreate each time the activity becomes visible again, not
        // only on first creation.
        ActionBarHelper.refreshStyle(getSupportActionBar(), actionBarStyle);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LifecycleDispatcher.dispatchStart();
    }
}
