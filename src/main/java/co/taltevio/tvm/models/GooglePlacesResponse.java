/*
 * Wraps the predictions list of a Places response; the list stays null when the key is absent.
 */
package co.taltevio.tvm.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GooglePlacesResponse {
    @SerializedName("predictions")
    private List<Prediction> predictions;

    public List<Prediction> getPredictions() {
        return predictions;
    }
}
