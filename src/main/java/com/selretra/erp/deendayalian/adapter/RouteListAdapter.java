/*
 * Binds each RouteListResModel.Data into one trip row and reports taps to an
 * OnRouteItemClickListener. onBindViewHolder fills the five text views and sets a click lambda
 * that captures that row's data object. The listener therefore receives the trip itself rather
 * than a position. A null list counts as zero items.
 */
package com.selretra.erp.deendayalian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.Interface.OnRouteItemClickListener;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.RouteListResModel;

import java.util.List;

/**
 * The student's bus trips: route, bus, pick-up or drop, the student's point and its time. A tap
 * hands the trip to the listener.
 */
public class RouteListAdapter extends RecyclerView.Adapter<RouteListAdapter.ViewHolder> {

    private final List<RouteListResModel.Data> list;
    private final OnRouteItemClickListener listener;

    public RouteListAdapter(List<RouteListResModel.Data> list, OnRouteItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the adapter keeps no Context of its own.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.route_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RouteListResModel.Data data = list.get(position);
        holder.txt_route_name.setText(data.getRouteName());
        holder.txt_bus_name.setText(data.getBusName());
        // 0 is a drop trip, as on the map screen.
        holder.txt_trip_type.setText(holder.itemView.getContext().getString(data.getIsForPickup() == 0 ? R.string.drop : R.string.pickup));
        holder.txt_point_name.setText(data.getPointName());
        holder.txt_time.setText(data.getPickupDropTime());
        // The lambda is replaced on each bind, so a recycled row hands over the trip now at its
        // position.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(data));
    }

    @Override
    public int getItemCount() {
        // A null list is allowed here. RecyclerView calls onBindViewHolder only for positions
        // below this count, so a count of 0 means it never indexes the list.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_route_name, txt_bus_name, txt_trip_type, txt_point_name, txt_time;

        ViewHolder(View itemView) {
            super(itemView);
            txt_route_name = itemView.findViewById(R.id.txt_route_name);
            txt_bus_name = itemView.findViewById(R.id.txt_bus_name);
            txt_trip_type = itemView.findViewById(R.id.txt_trip_type);
            txt_point_name = itemView.findViewById(R.id.txt_point_name);
            txt_time = itemView.findViewById(R.id.txt_time);
        }
    }
}
