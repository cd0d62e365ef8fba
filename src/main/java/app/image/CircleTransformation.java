/*
 * A Picasso transformation that centre-crops a bitmap to a square and draws it as an anti-aliased
 * circle on a new bitmap of the same side, recycling the intermediate bitmaps.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap src) {

        int size = Math.min(src.getWidth(), src.getHeight());

        // Example: for 300x200 the side is 200 and the crop starts at x 50, y 0.
        Bitmap squaredBitmap = Bitmap.createBitmap(src, (src.getWidth() - size) / 2, (src.getHeight() - size) / 2, size, size);

        if (squaredBitmap != src)
            src.recycle();

        Bitmap bitmap = Bitmap.createBitmap(size, size, src.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;

        canvas.drawCircle(r, r, r, paint);

        squaredBitmap.recycle();

        return bitmap;
    }

    @Override
    public String key() {
        // Picasso uses this string in its cache key, so it must differ from other transformations'
        // keys.
        return "circle";
    }
}
