package com.syveno.generic.poker.jni;

/**
 * The TIFF compression methods.
 * 
 */
public enum PokerCompressionMethod {
    /**
     * Ordinals follow declaration order, so reordering changes what ordinal() returns.
     */
    NONE,
    CCITTG4,
    PACKBITS,
    DEFLATE,
    SEEDROW,
    ADAPTIVE;
}
