/*
 * A single-method contract; whoever implements openUrl decides how the URL is opened.
 */
package com.mivorio.dev276263.app289315;

/**
 * An About screen, as its link buttons see it: AboutLinkListener hands it the URL to open.
 */
interface About28983 {
	void openUrl(String url);
}
