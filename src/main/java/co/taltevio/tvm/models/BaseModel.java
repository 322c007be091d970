/*
 * Shared Parcelable supertype that Cluster and PoiRequest extend; it declares no members.
 */
package co.taltevio.tvm.models;

import android.os.Parcelable;

public abstract class BaseModel implements Parcelable {
}
