/*
 * Marks POIs as favourites by checking a local DBFlow table, and loads every stored favourite,
 * handing results to listeners on the UI thread. One volatile canceled flag is shared by all
 * operations. checkFavorites and getFavorites clear it when they start, cancel sets it, and a
 * result is dropped if the flag is set when the result is ready. setFavourite and setFavourites
 * run their query on the calling thread.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import android.support.annotation.NonNull;

import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.Poi$Table;
import co.taltevio.tvm.models.PoiResponse;
import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;
import co.taltevio.tvm.utils.ThreadUtils;

import com.raizlabs.android.dbflow.sql.language.CursorResult;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implementation of {@link PoiDatabaseInteractor} using DBFlow.
 */
public class PoiDatabaseInteractorImpl implements PoiDatabaseInteractor {

  /**
   * volatile so that a cancel from another thread is seen by the background work.
   */
  private volatile boolean canceled;

  public PoiDatabaseInteractorImpl() {
  }

  @Override public void checkFavorites(final ResponseListener<PoiResponse> responseListener,
      final PoiResponse response) {
    // Clears any earlier cancel, so a new request made after a cancel still delivers.
    reset();
    ThreadUtils.runOnBackgroundThread(new Runnable() {
      @Override public void run() {
        checkResponseForFavourites(response, responseListener);
      }
    });
  }

  public void checkResponseForFavourites(final PoiResponse response,
      final ResponseListener<PoiResponse> responseListener) {
    // A null response, a null list or an empty list is passed on as it is, so the listener can
    // receive null.
    if (response == null || response.getPoiList() == null || response.getPoiList().isEmpty()) {
      if (!canceled) {
        ThreadUtils.runOnUiThread(new Runnable() {
          @Override public void run() {
            responseListener.onSuccess(response);
          }
        });
      }
      return;
    }

    List<Poi> poiListRaw = response.getPoiList();
    List<Poi> poiList = new ArrayList<>(poiListRaw.size());
    // Runs one count query per POI, so 20 POIs mean 20 queries. For example, a uid stored with
    // isFavorite true gives count 1, so the flag is true; a uid that is not stored gives 0, so the
    // flag is false.
    for (Poi poi : poiListRaw) {
      poi.setIsFavorite(
          new Select(Method.count()).from(Poi.class)
              .where(Poi$Table.uid.is(poi.getUid()))
              .and(Poi$Table.isFavorite.is(true))
              .count() > 0);
      poiList.add(poi);
    }

    // The flags were set on the original objects, so the original list already carries them.
    response.setPoiList(poiListRaw);
    // The flag is checked before posting; a cancel that comes after posting does not stop the
    // callback.
    if (!canceled) {
      ThreadUtils.runOnUiThread(new Runnable() {
        @Override public void run() {
          responseListener.onSuccess(response);
        }
      });
    }
  }

  /**
   * A null collection is ignored; each item runs its own count query.
   */
  @Override public void setFavourites(Collection<Poi> favourites) {
    if (favourites == null) return;

    for (Poi poi : favourites) {
      setFavourite(poi);
    }
  }

  @Override public void setFavourite(Poi favourite) {
    if (favourite == null) return;
    favourite.setIsFavorite(
        new Select(Method.count()).from(Poi.class)
            .where(Poi$Table.uid.is(favourite.getUid()))
            .and(Poi$Table.isFavorite.is(true))
            .count() > 0);
  }

  @Override public void getFavorites(final ResponseListener<PoiResponse> responseListener) {
    reset();
    new Select().from(Poi.class).where(Poi$Table.isFavorite.is(true))
        .async().queryResultCallback(new QueryTransaction.QueryResultCallback<Poi>() {
      @Override public void onQueryResult(QueryTransaction transaction, @NonNull CursorResult<Poi> tResult) {
        // Reads every row into a list and closes the cursor.
        final List<Poi> tResultsList = tResult.toListClose();
        onFavouritesReceived(tResultsList, responseListener);
      }
    }).execute();
  }

  public void onFavouritesReceived(final List<Poi> favourites,
      final ResponseListener<PoiResponse> responseListener) {
    // A cancel that came in while the query ran drops the result without calling the listener.
    if (canceled) return;
    for (Poi poi : favourites) {
      poi.getCoordinates();
      poi.getFacilities();
    }
    ThreadUtils.runOnUiThread(new Runnable() {
      @Override public void run() {
        // The favourites are wrapped in a new PoiResponse.
        responseListener.onSuccess(new PoiResponse(favourites));
      }
    });
  }

  @Override
  public void cancel() {
    canceled = true;
  }

  @Override
  public void reset() {
    canceled = false;
  }

  @Override
  public boolean isCanceled() {
    return canceled;
  }

  @Override
  public void setCanceled(boolean canceled) {
    // Unlike cancel and reset, this sets the flag to either value.
    this.canceled = canceled;
  }
}
