package com.welritro.client.net;

/**网络信息*/
public class NetState {
	/**
	 * APN_NET_FLAG 默认为true，为false时按运营商设置代理
	 */
	public static boolean APN_NET_FLAG=true;
	
	/**运营商值*/
	public static int CARRIER_TYPE=1;
}
