package com.syveno.generic.poker.jni;

/**
 * The interpreter color modes.
 */
public enum PokerColorMode
{
	/**
	 * Order matters: ordinals are exchanged with native code, e.g. 4 maps to PKI_RGB.
	 */
	PKI_MONO,
	PKI_CMY,
	PKI_CMYK,
	PKI_GREY,
	PKI_RGB;
	
	/**
	 * Returns the PokerColorMode corresponding to the given integer.
	 * @param value an integer
	 * @return the PokerColorMode corresponding to the given integer.
	 */
	public static PokerColorMode getPokerColorMode(int value)
	{
		// Values outside 0..4 throw ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
