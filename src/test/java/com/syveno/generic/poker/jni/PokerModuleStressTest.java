/*
 * Runs the stress driver end to end on a temporary folder holding one plot copy, then reads the
 * TIFF thumbnail it writes under the system temp folder and checks its size.
 */
package com.syveno.generic.poker.jni;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import junit.framework.TestCase;

public class PokerModuleStressTest extends TestCase
{
    /**
     * Runs the driver once over a folder holding 01.c4 and reads the thumbnail that it writes.
     */
    public void testMainWritesThumbnail() throws Exception
    {
        File inputDir = Files.createTempDirectory("pokerInput").toFile();
        File plot = new File(System.getProperty("com.syveno.generic.poker.jni.plots_path"), "01.c4");
        Files.copy(plot.toPath(), new File(inputDir, "01.c4").toPath());
        File thumbnail = new File(System.getProperty("java.io.tmpdir") + File.separator + "pokerModuleStress", "01.c4-0.TIF");
        // Deleting first stops a thumbnail left by an earlier run from passing the test.
        thumbnail.delete();

        PokerModuleStress.main(new String[] {
                System.getProperty("com.syveno.generic.poker.jni.poker_library_path"), inputDir.getPath(), "1" });

        BufferedImage image = ImageIO.read(thumbnail);
        assertEquals(2000, image.getWidth());
        // Height keeps the aspect ratio: 2000 × 24570 / 19152 ≈ 2565.8, rounded to 2566.
        assertEquals(Math.round(2000.0 * 24570 / 19152), image.getHeight());
    }
}
