/*
 * A thread that reads a child process's standard output line by line and logs each line at debug
 * level until the stream ends.
 */
package com.huawei.nglct.explorer.dcintegrate;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 输出日志用的线程
 */
class ProcessOutputThread extends Thread
{
    BufferedReader buff = null;
    
    /**
     * Process.getInputStream carries what the child process writes to its standard output.
     */
    public ProcessOutputThread(Process process)
    {
        // 创建输入缓冲区打印信息
        buff = new BufferedReader(new InputStreamReader(process.getInputStream()));
    }
    
    @Override
    public void run()
    {
        String str = "";
        while (true) {
            try {
                str = this.buff.readLine();
                // readLine returns null at end of stream, which ends the thread normally.
                if (str == null) {
                    break;
                }
                TELogFactory.getNormalLogger().debug("DC start output:" + str);
            } catch (IOException ex) {
                // On a read error, the reader is closed and the thread ends; a failing close is
                // only logged.
                TELogFactory.getNormalLogger().error("read BufferedReader throw Exception ", ex);
                
                // 退出前，关闭输入缓冲区
                try {
                    buff.close();
                } catch (IOException ex1) {
                    TELogFactory.getNormalLogger().error("read BufferedReader throw Exception ", ex1);
                }
                return;
            }
        }
    }
}
