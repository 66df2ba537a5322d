package com.example.treef;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that draws ruled lines under each text line and fills the whole view with them.
 */
public class LineEditText extends AppCompatEditText {
    private Rect lineRect; // 라인을 그려 줄 때 사용
    private Paint linePaint; // Paint 객체

    // 생성자
    public LineEditText( Context context, AttributeSet attr ) {
        super(context, attr);
        lineRect = new Rect();
        linePaint = new Paint();
        linePaint.setStyle( Paint.Style.STROKE );
        linePaint.setColor(Color.parseColor("#cdcdcd"));
    }

    @Override
    protected void onDraw( Canvas canvas ) {
        int getHeight = getHeight();	// 뷰의 높이
        int lineHeight = getLineHeight();	// 줄의 높이
        // Example: a 400 px view with 48 px lines gives 8 ruled lines, each drawn 12 px below its
        // baseline.
        int count = getHeight / lineHeight;	// 그려야 하는 줄의 수
        // 그려져 있는 글자의 라인 수가 크면 그 만큼을 count로 수정
        if (getLineCount() > count)
            count = getLineCount();

        Rect Rect = lineRect;	// 그리기 위한 Rectangle 객체
        Paint paint = linePaint;	// Paint 객체 선언

        int baseLine = getLineBounds(0, Rect);	// 뷰 상단부터 첫 라인 기준선까지의 거리
        int offset = lineHeight / 4;	// 기준선 아래로 줄을 내리는 간격

        for (int i = 0; i < count; i++) {
            canvas.drawLine(Rect.left, baseLine + offset, Rect.right, baseLine + offset, paint);
            baseLine += lineHeight;	// 다음 라인까지의 거리
        }
        // The lines are drawn first so the text is painted over them.
        super.onDraw(canvas);
    }
}
