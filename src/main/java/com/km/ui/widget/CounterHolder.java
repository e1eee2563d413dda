/*
 * Holds a private int count and returns it through getCount.
 */
package com.km.ui.widget;

public class CounterHolder {
	private int count;

	public int getCount() {
		return count;
	}
}
