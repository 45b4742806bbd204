/*
 * Sets up a water-reminder settings screen: three scroll pickers for glass size, daily drink
 * target and weight, two 24-hour time pickers for wake-up and sleep, a kg/lb toggle and a
 * male/female card choice. onCreate inflates the layout, then initViews looks up every view and
 * fills the pickers, then setClickListeners wires the taps. Each picker's value is an index into a
 * string array of labels. The toggles and cards only change colours and icons; no choice is stored
 * or passed on.
 */
package com.cyvitix.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.cyvitix.R;
import com.cyvitix.custom.CustomTextView;

import java.util.ArrayList;

public class Water_Reminder_Activity extends AppCompatActivity
{

    ImageView backButton, femaleImage, maleImage;
    CardView femaleCard, maleCard;
    NumberPicker glassSizePicker, drinkTargetPicker, weightPicker;
    TimePicker wakeUpPicker, sleepPicker;
    LinearLayout kgLayout, lbLayout;
    CustomTextView kgText, lbText;

    /*Spinner Initialization*/
    String glassSizes[] = {"100", "200", "300", "400", "500", "600", "700", "800", "900", "1000", "1100", "1200", "1300", "1400", "1500"};
    /**
     * Labels for the drink-target picker, indexed from 0. The list jumps from 1000 to 1200, so
     * index 3 is "1400", not "1300".
     */
    String drinkTargets[] = {"1000", "1200", "1300", "1400", "1500", "1600", "1700", "1800", "1900", "2000", "2100", "2200", "2300", "2400", "2500", "2600", "2700", "2800", "2900", "3000", "3100", "3200", "3300", "3400", "3500", "3600", "3700", "3800", "3900", "4000"};
    /**
     * Filled in initViews from weightList, then handed to weightPicker as its labels.
     */
    String weightValues[];
    ArrayList<String> weightList = new ArrayList<String>();

    /*Widget Casting*/
    public void initViews()
    {

        // Emptying the list first means a second call to initViews does not add another run of 30
        // to 179 after the first.
        weightList.clear();
        backButton = findViewById(R.id.back);
        femaleImage = findViewById(R.id.female_imageview);
        maleImage = findViewById(R.id.male_imageview);
        femaleCard = findViewById(R.id.female_card_view);
        maleCard = findViewById(R.id.male_card_view);

        glassSizePicker = findViewById(R.id.spinner_glass_size);
        drinkTargetPicker = findViewById(R.id.spinner_drink_target);
        weightPicker = findViewById(R.id.spinner_weight);

        sleepPicker = findViewById(R.id.sleep_timepicker);
        wakeUpPicker = findViewById(R.id.wake_up_timepicker);

        kgLayout = findViewById(R.id.kg_click_layout);
        lbLayout = findViewById(R.id.lb_click_layout);

        kgText = findViewById(R.id.kg_click);
        lbText = findViewById(R.id.lb_click);

        // Both time pickers show hours 0 to 23 with no AM/PM control.
        wakeUpPicker.setIs24HourView(true);
        sleepPicker.setIs24HourView(true);



        // Adds the weights 30 through 179, which is 150 labels, so picker index i stands for
        // weight i + 30.
        for (int i=30;i<180;i++){
            weightList.add(String.valueOf(i));
            Log.i("init", "init: "+i);
        }

        // Copies the list into the label array sized to match, 150 entries.
        weightValues = weightList.toArray(new String[weightList.size()]);

        for (int i = 0; i < weightList.size(); i++) {
            weightValues[i] = weightList.get(i);
        }



        /*Spinner Initialization*/


            glassSizePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // The min and max indices span the whole label array, so every index the picker can
            // return has a label. The starting value 3 shows "400".
            glassSizePicker.setDisplayedValues(glassSizes);
            glassSizePicker.setMinValue(0);
            glassSizePicker.setMaxValue(glassSizes.length - 1);
            // Scrolling stops at the first and last sizes instead of wrapping around.
            glassSizePicker.setWrapSelectorWheel(false);
            glassSizePicker.setValue(3);


            glassSizePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // newVal is the index the user picked, not the glass size itself.
                    Log.e(null, "" + newVal);
                }
            });

            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // the value changes by scrolling rather than by typing.
            drinkTargetPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            drinkTargetPicker.setDisplayedValues(drinkTargets);
            drinkTargetPicker.setMinValue(0);
            drinkTargetPicker.setMaxValue(drinkTargets.length - 1);
            drinkTargetPicker.setWrapSelectorWheel(false);
            // Index 3 selects "1400" as the default target.
            drinkTargetPicker.setValue(3);


            drinkTargetPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // newVal stays within 0 to length - 1 because of the bounds set above, so this
                    // array lookup is always in range.
                    Log.i("abc", newVal + " " + drinkTargets[newVal]);
                }
            });


            weightPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            weightPicker.setDisplayedValues(weightValues);
            weightPicker.setMinValue(0);
            weightPicker.setMaxValue(weightValues.length - 1);
            // Index 5 shows weight "35" (30 + 5).
            weightPicker.setValue(5);
            weightPicker.setWrapSelectorWheel(false);

            weightPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    Log.e(null, "" + newVal);
                }
            });




    }

    /*Click Listeners*/
    public void setClickListeners()
    {

        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Leaves the screen the same way the system back action does.
                onBackPressed();
                finish();
            }
        });

        lbLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only the two backgrounds change to mark lb as chosen; weightPicker keeps the
                // same numbers and no unit is recorded.
                kgLayout.setBackgroundResource(R.drawable.half_left_gray_corner);
                lbLayout.setBackgroundResource(R.drawable.half_right_corner);

            }
        });
        kgLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                kgLayout.setBackgroundResource(R.drawable.half_left_corner);
                lbLayout.setBackgroundResource(R.drawable.halff_right_gray_corner);

            }
        });

        maleCard.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The male card gets the filled tick and the highlight colour, and the female card
                // goes back to grey with the plain tick.
                maleImage.setImageResource(R.drawable.ic_tickfill);
                maleCard.setCardBackgroundColor(Color.parseColor("#3598db"));
                femaleCard.setCardBackgroundColor(Color.parseColor("#EAEAEA"));
                femaleImage.setImageResource(R.drawable.ic_tick);
            }
        });

        femaleCard.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Mirror of the male card: female is highlighted and male is reset.
                femaleImage.setImageResource(R.drawable.ic_tickfill);
                maleImage.setImageResource(R.drawable.ic_tick);
                femaleCard.setCardBackgroundColor(Color.parseColor("#3598db"));
                maleCard.setCardBackgroundColor(Color.parseColor("#EAEAEA"));



            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews, because every findViewById there looks up
        // views in it.
        setContentView(R.layout.activity_water_reminder);
        initViews();
        // Listeners are attached after initViews because each one uses view fields that initViews
        // assigns; called earlier, those fields would still be null.
        setClickListeners();
    }
}
