/*
 * Appends log lines to the app-path-prefixed fileName and keeps a running byte count. When a write
 * pushes the count to maxFileSize, rollOver closes the file and renames it to a timestamp-prefixed
 * name in the same directory, and the next open starts a fresh file. The counter starts from the
 * file's current length, so the limit holds across restarts.
 */
package com.huawei.nglct.cbb.log;

import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogIncrementWriter extends LogWriter {
    private Writer logWriter = null;

    /**
     * Bytes of message text counted so far; line separators are not included.
     */
    private long fileLength = 0L;

    public LogIncrementWriter() {
        String filePath = TEResourceManager.getRealPathByAppName("weblct")+ fileName;
        File file = new File(filePath);
        fileLength = file.length();
    }

    @Override
    public void write(String message) throws IOException
    {
        setFile(message);
        if (null != logWriter)
        {
            logWriter.write(message);
            logWriter.write(System.getProperty("line.separator"));
            logWriter.flush();
        }
    }

    private void setFile(String message)
    {
    	String filePath = TEResourceManager.getRealPathByAppName("weblct")+ fileName;
        File file = new File(filePath);
        // Counts bytes in the platform default charset, before writing.
        int mLen = message.getBytes().length;
        fileLength += mLen;

        if (null == logWriter)
        {
            setBufferWriter(file);
        }
        // Example: with a 1048576-byte limit, 1048570 bytes already counted and a 10-byte message,
        // the count reaches 1048580, so the file rolls and this message goes to the new file.
        if (fileLength >= maxFileSize)
        {
            rollOver();
            if (null == logWriter)
            {
                setBufferWriter(file);
            }
        }
    }

    protected void setBufferWriter(File file)
    {
        FileOutputStream oStream = null;
        
        try
        {
            oStream = new FileOutputStream(file, true);
        }
        catch (FileNotFoundException ex)
        {
            TELogFactory.getNormalLogger().error(file.getAbsoluteFile() + "is not found");
            
            try
            {
                // A null parent, an existing parent or a failed mkdirs rethrows the original
                // exception to the log below; a retry happens only after missing directories are
                // created.
                if (null == file.getParent())
                {
                    throw ex;
                }
                
                File parentFile = file.getParentFile();
                if (parentFile.exists() || !parentFile.mkdirs())
                {
                    throw ex;
                }
                
                oStream = new FileOutputStream(file, true);
            }
            catch (IOException ioEX)
            {
                TELogFactory.getNormalLogger().error(file.getAbsoluteFile().toString(), ioEX);
            }
            
        }
        // If both opens fail, oStream is null and no writer is created.
        if (null == oStream)
        {
            return;
        }
        logWriter = new BufferedWriter(new OutputStreamWriter(oStream));
    }
    
    
    private void rollOver() {
    	
    	
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssS");
        String dateStr = format.format(date);
        // This uses the same app-path-prefixed path as setFile.
        File f = new File(TEResourceManager.getRealPathByAppName("weblct")+ fileName);
        if (!f.exists()) {
            TELogFactory.getNormalLogger().error("file is not exist!");
        }
        String logFileName = f.getName();

        String logFileParent = f.getParent();
        // The target is the same directory plus the yyyyMMddHHmmssS timestamp followed by the live
        // file name.
        String targetFileName = logFileParent + File.separator + dateStr + logFileName;
        File target = new File(targetFileName);

        // The writer is closed before renaming, so the file is not held open during the rename.
        this.close();
        boolean success = false;
        if (f.exists() && f.renameTo(target)) {
            success = true;
        }

        // The counter resets only when the rename succeeds; otherwise the next write is still over
        // the limit and tries to roll again.
        if (success) {
            fileLength = 0;
        }
    }

    public void close()
    {
        if (null != logWriter)
        {
            try
            {
                logWriter.close();
                // Reached only after a successful close; if close throws, logWriter keeps its old
                // value.
                logWriter = null;
            }
            catch (IOException ex)
            {
            	TELogFactory.getNormalLogger().error("LogIncrementWriter.close() fail!", ex);
            }
        }
    }
 
}
