/*
 * Shows an empty-state block of an image, a title and a text, inflated from view_empty. initView
 * inflates the layout detached and binds the fields. It then copies any image, title and text
 * given as XML attributes onto them, and only then adds the inflated layout as the single child.
 * The setters change the bound views directly, so they work at any time after construction.
 */
package co.taltevio.tvm.custom.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.R;

public class EmptyView extends FrameLayout {

	@Bind(R.id.image)
	ImageView image;

	@Bind(co.taltevio.tvm.R.id.title)
	CustomFontTextView title;

	@Bind(R.id.text)
	CustomFontTextView text;
	private OnClickListener clickListener;

	public EmptyView(Context context) {
		super(context);
		initView(null);
	}

	public EmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(attrs);
	}

	public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(attrs);
	}

	/**
	 * The listener is kept in clickListener as well as registered with the frame itself.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(l);
		this.clickListener = l;
	}

	private void initView(AttributeSet attrs) {

		View v = LayoutInflater.from(getContext()).inflate(co.taltevio.tvm.R.layout.view_empty, this, false);
		ButterKnife.bind(this, v);

		// attrs is null only from the one-argument constructor, and then no attributes are read;
		// any attribute that is absent leaves the layout's own content in place.
		if (attrs != null) {
			TypedArray ta = getContext().obtainStyledAttributes(attrs, co.taltevio.tvm.R.styleable.EmptyView);

			// styleable indices: 0 image, 1 title, 2 text
			final Drawable image = ta.getDrawable(0);
			if (image != null)
				setImage(image);

			final String title = ta.getString(1);
			if (title != null)
				setTitle(title);

			final String text = ta.getString(2);
			if (text != null)
				setText(text);

			// The TypedArray must be recycled once it has been read.
			ta.recycle();
		}

		addView(v);
	}

	public void setImage(final Drawable drawable) {
		image.setImageDrawable(drawable);
	}

	public void setTitle(final String title) {
		this.title.setText(title);
	}

	public void setText(final String text) {
		this.text.setText(text);
	}

}
