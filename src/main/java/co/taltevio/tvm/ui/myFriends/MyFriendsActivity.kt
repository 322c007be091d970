/*
 * Shows the user's friends both as a list and as markers on a Google map, with a MyFriendsMvp
 * presenter deciding what to display. Creation injects the presenter, then calls presenter.init();
 * once the map is ready and location permission is granted, presenter.onMapInitialized() runs, and
 * the presenter calls back into the show* methods. Friend markers are built in stages: avatar
 * images load, marker options are prepared on a background looper, and markers are added on the UI
 * thread. Each friend's marker is stored in markerMap, so a list tap can pan the camera to it.
 * onStop cancels the presenter's work.
 */
package co.taltevio.tvm.ui.myFriends

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import co.taltevio.tvm.Constants
import co.taltevio.tvm.R
import co.taltevio.tvm.TvmApplication
import co.taltevio.tvm.activities.BaseActivity
import co.taltevio.tvm.dagger.components.AppComponent
import co.taltevio.tvm.helpers.DisplayHelper
import co.taltevio.tvm.helpers.ImageLoader
import co.taltevio.tvm.models.UserProfile
import co.taltevio.tvm.ui.myFriends.di.MyFriendsModule
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.mcxiaoke.koi.ext.onClick
import kotlinx.android.synthetic.main.activity_my_friends.*
import javax.inject.Inject

class MyFriendsActivity : BaseActivity(), MyFriendsMvp.View, GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, MyFriendsActivity::class.java))
        }
    }

    @Inject
    lateinit var presenter: MyFriendsMvp.Presenter

    @Inject
    lateinit var imageLoader: ImageLoader

    private var adapter: MyFriendsAdapter? = null

    private var googleMap: GoogleMap? = null

    private var userMarker: Marker? = null

    /**
     * Keyed by profile, so lookups from list clicks depend on UserProfile equality; a value is
     * null if addMarker returned null because the map was not ready.
     */
    private var markerMap: MutableMap<UserProfile, Marker?>? = null

    /**
     * Posts marker preparation off the main thread, onto the looper the application provides.
     */
    val backgroundHandler = Handler(TvmApplication.instance.getBackgroundThreadLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_friends)
        // presenter is a lateinit field, so injection must already have happened here or this line
        // throws.
        presenter.init()
    }

    override fun injectDependencies(appComponent: AppComponent) {
        // Creates the MyFriends subcomponent with this activity as the view and fills the @Inject
        // fields.
        appComponent.plus(MyFriendsModule(this)).inject(this)
    }

    override fun initUI() {
        (fragmentManager.findFragmentById(R.id.map) as MapFragment).getMapAsync(this)

        setSupportActionBar(toolbarTop)
        supportActionBar?.title = ""

        close.onClick { finish() }

        customToolbarTitle.text = getString(R.string.my_friends)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        googleMap?.isMyLocationEnabled = false
        googleMap?.uiSettings?.isRotateGesturesEnabled = false
        googleMap?.uiSettings?.isZoomControlsEnabled = false
        googleMap?.setOnMarkerClickListener(this)
        // Below Android M, location permissions are granted at install time, so the map can be
        // used straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                presenter.onMapInitialized()
            } else {
                // The request code 0 is not checked in onRequestPermissionsResult; the result is
                // handled there.
                requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 0)
            }
        } else {
            presenter.onMapInitialized()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        grantResults.let {
            // Proceeds when at least two results arrive and either the coarse or the fine
            // permission was granted; a denial, or a cancelled request with an empty array, leaves
            // the map uninitialised.
            if (it.size > 1 && (it[0] == PackageManager.PERMISSION_GRANTED || it[1] == PackageManager.PERMISSION_GRANTED)) {
                presenter.onMapInitialized()
            }
        }
    }

    override fun showUserLocation(location: Location?, zoomToLocation: Boolean) {
        location?.let {
            // Reuses the single user marker and moves it, so repeated location updates do not
            // stack markers.
            if (userMarker != null) {
                userMarker?.position = LatLng(it.latitude, it.longitude)
            } else {
                val options = MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location))
                        .position(LatLng(it.latitude, it.longitude))
                        .anchor(DisplayHelper.ANCHOR_CENTER_X, DisplayHelper.ANCHOR_CENTER_Y)
                userMarker = googleMap?.addMarker(options)
            }
            if (zoomToLocation) {
                // Zoom level 11 is applied to the marker's position, which was just set from this
                // location.
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(userMarker?.position, 11f))
            }
        }
    }

    override fun showTruckersInList(response: List<UserProfile>, userLocation: Location) {
        // The list gets a new adapter on each call; a row tap goes to truckerClickListener.
        adapter = MyFriendsAdapter(this, response, imageLoader, truckerClickListener, userLocation)
        rvTruckers.layoutManager = LinearLayoutManager(this)
        rvTruckers.adapter = adapter
    }

    override fun showTruckersOnMap(list: List<UserProfile>) {
        // Starting with an empty map means list taps find no marker for a friend until that
        // friend's asynchronous image load and marker creation have finished.
        markerMap = mutableMapOf()
        list.forEach { friend ->
            imageLoader.loadRoundedBitmap(friend.image, object : ImageLoader.OnDrawableReadyListener {
                override fun onDrawableReady(roundDrawable: Drawable?) {
                    addFriendMarker(friend, roundDrawable)
                }

                override fun onError() {
                    // A failed avatar load still produces a marker, drawn with the placeholder
                    // icon.
                    addFriendMarker(friend, ContextCompat.getDrawable(this@MyFriendsActivity, R.drawable.ic_friend_placeholder))
                }

            })
        }
    }

    private fun addFriendMarker(friend: UserProfile, drawable: Drawable?) {
        backgroundHandler.post {
            // A friend with no location is placed at Constants.NETHERLANDS instead of being
            // skipped.
            val location = friend.location?.let { LatLng(it.latitude, it.longitude) } ?: Constants.NETHERLANDS
            val friendMarkerOptions = DisplayHelper.getFriendMarkerOptions(this, drawable, location)
            // Marker options are built on the background thread, but GoogleMap may only be changed
            // on the UI thread.
            runOnUiThread {
                markerMap?.put(friend, googleMap?.addMarker(friendMarkerOptions))
            }
        }
    }

    /**
     * Pans to the tapped friend's marker without changing zoom; nothing happens if that marker has
     * not been added yet.
     */
    val truckerClickListener: (UserProfile) -> Unit = { profile ->
        markerMap?.get(profile)?.let { googleMap?.animateCamera(CameraUpdateFactory.newLatLng(it.position)) }
    }


    override fun onMarkerClick(marker: Marker?): Boolean {
        val locationMarker = userMarker
        // Frames the user and the tapped marker together, padded by xlarge_spacing; without a user
        // marker the tap just does nothing.
        if (marker != null && locationMarker != null) {
            val builder = LatLngBounds.Builder()
            builder.include(locationMarker.position)
            builder.include(marker.position)
            val update = CameraUpdateFactory.newLatLngBounds(builder.build(), resources.getDimensionPixelSize(R.dimen.xlarge_spacing))
            googleMap?.animateCamera(update)
        }
        // Returning true consumes the click, which stops the map's default behaviour of opening an
        // info window and centring on the marker.
        return true
    }

    override fun onStop() {
        super.onStop()
        presenter.cancel()
    }
}
