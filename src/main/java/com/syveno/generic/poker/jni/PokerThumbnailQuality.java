package com.syveno.generic.poker.jni;

/**
 * Contains the different thumbnail quality.
 */
public enum PokerThumbnailQuality
{
    /**
     * Low quality thumbnail : can lose some or all fineness in the image. The
     * thumbnail is useful for browse but loose of information when the thumbnail
     * exceeds much the reduction factor.
     */
    THUMBNAIL_QUALITY_LOW,

    /**
     * Medium quality thumbnail : Some information may be lost but thumbnail is
     * readable with a reduction factor of 4.
     */
    THUMBNAIL_QUALITY_MEDIUM,

    /**
     * High quality thumbnail : Should lose less information. Allow to use large
     * reduction factor but speed of rasterization can be slow.
     */
    THUMBNAIL_QUALITY_HIGH
}
