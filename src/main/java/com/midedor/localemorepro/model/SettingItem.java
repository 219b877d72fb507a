/*
 * Title and summary text of one setting row, plus an integer code.
 */
package com.midedor.localemorepro.model;

public final class SettingItem {
	public String title = "";
	public String summary = "";
	public int code;
}
