/*
 * Routes user input on an ActivityChooserView: clicks on its default-activity and expand buttons,
 * taps on popup list rows, long presses on the default button, and popup dismissal. It reads and
 * writes the view's fields directly. The isSelectingDefaultActivity flag is set by the gesture
 * that opened the popup, and it decides whether a later row tap launches an activity or makes it
 * the default.
 */
package com.mivorio.dev276263.app289315;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

final class ChooserClickListener implements View.OnClickListener, View.OnLongClickListener, AdapterView.OnItemClickListener,
		PopupWindow.OnDismissListener {
	final ActivityChooserView chooserView;

	private ChooserClickListener(ActivityChooserView chooserView) {
		this.chooserView = chooserView;
	}

	ChooserClickListener(ActivityChooserView chooserView, byte ignored) {
		this(chooserView);
	}

	// Click callbacks.
	@Override
	public final void onClick(View view) {
		if (view == chooserView.defaultActivityButton) {
			chooserView.dismissPopup();
			// Maps the adapter's default ResolveInfo back to its index in the model and asks the
			// model for a launch Intent; a null Intent starts nothing.
			Intent chooseIntent = chooserView.adapter.getDataModel().chooseActivity(
					chooserView.adapter.getDataModel().getActivityIndex(chooserView.adapter.getDefaultActivity()));
			if (chooseIntent != null) {
				chooserView.context.startActivity(chooseIntent);
			}
		} else if (view == chooserView.expandButton) {
			// Opening the popup through the expand button means a later row tap launches that
			// activity rather than making it the default.
			chooserView.isSelectingDefaultActivity = false;
			chooserView.showPopup(chooserView.initialActivityCount);
		} else {
			// Any other view is rejected, so this listener may only be set as the click listener
			// of those two buttons.
			throw new IllegalArgumentException();
		}
	}

	// Dismissal listener.
	@Override
	public final void onDismiss() {
		// The dismiss listener is told first, then the action provider is told that its sub-UI is
		// hidden.
		notifyOnDismissListener();
		if (chooserView.provider != null) {
			chooserView.provider.subUiVisibilityChanged(false);
		}
	}

	private void notifyOnDismissListener() {
		if (chooserView.onDismissListener != null) {
			chooserView.onDismissListener.onDismiss();
		}
	}

	// Item click listener.
	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// View type 1 is the adapter's footer row, and tapping it reopens the popup with no item
		// limit; type 0 is an activity row.
		switch (((ChooserAdapter) adapterView.getAdapter()).getItemViewType(position)) {
			case 1:
				chooserView.showPopup(Integer.MAX_VALUE);
				break;
			case 0:
				chooserView.dismissPopup();
				if (chooserView.isSelectingDefaultActivity) {
					// Position 0 is skipped, so tapping the first row while choosing a default
					// changes nothing.
					if (position > 0) {
						chooserView.adapter.getDataModel().setDefaultActivity(position);
					}
				} else {
					// If the default item is hidden and the user clicked the
					// first
					// one we have to increment the index to account for the
					// hidden item.
					if (!chooserView.adapter.isShowDefaultItem()) {
						// When the default item is hidden, row 0 is model index 1; for example, a
						// tap on row 2 launches model activity 3.
						position++;
					}
					Intent launchIntent = chooserView.adapter.getDataModel().chooseActivity(position);
					if (launchIntent != null) {
						chooserView.context.startActivity(launchIntent);
					}
				}
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean onLongClick(View v) {
		if (v == chooserView.defaultActivityButton) {
			// A long press enters default-selection mode only when the adapter has at least one
			// row.
			if (chooserView.adapter.getCount() > 0) {
				chooserView.isSelectingDefaultActivity = true;
				chooserView.showPopup(chooserView.initialActivityCount);
			}
		} else {
			throw new IllegalArgumentException();
		}
		// Returns true on this path, so the long press is consumed even when the popup was not
		// opened.
		return true;
	}
}
