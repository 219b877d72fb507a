// Stand-in for the root-tools helper type that com.stericson.a.a_2 names (a device is not rebuilt).
package com.stericson.a.a;

public class a {
}
