/*
 * Checks that native code can create a PageInformation, loading the library before the class
 * initializes.
 */
package com.syveno.generic.poker.jni;

import junit.framework.TestCase;

public class PageInformationTest extends TestCase
{
	static
	{
		System.loadLibrary("ImagingServices");
	}

	/* Test creation of a PageInformation */
	public void testCreatePageInformation()
    {
        assertNotNull(PageInformation.createPageInformation());
    }
}
