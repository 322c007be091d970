/*
 * Lets the user pick a truck brand from a searchable two-column grid and then a model from a
 * dialog, passing the final choice to the MVP presenter. onCreate binds the views and passes the
 * first-truck flag from the launching intent to presenter.init. initUI, showBrands and
 * gotoMyTrucksActivity are the View entry points, are not called from this class, and work on the
 * bound views and the adapter. Typing in the search field sends the whole current text to
 * presenter.filterItems. Tapping a brand opens SelectTruckModelFragment with this activity as its
 * listener, and the returned model goes to presenter.setUsersTruck.
 */
package co.taltevio.tvm.feature.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.activities.BaseActivity;
import co.taltevio.tvm.adapters.TruckBrandsAdapter;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.modules.SelectTruckModule;
import co.taltevio.tvm.feature.profile.fragments.SelectTruckModelFragment;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.models.TruckBrand;
import co.taltevio.tvm.models.UserProfile;
import co.taltevio.tvm.mvp.interfaces.MvpSelectTruck;

import com.tamtam.trucker.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectTruckActivity extends BaseActivity implements
        TruckBrandsAdapter.SelectTruckBrandListener,
        SelectTruckModelFragment.SelectTruckModelListener,
        MvpSelectTruck.View {

    @Bind(R.id.customToolbarTitle)
    TextView customToolbarTitle;

    @Bind(R.id.toolbarTop)
    Toolbar toolbar;

    @Bind(co.taltevio.tvm.R.id.customToolbarOption)
    TextView customToolbarOption;

    @Bind(R.id.close)
    ImageView close;

    @Inject
    MvpSelectTruck.Presenter presenter;

    @Inject
    ImageLoader imageLoader;

    @Bind(co.taltevio.tvm.R.id.search)
    EditText search;

    @Bind(co.taltevio.tvm.R.id.rv_brands)
    RecyclerView rvBrands;

    /**
     * Created in initUI. showBrands dereferences it, so initUI must run before any brands are
     * shown.
     */
    private TruckBrandsAdapter adapter;

    /**
     * Holds a two-column GridLayoutManager, which is a subclass of LinearLayoutManager.
     */
    private LinearLayoutManager layoutManager;

    /**
     * The boolean travels as the FIRST_TRUCK_EXTRA extra. onCreate reads it back with false as the
     * default, so an intent built without this method is treated as not the first truck.
     */
    public static Intent buildIntent(Context context, boolean isFirstTruck) {
        Intent intent = new Intent(context, SelectTruckActivity.class);

        intent.putExtra("FIRST_TRUCK_EXTRA", isFirstTruck);

        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(co.taltevio.tvm.R.layout.activity_select_truck_brand);

        // Views are bound right after setContentView and before presenter.init, because initUI and
        // showBrands rely on the bound fields; presenter must already be injected by this point.
        ButterKnife.bind(this);

        // Keeps the soft keyboard closed when the screen opens, even though a search field is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        presenter.init(getIntent().getBooleanExtra("FIRST_TRUCK_EXTRA", false));
    }

    /**
     * Builds a subcomponent from SelectTruckModule, which receives this activity, and injects
     * presenter and imageLoader. Both must be set before onCreate calls presenter.init.
     */
    @Override protected void injectDependencies(AppComponent appComponent) {
        appComponent.plus(new SelectTruckModule(this)).inject(this);
    }

    @Override public void initUI() {
        setSupportActionBar(toolbar);

        // getSupportActionBar can return null, and in that case the toolbar setup is skipped. The
        // action bar title is blanked because the visible title comes from customToolbarTitle.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(co.taltevio.tvm.R.drawable.ic_back_dark);
        }

        customToolbarTitle.setText(getString(co.taltevio.tvm.R.string.brand));
        close.setVisibility(View.GONE);

        // The adapter starts empty and receives items only through showBrands. This activity is
        // passed in as the brand-selection listener.
        adapter = new TruckBrandsAdapter(this, new ArrayList<TruckBrand>(), this, imageLoader);

        layoutManager = new GridLayoutManager(this, 2);

        rvBrands.setLayoutManager(layoutManager);
        rvBrands.setAdapter(adapter);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, including the programmatic clear in onClearSearchClick, and
                // sends the full current text rather than just the changed range.
                presenter.filterItems(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override public void showBrands(List<TruckBrand> brands) {
        adapter.addAll(brands);
    }

    @Override public void gotoMyTrucksActivity(UserProfile userProfile, boolean isTruckAddedFromDriver) {
        Intent intent = MyTrucksActivity.buildIntent(this, userProfile, isTruckAddedFromDriver);
        startActivity(intent);

        // finish removes this screen from the back stack, so leaving MyTrucksActivity does not
        // return to the brand list.
        finish();
    }

    @OnClick(co.taltevio.tvm.R.id.clear_search)
    public void onClearSearchClick() {
        search.setText("");
        presenter.filterItems("");
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Home (the up arrow) behaves like the back button and reports the item as handled; other
        // items fall through to the superclass result.
        boolean forward = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                forward = super.onOptionsItemSelected(item);
                break;
        }

        return forward;
    }

    @Override public void onTruckBrandSelected(TruckBrand truckBrand) {
        // The dialog gets this activity as its SelectTruckModelListener, which brings the chosen
        // model back through onTruckSelected.
        SelectTruckModelFragment.newInstance(this, truckBrand)
                .show(getSupportFragmentManager(), SelectTruckModelFragment.TAG);
    }

    @Override public void onTruckSelected(TruckBrand truckBrand, String truckModel) {
        presenter.setUsersTruck(truckBrand, truckModel);
    }
}
