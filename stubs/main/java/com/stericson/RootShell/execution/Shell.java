// Stand-in for the device's root shell (a device is not rebuilt): RootShell never opens one here.
package com.stericson.RootShell.execution;

public final class Shell {
	public enum ShellContext {
		NORMAL
	}

	/** The context a shell is opened in unless another is asked for. */
	public static ShellContext defaultContext = ShellContext.NORMAL;

	private Shell() {
	}

	/** Runs the command in this shell. */
	public Command add(Command command) {
		return command;
	}
}
