package com.android.hanvonhealthproject.utils;

/**
 * What a reading record from the meter may hold: the protocol versions this app reads, and the
 * measured types that are readings (0 oscillometric, 1 Korotkoff).
 */
public class CloudConfiguration {

    public final String[] protocolVersions = {"01"};
    public final int[] readingTypes = {0, 1};

    public boolean supports(String protocolVer) {
        for (String v : protocolVersions) {
            if (v.equals(protocolVer)) {
                return true;
            }
        }
        return false;
    }
}
