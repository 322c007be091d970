/*
 * Search bar that switches between a read-only summary line and an editable text field, and
 * reports user actions through OnActionListener. Typing restarts a timer, so onSearchEntered fires
 * on the UI thread only after input has paused for TEXT_ENTRY_DELAY ms while no prediction is
 * selected. setQueries, clearQueries and showFavorite rewrite the field or summary line, and
 * setQueries and clearQueries mute the text watcher while changing the field. The right button's
 * icon and action follow from the favorite flag and whether both texts are non-empty. The timer is
 * cancelled when the view leaves the window.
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
import co.taltevio.tvm.enums.GAAction;
import co.taltevio.tvm.enums.GACategory;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.helpers.DisplayHelper;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.helpers.VoiceRecognizerHelper;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Prediction;
import co.taltevio.tvm.utils.ThreadUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SearchView extends RelativeLayout {

    /**
     * Milliseconds of pause before a search is sent; e.g. edits at 0 and 400 ms send once, at 1000
     * ms.
     */
    public static final long TEXT_ENTRY_DELAY = 600;
    @Bind(R.id.clickable_overlay)
    CustomFontTextView clickableOverlay;
    @Bind(R.id.filters)
    CustomFontEditText filters;
    @Bind(R.id.action_button_left)
    ImageView actionButtonLeft;
    @Bind(R.id.action_button_right)
    ImageView actionButtonRight;
    @Bind(com.tamtam.trucker.R.id.progress)
    MaterialProgressBar progress;

    private OnActionListener actionListener;
    /**
     * Replaced on each qualifying edit, because a cancelled Timer cannot schedule again.
     */
    private Timer timer = new Timer();
    /**
     * While set, typing schedules no search.
     */
    private Prediction selectedPrediction;
    private boolean favorite;

    private View.OnClickListener overlayClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Swaps the summary line for the enabled text field and tells the listener the search
            // was opened; both the left button and the summary line use this listener.
            clickableOverlay.setVisibility(GONE);
            filters.setVisibility(VISIBLE);
            filters.setEnabled(true);
            if (actionListener != null) {
                actionListener.onOpen();
            }
        }
    };
    private TextWatcher filterTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateRightButton();
            // Cancelled on every change, including deletes, so only the last edit in a burst can
            // fire. Blank or whitespace-only text, or a selected prediction, leaves no task
            // pending.
            timer.cancel();
            if (filters.getText().toString().trim().length() > 0 && selectedPrediction == null) {
                timer = new Timer();
                timer.schedule(getTimerTask(), TEXT_ENTRY_DELAY);
            }
        }
    };

    private OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focusing a field that holds the near-me label empties it. This setText passes
            // through the text watcher, which then cancels any pending search.
            if (filters.hasFocus() && filters.getText().toString().contains(getContext().getString(R.string.near_me))) {
                filters.setText("");
            }
        }
    };

    public SearchView(Context context) {
        super(context);
        init(null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private TimerTask getTimerTask() {
        // Text is captured when the task is built, so the search sent is the text as of the last
        // edit.
        final String text = filters.getText().toString();
        return new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's background thread: the analytics event is sent there, and
                // only the listener call is posted to the UI thread. With no listener, nothing is
                // logged or sent.
                if (actionListener != null) {
                    GoogleAnalyticsHelper.getInstance().sendEvent(GAScreen.SEARCH, GACategory.SEARCH, GAAction.LOCATION, text);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            actionListener.onSearchEntered(text);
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

    private void init(AttributeSet attrs) {
        // Inflate the views from XML
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_search_initial, this, false);
        ButterKnife.bind(this, view);

        filters.addTextChangedListener(filterTextWatcher);
        filters.setOnFocusChangeListener(focusChangeListener);

        actionButtonLeft.setOnClickListener(overlayClickListener);
        clickableOverlay.setOnClickListener(overlayClickListener);
        // Checks run in order: favorite mode clears everything; an open text field only empties
        // its text and resets the summary to the search label; a summary and field that are both
        // non-empty clear everything; otherwise voice input starts. The icon is refreshed
        // afterwards whether or not a listener is set.
        actionButtonRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    if (favorite) {
                        clearQueries();
                        actionListener.onClearData();
                        DisplayHelper.hideKeyboard(getContext(), actionButtonRight);
                    } else if (filters.getVisibility() == VISIBLE) {
                        filters.setText("");
                        clickableOverlay.setText(getContext().getString(R.string.search));
                        actionListener.onClearText();
                    } else if (!TextUtils.isEmpty(clickableOverlay.getText()) && !TextUtils.isEmpty(filters.getText().toString())) {
                        clearQueries();
                        actionListener.onClearData();
                        DisplayHelper.hideKeyboard(getContext(), actionButtonRight);
                    } else {
                        actionListener.onVoiceRecognitionStarted();
                        DisplayHelper.hideKeyboard(getContext(), actionButtonRight);
                    }
                }
                updateRightButton();
            }
        });
        addView(view);
        updateRightButton();
    }

    /**
     * Sets the listener notified of search view actions.
     *
     * @param onActionListener the listener to notify
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        this.actionListener = onActionListener;
    }

    public void setQueries(List<Facility> facilities, Prediction city) {
        // A null city with null or empty facilities counts as no query and resets the bar.
        if (city == null && (facilities == null || facilities.size() == 0)) {
            clearQueries();
        } else {
            actionButtonLeft.setImageResource(R.drawable.ic_refine_search);
            actionButtonRight.setImageResource(R.drawable.ic_close_dark);
            updateQueryText(facilities, city);
            filters.setVisibility(GONE);
            clickableOverlay.setVisibility(VISIBLE);
        }
    }

    /**
     * Only the city, or the near-me label when city is null, goes into the field, with the watcher
     * removed so no search is scheduled. The summary adds facility names in reverse list order,
     * e.g. city X with [A, B, C] shows "X, C + B + A".
     */
    private void updateQueryText(List<Facility> facilities, Prediction city) {
        final StringBuilder text = new StringBuilder();
        if (city != null) {
            text.append(city.getCity());
        } else {
            text.append(getContext().getString(R.string.near_me));
        }
        filters.removeTextChangedListener(filterTextWatcher);
        filters.setText(text.toString());
        filters.addTextChangedListener(filterTextWatcher);
        if (facilities != null && facilities.size() > 0) {
            text.append(", ");
            for (int i = facilities.size() - 1; i >= 0; i--) {
                text.append(facilities.get(i).getName());

                if (i == 0) {
                    break;
                }
                text.append(" + ");
            }
        }
        clickableOverlay.setText(text.toString());
    }

    /**
     * Close icon when favorite or both texts are non-empty; otherwise the voice icon, or an
     * invisible button if the device offers no voice recognition. Visibility is reset to VISIBLE
     * first, undoing the GONE set by setSearching.
     */
    private void updateRightButton() {
        actionButtonRight.setVisibility(VISIBLE);
        if (favorite){
            actionButtonRight.setImageResource(R.drawable.ic_close_dark);
        } else if (!TextUtils.isEmpty(clickableOverlay.getText().toString()) && !TextUtils.isEmpty(filters.getText().toString())) {
            actionButtonRight.setImageResource(R.drawable.ic_close_dark);
        } else {
            if (VoiceRecognizerHelper.hasVoiceRecognition(getContext())) {
                actionButtonRight.setImageResource(R.drawable.ic_keyboard_voice);
            } else {
                actionButtonRight.setVisibility(INVISIBLE);
            }
        }
    }

    public void setSelection(Prediction selectedPrediction) {
        this.selectedPrediction = selectedPrediction;
        showOverlay();
    }

    /**
     * Resets the field with the watcher removed, so no search fires, then shows the summary with
     * the search label and the default icons.
     */
    public void clearQueries() {
        filters.removeTextChangedListener(filterTextWatcher);
        filters.setText("");
        filters.addTextChangedListener(filterTextWatcher);
        clickableOverlay.setText(getContext().getString(R.string.search));
        selectedPrediction = null;
        showOverlay();
        actionButtonLeft.setImageResource(R.drawable.ic_search_dark);
        if (VoiceRecognizerHelper.hasVoiceRecognition(getContext())) {
            actionButtonRight.setImageResource(R.drawable.ic_keyboard_voice);
        } else {
            actionButtonRight.setVisibility(INVISIBLE);
        }
    }

    /**
     * The progress bar takes the right button's place while searching; when searching ends, the
     * button is recomputed.
     */
    public void setSearching(boolean searching) {
        if (searching) {
            progress.setVisibility(VISIBLE);
            actionButtonRight.setVisibility(GONE);
        } else {
            progress.setVisibility(GONE);
            updateRightButton();
        }
    }

    public void setQuery(String location) {
        // Unlike setQueries, this goes through the text watcher, so a non-blank location schedules
        // a search if no prediction is selected.
        filters.setText(location);
    }

    /**
     * Turning favorite off also resets the queries and tells the listener to clear its data.
     */
    public void showFavorite(boolean isFav) {
        this.favorite = isFav;
        if (favorite){
            clickableOverlay.setText(getContext().getString(R.string.drawer_favorites));
            updateRightButton();
        } else {
            clearQueries();
            if (actionListener != null){
                actionListener.onClearData();
            }
        }
    }

    public boolean getIsFavorite(){
        return favorite;
    }

    private void showOverlay(){
        filters.setVisibility(GONE);
        clickableOverlay.setVisibility(VISIBLE);
    }

    public void disableInput() {
        filters.setVisibility(GONE);
        clickableOverlay.setVisibility(VISIBLE);
    }

    /**
     * Listener to current search view changes
     */
    public interface OnActionListener {
        /**
         * Called when search view is clicked
         */
        void onOpen();

        /**
         * Called when the user's text entry to SearchView stops
         *
         * @param location the entered text
         */
        void onSearchEntered(String location);

        /**
         * Called when the user deletes the text in the SearchView
         */
        void onClearText();

        void onVoiceRecognitionStarted();

        void onClearData();
    }
}
