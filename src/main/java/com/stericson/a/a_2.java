package com.stericson.a;

import com.stericson.RootShell.RootShell;
import com.stericson.RootShell.exceptions.RootDeniedException;
import com.stericson.RootShell.execution.Shell;
import com.stericson.a.a.a;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public final class a_2 {
	private static a d = null;
	public static boolean a = false;
	public static boolean b = true;
	public static int c = 20000;

	/**
	 * Callers must handle root denial, I/O failure and timeout from this one call.
	 */
	public static Shell a() throws RootDeniedException, IOException, TimeoutException {
		return RootShell.a(Shell.a);
	}
}
