/*
 * Stand-in for the old Google AdMob SDK's AdRequest, which no registry serves. Nothing is
 * requested, so the test devices it is given are not kept.
 */
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public AdRequest addTestDevice(String testDevice) {
		return this;
	}
}
