/*
 * Drives an About28997 screen through its whole lifecycle under Robolectric and checks, in order,
 * which events reach the log under LifecycleLogger's tag.
 */
package com.mivorio.dev276263.app289315;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

	@Test
	public void anAboutScreensLifecycleReachesTheLogThroughTheDispatcher() {
		// setup() takes the screen through create, start and resume, which gives the first
		// expected entry.
		ActivityController<About28997> controller = Robolectric.buildActivity(About28997.class).setup();
		// Called directly on the live screen, before any pause, so its entry comes second.
		controller.get().onBackPressed();
		controller.pause().stop().destroy();

		List<String> logged = new ArrayList<String>();
		// Only entries under this tag are kept, so other logging from the screen or the framework
		// does not affect the comparison.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LifecycleLogger.TAG)) {
			logged.add(item.msg);
		}
		// The screens hand on pause as destroy, stop as start (which reaches only the tracker) and
		// destroy as save.
		assertEquals(Arrays.asList("onResume", "onBackPressed", "onDestroy", "onSave"), logged);
	}
}
