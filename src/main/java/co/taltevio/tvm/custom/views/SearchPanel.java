/*
 * Drop-down panel that shows either a grid of facilities to toggle or a list of place suggestions,
 * and reports choices through its Events listener. It opens and closes by scaling its height from
 * the top edge and ignores touches unless fully open; after opening, it fades and slides the
 * facility grid into place. Callers set the image loader before setFacilities, which replaces the
 * grid adapter. showPlaces and clearSearch switch between the places list with its attribution
 * image and the facilities grid. Facility taps are logged and passed on after a short delay, while
 * place taps are passed on at once and then clear the list.
 */
package co.taltevio.tvm.custom.views;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.adapters.FacilitiesSearchAdapter;
import co.taltevio.tvm.adapters.PlacesAdapter;
import co.taltevio.tvm.custom.listeners.AnimatorListener;
import co.taltevio.tvm.custom.listeners.OnItemClickListener;
import co.taltevio.tvm.enums.GAAction;
import co.taltevio.tvm.enums.GACategory;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.helpers.DisplayHelper;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Prediction;

import java.util.ArrayList;
import java.util.List;

public class SearchPanel extends RelativeLayout {

    /**
     * Both lengths are in milliseconds; ANIM_DURATION also sets the delay before facility
     * callbacks are sent.
     */
    public static final int ANIM_OUT_DURATION = 100;
    public static final int ANIM_DURATION = 100;
    @Bind(R.id.facilities_list)
    FullHeightGridView facilitiesList;
    @Bind(R.id.facilities)
    ScrollView facilities;
    @Bind(R.id.places_list)
    RecyclerView placesList;
    @Bind(R.id.google_powered_by)
    ImageView googlePoweredBy;

    private FacilitiesSearchAdapter facilitiesAdapter;
    private PlacesAdapter placesAdapter;
    private Events eventListener;
    /**
     * Turns true only when the open animation ends and false when the close animation ends, so
     * during an animation it still holds the old state. expand and collapse check it to skip
     * repeat calls.
     */
    private boolean expanded;
    private ImageLoader imageLoader;
    /**
     * Sends the tapped prediction before the list is cleared, then hides the attribution image and
     * the keyboard.
     */
    private OnItemClickListener placeClickListener = new OnItemClickListener() {
        @Override
        public void onClick(int position) {
            if (eventListener != null) {
                eventListener.onPlaceSelected(placesAdapter.getItem(position));
            }

            placesAdapter.clear();
            googlePoweredBy.setVisibility(GONE);
            DisplayHelper.hideKeyboard(getContext(), placesList);
        }
    };
    private OnItemClickListener facilityClickListener = new OnItemClickListener() {
        @Override
        public void onClick(int position) {
            // Toggles first, so the delayed isSelected check sees the new state: a tap on an
            // unselected facility ends in onFacilitySelected, and a second tap ends in
            // onFacilityDeselected.
            facilitiesAdapter.toggleSelection(position);

            final Facility facility = facilitiesAdapter.getItem(position);
            GoogleAnalyticsHelper.getInstance().sendEvent(GAScreen.SEARCH, GACategory.SEARCH, GAAction.ICON, facility.getFacilityType());

            if (eventListener != null) {
                // Runs 100 ms later on the thread that created the Handler and reads the selection
                // only then, so two taps within the delay both report the state left by the
                // second.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (facilitiesAdapter.isSelected(facility)) {
                            eventListener.onFacilitySelected(facility);
                        } else {
                            eventListener.onFacilityDeselected(facility);
                        }
                    }
                }, ANIM_DURATION);
            }
        }
    };

    public SearchPanel(Context context) {
        super(context);
        init();
    }

    public SearchPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Starts hidden with zero vertical scale so expand() can grow it. The facilities adapter built
     * here has an empty list and no click listener; setFacilities replaces it.
     */
    private void init() {
        setScaleY(0);
        setVisibility(GONE);
        setBackgroundResource(R.color.primary_background);
        // Inflates the layout straight into this view and binds the annotated fields, which must
        // happen before any of them is used below.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.view_search_panel, this, true));

        facilitiesAdapter = new FacilitiesSearchAdapter(getContext(), new ArrayList<Facility>(), imageLoader);
        placesList.setLayoutManager(new LinearLayoutManager(getContext()));
        placesAdapter = new PlacesAdapter(getContext(), placeClickListener);
        placesList.setAdapter(placesAdapter);
        collapse();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unless fully expanded, the event is not consumed by this view.
        return expanded && super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Pivot at top centre, so the scaleY animations grow and shrink the panel from its top
        // edge. It is set on every measure, so it follows the current width.
        setPivotX(getMeasuredWidth() / 2);
        setPivotY(0);
    }

    public void setOnEventListener(Events eventListener) {
        this.eventListener = eventListener;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * The panel becomes visible when the scale animation starts. Only after it ends does the grid
     * fade to full alpha and slide back to translationY 0, and only then does expanded turn true.
     */
    public void expand() {
        if (!expanded) {
            GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.SEARCH);
            animate()
                    .scaleY(1)
                    .setDuration(ANIM_DURATION)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            setVisibility(VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            facilitiesList.animate()
                                    .setInterpolator(new AccelerateDecelerateInterpolator())
                                    .translationY(0)
                                    .setDuration(ANIM_DURATION)
                                    .alpha(1);
                            expanded = true;
                        }
                    });
        }
    }

    public void collapse() {
        if (expanded) {
            // Hides the grid at once. After the shrink ends, it moves the grid down a tenth of its
            // height, e.g. 40 px for a 400 px grid, so the next expand slides it up, and then sets
            // the panel GONE.
            animate()
                    .scaleY(0)
                    .setDuration(ANIM_OUT_DURATION)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            facilitiesList.setAlpha(0);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            facilitiesList.animate()
                                    .translationY(facilitiesList.getHeight() / 10);
                            expanded = false;
                            setVisibility(GONE);
                        }
                    });
            // The keyboard is hidden right away, not when the animation ends.
            DisplayHelper.hideKeyboard(getContext(), placesList);
        }
    }

    public void setSelectedFacilities(List<Facility> selectedFacilities) {
        facilitiesAdapter.setSelectedItems(selectedFacilities);
    }

    public void showPlaces(List<Prediction> placesData) {
        placesList.setVisibility(VISIBLE);
        googlePoweredBy.setVisibility(View.VISIBLE);
        facilities.setVisibility(GONE);
        placesAdapter.setData(placesData);
    }

    public void clearSearch() {
        placesAdapter.clear();
        facilities.setVisibility(VISIBLE);
        placesList.setVisibility(GONE);
        googlePoweredBy.setVisibility(GONE);
        DisplayHelper.hideKeyboard(getContext(), placesList);
    }

    /**
     * Must follow setImageLoader, since the loader is passed in when the new adapter is created;
     * the new adapter also gets the facility click listener.
     */
    public void setFacilities(List<Facility> facilitiesList) {
        facilitiesAdapter = new FacilitiesSearchAdapter(getContext(), facilitiesList, imageLoader);
        facilitiesAdapter.setOnItemClickListener(facilityClickListener);
        this.facilitiesList.setAdapter(facilitiesAdapter);
    }

    public interface Events {
        void onFacilitySelected(Facility facility);

        void onFacilityDeselected(Facility facility);

        void onPlaceSelected(Prediction data);
    }
}
