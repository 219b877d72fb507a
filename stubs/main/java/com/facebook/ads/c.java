// Stand-in for the Facebook ad listener (ad services are not rebuilt): loaded, failed, clicked.
package com.facebook.ads;

public interface c {
	void a(a_2 ad);

	void a(b error);

	void a();
}
