/*
 * Wires the details screen's views into a PoiDetailsActivity. bind looks up each view by resource
 * id in the given source, casts it to the field's declared type and stores it on the target. For
 * clickable views, bind also attaches a listener that calls the matching activity method. unbind
 * sets those fields back to null, so the activity stops holding the views. The activity reaches
 * bind through ButterKnife.bind in onCreate and unbind through ButterKnife.unbind in onDestroy, so
 * the fields are usable only between those two calls.
 */
package co.taltevio.tvm.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.custom.views.FacilitiesView;
import co.taltevio.tvm.custom.views.OccupancyGraphView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.StreetViewPanoramaView;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("all")
public class PoiDetailsActivity$$ViewBinder<T extends PoiDetailsActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * finder hides how views are found in source, which here is the activity. The single view local
   * is reused for every lookup, so each click listener captures target rather than view; that is
   * why target is final.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the inflated
    // layout, so every id used below must exist there. castView then checks the found view against
    // the field's type before it is assigned.
    view = finder.findRequiredView(source, R.id.street_view, "field 'streetView'");
    target.streetView = finder.castView(view, R.id.street_view, "field 'streetView'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'poiTitle'");
    target.poiTitle = finder.castView(view, R.id.title, "field 'poiTitle'");
    // The description names both the field and its handler, so a missing view reports everything
    // that depended on it.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on back calls onBackClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'onActionBarFavouriteClick'");
    target.favorite = finder.castView(view, R.id.favorite, "field 'favorite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionBarFavouriteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.town, "field 'town'");
    target.town = finder.castView(view, R.id.town, "field 'town'");
    view = finder.findRequiredView(source, com.tamtam.trucker.R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, com.tamtam.trucker.R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.availability, "field 'availability'");
    target.availability = finder.castView(view, R.id.availability, "field 'availability'");
    // The occupancy graph is both a field and a click target; a tap reaches onInfoClicked, which
    // may collapse the header before showing the info dialog.
    view = finder.findRequiredView(source, R.id.occupancy_view, "field 'occupancyView' and method 'onInfoClicked'");
    target.occupancyView = finder.castView(view, R.id.occupancy_view, "field 'occupancyView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onInfoClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.facilities_view, "field 'facilitiesView'");
    target.facilitiesView = finder.castView(view, R.id.facilities_view, "field 'facilitiesView'");
    view = finder.findRequiredView(source, R.id.content_scroll_view, "field 'contentScrollView'");
    target.contentScrollView = finder.castView(view, R.id.content_scroll_view, "field 'contentScrollView'");
    view = finder.findRequiredView(source, R.id.details_root_layout, "field 'detailsRootLayout'");
    target.detailsRootLayout = finder.castView(view, R.id.details_root_layout, "field 'detailsRootLayout'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.maps_view, "field 'mapsView'");
    target.mapsView = finder.castView(view, R.id.maps_view, "field 'mapsView'");
    view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinator'");
    target.coordinator = finder.castView(view, R.id.coordinator, "field 'coordinator'");
    view = finder.findRequiredView(source, R.id.occupancy_view_container, "field 'occupancyViewContainer'");
    // The field is a plain View, so the found view is stored without castView; the same holds for
    // expandStreetView, editParking, content and actionButtons.
    target.occupancyViewContainer = view;
    // Only the field and click handler are set here; the activity's app bar offset listener
    // decides whether this button is visible.
    view = finder.findRequiredView(source, R.id.expand_street_view_btn, "field 'expandStreetView' and method 'onExpandClick'");
    target.expandStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onExpandClick();
      }
    });
    view = finder.findRequiredView(source, R.id.review_text, "field 'reviewText'");
    target.reviewText = finder.castView(view, R.id.review_text, "field 'reviewText'");
    view = finder.findRequiredView(source, R.id.review_count, "field 'reviewCount'");
    target.reviewCount = finder.castView(view, R.id.review_count, "field 'reviewCount'");
    view = finder.findRequiredView(source, R.id.no_reviews_label, "field 'noReviewsLabel'");
    target.noReviewsLabel = finder.castView(view, R.id.no_reviews_label, "field 'noReviewsLabel'");
    view = finder.findRequiredView(source, R.id.ic_no_reviews, "field 'icNoReviews'");
    target.icNoReviews = finder.castView(view, R.id.ic_no_reviews, "field 'icNoReviews'");
    // This handler and the action bar review handler both forward to the presenter's
    // onRateParkingClick, so the two controls act alike.
    view = finder.findRequiredView(source, R.id.rate_parking, "field 'rateParkingText' and method 'onRateParkingClick'");
    target.rateParkingText = finder.castView(view, R.id.rate_parking, "field 'rateParkingText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRateParkingClick();
      }
    });
    view = finder.findRequiredView(source, R.id.send_occupation_feedback, "field 'sendOccupationFeedback' and method 'onSendOccupationFeedbackClick'");
    target.sendOccupationFeedback = finder.castView(view, R.id.send_occupation_feedback, "field 'sendOccupationFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSendOccupationFeedbackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_friends_container, "field 'llFriendsContainer'");
    target.llFriendsContainer = finder.castView(view, R.id.ll_friends_container, "field 'llFriendsContainer'");
    view = finder.findRequiredView(source, R.id.rv_friends, "field 'rvFriends'");
    target.rvFriends = finder.castView(view, R.id.rv_friends, "field 'rvFriends'");
    view = finder.findRequiredView(source, R.id.review, "field 'actionBarReview' and method 'onActionBarReviewClick'");
    target.actionBarReview = finder.castView(view, R.id.review, "field 'actionBarReview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionBarReviewClick();
      }
    });
    // The view with the comment id is stored as actionBarComment, and its clicks go to
    // onActionBarTipClick.
    view = finder.findRequiredView(source, R.id.comment, "field 'actionBarComment' and method 'onActionBarTipClick'");
    target.actionBarComment = finder.castView(view, R.id.comment, "field 'actionBarComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionBarTipClick();
      }
    });
    view = finder.findRequiredView(source, R.id.closeParking, "field 'closeParking' and method 'onCloseParkingClick'");
    target.closeParking = finder.castView(view, R.id.closeParking, "field 'closeParking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseParkingClick();
      }
    });
    view = finder.findRequiredView(source, R.id.editParking, "field 'editParking' and method 'onEditParkingClick'");
    target.editParking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEditParkingClick();
      }
    });
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = view;
    view = finder.findRequiredView(source, R.id.actionButtons, "field 'actionButtons'");
    target.actionButtons = view;
    view = finder.findRequiredView(source, R.id.tags_container, "field 'tagsContainer'");
    target.tagsContainer = finder.castView(view, R.id.tags_container, "field 'tagsContainer'");
    // navigation and send_facilities_feedback get only a click handler and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.navigation, "method 'onActionBarNavigationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionBarNavigationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.send_facilities_feedback, "method 'onSendFacilitiesFeedbackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSendFacilitiesFeedbackClick();
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order. The click listeners stay attached to
   * the views, and any activity code that runs later, such as a pending snap task, sees these
   * fields as null.
   */
  @Override public void unbind(T target) {
    target.streetView = null;
    target.appBarLayout = null;
    target.poiTitle = null;
    target.back = null;
    target.favorite = null;
    target.town = null;
    target.distance = null;
    target.availability = null;
    target.occupancyView = null;
    target.facilitiesView = null;
    target.contentScrollView = null;
    target.detailsRootLayout = null;
    target.collapsingToolbar = null;
    target.mapsView = null;
    target.coordinator = null;
    target.occupancyViewContainer = null;
    target.expandStreetView = null;
    target.reviewText = null;
    target.reviewCount = null;
    target.noReviewsLabel = null;
    target.icNoReviews = null;
    target.rateParkingText = null;
    target.sendOccupationFeedback = null;
    target.llFriendsContainer = null;
    target.rvFriends = null;
    target.actionBarReview = null;
    target.actionBarComment = null;
    target.closeParking = null;
    target.editParking = null;
    target.content = null;
    target.actionButtons = null;
    target.tagsContainer = null;
  }
}
