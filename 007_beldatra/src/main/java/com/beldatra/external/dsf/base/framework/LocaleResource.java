/*
 * Loads a properties file into a ResourceBundle and serves string lookups from it. One constructor
 * builds the path from the OSGi bundle's symbolic name and the default locale; the other takes a
 * full path. Both go through initPropertyResourceBundle, which skips a leading UTF-8 byte order
 * mark when the platform encoding is UTF-8. Lookups return null rather than throwing when the
 * bundle was not loaded or the key is absent.
 */
package com.beldatra.external.dsf.base.framework;

import com.beldatra.base.framework.FileUtil;
import com.beldatra.base.framework.Framework;
import com.beldatra.base.framework.log.DSLogger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.osgi.framework.BundleContext;

public class LocaleResource {

    private static final DSLogger LOG = DSLogger.getLog(LocaleResource.class);

    private static final String SUFFIX = ".properties";

    private ResourceBundle rb = null;

    /**
     * byte1 & byte2 & byte3 is UTF-8 BOM
     */
    private static final int UTF8_MAGIC_1 = 239;
    private static final int UTF8_MAGIC_2 = 187;
    private static final int UTF8_MAGIC_3 = 191;

    // Encoding format
    public String encoding = System.getProperty("file.encoding");

    public LocaleResource(BundleContext context, String fileName) throws ImapDSException {
        try {
            String locale = Locale.getDefault().toString();
            String budleName = context.getBundle().getSymbolicName();
            String root = Framework.getBundleDir() + File.separator + budleName;
            // Example: bundle "a.b", locale en_US and fileName "msg" give
            // <bundleDir>/a.b/res/en_US/msg.properties.
            String resPath = root + "/res/" + locale + '/' + fileName + SUFFIX;
            initPropertyResourceBundle(resPath);
        } catch (final ImapDSException e) {
            // ImapDSException is rethrown unchanged so that the general catch below does not wrap
            // it a second time.
            throw e;
        } catch (final Exception e) {
            throw new ImapDSException(e);
        }
    }

    public LocaleResource(String absolutePath) throws ImapDSException {
        initPropertyResourceBundle(absolutePath);
    }

    void initPropertyResourceBundle(String resPath) throws ImapDSException {
        if (!FileUtil.checkReadFile(resPath)) {
            throw new ImapDSException("check resPath failed.");
        }

        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(resPath));

            if (encoding.equalsIgnoreCase("utf-8")) {
                // Marks the stream start so that reset can return to it when the first three bytes
                // are not a BOM and must be read as content.
                in.mark(0);
                int b1 = in.read();
                int b2 = in.read();
                int b3 = in.read();
                boolean noBOM = (!(b1 == UTF8_MAGIC_1 && b2 == UTF8_MAGIC_2 && b3 == UTF8_MAGIC_3));
                if (noBOM) {
                    in.reset();
                }
            }

            // The reader uses the platform default charset; PropertyResourceBundle reads every
            // property here, so closing the stream in finally does not affect later lookups.
            rb = new PropertyResourceBundle(new InputStreamReader(in));
        } catch (Exception e) {
            throw new ImapDSException(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LOG.warn("close input stream error.", e);
                }
            }
        }
    }

    public String getResourceValue(String keyName) {
        // check args
        if (keyName == null) {
            LOG.warn("keyName is null");
            return null;
        }
        try {
            return getValueWrapper(keyName);
        } catch (ImapDSException e) {
            return null;
        }
    }

    private String getValueWrapper(String keyName) throws ImapDSException {
        try {
            if (rb != null) {
                // getString throws MissingResourceException for an absent key; that is logged and
                // turned into the ImapDSException below, which getResourceValue maps to null.
                return rb.getString(keyName);
            } else {
                LOG.warn("Don't found the resources.");
                return null;
            }
        } catch (Exception e) {
            LOG.warn("", e);
        }
        throw new ImapDSException("error");
    }
}
