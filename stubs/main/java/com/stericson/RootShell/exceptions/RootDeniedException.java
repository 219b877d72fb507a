// Stand-in for the device's root shell (a device is not rebuilt): root access was refused.
package com.stericson.RootShell.exceptions;

public class RootDeniedException extends Exception {
	public RootDeniedException(String message) {
		super(message);
	}
}
