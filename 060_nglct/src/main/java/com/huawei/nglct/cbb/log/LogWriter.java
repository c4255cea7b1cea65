/*
 * Holds the target path and size limit shared by the rolling and increment writers, with write and
 * close left to them.
 */
package com.huawei.nglct.cbb.log;

import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.io.IOException;

public abstract class LogWriter {
    /**
     * Default limit is 1048576 bytes, that is 1024 × 1024.
     */
    protected long maxFileSize = 1048576L;

    protected String fileName = TEResourceManager.getPath() + File.separator + "log" + File.separator + "nglct.log";

    public long getMaxFileSize() {
        return maxFileSize;
    }

    /**
     * Subclass constructors read the file length when they are created, so a later path change
     * does not reset that count.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public abstract void write(String paramString) throws IOException;

    public abstract void close();
}
