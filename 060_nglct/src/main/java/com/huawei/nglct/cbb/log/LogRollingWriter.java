/*
 * Appends log lines to the app-path-prefixed fileName and keeps one older generation as fileName
 * plus ".backup". A running byte count, seeded from the file's current length, triggers rollOver
 * at maxFileSize; rollOver deletes the old backup, closes the writer and renames the live file to
 * the backup name. setFile then reopens the live path in append mode.
 */
package com.huawei.nglct.cbb.log;

import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class LogRollingWriter extends LogWriter
{
    private BufferedWriter logWriter = null;

    private String backup = ".backup";

    /**
     * Bytes of message text counted so far; line breaks written by newLine are not counted.
     */
    private long fileLength = 0L;

    public LogRollingWriter() {
    	String filePath = TEResourceManager.getRealPathByAppName("weblct")+ fileName;
        File file = new File(filePath);
        fileLength = file.length();
    }
    
    public void write(String symbol) throws IOException {
        setFile(symbol);
        if (null != logWriter) {
        	// Every write also logs the writer object at info level to the normal logger.
        	TELogFactory.getNormalLogger().info("logWriter = " + logWriter);
            logWriter.write(symbol);
            logWriter.newLine();
            logWriter.flush();
        }
    }
    
    private void setFile(String message) {
    	String filePath = TEResourceManager.getRealPathByAppName("weblct")+ fileName;
        File file = new File(filePath);
        // Counts bytes in the platform default charset.
        int mLen = message.getBytes().length;
        fileLength += mLen;

        if (null == logWriter) {
            setBufferWriter(file);
        }

        // Rolling closes the writer; a new file is opened at once, so the message that triggered
        // the roll is written to it.
        if (fileLength >= maxFileSize) {
            rollOver();
            if (null == logWriter) {
                setBufferWriter(file);
            }
        }
    }

    protected void rollOver() {
        String filePath = TEResourceManager.getRealPathByAppName("weblct")+ fileName;
        // Only one backup generation is kept, so the previous backup is deleted first.
        File file = new File(filePath + backup);
        boolean isDeleteSucess;
        if (file.exists())
        {
            isDeleteSucess = file.delete();
            if (!isDeleteSucess)
            {
            	TELogFactory.getNormalLogger().info("delete " + file.getName() + " failed!");
            }
        }

        // This uses the same app path prefix that setFile adds.
        file = new File(filePath);
        if (file.exists()) {
            File target = new File(filePath + backup);
            this.close();
            // The counter resets as soon as the live file is closed, whether or not the rename
            // that follows succeeds.
            fileLength = 0;
            // Renaming happens only when the backup name is free, which here means the delete
            // above succeeded or there was no backup.
            if (!target.exists() && !file.renameTo(target)) {
                TELogFactory.getNormalLogger().info("rename " + file.getName() + " failed!");
            }
        }
    }

    protected void setBufferWriter(File file)
    {
        FileOutputStream oStream = null;
        try {
            oStream = new FileOutputStream(file, true);
        } catch (FileNotFoundException ex) {
        	TELogFactory.getNormalLogger().error(file.getAbsoluteFile() + "is not found");

            try {
                if (null == file.getParent()) {
                    throw ex;
                }

                File parentFile = file.getParentFile();

                // The retry runs only when the parent directory was missing and mkdirs created it;
                // otherwise the original exception goes to the log below.
                if (parentFile.exists() || !parentFile.mkdirs()) {
                    throw ex;
                }

                oStream = new FileOutputStream(file, true);
            } catch (IOException ioEX) {
            	TELogFactory.getNormalLogger().error(file.getAbsoluteFile().toString(), ioEX);
            }

        }
        // If both opens fail, oStream is null and no writer is created.
        if (null == oStream) {
            return;
        }
        logWriter = new BufferedWriter(new OutputStreamWriter(oStream));
    }

    @Override
    public void close() {
        if (null != logWriter) {
            try {
                logWriter.close();
                // Cleared only after a successful close; a failing close leaves the writer set.
                logWriter = null;
            } catch (IOException ex) {
                TELogFactory.getNormalLogger().error("LogRollingWriter.close() exception!", ex);

            }
        }
    }
}
