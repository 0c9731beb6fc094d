/*
 * Builds the view for the share menu item. It creates an ActivityChooserView whose model lists the
 * apps that accept a plain-text ACTION_SEND carrying the app name. It then links the view back to
 * this provider.
 */
package com.mivorio.dev276263.app289315;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;

/**
 * The options menu's share item: a chooser of the apps that take the app's name as plain text.
 */
public class ChooserActionProvider extends ActionProvider {
	private final Context context;

	public ChooserActionProvider(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public View onCreateActionView() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name));
		ActivityChooserView chooserView = new ActivityChooserView(context);
		chooserView.setActivityChooserModel(new ActivityChooserModel(context, shareIntent));
		// This link lets showPopup call subUiVisibilityChanged on this provider.
		chooserView.provider = this;
		return chooserView;
	}
}
