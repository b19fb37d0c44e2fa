/*
 * Runs repeated passes over every regular file in a directory through the native module and writes
 * one thumbnail TIFF per page. main reads its settings from poker.properties and initializes the
 * module once. For each file it opens a session, recognizes the format, analyzes and prints page
 * information, then interprets and rasterizes each page. A failure on one file is printed and the
 * next file continues; the module is destroyed when main ends.
 */
package com.syveno.generic.poker.jni;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class PokerModuleStress {
    /**
     * Used as both the horizontal and the vertical resolution of every analyze session.
     */
    private static final int res = 600;
    public static void main(String[] args) {
   		// Loaded first because PokerModule's static initializer calls a native method.
   		System.loadLibrary("ImagingServices");
   		
        // Expects three arguments: the POKER directory, the input directory and the pass count;
        // with fewer, main throws before any module is created.
        String pokerDir = args[0];
        String inputDir = args[1];
        String loopCount = args[2];
        String outputDir = System.getProperty("java.io.tmpdir") + File.separator + "pokerModuleStress";

        // create output directory
        File outputDirFile = new File(outputDir);
        // The result is ignored, so an existing output directory is reused.
        outputDirFile.mkdirs();

        PokerModule pokerModule = new PokerModuleUnderStress();

        try {
            Properties ps = loadPokerProperties(pokerDir);
            // The default of 33554432 bytes is 32 MiB, the same as the work directory size default
            // below.
            long memSize = Long.parseLong(ps.getProperty("PK_MEM_SIZE", "33554432"));
            String workDir = getPokerPath(ps.getProperty("PK_WORK_DIR"), pokerDir);
            long workDirSize = Long.parseLong(ps.getProperty("PK_WORK_DIR_SIZE", "33554432"));
            int interpretorNumber = Integer.parseInt(ps.getProperty("PK_INTERP_NB", "1"));
            String appliName = ps.getProperty("PK_APPLI_NAME");
            String ps3Dir = getPokerPath(ps.getProperty("PK_PS3_DIR"), pokerDir);

            // init poker module
            pokerModule.init(memSize, workDir, workDirSize,
                    interpretorNumber, appliName, ps3Dir);
            long analyzerMemSize = Long.parseLong(ps.getProperty("PK_ANALYZER_MEM_SIZE", "5242880"));
            pokerModule.initAnalyzer(analyzerMemSize);

            // parse each file in the input directory
            int nbLoop = Integer.parseInt(loopCount);
            for (int i = 0; i < nbLoop; ++i)
            {
	            File inputDirFile = new File(inputDir);
	            // The directory is listed again on each pass; if inputDir isn't a directory this
	            // is null, the loop throws, and the outer catch ends every pass.
	            File[] children = inputDirFile.listFiles();
	            for (File file : children) {
	                if (file.isFile()) {
	                    System.out.println("File: " + file.getName());
	        
	                    // Any failure on this file is printed and the loop moves on; the finally
	                    // block always closes the session, even after a partial run.
	                    try {
	                        // open session to the file
	                        pokerModule.openSession(file.getAbsolutePath());
	
	                        pokerModule.notifyInputFileComplete();
	                        
	                        // get the document format
	                        int pokerDocFormat = pokerModule.recognizeFormat();
	                        // Sets the plot length limit to 524288 before analysis, and the later
	                        // call sets it again before interpretation.
	                        pokerModule.setParameter("MaximumPlotLength", PokerMaxLengthLimit.PK_PKI_LENGTH0.getPokerValue());
	        
	                        PokerDocumentFormat pokerDocumentFormat = getDocumentFormat(pokerDocFormat);
	                        System.out.println("Document format = " + pokerDocumentFormat);
	        
	                        // Open the Analyzer Session
	                        pokerModule.openAnalyzeSession(res, res, 496200L, 701400L);
	        
	                        // The inner finally closes the analyze session even when analysis
	                        // throws, before the outer finally closes the file session.
	                        try {
	                            // analyze all pages
	                            int pageCount = pokerModule.analyzeUntilPage(0);
	                            System.out.println("Nb of pages = " + pageCount);
	                            for(int j = 0 ; j < pageCount ; ++j) {
	                                // get page information
	                                PageInformation pageInfo = pokerModule.getPageInformation(j);
	                                System.out.println("Page Information of the page " + j);
	                                System.out.println(pageInfo);
	                            }
	                        } finally {
	                            // Close the Analyzer Session
	                            pokerModule.closeAnalyzeSession();
	                        }
	        
	                        pokerModule.setParameter("MaximumPlotLength", PokerMaxLengthLimit.PK_PKI_LENGTH0.getPokerValue());
	
	                        // interpret
	                        int pageNumber = pokerModule.interpretForThumbnail(true,
	                                                                           PokerGammaCorrection.GAMMA_TCS500.ordinal());
	
	                        // Rasterizes pages 0 to pageNumber-1; for the input plan.plt, page 0
	                        // goes to plan.plt-0.TIF in the output directory.
	                        for(int j = 0; j < pageNumber ; ++j)
	                        {
		                        // rasterize each page to file
		                        final String outputFile = outputDir + File.separator + file.getName() + "-" + j + ".TIF";
		                        pokerModule.rasterizeForThumbnail(j, outputFile, PokerThumbnailQuality.THUMBNAIL_QUALITY_MEDIUM.ordinal(),
		                                2000);
		                        
		                        System.out.println("Generate Thumbnail: " + file.getName());
		                        System.out.println(" - Document format: " + pokerDocumentFormat);
		                        System.out.println(" - Number of pages: " + pageNumber);
		                        System.out.println(" ==> rasterize the page "+ j +" to " + outputFile);
	                        }
	        
						} catch (Exception e) {
							e.printStackTrace(System.out);
						}
						finally {
							// close session
							pokerModule.closeSession();
						}
	                }
	            }
            }

        } catch (Exception e) {
            // Catches setup failures such as a missing properties file or a malformed number; the
            // finally block then destroys the module once.
            e.printStackTrace(System.out);
        }
        finally
        {
	        // destroy poker module
	        pokerModule.destroy();
		}
    }

    /**
     * Maps the native format index to a constant by ordinal; an index out of range throws
     * ArrayIndexOutOfBoundsException, which the per-file catch prints.
     */
    private static PokerDocumentFormat getDocumentFormat(int documentFormat) {
        return PokerDocumentFormat.values()[documentFormat];
    }


    /**
     * Reads pokerDir/poker.properties; a missing file throws FileNotFoundException out of main's
     * setup.
     */
    private static Properties loadPokerProperties(String pokerDir) throws
            FileNotFoundException,
            IOException {
        // build the poker properties file path
        String pokerPropertiesPathName = pokerDir + File.separator + "poker.properties";
        Properties pokerProperties = new Properties();
        FileInputStream in = new FileInputStream(pokerPropertiesPathName);
        try {
	        pokerProperties.load(in);
		} finally {
			// Closed in finally so the stream is released even when load fails.
			in.close();
		}
       
        return pokerProperties;
    }

    /**
     * Absolute paths are kept and relative ones resolve under pokerDir, so work with pokerDir
     * /opt/poker gives /opt/poker/work. A missing property passes null, which new File rejects
     * with NullPointerException.
     */
    private static String getPokerPath(String pathName, String pokerDir) {
        // resolve relative path names against the poker directory
        File pathFile;
        File givenPath = new File(pathName);
        if (givenPath.isAbsolute()) {
            pathFile = new File(pathName);
        }
        else {
            pathFile = new File(pokerDir, pathName);
        }
        return pathFile.getPath();
    }

    private static class PokerModuleUnderStress extends PokerModule {
    }
}
