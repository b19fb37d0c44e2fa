package com.syveno.generic.poker.jni;

/**
 * Contains all the possible output format given by Poker framework.
 */
public enum PokerOutputFormat
{
    /**
     * The TIFF file format.
     */
    TIFF,
    /**
     * The tiled RTL raster format.
     */
    RTL,
    /**
     * The PDF file format.
     */
    PDF,
    /**
     * The SUN Raster file format.
     */
    SUN_RASTER,
    /**
     * Declared fifth, so its ordinal is 4; inserting constants above it shifts that value.
     */
    SUN_RASTER_CT
}
