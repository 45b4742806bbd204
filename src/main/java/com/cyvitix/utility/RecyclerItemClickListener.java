/*
 * Turns taps on RecyclerView rows into onItemClick calls carrying the row's view and adapter
 * position, without consuming any touch.
 */
package com.cyvitix.utility;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener itemClickListener;

    GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Because onSingleTapUp returns true, onTouchEvent reports true only for the lifting
        // finger of a plain tap, so drags, flings and long presses do not click.
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        View childView = rv.findChildViewUnder(e.getX(), e.getY());

        // The detector is fed every event that reaches here, down included, so it can tell a tap
        // from a scroll.
        if (childView != null && itemClickListener != null && gestureDetector.onTouchEvent(e)) {
            itemClickListener.onItemClick(childView, rv.getChildAdapterPosition(childView));
        }


        // Returning false lets the RecyclerView and the row's own views keep handling the touch.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }


    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
