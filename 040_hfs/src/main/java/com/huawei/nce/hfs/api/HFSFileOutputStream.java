/*
 * Writes an HFS entry through its local copy: HFSUtil.beforeWrite supplies the file to open, in
 * append or overwrite mode. Close shuts the stream first and then calls HFSUtil.afterWrite to push
 * the result.
 */
package com.huawei.nce.hfs.api;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class HFSFileOutputStream extends FileOutputStream
{
    private HFSFile hfsFile = null;
    private final Object hfsFileCloseLock = new Object();
    private volatile boolean hfsFileClosed = false;
    
    public HFSFileOutputStream(HFSFile hfsFile) throws FileNotFoundException {
        super(HFSUtil.beforeWrite(hfsFile));
        this.hfsFile = hfsFile;
    }
    
    public HFSFileOutputStream(HFSFile hfsFile, boolean append) throws FileNotFoundException {
        super(HFSUtil.beforeWrite(hfsFile), append);
        this.hfsFile = hfsFile;
    }

    public HFSFileOutputStream(String hfsPath) throws FileNotFoundException {
        // String constructors without an append flag overwrite, as FileOutputStream does.
        this(null == hfsPath ? null : new HFSFile(hfsPath), false);
    }
    
    public HFSFileOutputStream(String hfsPath, boolean append) throws FileNotFoundException {
        this(null == hfsPath ? null : new HFSFile(hfsPath), append);
    }
    
    @Override
    public void close() throws IOException {
        super.close();
        // afterWrite runs once per stream even if close is called again; super.close runs before
        // it, so the commit sees the finished local file.
        synchronized(hfsFileCloseLock) {
            if (hfsFileClosed) {
                return;
            }
            hfsFileClosed = true;
        }
        HFSUtil.afterWrite(hfsFile);
    }
}
