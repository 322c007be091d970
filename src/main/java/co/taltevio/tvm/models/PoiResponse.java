package co.taltevio.tvm.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Nearby POIs and, where they are too dense to show one by one, map clusters. Lists missing from
 * the JSON stay null.
 */
public class PoiResponse {

    @SerializedName("pois")
    private List<Poi> poiList;

    @SerializedName("clusters")
    private List<Cluster> clusterList;

    public PoiResponse() {
    }

    /**
     * Used for results built locally, such as favourites from the database; they have no clusters.
     */
    public PoiResponse(List<Poi> poiList) {
        this.poiList = poiList;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<Poi> poiList) {
        this.poiList = poiList;
    }

    public List<Cluster> getClusterList() {
        return clusterList;
    }
}
