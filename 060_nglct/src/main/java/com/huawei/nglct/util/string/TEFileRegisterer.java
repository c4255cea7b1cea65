/*
 * Builds a list of hash codes, one for each file path a plug-in registers, with paths written
 * using '/' separators. For a running Bundle, the lines of its filemapping.ini are used if that
 * file exists. Otherwise the directory holding its nemgr folder is walked: top-level entries are
 * filtered by check, and each file found by the recursive registerFiles is hashed on its path
 * relative to that directory. The JarPackage variant does the same from the jar's filemapping.ini
 * or its entries. A hash already in the list is logged and skipped, and an IOException is logged,
 * leaving the list as built so far.
 */
package com.huawei.nglct.util.string;

import com.huawei.core.util.common.JarPackage;
import com.huawei.nglct.cbb.log.TELogFactory;

import gnu.trove.list.array.TIntArrayList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.JarEntry;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

import org.eclipse.core.runtime.FileLocator;
import org.osgi.framework.Bundle;

/**
 * query and filter all file matched
 */
public class TEFileRegisterer
{

    /**
     * Excluded directory names are matched with endsWith, so any name ending in one of them is
     * skipped, e.g. "telecom" as well as "com".
     */
    private static final String META_INF_DIRNAME = "META-INF";

    private static final String COM_DIRNAME = "com";

    private static final String SRC_DIRNAME = "src";

    private static final String BIN_DIRNAME = "bin";

    /**
     * Used only to locate the scan root; the folder's parent, not nemgr itself, is what gets
     * scanned.
     */
    private static final String NEMGR_DIRNAME = "/nemgr";

    private static final String FILEMAPPING_FILENAME = "/filemapping.ini";

    /**
     * register files,the file path will be turn to hash code
     * 
     * @param bundle plug-in class
     * @return the file path hash code
     */
    public static TIntArrayList registerFiles(Bundle bundle)
    {
        // Windows separators are replaced so that a path such as "nemgr\a.xml" hashes the same as
        // its jar form "nemgr/a.xml".
        final char PC_DIR_PATH_SEPARATOR = '\\';
        final char JAR_FILE_SEPARATOR = '/';
        // Each contains check below scans this list, so registering n paths costs about n*n
        // comparisons.
        TIntArrayList filePathHashList = new TIntArrayList();
        BufferedReader br = null;
        try
        {
            // if filemapping.ini exists, every line of it is a registered file path (the system bundle, holding
            // the class path, is asked for names without the leading "/")
            int from = 0 == bundle.getBundleId() ? 1 : 0;
            URL fileMappingFileUrl = bundle.getResource(FILEMAPPING_FILENAME.substring(from));
            if (null != fileMappingFileUrl)
            {
                // Turns the bundle-internal URL into a file: URL so the mapping file can be opened
                // as a plain File.
                URL realFileMappingUrl = FileLocator.toFileURL(fileMappingFileUrl);
                File fileMappingFile = new File(realFileMappingUrl.getFile());
                br = new BufferedReader(new InputStreamReader(new FileInputStream(fileMappingFile)));
                String line = null;
                int hash = -1;
                while (null != (line = br.readLine()))
                {
                    line = line.replace(PC_DIR_PATH_SEPARATOR, JAR_FILE_SEPARATOR);
                    hash = TEStringUtils.hashString(line);
                    // Two different paths with equal hashes also land here, and the later one is
                    // dropped.
                    if (filePathHashList.contains(hash))
                    {
                        TELogFactory.getNormalLogger().info("ERROR --- add file mapping duplicated...." + line);
                    }
                    else
                    {
                        filePathHashList.add(hash);
                    }
                }
            }
            // otherwise scan the files on disk
            else
            {
                // A bundle without a "/nemgr" folder (classes run from the class path) has no files
                // to register.
                URL base = bundle.getResource(NEMGR_DIRNAME.substring(from));
                if (null == base)
                {
                    return filePathHashList;
                }
                // Example: nemgr resolving to "/plugins/x/nemgr/" gives parent "/plugins/x", whose
                // canonical form becomes the prefix cut off each file path.
                String realBase = FileLocator.toFileURL(base).getPath();
                File baseDir = new File(realBase);
                // the parent directory of nemgr is the base directory to scan
                baseDir = new File(baseDir.getParent());
                realBase = baseDir.getCanonicalPath();
                File[] subs = baseDir.listFiles();
                for (File sub : subs)
                {
                    // Only these top-level entries are filtered; directories deeper down are
                    // walked whatever their names.
                    if (check(sub))
                    {
                        registerFiles(realBase, sub, bundle, filePathHashList);
                    }
                }
            }
            if (null != br)
            {
                br.close();
            }
            return filePathHashList;
        }
        catch (IOException e)
        {
            // The hashes gathered before the failure are still returned.
            TELogFactory.getNormalLogger().error("TEFileRegisterer.registerFiles() fail!", e);
            return filePathHashList;
        }
        finally
        {
            if (null != br)
            {
                try
                {
                    br.close();
                }
                catch (IOException e)
                {
                    TELogFactory.getNormalLogger().error("TEFileRegisterer.registerFiles() fail!", e);
                }
            }
        }
    }

    /**
     * register the files of a jar package (a bundle run from its jar under the plug-in root, as the
     * Spring activators register it), the file path will be turn to hash code: the lines of its
     * filemapping.ini, else the files of the jar outside bin, src, com and META-INF
     *
     * @param jarPackage jar package of the bundle
     * @return the file path hash code
     */
    public static IntArrayList registerFiles(JarPackage jarPackage)
    {
        IntArrayList filePathHashList = new IntArrayList();
        try
        {
            URL fileMappingFileUrl = jarPackage.getResource(FILEMAPPING_FILENAME);
            if (null != fileMappingFileUrl)
            {
                // Read straight from the URL stream, so nothing needs to be extracted to disk;
                // try-with-resources closes it.
                try (BufferedReader br = new BufferedReader(new InputStreamReader(fileMappingFileUrl.openStream())))
                {
                    String line = null;
                    while (null != (line = br.readLine()))
                    {
                        addHash(filePathHashList, line.replace('\\', '/'));
                    }
                }
                // An existing mapping file replaces the scan entirely, even when it has no lines.
                return filePathHashList;
            }
            URL base = jarPackage.getResource(NEMGR_DIRNAME);
            if (null == base)
            {
                return filePathHashList;
            }
            // The connection yields the whole jar, so every entry is enumerated, not only those
            // under nemgr.
            Enumeration<JarEntry> entries = ((JarURLConnection) base.openConnection()).getJarFile().entries();
            while (entries.hasMoreElements())
            {
                JarEntry entry = entries.nextElement();
                // The first path segment decides exclusion, e.g. "com/x/A.class" has top "com" and
                // is skipped, while "nemgr/a.xml" has top "nemgr" and is kept.
                String top = entry.getName().split("/")[0];
                if (!entry.isDirectory() && !top.endsWith(BIN_DIRNAME) && !top.endsWith(SRC_DIRNAME)
                    && !top.endsWith(COM_DIRNAME) && !top.endsWith(META_INF_DIRNAME))
                {
                    // The leading "/" gives jar entries the same form as the relative paths
                    // produced by the directory scan, such as "/nemgr/a.xml".
                    addHash(filePathHashList, "/" + entry.getName());
                }
            }
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error("TEFileRegisterer.registerFiles() fail!", e);
        }
        return filePathHashList;
    }

    /**
     * Shared by the jar variant to keep the first occurrence of each hash and log repeats.
     */
    private static void addHash(IntArrayList filePathHashList, String filePath)
    {
        int hash = TEStringUtils.hashString(filePath);
        if (filePathHashList.contains(hash))
        {
            TELogFactory.getNormalLogger().info("ERROR --- add file mapping duplicated...." + filePath);
        }
        else
        {
            filePathHashList.add(hash);
        }
    }

    /**
     * Recurses depth-first; basePath must be the canonical root so the relative paths start at its
     * separator.
     */
    public static void registerFiles(String basePath, File file, Bundle bundle, TIntArrayList filePathHashList)
    {
        if (file.isFile())
        {
            String filePath = "";
            try
            {
                filePath = new File(getRelativePath(basePath, file.getCanonicalPath())).getPath();
            }
            catch (IOException e)
            {
            }
            // unify file separator for jar
            final char PC_DIR_PATH_SEPARATOR = '\\';
            final char JAR_FILE_SEPARATOR = '/';
            filePath = filePath.replace(PC_DIR_PATH_SEPARATOR, JAR_FILE_SEPARATOR);
            int hash = TEStringUtils.hashString(filePath);
            if (filePathHashList.contains(hash))
            {
                TELogFactory.getNormalLogger().info("ERROR --- add file mapping duplicated...." + filePath);
            }
            else
            {
                filePathHashList.add(hash);
            }
        }
        else
        {
            File[] subs = file.listFiles();
            for (File sub : subs)
            {
                registerFiles(basePath, sub, bundle, filePathHashList);
            }
        }
    }

    /**
     * get a inner path
     */
    protected static String getRelativePath(String basePath, String absPath)
    {
        // A null or empty absolute path yields null rather than a relative path.
        if ((absPath == null) || "".equals(absPath))
        {
            return null;
        }
        // A path no longer than the base, such as the base itself, becomes the empty string.
        if (absPath.length() <= basePath.length())
        {
            return "";
        }
        else
        {
            // Cuts by length alone, assuming absPath starts with basePath: base "/plugins/x" and
            // "/plugins/x/nemgr/a.xml" give "/nemgr/a.xml".
            return absPath.substring(basePath.length());
        }

    }

    /**
     * Accepts every plain file; a directory is rejected when its canonical path ends in bin, src,
     * com or META-INF, or when that path cannot be resolved.
     */
    protected static boolean check(File file)
    {
        if (file.isFile())
        {
            return true;
        }
        else
        {
            try
            {
                if (file.getCanonicalPath().endsWith(BIN_DIRNAME) || file.getCanonicalPath().endsWith(SRC_DIRNAME)
                    || file.getCanonicalPath().endsWith(COM_DIRNAME) || file.getCanonicalPath().endsWith(META_INF_DIRNAME))
                {
                    return false;
                }
                else
                {
                    return true;
                }
            }
            catch (Exception e)
            {
                return false;
            }
        }
    }

}
