package com.syveno.generic.poker.jni;

/**
 * Contains the different page organization in the memory.
 */
public enum PokerPageOrganization
{
    /**
     * Raw organization : Colored rasters are strored in an interleaved array of
     * pixels, unlike in strip and tile storage formats where pixels are first
     * organized in compoments then in bands.
     */
    PK_RAW_ORGANIZATION,
    /**
     * Strip organization : raster data are stored in different strips in
     * resolution and compression independant way.
     */
    PK_STRIP_ORGANIZATION,
    /**
     * Tile organization
     */
    PK_TILE_ORGANIZATION
}
