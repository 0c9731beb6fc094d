/*
 * Refreshes the chooser view's appearance whenever the data model it is registered with reports a
 * change.
 */
package com.mivorio.dev276263.app289315;

import android.database.DataSetObserver;

final class ChooserDataObserver extends DataSetObserver {
	final ActivityChooserView chooserView;

	ChooserDataObserver(ActivityChooserView chooserView) {
		this.chooserView = chooserView;
	}

	@Override
	public final void onChanged() {
		super.onChanged();
		chooserView.updateAppearance();
	}
}
