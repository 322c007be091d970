/*
 * Lets the user pick a location on a map and passes it to the next screen, with an injected
 * presenter making the decisions and this activity drawing them. The location given to
 * startActivity travels as an intent extra into presenter.init. Once the map is ready and location
 * permission is held, presenter.onMapInitialized is called. Every camera move is forwarded to the
 * presenter, which answers through the View methods. The googleMap and userLocationMarker fields
 * are null until the map arrives and a location is shown, so each use of them is null-guarded.
 */
package co.taltevio.tvm.ui.addPoi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.View
import co.taltevio.tvm.R
import co.taltevio.tvm.activities.BaseActivity
import co.taltevio.tvm.dagger.components.AppComponent
import co.taltevio.tvm.helpers.DisplayHelper
import co.taltevio.tvm.ui.addPoi.di.AddPoiModule
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraChangeListener
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.mcxiaoke.koi.ext.onClick
import kotlinx.android.synthetic.main.activity_add_poi.*
import javax.inject.Inject

class AddPoiActivity : BaseActivity(), AddPoiMvp.View, OnCameraChangeListener, OnMapReadyCallback {

    /**
     * Filled in by injectDependencies through AddPoiModule; being lateinit, any use before that
     * throws.
     */
    @Inject lateinit var presenter: AddPoiMvp.Presenter

    /**
     * Null until onMapReady delivers the map.
     */
    var googleMap: GoogleMap? = null
    /**
     * Created for the first non-null location and moved, not recreated, afterwards; the
     * my-location button does nothing while it is null.
     */
    var userLocationMarker: Marker? = null

    companion object {
        // @formatter:off
        val EXTRA_LOCATION = "EXTRA_LOCATION"
        // @formatter:on

        @JvmStatic fun startActivity(activity: Activity, location: Location?) {
            val intent = Intent(activity, AddPoiActivity::class.java)
            // The location may be null; onCreate reads it back under the same key and hands it to
            // presenter.init as is.
            intent.putExtra(EXTRA_LOCATION, location)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_poi)
        presenter.init(intent.getParcelableExtra<Location>(EXTRA_LOCATION))
    }

    override fun initUI() {
        (fragmentManager.findFragmentById(R.id.map) as MapFragment).getMapAsync(this)

        setSupportActionBar(toolbarTop)
        supportActionBar?.title = ""

        close.onClick { finish() }
        customToolbarTitle.text = getString(R.string.set_location)
        next.onClick { presenter.onNextClick() }
    }

    override fun injectDependencies(appComponent: AppComponent) {
        appComponent.plus(AddPoiModule(this)).inject(this)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap

        // Runtime permission checks exist only from API 23; older versions grant both at install,
        // so the presenter is told straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                presenter.onMapInitialized()
            } else {
                // The request code is not checked in onRequestPermissionsResult, which treats any
                // result alike.
                requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 0)
            }
        } else {
            presenter.onMapInitialized()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Needs at least two results and goes on if either coarse or fine was granted; denying
        // both means onMapInitialized is never called.
        if (grantResults.size > 1 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            presenter.onMapInitialized()
        }
    }

    override fun initGoogleMap(initialLocation: LatLng, zoom: Int) {
        googleMap?.isMyLocationEnabled = false
        googleMap?.uiSettings?.isRotateGesturesEnabled = false
        googleMap?.uiSettings?.isZoomControlsEnabled = false
        googleMap?.setOnCameraChangeListener(this)
        // Returning true consumes marker taps, so the map neither centers on the marker nor opens
        // an info window.
        googleMap?.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                return true
            }
        })

        // The first move uses the presenter's zoom; it is also the fallback in the my-location
        // handler, used when the camera reports no zoom.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(initialLocation, zoom.toFloat()))

        myLocation.onClick {
            if (userLocationMarker != null && googleMap != null) {
                // Keeps the user's current zoom, so a zoom of 15.3 stays 15.3 instead of snapping
                // back to the initial zoom.
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocationMarker?.position, googleMap?.cameraPosition?.zoom ?: zoom.toFloat()))
            }
        }
    }

    override fun showUserLocation(location: Location?) {
        if (location != null) {
            if (userLocationMarker != null) {
                // Moving the existing marker keeps repeated location updates from piling up
                // markers.
                userLocationMarker?.position = LatLng(location.latitude, location.longitude)
            } else {
                val options = MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location))
                        .position(LatLng(location.latitude, location.longitude))
                        .anchor(DisplayHelper.ANCHOR_CENTER_X, DisplayHelper.ANCHOR_CENTER_Y)

                // If the map is not ready yet, this stays null and the next location update tries
                // again.
                userLocationMarker = googleMap?.addMarker(options)
            }
        }
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {
        presenter.onCameraChange(cameraPosition)
    }

    override fun showLoading() {
        // While an address is searched, the pin and next button are hidden, so next cannot be
        // tapped for an unresolved spot.
        progress.visibility = View.VISIBLE
        locationPin.visibility = View.GONE
        next.visibility = View.GONE
        locationAddress.text = getString(R.string.searching)
    }

    override fun hideLoading() {
        progress.visibility = View.GONE
        locationPin.visibility = View.VISIBLE
        next.visibility = View.VISIBLE
    }

    override fun showAddress(routeName: String) {
        locationAddress.text = routeName
    }

    override fun showAddFacilitiesScreen(poiLatLng: LatLng, address: String, countryCode: String) {
        AddFacilitiesActivity.startActivity(this, poiLatLng, address, countryCode)
        // Finishing drops this screen, so back from the facilities screen skips it.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.cancel()
    }
}
