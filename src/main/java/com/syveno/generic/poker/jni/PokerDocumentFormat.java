/*
 * Lists the document formats POKER reports by index. getDocumentFormat maps an index back to a
 * constant by ordinal, so the constant order must not change.
 */
package com.syveno.generic.poker.jni;

/**
 * The document formats supported by POKER.
 */
public enum PokerDocumentFormat {
    HPGL_2,
    HPRTL,
    HPGL,
    BGL,
    VDF,
    CALS,
    TIFF,
    CALCOMP,
    POSTSCRIPT,
    CGM,
    CCRF,
    ASCII,
    UNKNOWN,
    C4,
    NIRS,
    RCF,
    OJT,
    OJS,
    PJL,
    PDF,
    CDCL,
    JPEG,
    DOC,
    RTF,
    DGN,
    DWG,
    VIC,
    TEXT,
    DWF;
    
    public static PokerDocumentFormat getDocumentFormat(int ordinal)
    {
        return PokerDocumentFormat.values()[ordinal];
    }
}
