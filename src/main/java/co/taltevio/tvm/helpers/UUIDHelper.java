/*
 * Returns a stable per-install identifier: the first call generates a random UUID and stores it in
 * preferences, and later calls return the stored value.
 */
package co.taltevio.tvm.helpers;

import java.util.UUID;

public class UUIDHelper {

    private UUIDHelper() {
    }

    public static String generateUUID() {
        String uuid = PreferenceHelper.getInstance().getDeviceUUID();

        if (uuid == null) {
            uuid = UUID.randomUUID().toString();

            PreferenceHelper.getInstance().setDeviceUUID(uuid);
        }

        return uuid;
    }
}
