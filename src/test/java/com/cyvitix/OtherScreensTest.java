/*
 * Drives four screens through Robolectric and checks what each shows or starts once set up: the
 * water reminder's pickers and toggles, the shop item detail filled from intent extras with its
 * dial, directions and search buttons, the map's marker and camera, and the reminder detail's
 * title. Both shop tests build their intent with shopIntent, so the visibility extra is the only
 * thing that differs between them. Small helpers read a picker's displayed label, a card's color
 * and the resource a drawable was created from. Checks therefore compare resource ids and colors,
 * not pixels.
 */
package com.cyvitix;

import static com.cyvitix.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.cardview.widget.CardView;

import com.cyvitix.activity.Shop_item_detail;
import com.cyvitix.activity.Water_Reminder_Activity;
import com.cyvitix.reminder.ReminderDetailActivity;
import com.cyvitix.ui.activities.MapsActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Water reminder settings, shop item detail, maps and reminder detail, each opened by intent. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void waterReminderShowsDefaultsAndTogglesGenderAndUnit() {
        Activity a = Robolectric.buildActivity(Water_Reminder_Activity.class).setup().get();
        // shown returns the label at the picker's current index, so these lines check the default
        // selection as the user sees it, not the raw picker value.
        assertEquals("400", shown(a, R.id.spinner_glass_size));
        assertEquals("1400", shown(a, R.id.spinner_drink_target));
        assertEquals("35", shown(a, R.id.spinner_weight));

        // Clicking male and then female checks the toggle in both directions. Each click must
        // highlight its own card and also reset the other, and a single direction would miss a
        // highlight left behind.
        a.findViewById(R.id.male_card_view).performClick();
        assertGender(a, R.id.male_card_view, R.id.male_imageview, R.id.female_card_view, R.id.female_imageview);
        a.findViewById(R.id.female_card_view).performClick();
        assertGender(a, R.id.female_card_view, R.id.female_imageview, R.id.male_card_view, R.id.male_imageview);

        a.findViewById(R.id.lb_click_layout).performClick();
        // Backgrounds are compared by the drawable resource they were created from. With lb
        // chosen, the kg half is gray and lb is plain, and choosing kg reverses both.
        assertEquals(R.drawable.half_left_gray_corner, background(a, R.id.kg_click_layout));
        assertEquals(R.drawable.half_right_corner, background(a, R.id.lb_click_layout));
        a.findViewById(R.id.kg_click_layout).performClick();
        assertEquals(R.drawable.half_left_corner, background(a, R.id.kg_click_layout));
        assertEquals(R.drawable.halff_right_gray_corner, background(a, R.id.lb_click_layout));

        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void shopItemDetailShowsExtrasDialsAndOpensDirections() {
        // The visibility extra is the string "true", not a boolean, matching shopIntent's
        // putExtra(String, String).
        Activity a = Robolectric.buildActivity(Shop_item_detail.class, shopIntent("true")).setup().get();
        AppStartTest.print(a);
        assertEquals("City Pharmacy", text(a, R.id.medical_store_name));
        assertEquals("Paracetamol", text(a, R.id.medicine_name));
        assertEquals("1 Main Road", text(a, R.id.addess));
        // The time field shows the "only_sunday" extra, here "9am-1pm", and the days field shows
        // the "day" extra.
        assertEquals("9am-1pm", text(a, R.id.time));
        assertEquals("Sunday", text(a, R.id.days));
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_layout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.detail_card_view).getVisibility());

        a.findViewById(R.id.call).performClick();
        // getNextStartedActivity takes started intents in order, so each click is followed
        // straight away by reading its own intent.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number comes from the "contact_no" extra, prefixed with the tel: scheme.
        assertEquals("tel:9876543210", dial.getData().toString());

        a.findViewById(R.id.direction).performClick();
        Intent geo = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        assertEquals("com.google.android.apps.maps", geo.getPackage());
        Uri uri = geo.getData();
        assertEquals("geo", uri.getScheme());
        // Only the start and end of the URI are fixed: with lat "12.97" and log "77.59" it must
        // begin "geo:12.97,77.59?z=15&" and end "&q=12.97,77.59", and whatever lies between is not
        // checked.
        assertTrue(uri.toString(), uri.toString().startsWith("geo:12.97,77.59?z=15&"));
        assertTrue(uri.toString(), uri.toString().endsWith("&q=12.97,77.59"));

        a.findViewById(R.id.search).performClick();
        assertEquals("work pending", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopItemDetailKeepsSearchAndCardHiddenUnlessTrue() {
        Activity a = Robolectric.buildActivity(Shop_item_detail.class, shopIntent("false")).setup().get();
        assertEquals("City Pharmacy", text(a, R.id.medical_store_name));
        // With "false" both views are GONE rather than INVISIBLE, so they also take no layout
        // space.
        assertEquals(View.GONE, a.findViewById(R.id.search_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.detail_card_view).getVisibility());
    }

    @Test
    public void mapsPutsMarkerAtFixedPlaceAndMovesCameraThere() {
        MapsActivity a = Robolectric.buildActivity(MapsActivity.class).setup().get();
        // Idling lets the fragment and map setup posted during onCreate run before the fragment is
        // looked up.
        ShadowLooper.idleMainLooper();
        SupportMapFragment fragment =
                (SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map);
        GoogleMap[] map = new GoogleMap[1];
        // getMapAsync hands the map to its callback through the main looper. The one-element array
        // lets the lambda store it, and without the second idle map[0] would still be null.
        fragment.getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        List<Marker> markers = map[0].getMarkers();
        assertEquals(1, markers.size());
        // LatLng compares by value, so a freshly built LatLng matches the marker's position.
        assertEquals(new LatLng(-34, 151), markers.get(0).getPosition());
        assertEquals("Marker in Sydney", markers.get(0).getTitle());
        assertEquals(new LatLng(-34, 151), map[0].getCameraPosition().target);
    }

    @Test
    public void reminderDetailOpensItsLayout() {
        Activity a = Robolectric.buildActivity(ReminderDetailActivity.class).setup().get();
        assertEquals("Reminder detail", text(a, R.id.txtTitle));
        // Only the view's presence is checked here; its text is left unchecked.
        assertNotNull(a.findViewById(R.id.txtRepeatInDay));
    }

    /**
     * Every extra is a String, including the coordinates and the visibility flag, and only visible
     * changes between callers.
     */
    private static Intent shopIntent(String visible) {
        return new Intent().putExtra("shop_name", "City Pharmacy").putExtra("medi_name", "Paracetamol")
                .putExtra("address", "1 Main Road").putExtra("only_sunday", "9am-1pm")
                .putExtra("day", "Sunday").putExtra("contact_no", "9876543210")
                .putExtra("lat", "12.97").putExtra("log", "77.59").putExtra("visble_or_not", visible);
    }

    /**
     * The selected card must have the highlight color and the filled tick, while the other card
     * has the gray color and the outline tick.
     */
    private static void assertGender(Activity a, int card, int image, int otherCard, int otherImage) {
        assertEquals(Color.parseColor("#3598db"), color(a, card));
        assertEquals(Color.parseColor("#EAEAEA"), color(a, otherCard));
        assertEquals(R.drawable.ic_tickfill, image(a, image));
        assertEquals(R.drawable.ic_tick, image(a, otherImage));
    }

    private static String shown(Activity a, int id) {
        NumberPicker picker = a.findViewById(id);
        // The current value is used as an index into the displayed-values array, which starts at
        // index 0.
        return picker.getDisplayedValues()[picker.getValue()];
    }

    private static int color(Activity a, int id) {
        // getCardBackgroundColor returns a ColorStateList, and its default color is the one shown
        // when no state applies.
        return ((CardView) a.findViewById(id)).getCardBackgroundColor().getDefaultColor();
    }

    private static int image(Activity a, int id) {
        // The shadow records which resource id the drawable was loaded from, which lets a test
        // compare ids instead of bitmaps.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int background(Activity a, int id) {
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }
}
