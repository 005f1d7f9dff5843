/*
 * Base response that adds the friend ID, stored as a string.
 */
package com.welritro.client.rsp.obj;

public class JkxAddFriendResponse extends JkxResponseBase
{
	private String FRIEND_ID;

	public String getFRIEND_ID()
	{
		return FRIEND_ID;
	}

	public void setFRIEND_ID(String fRIEND_ID)
	{
		this.FRIEND_ID = fRIEND_ID;
	}
}
