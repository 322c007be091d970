/*
 * Lets the user pick facilities for a new point of interest. It reads a location, address and
 * country code from the launching intent, hands them to the presenter, and later receives the full
 * facility list through setFacilities. Two grid adapters move items back and forth: a click in the
 * full grid adds the item to the selected grid, and a click in the selected grid returns it. For a
 * petrol station, the tapped item is stored in selectedFacility and the presenter is asked for a
 * chooser; if the station picked there differs from the tapped one, it is kept in specialFacility.
 * Next sends the selected items and both petrol fields to the presenter, and onPoiAdded opens the
 * finish screen.
 */
package co.taltevio.tvm.ui.addPoi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import co.taltevio.tvm.R
import co.taltevio.tvm.activities.BaseActivity
import co.taltevio.tvm.custom.views.CustomFontTextView
import co.taltevio.tvm.dagger.components.AppComponent
import co.taltevio.tvm.helpers.ImageLoader
import co.taltevio.tvm.models.Facility
import co.taltevio.tvm.ui.addPoi.di.AddFacilitiesModule
import com.google.android.gms.maps.model.LatLng
import com.mcxiaoke.koi.ext.onClick
import kotlinx.android.synthetic.main.activity_add_facilities.*
import javax.inject.Inject

class AddFacilitiesActivity : BaseActivity(), AddFacilitiesMvp.View {

    @Inject lateinit var presenter: AddFacilitiesMvp.Presenter
    @Inject lateinit var imageLoader: ImageLoader

    var allFacilitiesAdapter: AddFacilitiesAdapter? = null
    var selectedFacilitiesAdapter: AddFacilitiesAdapter? = null
    private var selectedFacility: Facility? = null
    private var specialFacility: Facility? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_facilities)

        // These keys match what the companion's startActivity writes, so launching through that
        // method supplies all three extras.
        val poiLatLng = intent.getParcelableExtra<LatLng>(EXTRA_LAT_LNG)
        val address = intent.getStringExtra(EXTRA_ADDRESS)
        val countryCode = intent.getStringExtra(EXTRA_COUNTRY_CODE)
        presenter.init(poiLatLng, address, countryCode)
    }

    override fun onStop() {
        super.onStop()
        // Calls the presenter's cancel on every stop, not only when the activity is destroyed.
        presenter.cancel()
    }

    override fun injectDependencies(appComponent: AppComponent) {
        // The presenter and image loader are lateinit and onCreate reads the presenter, so
        // injection must have happened before then.
        appComponent.plus(AddFacilitiesModule(this)).inject(this)
    }

    override fun initUI() {
        setSupportActionBar(toolbarTop)
        supportActionBar?.setTitle("")
        close.onClick { finish() }
        customToolbarTitle.text = getString(R.string.add_facilities)
        // Until setFacilities runs, the selected adapter is null and the presenter receives a null
        // list.
        next.onClick { presenter.onNextClick(selectedFacilitiesAdapter?.getAllItems(), selectedFacility, specialFacility) }
    }

    override fun onPoiAdded() {
        FinishAddPoiActivity.startActivity(this)
        finish()
    }

    override fun setFacilities(response: List<Facility>) {
        // The response is copied into a mutable list because both grids add and remove items in
        // place; the full grid gets the "added" listeners and the selected grid the "removed"
        // ones.
        allFacilitiesAdapter = AddFacilitiesAdapter(
            this, false, response.toMutableList(), imageLoader,
            facilityAddedListener, petrolStationAddedListener
        )
        rvAllFacilities.layoutManager = GridLayoutManager(this, COLUMN_NUMBER)
        rvAllFacilities.adapter = allFacilitiesAdapter

        selectedFacilitiesAdapter = AddFacilitiesAdapter(
            this, true, mutableListOf(), imageLoader,
            facilityRemovedListener, petrolStationRemovedListener
        )
        rvSelectedFacilities.layoutManager = GridLayoutManager(this, COLUMN_NUMBER)
        rvSelectedFacilities.adapter = selectedFacilitiesAdapter
    }

    override fun showPetrolStationChooser(petrolStations: List<Facility>?) {
        // The non-null assertion depends on petrolStationAddedListener having set selectedFacility
        // before it asked the presenter for this chooser.
        PetrolStationChooserFragment.newInstance(
            petrolStations, selectedFacility!!, specialPetrolStationSelectedListener
        ).show(supportFragmentManager, null)
    }

    /**
     * A count of zero before adding means this is the first selection, so the hidden selected
     * section is shown first.
     */
    val facilityAddedListener: (Facility) -> Unit = { facility: Facility ->
        if (selectedFacilitiesAdapter?.itemCount ?: 0 == 0) {
            rvSelectedFacilities.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            footer.visibility = View.VISIBLE
        }
        selectedFacilitiesAdapter?.addItem(facility)
    }

    val facilityRemovedListener: (Facility) -> Unit = { facility: Facility ->
        // Removing a chosen petrol station puts the original one back into the full list
        if (facility == specialFacility || facility == selectedFacility) {
            // For example, tap station A and choose B: selectedFacility is A and specialFacility
            // is B, and removing either one puts A back into the full grid and clears both fields.
            allFacilitiesAdapter?.addItem(selectedFacility!!)
            specialFacility = null
            selectedFacility = null
        } else {
            allFacilitiesAdapter?.addItem(facility)
        }

        if (selectedFacilitiesAdapter?.itemCount ?: 0 < 1) {
            rvSelectedFacilities.visibility = View.GONE
            divider.visibility = View.GONE
            footer.visibility = View.GONE
        }
    }

    val petrolStationAddedListener = object : AddFacilitiesAdapter.OnPetrolStationClickListener {
        override fun onClick(facility: Facility) {
            selectedFacility = facility
            presenter.onPetrolStationClick()
        }
    }

    /**
     * Runs when a station is picked in the chooser. The tapped station always leaves the full
     * grid, even when a different station was chosen.
     */
    val specialPetrolStationSelectedListener: (Facility) -> Unit = { it: Facility ->
        facilityAddedListener(it)
        if (it != selectedFacility) {
            specialFacility = it
        }
        allFacilitiesAdapter?.removeItem(selectedFacility!!)
    }

    val petrolStationRemovedListener = object : AddFacilitiesAdapter.OnPetrolStationClickListener {

        override fun onClick(facility: Facility) {
            // Returns the tapped station to the full grid and clears selectedFacility;
            // specialFacility is not changed here.
            selectedFacilitiesAdapter?.removeItem(facility)
            allFacilitiesAdapter?.addItem(selectedFacility!!)
            selectedFacility = null
        }
    }

    companion object {
        /**
         * Grid column count and intent extra keys, readable from outside but writable only inside
         * the companion.
         */
        var COLUMN_NUMBER = 3
            private set
        var EXTRA_LAT_LNG = "EXTRA_LAT_LNG"
            private set
        var EXTRA_ADDRESS = "EXTRA_ADDRESS"
            private set
        var EXTRA_COUNTRY_CODE = "EXTRA_COUNTRY_CODE"
            private set

        @JvmStatic
        fun startActivity(activity: Activity, poiLatLng: LatLng, address: String, countryCode: String) {
            val intent = Intent(activity, AddFacilitiesActivity::class.java)
            intent.putExtra(EXTRA_LAT_LNG, poiLatLng)
            intent.putExtra(EXTRA_ADDRESS, address)
            intent.putExtra(EXTRA_COUNTRY_CODE, countryCode)
            activity.startActivity(intent)
        }
    }
}
