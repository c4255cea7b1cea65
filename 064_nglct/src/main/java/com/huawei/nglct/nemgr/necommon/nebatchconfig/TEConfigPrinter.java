/*
 * Singleton message sink for the import flow: each added message goes into an in-memory buffer
 * that a poller drains, and is also mirrored to an optional file writer. Every public method locks
 * the single instance, so calls from the writer and the poller never interleave.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.BufferedWriter;
import java.io.IOException;

public class TEConfigPrinter
{

    private static final int BUFFER_SIZE = 500;

    private static TEConfigPrinter instance;

    private StringBuffer outputStrBuffer = new StringBuffer(BUFFER_SIZE);

    private BufferedWriter writer;

    private boolean finish = false;

    private TEConfigPrinter()
    {

    }

    public synchronized static TEConfigPrinter getInstance()
    {
        if (instance == null)
        {
            instance = new TEConfigPrinter();
        }
        return instance;
    }

    public synchronized void setFilerWriter(BufferedWriter fwriter)
    {
        this.writer = fwriter;
    }

    /**
     * Returns everything added since the previous call and starts a new buffer, so each poll sees
     * each message once.
     */
    public synchronized String printOutPutMsg()
    {
        String outputString = outputStrBuffer.toString();
        clearPrinter();
        return outputString;
    }

    private void clearPrinter()
    {
        outputStrBuffer = new StringBuffer(BUFFER_SIZE);
    }

    public synchronized void addMsg(String msg)
    {
        outputStrBuffer.append(msg);
        // Buffer entries are joined with an HTML line break for display, while the file copy ends
        // each line with CRLF.
        outputStrBuffer.append("</br>");
        try
        {
            if (writer != null)
            {
                writer.write(msg + "\r\n");
                writer.flush();
            }
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error("Add import message to file failed!", e);
        }
    }

    public synchronized boolean isFinish()
    {
        return finish;
    }

    public synchronized void setFinish(boolean finishFlg)
    {
        // Only setting true closes the writer, and the field keeps its reference after closing.
        if (finishFlg && writer != null)
        {
            try
            {
                writer.close();
            }
            catch (IOException e)
            {
                TELogFactory.getNormalLogger().error("Failed to close file writer!", e);
            }
        }
        this.finish = finishFlg;
    }

}
