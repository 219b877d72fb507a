// Stand-in for the root-tools helper type that com.stericson.RootTools.RootTools names (a device
// is not rebuilt).
package com.stericson.RootTools.internal;

public class RootToolsInternalMethods {
}
