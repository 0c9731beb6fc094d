/*
 * Tests the share chooser of an About28994 screen under Robolectric. Each test registers fake
 * share targets with the shadow package manager, opens the screen, finds the ActivityChooserView
 * in its view tree, clicks its buttons or popup items, and checks the intent that the screen
 * started. openWithTargets sets the static about field that started() reads, so it must run first
 * in every test.
 */
package com.mivorio.dev276263.app289315;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The share item of an About screen's options menu, with share targets registered in the package
 * manager.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareChooserTest {

	/**
	 * Overwritten by each call to openWithTargets.
	 */
	private static Activity about;

	/** Registers count apps that take a shared text, then opens an About screen. */
	private static ActivityChooserView openWithTargets(int count) {
		// Every target is registered under this one intent, so all of them resolve for a plain
		// text share.
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
		for (int i = 0; i < count; i++) {
			ResolveInfo target = new ResolveInfo();
			target.activityInfo = new ActivityInfo();
			// Target i gets package org.example.share<i>, and assertShares later checks for its
			// class name by that index.
			target.activityInfo.packageName = "org.example.share" + i;
			target.activityInfo.name = "org.example.share" + i + ".ShareActivity";
			target.activityInfo.applicationInfo = new ApplicationInfo();
			target.activityInfo.applicationInfo.packageName = target.activityInfo.packageName;
			target.nonLocalizedLabel = "Share app " + i;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(share, target);
		}
		// Targets must be registered before the screen is built, since the chooser model is filled
		// when the screen sets up.
		about = Robolectric.buildActivity(About28994.class).setup().get();
		// The search starts at the decor view, which holds the action bar as well as the content.
		return find(about.getWindow().getDecorView());
	}

	/**
	 * Depth-first search in child order; returns the first match, or null if the tree has none.
	 */
	private static ActivityChooserView find(View view) {
		if (view instanceof ActivityChooserView) {
			return (ActivityChooserView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ActivityChooserView found = find(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static Intent started() {
		// Removes the intent it returns, so each call sees only starts made since the last one;
		// null if nothing was started.
		return shadowOf(about).getNextStartedActivity();
	}

	private static void assertShares(Intent intent, int target) {
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), intent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("org.example.share" + target + ".ShareActivity", intent.getComponent().getClassName());
	}

	@Test
	public void theShareItemStartsTheDefaultTargetAndTheOnesThatThePopupLists() {
		ActivityChooserView chooser = openWithTargets(3);
		assertTrue(chooser.isShown());
		// With three targets the first becomes the default and gets a button of its own.
		assertTrue(chooser.defaultActivityButton.isShown());

		chooser.defaultActivityButton.performClick();
		assertShares(started(), 0);

		chooser.expandButton.performClick();
		ListPopupWindow popup = chooser.getPopupWindow();
		assertTrue(popup.isShowing());
		// The default has its own button, so the popup lists the two others.
		assertEquals(2, popup.getListView().getAdapter().getCount());
		// Item 1 is target 2, because target 0 is left out of the list.
		popup.performItemClick(1);
		assertShares(started(), 2);
		assertFalse(chooser.isShowingPopup());
	}

	@Test
	public void withOneTargetThePopupListsTheDefaultAndWithNoneTheShareButtonIsOff() {
		ActivityChooserView chooser = openWithTargets(1);
		// A single target gets no default button, so it appears as item 0 of the popup.
		assertEquals(View.GONE, chooser.defaultActivityButton.getVisibility());
		assertTrue(chooser.expandButton.isEnabled());
		chooser.expandButton.performClick();
		chooser.getPopupWindow().performItemClick(0);
		assertShares(started(), 0);

		// No target is registered for SENDTO, so the new model is empty and the expand button is
		// disabled.
		chooser.setActivityChooserModel(new ActivityChooserModel(about, new Intent(Intent.ACTION_SENDTO)));
		assertFalse(chooser.expandButton.isEnabled());
	}

	@Test
	public void aLongClickOnTheDefaultButtonChoosesANewDefault() {
		ActivityChooserView chooser = openWithTargets(3);
		// A long click lists all three targets, the default included, and choosing one starts
		// nothing.
		chooser.defaultActivityButton.performLongClick();
		ListPopupWindow popup = chooser.getPopupWindow();
		assertEquals(3, popup.getListView().getAdapter().getCount());
		popup.performItemClick(2);
		assertEquals(null, started());

		chooser.defaultActivityButton.performClick();
		// The earlier choice became the default.
		assertShares(started(), 2);
	}

	@Test
	public void theSeeAllFooterOpensTheFullList() {
		ActivityChooserView chooser = openWithTargets(7);
		chooser.expandButton.performClick();
		ListPopupWindow popup = chooser.getPopupWindow();
		// Four of the six that are not the default, and the footer.
		assertEquals(5, popup.getListView().getAdapter().getCount());
		// Item 4 is the footer; clicking it shows all six non-default targets and drops the
		// footer.
		popup.performItemClick(4);
		assertEquals(6, popup.getListView().getAdapter().getCount());
		// The last of the six is target 6.
		popup.performItemClick(5);
		assertShares(started(), 6);
	}
}
