/*
 * Draws a signature, stored as a string of four-character point codes, onto a custom View. When
 * that string is empty it draws centred placeholder text instead. onDraw walks Sign twice. The
 * first pass decodes every point through the shared pointDecoder to find the largest x and y, then
 * picks one scale factor that fits them into the measured view at 80 percent. The second pass
 * decodes the points again, scales them and joins consecutive points with lines. The width,
 * height, textSize and MoveRate fields carry values from one onDraw call to the next.
 */
package com.example.treef;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class ViewSign extends View {
    /**
     * Shared by the text and the lines. Its stroke width is 2 after init, but drawing a sign sets
     * it to 10 and leaves it there.
     */
    private Paint blackPaint;
    /**
     * Encoded signature read on every onDraw. Only whole four-character groups are used, so any
     * trailing characters are ignored.
     */
    public String Sign= "";
    public int width,height,scr_width;

    /**
     * One decoder is reused for every point. After each getNum call, getX and getY hold that
     * point's coordinates, so they must be read before the next call.
     */
    private gerAlpha pointDecoder = new gerAlpha();
    private int maxX,maxY;
    private float MoveRate;
    private float textSize,lineSize;

    private int StndX= 452;
    private int StndY= 796;
    /**
     * Reference view width. Text and line sizes scale with the view width divided by this value.
     */
    private int StndSize= 796;
    private String SignText= "사인이 없습니다.";
    private String BrnkText= "                 ";
    private String DotText= "●";
    private Context par;

    public ViewSign(Context context) {
        super(context);
        setFocusable(true);
        par= context;
        initSheetView();
    }

    protected void initSheetView() {
        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setColor(Color.BLACK);
        blackPaint.setStrokeWidth(2f);
        blackPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int x, y;
        // each point of the sign is encoded in 4 characters
        final int dLen=4;
        String s;

        Rect bounds = new Rect();
        blackPaint.setTextSize(textSize);
        blackPaint.getTextBounds(SignText, 0, SignText.length(), bounds);
        int bbHeight = bounds.height();
        int bbWidth= bounds.width();
        // These bounds come from the text size set before this call recomputes it, so the
        // placeholder is centred using the previous draw's size and the previous width and height.
        int startX= (width-bbWidth)/2;
        int startY= (height-bbHeight)/2;

            //sign movement
            maxX = maxY = 0;
            if (Sign.length() > 0) {
                // Integer division drops a partial code: a 10-character Sign gives 2 points.
                int TotArray = Sign.length() / 4;
                for (int i = 0; i < TotArray; i++) {
                    s = Sign.substring(i * 4, i * 4 + 4);
                    pointDecoder.getNum( s);
                    int gx2 = pointDecoder.getX;
                    int gy2 = pointDecoder.getY;
                    if (gx2 > maxX)  maxX = gx2;
                    if (gy2 > maxY)  maxY = gy2;
                }

                width = getMeasuredWidth();
                height= getMeasuredHeight();
                Log.i("width : height", Integer.toString(height)+":"+Integer.toString(width));

                MoveRate = 0.8f;
                float jx = width;
                float jy = height;
                // Example: an 800 by 600 view with maxX 400 and maxY 200 gives xRatio 1.6 and
                // yRatio 2.4.
                float xRatio = (jx / maxX) * MoveRate;
                float yRatio = (jy / maxY) * MoveRate;

                // The smaller ratio wins so both axes fit; in the example 1.6 is kept.
                if (yRatio < xRatio) {
                    MoveRate= yRatio;
                }else{
                    MoveRate= xRatio;
                }
            } else {
                // With no sign the placeholder is centred in the measured view at full scale.
                width = getMeasuredWidth();
                height= getMeasuredHeight();
                MoveRate = 1f;
            }
        // width/StndSize is a float division, so a width of 398 gives 0.5 and 1592 gives 2.
        textSize= (width/(float)StndSize)*35f*MoveRate;
        lineSize= (width/(float)StndSize)*20f*MoveRate;
        if (Sign.length() == 0) {
            canvas.drawText(SignText, -bounds.left + startX, -bounds.top + startY, blackPaint);
        } else {
            // With a sign present, blank spaces are drawn in place of the placeholder text.
            canvas.drawText(BrnkText, -bounds.left + startX, -bounds.top + startY, blackPaint);
        }


        if (Sign.length() > 0) {
            blackPaint.setTextSize(lineSize);


            blackPaint.setStrokeWidth(10f);
            int TotArray = Sign.length() / dLen;
            // Starting the previous point at 0,0 means the first point only opens a stroke.
            int nXA = 0;
            int nYA = 0;
            for (int i = 0; i < TotArray; i++) {
                //draw line
                s = Sign.substring(i * dLen, i * dLen + dLen);
                pointDecoder.getNum( s);
                x = (int) (pointDecoder.getX*MoveRate);
                y = (int) (pointDecoder.getY*MoveRate);
                int nX1 = nXA;
                int nY1 = nYA;
                nXA = x;
                nYA = y;
                // A segment is drawn only when both ends have positive coordinates after scaling
                // and truncation, so a point at zero on either axis breaks the stroke: points
                // (10,20), (0,5), (30,40) draw no line at all.
                if (nX1 > 0 && nY1 > 0 && nXA > 0 && nYA > 0) {
                    canvas.drawLine( nX1, nY1, nXA, nYA,blackPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) { // 터치 이벤트 발생 시 자동으로 호출되는 메소드
        e.getAction();
        // Returning true consumes every touch event on this view without changing what it draws.
        return true;
    }
}
