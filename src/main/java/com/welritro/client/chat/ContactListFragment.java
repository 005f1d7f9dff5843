package com.welritro.client.chat;

/**
 * contact list
 */
public class ContactListFragment extends EaseContactListFragment {
	
}
