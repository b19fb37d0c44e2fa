/*
 * Declares the native interface to the POKER library: every method is implemented natively, and
 * initIDs runs once when the class initializes. The stress driver in this package calls them in
 * this order: init and initAnalyzer once; then, for each file, openSession,
 * notifyInputFileComplete, recognizeFormat, an analyze session bracketed by openAnalyzeSession and
 * closeAnalyzeSession, interpretForThumbnail, rasterizeForThumbnail per page and closeSession; and
 * destroy at the end.
 */
package com.syveno.generic.poker.jni;

public class PokerModule
{
    public native void init(long memSize, String workDir, long workDirSize, int interpNb, String appliName, String ps3Dir)
        throws InternalPokerException, IllegalArgumentException;

    public native void destroy();

    public native void initAnalyzer(long analyzerMemSize)
        throws InternalPokerException, IllegalArgumentException;
    
    public native void openSession(final String fileName)
        throws InternalPokerException, IllegalArgumentException;

    public native void closeSession()
        throws InternalPokerException;

    public native boolean isSessionOpened();
    
    public native void openAnalyzeSession(int xResol, int yResol, long xSize, long ySize)
        throws InternalPokerException, IllegalArgumentException;

    public native void closeAnalyzeSession()
        throws InternalPokerException;

    public native int recognizeFormat()
        throws InternalPokerException;

    /**
     * The stress driver passes 0 and uses the returned value as the number of pages to query with
     * getPageInformation, indexed from 0.
     */
    public native int analyzeUntilPage(final int nbPage)
        throws InternalPokerException, IllegalArgumentException;

    public native boolean isCompletelyAnalyzed()
        throws InternalPokerException;

    public native PageInformation getPageInformation(final int pageIndex)
            throws InternalPokerException, IllegalArgumentException;
    
    /**
     * interpret the Document for thumbnail
     *
     * @throws InternalPokerException
     * @throws IllegalArgumentException
     */
    public native int interpretForThumbnail(boolean fullInterp, int gammaId)
            throws InternalPokerException, IllegalArgumentException;
    
    /**
     * The stress driver passes a PokerThumbnailQuality ordinal as quality and a width of 2000,
     * once for each page counted by interpretForThumbnail.
     */
    public native void rasterizeForThumbnail(final int pageIndex, final String fileName,
            final int quality, final int width)
            throws InternalPokerException, IllegalArgumentException;
    
    public native void loadPenPatternFilename(final String path)
        throws InternalPokerException, IllegalArgumentException;
    
    /**
     * The four overloads differ only in the Java type of value; the stress driver passes
     * MaximumPlotLength as a long taken from PokerMaxLengthLimit.
     */
    public native void setParameter(final String pokerParam, final int value)
        throws InternalPokerException, IllegalArgumentException;
    
    public native void setParameter(final String pokerParam, final long value)
        throws InternalPokerException, IllegalArgumentException;
    
    public native void setParameter(final String pokerParam, final boolean value)
        throws InternalPokerException, IllegalArgumentException;
    
    public native void setParameter(final String pokerParam, final String value)
        throws InternalPokerException, IllegalArgumentException;

    public native void notifyInputFileComplete()
        throws InternalPokerException;

    public native void setAbortFlag()
        throws InternalPokerException;
    
    public native int getProgressStatus();
    
    private static native void initIDs();
    static
    {
        // Runs when the class loads, so the native library must already be loaded or the class
        // fails to initialize.
        initIDs();
    }


}
