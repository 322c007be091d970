/*
 * Lists the user's trucks and lets the user add a photo to a truck, delete a truck, or go on to
 * add a new one. onCreate reads the profile and an onboarding flag from the intent and passes them
 * to the presenter. The presenter fills the screen through initUI and setMyTrucks, and row actions
 * from TruckAdapter are forwarded back to it. In onboarding, the add-truck label is hidden and the
 * toolbar option becomes a skip button. Photos reuse the capture and upload flow of
 * ImageUploadActivity.
 */
package co.taltevio.tvm.feature.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.adapters.TruckAdapter;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.modules.MyTruckModule;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.models.Truck;
import co.taltevio.tvm.models.UserProfile;
import co.taltevio.tvm.mvp.interfaces.MvpMyTrucks;
import co.taltevio.tvm.ui.imageUpload.ImageUploadActivity;
import co.taltevio.tvm.ui.imageUpload.di.ImageUploadModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class MyTrucksActivity extends ImageUploadActivity implements TruckAdapter.TruckItemListener, MvpMyTrucks.View {

    //region Members
    @Inject
    MvpMyTrucks.Presenter presenter;
    @Inject
    ImageLoader imageLoader;

    @Bind(com.tamtam.trucker.R.id.customToolbarTitle)
    TextView customToolbarTitle;
    @Bind(com.tamtam.trucker.R.id.toolbarTop)
    Toolbar toolbar;
    @Bind(R.id.customToolbarOption)
    TextView customToolbarOption;
    @Bind(com.tamtam.trucker.R.id.close)
    ImageView close;
    @Bind(R.id.add_truck)
    TextView addTruck;
    @Bind(R.id.rv_trucks)
    RecyclerView rvTrucks;

    /**
     * Created in initUI, so initUI must run before setMyTrucks reaches the adapter.
     */
    private TruckAdapter truckAdapter;
    private LinearLayoutManager layoutManager;
    //endregion

    //region Lifecycle methods
    public static Intent buildIntent(Context context, UserProfile userProfile, boolean isFromOnBoarding) {
        final Intent intent = new Intent(context, MyTrucksActivity.class);
        intent.putExtra("USER_PROFILE_EXTRA", userProfile);
        // Read back with a default of false, so an intent without this extra opens the normal,
        // non-onboarding screen.
        intent.putExtra("FIRST_TRUCK_EXTRA", isFromOnBoarding);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trucks);
        ButterKnife.bind(this);
        presenter.init((UserProfile) getIntent().getParcelableExtra("USER_PROFILE_EXTRA"),
                getIntent().getBooleanExtra("FIRST_TRUCK_EXTRA",false));
    }
    //endregion

    //region View implementation

    @Override
    public void initUI(boolean isOnBoarding) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            // The up indicator is a dark back arrow. Its presses arrive in onOptionsItemSelected
            // as android.R.id.home.
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_dark);
        }

        // The close icon is hidden because going back is handled by the up arrow.
        close.setVisibility(View.GONE);
        customToolbarTitle.setText(getString(R.string.my_trucks));

        // The adapter starts with an empty list. This activity is passed in twice, and in its role
        // as TruckItemListener its row actions call onAddPhotoClicked and onDeleteTruckClick.
        truckAdapter = new TruckAdapter(this, new ArrayList<Truck>(), this, imageLoader);
        layoutManager = new LinearLayoutManager(this);

        rvTrucks.setLayoutManager(layoutManager);
        rvTrucks.setAdapter(truckAdapter);

        // Onboarding hides add-truck and turns the toolbar option into a skip button labelled
        // help_skip. Outside onboarding, both keep the visibility set by the layout.
        if (isOnBoarding){
            addTruck.setVisibility(View.GONE);
            customToolbarOption.setText(getString(R.string.help_skip));
            customToolbarOption.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setMyTrucks(List<Truck> truckList) {
        // The list goes straight to the adapter's addAll. What happens to rows already shown is
        // decided by the adapter.
        truckAdapter.addAll(truckList);
    }

    @Override
    public void finishActivity() {
        finish();
    }
    //endregion

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.plus(new ImageUploadModule(this))
                .plus(new MyTruckModule(this))
                .inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status;
        // Only the home (up) item is handled here, and it maps to back. Any other item returns the
        // superclass result.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                status = true;
                break;
            default:
                status = super.onOptionsItemSelected(item);
        }
        return status;
    }

    @Override
    public void onAddPhotoClicked(Truck truck) {
        // The truck is handed to the presenter before the capture starts. onImageUploaded later
        // delivers only a URL, with no truck attached.
        presenter.onAddPhotoClicked(truck);
        takePhoto();
    }

    @Override
    public void onDeleteTruckClick(Truck truck) {
        presenter.onDeleteTruck(truck);
    }

    @OnClick(R.id.add_truck)
    public void onAddTruckClick() {
        // This screen finishes right after starting truck selection. When the profile screen
        // opened it for result, that finish triggers the profile's reload.
        startActivity(SelectTruckActivity.buildIntent(this, false));
        finish();
    }

    @Override
    public void onImageUploaded(@NotNull String imageURL) {
        presenter.onImageUploaded(imageURL);
    }

    @OnClick(R.id.customToolbarOption)
    public void onSkipClick() {
        // Skipping only finishes the activity. The presenter is not told.
        finish();
    }
}
