/*
 * Builds the dashboard grid. An inline BaseAdapter maps each position to an entry of SCREENS. Each
 * cell is an ImageView whose icon IconLoader fetches through LruDrawableCache and hands to an
 * ImageViewTarget. The click listener starts the screen class at the same position, and onDestroy
 * releases the loader's icon array.
 */
package com.mivorio.dev276263.app289315;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The app's start: a grid with one icon per About screen, in the order of R.array.activity_icons.
 * A click on a cell opens its screen.
 */
public class MivorioDashboardActivity extends SherlockActivity {

	/**
	 * A position is both the index into this array and the icon index passed to loadIcon. The two
	 * lists must therefore keep the same length and order.
	 */
	static final Class<?>[] SCREENS = { About28986.class, About28988.class, About28989.class, About28994.class,
			About28995.class, About28996.class, About28997.class, About28998.class, About28999.class };

	private IconLoader iconLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);

		GridView gridView = (GridView) findViewById(R.id.gridview);
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(new DashboardGridLayoutListener(this));
		iconLoader = new IconLoader(new LruDrawableCache(this), this);
		gridView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return SCREENS.length;
			}

			@Override
			public Object getItem(int position) {
				return SCREENS[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A convertView always comes from this adapter, so the cast to ImageView holds.
				ImageView view = convertView != null ? (ImageView) convertView : new ImageView(MivorioDashboardActivity.this);
				// The tag tells ImageViewTarget which position the view shows now.
				view.setImageDrawable(null);
				view.setTag(Integer.valueOf(position));
				// A cell reused before its old icon arrives gets a new tag. The target made for
				// the old position then leaves the cell alone.
				iconLoader.loadIcon(position, new ImageViewTarget(view, position));
				return view;
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(MivorioDashboardActivity.this, SCREENS[position]));
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Requests still queued at this point load without the array, as DashboardTest checks.
		iconLoader.recycleArray();
		super.onDestroy();
	}
}
