/*
 * A stateless lookup from a string to a NetworkType, shared through ServiceLocator.
 */
package com.syvinor.shake.internal;

import com.syvinor.shake.internal.domain.models.deviceinfo.NetworkType;

/**
 * Maps a report's network type to its cellular NetworkType, ignoring case.
 */
public final class NetworkMapper {

    /**
     * Null for Wi-Fi and for anything that is not a cellular type.
     */
    public NetworkType map(String networkType) {
        for (NetworkType type : NetworkType.values()) {
            // "4G" matches CELLULAR_4G, while "wifi" returns null because WIFI is skipped. A null
            // input never matches, because equalsIgnoreCase(null) is false.
            if (type != NetworkType.WIFI && type.getValue().equalsIgnoreCase(networkType)) {
                return type;
            }
        }
        return null;
    }
}
