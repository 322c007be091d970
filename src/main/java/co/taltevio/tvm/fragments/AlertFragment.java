/*
 * Shows a driving-mode alert for a Poi. newInstance packs the Poi, a ready-made distance string
 * and the icon's x and y position into the arguments. onCreate copies them into fields inherited
 * from the base class. onCreateView binds the views, registers the base layout listener and fills
 * the card: the detail icon, title, optional description, distance, and a background colour chosen
 * by priority. Traffic jams with at least two coordinates also show the jam length in kilometres.
 * A Google Analytics screen view keyed by parking type is sent when the type is known.
 */
package co.taltevio.tvm.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.enums.ParkingType;
import co.taltevio.tvm.enums.Priority;
import co.taltevio.tvm.fragments.base.BaseDrivingModeAlertFragment;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.helpers.IconHelper;
import co.taltevio.tvm.helpers.LocationHelper;
import co.taltevio.tvm.models.Poi;

public class AlertFragment extends BaseDrivingModeAlertFragment {

    public static final String TAG = AlertFragment.class.getSimpleName();

    @Bind(R.id.iv_alert)
    ImageView ivAlert;

    @Bind(R.id.alert_title)
    TextView tvTitle;

    @Bind(R.id.alert_subtitle)
    TextView tvSubtitle;

    @Bind(R.id.alert_distance)
    TextView tvDistance;

    @Bind(R.id.traffic_jam_length_container)
    View trafficJamLengthContainer;

    @Bind(R.id.tv_traffic_jam_length)
    TextView tvTrafficJamLength;

    @Bind(R.id.about)
    View about;

    public static AlertFragment newInstance(Poi poi, String distance, int iconX, int iconY) {
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_POI", poi);
        args.putString("EXTRA_DISTANCE", distance);
        args.putInt("EXTRA_ICON_POSITION_X", iconX);
        args.putInt("EXTRA_ICON_POSITION_Y", iconY);
        AlertFragment fragment = new AlertFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are expected. Without them poi stays null, and onCreateView fails at its first
        // poi access.
        if (bundle != null) {
            poi = bundle.getParcelable("EXTRA_POI");
            distance = bundle.getString("EXTRA_DISTANCE");
            iconPositionX = bundle.getInt("EXTRA_ICON_POSITION_X");
            iconPositionY = bundle.getInt("EXTRA_ICON_POSITION_Y");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_alert, container, false);
        ButterKnife.bind(this, rootView);

        setOnGlobalLayoutListener();

        populateViews();
        // With no parking type, no screen view is sent. Otherwise the key joins the notification
        // screen's key with the type's key.
        if (poi.getParkingType() != null) {
            GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.DRIVING_MODE_NOTIFICATION_TYPE.getKey() + poi.getParkingType().getKey());
        }

        return rootView;
    }

    private void populateViews() {
        String iconUrl = IconHelper.getIconUrl(poi.getIcons().getDetailIcon(), false, false);
        imageLoader.loadImage(iconUrl, ivAlert);

        tvTitle.setText(poi.getTitle());
        // Hidden when the description is null or empty; setText runs in both cases.
        if (TextUtils.isEmpty(poi.getDescription())) {
            tvSubtitle.setVisibility(View.GONE);
        }
        tvSubtitle.setText(poi.getDescription());
        tvDistance.setText(distance);

        rootView.setBackgroundColor(getBackgroundColor());

        // Needs at least two coordinates so the first and last point can be measured. Any other
        // parking type leaves the jam views as the layout defines them.
        if (poi.getParkingType() == ParkingType.TRAFFIC_JAM && poi.getCoordinates() != null && poi.getCoordinates().size() > 1) {
            about.setVisibility(View.VISIBLE);
            trafficJamLengthContainer.setVisibility(View.VISIBLE);
            // Measures only from the first to the last coordinate, so the intermediate points do
            // not add to the length.
            float trafficJamLength = LocationHelper.getDistance(poi.getCoordinates().get(0), poi.getCoordinates().get(poi.getCoordinates().size() - 1));
            // Divided by METERS_IN_KM and printed with one decimal in the default locale; for
            // example, a ratio of 12.46 shows as 12.5, and the separator may be a comma.
            tvTrafficJamLength.setText(String.format("%.1f", trafficJamLength / LocationHelper.METERS_IN_KM));
        }
    }

    private int getBackgroundColor() {
        // Only MAJOR gets red; any other priority, including null, gets orange.
        if (poi.getPriority() == Priority.MAJOR) {
            return ContextCompat.getColor(getContext(), R.color.red);
        } else {
            return ContextCompat.getColor(getContext(), R.color.orange);
        }
    }
}
