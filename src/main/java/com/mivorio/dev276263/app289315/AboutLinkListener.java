package com.mivorio.dev276263.app289315;

import android.view.View;

/**
 * Forwards a click to About28983.openUrl with the URL captured at construction.
 */
final class AboutLinkListener implements View.OnClickListener {
	final About28983 about;
	final String url;

	AboutLinkListener(About28983 about, String url) {
		this.about = about;
		this.url = url;
	}

	@Override
	public final void onClick(View v) {
		about.openUrl(url);
	}
}
