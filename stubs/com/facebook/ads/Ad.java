package com.facebook.ads;

/** Stand-in for a Facebook ad. */
public interface Ad {
}
