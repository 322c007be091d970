/*
 * Stores review submissions as cached request rows and reads them back asynchronously. A review is
 * serialized to JSON with the shared Gson instance and saved as a CacheRequest tagged
 * REVIEW_REQUEST. The reader selects rows with that same tag and hands the whole list to a
 * listener.
 */
package co.taltevio.tvm.helpers;

import android.support.annotation.NonNull;

import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.enums.CacheRequestType;
import co.taltevio.tvm.models.CacheRequest;
import co.taltevio.tvm.models.CacheRequest$Table;
import co.taltevio.tvm.models.ReviewParams;
import co.taltevio.tvm.utils.GsonUtils;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.CursorResult;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.List;

public class CacheRequestHelper {

    private CacheRequestHelper() {
    }

    /**
     * The type tag set here is what getSavedReviewRequests filters on, so both methods must keep
     * using REVIEW_REQUEST for saved reviews to be found again.
     */
    public static void saveReviewRequest(final String id, final ReviewParams reviewParams) {
        final Gson gson = GsonUtils.getGson();
        final String requestBody = gson.toJson(reviewParams);

        final CacheRequest request = new CacheRequest(CacheRequestType.REVIEW_REQUEST, id, requestBody);
        request.save();
    }

    /**
     * Runs the select as a DBFlow async transaction, so the listener is invoked from the
     * query-result callback rather than before this method returns; only onSuccess is ever called.
     */
    public static void getSavedReviewRequests(final ResponseListener<List<CacheRequest>> listener) {

        new Select()
                .from(CacheRequest.class)
                .where(CacheRequest$Table.type.eq(CacheRequestType.REVIEW_REQUEST))
                .async()
                .queryResultCallback(new QueryTransaction.QueryResultCallback<CacheRequest>() {
                    @Override
                    public void onQueryResult(final QueryTransaction transaction, @NonNull final CursorResult<CacheRequest> tResult) {
                        // toListClose reads every matching row and closes the cursor, so the
                        // cursor must not be touched after this line.
                        final List<CacheRequest> requests = tResult.toListClose();
                        listener.onSuccess(requests);
                    }
                })
                .execute();

    }

}
