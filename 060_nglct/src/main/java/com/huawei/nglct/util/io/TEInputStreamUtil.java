package com.huawei.nglct.util.io;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.xml.TERWCfgFile;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.osgi.framework.Bundle;

/**
 * Opens files packed in a bundle's jar.
 */
public final class TEInputStreamUtil
{
    private TEInputStreamUtil()
    {
    }

    /**
     * Opens a file of a bundle: the bundle's entry when the bundle is installed, else the file of
     * that path on the class path (where the parts run from the class path).
     *
     * @param bundleName symbolic name of the bundle
     * @param filePath path of the file in the bundle, without a leading slash
     * @return the open stream, null when there is no such file
     */
    public static InputStream getInputStreamFromJar(String bundleName, String filePath)
    {
        Bundle bundle = TERWCfgFile.getBundleBySymbolicName(bundleName);
        // getEntry looks only in the bundle's own entries, not its class path.
        URL url = (null == bundle) ? null : bundle.getEntry(filePath);
        try
        {
            if (null != url)
            {
                return url.openStream();
            }
            // Fallback when the bundle isn't installed or lacks the entry; null if the class
            // loader has no such resource either. The caller closes the returned stream.
            return TEInputStreamUtil.class.getClassLoader().getResourceAsStream(filePath);
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error("Open " + filePath + " of " + bundleName + " fail!", e);
            return null;
        }
    }
}
