// Stand-in for the Facebook ad error (ad services are not rebuilt).
package com.facebook.ads;

public final class b {
	public final String message;

	public b(String message) {
		this.message = message;
	}
}
