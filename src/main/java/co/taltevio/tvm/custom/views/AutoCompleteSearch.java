/*
 * Search bar that reports typed text to a listener only after a pause in typing. Each edit cancels
 * the pending Timer; if the box has text and nothing is selected, a task runs 600 ms later and
 * posts onSearchEntered to the UI thread. setSelection stores the chosen text and disables the
 * box, which stops new searches. clear empties the box, re-enables it and reports onSearchCleared.
 */
package co.taltevio.tvm.custom.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.listeners.SimpleTextWatcher;
import co.taltevio.tvm.utils.ThreadUtils;

import java.util.Timer;
import java.util.TimerTask;

public class AutoCompleteSearch extends RelativeLayout {

    /**
     * Delay in milliseconds, passed to Timer.schedule.
     */
    public static final long TEXT_ENTRY_DELAY = 600;

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.search_box)
    CustomFontEditText searchBox;
    @Bind(R.id.clear_search)
    ImageView clearSearch;

    /**
     * A cancelled java.util.Timer cannot schedule again, so afterTextChanged replaces it each time
     * it schedules. Its tasks run on the Timer's own background thread.
     */
    private Timer timer = new Timer();

    /**
     * Non-null while a chosen suggestion is shown. It disables the box and blocks scheduled
     * searches.
     */
    private String selectedText;

    private OnBackClickListener backListener;
    private OnSearchListener searchListener;

    public AutoCompleteSearch(Context context) {
        super(context);
        setUpViews();
    }

    public AutoCompleteSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpViews();
    }

    public AutoCompleteSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AutoCompleteSearch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUpViews();
    }

    /**
     * A field initializer runs before the constructor body, so this watcher exists by the time
     * setUpViews registers it.
     */
    private TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateClearVisibility();
            // Cancelling on every edit means only the last edit in a burst fires. For example, "a"
            // and then "ab" 300 ms later give a single search for "ab" at 900 ms.
            timer.cancel();
            if (searchBox.getText().length() > 0 && selectedText == null) {
                timer = new Timer();
                timer.schedule(getTimerTask(), TEXT_ENTRY_DELAY);
            }
        }
    };

    private TimerTask getTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                if (searchListener != null) {
                    // The listener is checked on the timer thread, but the callback and the read
                    // of the box's text happen on the UI thread when it runs.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            searchListener.onSearchEntered(searchBox.getText().toString());
                        }
                    });
                }
            }
        };
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer thread and drops any pending search; the next edit creates a new timer.
        timer.cancel();
    }

    private void setUpViews() {
        // Attaches the layout to this view, so the bound views are children of this layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_autocomplete, this, true);

        ButterKnife.bind(this, view);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backListener != null) {
                    backListener.onBackPressed();
                }
            }
        });

        // Hidden until updateClearVisibility sees text.
        clearSearch.setVisibility(GONE);

        searchBox.addTextChangedListener(textWatcher);

        clearSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });
    }

    /**
     * The text is emptied before selectedText is cleared; the watcher sees length 0 either way, so
     * no search is scheduled.
     */
    public void clear() {
        searchBox.setText("");
        selectedText = null;
        updateSearchBoxEnabled();
        if (searchListener != null) {
            searchListener.onSearchCleared();
        }
    }

    /**
     * selectedText is set before the text changes, so the watcher sees a selection and schedules
     * no search for it.
     */
    public void setSelection(String selection) {
        selectedText = selection;
        searchBox.setText(selection);
        updateSearchBoxEnabled();
        if (searchListener != null) {
            searchListener.onSearchSelected();
        }
    }

    /**
     * Goes through the text watcher, so while nothing is selected this can schedule a search like
     * typing would.
     */
    public void setSearchText(String text) {
        searchBox.setText(text);
    }

    public void setOnBackPressedListener(OnBackClickListener backListener) {
        this.backListener = backListener;
    }

    public void setOnSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    private void updateSearchBoxEnabled() {
        searchBox.setEnabled(selectedText == null);
    }

    private void updateClearVisibility() {
        if (TextUtils.isEmpty(searchBox.getText().toString())) {
            clearSearch.setVisibility(GONE);
        } else {
            clearSearch.setVisibility(VISIBLE);
        }
    }

    public interface OnBackClickListener {

        public void onBackPressed();
    }

    public interface OnSearchListener {

        public void onSearchEntered(String search);

        public void onSearchSelected();

        public void onSearchCleared();
    }
}
