/*
 * Lets views report an integer action code and optional payload to their host.
 */
package com.welritro.client.uiframe;

public interface JkxEventCallBack 
{
	public void EventClick(int what, Object object);
}
