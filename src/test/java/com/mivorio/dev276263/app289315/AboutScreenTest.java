/*
 * Robolectric tests that open each About screen the way a user would. open builds the dashboard,
 * clicks the screen's cell, and builds the activity from the intent that click started. Expected
 * texts are string resources found by the screen's simple name plus a suffix such as _name or
 * _facebook. The tests cover visibility, image scaling by orientation, link and toast handling,
 * the info dialog, and the action bar background after a restart.
 */
package com.mivorio.dev276263.app289315;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The About screens, opened as the dashboard opens them: one of each of the three styles of the
 * screen (About28986, About28994 and About28997, with their copies) wherever their code differs.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {
	/**
	 * Loops over this array run every check once per style.
	 */
	private static final Class<?>[] STYLES = { About28986.class, About28994.class, About28997.class };

	static Activity open(Class<?> screen) throws Exception {
		Activity dashboard = Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get();
		// The index in SCREENS is the grid position, as the dashboard's adapter uses it.
		int position = Arrays.asList(MivorioDashboardActivity.SCREENS).indexOf(screen);
		((GridView) dashboard.findViewById(R.id.gridview)).performItemClick(null, position, position);
		// The started intent is read instead of built, so each test also checks which class the
		// dashboard's click chooses.
		Intent opened = shadowOf(dashboard).getNextStartedActivity();
		// setup takes the activity through create, start and resume. Passing the intent gives the
		// screen the same intent the dashboard sent.
		return Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened)
				.setup().get();
	}

	/**
	 * Views that are GONE or INVISIBLE both count as not shown.
	 */
	private static boolean shown(Activity about, int id) {
		return about.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void showsItsContentAndTheButtonsWhoseUrlsAreSet() throws Exception {
		for (Class<?> style : STYLES) {
			Activity about = open(style);
			String id = style.getSimpleName();
			assertEquals(string(id + "_name"), ((TextView) about.findViewById(R.id.name)).getText().toString());
			assertEquals(string(id + "_title"), ((TextView) about.findViewById(R.id.title)).getText().toString());
			assertTrue(((TextView) about.findViewById(R.id.description)).getText().toString().startsWith(string(id + "_name") + " is screen"));
			// Portrait: the 240 px wide image is scaled up to the 320 px screen width.
			assertEquals(320, ((BitmapDrawable) ((ImageView) about.findViewById(R.id.image)).getDrawable()).getBitmap().getWidth());
			assertTrue(shown(about, R.id.buttonLayout));
			// All three styles set their Facebook and Website URLs.
			assertTrue(shown(about, R.id.aboutUsFacebook) && shown(about, R.id.aboutUsWebsite));
		}
	}

	@Test
	public void anEmptyStringKeepsItsViewHidden() throws Exception {
		// About28988 leaves LinkedIn and Google+ empty but sets Twitter, so one screen covers both
		// cases.
		Activity about = open(About28988.class);
		assertFalse(shown(about, R.id.aboutUsLinkedIn) || shown(about, R.id.aboutUsGooglePlus));
		assertTrue(shown(about, R.id.aboutUsTwitter));
		// The description follows the same rule: an empty string keeps it hidden.
		assertFalse(shown(open(About28995.class), R.id.description));
		assertFalse(shown(open(About28998.class), R.id.aboutUsGooglePlus));
	}

	@Test
	public void noTwoShownLinkButtonsOverlapWhicheverAreHidden() throws Exception {
		Activity about = open(About28986.class);
		int[] buttons = { R.id.aboutUsFacebook, R.id.aboutUsTwitter, R.id.aboutUsLinkedIn, R.id.aboutUsGooglePlus, R.id.aboutUsWebsite };
		// mix runs from 1 to 31, and bit i of mix shows button i, so every non-empty subset of the
		// five buttons is tried. For example, mix 5 (binary 00101) shows Facebook and LinkedIn.
		for (int mix = 1; mix < 1 << buttons.length; mix++) {
			for (int i = 0; i < buttons.length; i++) {
				about.findViewById(buttons[i]).setVisibility((mix & 1 << i) != 0 ? View.VISIBLE : View.GONE);
			}
			// Idling the main looper runs the layout pass, so the hit rects reflect the new
			// visibilities.
			shadowOf(Looper.getMainLooper()).idle();
			for (int i = 0; i < buttons.length; i++) {
				for (int j = i + 1; j < buttons.length; j++) {
					if ((mix & 1 << i) != 0 && (mix & 1 << j) != 0) {
						Rect a = new Rect(), b = new Rect();
						about.findViewById(buttons[i]).getHitRect(a);
						about.findViewById(buttons[j]).getHitRect(b);
						// An empty rect means a shown button got no size, and that fails too.
						assertFalse("mix " + mix, a.isEmpty() || Rect.intersects(a, b));
					}
				}
			}
		}
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeShowsTheImageUnscaled() throws Exception {
		for (Class<?> style : STYLES) {
			Activity about = open(style);
			// In landscape the bitmap keeps its 240 px width instead of being scaled to the
			// screen.
			assertEquals(240, ((BitmapDrawable) ((ImageView) about.findViewById(R.id.image)).getDrawable()).getBitmap().getWidth());
		}
	}

	@Test
	public void aLinkClickViewsItsUrl() throws Exception {
		for (Class<?> style : STYLES) {
			Activity about = open(style);
			about.findViewById(R.id.aboutUsFacebook).performClick();
			// Robolectric records the started intent instead of launching it, so the action and
			// data can be inspected.
			Intent view = shadowOf(about).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(Uri.parse(string(style.getSimpleName() + "_facebook")), view.getData());
		}
	}

	@Test
	public void aSpecialUrlOpensOnlyInAnAppThatTakesIt() throws Exception {
		Activity about = open(About28989.class);
		// This screen's website string is a mailto URL, the special case.
		String mailto = string("About28989_website");
		about.findViewById(R.id.aboutUsWebsite).performClick();
		// With no mail app installed nothing starts, and the toast names the URL.
		assertNull(shadowOf(about).getNextStartedActivity());
		assertEquals("Failed to open the url: " + mailto, ShadowToast.getTextOfLatestToast());

		IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
		filter.addDataScheme("mailto");
		// resolveActivity matches implicit intents only against filters with CATEGORY_DEFAULT, so
		// the filter needs it.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
		// Once an activity with this filter is registered, resolveActivity finds it and the second
		// click starts it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, filter);
		about.findViewById(R.id.aboutUsWebsite).performClick();
		Intent sent = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sent.getAction());
		assertEquals(Uri.parse(mailto), sent.getData());

		assertTrue(UrlLauncher.isSpecialUrl("tel:+15550100"));
		// The scheme check ignores case, so HTTPS counts as web.
		assertFalse(UrlLauncher.isSpecialUrl("HTTPS://example.com/"));
	}

	@Test
	public void anHttpUrlWithNoBrowserShowsAToast() throws Exception {
		for (Class<?> style : STYLES) {
			Activity about = open(style);
			// With checkActivities on, startActivity throws when nothing resolves the intent, and
			// the screen shows a toast. It is switched back off before the next style is opened.
			shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
			about.findViewById(R.id.aboutUsTwitter).performClick();
			assertEquals("No application could be found to open the url.", ShadowToast.getTextOfLatestToast());
			shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		}
	}

	@Test
	public void infoShowsTheAppsNameAndVersion() throws Exception {
		for (Class<?> style : STYLES) {
			Activity about = open(style);
			// The Info item goes through the screen's own options menu handling, as a tap would.
			shadowOf(about).clickMenuItem(R.id.info);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals("Mivorio About", shadowOf(dialog).getTitle().toString());
			// The message is the package's versionName, as DialogFactory reads it.
			assertEquals("1.0", shadowOf(dialog).getMessage().toString());
		}
	}

	@Test
	public void eachStartGivesTheActionBarItsStylesBackground() throws Exception {
		for (Class<?> style : STYLES) {
			// The screen is built directly instead of through the dashboard, because only its
			// lifecycle matters here.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(style.asSubclass(Activity.class)).setup();
			Activity about = controller.get();
			int barStyle = ActionBarHelper.getActionBarStyle(about);
			TypedArray styled = about.obtainStyledAttributes(barStyle, new int[] { android.R.attr.background });
			// Drawables loaded from the same resource share a ConstantState, so comparing
			// ConstantStates tells whether the bar shows the style's drawable.
			Drawable.ConstantState expected = styled.getDrawable(0).getConstantState();
			styled.recycle();

			((SherlockActivity) about).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.MAGENTA));
			controller.pause().stop().restart();
			View container = about.getWindow().getDecorView().findViewById(
					Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
			// ActionBar has no getter for its background, so the platform container's field is
			// read by reflection.
			Drawable background = ReflectionHelpers.getField(container, "mBackground");
			assertEquals(expected, background.getConstantState());
		}
	}

	private static String string(String name) {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// getIdentifier gives 0 for an unknown name, and getString then throws, which fails the
		// test at that lookup.
		return res.getString(res.getIdentifier(name, "string", RuntimeEnvironment.getApplication().getPackageName()));
	}
}
