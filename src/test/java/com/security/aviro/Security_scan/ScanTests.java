/*
 * Helpers shared by the scan tests: the EICAR test string, writers for plain files and for an APK
 * holding EICAR, and awaitScan, which polls the in-progress flag that scans set in AppFlags.
 */
package com.security.aviro.Security_scan;

import static org.junit.Assert.assertFalse;

import app.ui.handlers.AppFlags;

import com.security.aviro.HostTestSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** What the scan tests share: the EICAR test file, and waiting for a scan to end. */
public final class ScanTests {
    /**
     * The double backslash is a Java escape, so the written file holds a single backslash.
     */
    public static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    private ScanTests() {
    }

    /** Runs the main looper until the scan thread has handed its result over. */
    public static void awaitScan() throws InterruptedException {
        // Up to 1000 rounds of idling and a 10 ms sleep, about 10 seconds, so that work the scan
        // thread posts to the main looper can run while the test waits.
        for (int i = 0; i < 1000 && AppFlags.scanInProgress; i++) {
            HostTestSupport.idle();
            Thread.sleep(10);
        }
        // Fails with a message if the flag never dropped; the last idle runs anything posted just
        // as the flag was cleared.
        assertFalse("scan still running", AppFlags.scanInProgress);
        HostTestSupport.idle();
    }

    public static File write(File file, String content) throws IOException {
        // Creates missing parent folders and overwrites any file already there, writing the
        // content as US-ASCII.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.US_ASCII));
        return file;
    }

    /** An APK (a zip) holding the EICAR test file among its entries. */
    public static File apkWithEicar(File apk) throws IOException {
        apk.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // The manifest entry comes first and EICAR sits under assets. Try-with-resources
            // closes the entry and the stream, so the zip is complete before anything scans it.
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest/>".getBytes(StandardCharsets.US_ASCII));
            zip.putNextEntry(new ZipEntry("assets/eicar.com"));
            zip.write(EICAR.getBytes(StandardCharsets.US_ASCII));
        }
        return apk;
    }
}
