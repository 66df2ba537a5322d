package com.example.treef;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the app's popups: a PopupWindow shown over the anchor view. The subclass hands in its
 * content with setContentView, calls preShow and then shows popWin at popView.
 */
public class AmblPopUp {
	protected final View popView;
	protected final PopupWindow popWin;
	private View content;

	public AmblPopUp(View anchor) {
		popView = anchor;
		popWin = new PopupWindow(anchor.getContext());
	}

	public void setContentView(View root) {
		content = root;
	}

	/**
	 * Sets the content, a size that wraps it and a background, which a PopupWindow needs before
	 * it is shown.
	 */
	protected void preShow() {
		popWin.setContentView(content);
		popWin.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popWin.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popWin.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	public void dismiss() {
		popWin.dismiss();
	}
}
