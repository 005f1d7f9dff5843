/*
 * Empty class: no fields or methods beyond the implicit default constructor.
 */
package com.welritro.client.share;

public class WXEntryActivity {
	 
}
