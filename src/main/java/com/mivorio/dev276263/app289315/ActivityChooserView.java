/*
 * Shows the activities of an ActivityChooserModel through a ChooserAdapter. The adapter feeds both
 * the lazily built ListPopupWindow and the default button's icon. One ChooserClickListener
 * receives every click, long click, item click and dismissal. Attach and detach register and
 * unregister the model observer. Opening the popup adds a global layout listener, and dismissPopup
 * removes it again.
 */
package com.mivorio.dev276263.app289315;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import com.actionbarsherlock.view.ActionProvider;

/**
 * A share button, a button for the default activity, and a popup list of the activities of an
 * ActivityChooserModel. A click starts an activity; a long click on the default button chooses
 * another default.
 */
public class ActivityChooserView extends FrameLayout {

	static final boolean supportsActivatedState = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

	final Context context;
	/**
	 * Holds the model and the display flags; showPopup, updateAppearance and the popup all read
	 * it.
	 */
	final ChooserAdapter adapter = new ChooserAdapter(this, (byte) 0);
	/**
	 * Registered on the model only while this view is attached to a window.
	 */
	final ChooserDataObserver modelDataSetObserver = new ChooserDataObserver(this);
	/**
	 * This single listener serves button clicks, long clicks, popup item clicks and the popup's
	 * dismissal.
	 */
	private final ChooserClickListener callbacks = new ChooserClickListener(this, (byte) 0);
	private final ChooserLayoutListener layoutListener = new ChooserLayoutListener(this);
	final FrameLayout defaultActivityButton;
	private final ImageView defaultActivityButtonImage;
	final FrameLayout expandButton;
	ActionProvider provider;
	PopupWindow.OnDismissListener onDismissListener;
	boolean isSelectingDefaultActivity;
	int initialActivityCount = 4;
	private ListPopupWindow popupWindow;

	public ActivityChooserView(Context context) {
		super(context);
		this.context = context;
		// Passing true for attachToRoot makes the inflated layout this view's child, so the
		// findViewById calls below find its buttons.
		LayoutInflater.from(context).inflate(R.layout.abs__activity_chooser_view, this, true);

		defaultActivityButton = (FrameLayout) findViewById(R.id.abs__default_activity_button);
		defaultActivityButton.setOnClickListener(callbacks);
		defaultActivityButton.setOnLongClickListener(callbacks);
		defaultActivityButtonImage = (ImageView) defaultActivityButton.findViewById(R.id.abs__image);

		expandButton = (FrameLayout) findViewById(R.id.abs__expand_activities_button);
		expandButton.setOnClickListener(callbacks);
		((ImageView) expandButton.findViewById(R.id.abs__image)).setImageResource(R.drawable.abs__ic_menu_share_holo_dark);
	}

	public void setActivityChooserModel(ActivityChooserModel model) {
		adapter.setDataModel(model);
		updateAppearance();
	}

	ListPopupWindow getPopupWindow() {
		// The popup is built on first use and then reused, so its adapter, anchor and listeners
		// are set only once.
		if (popupWindow == null) {
			popupWindow = new ListPopupWindow(context);
			popupWindow.setAdapter(adapter);
			popupWindow.setAnchorView(this);
			popupWindow.setModal(true);
			popupWindow.setOnItemClickListener(callbacks);
			popupWindow.setOnDismissListener(callbacks);
		}
		return popupWindow;
	}

	/**
	 * Lists up to maxActivityCount activities, with a "See all" footer when more remain. The
	 * default is left out while its button shows, unless a new default is being chosen.
	 */
	void showPopup(int maxActivityCount) {
		boolean defaultButtonShown = defaultActivityButton.getVisibility() == VISIBLE;
		// In the usual case the button is shown and no new default is being chosen. Both flags are
		// then false and the default drops out of the list.
		adapter.setDefaultFlags(isSelectingDefaultActivity || !defaultButtonShown,
				isSelectingDefaultActivity && defaultButtonShown);
		// The default is hidden only while its button shows, and that button shows only when
		// there is a default.
		int listed = adapter.getHistorySize() - (adapter.isShowDefaultItem() ? 0 : 1);
		adapter.setDisplayLimit(maxActivityCount);
		// Example: 6 activities with the default hidden list 5. With maxActivityCount 4 that
		// exceeds the limit, so the footer shows.
		adapter.setShowFooter(listed > maxActivityCount);

		ListPopupWindow popup = getPopupWindow();
		if (!popup.isShowing()) {
			// A popup closed by a touch outside it leaves the listener behind: add it only once.
			ViewTreeObserver observer = getViewTreeObserver();
			observer.removeGlobalOnLayoutListener(layoutListener);
			observer.addOnGlobalLayoutListener(layoutListener);
		}
		// The width is measured after the flags and the limit are set, so it fits the rows that
		// will actually show.
		popup.setContentWidth(adapter.measureMaxItemWidth());
		popup.show();
		// The provider is null when this view was not created by an action provider.
		if (provider != null) {
			provider.subUiVisibilityChanged(true);
		}
	}

	void dismissPopup() {
		// Does nothing when the popup was never built or is already closed, so detaching can
		// always call it.
		if (isShowingPopup()) {
			getPopupWindow().dismiss();
			ViewTreeObserver observer = getViewTreeObserver();
			// A ViewTreeObserver that is no longer alive throws on use, so the listener is removed
			// only while it is alive.
			if (observer.isAlive()) {
				observer.removeGlobalOnLayoutListener(layoutListener);
			}
		}
	}

	boolean isShowingPopup() {
		return popupWindow != null && popupWindow.isShowing();
	}

	/**
	 * Enables the share button when there are activities, and shows the default's button when
	 * there is a choice.
	 */
	void updateAppearance() {
		int activityCount = adapter.getHistorySize();
		// With no activities the share button is disabled.
		expandButton.setEnabled(activityCount > 0);
		ResolveInfo defaultActivity = adapter.getDefaultActivity();
		// One activity gives no default button, because there is nothing else to choose. Two or
		// more activities with a default show it.
		if (defaultActivity != null && activityCount > 1) {
			defaultActivityButton.setVisibility(VISIBLE);
			defaultActivityButtonImage.setImageDrawable(defaultActivity.loadIcon(context.getPackageManager()));
		} else {
			defaultActivityButton.setVisibility(GONE);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A view that was never given a model has nothing to observe.
		if (adapter.getDataModel() != null) {
			adapter.getDataModel().registerObserver(modelDataSetObserver);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (adapter.getDataModel() != null) {
			adapter.getDataModel().unregisterObserver(modelDataSetObserver);
		}
		// Detaching also closes an open popup and removes its layout listener.
		dismissPopup();
	}
}
