/*
 * Holds the database name and schema version as constants; the private constructor prevents
 * instantiation.
 */
package co.taltevio.tvm.database;

/**
 * Database meta data.
 */

public class TvmDatabase {
    public static final String NAME = "TvmDatabase";
    public static final int VERSION = 3;

    private TvmDatabase() {
    }
}
