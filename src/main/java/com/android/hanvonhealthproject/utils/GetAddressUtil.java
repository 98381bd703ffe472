package com.android.hanvonhealthproject.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The address line of a position, through the platform's geocoder; "" when it knows none.
 */
public class GetAddressUtil {

    public static String getAddress(double lon, double lat, Context context) {
        try {
            List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lon, 1);
            if (list != null && !list.isEmpty() && list.get(0).getAddressLine(0) != null) {
                return list.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
        return "";
    }
}
