/*
 * Scales bitmaps with a Matrix and draws centred text on them. ReSize decodes an image file and
 * ReSizeRes takes a bitmap; both scale to reWidth and keep the aspect ratio. ReSizeRect stretches
 * to both given sides instead. DrawText builds on ReSizeRect, then paints the text on a mutable
 * copy of the result.
 */
package com.example.treef;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public class ResizeBitmap {
	// 초기화 매개변수 설정

	public int BitmapH;
	public int BitmapW;

    /**
     * Returns null when the file can't be decoded, because decodeFile yields null and any
     * exception is swallowed. For example, a 400x300 image with reWidth 200 gives a factor of 0.5
     * on both axes and a 200x150 result.
     */
    public Bitmap ReSize(String imgpath, int reWidth, int reHeight) {
        Bitmap bitmap = null;

        try {
        	bitmap = BitmapFactory.decodeFile(imgpath);
        }
        catch (Exception e) {
        }

        if (bitmap != null) {
    		Bitmap resizedBitmap;
    		int w = bitmap.getWidth();
    		int h = bitmap.getHeight();
    		float x_s = (float) reWidth;
    		float y_s = (float) h;
    		x_s = x_s / w;
    		y_s = x_s * y_s / y_s;		// 세로도 가로와 같은 비율로 맞춤

    		Matrix mtx = new Matrix();
    		mtx.postScale(x_s,y_s);

    		resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);

    		bitmap = resizedBitmap;
        }

		return bitmap;
	}

	public Bitmap ReSizeRes(Bitmap bitmap, int reWidth, int reHeight) {
        Bitmap resizedBitmap = null;

        if (bitmap != null) {
    		int w = bitmap.getWidth();
    		int h = bitmap.getHeight();
    		float x_s = (float) reWidth;
    		float y_s = (float) h;
    		x_s = x_s / w;
    		y_s = x_s * y_s / y_s;		// 세로도 가로와 같은 비율로 맞춤

    		Matrix mtx = new Matrix();
    		mtx.postScale(x_s,y_s);

    		resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);

    		bitmap = resizedBitmap;
        }

		return bitmap;
	}

	/**
	 * Scales each axis on its own, so the output is exactly reWidth by reHeight. For example,
	 * 400x300 to 100x100 uses factors 0.25 and about 0.333, which distorts the image.
	 */
	public Bitmap ReSizeRect(Bitmap bitmap, int reWidth, int reHeight) {
        Bitmap resizedBitmap = null;

        if (bitmap != null) {
    		int w = bitmap.getWidth();
    		int h = bitmap.getHeight();
    		float x_s = (float) reWidth;
    		float y_s = (float) reHeight;
    		x_s = x_s / w;
    		y_s = y_s / h;

    		Matrix mtx = new Matrix();
    		mtx.postScale(x_s,y_s);

    		resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);

    		bitmap = resizedBitmap;
        }

		return bitmap;
	}

	/**
	 * Also stores the value in the public field, so BitmapW keeps the width from the last call;
	 * getHeight does the same for BitmapH.
	 */
	public int getWidth(Bitmap bitmap) {
		BitmapW = bitmap.getWidth();		//이미지의 실제 가로길이
		return BitmapW;
	}

	public int getHeight(Bitmap bitmap) {
		BitmapH = bitmap.getHeight();		//이미지의 실제 세로길이
		return BitmapH;
	}

	/**
	 * Color.parseColor throws if sColor is not a colour string it accepts.
	 */
	public Bitmap DrawText(Context context, Bitmap bitmap, String str, int str_size, int reWidth, int reHeight, String sColor) {

		Bitmap abmp = ReSizeRect(bitmap, reWidth, reHeight);

		Bitmap.Config bitmapConfig = abmp.getConfig();

		// getConfig returns null when the bitmap's format is not one of the public configs;
		// ARGB_8888 then gives copy a valid target.
		if(bitmapConfig == null) {
			bitmapConfig = Bitmap.Config.ARGB_8888;
		}

		// 복사본 이미지를 변경 대상으로 하기 위해 원본 이미지를 그대로 복사하지 않고 복사본을 생성한다.
		bitmap = abmp.copy(bitmapConfig, true);

		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor(sColor));
		paint.setTextSize(str_size);
		paint.setShadowLayer(1f, 0f, 1f, Color.LTGRAY);

		Rect bounds = new Rect();
		paint.getTextBounds(str, 0, str.length(), bounds);

		// Centres the text's measured box. For example, a 500x100 bitmap with bounds width 200,
		// height 40, left 2 and top -32 gives 150 and 30, so the draw call below uses x 148 and
		// baseline y 62.
		int textPosX = (bitmap.getWidth() - bounds.width()) / 2;
		int textPosY = (bitmap.getHeight() - bounds.height()) / 2;

		canvas.getHeight();
		canvas.getWidth();

		// drawText takes x at the text origin and y at the baseline, so subtracting bounds.left
		// and bounds.top (negative above the baseline) puts the box's top-left corner at the
		// computed position.
		canvas.drawText(str, -bounds.left+textPosX,-bounds.top+textPosY, paint);

		return bitmap;
	}

	private Context getContext() {
		return null;
	}

}
