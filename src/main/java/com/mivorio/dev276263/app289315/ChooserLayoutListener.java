/*
 * On each global layout pass while the popup is showing, dismisses the popup if the chooser view
 * is no longer shown. Otherwise it shows the popup again and tells the action provider that its
 * sub-UI is visible.
 */
package com.mivorio.dev276263.app289315;

import android.view.ViewTreeObserver;

final class ChooserLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ActivityChooserView chooserView;

	ChooserLayoutListener(ActivityChooserView chooserView) {
		this.chooserView = chooserView;
	}

	@Override
	public final void onGlobalLayout() {
		if (chooserView.isShowingPopup()) {
			if (!chooserView.isShown()) {
				chooserView.getPopupWindow().dismiss();
			} else {
				chooserView.getPopupWindow().show();
				if (chooserView.provider != null) {
					chooserView.provider.subUiVisibilityChanged(true);
				}
			}
		}
	}
}
