package com.syveno.generic.poker.jni;

/**
 * Contains the different methods of image scaling.
 */
public enum PokerRasterScalingAlgo
{
    /**
     * Subsampling is a method to reduce the number of pixels in an image by
     * dividing a number of pixels along both the x and y directions without
     * filtering.
     */
    SUBSAMPLING,
    /**
     * Black pixel average : keeps the proportion balances between black and
     * white pixels
     */
    BLACK_PIXEL_CONSERVATION
}
