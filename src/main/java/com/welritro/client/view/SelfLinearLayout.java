/*
 * LinearLayout whose measured height is capped at half the display height.
 */
package com.welritro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

//自适应高度 的 线性布局
public class SelfLinearLayout extends LinearLayout {
  
  public SelfLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  public SelfLinearLayout(Context context) {
    super(context);
  }
  
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int size = View.MeasureSpec.getSize(heightMeasureSpec);
      int max = getScreenHeight(getContext());
      // The offered height is clamped and always passed on as AT_MOST. For example, on a
      // 1920-pixel display an offer of 1500 becomes AT_MOST 960, while an offer of 600 stays
      // AT_MOST 600.
      if (size >= max) {
          size = max;
      }
      int stepHeightMeasureSpec =
          View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
      super.onMeasure(widthMeasureSpec, stepHeightMeasureSpec);
  }
  
  private int getScreenHeight(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    // Half of the default display height, not the full height.
    return wm.getDefaultDisplay().getHeight() / 2;
  }
  
}
