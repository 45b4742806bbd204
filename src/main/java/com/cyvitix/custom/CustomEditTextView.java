/*
 * Edit text that loads the Calibri.ttf font from the app's assets and applies it in bold as soon
 * as it is built from an XML layout.
 */
package com.cyvitix.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditTextView extends AppCompatEditText {

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupTypeface();
    }

    private void setupTypeface() {

        // The font is read from assets on every construction, so the file must exist there.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Calibri.ttf"), Typeface.BOLD);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


    }

}
