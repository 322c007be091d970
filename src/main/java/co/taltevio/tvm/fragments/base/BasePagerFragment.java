/*
 * Abstract base for pager pages whose title and text slide horizontally as the pager scrolls, with
 * the text moving twice as far as the title. onCreate reads this page's position from the
 * arguments. init parks the title at 180 and the text at 360 to the right. onPageScrolled moves
 * both according to the scroll offset.
 */
package co.taltevio.tvm.fragments.base;

import android.os.Bundle;

import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.dagger.components.AppComponent;

public abstract class BasePagerFragment extends BaseFragment {

	protected static final String POSITION = "position";
	protected static final float  MAX_TRANSLATE_X_OFFSET = 16f;
	protected static final float  PIVOT_OFFSET           = 20f;
	protected static final int    ROTATION_MULTIPLIER    = -1 * 20;
	protected static final int    MAX_ROTATION_VALUE     = 20;
	protected static final int    MAX_TRANSLATE_VALUE    = 90;
	public static final int TEXT_MULTIPLIER = 4;

	public int position;

	protected abstract CustomFontTextView getText();

	protected abstract CustomFontTextView getTitle();

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			// Without arguments, position stays 0.
			position = getArguments().getInt(POSITION);
		}
	}

	public void init() {
		getTitle().setTranslationX(MAX_TRANSLATE_VALUE * 2);
		getText().setTranslationX(MAX_TRANSLATE_VALUE * 2 * 2);
	}


	@Override
	public void injectDependencies(final AppComponent appComponent) {
	}

	/**
	 * As the current page, at offset 0.5 the title sits at -90 and the text at -180, moving left.
	 * As the next page, at offset 0.5 the title sits at 90 and the text at 180, reaching 0 as the
	 * offset nears 1. Other pages are left untouched.
	 */
	public void onPageScrolled(final int currentPage, final float positionOffset, final int positionOffsetPixels) {

		// A null title skips the update, so scroll callbacks before the title exists do nothing.
		if (getTitle() != null) {
			if (currentPage == position) {
				getTitle().setTranslationX(MAX_TRANSLATE_VALUE * positionOffset * 2 * -1);
				getText().setTranslationX(MAX_TRANSLATE_VALUE * positionOffset * 2 * 2 * -1);
			}
			else if (currentPage == position - 1) {
				getTitle().setTranslationX(MAX_TRANSLATE_VALUE * 2 - MAX_TRANSLATE_VALUE * positionOffset * 2);
				getText().setTranslationX(MAX_TRANSLATE_VALUE * 2 * 2 - MAX_TRANSLATE_VALUE * positionOffset * 2 * 2);
			}
		}
	}

}
