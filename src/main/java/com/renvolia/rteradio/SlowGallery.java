/*
 * Gallery whose flings run at a tenth of the gesture's velocity: both velocities are scaled down
 * before the standard Gallery handling, and the rest of its behaviour is Gallery's own.
 */
package com.renvolia.rteradio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class SlowGallery extends Gallery {

    public SlowGallery(Context context, AttributeSet attrs, int defStyle) {
          super(context, attrs, defStyle);
    }

    public SlowGallery(Context context, AttributeSet attrs) {
          super(context, attrs);
    }

    public SlowGallery (Context context) {
          super(context);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                          float velocityY) {
         // For example, a 2000 px/s horizontal fling is passed on as 200. Signs are kept, so the
         // direction does not change.
         return super.onFling(e1, e2, velocityX / 10, velocityY / 10);
    }
}
