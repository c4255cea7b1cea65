/*
 * Builds the absolute path of a read/write configuration file from three parts: the on-disk root
 * of a fixed configuration bundle found by symbolic name, the last dot-separated segment of the
 * symbolic name of the bundle that loaded a given class, and a relative path.
 * getBundleRWCfgFileObj wraps that path in a File, and getBundleBySymbolicName scans the installed
 * bundles to find the configuration bundle. Lookup failures are logged and reported as an empty
 * path or a null result.
 */
package com.huawei.nglct.util.xml;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.runtime.FileLocator;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;

/**
 * 这个类中的方法有两个功能： 1. 获取可读写配置文件的真实路径； 2. 根据Symbolic Name获取Bundle
 */
public class TERWCfgFile
{
    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * Private constructor; every member is static.
     */
    private TERWCfgFile()
    {

    }

    /**
     * 获取指定类所在Bundle中，`可读写配置文件`中指定的文件名，可读写配置文件绝对路径。
     * 
     * @param className 要获取类的名字
     * @param relativePath 可读写配置文件相对于"weblct.rwcfgfile"Bundle工程Resource目录的相对路径，比如：Bundle中可读写配置文件：resource/nelist/nelistinfo.xml
     * @return 可读写配置文件的绝对路径，失败时为空字符串
     */
    public static String getBundleRWCfgFilePath(Class <?> className, String relativePath)
    {
        String bundleRWCfgFilePath = null;
        StringBuffer filePathBuffer = new StringBuffer();
        Bundle classInBundle = null;
        Bundle rwCfgFileBundle = null;
        // Null input is only logged; the buffer stays empty, so an empty string is returned.
        if (null == className || null == relativePath)
        {
            StringBuffer sb = new StringBuffer();
            sb.append("className or relativePath is null! clasName: ").append(className)
                    .append(" relativePath: ").append(relativePath);
            normalLogger.error(sb.toString());
        }
        else
        {
            // 获取指定类所在的Bundle
            classInBundle = FrameworkUtil.getBundle(className);
            // FrameworkUtil.getBundle gives null when the class was not loaded by a bundle class
            // loader.
            if (null != classInBundle)
            {
                try
                {
                    // 获取`可读写配置文件` Bundle
                    rwCfgFileBundle = getBundleBySymbolicName("com.huawei.weblct.rwcfgfile");
                    if (null != rwCfgFileBundle)
                    {
                        // getCanonicalPath may throw IOException, which is caught below before
                        // anything is appended, so the result is again an empty string.
                        File bundleFile = FileLocator.getBundleFile(rwCfgFileBundle);
                        String rwCfgFilePath = bundleFile.getCanonicalPath();
                        // 获取Bundle的Symbolic Name
                        String bundleName = classInBundle.getSymbolicName();
                        // Only the last dot-separated segment of the caller's symbolic name is
                        // used as the subfolder. For example, a caller bundle named x.y.alarm with
                        // relative path cfg/a.xml gives <root>/alarm/cfg/a.xml. A name without
                        // dots is used whole, since lastIndexOf returns -1.
                        String bundleNamePath = bundleName
                                .substring(bundleName.lastIndexOf('.') + 1);
                        filePathBuffer.append(rwCfgFilePath).append(File.separator)
                                .append(bundleNamePath).append(File.separator).append(relativePath);
                    }
                    else
                    {
                        normalLogger.error("Cann't find the rwCfgFileBundle!");
                    }
                }
                catch (IOException e)
                {
                    normalLogger.error("getBundleRWCfgFilePath fail!", e);
                }
            }
            else
            {
                normalLogger.error("Cann't find the bundle! className: ");
            }

        }
        bundleRWCfgFilePath = filePathBuffer.toString();
        return bundleRWCfgFilePath;
    }

    /**
     * 获取`可读写配置文件`的文件对象。
     * 
     * @param className 要获取类的名字
     * @param relativePath 可读写文件相对于"weblct.rwcfgfile"Bundle工程的Resource目录的相对路径。 eg:
     *            可读写配置文件resource/nelist/nelistinfo.xml对应的值为nelist/nelistinfo.xml
     * @return 可读写配置文件的文件对象。
     */
    public static File getBundleRWCfgFileObj(Class <?> className, String relativePath)
    {
        final String NULL_CHAR_STR = "";
        File cfgFile = null;
        String cfgFilePath = getBundleRWCfgFilePath(className, relativePath);
        // An empty path marks failure; new File does not check that the file exists, so the
        // returned object may name a file that is not there yet.
        if ( !NULL_CHAR_STR.equals(cfgFilePath))
        {
            try
            {
                cfgFile = new File(cfgFilePath);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("getBundleRWCfgFileObj fail", e);
            }
        }
        else
        {
            normalLogger.error("cfgFilePath is empty.");
        }
        return cfgFile;
    }

    /**
     * 根据Bundle的Symbolic Name获取Bundle。
     * 
     * @param bundleName Symbolic Name
     * @return 指定Symoblic Name的Bundle，没有找到返回null
     */
    public static Bundle getBundleBySymbolicName(String bundleName)
    {
        Bundle bundle = null;
        if (null != bundleName && !bundleName.isEmpty())
        {
            // The search uses the context of the bundle that holds this class; the installed
            // bundles are listed through that context.
            BundleContext context = FrameworkUtil.getBundle(TERWCfgFile.class).getBundleContext();
            if (context != null)
            {
                Bundle[] bundles = context.getBundles();
                if (null != bundles)
                {
                    // The first bundle with a matching name wins, so when several are installed,
                    // the one listed first by getBundles is returned.
                    for (Bundle tmpBundle : bundles)
                    {
                        if (bundleName.equals(tmpBundle.getSymbolicName()))
                        {
                            bundle = tmpBundle;
                            break;
                        }
                    }
                }
            }
        }
        // This also logs when the name was null or empty and no search took place.
        if (null == bundle)
        {
            normalLogger.error("Cant find bundle. bundleName: " + bundleName);
        }
        return bundle;
    }
}
