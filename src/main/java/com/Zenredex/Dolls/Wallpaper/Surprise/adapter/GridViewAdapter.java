package com.Zenredex.Dolls.Wallpaper.Surprise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Zenredex.Dolls.Wallpaper.Surprise.R;
import com.Zenredex.Dolls.Wallpaper.Surprise.model.Item;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Fills each grid cell, inflated from the layout the screen passes, with its item's picture. The
 * cell shows the placeholder until the picture arrives, or for good when it can't be fetched.
 */
public class GridViewAdapter extends BaseAdapter {
    private Context mContext;
    private int layoutResourceId;
    private ArrayList<Item> mGridData;

    public GridViewAdapter(Context mContext, int layoutResourceId, ArrayList<Item> mGridData) {
        this.mContext = mContext;
        this.layoutResourceId = layoutResourceId;
        this.mGridData = mGridData;
    }

    /**
     * Shows the given list, which may be the very list given before.
     */
    public void setGridData(ArrayList<Item> mGridData) {
        // Keeps the list itself, so later changes to it show after the next notifyDataSetChanged.
        this.mGridData = mGridData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mGridData.size();
    }

    @Override
    public Item getItem(int position) {
        return mGridData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a click's id and position are the same number.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Picasso drops an earlier load into the same view, so a
        // reused cell never shows its old item's picture late.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(mContext).inflate(layoutResourceId, parent, false);
        }
        // The cell layout must hold a view with this id, the same id the details screen uses.
        ImageView imageView = row.findViewById(R.id.activity_details_iv_image);
        Picasso.with(mContext)
                .load(getItem(position).getImage())
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
        return row;
    }
}
