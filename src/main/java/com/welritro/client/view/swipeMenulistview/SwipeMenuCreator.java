/*
 * Callback that fills the SwipeMenu passed to create.
 */
package com.welritro.client.view.swipeMenulistview;

public interface SwipeMenuCreator {

    public void create(SwipeMenu menu);
    
}
