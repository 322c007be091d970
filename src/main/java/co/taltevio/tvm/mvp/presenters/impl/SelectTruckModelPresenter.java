/*
 * Lets the user pick a model of one truck brand. init() stores the brand and shows all its types,
 * filterItems() narrows that list, and onModelSelected() hands the brand with the chosen model
 * back to the view. init() must come first, because both other methods read the stored brand.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.text.TextUtils;

import co.taltevio.tvm.models.TruckBrand;
import co.taltevio.tvm.mvp.interfaces.MvpSelectTruckModel;
import co.taltevio.tvm.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectTruckModelPresenter implements MvpSelectTruckModel.Presenter {
  private MvpSelectTruckModel.View view;
  private TruckBrand truckBrand;

  @Inject
  public SelectTruckModelPresenter(MvpSelectTruckModel.View view) {
    this.view = view;
  }

  @Override
  public void init(TruckBrand truckBrand) {
    this.truckBrand = truckBrand;
    view.initUI();
    view.showModels(truckBrand.getTypes());
  }

  @Override
  public void onModelSelected(String model) {
    view.onTruckSelected(truckBrand, model);
  }

  @Override
  public void cancel() {

  }

  @Override
  public void filterItems(String searchText) {
    // When the brand has no types, nothing is shown or changed; a null or empty search restores
    // the full list.
    if (!ListUtils.isEmpty(truckBrand.getTypes())) {
      if (TextUtils.isEmpty(searchText)) {
        view.showModels(truckBrand.getTypes());
      } else {
        List<String> items = new ArrayList<>();
        for (String model : truckBrand.getTypes()) {
          // This is a case-insensitive prefix match on the trimmed query: "  fh" keeps "FH16" but
          // drops "NewFH". A query of only spaces trims to "" and keeps every type.
          if (model.toLowerCase().startsWith(searchText.trim().toLowerCase())) {
            items.add(model);
          }
        }
        view.showModels(items);
      }
    }
  }
}
