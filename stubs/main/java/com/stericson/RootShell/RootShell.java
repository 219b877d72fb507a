// Stand-in for the device's root shell (a device is not rebuilt): this device has no root, so
// opening the root shell is refused.
package com.stericson.RootShell;

import com.stericson.RootShell.exceptions.RootDeniedException;
import com.stericson.RootShell.execution.Shell;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public final class RootShell {
	public enum LogLevel {
		VERBOSE, ERROR, DEBUG, WARN
	}

	/** Opens a root shell in the given context: refused, since this device has no root. */
	public static Shell getShell(Shell.ShellContext shellContext)
			throws RootDeniedException, IOException, TimeoutException {
		throw new RootDeniedException("Root access denied");
	}
}
