/*
 * Character writer over the local copy of an HFS entry: HFSUtil.beforeWrite gives the file to open
 * in append or overwrite mode, and close commits through HFSUtil.afterWrite after the writer is
 * closed.
 */
package com.huawei.nce.hfs.api;

import java.io.FileWriter;
import java.io.IOException;

public class HFSFileWriter extends FileWriter
{
    private HFSFile hfsFile = null;

    public HFSFileWriter(HFSFile hfsFile, boolean append) throws IOException {
        super(HFSUtil.beforeWrite(hfsFile), append);
        this.hfsFile = hfsFile;
    }

    public HFSFileWriter(HFSFile hfsFile) throws IOException {
        super(HFSUtil.beforeWrite(hfsFile));
        this.hfsFile = hfsFile;
    }
    
    public HFSFileWriter(String hfsPath, boolean append) throws IOException {
        this(null == hfsPath ? null : new HFSFile(hfsPath), append);
    }

    public HFSFileWriter(String hfsPath) throws IOException {
        // Overwrites by default, as FileWriter does.
        this(null == hfsPath ? null : new HFSFile(hfsPath), false);
    }

    @Override
    public void close() throws IOException {
      super.close();
      HFSUtil.afterWrite(hfsFile);
    }
    
}
