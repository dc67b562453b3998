package com.fendavel.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The saturation/value square of the colour picker for one hue: saturation runs 0 to 1 from left
 * to right and value 1 to 0 from top to bottom, as TextInputActivity reads touches on it.
 */
public class ColorPickerSquare extends View {
    private final Paint mPaint = new Paint();
    private final float[] mHsv = {0f, 1f, 1f};

    public ColorPickerSquare(Context context) {
        this(context, null);
    }

    public ColorPickerSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ComposeShader of two gradients needs a software layer on older versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setHue(float hue) {
        mHsv[0] = hue;
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        // White to the pure hue across, multiplied by white to black down.
        Shader value = new LinearGradient(0, 0, 0, getHeight(), Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader sat = new LinearGradient(0, 0, getWidth(), 0, Color.WHITE, Color.HSVToColor(mHsv),
                Shader.TileMode.CLAMP);
        mPaint.setShader(new ComposeShader(value, sat, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
    }
}
