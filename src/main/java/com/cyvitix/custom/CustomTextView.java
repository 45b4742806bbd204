/*
 * Text view that applies the Calibri.ttf font from assets in bold when inflated from XML. The
 * water-reminder screen uses it for its kg and lb labels.
 */
package com.cyvitix.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView
{

    public CustomTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setupTypeface();

    }

    private void setupTypeface()
    {

        // A new Typeface is created from the asset for each view instance.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Calibri.ttf"), Typeface.BOLD);



    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);


    }

}
