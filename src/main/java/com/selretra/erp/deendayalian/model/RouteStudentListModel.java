package com.selretra.erp.deendayalian.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson shape of the stops of one bus route (GetStudentWiseBusRouteInformation). The caller wraps
 * the reply array as {"data": [...]}; the stops are in route order.
 */
public class RouteStudentListModel {

    /**
     * Keep this list in reply order; that order is the route order of the stops.
     */
    @SerializedName("data")
    private List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }

    public void setData(List<DataItem> data) {
        this.data = data;
    }

    /**
     * One stop of the route: its name and position.
     */
    public static class DataItem {

        @SerializedName("PointName")
        private String pointName;

        /**
         * Primitive doubles, so a stop without Latitude or Longitude reads as 0.0 rather than
         * failing.
         */
        @SerializedName("Latitude")
        private double latitude;

        @SerializedName("Longitude")
        private double longitude;

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
