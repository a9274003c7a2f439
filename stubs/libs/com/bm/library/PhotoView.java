// Stand-in for the PhotoView of com.bm.library (not served by any registry): an ImageView that,
// after enable(), zooms with a pinch (1x to 4x around the fingers) and pans with one finger while
// zoomed, through the image matrix. A plain tap still reaches the OnClickListener.
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private ScaleGestureDetector mScaleDetector;
    /** Non-null while zoomed: the matrix applied on top of the fitted image. */
    private Matrix mMatrix;
    private ScaleType mScaleTypeBeforeZoom;
    private float mScale = 1f;
    private float mLastX;
    private float mLastY;
    private float mDownX;
    private float mDownY;
    private boolean mGesture;

    public PhotoView(Context context) {
        super(context);
    }

    /** Turns pinch zoom on. */
    public void enable() {
        if (mScaleDetector == null) {
            mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // A new picture starts unzoomed.
        if (mMatrix != null) {
            resetZoom();
        }
        super.setImageDrawable(drawable);
    }

    private void zoom(float factor, float focusX, float focusY) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (mMatrix == null) {
            // Start from the picture fitted into the view, as FIT_CENTER shows it.
            mMatrix = new Matrix();
            mMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            mScaleTypeBeforeZoom = getScaleType();
            mScale = 1f;
            setScaleType(ScaleType.MATRIX);
        }
        float target = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
        float applied = target / mScale;
        mScale = target;
        mMatrix.postScale(applied, applied, focusX, focusY);
        if (mScale <= 1f) {
            resetZoom();
            return;
        }
        keepInView();
        setImageMatrix(mMatrix);
    }

    private void pan(float dx, float dy) {
        mMatrix.postTranslate(dx, dy);
        keepInView();
        setImageMatrix(mMatrix);
    }

    /** Centres the picture on an axis where it is smaller than the view, else keeps its edges outside the view. */
    private void keepInView() {
        Drawable drawable = getDrawable();
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    private void resetZoom() {
        mMatrix = null;
        mScale = 1f;
        setImageMatrix(null);
        setScaleType(mScaleTypeBeforeZoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mScaleDetector == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                mGesture = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mGesture = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) > slop || Math.abs(event.getY() - mDownY) > slop) {
                    mGesture = true;
                }
                if (mMatrix != null && event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    pan(event.getX() - mLastX, event.getY() - mLastY);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger continues the pan from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(remaining);
                mLastY = event.getY(remaining);
                break;
        }
        if (getParent() != null && (mMatrix != null || event.getPointerCount() > 1)) {
            // Keep a surrounding ViewPager from taking over a pinch or a pan of the zoomed picture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (mGesture && event.getActionMasked() == MotionEvent.ACTION_UP) {
            // A pinch or drag is not a tap: let the base class forget the press without clicking.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        super.onTouchEvent(event);
        return true;
    }
}
