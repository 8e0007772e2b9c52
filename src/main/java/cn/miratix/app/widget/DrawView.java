/*
 * Draws a line chart from three string arrays passed to setDate. The y labels set the scale, with
 * the last label's value as the top, and the x labels split the plot width into equal slots. Each
 * value is a dot at its slot's centre, and a path joins the dots in order. Nothing is drawn until
 * both label arrays are non-empty, and every label and value must parse as a float.
 */
package cn.miratix.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * A line chart: y labels up the left axis (the last one is the top of the scale), x labels along
 * the bottom, and the values joined by a line from the first x position on.
 */
public class DrawView extends View {

    private String[] yNames = new String[0];
    private String[] xNames = new String[0];
    private String[] yValues = new String[0];

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp; margins, strokes and text size are all given in dp and multiplied by this.
     */
    private final float density;

    public DrawView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(11 * density);
        linePaint.setColor(Color.rgb(0x00, 0x60, 0xFF));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.rgb(0x00, 0x60, 0xFF));
    }

    public void setDate(String[] yNames, String[] xNames, String[] yValues) {
        this.yNames = yNames;
        this.xNames = xNames;
        this.yValues = yValues;
        // The new data can change the text and the layout, so both a re-measure and a redraw are
        // requested.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // With an exact height spec the given height is used; otherwise 220 dp, capped by an
        // AT_MOST limit.
        int height = resolveSize((int) (220 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (yNames.length == 0 || xNames.length == 0) {
            return;
        }
        float left = 36 * density;
        float top = 16 * density;
        float right = getWidth() - 16 * density;
        float bottom = getHeight() - 24 * density;
        // Labels "0", "50", "100" give max 100, which is mapped to the top margin.
        float max = Float.parseFloat(yNames[yNames.length - 1]);

        // Axes, y labels with their grid lines, x labels.
        canvas.drawLine(left, top, left, bottom, axisPaint);
        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (String yName : yNames) {
            float y = yFor(Float.parseFloat(yName), max, top, bottom);
            // The baseline sits a third of the text size below the grid line, so the label looks
            // roughly centred on it.
            canvas.drawText(yName, left - 4 * density, y + textPaint.getTextSize() / 3, textPaint);
            canvas.drawLine(left, y, right, y, axisPaint);
        }
        // A plot 300 px wide with 3 x labels gives step 100, with labels and points at left + 50,
        // 150 and 250.
        float step = (right - left) / xNames.length;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xNames.length; i++) {
            canvas.drawText(xNames[i], left + step * (i + 0.5f), bottom + 16 * density, textPaint);
        }

        // The values, one per x position.
        Path line = new Path();
        // Values past the last x label are ignored; with fewer values, the later slots stay empty.
        int count = Math.min(yValues.length, xNames.length);
        for (int i = 0; i < count; i++) {
            float x = left + step * (i + 0.5f);
            float y = yFor(Float.parseFloat(yValues[i]), max, top, bottom);
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
            canvas.drawCircle(x, y, 3 * density, pointPaint);
        }
        canvas.drawPath(line, linePaint);
    }

    private float yFor(float value, float max, float top, float bottom) {
        // The mapping is linear: 0 lands on bottom, max on top, and 50 of 100 halfway. Values
        // above max go above the top margin. A max of 0 puts every point on the bottom instead of
        // dividing by zero.
        return max == 0 ? bottom : bottom - (bottom - top) * value / max;
    }
}
