/*
 * Stand-in for the fixed-viewport crop view library, which no registry serves here. Only the
 * members that the cropper calls: an ImageView whose viewport has a given width / height ratio,
 * and a crop of the shown picture to the centred area of that ratio, written to a file in the
 * asked format by a background thread. The picture fills the view, centred (CENTER_CROP, so the
 * picture loader scales it to fill the view), and so the crop is what the viewport shows, at the
 * view's size.
 */
package com.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CropView extends ImageView {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private float viewportRatio;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setViewportRatio(float ratio) {
        viewportRatio = ratio;
    }

    public CropHelper cropHelper() {
        return new CropHelper();
    }

    public class CropHelper {
        public CropRequest crop() {
            return new CropRequest();
        }
    }

    public class CropRequest {
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        public CropRequest format(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        public Future<Void> into(File file) {
            final Bitmap source = shownBitmap();
            return EXECUTOR.submit(() -> {
                Bitmap cropped = cropToViewport(source);
                try (OutputStream out = new FileOutputStream(file)) {
                    cropped.compress(format, 100, out);
                }
                return null;
            });
        }
    }

    private Bitmap shownBitmap() {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** The largest centred area of the viewport's ratio; the whole picture while none is set. */
    private Bitmap cropToViewport(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (viewportRatio <= 0) {
            return source;
        }
        if ((float) width / height > viewportRatio) {
            width = Math.round(height * viewportRatio);
        } else {
            height = Math.round(width / viewportRatio);
        }
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
    }
}
