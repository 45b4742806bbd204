/*
 * Backs the suggestion list on a detail page, turning each MedicineDTO into a row that shows its
 * name. A new row is inflated on every getView call, so the recycled view passed in is not reused.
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

public class MedicineSuggestionAdapter extends BaseAdapter {
    Context context;
    List<MedicineDTO> medicines;

    public MedicineSuggestionAdapter(Context context, List<MedicineDTO> suggestionList) {
        this.context = context;
        this.medicines = suggestionList;
    }

    @Override
    public int getCount() {
        return medicines.size();
    }

    @Override
    public Object getItem(int i) {
        // Gives back the position, not the MedicineDTO, so getItem(3) returns the Integer 3.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        view = mInflater.inflate(R.layout.cell_detail_page_list_suggestion, viewGroup, false);
        TextView txtMedicineName = view.findViewById(R.id.txtMedicineName);
        // Index i comes from the list view and stays below getCount, the size of the shared list.
        txtMedicineName.setText(medicines.get(i).getMedicineName());
        return view;
    }
}
