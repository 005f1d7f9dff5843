/*
 * Gathers phrase strings into a list, one per setter call.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

public class JkxPhraseResponseList extends JkxResponseBase{
	private ArrayList<String> mList;

	public ArrayList<String> getmList() {
		return mList;
	}

	public void setmList(String content) {
		// Null is skipped, and the list is created on the first non-null add, so getmList returns
		// null until then.
		if(content!=null){
			if(mList==null){
				mList = new ArrayList<String>();
			}
			mList.add(content);
		}
	}
}
