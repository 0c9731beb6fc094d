/*
 * A manual run, not a check. It resolves the launcher activity from the manifest, starts it and
 * waits for the grid's icons. It then clicks every cell to print the screen each one opens, and
 * draws the whole window into a PNG. Native graphics mode makes drawing produce real pixels, and
 * the w411dp-h731dp qualifiers fix the size of the image.
 */
package com.mivorio.dev276263.app289315;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would, under Robolectric: run with -Dtest=Launcher (surefire does not
 * pick it up by itself). Prints the grid's cells and the screen each opens, and writes
 * target/dashboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class Launcher {

	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		// The class comes from the resolved name, so whatever the manifest marks as the launcher
		// is what starts.
		Class<? extends Activity> start = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(start, main).setup().get();
		System.out.println("Started " + start.getName() + ": " + activity.getTitle());

		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		// Polls the main looper for up to about two seconds, until every laid-out cell has its
		// icon, so the screenshot shows them.
		for (int wait = 0; wait < 100 && !iconsShown(grid); wait++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Grid: " + grid.getCount() + " cells, " + grid.getNumColumns() + " columns");
		for (int position = 0; position < grid.getCount(); position++) {
			// Passes the child view and the adapter's id, as a tap would. getChildAt covers only
			// laid-out cells and gives null for a cell that is off screen.
			grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
			Intent opened = shadowOf(activity).getNextStartedActivity();
			System.out.println("  cell " + position + " opens " + opened.getComponent().getShortClassName());
		}

		View root = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, and ARGB_8888 keeps full colour for the
		// PNG.
		Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screenshot));
		File file = new File("target/dashboard.png");
		// try-with-resources closes the file even when compress throws.
		try (OutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file.getAbsolutePath());
	}

	private static boolean iconsShown(GridView grid) {
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (((ImageView) grid.getChildAt(i)).getDrawable() == null) {
				return false;
			}
		}
		// An empty grid counts as not ready, so the wait keeps polling until cells exist.
		return grid.getChildCount() > 0;
	}
}
