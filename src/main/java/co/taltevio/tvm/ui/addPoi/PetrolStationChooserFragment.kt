/*
 * Shows a dialog that lets the user pick a petrol station from a grid or tap a separately shown
 * default one, and hands the pick to a callback. newInstance puts the station list and the default
 * into the arguments and keeps the callback in a field. onViewCreated passes both to the
 * presenter, which calls back initUI and then setFacilities or its error path. Every tap, on the
 * grid or on the default icon, goes through presenter.onPetrolStationSelected and returns to this
 * view's onPetrolStationSelected, which invokes the callback and closes the dialog.
 */
package co.taltevio.tvm.ui.addPoi

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.taltevio.tvm.R
import co.taltevio.tvm.dagger.components.AppComponent
import co.taltevio.tvm.fragments.base.BaseDialogFragment
import co.taltevio.tvm.helpers.IconHelper
import co.taltevio.tvm.helpers.ImageLoader
import co.taltevio.tvm.models.Facility
import co.taltevio.tvm.ui.addPoi.di.PetrolStationChooserModule

import com.mcxiaoke.koi.ext.onClick

import kotlinx.android.synthetic.main.fragement_pertol_station_chooser.*

import javax.inject.Inject

class PetrolStationChooserFragment : BaseDialogFragment(), PetrolStationChooserMvp.View {

    @Inject
    lateinit var presenter: PetrolStationChooserMvp.Presenter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Assigned only in setFacilities, so reading it before the presenter delivers stations throws.
     */
    lateinit var petrolStationsAdapter: AddFacilitiesAdapter

    /**
     * When null, a selection just closes the dialog and the pick goes nowhere.
     */
    var listener: ((Facility) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?)
            = inflater?.inflate(R.layout.fragement_pertol_station_chooser, container, false)

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing array, or one that fails the cast, yields null, and the presenter then loads
        // stations from its interactor instead.
        presenter.init(
                petrolStations = (arguments.getParcelableArray(Companion.EXTRA_PETROL_STATIONS) as? Array<Facility>)?.toList(),
                defaultPetrolStation = arguments.getParcelable<Facility>(Companion.EXTRA_DEFAULT_PETROL_STATION)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the enter and exit animation style on the dialog's window, which already exists at
        // this point in the lifecycle.
        dialog.window.attributes.windowAnimations = R.style.DialogAnimation
    }

    /**
     * Builds a subcomponent whose module holds this view, filling the lateinit presenter and
     * imageLoader; this must happen before onViewCreated reads presenter.
     */
    override fun injectDependencies(component: AppComponent) = component.plus(PetrolStationChooserModule(this)).inject(this)

    override fun initUI(defaultPetrolStation: Facility) {
        imageLoader.loadImage(IconHelper.getIconUrl(defaultPetrolStation.icon, true, true), ivDefaultPetrolStation)
        // The default icon goes through the presenter just like the grid items, so both end in
        // onPetrolStationSelected.
        ivDefaultPetrolStation.onClick { presenter.onPetrolStationSelected(defaultPetrolStation) }
        // Tapping the overlay closes the dialog without invoking the listener.
        overlay.onClick { dismissAllowingStateLoss() }
    }

    override fun setFacilities(response: List<Facility>) {
        // Each call builds a new adapter over a mutable copy of the list, replacing any earlier
        // one.
        petrolStationsAdapter = AddFacilitiesAdapter(
                context,
                false,
                response.toMutableList(),
                imageLoader,
                petrolStationClickedListener,
                null
        )
        // Uses the same column count as AddFacilitiesActivity so both grids line up.
        rvPetrolStations.layoutManager = GridLayoutManager(context, AddFacilitiesActivity.COLUMN_NUMBER)
        rvPetrolStations.adapter = petrolStationsAdapter
    }

    override fun onPetrolStationSelected(facility: Facility) {
        listener?.invoke(facility)
        // Allowing state loss keeps a dismiss after the state has been saved from throwing.
        dismissAllowingStateLoss()
    }

    /**
     * Set at construction, so it is already non-null when setFacilities passes it to the adapter.
     */
    val petrolStationClickedListener: (Facility) -> Unit = { presenter.onPetrolStationSelected(it) }

    companion object {
        val EXTRA_PETROL_STATIONS = "EXTRA_PETROL_STATIONS"
        val EXTRA_DEFAULT_PETROL_STATION = "EXTRA_DEFAULT_PETROL_STATION"

        @JvmStatic
        fun newInstance(petrolStations: List<Facility>?, defaultPetrolStation: Facility, listener: (Facility) -> Unit) = PetrolStationChooserFragment().apply {
            arguments = Bundle().apply {
                // A null list is stored as a null array, which makes the presenter fetch stations
                // itself.
                putParcelableArray(EXTRA_PETROL_STATIONS, petrolStations?.toTypedArray())
                putParcelable(EXTRA_DEFAULT_PETROL_STATION, defaultPetrolStation)
            }
            // Kept as a field rather than in the arguments bundle.
            this.listener = listener
        }
    }

}
