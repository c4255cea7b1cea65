package com.huawei.nglct.util.hfcpfiledata;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The HFCP transfers in progress, one per NE, and the locks of the local files they use.
 */
public final class TEHFCPFileMgr
{
    private static final int BRBASE_DOWNLOAD_TYPE = 2;

    /**
     * The local file to send can't be read.
     */
    private static final int ERR_READ_FILE = -1;

    private static final TEHFCPFileMgr INSTANCE = new TEHFCPFileMgr();

    /**
     * Keyed by NE ID, so each NE has at most one transfer. Registering again replaces the earlier
     * one.
     */
    private final Map<Integer, TEHFCPFile> files = new HashMap<Integer, TEHFCPFile>();

    /**
     * Entries are never removed here, so there is one lock object per distinct absolute path for
     * the life of the manager.
     */
    private final Map<String, Object> fileLocks = new HashMap<String, Object>();

    private TEHFCPFileMgr()
    {
    }

    public static TEHFCPFileMgr instance()
    {
        return INSTANCE;
    }

    /**
     * @return the transfer registered for the NE, or null
     */
    public synchronized TEHFCPFile findFile(int neid)
    {
        return files.get(neid);
    }

    /**
     * As findFile(neid).
     */
    public synchronized TEHFCPFile getFile(int neid)
    {
        return files.get(neid);
    }

    /**
     * Registers a transfer of the NE (replacing the one registered); a download (type 2) reads the
     * local file localFilePath + fileName to send.
     *
     * @param transferType 1: upload from the NE, 2: download to the NE
     * @return 0, or an error code when the file to send can't be read
     */
    public int registerFile(int neid, String neFilePath, String localFilePath, String fileName, int transferType)
    {
        byte[] fileData = null;
        // The file is read before taking the manager's monitor, so a slow disk read doesn't block
        // findFile or delFile for other NEs.
        if (BRBASE_DOWNLOAD_TYPE == transferType)
        {
            fileData = TEHFCPFileCopyHandler.getFileBytes(localFilePath + fileName);
            if (null == fileData)
            {
                // Retried with a separator added, so localFilePath works with or without a
                // trailing separator.
                fileData = TEHFCPFileCopyHandler.getFileBytes(localFilePath + File.separator + fileName);
            }
            if (null == fileData)
            {
                return ERR_READ_FILE;
            }
        }
        synchronized (this)
        {
            files.put(neid, new TEHFCPFile(neid, neFilePath, localFilePath, fileName, transferType, fileData));
        }
        return 0;
    }

    /**
     * Ends the transfer registered for the NE.
     */
    public synchronized void delFile(int neid)
    {
        files.remove(neid);
    }

    /**
     * @param filePath a local file's path
     * @return the object to synchronize on while reading or writing that file
     */
    public synchronized Object acquireFileReadWriteLock(String filePath)
    {
        // Relative and absolute spellings of a path share one lock. "." and ".." segments and
        // links are not resolved, so those spellings get separate locks.
        String key = new File(filePath).getAbsolutePath();
        Object lock = fileLocks.get(key);
        // The check and the insert run under this monitor, so two threads asking for a new path
        // get the same object.
        if (null == lock)
        {
            lock = new Object();
            fileLocks.put(key, lock);
        }
        return lock;
    }
}
