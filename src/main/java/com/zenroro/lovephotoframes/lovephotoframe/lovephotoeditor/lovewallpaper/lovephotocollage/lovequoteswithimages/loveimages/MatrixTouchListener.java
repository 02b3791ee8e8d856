package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart.MatrixUpdateListener;

/**
 * Turns one- and two-finger drags on an ImageView into a translate, scale and rotate matrix. The
 * matrices are static, so every instance shares and edits the same state.
 */
public class MatrixTouchListener implements View.OnTouchListener {
    /**
     * Snapshot taken at each gesture start; every MOVE rebuilds from it, so changes do not build
     * up from one event to the next.
     */
    public static  Matrix savedMatrix = new Matrix();
    static  Matrix currentMatrix = new Matrix();


    /**
     * 0 means idle, 1 means one-finger translate, 2 means two-finger scale and rotate.
     */
    int mode = 0;

    float initialAngle = 0f;
    PointF downPoint = new PointF();
    PointF midPoint = new PointF();
    /**
     * Non-null only between POINTER_DOWN and the next UP, POINTER_UP or DOWN. Rotation is applied
     * only while it is set.
     */
    float[] startCoords = null;

    float currentAngle = 0f;
    /**
     * Starts at 1 so a scale division before any POINTER_DOWN cannot divide by zero.
     */
    float startDistance = 1f;

    /** Determine the space between the first two fingers */
    @SuppressLint("FloatMath")
    private float spacing(MotionEvent event) {
        // Needs at least two pointers; getX(1) throws if only one is down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(x * x + y * y);
    }

    /** Calculate the angle between the two fingers */
    private float angleOf(MotionEvent event) {
        double deltaX = (event.getX(0) - event.getX(1));
        double deltaY = (event.getY(0) - event.getY(1));
        // atan2 gives -180 to 180 degrees. Crossing that boundary makes the difference between two
        // readings jump by about 360.
        double radians = Math.atan2(deltaY, deltaX);
        return (float)Math.toDegrees(radians);
    }

    /** Calculate the scaling pivot: the midpoint of the first two fingers */
    private void setMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private final MatrixUpdateListener listener;

    public MatrixTouchListener(MatrixUpdateListener listener) {
        this.listener = listener;
    }

    /** Builds a text description of an event; the result is not used */
    private void logEvent(MotionEvent event) {
        // Indexed by action code; a code above 9 would go past the end of this array.
        String names[] = { "DOWN" , "UP" , "MOVE" , "CANCEL" , "OUTSIDE" ,
                "POINTER_DOWN" , "POINTER_UP" , "7?" , "8?" , "9?" };
        StringBuilder sb = new StringBuilder();
        int action = event.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK;
        sb.append("event ACTION_" ).append(names[actionCode]);
        if (actionCode == MotionEvent.ACTION_POINTER_DOWN
                || actionCode == MotionEvent.ACTION_POINTER_UP) {
            // The shift leaves the pointer index bits in place of the action bits.
            sb.append("(pid " ).append(action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
            sb.append(")" );
        }
        sb.append("[" );
        for (int i = 0; i < event.getPointerCount(); i++) {
            sb.append("#" ).append(i);
            sb.append("(pid " ).append(event.getPointerId(i));
            sb.append(")=" ).append((int) event.getX(i));
            sb.append("," ).append((int) event.getY(i));
            if (i + 1 < event.getPointerCount()) sb.append(";" );
        }
        sb.append("]" );
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = (ImageView) view;

        logEvent(event);

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:

                // The drag is measured against this snapshot and the down point, not against the
                // previous MOVE.
                savedMatrix.set(currentMatrix);  // Save the current matrix state
                downPoint.set(event.getX(), event.getY());  // Save the down point
                mode = 1;  // Set the mode to one-finger (translation)
                startCoords = null;


                break;

            case MotionEvent.ACTION_UP:

            // Lifting either finger of a pinch drops to idle, not back to translate. Movement
            // stops until a new DOWN.
            case MotionEvent.ACTION_POINTER_UP:

                mode = 0;  // Reset the mode
                startCoords = null;

                break;

            case MotionEvent.ACTION_POINTER_DOWN:

                // The order is x0, x1, y0, y1. Only its non-null state is read later.
                startCoords = new float[2 * 2];
                startCoords[0] = event.getX(0);
                startCoords[1] = event.getX(1);
                startCoords[2] = event.getY(0);
                startCoords[3] = event.getY(1);


                startDistance = spacing(event);  // Calculate the distance between two fingers
                // The pinch restarts from the current matrix, so any translation so far is kept.
                savedMatrix.set(currentMatrix);  // Save the current matrix state

                setMidPoint(midPoint, event);  // Calculate the scaling pivot
                mode = 2;  // Set the mode to two-finger (scaling and rotation)

                initialAngle = angleOf(event);  // Calculate the initial angle

                break;

            case MotionEvent.ACTION_MOVE:

                if (mode == 1) {  // Translation

                    currentMatrix.set(savedMatrix);  // Set the current state to the saved state
                    currentMatrix.postTranslate(event.getX() - downPoint.x, event.getY() - downPoint.y);  // Apply translation

                } else if (mode == 2 && event.getPointerCount() == 2) {  // Scaling and rotation (2 points available)

                    float currentDistance = spacing(event);  // Calculate the current distance between two fingers

                    // Resetting first means scale and rotation are absolute relative to the
                    // gesture start.
                    currentMatrix.set(savedMatrix);  // Set the current state to the saved state

                    // Below 10 px the scale is skipped, which avoids near-zero or jumpy factors
                    // when fingers touch.
                    if (currentDistance > 10f) {
                        // Example: a start of 200 px and a current 300 px give a scale of 1.5.
                        float scale = currentDistance / startDistance;  // Calculate the scaling factor
                        currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);  // Apply scaling
                    }

                    if (startCoords != null) {  // Check if starting coordinates are available

                        currentAngle = angleOf(event);  // Calculate the current angle
                        float rotate = currentAngle - initialAngle;  // Calculate the rotation angle
                        // Rotation pivots on the view centre, not on the scale pivot.
                        currentMatrix.postRotate(rotate, imageView.getMeasuredWidth() / 2, (imageView.getMeasuredHeight()) / 2);  // Apply rotation
                    }
                }

                break;

        }

        // Runs for every event, including UP and unrecognised actions.
        listener.update();

        // Set the matrix to the picture
        imageView.setImageMatrix(currentMatrix);

        // Consuming every event keeps the MOVE and UP events for this gesture coming to this view.
        return true;
    }
}
