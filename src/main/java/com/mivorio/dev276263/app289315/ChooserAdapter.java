package com.mivorio.dev276263.app289315;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Adapter for the chooser drop down. Activity rows have view type 0, and an optional footer row at
 * the end has view type 1.
 */
final class ChooserAdapter extends BaseAdapter {
	/**
	 * {@link ActivityChooserModel} containing all logic for choosing activities.
	 */
	private ActivityChooserModel dataModel;
	/**
	 * The number of activities that can be shown in the chooser drop down.
	 */
	private int displayLimit = 4;

	/**
	 * Whether to show the default activity.
	 */
	private boolean showDefaultItem = true;

	/**
	 * Whether to highlight the default.
	 */
	private boolean highlightFirst;

	/**
	 * Whether to show the footer.
	 */
	private boolean showFooter;

	final ActivityChooserView chooserView;

	private ChooserAdapter(ActivityChooserView chooserView) {
		this.chooserView = chooserView;
	}

	ChooserAdapter(ActivityChooserView chooserView, byte ignored) {
		this(chooserView);
	}

	/**
	 * Iterates over all possible item view types to get the max width.
	 *
	 * @return The max width of all item views.
	 */
	public final int measureMaxItemWidth() {
		// We are about to measure out items, so we need to remove the limit
		// temporarily and then put in back.
		final int realLimit = displayLimit;
		displayLimit = Integer.MAX_VALUE;
		int maxWidth = 0;
		// UNSPECIFIED specs let each row report its natural width, unconstrained by any parent.
		int itemWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		View scratchItemView = null;
		
		// One scratch view is recycled across all rows, so the result is the widest single row.
		// With no rows the result is 0.
		for (int i = 0, n = getCount(); i < n; i++) {
			scratchItemView = getView(i, scratchItemView, null);
			scratchItemView.measure(itemWidthMeasureSpec, heightMeasureSpec);
			maxWidth = Math.max(maxWidth, scratchItemView.getMeasuredWidth());
		}
		
		displayLimit = realLimit;
		
		return maxWidth;
	}

	/**
	 * Sets the maximal number of items shown in the activity chooser drop down.
	 * 
	 * @param displayLimit
	 *            The limit.
	 */
	public final void setDisplayLimit(int displayLimit) {
		// Only a real change triggers a list refresh.
		if (this.displayLimit != displayLimit) {
			this.displayLimit = displayLimit;
			notifyDataSetChanged();
		}
	}

	/**
	 * Sets the data model and moves the observer of the chooser view to it.
	 * 
	 * @param dataModel
	 *            The new data model.
	 */
	public final void setDataModel(ActivityChooserModel dataModel) {
		ActivityChooserModel oldDataModel =
				chooserView.adapter.dataModel;
		// Observers are only registered while the chooser view is shown, so unregistering is gated
		// on isShown() the same way.
		if (oldDataModel != null && chooserView.isShown()) {
			try {
				// An IllegalStateException from unregistering is swallowed, so the new model is
				// still installed.
				oldDataModel.unregisterObserver(chooserView.modelDataSetObserver);
			} catch (IllegalStateException e) {
			}
		}

		this.dataModel = dataModel;
		// A null model or a hidden view leaves the new model without the observer.
		if (dataModel != null && chooserView.isShown()) {
			dataModel.registerObserver(chooserView.modelDataSetObserver);
		}
		notifyDataSetChanged();
	}

	/**
	 * Sets whether to display the footer item.
	 */
	public final void setShowFooter(boolean showFooter) {
		// Only a real change triggers a list refresh.
		if (this.showFooter != showFooter) {
			this.showFooter = showFooter;
			notifyDataSetChanged();
		}
	}

	/**
	 * Sets whether to show and whether to highlight the default item.
	 */
	public final void setDefaultFlags(boolean showDefaultActivity, boolean highlightDefaultActivity) {
		// Refreshes only if either flag actually changed.
		if (showDefaultItem != showDefaultActivity || highlightFirst != highlightDefaultActivity) {
			showDefaultItem = showDefaultActivity;
			highlightFirst = highlightDefaultActivity;
			notifyDataSetChanged();
		}
	}

	/**
	 * Gets the default activity.
	 * 
	 * @return The default activity.
	 */
	public final ResolveInfo getDefaultActivity() {
		return dataModel.getDefaultActivity();
	}

	/**
	 * Gets the number of activities in the data model.
	 * 
	 * @return The activity count.
	 */
	public final int getHistorySize() {
		return dataModel.getActivityCount();
	}

	/**
	 * @return the displayLimit
	 */
	public final int getDisplayLimit() {
		return displayLimit;
	}

	/**
	 * @return the dataModel
	 */
	public final ActivityChooserModel getDataModel() {
		return dataModel;
	}

	/**
	 * @return the showDefaultItem
	 */
	public final boolean isShowDefaultItem() {
		return showDefaultItem;
	}

	@Override
	public final int getCount() {
		// Needs a data model; with a null model this throws NullPointerException.
		int activityCount = dataModel.getActivityCount();

		// Example: 6 activities with the default hidden gives 5. A limit of 4 caps that to 4, and
		// a footer makes 5.
		if (!showDefaultItem && dataModel.getDefaultActivity() != null) {
			activityCount--;
		}
		int itemCount = Math.min(activityCount, displayLimit);
		if (showFooter) {
			itemCount++;
		}
		return itemCount;
	}

	@Override
	public final Object getItem(int position) {
		Object item = null;
		switch (getItemViewType(position)) {
			case 0:
				// Steps over the hidden default, so list position p maps to model index p + 1.
				if (!showDefaultItem && dataModel.getDefaultActivity() != null) {
					position++;
				}
				item = dataModel.getActivity(position);
				break;
			case 1:
				// The footer has no backing item, so this returns null.
				break;
			default:
				throw new IllegalArgumentException();
		}
		return item;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getItemViewType(int position) {
		// When shown, the footer is always the last row.
		if (showFooter && position == getCount() - 1) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		switch (getItemViewType(position)) {
			case 0:
				// A recycled view is reused only if it still has the activity row id. Otherwise a
				// fresh row is inflated.
				if (convertView == null || convertView.getId() != R.id.abs__list_item) {
					convertView =
							LayoutInflater.from(chooserView.getContext()).inflate(R.layout.abs__activity_chooser_view_list_item, parent, false);
				}

				final PackageManager packageManager = chooserView.context.getPackageManager();

				// Set the icon
				ImageView iconView = (ImageView) convertView.findViewById(R.id.abs__icon);
				ResolveInfo activity = (ResolveInfo) getItem(position);
				iconView.setImageDrawable(activity.loadIcon(packageManager));

				// Set the title.
				TextView titleView = (TextView) convertView.findViewById(R.id.abs__title);
				titleView.setText(activity.loadLabel(packageManager));

				// Highlight the default.
				if (ActivityChooserView.supportsActivatedState) {
					// Only row 0 is highlighted, and only when it is the visible default and
					// highlighting is on.
					if (showDefaultItem && position == 0 && highlightFirst) {
						convertView.setActivated(true);
					} else {
						// Cleared explicitly because a recycled row may still be activated from an
						// earlier position.
						convertView.setActivated(false);
					}
				}

				return convertView;
			case 1:
				// The footer is marked with id 1, so a recycled footer can be returned unchanged.
				if (convertView != null && convertView.getId() == 1) {
					return convertView;
				}
				convertView = LayoutInflater.from(chooserView.getContext()).inflate(R.layout.abs__activity_chooser_view_list_item, parent, false);
				convertView.setId(1);
				TextView titleView2 = (TextView) convertView.findViewById(R.id.abs__title);
				titleView2.setText(chooserView.context.getString(R.string.abs__activity_chooser_view_see_all));
				return convertView;
			default:
				throw new IllegalArgumentException();
		}
	}

	@Override
	public final int getViewTypeCount() {
		return 3;
	}
	
	
}
