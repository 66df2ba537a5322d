/*
 * Captures a signature as text: each accepted touch point is converted by gerAlpha.getAlpha and
 * appended to Sign, and onDraw rebuilds the drawing by decoding Sign four characters at a time
 * with getNum and joining consecutive points with lines. A centered prompt shows until the first
 * point arrives. Text sizes and the move threshold scale against a 452-pixel reference width
 * measured in onDraw.
 */
package com.example.treef;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class AcceptSign extends View {
    private Paint blackPaint;
    public String Sign = "";
    private Context par;
    private int width, height;
    /**
     * MoveRate is set only in onDraw when the view is wider than 452; until then it is 0.
     */
    private float MoveRate, signTextSize, lineTextSize;
    private int SizeRate;
    private gerAlpha gestureAlpha = new gerAlpha();
    private int startX, startY;
    private int keyX, keyY;
    private int noteX, noteY;
    private int StndX = 452;
    private int StndY = 796;
    private int StndSize = 452;
    private String SignText = "사인을 해주십시요";
    private String BrnkText = "                 ";
    private String DotText = "●";

    public AcceptSign(Context context) {
        super(context);
        setFocusable(true);
        par = context;
        initSheetView();
    }

    protected void initSheetView() {
        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setColor(Color.BLACK);
        blackPaint.setStrokeWidth(2);
        blackPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();

        if (width > StndSize) {
            MoveRate = (float) width / (float) StndSize;
            // scale factor uses integer division here
            signTextSize = (width / StndSize) * 35f;
            lineTextSize = (width / StndSize) * 20f;
        } else {
            signTextSize = 35f;
            lineTextSize = 20f;
        }


        Rect bounds = new Rect();
        int x, y;
        int fontHeight, fontWidth;
        blackPaint.setTextSize(signTextSize);
        String gAlpha;
        int gX, gY;
        int Xcne, Ycne;

        blackPaint.getTextBounds(SignText, 0, SignText.length(), bounds);

        fontHeight = bounds.height();
        fontWidth = bounds.width();

        y = (height - fontHeight) / 2;
        x = (width - fontWidth) / 2;


        if (Sign.length() == 0) {
            // Offsetting by bounds.left and bounds.top places the text box's top-left at (x, y),
            // which centers it.
            canvas.drawText(SignText, x + (-1 * bounds.left), y + (-1 * bounds.top), blackPaint);
        } else {
            canvas.drawText(BrnkText, x + (-1 * bounds.left), y + (-1 * bounds.top), blackPaint);
        }
        if (Sign.length() > 0) {
            blackPaint.setTextSize(lineTextSize);
            blackPaint.setStrokeWidth(10);
            gY = gX = 0;
            // A trailing partial token is ignored. No line is drawn to or from a decoded point
            // with a zero or negative coordinate, so such a token breaks the stroke.
            for (int j = 0; j < Sign.length() / 4; j++) {
                gAlpha = Sign.substring(j * 4, (j * 4) + 4);
                gestureAlpha.getNum(gAlpha);
                Xcne = gestureAlpha.getX;
                Ycne = gestureAlpha.getY;

                if (gX > 0 && gY > 0 && Xcne > 0 && Ycne > 0) {
                    canvas.drawLine(gX, gY, Xcne, Ycne, blackPaint);
                }
                gX = Xcne;
                gY = Ycne;
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int intX, intY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();
                SignAdd(startX, startY);

                break;
            case MotionEvent.ACTION_MOVE:
                intX = (int) event.getX();
                intY = (int) event.getY();
                int intaX;
                int intaY;
                // width and height come from the last onDraw; only moves past the right or bottom
                // edge are dropped.
                if (intX > width || intY > height) break;
                if (intX == startX && intY == startY) break;


                // Distance is measured from the touch-down point, not the last recorded one. With
                // width 904, MoveRate is 2.0, so a move 1 pixel from the down point truncates to 0
                // and is skipped while 2 pixels is kept. With MoveRate 0, any non-zero distance
                // divides to infinity and passes.
                intaX = (int) (Math.abs(startX - intX) / MoveRate);
                intaY = (int) (Math.abs(startY - intY) / MoveRate);
                if (intaX == 0 && intaY == 0) break;
                SignAdd(intX, intY);
                break;

            case MotionEvent.ACTION_UP:
                // Four characters, matching the token width onDraw reads.
                Sign += "____";
                break;

            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return true;
    }

    private void SignAdd(int x, int y) {
        String getAlp = gestureAlpha.getAlpha(x, y);
        Sign += getAlp;
        invalidate();
    }

}
