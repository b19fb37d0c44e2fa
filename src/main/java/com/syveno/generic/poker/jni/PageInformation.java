package com.syveno.generic.poker.jni;

/**
 * Information about a single page, filled in by the native POKER library.
 */
public class PageInformation
{
    /*
     * WARNING : These fields are part of the JNI specification.
     *           They must not be removed, renamed, retyped or changed in 
     *           any manner whatsoever.
     */
    private PokerColorMode colorMode = PokerColorMode.PKI_MONO;
    /**
     * These defaults stay in place until native code fills the object in.
     */
    private int nbOfCopies = 0;
    private int xResolution = 0;
    private int yResolution = 0;
    private long width = 0;
    private long height = 0;
    private boolean page3DModel = false;

    public PokerColorMode getColorMode()
    {
        return colorMode;
    }

    public void setColorMode(int indexColorMode)
    {
        // The index is a PokerColorMode ordinal, so native values must follow the enum order; an
        // index outside 0..4 throws ArrayIndexOutOfBoundsException.
        colorMode = PokerColorMode.values()[indexColorMode];
    }

    public int getNbOfCopies()
    {
        return nbOfCopies;
    }

    public void setNbOfCopies(int aNbOfCopies)
    {
        // Asserts run only with -ea enabled; without it a negative count is stored as is.
        assert(aNbOfCopies>=0);
        nbOfCopies = aNbOfCopies;
    }

    /**
     * The int resolution is widened to float on return.
     */
    public float getXResolution()
    {
        return xResolution;
    }

    public void setXResolution(int aXResolution)
    {
        assert(aXResolution>=0);
        xResolution = aXResolution;
    }

    public float getYResolution()
    {
        return yResolution;
    }

    public void setYResolution(int aYResolution)
    {
        assert(aYResolution>=0);
        yResolution = aYResolution;
    }

    public long getWidth()
    {
        return width;
    }

    public void setWidth(long aWidth)
    {
        assert(aWidth>=0);
        width = aWidth;
    }

    public long getHeight()
    {
        return height;
    }

    public void setHeight(long aHeight)
    {
        assert(height>=0);
        height = aHeight;
    }

    /**
     * Return a boolean indicating whether this page contains 3DModel.
     * @return a boolean indicating whether this page contains 3DModel.
     */
    public boolean isPage3DModel()
    {
        return page3DModel;
    }

    /**
     * Set a boolean indicating this page contains 3DModel.
     * @param page3DModel a boolean indicating this page contains 3DModel.
     */
    public void setPage3DModel(boolean page3DModel)
    {
        this.page3DModel = page3DModel;
    }

    /**
     * Native factory; the test only checks that it returns a non-null object.
     */
    public static native PageInformation createPageInformation();
    private static native void initIDs();
    /**
     * Runs once at class initialization, so the native library must already be loaded or initIDs
     * throws UnsatisfiedLinkError.
     */
    static
    {
        initIDs();
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("Color mode: ").append(colorMode);
        builder.append(", Nb of copies: ").append(nbOfCopies);
        builder.append(" Resolution: (").append(xResolution).append(", ");
              builder.append(yResolution).append(")");
        builder.append(" Size: (").append(width).append(", ");
        builder.append(height).append(", page 3D: ");
        builder.append(page3DModel).append(")");
        return builder.toString();
    }
}
