// Stand-in for the Facebook ad type (ad services are not rebuilt).
package com.facebook.ads;

public interface Ad {
}
