/*
 * Turns touches on the photo into its image matrix. One finger drags; two fingers scale around
 * their midpoint and rotate about the view centre. All gesture state lives in MainActivity's
 * fields: each gesture start copies matrix into savedMatrix, and each move rebuilds matrix from
 * that copy plus the offset, scale or angle change since the start. Every event is logged with its
 * action and each pointer's id and position, and is consumed.
 */
package com.calrobex.hdcamera.polaphoto;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

final class PhotoTouchListener implements View.OnTouchListener {
    final MainActivity mainActivity;

    PhotoTouchListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // setImageMatrix at the end takes effect only with the MATRIX scale type, so it is set on
        // every event.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        String[] names = new String[]{"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};
        StringBuilder sb = new StringBuilder();
        int action = event.getAction();
        // Masking removes the pointer index bits, so POINTER_DOWN and POINTER_UP for any finger
        // reduce to their base codes, which index names.
        int actionCode = action & MotionEvent.ACTION_MASK;
        sb.append("event ACTION_").append(names[actionCode]);
        if (actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_POINTER_UP) {
            // The shift gives the index of the pointer that went down or up.
            sb.append("(pid ").append(action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            sb.append(")");
        }
        sb.append("[");
        int i = 0;
        while (i < event.getPointerCount()) {
            sb.append("#").append(i);
            sb.append("(pid ").append(event.getPointerId(i));
            sb.append(")=").append((int) event.getX(i));
            sb.append(",").append((int) event.getY(i));
            i++;
            if (i < event.getPointerCount()) {
                sb.append(";");
            }
        }
        sb.append("]");
        Log.d(mainActivity.logTag, sb.toString());
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // Snapshots the matrix and the touch point; later moves translate from here.
            case MotionEvent.ACTION_DOWN:
                mainActivity.savedMatrix.set(mainActivity.matrix);
                mainActivity.dragStart.set(event.getX(), event.getY());
                Log.d(mainActivity.logTag, "mode=DRAG");
                mainActivity.touchMode = 1;
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture, and moves do nothing until a new down or
            // second-finger down sets the mode again.
            case MotionEvent.ACTION_POINTER_UP:
                mainActivity.touchMode = 0;
                Log.d(mainActivity.logTag, "mode=NONE");
                break;
            case MotionEvent.ACTION_MOVE:
                if (mainActivity.touchMode == 1) {
                    mainActivity.matrix.set(mainActivity.savedMatrix);
                    // The offset is measured from dragStart, not the previous event: a finger
                    // moving from (100,100) to (130,90) gives postTranslate(30,-10) on the saved
                    // matrix.
                    mainActivity.matrix.postTranslate(event.getX() - mainActivity.dragStart.x, event.getY() - mainActivity.dragStart.y);
                } else if (mainActivity.touchMode == 2 && event.getPointerCount() == 2) {
                    float newDist = calculateSpacing(event);
                    mainActivity.matrix.set(mainActivity.savedMatrix);
                    // Spacings of 10 px or less leave the scale at the saved matrix's value.
                    if (newDist > 10.0f) {
                        float scale = newDist / mainActivity.startDistance;
                        mainActivity.matrix.postScale(scale, scale, mainActivity.midPoint.x, mainActivity.midPoint.y);
                    }
                    if (mainActivity.pointerAngles != null) {
                        mainActivity.currentAngle = calculateAngle(event);
                        // The rotation is the angle change since the second finger went down, for
                        // example 30° to 75° rotates by 45°. It pivots on the view centre,
                        // computed with integer division, rather than on midPoint.
                        mainActivity.matrix.postRotate(mainActivity.currentAngle - mainActivity.startAngle, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                    }
                    break;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Mode 2 and a fresh snapshot are set only when the fingers are more than 10 px
                // apart; closer fingers leave drag mode running. The start angle is recorded
                // either way.
                mainActivity.startDistance = calculateSpacing(event);
                if (mainActivity.startDistance > 10.0f) {
                    mainActivity.savedMatrix.set(mainActivity.matrix);
                    mainActivity.midPoint.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
                    mainActivity.touchMode = 2;
                }
                // Nothing resets this array, so once it is created, later two-finger moves in mode
                // 2 also rotate.
                mainActivity.pointerAngles = new float[4];
                mainActivity.pointerAngles[0] = event.getX(0);
                mainActivity.pointerAngles[1] = event.getX(1);
                mainActivity.pointerAngles[2] = event.getY(0);
                mainActivity.pointerAngles[3] = event.getY(1);
                mainActivity.startAngle = calculateAngle(event);
                break;
        }
        view.setImageMatrix(mainActivity.matrix);
        return true;
    }

    /**
     * Straight-line distance between pointers 0 and 1, for example (0,0) and (30,40) gives 50; the
     * event must carry at least two pointers.
     */
    private float calculateSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * atan2 of the y and x differences, in degrees from -180 to 180; dx = 10 and dy = 10 give 45.
     */
    private float calculateAngle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }
}
