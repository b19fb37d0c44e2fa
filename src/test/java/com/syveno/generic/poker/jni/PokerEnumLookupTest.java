/*
 * Checks that enum lookups map raw numeric codes back to their constants.
 */
package com.syveno.generic.poker.jni;

import junit.framework.TestCase;

public class PokerEnumLookupTest extends TestCase
{
    public void testLookups()
    {
        assertEquals(PokerDocumentFormat.TIFF, PokerDocumentFormat.getDocumentFormat(6));
        assertEquals(PokerColorMode.PKI_RGB, PokerColorMode.getPokerColorMode(4));
        assertEquals(PokerMaxLengthLimit.PK_PKI_LENGTH1, PokerMaxLengthLimit.getPokerMaxLengthLimit(1048576L));
        // Exact match only: 1000000 is near 2^20 yet yields null.
        assertNull(PokerMaxLengthLimit.getPokerMaxLengthLimit(1000000L));
    }
}
