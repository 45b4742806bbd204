/*
 * Shows a list of medicines with an availability icon for each, for a store search result list.
 * getView reuses a recycled row when one is given and inflates the cell layout only when the list
 * passes null. It then fills in the name and picks the icon from isAvailable.
 */
package com.cyvitix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvitix.R;
import com.cyvitix.model.medicineAveliblePoJo;

import java.util.List;

public class MedicineAvailabilityAdapter extends BaseAdapter {
    Context context;
    List<medicineAveliblePoJo> medicines;

    public MedicineAvailabilityAdapter(Context context, List<medicineAveliblePoJo> medicineAvailabilityList) {
        this.context = context;
        this.medicines = medicineAvailabilityList;
    }

    @Override
    public int getCount() {
        return medicines.size();
    }

    @Override
    public Object getItem(int i) {
        // Unlike the other list adapters here, returns the actual medicineAveliblePoJo, so callers
        // can cast the item.
        return medicines.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            view = mInflater.inflate(R.layout.cell_perticular_store_search_list, viewGroup, false);
        }

        // Every field is set on each call, including the icon in both branches, because a recycled
        // row still shows the previous item's name and icon.
        medicineAveliblePoJo medicineRes = medicines.get(i);
        TextView medicineName = view.findViewById(R.id.txtmedName);
        ImageView med_imgAviilibility = view.findViewById(R.id.imgAviilibility);
        medicineName.setText(medicineRes.getMedicineName());


        if (medicineRes.isAvailable()) {
            med_imgAviilibility.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_available));
        } else {
            med_imgAviilibility.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_notavailable));
        }

        return view;
    }
}
