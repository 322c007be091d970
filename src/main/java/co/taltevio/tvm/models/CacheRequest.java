package co.taltevio.tvm.models;

import co.taltevio.tvm.enums.CacheRequestType;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A request kept in the CacheRequest table to be sent later: its type, the id it is sent for
 * (the poi uid for reviews) and its JSON body.
 */
public class CacheRequest extends BaseModel {
    /**
     * Row ID filled in by the generated adapter after insert; it stays 0 until then.
     */
    private long id;

    private CacheRequestType type;

    private String urlId;

    private String request;

    public CacheRequest() {
    }

    public CacheRequest(CacheRequestType type, String urlId, String request) {
        this.type = type;
        this.urlId = urlId;
        this.request = request;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public CacheRequestType getType() {
        return type;
    }

    public void setType(CacheRequestType type) {
        this.type = type;
    }

    public String getUrlId() {
        return urlId;
    }

    public void setUrlId(String urlId) {
        this.urlId = urlId;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }
}
