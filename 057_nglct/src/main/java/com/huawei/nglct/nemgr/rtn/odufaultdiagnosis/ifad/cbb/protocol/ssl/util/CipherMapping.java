/*
 * Resolves the cipher suite names to enable for a security level ("low", "medium" or "high"), a DH
 * flag and a protocol version. getCipherList first reads cipherSuiteConfig.xml from the
 * app/ifad.app.collect/etc/certificate folder under the directory FileOperation.getUserDir
 * returns. That read goes through CommStyleManager in getcipherSuiteConfigXML. The built-in arrays
 * are used when the file is missing or yields nothing, and any other level string gets every
 * built-in suite for the chosen DH flag. The class holds only static data and cannot be
 * instantiated.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.file.FileOperation;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.file.SafeFileUtil;

import java.io.File;

public final class CipherMapping {

    /**
     * Each *_DH array lists the same suites as its plain counterpart, so loadDH changes which
     * array is returned but not its contents.
     */
    private static final String[] LOW_CIPHER = { "SSL_DHE_RSA_WITH_DES_CBC_SHA",
            "SSL_RSA_WITH_DES_CBC_SHA" };

    private static final String[] LOW_CIPHER_DH = { "SSL_DHE_RSA_WITH_DES_CBC_SHA",
            "SSL_RSA_WITH_DES_CBC_SHA" };

    private static final String[] MEDIUM_CIPHER = { "TLS_DHE_RSA_WITH_AES_128_CBC_SHA",
            "TLS_DHE_DSS_WITH_AES_128_CBC_SHA", "TLS_RSA_WITH_AES_128_CBC_SHA",
            "SSL_RSA_WITH_RC4_128_SHA", "SSL_RSA_WITH_RC4_128_MD5" };

    private static final String[] MEDIUM_CIPHER_DH = { "TLS_DHE_RSA_WITH_AES_128_CBC_SHA",
            "TLS_DHE_DSS_WITH_AES_128_CBC_SHA", "TLS_RSA_WITH_AES_128_CBC_SHA",
            "SSL_RSA_WITH_RC4_128_SHA", "SSL_RSA_WITH_RC4_128_MD5" };

    private static final String[] HIGH_CIPHER = { "TLS_DHE_RSA_WITH_AES_128_CBC_SHA256",
            "TLS_DHE_DSS_WITH_AES_128_CBC_SHA256", "TLS_RSA_WITH_AES_128_CBC_SHA256",
            "TLS_DHE_RSA_WITH_AES_128_CBC_SHA", "TLS_DHE_DSS_WITH_AES_128_CBC_SHA",
            "TLS_RSA_WITH_AES_128_CBC_SHA", "SSL_DHE_RSA_WITH_3DES_EDE_CBC_SHA",
            "SSL_DHE_DSS_WITH_3DES_EDE_CBC_SHA", "SSL_RSA_WITH_3DES_EDE_CBC_SHA" };

    private static final String[] HIGH_CIPHER_DH = { "TLS_DHE_RSA_WITH_AES_128_CBC_SHA256",
            "TLS_DHE_DSS_WITH_AES_128_CBC_SHA256", "TLS_RSA_WITH_AES_128_CBC_SHA256",
            "TLS_DHE_RSA_WITH_AES_128_CBC_SHA", "TLS_DHE_DSS_WITH_AES_128_CBC_SHA",
            "TLS_RSA_WITH_AES_128_CBC_SHA", "SSL_DHE_RSA_WITH_3DES_EDE_CBC_SHA",
            "SSL_DHE_DSS_WITH_3DES_EDE_CBC_SHA", "SSL_RSA_WITH_3DES_EDE_CBC_SHA" };

    /**
     * Fixed once at class load, and every config lookup in this class reads this one file.
     */
    private static String cipherSuitPath = FileOperation.getUserDir()
            + File.separator + "app"
            + File.separator + "ifad.app.collect"
            + File.separator + "etc"
            + File.separator + "certificate"
            + File.separator + "cipherSuiteConfig.xml";

    private CipherMapping() {

    }

    // load cipher suites, from the config file if present, otherwise from the built-in lists
    public static String[] getCipherList(String level, boolean loadDH, String version) {
        String[] cipherList = null;

        // A missing file, or a directory at that path, skips the config lookup entirely.
        if (isPathExists(cipherSuitPath)) {
            cipherList = getcipherSuiteConfigXML(version, level);
        }

        // An empty array from the file is treated like a missing entry, so the built-in list for
        // the level is used instead.
        if (null == cipherList || 0 == cipherList.length) {
            if ("low".equals(level)) {
                if (loadDH) {
                    cipherList = LOW_CIPHER_DH;
                } else {
                    cipherList = LOW_CIPHER;
                }
            } else if ("medium".equals(level)) {
                if (loadDH) {
                    cipherList = MEDIUM_CIPHER_DH;
                } else {
                    cipherList = MEDIUM_CIPHER;
                }
            } else if ("high".equals(level)) {
                if (loadDH) {
                    cipherList = HIGH_CIPHER_DH;
                } else {
                    cipherList = HIGH_CIPHER;
                }
            } else {
                // Level names are case-sensitive, so for example "High" or a null level ends up
                // here and gets the concatenation of all three built-in lists.
                cipherList = getSupportedCipherSuites(loadDH);
            }
        }

        return cipherList;
    }

    /***
     * Reads the ':'-separated cipher list for the given version and level from the config file.
     * 
     * @param version
     * @param level
     * @return the cipher list, or null if not configured
     */
    public static String[] getcipherSuiteConfigXML(String version, String level) {
        String[] cipherList = null;
        CommStyleInfo item =
                CommStyleManager.getInstance().getAbsCommStyleFile(cipherSuitPath);
        if (null == item) {
            return null;
        }
        // Unknown levels return null here so that getCipherList falls back to its own handling of
        // the level.
        if (!"low".equals(level) && !"medium".equals(level) && !"high".equals(level)) {
            return null;
        }
        AreaDescContainer areaDescContainer = item.getAreaDescContainer("cipherSuiteList");
        if (null == areaDescContainer) {
            return null;
        }
        // The version string selects a section inside the cipherSuiteList area, and the level
        // names a parameter within that section; any step that finds nothing returns null.
        DescContainer container = areaDescContainer.getDescContainer(version);
        if (null == container) {
            return null;
        }
        String cipherValue = container.getParasItemValue(level);
        if (null == cipherValue) {
            return null;
        }
        // A value such as "A:B:C" becomes {"A","B","C"}; the names are not trimmed or checked
        // against the built-in lists.
        cipherList = cipherValue.split(":");

        return cipherList;
    }

    public static boolean isPathExists(String filePath) {
        // Null or empty paths are rejected before SafeFileUtil.newFile is called.
        if (null == filePath || filePath.isEmpty()) {
            return false;
        }
        File file = SafeFileUtil.newFile(filePath);
        //exist but not directory
        //return true
        if (file.exists() && !file.isDirectory()) {
            return true;
        }
        return false;
    }

    /**
     * Concatenates low, medium and high in that order without removing duplicates. For either flag
     * that is 2 + 5 + 9 = 16 entries, and several of them, such as TLS_RSA_WITH_AES_128_CBC_SHA,
     * appear twice.
     */
    private static String[] getSupportedCipherSuites(boolean loadDH) {
        String[] allCiphers = null;
        if (loadDH) {
            int i, j, z, k;

            i = LOW_CIPHER_DH.length;
            j = MEDIUM_CIPHER_DH.length;
            z = HIGH_CIPHER_DH.length;
            k = 0;//for result array index

            allCiphers = new String[i + j + z];

            System.arraycopy(LOW_CIPHER_DH, 0, allCiphers, 0, i);

            k = i;
            // k moves the write offset past the block just copied, so low fills indices 0..1,
            // medium 2..6 and high 7..15.
            System.arraycopy(MEDIUM_CIPHER_DH, 0, allCiphers, k, j);

            k += j;
            System.arraycopy(HIGH_CIPHER_DH, 0, allCiphers, k, z);

        } else {

            int i, j, z, k;
            i = LOW_CIPHER.length;
            j = MEDIUM_CIPHER.length;
            z = HIGH_CIPHER.length;
            k = 0;//for result array index

            allCiphers = new String[i + j + z];

            System.arraycopy(LOW_CIPHER, 0, allCiphers, 0, i);

            k = i;
            System.arraycopy(MEDIUM_CIPHER, 0, allCiphers, k, j);

            k += j;
            System.arraycopy(HIGH_CIPHER, 0, allCiphers, k, z);

        }

        return allCiphers;
    }

}
