/*
 * Shows an in-drive alert for one parking place. The factory packs the place, a preformatted
 * distance text and an icon position into the argument bundle, onCreate reads them back into
 * inherited fields, and onCreateView inflates, binds and fills the views. populateViews maps the
 * place's occupancy to a label and a coloured background, and it shows a review line only when
 * review text exists. Tapping set-as-destination hands the place's first coordinate to the Google
 * Maps app for directions. Nothing happens if there are no coordinates or no app can handle the
 * intent.
 */
package co.taltevio.tvm.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.FacilitiesView;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.fragments.base.BaseDrivingModeAlertFragment;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.helpers.LocationHelper;
import co.taltevio.tvm.models.Coordinate;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.utils.ListUtils;

public class ParkingAlertFragment extends BaseDrivingModeAlertFragment {

    public static final String TAG = "ParkingAlertFragment";

    @Bind(R.id.alert_title)
    TextView tvTitle;
    @Bind(R.id.alert_distance)
    TextView tvDistance;
    @Bind(R.id.facilities_view)
    FacilitiesView facilitiesView;
    @Bind(R.id.tag)
    TextView tvTag;
    @Bind(R.id.btn_set_as_destination)
    View btnSetAsDestination;
    @Bind(R.id.review_tag)
    TextView reviewTag;

    /**
     * Values go into the argument Bundle so they survive the system recreating the fragment. These
     * keys must match the ones read back in onCreate.
     */
    public static ParkingAlertFragment newInstance(Poi poi, String distance, int dotPositionX, int dotPositionY) {

        Bundle args = new Bundle();
        args.putParcelable("EXTRA_POI", poi);
        args.putString("EXTRA_DISTANCE", distance);
        args.putInt("EXTRA_ICON_POSITION_X", dotPositionX);
        args.putInt("EXTRA_ICON_POSITION_Y", dotPositionY);

        ParkingAlertFragment fragment = new ParkingAlertFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments these fields keep their inherited values, yet onCreateView
        // dereferences poi unconditionally.
        if (arguments != null) {
            poi = arguments.getParcelable("EXTRA_POI");
            distance = arguments.getString("EXTRA_DISTANCE");
            iconPositionX = arguments.getInt("EXTRA_ICON_POSITION_X");
            iconPositionY = arguments.getInt("EXTRA_ICON_POSITION_Y");
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parking_alert, container, false);

        // Binding has to happen before populateViews, which writes straight into the bound fields.
        ButterKnife.bind(this, view);

        setOnGlobalLayoutListener();
        populateViews();
        // The screen name is the notification-type key followed by the parking-type key, so each
        // parking type reports as a separate screen.
        GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.DRIVING_MODE_NOTIFICATION_TYPE.getKey() + poi.getParkingType().getKey());
        return view;
    }

    private void populateViews() {

        tvTitle.setText(poi.getTitle());
        tvDistance.setText(distance);
        facilitiesView.setImageLoader(imageLoader);
        facilitiesView.setFacilities(poi.getFacilities(), false, 4, 3, true, false);

        // FREE is shown on green, FULL on red and BUSY on black, and any other occupancy falls
        // back to the generic P label on black.
        switch (poi.getOccupancy()) {
            case FREE:
                tvTag.setText(getString(R.string.free));
                tvTag.setBackgroundResource(R.drawable.cornered_green);
                break;

            case FULL:
                tvTag.setText(getString(R.string.full));
                tvTag.setBackgroundResource(R.drawable.cornered_red);
                break;

            case BUSY:
                tvTag.setText(getString(R.string.busy));
                tvTag.setBackgroundResource(R.drawable.cornered_black);
                break;

            default:
                tvTag.setText(getString(R.string.p));
                tvTag.setBackgroundResource(R.drawable.cornered_black);
                break;
        }
        // The review line appears only when there is non-empty text, and otherwise reviewTag keeps
        // its layout visibility. A tie such as 3 positive and 3 negative counts as positive and
        // gets the thumbs-up icon. Only a negative majority also switches the background to
        // orange.
        if (poi.getReview() != null && !TextUtils.isEmpty(poi.getReview().getText())) {
            reviewTag.setVisibility(View.VISIBLE);
            reviewTag.setText(poi.getReview().getText());
            if (poi.getReview().getPositive() >= poi.getReview().getNegative()) {
                reviewTag.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_thumbs_up_small), null, null, null);
            } else {
                reviewTag.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_thumbs_down_small), null, null, null);
                reviewTag.setBackgroundResource(R.drawable.cornered_orange);
            }
        }
    }

    @OnClick(R.id.btn_set_as_destination)
    public void onSetAsDestinationClicked() {

        // Only the first coordinate is used as the destination, and an empty list makes the click
        // do nothing.
        if (ListUtils.hasItems(poi.getCoordinates())) {
            Coordinate coordinate = poi.getCoordinates().get(0);

            Uri gmmIntentUri = LocationHelper.getDirectionsUri(coordinate.getLatitude(), coordinate.getLongitude());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Pinning the package to Google Maps makes resolveActivity return null when Maps is
            // absent. The click is then skipped instead of startActivity failing for lack of a
            // handler.
            mapIntent.setPackage("com.google.android.apps.maps");

            if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(mapIntent);
            }

        }
    }
}
