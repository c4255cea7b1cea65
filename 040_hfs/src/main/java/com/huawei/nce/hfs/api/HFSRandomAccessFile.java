/*
 * Random access to the local copy of an HFS entry, opened through HFSUtil.beforeWrite whatever the
 * mode string, so read-only modes take the write path too. Close commits through
 * HFSUtil.afterWrite.
 */
package com.huawei.nce.hfs.api;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class HFSRandomAccessFile extends RandomAccessFile
{

    private HFSFile hfsFile = null;
    private final Object hfsFileCloseLock = new Object();
    private volatile boolean hfsFileClosed = false;
    
    public HFSRandomAccessFile(HFSFile hfsFile, String mode) throws FileNotFoundException
    {
        super(HFSUtil.beforeWrite(hfsFile), mode);
        this.hfsFile = hfsFile;
    }

    public HFSRandomAccessFile(String hfsPath, String mode) throws FileNotFoundException
    {
        this(null == hfsPath ? null : new HFSFile(hfsPath), mode);
    }
    
    @Override
    public void close() throws IOException {
      super.close();
      // The lock and flag make the commit happen only on the first close, even when close is
      // called again or from several threads.
      synchronized(hfsFileCloseLock) {
          if (hfsFileClosed)
              return;
          hfsFileClosed = true;
      }
      HFSUtil.afterWrite(hfsFile);
    }
}
