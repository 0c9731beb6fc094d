/*
 * One-shot layout listener that sets the dashboard grid's column count from its laid-out width.
 */
package com.mivorio.dev276263.app289315;

import android.view.ViewTreeObserver;
import android.widget.GridView;

final class DashboardGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MivorioDashboardActivity activity;

	DashboardGridLayoutListener(MivorioDashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGlobalLayout() {
		GridView gridView = (GridView) activity.findViewById(R.id.gridview);
		// If the grid isn't found yet, the listener stays registered and tries again on the next
		// layout pass.
		if (gridView != null) {
			// Removing itself first keeps the relayout caused by setNumColumns from running this
			// again; for example, a width of 1080 gives 3 columns and 720 gives 2.
			gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			if (gridView.getWidth() > 1000) {
				gridView.setNumColumns(3);
			} else {
				gridView.setNumColumns(2);
			}
		}
	} 
}
