package com.huawei.nglct.util.io;

import com.huawei.nglct.explorer.TEAppServletListener;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File and path helpers of the NE manager.
 */
public final class TEFileUtil
{
    private static final Logger LOG = LoggerFactory.getLogger(TEFileUtil.class);

    private static final String PARENT_DIR = "..";

    private TEFileUtil()
    {
    }

    /**
     * @param path a file path
     * @return the path with the platform's separators and no redundant ones
     */
    public static String getPath(String path)
    {
        // File normalizes the text, e.g. "a//b/" becomes "a/b" on Unix.
        return new File(path).getPath();
    }

    /**
     * @param path a file path
     * @return the path of its parent directory, or null when it has none
     */
    public static String getParentPath(String path)
    {
        // Null for a bare name such as "x.txt".
        return new File(path).getParent();
    }

    /**
     * @param path a file path
     * @return the name of the file, without its directory
     */
    public static String getFileName(String path)
    {
        return new File(path).getName();
    }

    /**
     * @param path a file path
     * @return false when the path is null or climbs up a directory ("..")
     */
    public static boolean isSafePath(String path)
    {
        if (null == path)
        {
            return false;
        }
        // Backslashes become slashes first, so "a\..\b" is caught on any platform. Only a whole
        // ".." segment counts: "a..b" passes, and so do absolute paths without "..".
        for (String part : path.replace('\\', '/').split("/"))
        {
            if (PARENT_DIR.equals(part))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Closes stream; a null stream or a failing close is only logged.
     */
    public static void closeStream(Closeable stream)
    {
        if (null == stream)
        {
            return;
        }
        try
        {
            stream.close();
        }
        catch (IOException e)
        {
            LOG.error("close stream failed", e);
        }
    }

    /**
     * Creates the directory and its parents.
     *
     * @return true when the directory exists afterwards
     */
    public static boolean makedir(String path)
    {
        File dir = new File(path);
        // isDirectory() comes first because mkdirs() returns false for a directory that already
        // exists.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Creates the directory dirName under parent, and its parents.
     *
     * @return true when the directory exists afterwards
     */
    public static boolean makedir(String parent, String dirName)
    {
        return makedir(new File(parent, dirName).getPath());
    }

    /**
     * @param fileName a file of the core files (relative)
     * @return its path under the core directory
     */
    public static String getCoreFile(String fileName)
    {
        // Plain concatenation with no separator added between the two parts.
        return TEPathManager.CORE_PROFILE_PATH + fileName;
    }

    /**
     * Finds the NE manager process's configuration file (conf/nemgr.cfg of the application).
     *
     * @param path filled with the file's path at index 0
     * @return true when the file exists
     */
    public static boolean getNemgrCfgFile(String[] path)
    {
        String appPath = System.getenv("APP_PATH");
        // Returns false without touching path when APP_PATH isn't set or path has no room.
        if (null == appPath || null == path || 0 == path.length)
        {
            return false;
        }
        File cfgFile = new File(appPath + File.separator + "conf", "nemgr.cfg");
        // Filled in even when the file doesn't exist, so the caller still learns where it was
        // looked for.
        path[0] = cfgFile.getPath();
        return cfgFile.isFile();
    }

    /**
     * @return true when the path names an existing file
     */
    public static boolean IsFileExist(String path)
    {
        return null != path && new File(path).isFile();
    }

    /**
     * Deletes the file.
     *
     * @return true when it is gone afterwards
     */
    public static boolean deleteFile(String path)
    {
        File file = new File(path);
        // A file that is already missing counts as deleted.
        return !file.exists() || file.delete();
    }

    /**
     * Deletes the directory with all it holds.
     *
     * @return true when it is gone afterwards
     */
    public static boolean deleteDirectory(String path)
    {
        return deleteDir(new File(path));
    }

    /**
     * Deletes the file, or the directory with all it holds.
     *
     * @return true when it is gone afterwards
     */
    public static boolean deleteDir(File dir)
    {
        // listFiles() is null for a plain file or an unreadable directory. A child that fails to
        // delete is ignored, and the final delete of the non-empty directory then fails.
        File[] children = dir.listFiles();
        if (null != children)
        {
            for (File child : children)
            {
                deleteDir(child);
            }
        }
        return !dir.exists() || dir.delete();
    }

    /**
     * Moves the file or directory src to dest (replacing dest).
     *
     * @return true on success
     */
    public static boolean move(File src, File dest)
    {
        try
        {
            if (dest.exists())
            {
                // dest is removed first because REPLACE_EXISTING can't replace a non-empty
                // directory. If the move then fails, dest stays deleted.
                deleteDir(dest);
            }
            File parent = dest.getParentFile();
            if (null != parent)
            {
                // makedir's result is ignored; a parent that is still missing surfaces as the
                // move's IOException.
                makedir(parent.getPath());
            }
            Files.move(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        }
        catch (IOException e)
        {
            LOG.error("move " + src + " to " + dest + " failed", e);
            return false;
        }
    }

    /**
     * Saves a report of an NE for a session, as &lt;report directory&gt;/sessionId/neid/fileName.
     *
     * @return true on success
     */
    public static boolean SaveFile(String sessionId, String neid, String fileName, byte[] content)
    {
        // At this point dir is only a File object; the path checks run before makedir creates
        // anything.
        File dir = new File(TEAppServletListener.getReportOutputDir() + File.separator + sessionId, neid);
        if (!isSafePath(sessionId) || !isSafePath(neid) || !isSafePath(fileName) || !makedir(dir.getPath()))
        {
            return false;
        }
        OutputStream out = null;
        try
        {
            out = new FileOutputStream(new File(dir, fileName));
            // content must not be null; a NullPointerException here is not caught.
            out.write(content);
            return true;
        }
        catch (IOException e)
        {
            LOG.error("save file " + fileName + " failed", e);
            return false;
        }
        finally
        {
            // Runs after the return value is set; a failing close is only logged and leaves the
            // result true.
            closeStream(out);
        }
    }
}
