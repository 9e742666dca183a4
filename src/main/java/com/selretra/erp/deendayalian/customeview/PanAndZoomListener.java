/*
 * Moves or scales an ImageView by rewriting its image matrix from touch events. A gesture starts
 * by copying the view's current matrix into saved: on the first finger down for a drag, or when a
 * second finger lands far enough away for a zoom. Each move rebuilds matrix from that copy plus
 * the total translation or scale since the start, so each move replaces the last rather than
 * adding to it. state selects drag or zoom, and any finger lifting ends the gesture.
 */
package com.selretra.erp.deendayalian.customeview;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Set on the container of an image (with scale type MATRIX): one finger moves the image, two
 * fingers zoom it about their middle.
 */
public class PanAndZoomListener implements View.OnTouchListener {

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Below this finger distance (px) a pinch is not told from a tap.
     */
    private static final float MIN_DISTANCE = 10f;

    private final View container;
    private final ImageView imageView;
    private final int zoomMode;
    private final Matrix matrix = new Matrix();
    /**
     * saved is the image matrix at the start of the gesture; matrix is the working copy set on the
     * view on each move.
     */
    private final Matrix saved = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private int state = NONE;
    /**
     * Finger spacing when the zoom began; it is the divisor of the scale.
     */
    private float startDistance = 1f;

    /**
     * @param zoomMode passed by the callers as 1; kept as given
     */
    public PanAndZoomListener(View container, ImageView imageView, int zoomMode) {
        this.container = container;
        this.imageView = imageView;
        this.zoomMode = zoomMode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The drag starts from the image's present position, not from identity.
                saved.set(imageView.getImageMatrix());
                start.set(event.getX(), event.getY());
                state = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                // Fingers closer than MIN_DISTANCE leave state as it was, so a one-finger drag
                // goes on.
                if (startDistance > MIN_DISTANCE) {
                    saved.set(imageView.getImageMatrix());
                    // The zoom pivot is the midpoint of the two fingers when the second one lands,
                    // fixed for the whole gesture.
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    state = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == DRAG) {
                    // The offset is the total since finger down. Example: a finger moving from
                    // (100,100) to (130,90) shifts the saved matrix by (30,-10).
                    matrix.set(saved);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                    imageView.setImageMatrix(matrix);
                } else if (state == ZOOM && event.getPointerCount() > 1) {
                    float distance = distance(event);
                    // Tiny spacings are skipped so the scale cannot collapse toward 0.
                    if (distance > MIN_DISTANCE) {
                        // Example: fingers starting 200 px apart and now 300 px apart give a scale
                        // of 1.5 about mid.
                        float scale = distance / startDistance;
                        matrix.set(saved);
                        matrix.postScale(scale, scale, mid.x, mid.y);
                        imageView.setImageMatrix(matrix);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                // After any finger lifts, moves do nothing until a finger goes down again.
                state = NONE;
                break;
            default:
                break;
        }
        // Every event is consumed, so the move and up events keep arriving at this listener.
        return true;
    }

    private static float distance(MotionEvent event) {
        // With one pointer there is no spacing; 0 is below MIN_DISTANCE, so no zoom follows.
        if (event.getPointerCount() < 2) {
            return 0f;
        }
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
