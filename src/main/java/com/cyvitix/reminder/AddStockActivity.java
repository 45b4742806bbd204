/*
 * First step of adding a medicine. The user picks a form, then a unit list that depends on the
 * form, then a schedule, and types a name, a dose and instructions. Tapping a form makes it the
 * only selected choice and reloads the unit spinner. Picking a schedule sets a flag that
 * validation requires. On submit, validate checks the inputs in order, and sendIntent passes them
 * as extras to ADdStockDefinationActivity, which reads them under the same keys.
 */
package com.cyvitix.reminder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyvitix.R;
import com.cyvitix.databinding.ActivityAddStockBinding;
import com.cyvitix.utility.RecyclerItemClickListener;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class AddStockActivity extends AppCompatActivity {

    ActivityAddStockBinding binding;

    CategoryAdapter choiceAdapter;

    List<String> unitOptions = new ArrayList<>();

    List<String> scheduleOptions = new ArrayList<>();

    List<TimeSlotItem> choiceItems = new ArrayList<>();

    /**
     * Set only by the schedule spinner listener; the spinner's shown text alone does not count as
     * a choice.
     */
    boolean scheduleSelected = false;
    String selectedType;
    String selectedUnit;
    String selectedSchedule;
    private final String TAG = "AddStockActivity";

    private void onBackClick(View view) {//// back button clicked take to prevoius activity
        onBackPressed();
    }

    private void onChoiceClick(View view, int position) {// tablet ,capsule,powder clicked
        clearChoices();
        choiceItems.get(position).setSelected(true);
        selectedType = choiceItems.get(position).getLabel();
        choiceAdapter.notifyDataSetChanged();
        // Unit sets are numbered from 1, so position 0 (Tablet) maps to set 1.
        setUnitOptions(position + 1);
    }

    private void onScheduleSelected(MaterialSpinner view, int position, long id, Object item) {
        scheduleSelected = true;
        selectedSchedule = "" + position;// schedule selected like every day ,3 day
    }

    private void onSubmitClick(View view) {// go to next activity
        validate();
    }

    private void clearChoices() {
        for (int i = 0; i < choiceItems.size(); i++) {
            choiceItems.get(i).setSelected(false);
        }
    }

    public void showMessage(String string) {
        ADdStockDefinationActivity.showSnackbar(string, binding.rightLayout, this);
    }

    /**
     * j runs from 1 to 5 for Tablet, Capsule, Syrup, Powder and Drops, and any other value leaves
     * the spinner empty. Every call rebuilds the list and registers the listener again. The
     * listener reads unitOptions by index, so the list must stay unchanged between display and
     * pick.
     */
    public void setUnitOptions(int j) {
        unitOptions.clear();
        if (j == 1) {
            unitOptions.add("Tabs");
            unitOptions.add("Pills");
            unitOptions.add("g");
            unitOptions.add("mg");
            unitOptions.add("mcg");
        } else if (j == 2) {
            unitOptions.clear();
            unitOptions.add("Caps");
            unitOptions.add("g");
            unitOptions.add("mg");
            unitOptions.add("mcg");
        } else if (j == 3) {
            unitOptions.add("ML");
            unitOptions.add("cc");
            unitOptions.add("Spoonful");
        } else if (j == 4) {
            unitOptions.add("Puffs");
            unitOptions.add("g");
            unitOptions.add("mg");
            unitOptions.add("mcg");
        } else if (j == 5) {
            unitOptions.add("Drops");
            unitOptions.add("g");
            unitOptions.add("mg");
            unitOptions.add("mcg");
        }
        binding.secondSpinner.setItems(unitOptions);
        binding.secondSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int i, long l, Object o) {
                {
                    // selectedUnit is only stored here; sendIntent sends the spinner's shown text
                    // as qtyType.
                    selectedUnit = unitOptions.get(i);
                }
            }
        });
    }

    public void setupItems() {
        choiceItems.add(new TimeSlotItem("Tablet", "0", false));
        choiceItems.add(new TimeSlotItem("Capsule", "1", false));
        choiceItems.add(new TimeSlotItem("Syrup", "2", false));
        choiceItems.add(new TimeSlotItem("Powder", "3", false));
        choiceItems.add(new TimeSlotItem("Drops", "4", false));
        choiceAdapter = new CategoryAdapter(this, choiceItems);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(AddStockActivity.this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(horizontalLayoutManager);
        binding.recyclerView.setAdapter(choiceAdapter);
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) ->
                onChoiceClick(view, position)));
    }

    public void setupSchedules() {
        scheduleOptions.add("Everyday");
        scheduleOptions.add("Every 2 days");
        scheduleOptions.add("Every 3 days");
        scheduleOptions.add("Every 4 days");
        scheduleOptions.add("Every 5 days");
        scheduleOptions.add("Every 6 days");
        scheduleOptions.add("Every 7 days");
        scheduleOptions.add("Every 2 weeks");
        binding.firstSpinner.setItems(scheduleOptions);
    }

    public void validate() {// check for details if no details like medicine name dosage etc then gives message to fill data
        // Checks run in a fixed order: form, name, dose, schedule, instructions. Only the first
        // failure is shown.
        if (noneSelected()) {
            showMessage("Select any medicine");
        } else if (binding.noteEdit.getText().toString().trim().length() == 0) {
            showMessage("Tablet name can not blank");
        } else if (binding.phoneEdit.getText().toString().trim().length() == 0) {
            showMessage("Quantity per does can not blank");
        } else if (!scheduleSelected) {
            showMessage("Select schedule");
        } else if (binding.nameEdit.getText().toString().trim().length() == 0) {
            showMessage("Instruction can not blank");
        } else {
            sendIntent();
        }
    }

    public boolean noneSelected() {// checks if tab ,capsule ,powder are not selected then it will give message select any medicine
        boolean none = false;
        int selectedCount = 0;
        for (int i = 0; i < choiceItems.size(); i++) {
            if (choiceItems.get(i).selected) {
                selectedCount++;
            }
        }
        if (selectedCount == 0) {
            none = true;
        }
        return none;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_stock);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        setupItems();
        setupSchedules();
        // This listener is the only place where scheduleSelected can become true.
        binding.firstSpinner.setOnItemSelectedListener((view, position, id, item) ->
                onScheduleSelected(view, position, id, item));

        binding.secondCard.setOnClickListener(v -> onSubmitClick(v));

        binding.imageView.setOnClickListener(v -> onBackClick(v));
    }

    /**
     * Keys must match readIntentExtras in ADdStockDefinationActivity. scheduleId carries the
     * spinner's shown label, not the position kept in selectedSchedule.
     */
    public void sendIntent() {
        Intent intent = new Intent(AddStockActivity.this, ADdStockDefinationActivity.class);
        Log.e(TAG, "sendIntent: " + binding.secondSpinner.getText());
        intent.putExtra("tabName", binding.noteEdit.getText().toString());// name of medicine
        intent.putExtra("tabType", selectedType);// selected type tablet ,powder
        intent.putExtra("qtyDose", binding.phoneEdit.getText().toString());// qty dose
        intent.putExtra("qtyType", binding.secondSpinner.getText().toString());// qty type ml
        intent.putExtra("scheduleId", binding.firstSpinner.getText());// every day or after 5 days etc
        intent.putExtra("instructions", binding.nameEdit.getText().toString());// instructions
        startActivity(intent);/// start next activity that is ADdStockDefinationActivity
    }
}
