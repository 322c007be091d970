/*
 * Binds the nine views of a driving-mode list row to the matching fields of
 * DrivingModeAdapter.ViewHolderListItem, and clears those fields again on unbind. The holder's
 * ButterKnife.bind call must run before the holder reads any of these fields. Every lookup is
 * required, so a row layout that lacks one of these ids fails when the holder binds rather than
 * leaving a null field behind.
 */
package co.taltevio.tvm.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.FacilitiesView;

public class DrivingModeAdapter$ViewHolderListItem$$ViewBinder<T extends DrivingModeAdapter.ViewHolderListItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local view is reused for each lookup. Each found view is then cast to the target
    // field's declared type.
    View view;
    // findRequiredView throws when the id is absent. castView throws when the found view has the
    // wrong type. The quoted string only names the field in that error message.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.road_tag, "field 'roadTag'");
    target.roadTag = finder.castView(view, R.id.road_tag, "field 'roadTag'");
    view = finder.findRequiredView(source, R.id.parking_tag, "field 'parkingTag'");
    target.parkingTag = finder.castView(view, R.id.parking_tag, "field 'parkingTag'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.iv_extra, "field 'ivExtra'");
    target.ivExtra = finder.castView(view, R.id.iv_extra, "field 'ivExtra'");
    view = finder.findRequiredView(source, R.id.facilities_view, "field 'facilitiesView'");
    target.facilitiesView = finder.castView(view, R.id.facilities_view, "field 'facilitiesView'");
    view = finder.findRequiredView(source, R.id.review_tag, "field 'reviewTag'");
    target.reviewTag = finder.castView(view, R.id.review_tag, "field 'reviewTag'");
  }

  @Override
  public void unbind(T target) {
    // Drops every reference the holder keeps to its row views. The fields stay null until the
    // holder is bound again.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDistance = null;
    target.roadTag = null;
    target.parkingTag = null;
    target.tvSubtitle = null;
    target.ivExtra = null;
    target.facilitiesView = null;
    target.reviewTag = null;
  }
}
