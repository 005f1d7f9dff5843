/*
 * Base class for the screens JkxUiFrameManager builds. The constructor stores the context and
 * callback, then calls createJkxLayout before initJkxData, so work done in the first, such as
 * filling mJkxView, is in place for the second.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.view.View;

public abstract class JkxUiFrameModel {
	protected Context mContext;
	protected View				mJkxView;
	protected final String	PAGE_SIZE = "20";
	protected String PAGE_No="0";
		
	protected	JkxEventCallBack		mEventCallBack;
	
	public JkxUiFrameModel(Context cxt,JkxEventCallBack callBack){
		mContext			=	cxt;
		mEventCallBack		=	callBack;
		createJkxLayout();
		initJkxData();
	}

	protected abstract void createJkxLayout();
	protected abstract  void initJkxData();
	public View getJkxView(){
		return	mJkxView;
	}
	
	
}
