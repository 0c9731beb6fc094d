/*
 * Queries the package manager once, at construction, for the activities that take the intent. It
 * keeps them as a list whose first entry is the default. Observers registered through
 * DataSetObservable are told when setDefaultActivity reorders the list. chooseActivity turns an
 * entry back into an explicit copy of the intent.
 */
package com.mivorio.dev276263.app289315;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that take an intent, the first of them the default, for ActivityChooserView.
 */
final class ActivityChooserModel extends DataSetObservable {
	private final Intent intent;
	private final List<ResolveInfo> activities;

	ActivityChooserModel(Context context, Intent intent) {
		this.intent = intent;
		// The result is copied into an ArrayList so its order can change. Nothing here queries
		// again, so apps installed later do not appear.
		activities = new ArrayList<ResolveInfo>(context.getPackageManager().queryIntentActivities(intent, 0));
	}

	int getActivityCount() {
		return activities.size();
	}

	ResolveInfo getActivity(int index) {
		return activities.get(index);
	}

	/**
	 * The activity's index, or -1 when it is not in the model.
	 */
	int getActivityIndex(ResolveInfo activity) {
		return activities.indexOf(activity);
	}

	ResolveInfo getDefaultActivity() {
		return activities.isEmpty() ? null : activities.get(0);
	}

	/**
	 * Moves activity index to the front, which makes it the default.
	 */
	void setDefaultActivity(int index) {
		// Removing and then inserting keeps the others in order. For example, A,B,C with index 2
		// becomes C,A,B.
		activities.add(0, activities.remove(index));
		notifyChanged();
	}

	/**
	 * A copy of the intent, aimed at activity index.
	 */
	Intent chooseActivity(int index) {
		ActivityInfo info = activities.get(index).activityInfo;
		Intent choice = new Intent(intent);
		// Setting the component makes the intent explicit, so it starts this activity and no
		// other.
		choice.setComponent(new ComponentName(info.packageName, info.name));
		return choice;
	}
}
