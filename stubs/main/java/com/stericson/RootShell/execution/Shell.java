// Stand-in for the device's root shell (a device is not rebuilt): RootShell never opens one here.
package com.stericson.RootShell.execution;

public final class Shell {
	/** The command that opens the root shell. */
	public static final String a = "su";

	private Shell() {
	}

	/** Runs the command in this shell. */
	public a a(a command) {
		return command;
	}
}
