/*
 * Robolectric tests of the dashboard. They cover which activity the launcher starts, the nine
 * cells and their targets, icon delivery to reused cells and after the array is recycled, the
 * cache, and the column count at two widths. Icons arrive from the loader's thread by way of the
 * main looper, so the tests poll with awaitDeliveries before asserting.
 */
package com.mivorio.dev276263.app289315;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	/** Runs the main looper until the loader thread's deliveries have arrived, or two seconds pass. */
	private static void awaitDeliveries(List<?> delivered, int count) throws InterruptedException {
		// The loop stops early once count drawables have arrived. If they never do, it returns
		// without an error and the assertions that follow fail.
		for (int wait = 0; wait < 100 && delivered.size() < count; wait++) {
			Thread.sleep(20);
			// Each idle runs whatever the loader thread has posted to the main looper since the
			// last round.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** A callback that adds each drawable it is handed to delivered. */
	private static DrawableCallback collectInto(final List<Drawable> delivered) {
		return new DrawableCallback() {
			@Override
			public void onDrawableReady(Drawable drawable) {
				delivered.add(drawable);
			}
		};
	}

	@Test
	public void theLauncherShowsNineCellsAndEachOpensItsScreen() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Resolving the launcher intent within the app's own package checks the manifest's
		// launcher entry.
		String launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo.name;
		assertEquals(MivorioDashboardActivity.class.getName(), launcher);

		Activity dashboard = Robolectric.buildActivity(MivorioDashboardActivity.class, main).setup().get();
		GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
		String[] screens = { "About28986", "About28988", "About28989", "About28994", "About28995", "About28996",
				"About28997", "About28998", "About28999" };
		assertEquals(screens.length, grid.getCount());
		for (int k = 0; k < screens.length; k++) {
			grid.performItemClick(null, k, k);
			// getShortClassName starts with a dot for classes in the app's package, and
			// substring(1) drops it. For example, '.About28986' becomes 'About28986'.
			assertEquals(screens[k], shadowOf(dashboard).getNextStartedActivity().getComponent().getShortClassName().substring(1));
		}
	}

	@Test
	public void aLoadedIconReachesOnlyACellThatStillShowsItsPosition() throws Exception {
		Activity dashboard = Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get();
		// A separate loader and cache keep this test apart from the grid's own icon requests.
		IconLoader loader = new IconLoader(new LruDrawableCache(dashboard), dashboard);
		ImageView kept = new ImageView(dashboard);
		ImageView reused = new ImageView(dashboard);
		kept.setTag(Integer.valueOf(2));
		reused.setTag(Integer.valueOf(3));
		List<Drawable> delivered = new ArrayList<Drawable>();
		// Each target remembers its position and compares it with the view's tag when the icon
		// arrives.
		loader.loadIcon(2, new ImageViewTarget(kept, 2));
		loader.loadIcon(3, new ImageViewTarget(reused, 3));
		// The second view is reused for position 7 before its icon arrives.
		reused.setTag(Integer.valueOf(7));
		// A third request with a collecting callback, queued after the other two, is the marker
		// awaited below.
		loader.loadIcon(3, collectInto(delivered));
		awaitDeliveries(delivered, 1);

		assertNotNull(kept.getDrawable());
		// A target that delivers clears the view's tag, so kept ends with no tag.
		assertNull(kept.getTag());
		// The target for reused was made for position 3, but the view's tag is 7, so it gets no
		// drawable and keeps its tag.
		assertNull(reused.getDrawable());
		assertEquals(Integer.valueOf(7), reused.getTag());
	}

	@Test
	public void anIconQueuedBeforeTheDashboardIsDestroyedLoadsWithoutTheRecycledArray() throws Exception {
		Activity dashboard = Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get();
		IconLoader loader = new IconLoader(new LruDrawableCache(dashboard), dashboard);
		List<Drawable> delivered = new ArrayList<Drawable>();
		// The loader thread waits for the task's lock while the request is queued and the array
		// recycled, as the dashboard's onDestroy does.
		synchronized (loader.loaderTask) {
			loader.loadIcon(4, collectInto(delivered));
			loader.recycleArray();
		}
		awaitDeliveries(delivered, 1);

		// Exactly one drawable still arrives for position 4.
		assertEquals(1, delivered.size());
	}

	@Test
	public void aSecondRequestForAnIconIsServedFromTheCache() throws Exception {
		Activity dashboard = Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get();
		final LruDrawableCache lru = new LruDrawableCache(dashboard);
		// A one-element array lets the anonymous class count puts, since it can only capture final
		// locals.
		final int[] puts = new int[1];
		// Delegates every call to the real cache and counts only putDrawable.
		DrawableCache counting = new DrawableCache() {
			public Drawable getDrawable(int resId) {
				return lru.getDrawable(resId);
			}

			public void putDrawable(int resId, Drawable drawable) {
				puts[0]++;
				lru.putDrawable(resId, drawable);
			}

			public boolean containsDrawable(int resId) {
				return lru.containsDrawable(resId);
			}
		};
		IconLoader loader = new IconLoader(counting, dashboard);
		List<Drawable> delivered = new ArrayList<Drawable>();
		DrawableCallback callback = collectInto(delivered);
		loader.loadIcon(5, callback);
		awaitDeliveries(delivered, 1);
		// The same position and callback are requested again; this time the cache already holds
		// the drawable.
		loader.loadIcon(5, callback);
		awaitDeliveries(delivered, 2);

		assertEquals(2, delivered.size());
		// One put for two deliveries shows that the second delivery came from the cache.
		assertEquals(1, puts[0]);
		assertEquals(96, delivered.get(1).getIntrinsicWidth());
	}

	@Test
	public void theGridHasThreeColumnsOnlyWhenWiderThan1000Pixels() {
		// At mdpi one dp is one pixel, so w1000dp gives a grid 1000 px wide.
		RuntimeEnvironment.setQualifiers("w1000dp-mdpi");
		GridView grid = (GridView) Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get().findViewById(R.id.gridview);
		assertEquals(1000, grid.getWidth());
		// 1000 px is not wider than 1000, so the grid keeps 2 columns; at 1001 px it switches to
		// 3.
		assertEquals(2, grid.getNumColumns());

		RuntimeEnvironment.setQualifiers("w1001dp-mdpi");
		grid = (GridView) Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get().findViewById(R.id.gridview);
		assertEquals(1001, grid.getWidth());
		assertEquals(3, grid.getNumColumns());
	}
}
