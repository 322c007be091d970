/*
 * Lays out facilities as a grid of icon cells: horizontal row layouts are stacked vertically, each
 * with weightSum cellsPerRow, so every cell takes an equal share even in a short last row.
 * setFacilities rebuilds all children on each call, caps the grid at maxRows, and turns the last
 * visible cell into a "more" icon when facilities are left over. An empty or null list produces
 * one row holding a parking placeholder. Icons load through the ImageLoader from setImageLoader,
 * which must be set before setFacilities outside edit mode; itemsTransparent affects only cells
 * built after it is set.
 */
package co.taltevio.tvm.custom.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import co.taltevio.tvm.R;
import co.taltevio.tvm.enums.FontType;
import co.taltevio.tvm.helpers.IconHelper;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.models.Facility;

import java.util.List;

public class FacilitiesView extends LinearLayout {

	private ImageLoader imageLoader;
	private boolean itemsTransparent = false;

	public FacilitiesView(Context context) {
		super(context);
		init(null);
	}

	public FacilitiesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public FacilitiesView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	@TargetApi(21)
	public FacilitiesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(attrs);
	}

	/**
	 * In the layout editor a placeholder row is drawn so the view is not empty.
	 */
	private void init(AttributeSet attrs) {
		setOrientation(VERTICAL);
		if (isInEditMode()) {
			setFacilities(null);
		}
	}

	public void setImageLoader(ImageLoader imageLoader) {
		this.imageLoader = imageLoader;
	}

	public void setItemsTransparent(boolean transparent) {
		itemsTransparent = transparent;
	}

	/**
	 * Defaults: labels shown, 3 cells per row, filter and large icons, and enough rows for every
	 * facility.
	 */
	public void setFacilities(List<Facility> facilities) {
		setFacilities(facilities, true, 3, true, true);
	}

	public void setFacilities(List<Facility> facilities,
	                          boolean showLabels,
	                          int cellsPerRow,
	                          boolean showFilterIcon,
	                          boolean showLargeIcon) {
		// maxRows is just the row count needed, so no "more" cell appears; 7 facilities at 3 per
		// row give ceil(7/3) = 3 rows, and an empty list gives 1.
		int maxRows = facilities == null || facilities.size() <= 0 ? 1 :
				(int) Math.ceil(facilities.size() / (float) cellsPerRow);
		setFacilities(facilities, showLabels, cellsPerRow, maxRows, showFilterIcon, showLargeIcon);
	}

	public void setFacilities(List<Facility> facilities,
	                          boolean showLabels,
	                          int cellsPerRow,
	                          int maxRows,
	                          boolean showFilterIcon,
	                          boolean showLargeIcon) {
		removeAllViews();
		// The placeholder uses a Facility built only from the parking string, shown as a single
		// third-width cell when cellsPerRow is 3.
		if (facilities == null || facilities.size() == 0) {
			LinearLayout cur = new LinearLayout(getContext());

			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params2.setMargins(0, 0, 0, getContext().getResources()
					.getDimensionPixelSize(R.dimen.default_spacing));
			cur.setLayoutParams(params2);

			cur.setWeightSum(cellsPerRow);

			FacilityItem item = new FacilityItem(getContext(), new Facility(getContext()
					.getString(R.string.facility_parking)),
					showLabels,
					showFilterIcon,
					showLargeIcon,
					itemsTransparent);
			item.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams
					.WRAP_CONTENT, 1));
			cur.addView(item);
			this.addView(cur);

			return;
		}
		// Rows needed, capped at maxRows: 7 facilities at 3 per row with maxRows 2 give min(3, 2)
		// = 2 rows.
		int rows = Math.min((int) Math.ceil(facilities.size() / (float) cellsPerRow), maxRows);
		for (int row = 0; row < rows; row++) {
			LinearLayout cur = new LinearLayout(getContext());

			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params2.setMargins(0, 0, 0, getContext().getResources()
					.getDimensionPixelSize(R.dimen.default_spacing));
			cur.setLayoutParams(params2);
			cur.setWeightSum(cellsPerRow);

			// c is the flat index into facilities for column i of this row, recomputed after each
			// increment; in row 1 with 3 per row, c runs 3, 4, 5.
			for (int i = 0, c = i + row * cellsPerRow; i < cellsPerRow; c = ++i + row * cellsPerRow) {
				// the last visible cell becomes a "more" item when facilities are left over
				if (facilities.size() - 1 > c && c == cellsPerRow * maxRows - 1) {
					MoreFacilities item = new MoreFacilities(getContext(), itemsTransparent);
					item.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams
							.WRAP_CONTENT, 1));
					cur.addView(item);
					break;
				} else {
					FacilityItem item = new FacilityItem(getContext(), facilities.get(c),
							showLabels,
							showFilterIcon,
							showLargeIcon,
							itemsTransparent);
					item.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams
							.WRAP_CONTENT, 1));
					cur.addView(item);
				}
				// Stops the row after the last facility, so a short final row holds fewer cells
				// than cellsPerRow; 7 facilities at 3 per row leave one cell in row 2.
				if (c == facilities.size() - 1) break;
			}

			this.addView(cur);
		}
	}

	/**
	 * Inner, not static, because it reads the enclosing view's imageLoader.
	 */
	class MoreFacilities extends RelativeLayout {

		private final boolean transparentBackground;

		public MoreFacilities(Context context, boolean transparentBackground) {
			super(context);

			this.transparentBackground = transparentBackground;
			initItem();
		}

		private void initItem() {
			LayoutParams params = new LayoutParams(
					getResources().getDimensionPixelSize(R.dimen.facility_icon_size),
					getResources().getDimensionPixelSize(R.dimen.facility_icon_size));
			params.addRule(RelativeLayout.CENTER_IN_PARENT);

			FilterItem icon = new FilterItem(getContext(), false, transparentBackground);
			imageLoader.loadImage(R.drawable.facilities_more_i, icon);
			icon.setId(icon.hashCode());
			icon.setLayoutParams(params);
			addView(icon);
		}
	}

	/**
	 * Icon image whose padding is default_spacing when largePadding is set and small_spacing
	 * otherwise; the background is an outline when transparent and a grey circle otherwise.
	 */
	static class FilterItem extends ImageView {
		private final boolean largePadding;
		private final boolean transparentBackground;

		public FilterItem(Context context, boolean largePadding, boolean transparentBackground) {
			super(context);
			this.largePadding = largePadding;
			this.transparentBackground = transparentBackground;
			applyStyle();
		}

		private void applyStyle() {
			if (largePadding) {
				int padding = getResources().getDimensionPixelSize(R.dimen.default_spacing);
				setPadding(padding, padding, padding, padding);
			} else {
				int padding = getResources().getDimensionPixelSize(R.dimen.small_spacing);
				setPadding(padding, padding, padding, padding);
			}
			setScaleType(ScaleType.CENTER_INSIDE);
			if (transparentBackground) {
				setBackgroundResource(R.drawable.grey_outline_transparent_bg);
			} else {
				setBackgroundResource(R.drawable.grey_circle_background);
			}
		}
	}

	class FacilityItem extends RelativeLayout {

		private Facility facility;
		private final boolean showName;
		private final boolean showIcon;
		private final boolean largeIcon;
		private final boolean transparentBackground;

		public FacilityItem(Context context, Facility facility,
		                    boolean showName,
		                    boolean showIcon,
		                    boolean largeIcon,
		                    boolean transparentBackground) {
			super(context);
			this.facility = facility;
			this.showName = showName;
			this.showIcon = showIcon;
			this.largeIcon = largeIcon;
			this.transparentBackground = transparentBackground;
			populate();
		}

		/**
		 * A null facility leaves the cell empty. The icon shows a fixed parking drawable in the
		 * layout editor or when the facility has no type; otherwise it loads the URL IconHelper
		 * builds from the icon, the size and the filter flag.
		 */
		private void populate() {
			if (facility != null) {
				LayoutParams params;
				if (largeIcon)
					params = new LayoutParams(
							getResources().getDimensionPixelSize(R.dimen.facility_icon_size_large),
							getResources().getDimensionPixelSize(R.dimen.facility_icon_size_large));
				else
					params = new LayoutParams(
							getResources().getDimensionPixelSize(R.dimen.facility_icon_size),
							getResources().getDimensionPixelSize(R.dimen.facility_icon_size));
				params.addRule(RelativeLayout.CENTER_IN_PARENT);

				// largeIcon also selects the larger padding in FilterItem.
				FilterItem icon = new FilterItem(getContext(), largeIcon, transparentBackground);
				icon.setLayoutParams(params);
				if (isInEditMode()) {
					icon.setImageResource(R.drawable.facility_parking_detail_i);
				} else if (TextUtils.isEmpty(facility.getFacilityType())) {
					imageLoader.loadImage(R.drawable.facility_parking_detail_i, icon);
				} else {
					imageLoader.loadImage(IconHelper.getIconUrl(facility.getIcon(),
							largeIcon,
							showIcon), icon);
				}

				// The icon needs an id so the label can be placed BELOW it, and its hash code
				// serves as that id.
				icon.setId(icon.hashCode());
				addView(icon);

				if (showName) {
					CustomFontTextView text = new CustomFontTextView(getContext());
					text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					text.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_blue));
					text.setText(facility.getName());
					text.setFontType(FontType.REGULAR);
					LayoutParams params2 = new LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					params2.addRule(RelativeLayout.BELOW, icon.getId());
					params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
					// Top padding spaces the 14sp label away from the icon.
					text.setPadding(0, getResources().getDimensionPixelSize(R.dimen.default_spacing), 0, 0);
					text.setLayoutParams(params2);
					addView(text);
				}
			}
		}

	}
}
