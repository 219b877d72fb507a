// Stand-in for the Facebook ad error (ad services are not rebuilt).
package com.facebook.ads;

public final class AdError {
	public final String message;

	public AdError(String message) {
		this.message = message;
	}
}
