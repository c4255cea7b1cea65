/*
 * Public entry point for HFCP file transfers to and from a network element, run as one shared
 * instance. instance() registers an HFCP message validator with the adapter manager the first time
 * it is called. Each transfer registers a TEHFCPDataInfo buffer for the element id with
 * TEHFCPFileDataMgr and asks TEHFCPCommuMgr to send the first request. It then blocks on that
 * buffer's monitor until another thread sets its finish flag. The buffer is unregistered
 * afterwards on both the failure path and the success path, and getTransferProgress reads that
 * same registered buffer while a transfer is running.
 */
package com.huawei.nglct.neinterface.neadapter.hfcpadapter;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.uflight.qxprotocol.IMessageValidater;
import com.huawei.uflight.qxprotocol.TEAdapterManager;

import org.slf4j.Logger;

/**
 * HFCP 对外接口类
 * 
 */
public class TEHFCPHandler
{
    private static Logger log = TELogFactory.getHFCPFileTransferLogger();
    
    /**
     * Direction codes passed to TEHFCPDataInfo: sending a file to the element uses the download
     * type, and fetching one uses the upload type.
     */
    private static final int BRBASE_UPLOAD_TYPE = 1;
    
    private static final int BRBASE_DOWNLOAD_TYPE = 2;
    
    private static TEHFCPHandler hfcpHandler = new TEHFCPHandler();
    
    /**
     * Result of the latest transfer. It is one field for the whole instance, so every call shares
     * it, and it is read and written through the synchronized accessors.
     */
    private int ret = 0;
    
    private IMessageValidater hfcpChecker = null;
    
    /**
     * Calls registerHandler every time; the null check there stops the validator from being
     * created and registered more than once.
     */
    public static TEHFCPHandler instance()
    {
        hfcpHandler.registerHandler();
        return hfcpHandler;
    }
    
    /**
     * 注册报文合法校验器
     */
    private void registerHandler()
    {
        if (null == hfcpChecker)
        {
            hfcpChecker = new TEHFCPMessageValidater();
            TEAdapterManager.instance().registerMessageValidater(hfcpChecker);
        }
    }
    
    /**
     * 发送文件
     * 
     * @param fileData 文件
     * @param neFilePath neFilePath
     * @param localFilePath localFilePath
     * @param fileName fileName
     * @param neid neid
     * @return 发送文件结果
     */
    public int sendHFCPFile(byte[] fileData, String neFilePath, String localFilePath,
        String fileName, int neid)
    {
        // Returns -1 at once when the first packet cannot be sent. Otherwise it blocks until the
        // buffer's finish flag is set and returns whatever ret holds at that point.
        log.info("<HFCP> HFCP Handler ---- Send file " + fileName + "begin!");
        // 新建传输的文本缓存对象
        TEHFCPDataInfo dataInfo = new TEHFCPDataInfo(neid,
            fileData,
            BRBASE_DOWNLOAD_TYPE,
            neFilePath,
            localFilePath,
            fileName);
        // 注册缓存对象
        TEHFCPFileDataMgr.instance().registerHFCPData(neid, dataInfo);
        // 传输文件
        int result = TEHFCPCommuMgr.instance().sendFile(neFilePath, localFilePath, fileName, neid);
        setRet(result);
        
        // 首包发送失败时，流程不进行阻塞，直接返回失败
        if (-1 == result)
        {
            log.info("<HFCP> HFCP Handler ---- The first HFCP packet send failed!");
            log.info("<HFCP> HFCP Handler ---- Send file result is : " + result);
            // 清理缓存
            dataInfo.stopReceive();
            // Unlike the success path, this path marks the buffer finished itself before tearing
            // it down and unregistering it.
            dataInfo.setFinished();
            dataInfo.endAllTimer();
            TEHFCPFileDataMgr.instance().unregisterHFCPData(neid);
            return result;
        }
        
        log.info("<HFCP> HFCP Handler ---- Send file block the main thread begin!");
        // 阻塞主线程
        dataInfo.proceedReceive();
        // proceedReceive runs before the monitor is taken. The loop re-checks the flag on every
        // wake-up, so a spurious wake-up or a timed-out wait does not end the block.
        synchronized (dataInfo)
        {
            while (!dataInfo.getCanFinishFlag())
            {
                // A wait that times out only loops back to the flag check, so the thread stays
                // blocked until the flag is set, however long that takes.
                try
                {
                    // 阻塞30分钟
                    dataInfo.wait(30000 * 60);
                }
                catch (Exception e)
                {
                    // Any exception here, an interruption included, is logged and the loop keeps
                    // waiting instead of returning.
                    log.info("<HFCP> HFCP Handler ---- Send file block the main thread exception!");
                    log.error("HFCP failed", e);
                }
            }
        }
        log.info("<HFCP> HFCP Handler ---- Send file block the main thread end!");
        // 清理缓存
        dataInfo.stopReceive();
        dataInfo.endAllTimer();
        // Because unregistering comes only after the wait, getTransferProgress can report on this
        // element for the whole transfer.
        TEHFCPFileDataMgr.instance().unregisterHFCPData(neid);
        
        // the result of the transfer is set by the reply handling before it wakes this thread
        result = getRet();
        log.info("<HFCP> HFCP Handler ---- Send file result is : " + result);
        // 返回结果
        return result;
    }
    
    /**
     * 获取文件
     * 
     * @param neFilePath neFilePath
     * @param localFilePath localFilePath
     * @param fileName fileName
     * @param neid neid
     * @return 获取到的文件
     */
    public byte[] getHFCPFile(String neFilePath, String localFilePath, String fileName, int neid)
    {
        // Follows the same register, start, wait and teardown sequence as sendHFCPFile, but with
        // no outgoing data and the upload type. It returns the bytes collected in the buffer, or
        // null when the first request fails.
        log.info("<HFCP> HFCP Handler ---- Get file " + fileName + "begin!");
        // 新建传输的文本缓存对象
        TEHFCPDataInfo dataInfo = new TEHFCPDataInfo(neid,
            null,
            BRBASE_UPLOAD_TYPE,
            neFilePath,
            localFilePath,
            fileName);
        // 注册缓存对象
        TEHFCPFileDataMgr.instance().registerHFCPData(neid, dataInfo);
        // 接收文件
        int result = TEHFCPCommuMgr.instance().getFile(neFilePath, localFilePath, fileName, neid);
        setRet(result);
        
        // 发送失败
        if (-1 == result)
        {
            log.info("<HFCP> HFCP Handler ---- The first HFCP packet send failed!");
            dataInfo.stopReceive();
            dataInfo.setFinished();
            dataInfo.endAllTimer();
            TEHFCPFileDataMgr.instance().unregisterHFCPData(neid);
            return null;
        }
        
        dataInfo.proceedReceive();
        synchronized (dataInfo)
        {
            while (!dataInfo.getCanFinishFlag())
            {
                try
                {
                    // 阻塞30分钟
                    dataInfo.wait(30000 * 60);
                }
                catch (Exception e)
                {
                    log.info("<HFCP> HFCP Handler ---- Get file block the main thread exception!");
                    log.error("HFCP failed", e);
                }
            }
        }
        // 清理缓存
        dataInfo.stopReceive();
        dataInfo.endAllTimer();
        TEHFCPFileDataMgr.instance().unregisterHFCPData(neid);
        log.info("<HFCP> HFCP Handler ---- Get file success!");
        // The length is worked out only for the log line; a buffer that never received data
        // returns null, which is logged as length 0.
        int dataLength = 0;
        if (null == dataInfo.getData())
        {
            dataLength = 0;
        }
        else
        {
            dataLength = dataInfo.getData().length;
        }
        log.info("<HFCP> HFCP Handler ---- The file length is " + dataLength);
        // 返回结果
        return dataInfo.getData();
    }
    
    /**
     * 获取文件
     * 
     * @param hfcpFile hfcpFile
     * @return byte[]
     */
    public byte[] getHFCPFile(TEHFCPFileInfo hfcpFile)
    {
        // Does the same as getHFCPFile(String, String, String, int), except that it first copies
        // the file's size limit and type into the buffer.
        int neid = hfcpFile.getNeid();
        String neFilePath = hfcpFile.getNeFilePath();
        String localFilePath = hfcpFile.getLocalFilePath();
        String fileName = hfcpFile.getFileName();
        
        log.info("<HFCP> HFCP Handler ---- Get file " + fileName + "begin!");
        // 新建传输的文本缓存对象
        TEHFCPDataInfo dataInfo = new TEHFCPDataInfo(neid,
            null,
            BRBASE_UPLOAD_TYPE,
            neFilePath,
            localFilePath,
            fileName);
        // These are set before registration so the buffer is complete by the time the first
        // request goes out.
        dataInfo.setFileMaxSize(hfcpFile.getFileMaxSize());
        dataInfo.setFileType(hfcpFile.getFileType());
        // 注册缓存对象
        TEHFCPFileDataMgr.instance().registerHFCPData(neid, dataInfo);
        // 接收文件
        int result = TEHFCPCommuMgr.instance().getFile(neFilePath, localFilePath, fileName, neid);
        setRet(result);
        
        // 发送失败
        if (-1 == result)
        {
            log.info("<HFCP> HFCP Handler ---- The first HFCP packet send failed!");
            dataInfo.stopReceive();
            dataInfo.setFinished();
            dataInfo.endAllTimer();
            TEHFCPFileDataMgr.instance().unregisterHFCPData(neid);
            return null;
        }
        
        dataInfo.proceedReceive();
        synchronized (dataInfo)
        {
            while (!dataInfo.getCanFinishFlag())
            {
                try
                {
                    // 阻塞30分钟
                    dataInfo.wait(30000 * 60);
                }
                catch (Exception e)
                {
                    log.info("<HFCP> HFCP Handler ---- Get file block the main thread exception!");
                    log.error("HFCP failed", e);
                }
            }
        }
        // 清理缓存
        dataInfo.stopReceive();
        dataInfo.endAllTimer();
        TEHFCPFileDataMgr.instance().unregisterHFCPData(neid);
        log.info("<HFCP> HFCP Handler ---- Get file success!");
        int dataLength = 0;
        if (null == dataInfo.getData())
        {
            dataLength = 0;
        }
        else
        {
            dataLength = dataInfo.getData().length;
        }
        log.info("<HFCP> HFCP Handler ---- The file length is " + dataLength);
        // 返回结果
        return dataInfo.getData();
    }
    
    /**
     * 获取收发进度
     * 
     * @param neid neid
     * @return 进度（百分比）
     */
    public int getTransferProgress(int neid)
    {
        // Returns -1 when the manager holds no buffer for this id, such as before a transfer
        // starts or after its teardown; otherwise it returns the buffer's percentage.
        TEHFCPDataInfo dataInfo = TEHFCPFileDataMgr.instance().getDataInfo(neid);
        if (null == dataInfo)
        {
            return -1;
        }
        log.info("<HFCP> HFCP Handler ---- Get transfer progress is:  neid-> " + neid
            + "  process->" + dataInfo.getProgress() + "%");
        return dataInfo.getProgress();
    }
    
    /**
     * Synchronized access to the shared result; the transfer methods also write it through
     * setRet.
     */
    public synchronized int getRet()
    {
        return ret;
    }
    
    public synchronized void setRet(int ret)
    {
        this.ret = ret;
    }
    
}
