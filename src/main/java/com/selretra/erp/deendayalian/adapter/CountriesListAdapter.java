/*
 * Feeds a list or spinner with country rows, each showing a CountryModel's code and name. The
 * dropdown and the closed view share one builder, which inflates a new row on every call.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.CountryModel;

import java.util.List;

public class CountriesListAdapter extends ArrayAdapter<String>{


	private final LayoutInflater mInflater;
	private final int mResource;
	private final Context mContext;
	private final List<CountryModel>items;

	/**
	 * The raw List goes both to ArrayAdapter, which uses it for the count, and to items, which
	 * createItemView indexes, so both read the same CountryModel entries.
	 */
	public CountriesListAdapter(final Context context, final int resource, final List items) {
		super(context, resource, 0, items);
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mResource = resource;
		this.items = items;
	}

	@Override
	public View getDropDownView(final int position, final 
			View convertView, final ViewGroup parent) {
		return createItemView(position, convertView, parent);
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		return createItemView(position, convertView, parent);
	}

	private View createItemView(final int position, final View convertView, final ViewGroup parent){
		final View view = mInflater.inflate(mResource, parent, false);
		TextView txtViewCountryName = (TextView) view.findViewById(R.id.txtViewCountryName);
		CountryModel model = items.get(position);
		// Code and name are joined by two spaces, so code 91 and name India show as "91  India".
		txtViewCountryName.setText(model.getCountrCode()+"  "+model.getCountryName());
		return view;
	}

}
