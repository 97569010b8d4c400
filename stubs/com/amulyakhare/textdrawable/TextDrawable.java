// Stands in for the TextDrawable library: a small replacement written for this app. It paints a
// rounded rectangle in one colour with the text centred on it.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;

public class TextDrawable extends ShapeDrawable {

    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int fontSize;

    private TextDrawable(Builder b, String text, int color, int radius) {
        super(new RoundRectShape(radii(radius), null, null));
        getPaint().setColor(color);
        this.text = b.toUpperCase ? text.toUpperCase() : text;
        fontSize = b.fontSize;
        textPaint.setColor(b.textColor);
        textPaint.setTypeface(b.bold ? Typeface.create(b.font, Typeface.BOLD) : b.font);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private static float[] radii(int radius) {
        float[] r = new float[8];
        Arrays.fill(r, radius);
        return r;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        textPaint.setTextSize(fontSize > 0 ? fontSize : Math.min(r.width(), r.height()) / 2f);
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    /**
     * Both the configuration and the shape step of the chain.
     */
    public static class Builder {
        /**
         * The default font is Typeface.DEFAULT in this stub, while the library defaults to
         * sans-serif-light.
         */
        private Typeface font = Typeface.DEFAULT;
        private int fontSize = -1;
        private int textColor = 0xFFFFFFFF;
        private boolean bold;
        private boolean toUpperCase;

        public Builder beginConfig() {
            return this;
        }

        public Builder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        public Builder fontSize(int px) {
            fontSize = px;
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder bold() {
            bold = true;
            return this;
        }

        public Builder toUpperCase() {
            toUpperCase = true;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        /**
         * Only the rounded-rectangle shape can be built in this stub, and it draws no border; the
         * TextDrawable library also builds plain rectangles and circles and can draw a border.
         */
        public TextDrawable buildRoundRect(String text, int color, int radius) {
            return new TextDrawable(this, text, color, radius);
        }
    }
}
