/*
 * Each constant carries the string that a report uses. NetworkMapper matches input against these
 * strings without regard to case and never returns WIFI.
 */
package com.syvinor.shake.internal.domain.models.deviceinfo;

/**
 * The kinds of connection a report names, by their lowercase value.
 */
public enum NetworkType {
    WIFI("wifi"),
    CELLULAR_2G("2g"),
    CELLULAR_3G("3g"),
    CELLULAR_4G("4g"),
    CELLULAR_5G("5g");

    private final String value;

    NetworkType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
