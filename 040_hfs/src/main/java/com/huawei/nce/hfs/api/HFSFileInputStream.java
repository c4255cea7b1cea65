/*
 * Reads an HFS entry through its local copy: the constructor gets the file to open from
 * HFSUtil.beforeRead, and close shuts the stream before calling HFSUtil.afterRead.
 */
package com.huawei.nce.hfs.api;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class HFSFileInputStream extends FileInputStream
{
    private HFSFile hfsFile = null;
    private final Object hfsFileCloseLock = new Object();
    private volatile boolean hfsFileClosed = false;
    
    public HFSFileInputStream(HFSFile hfsFile) throws FileNotFoundException{
        super(HFSUtil.beforeRead(hfsFile));
        this.hfsFile = hfsFile;
    }
    
    public HFSFileInputStream(String hfsPath) throws FileNotFoundException{
        this(null == hfsPath ? null : new HFSFile(hfsPath));
    }
    
    @Override
    public void close() throws IOException {
      super.close();
      // The flag is set under the lock before the helper runs, so afterRead happens at most once
      // even with repeated or concurrent close calls.
      synchronized(hfsFileCloseLock) {
          if (hfsFileClosed)
              return;
          hfsFileClosed = true;
      }
      HFSUtil.afterRead(hfsFile);
    }
}
