/*
 * Keeps Ethernet ping events from network elements in memory, grouped by NE ID and then by slot,
 * and can also forward them northbound. register(neID) creates three handlers and attaches them to
 * the response, overtime and statistics events of that NE. Each handler copies selected output
 * parts into a new RowParams tagged with an eventType, stores it through addReportData, and sends
 * a northbound notification when integrated status is on. getReportData hands out the stored
 * per-slot list itself, which TEQueryPingReportBean reads and prunes. unregister detaches the
 * handler objects held in the fields, which are the ones made by the most recent register call.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPingOverTimeNft;
import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPingRspNft;
import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPingStatisticsNft;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEE2EOAMNoticeMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/** 
 * TEPingTestReport
*/
public class TEPingTestReport
{
    /**
     * TEPingRespondReportHandler
     * 以太网PING测试应答事件处理
     */
    class TEPingRespondReportHandler implements NoticeHandler
    {
        /**
         * Scratch fields shared by handleNotice and addParam; after a notice they hold only the
         * last part read and the last param touched.
         */
        Part part = null;
        Param param = null;
        
        public void handleNotice(int cmdKey, int neID, Operation oper)
        {
            Output outPut = oper.getOutput(0);
            // A new row per notice, so stored rows are never shared between events.
            RowParams row = new RowParams();
            param = new Param("eventType", "0"); //数据类型：0：ping测试应答事件，1：ping测试超时事件，2：ping测试结果事件
            row.addParam(param);
            addParam(outPut, "slotid", row);
            addParam(outPut, "mpID", row);
            addParam(outPut, "mpIP", row);           
            addParam(outPut, "frameLength", row);
            addParam(outPut, "delayTime", row);
            addParam(outPut, "TTL", row);
           
            // slotid is parsed again from the raw output to pick the buffer slot; a non-numeric
            // value throws NumberFormatException before the row is stored or anything is
            // forwarded.
            int slotid = Integer.parseInt(outPut.getPart("slotid").getValue());
            addReportData(neID, slotid, row);
            
            //北向网管代理特性开关开启，上报事件
            if(TESysManagerBean.getInstance().isIntegratedStatus())
            {
                // The northbound event is built from the raw output, not from the row, so it does
                // not depend on which parts were copied above.
                QAsnEvtPingRspNft event = TEEthServiceOAMUtil.getPingRspFromOutput(neID, outPut);
                TEE2EOAMNoticeMgr.sendPingRSPNtf(event);
            }     
        }
        
        /**
         * Sets the named parameter in row to the output part's value, adding it if absent and
         * overwriting it if present, so a repeated name leaves a single param holding the latest
         * value.
         */
        void addParam(Output outPut, String retrunParam, RowParams row)
        {      
            part = outPut.getPart(retrunParam);
            if (null == row.getParam(retrunParam))
            {
                param = new Param(retrunParam, part.getValue());
                row.addParam(param);
            }
            else
            {
                row.getParam(retrunParam).setValue(part.getValue());
            }
        }    
    }
    
    /**
     * TEPingTimeoutReportHandler
     * 以太网PING测试超时事件处理
     */
    class TEPingTimeoutReportHandler implements NoticeHandler
    {
        Part part = null;
        Param param = null;
        
        /**
         * Same flow as the response handler, but tagged with eventType 1 and without the delay and
         * TTL parts.
         */
        public void handleNotice(int cmdKey, int neID, Operation oper)
        {
            Output outPut = oper.getOutput(0);
            RowParams row = new RowParams();
            param = new Param("eventType", "1"); //数据类型：0：ping测试应答事件，1：ping测试超时事件，2：ping测试结果事件
            row.addParam(param);
            addParam(outPut, "slotid", row);
            addParam(outPut, "mpID", row);
            addParam(outPut, "mpIP", row);           
            addParam(outPut, "frameLength", row);
           
            int slotid = Integer.parseInt(outPut.getPart("slotid").getValue());
            addReportData(neID, slotid, row);
            
            //北向网管代理特性开关开启，上报事件
            if(TESysManagerBean.getInstance().isIntegratedStatus())
            {
                QAsnEvtPingOverTimeNft event = TEEthServiceOAMUtil.getPingOverTimeFromOutput(neID, outPut);
                TEE2EOAMNoticeMgr.sendPingOverTimeNtf(event);
            }    
        }
        
        /**
         * Same add-or-overwrite logic as the response handler's addParam.
         */
        void addParam(Output outPut, String retrunParam, RowParams row)
        {      
            part = outPut.getPart(retrunParam);
            if (null == row.getParam(retrunParam))
            {
                param = new Param(retrunParam, part.getValue());
                row.addParam(param);
            }
            else
            {
                row.getParam(retrunParam).setValue(part.getValue());
            }
        }     
    }
    
    /**
     * TEPingResultReportHandler
     * 以太网PING测试结果事件处理
     */
    class TEPingResultReportHandler implements NoticeHandler
    {
        Part part = null;
        Param param = null;
        
        /**
         * Same flow, tagged with eventType 2 and carrying the frame counts, loss rate and the
         * three delay statistics.
         */
        public void handleNotice(int cmdKey, int neID, Operation oper)
        {
            Output outPut = oper.getOutput(0);
            RowParams row = new RowParams();
            param = new Param("eventType", "2"); //数据类型：0：ping测试应答事件，1：ping测试超时事件，2：ping测试结果事件
            row.addParam(param);
            addParam(outPut, "slotid", row);
            addParam(outPut, "mpID", row);
            addParam(outPut, "mpIP", row);           
            addParam(outPut, "sendFrameAmount", row);
            addParam(outPut, "receiveFrameAmount", row);
            addParam(outPut, "lostRate", row);
            addParam(outPut, "minDelay", row);
            addParam(outPut, "maxDelay", row);
            addParam(outPut, "averageDelay", row);
           
            int slotid = Integer.parseInt(outPut.getPart("slotid").getValue());
            addReportData(neID, slotid, row);
            
            //北向网管代理特性开关开启，上报事件
            if(TESysManagerBean.getInstance().isIntegratedStatus())
            {
                QAsnEvtPingStatisticsNft event = TEEthServiceOAMUtil.getPingStatisticsFromOutput(neID, outPut);
                TEE2EOAMNoticeMgr.sendPingStatisticsNtf(event);
            }   
        }
        
        /**
         * Same add-or-overwrite logic as the other handlers' addParam.
         */
        void addParam(Output outPut, String retrunParam, RowParams row)
        {      
            part = outPut.getPart(retrunParam);
            if (null == row.getParam(retrunParam))
            {
                param = new Param(retrunParam, part.getValue());
                row.addParam(param);
            }
            else
            {
                row.getParam(retrunParam).setValue(part.getValue());
            }
        }
    }
    
    /**
     * Replaced on every register call; unregister passes whatever these fields hold at that
     * moment.
     */
    private TEPingRespondReportHandler handlereventrespond = null;
    private TEPingTimeoutReportHandler handlereventtimeout = null;
    private TEPingResultReportHandler handlereventresult = null;
    /**
     * Lazily created by getInstance and kept for the life of the class.
     */
    private static TEPingTestReport instance = null;
    /**
     * Set to true by register; unregister does not reset it.
     */
    private boolean hasRegister = false; 

    //每个槽位上保存的Ping上报数据的最大数量
    private static final int MAX_NUMBER = 100;
    
    //按照网元ID分组存放上报数据，key为网元ID，value中又按卡槽位号分组存放上报数据
    private TETimeBuffer<Integer, Hashtable<Integer, List<RowParams>>> reportDatas = 
        new TETimeBuffer<Integer, Hashtable<Integer, List<RowParams>>>(50);
    
    /**
     * The synchronized check-and-create ensures concurrent first callers share one instance.
     */
    public synchronized static TEPingTestReport getInstance()
    {
        if (instance == null)
        {
            instance = new TEPingTestReport();
        }
        return instance;
    }
    
    private TEPingTestReport()
    {
    }
    
    /**
     * Builds fresh handlers on each call and overwrites the handler fields, so a later unregister
     * can detach only the handlers from the latest call.
     */
    void register(int neID)
    {
        handlereventrespond = new TEPingRespondReportHandler();
        handlereventtimeout = new TEPingTimeoutReportHandler();
        handlereventresult = new TEPingResultReportHandler();
        
        // Operations are looked up per NE, so listeners are bound to this neID's events only.
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSEVT_ETHN_OAM_PING_RSP");
        TENECommMgr.getInstance().registerListener(oper, handlereventrespond);
        
        oper = TECreateObjectFactory.getOperation(neID, "NSEVT_ETHN_OAM_PING_OVERTIME");
        TENECommMgr.getInstance().registerListener(oper, handlereventtimeout);
        
        oper = TECreateObjectFactory.getOperation(neID, "NSEVT_ETHN_OAM_PING_STATISTICS");
        TENECommMgr.getInstance().registerListener(oper, handlereventresult);
        
        hasRegister = true;
    }

    /**
     * Reports whether register has run at least once on this instance.
     */
    public boolean hasRegisterd()
    {
        return hasRegister;
    }
    
    public void unregister(int neID)
    {
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSEVT_ETHN_OAM_PING_RSP");
        TENECommMgr.getInstance().unregisterListener(oper, handlereventrespond);
        
        oper = TECreateObjectFactory.getOperation(neID, "NSEVT_ETHN_OAM_PING_OVERTIME");
        TENECommMgr.getInstance().unregisterListener(oper, handlereventtimeout);
        
        oper = TECreateObjectFactory.getOperation(neID, "NSEVT_ETHN_OAM_PING_STATISTICS");
        TENECommMgr.getInstance().unregisterListener(oper, handlereventresult);
    }
    
    /**
     * Finds or creates the NE's slot table, then the slot's list, then appends the row, evicting
     * the oldest row first when the list is at MAX_NUMBER.
     */
    public void addReportData(int neid, int slotid, RowParams row)
    {
        Hashtable<Integer, List<RowParams>> nedata = reportDatas.getDataNotRefresh(neid);
        if (nedata == null)
        {
        	nedata = new Hashtable<Integer, List<RowParams>>();
            reportDatas.put(neid, nedata);
        }
        
        List<RowParams> slotdata = nedata.get(slotid);    
        if (slotdata == null)
        {
            slotdata = new ArrayList<RowParams>();
            nedata.put(slotid, slotdata);
        }
        
        //超过最大保存数，去掉最早的一条
        if (slotdata.size() >= MAX_NUMBER)
        {
            // Example: the list holds 100 rows and a 101st arrives; index 0 is removed and the new
            // row is appended, so the size stays at 100 in oldest-to-newest order.
            slotdata.remove(0);
        }
        
        slotdata.add(row);
    }
    
    /**
     * Returns the buffer's own list when one exists, so callers that remove items change the
     * stored data; for an unknown NE or slot, it returns a new empty list and never null.
     */
    public List<RowParams> getReportData(int neid, int slotid)
    {
        List<RowParams> result = new ArrayList<RowParams>();
        
        Hashtable<Integer, List<RowParams>> nedata = reportDatas.getDataNotRefresh(neid); 
        if (nedata != null)
        {
            result = nedata.get(slotid);
        }
        
        if(result == null)
        {
            result = new ArrayList<RowParams>();
        }
        return result;
    }
}
