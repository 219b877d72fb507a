/*
 * Hands out a root shell by passing Shell.defaultContext to RootShell.getShell and keeps the
 * library's static settings; root denial, I/O failure and timeout from that call reach the caller
 * unchanged.
 */
package com.stericson.RootTools;

import com.stericson.RootShell.RootShell;
import com.stericson.RootShell.exceptions.RootDeniedException;
import com.stericson.RootShell.execution.Shell;
import com.stericson.RootTools.internal.RootToolsInternalMethods;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public final class RootTools {
	private static RootToolsInternalMethods rim = null;
	public static boolean debugMode = false;
	public static boolean handlerEnabled = true;
	public static int default_Command_Timeout = 20000;

	/**
	 * Callers must handle root denial, I/O failure and timeout from this one call.
	 */
	public static Shell getShell() throws RootDeniedException, IOException, TimeoutException {
		return RootShell.getShell(Shell.defaultContext);
	}
}
