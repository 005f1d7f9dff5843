/*
 * Declares the show and hide calls an action view must provide.
 */
package com.welritro.client.uiframe;

public interface JkxBaseActionView {
	public void show();

	public void hide();
}
