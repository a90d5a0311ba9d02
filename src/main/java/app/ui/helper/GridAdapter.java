/*
 * Feeds the other-apps grid one TextView per entry of names, with the icon at the same index drawn
 * above the text. names and icons are read as parallel arrays: getView indexes both by position,
 * so icons needs at least as many entries as names.
 */
package app.ui.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** Adapter of the other-apps grid: one cell per name, its icon above its name. */
public class GridAdapter extends BaseAdapter {

	private final Context context;
	private final String[] names;
	private final int[] icons;

	public GridAdapter(Context context, String[] names, int[] icons) {
		this.context = context;
		this.names = names;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled view only when it is a TextView; gravity, text and icon are then set
		// on every call, so nothing from an earlier cell carries over.
		TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		cell.setGravity(Gravity.CENTER);
		cell.setText(names[position]);
		cell.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);
		return cell;
	}
}
