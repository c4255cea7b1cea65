package com.huawei.nglct.util.hfcpfiledata;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads and writes the local copies of files transferred with NEs, under the file's lock
 * (TEHFCPFileMgr.acquireFileReadWriteLock).
 */
public final class TEHFCPFileCopyHandler
{
    private static final Logger LOG = LoggerFactory.getLogger(TEHFCPFileCopyHandler.class);

    /**
     * The file can't be written.
     */
    private static final int ERR_WRITE_FILE = -1;

    private TEHFCPFileCopyHandler()
    {
    }

    /**
     * Writes data (null: empty) to the file, creating its directory.
     *
     * @return 0, or an error code when the file can't be written
     */
    public static int writeFile(String filePath, byte[] data)
    {
        // Locks on the per-path object from TEHFCPFileMgr, so reads and writes of one file in this
        // JVM never interleave. Other processes are not covered by this lock.
        synchronized (acquireFileReadWriteLock(filePath))
        {
            try
            {
                File file = new File(filePath);
                File dir = file.getParentFile();
                // A null parent means a bare file name in the working directory. If mkdirs() fails
                // and the directory still doesn't exist, that is returned as a write error, not
                // thrown.
                if (null != dir && !dir.isDirectory() && !dir.mkdirs())
                {
                    return ERR_WRITE_FILE;
                }
                // Files.write creates or truncates the file. Null data gives an empty file, not an
                // exception.
                Files.write(file.toPath(), null == data ? new byte[0] : data);
                return 0;
            }
            catch (IOException e)
            {
                LOG.error("<HFCP> write file " + filePath + " failed", e);
                return ERR_WRITE_FILE;
            }
        }
    }

    /**
     * @return the file's content, or null when it can't be read
     */
    public static byte[] getFileBytes(String filePath)
    {
        synchronized (acquireFileReadWriteLock(filePath))
        {
            File file = new File(filePath);
            // A missing path or a directory returns null without logging; only a failed read is
            // logged.
            if (!file.isFile())
            {
                return null;
            }
            try
            {
                return Files.readAllBytes(file.toPath());
            }
            catch (IOException e)
            {
                LOG.error("<HFCP> read file " + filePath + " failed", e);
                return null;
            }
        }
    }

    /**
     * Deletes the local copy of an NE's file.
     */
    public static void deleteRawFileFromNE(String filePath)
    {
        synchronized (acquireFileReadWriteLock(filePath))
        {
            File file = new File(filePath);
            // A file that doesn't exist is left alone without logging; only a failed delete is
            // logged.
            if (file.exists() && !file.delete())
            {
                LOG.error("<HFCP> delete file " + filePath + " failed");
            }
        }
    }

    /**
     * As TEHFCPFileMgr.instance().acquireFileReadWriteLock(filePath).
     */
    public static Object acquireFileReadWriteLock(String filePath)
    {
        return TEHFCPFileMgr.instance().acquireFileReadWriteLock(filePath);
    }
}
