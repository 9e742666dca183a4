/*
 * Decodes an encoded route polyline into LatLng points and glides a map marker to a new position
 * in frames run on the main thread.
 */
package com.selretra.erp.deendayalian.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Map helpers for the bus route: decoding an encoded polyline and moving a marker smoothly.
 */
public class MapUtil {

    private static final long MOVE_MILLIS = 1000;

    /** The points of a polyline in Google's encoded polyline format (1e-5 degrees). */
    public static List<LatLng> decodePoly(String encoded) {
        // Null or an empty string gives an empty list. A string cut off inside a pair makes charAt
        // throw StringIndexOutOfBoundsException.
        List<LatLng> poly = new ArrayList<>();
        if (encoded == null) {
            return poly;
        }
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        // Each pass reads one latitude delta and one longitude delta, and lat and lng keep running
        // sums of them. Example "A@AA": 'A' (65) gives 2, which is even, so +1; '@' (64) gives 1,
        // which is odd, so ~0 = -1. The points are (0.00001, -0.00001) and then (0.00002, 0.0).
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            poly.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return poly;
    }

    /** Moves the marker from where it is to the point in a straight line over one second. */
    public static void animateMarker(final Marker marker, final LatLng toPosition) {
        // Posting to the main looper keeps every setPosition call on the main thread, where Maps
        // markers must be changed.
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        final LatLng from = marker.getPosition();
        final Interpolator interpolator = new AccelerateDecelerateInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // t is the share of the second that has passed, capped at 1. At 500 ms, t is 0.5
                // and interpolates to 0.5, so a move from latitude 10 to 12 is at 11.
                float t = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) MOVE_MILLIS);
                float v = interpolator.getInterpolation(t);
                marker.setPosition(new LatLng(from.latitude + v * (toPosition.latitude - from.latitude),
                        from.longitude + v * (toPosition.longitude - from.longitude)));
                // The last frame, at t = 1, sets exactly toPosition. Until then a new frame is
                // posted every 16 ms.
                if (t < 1f) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }
}
