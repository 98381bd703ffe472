/*
 * Lists the protocol versions a record may carry when it is parsed. supports compares exactly, so
 * null or any other text is rejected.
 */
package com.android.hanvonhealthproject.utils;

/**
 * What a reading record from the meter may hold: the protocol versions this app reads.
 */
public class CloudConfiguration {

    public final String[] protocolVersions = {"01"};

    public boolean supports(String protocolVer) {
        for (String v : protocolVersions) {
            if (v.equals(protocolVer)) {
                return true;
            }
        }
        return false;
    }
}
