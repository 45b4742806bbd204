/*
 * Supplies a list view with one row per MedicineDTO, showing only its medicine name in the
 * home-page medicine cell layout. The adapter keeps the caller's list rather than a copy of its
 * own, so the count and rows follow whatever that list holds when the view asks.
 */
package com.cyvitix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvitix.R;
import com.cyvitix.model.MedicineDTO;

import java.util.List;

public class HomeMedicineAdapter extends BaseAdapter {
    Context context;
    List<MedicineDTO> medicines;

    public HomeMedicineAdapter(Context context, List<MedicineDTO> medicineList) {
        this.context = context;
        this.medicines = medicineList;
    }

    @Override
    public int getCount() {
        return medicines.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the MedicineDTO at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        view = mInflater.inflate(R.layout.cell_homepage_medicine_list, viewGroup, false);
        TextView txtMedicineName = view.findViewById(R.id.txtMedicineName);
        txtMedicineName.setText(medicines.get(i).getMedicineName());
        return view;
    }
}
