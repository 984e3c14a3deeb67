// Stand-in for the APK signature verifier (renamed g7_2): the certificate chains of the APK's
// signers, read from its JAR signature (every entry is read, so a tampered entry fails).
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.security.CodeSigner;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class g7_2 {
    public static X509Certificate[][] a(String apkPath) throws e7_2, IOException {
        Map<List<? extends Certificate>, X509Certificate[]> signers = new LinkedHashMap<>();
        byte[] buffer = new byte[8192];
        try (JarFile jar = new JarFile(apkPath, true)) {
            for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                JarEntry entry = entries.nextElement();
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                try (InputStream in = jar.getInputStream(entry)) {
                    while (in.read(buffer) != -1) {
                        // reading the entry checks its digest against the signature
                    }
                }
                CodeSigner[] codeSigners = entry.getCodeSigners();
                if (codeSigners == null) {
                    throw new e7_2("No signature found for " + entry.getName());
                }
                for (CodeSigner signer : codeSigners) {
                    List<? extends Certificate> path = signer.getSignerCertPath().getCertificates();
                    signers.put(path, path.toArray(new X509Certificate[0]));
                }
            }
        }
        if (signers.isEmpty()) {
            throw new e7_2("No signature found");
        }
        return new ArrayList<>(signers.values()).toArray(new X509Certificate[0][]);
    }
}
