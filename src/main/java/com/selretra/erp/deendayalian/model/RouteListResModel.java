package com.selretra.erp.deendayalian.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson shape of the bus pickup/drop reply (GetStudentWiseBusPickupAndDropInformation). The
 * caller wraps the reply array as {"data": [...]}, so each array element becomes one Data.
 */
public class RouteListResModel {

    @SerializedName("data")
    private List<Data> data;

    /**
     * Null when the wrapped object has no "data" key.
     */
    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One trip of the student's bus. Serializable because it is passed whole to the route map
     * screen as the "EXTRA_ROUTE" extra.
     */
    public static class Data implements Serializable {

        /**
         * Every field is a String or an int, which keeps Data Serializable for the EXTRA_ROUTE
         * extra; a new field must be Serializable too.
         */
        @SerializedName("RouteName")
        private String routeName;

        /**
         * Ids are kept as text, so compare them with equals, not as numbers.
         */
        @SerializedName("BusRouteID")
        private String busRouteID;

        @SerializedName("BusName")
        private String busName;

        /**
         * Id of the running trip whose live position is followed; null when no trip is running.
         */
        @SerializedName("BusTripLogID")
        private String busTripLogID;

        /**
         * 0 for a drop trip, anything else for a pickup trip.
         */
        @SerializedName("IsForPickup")
        private int isForPickup;

        /**
         * The route as an encoded polyline.
         */
        @SerializedName("PolyLine")
        private String polyLine;

        /**
         * Name of the student's own stop on this route.
         */
        @SerializedName("PointName")
        private String pointName;

        /**
         * When the bus reaches the student's point on this trip (pick-up or drop), e.g. "07:25 AM".
         */
        @SerializedName("PickupDropTime")
        private String pickupDropTime;

        public String getRouteName() {
            return routeName;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        public String getBusRouteID() {
            return busRouteID;
        }

        public void setBusRouteID(String busRouteID) {
            this.busRouteID = busRouteID;
        }

        public String getBusName() {
            return busName;
        }

        public void setBusName(String busName) {
            this.busName = busName;
        }

        public String getBusTripLogID() {
            return busTripLogID;
        }

        public void setBusTripLogID(String busTripLogID) {
            this.busTripLogID = busTripLogID;
        }

        /**
         * A reply without IsForPickup leaves 0 here, so such a trip reads as a drop trip.
         */
        public int getIsForPickup() {
            return isForPickup;
        }

        public void setIsForPickup(int isForPickup) {
            this.isForPickup = isForPickup;
        }

        public String getPolyLine() {
            return polyLine;
        }

        public void setPolyLine(String polyLine) {
            this.polyLine = polyLine;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        /**
         * Kept as the reply text; nothing here parses it as a time.
         */
        public String getPickupDropTime() {
            return pickupDropTime;
        }

        public void setPickupDropTime(String pickupDropTime) {
            this.pickupDropTime = pickupDropTime;
        }

        /**
         * Prints the whole encoded polyline too, which can make the text long.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "routeName='" + routeName + '\'' +
                    ", busRouteID='" + busRouteID + '\'' +
                    ", busName='" + busName + '\'' +
                    ", busTripLogID='" + busTripLogID + '\'' +
                    ", isForPickup=" + isForPickup +
                    ", polyLine='" + polyLine + '\'' +
                    ", pointName='" + pointName + '\'' +
                    ", pickupDropTime='" + pickupDropTime + '\'' +
                    '}';
        }
    }
}
