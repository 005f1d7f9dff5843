/*
 * Light-grey strip that draws a dashed white line along its top edge, with the display width read
 * once at construction.
 */
package com.welritro.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

public class XulineView extends View {
  
  int width;
  
  public XulineView(Context context, AttributeSet attrs) {
    super(context, attrs);
    
    setBackgroundColor(Color.LTGRAY);
    
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();

  }
  
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Paint p = new Paint();
    // The 5-pixel stroke is centred on y=0, so only the lower half of each dash is visible.
    p.setStrokeWidth(5);
    p.setColor(Color.WHITE);
    
    int sanjiaoWidth = 15;
    
    // Dashes and gaps are both 15 px and the loop runs width/15 times. At width 1080 it draws 72
    // dashes ending at x=2145, so about half of them fall off screen.
    for (int i = 0; i < width / sanjiaoWidth; i++) {
      
      canvas.drawLine(i * 2 * sanjiaoWidth, 0, 
          i * 2 * sanjiaoWidth + sanjiaoWidth,
          0,       // 可以直观看出 其实Y坐标是 从屏幕的顶部到底部 依次递加 0,1，2,3,4...
          p);
      
    }
    
  }

}
