/*
 * Character reader over the local copy of an HFS entry prepared by HFSUtil.beforeRead, with
 * HFSUtil.afterRead called once the reader is closed.
 */
package com.huawei.nce.hfs.api;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class HFSFileReader extends FileReader
{
    private HFSFile hfsFile = null;
    
    public HFSFileReader(HFSFile hfsFile) throws FileNotFoundException{
        super(HFSUtil.beforeRead(hfsFile));
        this.hfsFile = hfsFile;
    }
    
    public HFSFileReader(String hfsPath) throws FileNotFoundException{
        this(null == hfsPath ? null : new HFSFile(hfsPath));
    }
    
    @Override
    public void close() throws IOException {
      super.close();
      // Called after super.close, so the local file is released before afterRead runs.
      HFSUtil.afterRead(hfsFile);
    }
    
}
