/*
 * Keeps one shared registry from integer element id to that element's transfer state. Entries are
 * added and removed through its methods, and lookups such as canReceive use the element id carried
 * in an incoming frame set. A static initializer subscribes to element-deletion events; on each
 * event, a registered transfer is finished, stopped and has its waiters woken before its entry is
 * removed. Every map access takes the map's own lock.
 */
package com.huawei.nglct.neinterface.neadapter.hfcpadapter;

import com.huawei.nglct.util.innerevent.delneevent.TEInnerDelNEEventCenter;
import com.huawei.nglct.util.innerevent.delneevent.TEInnerDelNEEventMsg;
import com.huawei.nglct.util.innerevent.delneevent.TEInnerDelNEObserver;
import com.huawei.uflight.necomm.TEMessageBlock;

import gnu.trove.map.hash.TIntObjectHashMap;

/**
 * HFCP传输文件数据管理
 * 
 */
public class TEHFCPFileDataMgr
{
    /**
     * Declared before the static block, so it is already set when the block's observer calls
     * instance().
     */
    private static TEHFCPFileDataMgr hfcpDataMgr = new TEHFCPFileDataMgr();

    // key ： neid， value ： hfcpFileDataInfo 对象
    private TIntObjectHashMap<TEHFCPDataInfo> hfcpDataInfoMap = new TIntObjectHashMap<TEHFCPDataInfo>();

    /**
     * Under the map lock and then the entry's own monitor, it cancels the timer, stops reception,
     * marks the transfer finished, records result 2 and wakes waiters. The id is removed even when
     * no entry was found.
     */
    private void receiveNEDelEvent(TEInnerDelNEEventMsg eventMsg)
    {
        int neID = eventMsg.getLogicNEID();
        synchronized (hfcpDataInfoMap)
        {
            // This lookup re-enters the map lock already held here.
            TEHFCPDataInfo info = TEHFCPFileDataMgr.instance().getDataInfo(neID);
            if (null != info)
            {
                synchronized (info)
                {
                    // 停止定时器
                    info.endAllTimer();

                    // 不再接收
                    info.stopReceive();

                    // 设置为结束
                    info.setFinished();
                    TEHFCPHandler.instance().setRet(2);
                    info.notifyAll();
                }
            }
            hfcpDataInfoMap.remove(neID);
        }
    }

    static
    {
        TEInnerDelNEEventCenter.getInstance().addObserver(new TEInnerDelNEObserver()
        {
            @Override
            public void handleDelNEEvent(TEInnerDelNEEventMsg eventMsg)
            {
                TEHFCPFileDataMgr.instance().receiveNEDelEvent(eventMsg);
            }
        });
    }

    public static TEHFCPFileDataMgr instance()
    {
        return hfcpDataMgr;
    }

    public TEHFCPDataInfo getDataInfo(int neid)
    {
        synchronized (hfcpDataInfoMap)
        {
            return hfcpDataInfoMap.get(neid);
        }
    }

    /**
     * put replaces any earlier entry for the same id without cancelling that entry's timer.
     */
    public void registerHFCPData(int neid, TEHFCPDataInfo data)
    {
        synchronized (hfcpDataInfoMap)
        {
            hfcpDataInfoMap.put(neid, data);
        }
    }

    public void unregisterHFCPData(int neid)
    {
        synchronized (hfcpDataInfoMap)
        {
            hfcpDataInfoMap.remove(neid);
        }
    }

    /**
     * Returns false when the frame set is null or no transfer is registered for its element,
     * otherwise that entry's receive flag.
     */
    public boolean canReceive(TEMessageBlock msgBolck)
    {
        synchronized (hfcpDataInfoMap)
        {
            // The message payload is cast to a frame set; a payload of another type throws
            // ClassCastException here.
            TEHFCPFrameSet frameSet = (TEHFCPFrameSet) msgBolck.getObj();
            // 查询网元id
            if (null == frameSet)
            {
                return false;
            }
            int neID = frameSet.getNeid();

            TEHFCPDataInfo info = hfcpDataInfoMap.get(neID);
            if (null == info)
            {
                return false;
            }

            boolean canReceive = info.canReceive();
            return canReceive;
        }
    }

    /**
     * Ids with no registered transfer are ignored.
     */
    public void setNECanReceive(int neID, boolean canReceive)
    {
        synchronized (hfcpDataInfoMap)
        {
            TEHFCPDataInfo info = hfcpDataInfoMap.get(neID);
            if (null != info)
            {
                if (canReceive)
                {
                    info.proceedReceive();
                }
                else
                {
                    info.stopReceive();
                }
            }
        }
    }
}
