/*
 * Keeps one ping-result collector per network element id and fills it from device notices that
 * arrive asynchronously. getPingProcess looks up the collector for an id in a static map, or
 * creates one. registerListener then subscribes one inner handler to three notice operations for
 * that id: replies, statistics and time-outs. Each notice is routed by operation name to a parser
 * that turns every Output row into a record and appends it to one of three lists, which callers
 * read through the getters. clear empties the lists, unregister drops the subscriptions, and
 * cleardata removes the id's collector so a later lookup starts fresh.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.pingtraceroute;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEPingProcess
{
    private int neid;
    
    // 注册监听器时需要
    private Object lock = new Object();
    
    private boolean isRegister = false;
    
    /**
     * Registry of collectors keyed by element id; getPingProcess (static synchronized) and
     * cleardata's synchronized block both hold the class lock while touching it.
     */
    private static Map<Integer, TEPingProcess> reportMap = new HashMap<Integer, TEPingProcess>();
    
    // Ping Response
    private List pingResList = null;
    
    // ping TimeOut
    private List pingOutTimeList = null;
    
    private List pingStatList = null;
    
    /**
     * A single handler shared by all three subscriptions; unregister passes this same object, and
     * it is only replaced while isRegister is false.
     */
    private TEPingTestNoticeHandler PingTestNotice = null;
    
    /**
     * Operation names serve twice: to build the subscribed operations and, in handleNotice, to
     * tell the three notice kinds apart.
     */
    private String NSEVT_PTN_ROUTE_PING_STATISTIC = "NSEVT_PTN_ROUTE_PING_STATISTIC";
    
    private String NSEVT_PTN_ROUTE_PING_RSP = "NSEVT_PTN_ROUTE_PING_RSP";
    
    private String NSEVT_PTN_ROUTE_PING_OUTTIME = "NSEVT_PTN_ROUTE_PING_OUTTIME";
    
    public void setNeid(int neid)
    {
        this.neid = neid;
    }
    
    public List getResData()
    {
        return pingResList;
    }
    
    public List getOutTimeData()
    {
        return pingOutTimeList;
    }
    
    public List getStatData()
    {
        return pingStatList;
    }
    
    /**
     * Two concurrent first calls for the same id get the same instance, because the method holds
     * the class lock.
     */
    public synchronized static TEPingProcess getPingProcess(int neid)
    {
        Integer key = neid;
        TEPingProcess ptr = null;
        if (!reportMap.containsKey(key))
        {
            ptr = new TEPingProcess(neid);
            reportMap.put(key, ptr);
            return ptr;
        }
        return reportMap.get(key);
    }
    
    /**
     * The three lists are assigned only here, so a list obtained from a getter keeps showing later
     * additions and clears.
     */
    private TEPingProcess(int neid)
    {
        this.neid = neid;
        pingResList = new ArrayList();
        pingOutTimeList = new ArrayList();
        pingStatList = new ArrayList();
    }
    
    /**
     * 注册监听
     */
    public void registerListener()
    {
        synchronized (lock)
        {
            if (isRegister)
            {
                return;
            }
            PingTestNotice = new TEPingTestNoticeHandler();
            
            try
            {
                // Subscriptions are built from the neid field, so it must already hold the target
                // id.
                TENECommMgr.getInstance().registerListener(
                    TECreateObjectFactory.getOperation(neid, NSEVT_PTN_ROUTE_PING_RSP),
                    PingTestNotice);
                TENECommMgr.getInstance().registerListener(
                    TECreateObjectFactory.getOperation(neid, NSEVT_PTN_ROUTE_PING_STATISTIC),
                    PingTestNotice);
                TENECommMgr.getInstance().registerListener(
                    TECreateObjectFactory.getOperation(neid, NSEVT_PTN_ROUTE_PING_OUTTIME),
                    PingTestNotice);
                // The flag is set only after all three calls succeed. If one throws, the error is
                // logged, the flag stays false, and a later call creates a new handler and tries
                // all three again.
                isRegister = true;
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("TEPingTestProcess registerListener error!", e);
            }
        }
    }
    
    /**
     * Operations are built from the neid argument, not the field, and isRegister is cleared either
     * way, so a following registerListener subscribes again.
     */
    public void unregister(int neid)
    {
        synchronized (lock)
        {
            TENECommMgr.getInstance().unregisterListener(
                TECreateObjectFactory.getOperation(neid, NSEVT_PTN_ROUTE_PING_RSP),
                PingTestNotice);
            TENECommMgr.getInstance().unregisterListener(
                TECreateObjectFactory.getOperation(neid, NSEVT_PTN_ROUTE_PING_STATISTIC),
                PingTestNotice);
            TENECommMgr.getInstance().unregisterListener(
                TECreateObjectFactory.getOperation(neid, NSEVT_PTN_ROUTE_PING_OUTTIME),
                PingTestNotice);
            isRegister = false;
        }
    }
    
    public boolean isRegisterd()
    {
        return isRegister;
    }
    
    class TEPingTestNoticeHandler implements NoticeHandler
    {
        /**
         * The id stored in each record is the neID delivered with the notice, which
         * TEPingTestBean.add later filters on. Dispatch runs under lock, so all rows of one notice
         * are appended without clear or unregister running in between.
         */
        public void handleNotice(int cmdkey, int neID, Operation operation)
        {
            
            String operName = operation.getName();
            synchronized (TEPingProcess.this.lock)
            {
                if (NSEVT_PTN_ROUTE_PING_RSP.equals(operName))
                {
                    this.processPingRsp(neID, operation);
                }
                else if (NSEVT_PTN_ROUTE_PING_STATISTIC.equals(operName))
                {
                    this.processPingStat(neID, operation);
                }
                else if (NSEVT_PTN_ROUTE_PING_OUTTIME.equals(operName))
                {
                    this.processPingOutTime(neID, operation);
                }
                else
                {
                    TELogFactory.getNormalLogger().error(
                        "Ping Test operName : " + operName);
                }
            }
        }
        
        /**
         * Makes one TEPingResponse per Output row; a notice with no rows adds nothing. The
         * destination setter parses hex text, so a malformed row throws out of the loop, and rows
         * already appended from that notice stay in the list.
         */
        private void processPingRsp(int neid, Operation oper)
        {
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                TEPingResponse data = new TEPingResponse();
                data.setDelayTime(outputArr[i].getPart("delaytime").getValue());
                data.setDestipAddress(outputArr[i].getPart("destipaddress").getValue());
                data.setPackageLen(outputArr[i].getPart("packagelen").getValue());
                data.setPackageSeq(outputArr[i].getPart("packageseq").getValue());
                data.setTtl(outputArr[i].getPart("ttl").getValue());
                data.setNeid(neid);
                getResData().add(data);
            }
        }
        
        private void processPingOutTime(int neid, Operation oper)
        {
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                TEPingTimeOut data = new TEPingTimeOut();
                data.setDestipAddress(outputArr[i].getPart("destipaddress").getValue());
                data.setPackageseq(outputArr[i].getPart("packageseq").getValue());
                data.setPackagelen(outputArr[i].getPart("packagelen").getValue());
                data.setNeid(neid);
                getOutTimeData().add(data);
            }
        }
        
        /**
         * An appended statistic whose address matches is what TEPingTestBean.add treats as the end
         * of a run.
         */
        private void processPingStat(int neid, Operation oper)
        {
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                TEPingStatistic data = new TEPingStatistic();
                data.setDestipAddress(outputArr[i].getPart("destipaddress").getValue());
                data.setAverdelay(outputArr[i].getPart("averdelay").getValue());
                data.setLossrate(outputArr[i].getPart("lossrate").getValue());
                data.setMaxdelay(outputArr[i].getPart("maxdelay").getValue());
                data.setMindelay(outputArr[i].getPart("mindelay").getValue());
                data.setRxnum(outputArr[i].getPart("rxnum").getValue());
                data.setTxnum(outputArr[i].getPart("txnum").getValue());
                data.setNeid(neid);
                getStatData().add(data);
            }
        }
    }
    
    /**
     * Empties the lists under the lock, so it does not run while the notice handler is adding data.
     */
    public void clear()
    {
        synchronized (lock)
        {
            pingResList.clear();
            pingOutTimeList.clear();
            pingStatList.clear();
        }
    }
    
    /**
     * A missing id does nothing. Otherwise the collector's lists are emptied before it is removed,
     * and getPingProcess(neid) afterwards returns a new, unregistered instance.
     */
    public synchronized void cleardata(int neid)
    {
        synchronized (TEPingProcess.class)
        {
            if (reportMap.containsKey(neid))
            {
                reportMap.get(neid).clear();
                reportMap.remove(neid);
            }
        }
    }
}
