/*
 * Wraps an array of float occupancy values so it can be passed through a Parcel; a null array
 * survives the round trip as null.
 */
package co.taltevio.tvm.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Occupancies implements Parcelable {

    private float[] occupancies;

    public float[] getOccupancies() {
        return occupancies;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloatArray(occupancies);
    }

    public static final Parcelable.Creator<Occupancies> CREATOR = new Parcelable.Creator<Occupancies>() {

        public Occupancies createFromParcel(Parcel in) {
            return new Occupancies(in);
        }

        public Occupancies[] newArray(int size) {
            return new Occupancies[size];
        }
    };

    public Occupancies() {

    }

    protected Occupancies(Parcel in) {
        occupancies = in.createFloatArray();
    }

    /**
     * Keeps the caller's array itself, so later changes to that array show through getOccupancies
     * and the next parcel write.
     */
    public void set(float[] occupancies) {
        this.occupancies = occupancies;
    }
}
