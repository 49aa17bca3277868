/*
 * Turns RoutePoint coordinates into map links: yandex builds a Yandex Maps web URL for one point
 * or a route, and openPointInMaps launches an Android VIEW intent with a geo URI. Both format
 * every coordinate through coord.
 */
package com.cysatec.spolokh.designsystem;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cysatec.spolokh.core.api.RoutePoint;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class RouteLinks {

    public static final int $stable = 0;

    public static final RouteLinks INSTANCE = new RouteLinks();

    private RouteLinks() {
    }

    /**
     * Returns null for an empty list; one point yields a pt parameter with longitude before
     * latitude at zoom 11, while two or more points become an rtext route of latitude,longitude
     * pairs joined by "~", with no limit on how many are included.
     */
    public static String yandex(List<RoutePoint> points) {
        points.getClass();
        RoutePoint first = CollectionsKt.firstOrNull(points);
        if (first == null) {
            return null;
        }
        if (points.size() == 1) {
            return "https://yandex.ru/maps/?pt=" + coord(first.getLon()) + "," + coord(first.getLat()) + "&z=11&l=map";
        }
        // Points at latitude, longitude (1.5, 2.25) and (3, 4) give
        // 1.500000,2.250000~3.000000,4.000000.
        return "https://yandex.ru/maps/?rtext=" + CollectionsKt.joinToString(points, "~", "", "", -1, "...", RouteLinks::formatCoordinates) + "&rtt=auto";
    }

    public static void openPointInMaps(Context context, RoutePoint point) {
        context.getClass();
        point.getClass();
        String lat = coord(point.getLat());
        String lon = coord(point.getLon());
        String queryLat = coord(point.getLat());
        String queryLon = coord(point.getLon());
        // Uri.encode keeps spaces, '?' or '&' in the name from breaking the geo URI.
        String name = Uri.encode(point.getName());
        StringBuilder builder = new StringBuilder("geo:").append(lat).append(",").append(lon).append("?q=");
        builder.append(queryLat).append(",").append(queryLon).append("(");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(builder.append(name).append(")").toString()));
        try {
            context.startActivity(intent);
        } catch (Throwable th) {
            // Failures to launch a maps app are ignored.
        }
    }

    public static CharSequence formatCoordinates(RoutePoint point) {
        return yandexCoordinates(point);
    }

    private static final CharSequence yandexCoordinates(RoutePoint point) {
        point.getClass();
        return coord(point.getLat()) + "," + coord(point.getLon());
    }

    private static String coord(double value) {
        // Locale.US fixes '.' as the decimal separator, so a device locale cannot insert commas
        // that clash with the ',' between coordinates; 55.75 becomes "55.750000".
        return String.format(Locale.US, "%.6f", value);
    }
}
