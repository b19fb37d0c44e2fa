/*
 * Tests a native document-interpretation module, reached over JNI, against a sample file. Static
 * setup loads the native library, reads poker.properties from the directory named by a system
 * property, and initialises one shared module and its analyzer. Session tests open the sample
 * file, call notifyInputFileComplete, and check recognizeFormat. They then follow either the
 * analyze path (openAnalyzeSession, analyzeUntilPage, getPageInformation, closeAnalyzeSession) or
 * the thumbnail path (interpretForThumbnail, rasterizeForThumbnail) before closeSession. Negative
 * tests expect IllegalArgumentException for null or negative arguments and InternalPokerException
 * for unknown parameter names or an aborted run.
 */
package com.syveno.generic.poker.jni;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import junit.framework.TestCase;

/**
 * JUnit 3 finds the test methods by their "test" prefix through reflection and does not fix their
 * order, so no test may rely on another having opened, analyzed or closed anything first.
 */
public class PokerModuleTest extends TestCase
{
    /**
     * Every test reaches the module only through this subclass, which adds no members of its own.
     */
    private static class PokerModuleUnderTest extends PokerModule
    {

    }

    /**
     * Static initializers run in source order, so the library is loaded before poker is
     * constructed below and before init is called in the next block.
     */
    static
    {
        // loadLibrary looks up the name on java.library.path and adds the platform prefix and
        // suffix, such as libImagingServices.so on Linux or ImagingServices.dll on Windows. A
        // failed load throws UnsatisfiedLinkError, which is an Error and so fails class
        // initialisation as it is.
        System.loadLibrary("ImagingServices");
    }

    /**
     * Both property names must be set as system properties when the tests run. If one is unset,
     * getProperty returns null and string concatenation builds paths such as "null/01.c4".
     */
    private static final String POKER_LIBRARY_PATH = "com.syveno.generic.poker.jni.poker_library_path";
    private static final String PLOTS_PATH = "com.syveno.generic.poker.jni.plots_path";
    /**
     * Sample file that is joined to plotsDirectory in each test that opens a session. The expected
     * page count, page size and format asserted below all belong to this file.
     */
    private static final String DEFAULT_FILE = "01.c4";

    /**
     * One instance is shared by all tests, so each test closes its session in a finally block and
     * ends by asserting that no session is left open.
     */
    private static final PokerModuleUnderTest poker = new PokerModuleUnderTest();
    /**
     * Assigned once in the static block below. It is null when the plots property is unset,
     * because getProperty does not throw in that case.
     */
    private static final String plotsDirectory;

    /**
     * This block runs after the poker field initialiser above, so the instance already exists when
     * init is called on it.
     */
    static
    {
        plotsDirectory = System.getProperty(PLOTS_PATH);

        try
        {
            // A null library path does not stop here. It becomes "null" in the properties path
            // built next, and the missing file then throws FileNotFoundException.
            String pokerLibraryPath = System.getProperty(POKER_LIBRARY_PATH);

            // Both relative directory settings below are resolved against this same library path,
            // so poker.properties can use paths relative to its own folder.
            Properties props = loadPokerProperties(pokerLibraryPath);

            // If a key is absent its default is used: 33554432 is 32 × 1024 × 1024, and 5242880 is
            // 5 × 1024 × 1024. A non-numeric value throws NumberFormatException, which the catch
            // below rethrows.
            long pkMemSize = Long.parseLong(props.getProperty("PK_MEM_SIZE", "33554432"));
            // PK_WORK_DIR and PK_PS3_DIR have no default; if one is absent, new File(null) throws
            // NullPointerException, which the catch below rethrows.
            String pkWorkDir = getPokerPath(props.getProperty("PK_WORK_DIR"), pokerLibraryPath);
            // PK_WORK_DIR_SIZE has the same 32 MiB default as PK_MEM_SIZE.
            long pkWorkDirSize = Long.parseLong(props.getProperty("PK_WORK_DIR_SIZE", "33554432"));
            // Parsed as an int, so the value must lie in the int range. A larger number throws
            // NumberFormatException and class initialisation fails.
            int pkInterpNb = Integer.parseInt(props.getProperty("PK_INTERP_NB", "1"));
            // This setting has no default, so an absent key passes null to init.
            String pkAppliName = props.getProperty("PK_APPLI_NAME");
            String pkPs3Dir = getPokerPath(props.getProperty("PK_PS3_DIR"), pokerLibraryPath);
            long pkAnalyzerMemSize = Long.parseLong(props.getProperty("PK_ANALYZER_MEM_SIZE", "5242880"));

            // initAnalyzer runs only if init returned without throwing.
            poker.init(pkMemSize, pkWorkDir, pkWorkDirSize, pkInterpNb, pkAppliName, pkPs3Dir);
            poker.initAnalyzer(pkAnalyzerMemSize);
        }
        catch (Exception e)
        {
            // Wrapping the exception makes class initialisation fail. The first use reports this
            // error, and any later use of the class in the same JVM gets NoClassDefFoundError
            // instead.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Reads poker.properties from the library directory. A missing file throws
     * FileNotFoundException, and the stream is closed even if load throws.
     */
    private static Properties loadPokerProperties(String pokerLibraryPath)
            throws FileNotFoundException, IOException
    {
        // With pokerLibraryPath "/opt/poker" on Unix, this gives "/opt/poker/poker.properties".
        String propPath = pokerLibraryPath + File.separator + "poker.properties";
        Properties props = new Properties();
        // The stream is opened before the try, so finally closes only a stream that was actually
        // opened.
        FileInputStream fis = new FileInputStream(propPath);
        try
        {
            // Properties.load reads ISO 8859-1 text and treats a backslash as an escape character,
            // so Windows paths in the file need doubled backslashes.
            props.load(fis);
        }
        finally
        {
            fis.close();
        }

        return props;
    }

    /**
     * An absolute path is returned as given, and a relative one is resolved against the library
     * directory. For example, "work" with "/opt/poker" gives "/opt/poker/work" on Unix.
     */
    private static String getPokerPath(String path, String pokerLibraryPath)
    {
        File file;
        // A null path throws NullPointerException here, before the absolute check is made.
        File givenPath = new File(path);
        // On Windows a path is absolute only with a drive letter or UNC prefix, so "\\work" counts
        // as relative and is put under the library directory.
        if (givenPath.isAbsolute())
        {
            file = new File(path);
        }
        else
        {
            // If pokerLibraryPath is null, File(String, String) treats the child alone as the
            // path, so "work" stays "work" and resolves against the JVM working directory.
            file = new File(pokerLibraryPath, path);
        }
        // getPath does not normalise the path, so "../ps3" with "/opt/poker" comes back as
        // "/opt/poker/../ps3".
        return file.getPath();
    }

    /**
     * Checks that a null path is rejected with IllegalArgumentException and leaves no session
     * open.
     */
    public void testOpenSession_1()
    {
        boolean catched = false;
        try
        {
            // Any exception other than IllegalArgumentException is ignored here, which leaves
            // catched false and fails the assertion.
            poker.openSession(null);
        }
        catch (IllegalArgumentException e)
        {
            catched = true;
        }
        catch (Exception e)
        {
        }
        assertTrue(catched);
        assertFalse(poker.isSessionOpened());
    }

    /**
     * Checks a plain open and close on the sample file, with no format recognition and no
     * analysis.
     */
    public void testOpenSession_2()
    {
        try
        {
            // With plotsDirectory "/data/plots" on Unix, this gives "/data/plots/01.c4".
            String pathname = plotsDirectory + File.separator + DEFAULT_FILE;
            poker.openSession(pathname);
            assertTrue(poker.isSessionOpened());
            poker.closeSession();
        }
        catch (IllegalArgumentException e)
        {
            // JUnit's AssertionFailedError is an Error, not an Exception, so a failed assertion
            // inside the try passes through both catch blocks and is reported as it is.
            fail();
        }
        catch (Exception e)
        {
            fail();
        }
        assertFalse(poker.isSessionOpened());
    }

    /**
     * Checks that openAnalyzeSession rejects zero arguments while a session is open.
     */
    public void testOpenAnalyzeSession_1()
    {
        try
        {
            String pathname = plotsDirectory + File.separator + DEFAULT_FILE;
            poker.openSession(pathname);
            assertTrue(poker.isSessionOpened());
            
            boolean catched = false;
            try
            {
                long xSize = 0;
                long ySize = 0;
                // Zero resolutions and sizes are expected to throw IllegalArgumentException. The
                // session is still closed by the finally block.
                poker.openAnalyzeSession(0, 0, xSize, ySize);
            }
            catch (IllegalArgumentException e)
            {
                catched = true;
            }
            finally
            {
                poker.closeSession();
            }
            // The check comes after finally, so the session is already closed whether or not the
            // expected exception was raised.
            assertTrue(catched);
        }
        catch (IllegalArgumentException e)
        {
            fail();
        }
        catch (Exception e)
        {
            fail();
        }
        assertFalse(poker.isSessionOpened());
    }

    /**
     * Unlike the next test, this one skips notifyInputFileComplete and recognizeFormat, and with
     * the same sizes openAnalyzeSession is then expected to throw InternalPokerException.
     */
    public void testOpenAnalyzeSession_2()
    {
        try
        {
            String pathname = plotsDirectory + File.separator + DEFAULT_FILE;
            poker.openSession(pathname);
            assertTrue(poker.isSessionOpened());
            
            boolean catched = false;
            try
            {
                int xResolution = 600;
                int yResolution = 600;
                long xSize = 496200;
                long ySize = 701400;
                poker.openAnalyzeSession(xResolution, yResolution, xSize, ySize);
                // This line runs only if openAnalyzeSession returns normally. In that case catched
                // stays false and the assertion below fails.
                poker.closeAnalyzeSession();
            }
            catch (InternalPokerException e)
            {
                catched = true;
            }
            finally
            {
                poker.closeSession();
            }
            assertTrue(catched);
        }
        catch (IllegalArgumentException e)
        {
            fail();
        }
        catch (Exception e)
        {
            fail();
        }
        assertFalse(poker.isSessionOpened());
    }

    /**
     * Covers the full analyze setup without analysing any page: recognise the format, open and
     * close an analyze session.
     */
    public void testOpenAnalyzeSession_3()
    {
        try
        {
            String pathname = plotsDirectory + File.separator + DEFAULT_FILE;
            poker.openSession(pathname);
            // Each test that calls recognizeFormat calls notifyInputFileComplete after openSession
            // and before it.
            poker.notifyInputFileComplete();
            assertTrue(poker.isSessionOpened());
            
            try
            {
                // recognizeFormat returns an int that is compared with an enum ordinal, so
                // reordering the PokerDocumentFormat constants changes what this asserts.
                assertEquals(PokerDocumentFormat.C4.ordinal(), poker.recognizeFormat());
                int xResolution = 600;
                int yResolution = 600;
                long xSize = 496200;
                long ySize = 701400;
                poker.openAnalyzeSession(xResolution, yResolution, xSize, ySize);
                // Right after openAnalyzeSession and before any analyzeUntilPage call, the
                // document must not yet count as completely analyzed.
                assertFalse(poker.isCompletelyAnalyzed());
                // The analyze session is closed before the outer session. If an assertion above
                // fails, this line is skipped and only closeSession in finally runs.
                poker.closeAnalyzeSession();
            }
            finally
            {
                poker.closeSession();
            }
        }
        catch (IllegalArgumentException e)
        {
            fail();
        }
        catch (Exception e)
        {
            fail();
        }
        assertFalse(poker.isSessionOpened());
    }

    /**
     * Checks that a negative page index given to analyzeUntilPage is rejected once a valid analyze
     * session is open.
     */
    public void testAnalyzeUntilPage()
    {
        try
        {
            String pathname = plotsDirectory + File.separator + DEFAULT_FILE;
            poker.openSession(pathname);
            poker.notifyInputFileComplete();
            assertTrue(poker.isSessionOpened());
            
            boolean catched = false;
            try
            {
                assertEquals(PokerDocumentFormat.C4.ordinal(), poker.recognizeFormat());
                int xResolution = 600;
                int yResolution = 600;
                long xSize = 496200;
                long ySize = 701400;
                poker.openAnalyzeSession(xResolution, yResolution, xSize, ySize);
                assertFalse(poker.isCompletelyAnalyzed());
                int error_page_index = -1;
                // A negative page index is expected to throw IllegalArgumentException, which skips
                // closeAnalyzeSession; only closeSession in finally runs.
                poker.analyzeUntilPage(error_page_index);
                poker.closeAnalyzeSession();
            }
            catch (IllegalArgumentException e)
            {
                catched = true;
            }
            finally
            {
                poker.closeSession();
            }
            assertTrue(catched);
        }
        catch (IllegalArgumentException e)
        {
            fail();
        }
        catch (Exception e)
        {
            fail();
        }
        assertFalse(poker.isSessionOpened());
    }

    /**
     * Checks that getPageInformation rejects a negative index after a full analysis of the sample
     * file.
     */
    public void testGetPageInformation_1()
    {
        try
        {
            String pathname = plotsDirectory + File.separator + DEFAULT_FILE;
            poker.openSession(pathname);
            poker.notifyInputFileComplete();
            assertTrue(poker.isSessionOpened());
            
            boolean catched = false;
            try
            {
                assertEquals(PokerDocumentFormat.C4.ordinal(), poker.recognizeFormat());
                int xResolution = 600;
                int yResolution = 600;
                long xSize = 496200;
                long ySize = 701400;
                poker.openAnalyzeSession(xResolution, yResolution, xSize, ySize);
                assertFalse(poker.isCompletelyAnalyzed());
                int nbPage = 0;
                poker.analyzeUntilPage(nbPage);
                // With page 0, the analysis of this file is expected to finish, so
                // isCompletelyAnalyzed becomes true before the invalid index is tried.
                assertTrue(poker.isCompletelyAnalyzed());
                int page_index = -1;
                // Page index -1 is expected to throw IllegalArgumentException even after a
                // complete analysis.
                poker.getPageInformation(page_index);
                poker.closeAnalyzeSession();
            }
            catch (IllegalArgumentException e)
            {
                catched = true;
            }
            finally
            {
                poker.closeSession();
            }
            assertTrue(catched);
        }
        catch (IllegalArgumentException e)
        {
            fail();
        }
        catch (Exception e)
        {
            fail();
        }
        assertFalse(poker.isSessionOpened());
    }

    /**
     * Runs the full analyze path and checks the page data the module reports for the first page of
     * the sample file.
     */
    public void testGetPageInformation_2()
    {
        try
        {
            String pathname = plotsDirectory + File.separator + DEFAULT_FILE;
            poker.openSession(pathname);
            poker.notifyInputFileComplete();
            assertTrue(poker.isSessionOpened());
            
            try
            {
                assertEquals(PokerDocumentFormat.C4.ordinal(), poker.recognizeFormat());
                int xResolution = 600;
                int yResolution = 600;
                long xSize = 496200;
                long ySize = 701400;
                poker.openAnalyzeSession(xResolution, yResolution, xSize, ySize);
                assertFalse(poker.isCompletelyAnalyzed());
                int nbPage = 0;
                // analyzeUntilPage(0) is expected to return 1 and finish the analysis, so the test
                // file is treated as holding a single page.
                assertEquals(1, poker.analyzeUntilPage(nbPage));
                assertTrue(poker.isCompletelyAnalyzed());
                int page_index = 0;
                // Index 0 is the first valid page, because -1 is rejected in the test above and
                // analyzeUntilPage reports one page.
                PageInformation pageInformation = poker.getPageInformation(page_index);
                // The page information is read through getters only, so these checks depend on
                // PageInformation returning the values the native side filled in.
                assertNotNull(pageInformation);
                // The expected height, width, colour mode and copies belong to 01.c4, so they must
                // change if DEFAULT_FILE changes.
                assertEquals(24570L,pageInformation.getHeight());
                assertEquals(19152L,pageInformation.getWidth());
                assertEquals(PokerColorMode.PKI_MONO,pageInformation.getColorMode());
                assertEquals(1,pageInformation.getNbOfCopies());
                poker.closeAnalyzeSession();
            }
            finally
            {
                poker.closeSession();
            }
        }
        catch (IllegalArgumentException e)
        {
            fail();
        }
        catch (Exception e)
        {
            fail();
        }
        assertFalse(poker.isSessionOpened());
    }

    /**
     * Checks the thumbnail interpretation path on its own, with no analyze session opened.
     */
    public void testInterpretForThumbnail()
    {
        try
        {
            String pathname = plotsDirectory + File.separator + DEFAULT_FILE;
            poker.openSession(pathname);
            poker.notifyInputFileComplete();
            assertTrue(poker.isSessionOpened());
            
            try
            {
                assertEquals(PokerDocumentFormat.C4.ordinal(), poker.recognizeFormat());
                // Full interpretation is asked for here, and each thumbnail test passes true.
                boolean fullInterp = true;
                // Gamma correction is passed as an ordinal, so it depends on the declaration order
                // of PokerGammaCorrection.
                int gammaCorrection = PokerGammaCorrection.GAMMA_DEFAULT.ordinal();
                // The thumbnail path needs no analyze session; the call is expected to return 1
                // for this file.
                assertEquals(1,poker.interpretForThumbnail(fullInterp, gammaCorrection));
            }
            finally
            {
                poker.closeSession();
            }
        }
        catch (IllegalArgumentException e)
        {
            fail();
        }
        catch (Exception e)
        {
            fail();
        }
        assertFalse(poker.isSessionOpened());
    }

    public void testRasterizeForThumbnail_1()
    {
        try
        {
            String pathname = plotsDirectory + File.separator + DEFAULT_FILE;
            // createTempFile creates an empty file in java.io.tmpdir straight away and uses the
            // suffix as given with no dot added, giving a name such as "output123test".
            File tempFile = File.createTempFile("output", "test");

            poker.openSession(pathname);
            poker.notifyInputFileComplete();
            assertTrue(poker.isSessionOpened());

            boolean catched = false;
            try
            {
                assertEquals(PokerDocumentFormat.C4.ordinal(), poker.recognizeFormat());
                boolean fullInterp = true;
                int gammaCorrection = PokerGammaCorrection.GAMMA_DEFAULT.ordinal();
                assertEquals(1,poker.interpretForThumbnail(fullInterp, gammaCorrection));
                int pageNum = -1;
                int width = 200;
                PokerThumbnailQuality quality = PokerThumbnailQuality.THUMBNAIL_QUALITY_MEDIUM;
                // Page -1 is expected to throw IllegalArgumentException before anything is written
                // to the temp file.
                poker.rasterizeForThumbnail(pageNum, tempFile.getAbsolutePath(), quality.ordinal(), width);
            }
            catch (IllegalArgumentException e)
            {
                catched = true;
            }
            finally
            {
                poker.closeSession();
            }
            // The check comes after finally, so the session is already closed when the check is
            // made.
            assertTrue(catched);
            // The temp file is deleted only when the block reaches this point. The boolean
            // returned by delete is not checked.
            tempFile.delete();
        }
        catch (IllegalArgumentException e)
        {
            fail();
        }
        catch (Exception e)
        {
            fail();
        }
        assertFalse(poker.isSessionOpened());
    }

    /**
     * Checks that rasterising page 0 after a thumbnail interpretation writes a non-empty output
     * file.
     */
    public void testRasterizeForThumbnail_2()
    {
        try
        {
            String pathname = plotsDirectory + File.separator + DEFAULT_FILE;
            File tempFile = File.createTempFile("output", "test");

            poker.openSession(pathname);
            poker.notifyInputFileComplete();
            assertTrue(poker.isSessionOpened());

            try
            {
                assertEquals(PokerDocumentFormat.C4.ordinal(), poker.recognizeFormat());
                boolean fullInterp = true;
                int gammaCorrection = PokerGammaCorrection.GAMMA_DEFAULT.ordinal();
                assertEquals(1,poker.interpretForThumbnail(fullInterp, gammaCorrection));
                int pageNum = 0;
                int width = 200;
                PokerThumbnailQuality quality = PokerThumbnailQuality.THUMBNAIL_QUALITY_MEDIUM;
                // The quality is passed as an ordinal, so it depends on the declaration order of
                // PokerThumbnailQuality. The output is checked only for existence and a non-zero
                // length.
                poker.rasterizeForThumbnail(pageNum, tempFile.getAbsolutePath(), quality.ordinal(), width);
                // createTempFile has already made this file, so exists passes even before
                // rasterising. The length check below is what shows that output was written.
                assertTrue(tempFile.exists());
                long length = tempFile.length();
                assertTrue(length>0);
            }
            finally
            {
                poker.closeSession();
            }
            tempFile.delete();
        }
        catch (IllegalArgumentException e)
        {
            fail();
        }
        catch (Exception e)
        {
            fail();
        }
        assertFalse(poker.isSessionOpened());
    }

    /**
     * Checks that setAbortFlag stops the next interpretation with InternalPokerException, and that
     * a second run then finishes with progress at 100.
     */
    public void testAbortAndProgress()
    {
        try
        {
            String pathname = plotsDirectory + File.separator + DEFAULT_FILE;
            poker.openSession(pathname);
            // Unlike the other session tests, this one does not assert isSessionOpened after
            // opening.
            poker.notifyInputFileComplete();

            boolean catched = false;
            try
            {
                assertEquals(PokerDocumentFormat.C4.ordinal(), poker.recognizeFormat());
                int gammaCorrection = PokerGammaCorrection.GAMMA_DEFAULT.ordinal();
                // The flag is set before interpretation starts, so the first interpretForThumbnail
                // call is expected to see it and throw.
                poker.setAbortFlag();
                try
                {
                    poker.interpretForThumbnail(true, gammaCorrection);
                }
                catch (InternalPokerException e)
                {
                    catched = true;
                }
                // The abort is spent, so the next interpretation completes.
                assertEquals(1, poker.interpretForThumbnail(true, gammaCorrection));
                // Progress is read after the second, completed interpretation and is expected to
                // be 100 at that point.
                assertEquals(100, poker.getProgressStatus());
            }
            finally
            {
                poker.closeSession();
            }
            // If the first interpretation returned normally, catched stays false and this fails
            // after the session has been closed.
            assertTrue(catched);
        }
        catch (Exception e)
        {
            fail();
        }
        assertFalse(poker.isSessionOpened());
    }

    public void testLoadPenPatternFilename_1()
    {
        boolean catched = false;
        try
        {
            // Needs no open session; a null file name is expected to throw
            // IllegalArgumentException.
            poker.loadPenPatternFilename(null);
        }
        catch (IllegalArgumentException e)
        {
            catched = true;
        }
        catch (Exception e)
        {
            fail();
        }
        assertTrue(catched);
        assertFalse(poker.isSessionOpened());
    }

    /**
     * Loads a pen mapping file without opening a session and expects no exception.
     */
    public void testLoadPenPatternFilename_2()
    {
        try
        {
            String pokerLibraryPath = System.getProperty(POKER_LIBRARY_PATH);
            // The pen mapping file is expected next to poker.properties in the library directory.
            String pathname = pokerLibraryPath + File.separator + "pens_mapping.txt";
            poker.loadPenPatternFilename(pathname);
        }
        catch (IllegalArgumentException e)
        {
            fail();
        }
        catch (Exception e)
        {
            fail();
        }
        assertFalse(poker.isSessionOpened());
    }

    /**
     * Each setParameter overload is tested three ways: a null name gives IllegalArgumentException,
     * an unknown name gives InternalPokerException, and a known name is accepted.
     */
    public void testSetParameterStringInt_1()
    {
        boolean catched = false;
        try
        {
            poker.setParameter(null, 0);
        }
        catch (IllegalArgumentException e)
        {
            catched = true;
        }
        catch (Exception e)
        {
            fail();
        }
        assertTrue(catched);
        assertFalse(poker.isSessionOpened());
    }

    public void testSetParameterStringInt_2()
    {
        boolean catched = false;
        try
        {
            // An unrecognised name is expected to give InternalPokerException, while a null name
            // gives IllegalArgumentException.
            poker.setParameter("unnknwon", 0);
        }
        catch (InternalPokerException e)
        {
            catched = true;
        }
        catch (Exception e)
        {
            fail();
        }
        assertTrue(catched);
        assertFalse(poker.isSessionOpened());
    }

    public void testSetParameterStringInt_3()
    {
        try
        {
            // A known int parameter name; success only means the call returned without throwing.
            poker.setParameter("HpglInterpretationDefaultFrameLimitsX", 14400);
        }
        catch (IllegalArgumentException e)
        {
            fail();
        }
        catch (Exception e)
        {
            fail();
        }
        assertFalse(poker.isSessionOpened());
    }

    public void testSetParameterStringLong_1()
    {
        boolean catched = false;
        try
        {
            // The literal 0L selects the long overload; 0 at the int tests selects the int
            // overload.
            poker.setParameter(null, 0L);
        }
        catch (IllegalArgumentException e)
        {
            catched = true;
        }
        catch (Exception e)
        {
            fail();
        }
        assertTrue(catched);
        assertFalse(poker.isSessionOpened());
    }

    public void testSetParameterStringLong_2()
    {
        boolean catched = false;
        try
        {
            poker.setParameter("unnknwon", 0L);
        }
        catch (InternalPokerException e)
        {
            catched = true;
        }
        catch (Exception e)
        {
            fail();
        }
        assertTrue(catched);
        assertFalse(poker.isSessionOpened());
    }

    public void testSetParameterStringLong_3()
    {
        try
        {
            // A known long parameter name given zero, which the module is expected to accept.
            poker.setParameter("InputSize", 0L);
        }
        catch (IllegalArgumentException e)
        {
            fail();
        }
        catch (Exception e)
        {
            fail();
        }
        assertFalse(poker.isSessionOpened());
    }

    public void testSetParameterStringBoolean_1()
    {
        boolean catched = false;
        try
        {
            poker.setParameter(null, true);
        }
        catch (IllegalArgumentException e)
        {
            catched = true;
        }
        catch (Exception e)
        {
            fail();
        }
        assertTrue(catched);
        assertFalse(poker.isSessionOpened());
    }

    public void testSetParameterStringBoolean_2()
    {
        boolean catched = false;
        try
        {
            poker.setParameter("unnknwon", true);
        }
        catch (InternalPokerException e)
        {
            catched = true;
        }
        catch (Exception e)
        {
            fail();
        }
        assertTrue(catched);
        assertFalse(poker.isSessionOpened());
    }

    public void testSetParameterStringBoolean_3()
    {
        try
        {
            // A known boolean parameter name; the test checks only that no exception is thrown.
            poker.setParameter("HpglInterpretationUseRemotePens", false);
        }
        catch (IllegalArgumentException e)
        {
            fail();
        }
        catch (Exception e)
        {
            fail();
        }
        assertFalse(poker.isSessionOpened());
    }

    public void testSetParameterStringString_1()
    {
        boolean catched = false;
        try
        {
            // The empty string makes the compiler pick the String overload, so this null-name
            // check covers that overload.
            poker.setParameter(null, "");
        }
        catch (IllegalArgumentException e)
        {
            catched = true;
        }
        catch (Exception e)
        {
            fail();
        }
        assertTrue(catched);
        assertFalse(poker.isSessionOpened());
    }

    public void testSetParameterStringString_2()
    {
        boolean catched = false;
        try
        {
            poker.setParameter("unnknwon", "");
        }
        catch (InternalPokerException e)
        {
            catched = true;
        }
        catch (Exception e)
        {
            fail();
        }
        assertTrue(catched);
        assertFalse(poker.isSessionOpened());
    }

    public void testSetParameterStringString_3()
    {
        try
        {
            // A known string parameter given a non-empty value, which the module is expected to
            // accept with no session open.
            poker.setParameter("InterpretationPrinterName", "GeminiColor100");
        }
        catch (IllegalArgumentException e)
        {
            fail();
        }
        catch (Exception e)
        {
            fail();
        }
        assertFalse(poker.isSessionOpened());
    }

    public void testSetParameterStringString_4()
    {
        boolean catched = false;
        try
        {
            // A null second argument can only match the String overload, because the other
            // overloads take primitives.
            poker.setParameter("InterpretationPrinterName", null);
        }
        catch (IllegalArgumentException e)
        {
            catched = true;
        }
        catch (Exception e)
        {
            fail();
        }
        assertTrue(catched);
        assertFalse(poker.isSessionOpened());
    }
}
