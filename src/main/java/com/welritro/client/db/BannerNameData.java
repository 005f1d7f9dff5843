/*
 * Holds a banner's image name and URL string, the pair DataSaveManager stores under KEY_BANNER and
 * returns with placeholder defaults when nothing is stored.
 */
package com.welritro.client.db;

public class BannerNameData {

	private String IMAGE_NAME;
	private String BANNER_URL;

	public String getBANNER_URL() {
		return BANNER_URL;
	}

	public void setBANNER_URL(String bANNER_URL) {
		BANNER_URL = bANNER_URL;
	}

	public String getIMAGE_NAME() {
		return IMAGE_NAME;
	}

	public void setIMAGE_NAME(String iMAGE_NAME) {
		IMAGE_NAME = iMAGE_NAME;
	}

}
