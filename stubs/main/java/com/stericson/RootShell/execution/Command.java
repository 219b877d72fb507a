// Stand-in for a root-shell command (a device is not rebuilt): the lines it would run.
package com.stericson.RootShell.execution;

public class Command {
	public final String[] commands;

	public Command(String... commands) {
		this.commands = commands;
	}
}
