/*
 * Tracks one file transfer to or from a network element: the cached bytes, the number of 800-byte
 * packets they split into, progress, file paths, and a map from frame index to each request frame
 * still awaiting an answer. The constructor starts a one-second fixed-rate timer. Its task walks
 * that map under the map's lock, ages each pending frame and resends it once the delay has passed.
 * After too many retries or failed registry lookups it ends the transfer by setting the finished
 * flag, stopping reception, cancelling the timer and calling notifyAll on the registered instance
 * to release waiting threads. Map access is guarded by the map itself, while the receive and
 * finish flags are guarded by the instance monitor.
 */
package com.huawei.nglct.neinterface.neadapter.hfcpadapter;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.security.TEFileTypes;

import gnu.trove.iterator.TIntObjectIterator;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;

/**
 * HFCP传输文件相关信息
 * 
 */
public class TEHFCPDataInfo
{
    // 存储定时器唯一名称
    private static final String TIMER_NAME = "TEHFCPTimer";
    // 每帧超时时间基准 1s
    private static final int TIMER_PERIOD = 1 * 1000;
    // 每帧超时时间 1s
    private static final int HFCP_REQ_TIME = 1000;
    // 每帧延时时间 10s
    private static final int HFCP_REQ_DELAY_TIME = 10000;
    // 每帧最多发送次数
    private static final int HFCP_SEND_COUNT = 5;
    // 标识查询HFCP结果 为空的次数
    private AtomicInteger queryHFCPnullCount = new AtomicInteger(0);
    private static Logger log = TELogFactory.getHFCPFileTransferLogger();

    // 网元id
    private long neid;

    /** 上传/下载 时缓存的文件数据 **/
    private byte[] data;

    private int sendType;

    /**
     * Packets reported as sent, set from outside through the setter; getProgress divides it by
     * packetSum.
     */
    private int sendedPacketCount = 0;

    /**
     * Number of 800-byte packets the data splits into, computed by the constructor; it is 1 for
     * null or empty data.
     */
    private int packetSum;

    // key ： 帧索引， value ： 帧映射数据
    private TIntObjectHashMap<TEHFCPMappingData> hfcpDataMap = new TIntObjectHashMap<TEHFCPMappingData>();

    private String neFilePath = null;
    private String localFilePath = null;
    private String fileName = null;

    /**
     * Starts true so incoming frames are accepted until stopReceive is called, as the timeout path
     * and the element-deletion handler in TEHFCPFileDataMgr do.
     */
    private boolean canReceive = true;
    /**
     * Set when the transfer ends by timeout or element deletion; waiters are woken with notifyAll
     * after it is set.
     */
    private boolean canFinishFlag = false;

    private TEFileTypes fileType = TEFileTypes.None;
    private long fileMaxSize = 5;

    /**
     * This initial timer is cancelled by the constructor's startTimer before the named timer
     * replaces it, so the field is non-null from construction on.
     */
    private Timer timer = new Timer();

    private boolean lastPacketFlag = false;

    public boolean isLastPacketFlag()
    {
        return lastPacketFlag;
    }

    public void setLastPacketFlag(boolean lastPacketFlag)
    {
        this.lastPacketFlag = lastPacketFlag;
    }

    /**
     * 结束所有定时器
     */
    public void endAllTimer()
    {
        // Taking the map lock keeps a cancel from another thread from interleaving with a timer
        // scan; when called from the timer thread itself, the lock is already held and is
        // re-entered.
        synchronized (hfcpDataMap)
        {
            endTimer();
        }
    }

    /**
     * Cancels any current timer first so that a repeated call leaves one running task; a cancelled
     * java.util.Timer cannot be rescheduled, so a new one is created each time.
     */
    private void startTimer()
    {
        // 先停止定时器
        endTimer();

        // 启动定时处理线程
        timer = new Timer(TIMER_NAME);
        TEHFCPTimerTask task = new TEHFCPTimerTask();
        // First run is immediate (delay 0), then every TIMER_PERIOD milliseconds measured from the
        // scheduled start rather than from the end of the previous run.
        timer.scheduleAtFixedRate(task, 0, TIMER_PERIOD);
    }

    /**
     * 停止已启动的定时器
     */
    private void endTimer()
    {
        // 终止定时
        if (null != timer)
        {
            // Cancel discards scheduled runs and lets the timer thread end; a run already
            // executing still completes.
            timer.cancel();
        }
    }

    /**
     * 会被多个线程修改，所以需要加同步代码块
     */
    public synchronized boolean getCanFinishFlag()
    {
        return canFinishFlag;
    }

    public synchronized void setFinished()
    {
        canFinishFlag = true;
    }

    public synchronized void setNotFinished()
    {
        canFinishFlag = false;
    }

    public synchronized boolean canReceive()
    {
        return canReceive;
    }

    public synchronized void stopReceive()
    {
        canReceive = false;
    }

    public synchronized void proceedReceive()
    {
        canReceive = true;
    }

    /**
     * Packet count is the length divided by 800, rounded up: a 1700-byte array gives 1700 / 800 =
     * 2 with remainder 100, so 3 packets. The timer starts here, so each instance has a running
     * timer thread from construction until endTimer is called.
     */
    public TEHFCPDataInfo(long neid, byte[] data, int sendType, String neFilePath, String localFilePath,
            String fileName)
    {
        super();
        this.neid = neid;
        this.data = data;
        this.sendType = sendType;
        if ((null == data) || (0 == data.length))
        {
            this.packetSum = 1;
        }
        else
        {
            int cacPacketSum = data.length / 800;
            if (0 < (data.length % 800))
            {
                cacPacketSum++;
            }
            this.packetSum = cacPacketSum;
        }

        this.neFilePath = neFilePath;
        this.localFilePath = localFilePath;
        this.fileName = fileName;

        // 启动定时线程
        startTimer();
    }

    /**
     * 获取当前文件传输进度
     * 
     * @return 当前进度
     */
    public int getProgress()
    {
        // 获取进度 (刚开始为0)
        if (0 != packetSum)
        {
            // Integer division truncates: 2 of 3 packets gives 200 / 3 = 66. The 100 branch is
            // reached only when packetSum was set to 0 through setPacketSum, since the constructor
            // never stores 0.
            return (sendedPacketCount * 100) / packetSum;
        }
        else
        {
            return 100;
        }
    }

    /**
     * hfcpdatamap的增删改，需要以hfcpDataMap 为锁，否则就会出现非同步问题
     * 
     * @param index
     * @param data
     */
    public void addHFCPData(int index, TEHFCPMappingData data)
    {
        // A duplicate index is ignored, so the existing entry keeps its send count and elapsed
        // time.
        synchronized (hfcpDataMap)
        {
            if (hfcpDataMap.containsKey(index))
            {
                return;
            }

            hfcpDataMap.put(index, data);
        }
    }

    public void removeHFCPData(int index)
    {
        synchronized (hfcpDataMap)
        {
            hfcpDataMap.remove(index);
        }
    }

    public TEHFCPMappingData getMappingData(int index)
    {
        synchronized (hfcpDataMap)
        {
            return hfcpDataMap.get(index);
        }
    }

    public boolean isEmpty()
    {
        boolean ret = false;
        synchronized (hfcpDataMap)
        {
            ret = hfcpDataMap.isEmpty();
        }

        return ret;
    }

    /**
     * @return the data
     */
    public byte[] getData()
    {
        return data;
    }

    /**
     * @param data
     *            the data to set
     */
    public void setData(byte[] data)
    {
        this.data = data;
    }

    /**
     * @return the neid
     */
    public long getNeid()
    {
        return neid;
    }

    /**
     * @param neid
     *            the neid to set
     */
    public void setNeid(long neid)
    {
        this.neid = neid;
    }

    /**
     * @return the packetSum
     */
    public int getPacketSum()
    {
        return packetSum;
    }

    /**
     * @param packetSum
     *            the packetSum to set
     */
    public void setPacketSum(int packetSum)
    {
        this.packetSum = packetSum;
    }

    /**
     * @return the sendedPacketCount
     */
    public int getSendedPacketCount()
    {
        return sendedPacketCount;
    }

    /**
     * @param sendedPacketCount
     *            the sendedPacketCount to set
     */
    public void setSendedPacketCount(int sendedPacketCount)
    {
        this.sendedPacketCount = sendedPacketCount;
    }

    /**
     * @return the sendType
     */
    public int getSendType()
    {
        return sendType;
    }

    /**
     * @param sendType
     *            the sendType to set
     */
    public void setSendType(int sendType)
    {
        this.sendType = sendType;
    }

    /**
     * @return the fileName
     */
    public String getFileName()
    {
        return fileName;
    }

    /**
     * @param fileName
     *            the fileName to set
     */
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    /**
     * @return the localFilePath
     */
    public String getLocalFilePath()
    {
        return localFilePath;
    }

    /**
     * @param localFilePath
     *            the localFilePath to set
     */
    public void setLocalFilePath(String localFilePath)
    {
        this.localFilePath = localFilePath;
    }

    /**
     * @return the neFilePath
     */
    public String getNeFilePath()
    {
        return neFilePath;
    }

    /**
     * @param neFilePath
     *            the neFilePath to set
     */
    public void setNeFilePath(String neFilePath)
    {
        this.neFilePath = neFilePath;
    }

    /**
     * @return the fileType
     */
    public TEFileTypes getFileType()
    {
        return fileType;
    }

    /**
     * @param fileType
     *            the fileType to set
     */
    public void setFileType(TEFileTypes fileType)
    {
        this.fileType = fileType;
    }

    /**
     * @return the fileMaxSize
     */
    public long getFileMaxSize()
    {
        return fileMaxSize;
    }

    /**
     * @param fileMaxSize
     *            the fileMaxSize to set
     */
    public void setFileMaxSize(long fileMaxSize)
    {
        this.fileMaxSize = fileMaxSize;
    }

    /**
     * Mixes file name, frame map, both paths, element id, packet sum, send type and sent count
     * with the usual multiplier 31; data bytes, flags, file type, size limit and timer are left
     * out, matching equals.
     */
    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((fileName == null) ? 0 : fileName.hashCode());
        result = PRIME * result + ((hfcpDataMap == null) ? 0 : hfcpDataMap.hashCode());
        result = PRIME * result + ((localFilePath == null) ? 0 : localFilePath.hashCode());
        result = PRIME * result + ((neFilePath == null) ? 0 : neFilePath.hashCode());
        result = PRIME * result + (int) (neid ^ (neid >>> 32));
        result = PRIME * result + packetSum;
        result = PRIME * result + sendType;
        result = PRIME * result + sendedPacketCount;
        return result;
    }

    /**
     * Compares the same fields as hashCode, so instances that agree on those are equal even when
     * their data arrays or flags differ.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TEHFCPDataInfo other = (TEHFCPDataInfo) obj;
        if (fileName == null)
        {
            if (other.fileName != null)
                return false;
        }
        else if (!fileName.equals(other.fileName))
            return false;
        if (hfcpDataMap == null)
        {
            if (other.hfcpDataMap != null)
                return false;
        }
        else if (!hfcpDataMap.equals(other.hfcpDataMap))
            return false;
        if (localFilePath == null)
        {
            if (other.localFilePath != null)
                return false;
        }
        else if (!localFilePath.equals(other.localFilePath))
            return false;
        if (neFilePath == null)
        {
            if (other.neFilePath != null)
                return false;
        }
        else if (!neFilePath.equals(other.neFilePath))
            return false;
        if (neid != other.neid)
            return false;
        if (packetSum != other.packetSum)
            return false;
        if (sendType != other.sendType)
            return false;
        if (sendedPacketCount != other.sendedPacketCount)
            return false;
        return true;
    }

    /**
     * 定时检查请求帧是否超时，超时则重发
     */
    private class TEHFCPTimerTask extends java.util.TimerTask
    {
        @Override
        public void run()
        {
            // Holding the map lock for the whole scan keeps addHFCPData and removeHFCPData from
            // changing the map under the iterator.
            synchronized (hfcpDataMap)
            {
                // 取出迭代器
                TIntObjectIterator<TEHFCPMappingData> iter = hfcpDataMap.iterator();
                while (iter.hasNext())
                {
                    iter.advance();
                    // A -1 means the transfer was ended, so the remaining frames are not processed
                    // on this tick.
                    if (-1 == dataHandler(iter.value()))
                    {
                        break;
                    }
                }
            }
        }

        /**
         * Returns -1 after ending the transfer, else 0. Each call either advances the frame's
         * elapsed time by HFCP_REQ_TIME or, once it has reached HFCP_REQ_DELAY_TIME, resets it and
         * resends: from 0 the frame reaches 10000 after ten ticks and is resent on the eleventh,
         * about eleven seconds after it started.
         */
        private int dataHandler(TEHFCPMappingData dataInfo)
        {
            int sendCount = dataInfo.getSendCount();
            // Either limit ends the transfer: the frame's own send count reaching 5, or five
            // resend rounds in which the registry had no entry for this instance's neid.
            int sendTime = dataInfo.getSendTime();
            // 检查是否超过最大发送次数
            if ((sendCount >= HFCP_SEND_COUNT) || (queryHFCPnullCount.get() >= HFCP_SEND_COUNT))
            {
                log.info("<HFCP> Mapping Data ---- TEHFCPMappingData the frame time out after resend "
                        + HFCP_SEND_COUNT + " times, pkg index->" + dataInfo.getIndex());
                // The counter is cleared so it does not carry over into later checks on this
                // instance.
                queryHFCPnullCount.set(0);
                // Result 1 is recorded first and is overwritten below when a registry entry
                // exists, so it remains only when the lookup returns null.
                TEHFCPHandler.instance().setRet(1);
                // 不再接收消息
                int neID = dataInfo.getReqFrameSet().getNeid();
                // The element id comes from the frame's request frame set, not from the neid
                // field, and is used for both the reception stop and the registry lookup.
                TEHFCPTaskManager.instance().setNECanReceive(neID, false);
                // The timer is cancelled from its own thread; this run still completes.
                endTimer();

                TEHFCPDataInfo info = TEHFCPFileDataMgr.instance().getDataInfo(neID);
                if (null == info)
                {
                    return -1;
                }

                // Locks the same monitor that waiting threads use, which notifyAll requires; the
                // synchronized flag setters re-enter it.
                synchronized (info)
                {
                    try
                    {
                        // 设置为结束
                        info.setFinished();

                        // 停止超时时间
                        info.endAllTimer();

                        // 重置结果
                        TEHFCPHandler.instance().setRet(1090744435);

                        // 解除wait
                        info.notifyAll();
                    }
                    catch (Exception e)
                    {
                        log.info("<HFCP> HFCP Util ---- handleSendSucc stop thread exception!");
                        log.error("HFCP failed",e);
                    }
                }

                // -1 ends the scan loop in run.
                return -1;
            }

            if (sendTime < HFCP_REQ_DELAY_TIME)
            {
                dataInfo.setSendTime(sendTime + HFCP_REQ_TIME);
            }
            else
            {
                dataInfo.setSendTime(0);
                // 重新发送
                log.info("<HFCP> Mapping Data ---- TEHFCPMappingData the frame time out, resend the req. pkg index->"
                        + dataInfo.getIndex());

                log.info("<HFCP> Mapping Data ---- TEHFCPMappingData the frame send count is : " + sendCount);

                // 多次查询HFCP结果为空，认为是查询异常，不再查询
                TEHFCPDataInfo infos = TEHFCPFileDataMgr.instance().getDataInfo((int) neid);
                // A missing registry entry for neid (cast to int) counts toward the limit checked
                // at the top of dataHandler; the resend still goes ahead on this round.
                if (infos == null)
                {
                    log.info("<HFCP> Mapping Data ---- TEHFCPMappingData is null, send count: "
                            + queryHFCPnullCount.get());
                    queryHFCPnullCount.getAndIncrement();
                }

                // A non-zero resend result is stored in the handler but does not drop the frame;
                // with its time reset to 0 it is resent again after another full delay.
                int ret = dataInfo.reSendHFCPReq();
                if (ret != 0)
                {
                    log.info("<HFCP> Mapping Data ---- TEHFCPMappingData RESEND FAILED. result is : " + ret);
                    TEHFCPHandler.instance().setRet(ret);
                }
            }
            return 0;
        }
    }
}
