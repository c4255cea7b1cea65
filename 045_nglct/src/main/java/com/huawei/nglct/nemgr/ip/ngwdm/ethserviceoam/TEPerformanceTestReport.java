/*
 * Receives three kinds of Ethernet OAM performance-test events from network elements and turns
 * each into a RowParams row tagged with an eventType of 0 (response), 1 (timeout) or 2
 * (statistics). The rows are kept in memory per NE and slot for the UI to read. One shared
 * instance, obtained through getInstance, holds the three handler objects. register must run
 * before unregister, which removes the listeners using those same objects. Each handler stores its
 * row through addReportData and, when the system is in integrated status, also builds an ASN event
 * and passes it to TEE2EOAMNoticeMgr.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPFMtestOverTimeNtf;
import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPFMtestRspNtf;
import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPFMtestStatisticsNft;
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
 * 性能检测数据上报的管理类。管理外部接口使用。
 * 使用该类，可以把上报的数据接受并进行保存。之后管理界面使用。
 * 外部使用时，先使用register注册该NE的性能检测测试，
 * 在离开界面后，使用unregister反注册该NE的性能检测测试。
 *
 */
public class TEPerformanceTestReport
{
    /**响应事件的回调类*/
    private TEPerformanceRespondReportHandler handlereventrespond = null;
    
    /**超时事件的回调类*/
    private TEPerformanceTimeoutReportHandler handlereventtimeout = null;
    
    /**统计结果事件的回调类*/
    private TEPerformanceResultReportHandler handlereventresult = null;
    
    /**用于保存类对象的指针*/
    private static TEPerformanceTestReport instance = null;
    
    /**
     * 单例模式，获得自己的句柄，没有就直接创建一个
     * @return 类自身的指针
     */
    public synchronized static TEPerformanceTestReport getInstance()
    {
        // Lazy creation is guarded by the synchronized method, so concurrent first calls still get
        // one instance.
        if (instance == null)
        {
            instance = new TEPerformanceTestReport();
        }
        return instance;
    }
    
    /**是否已注册性能检测事件*/
    private boolean hasRegister = false;
    
    /**定义最大存储值*/
    private static final int MAX_NUMBER = 100;
    
    /**按网元、槽位缓存的上报数据*/
    private TETimeBuffer<Integer, Hashtable<Integer, List<RowParams>>> reportDatas = 
        new TETimeBuffer<Integer, Hashtable<Integer, List<RowParams>>>(
            50);
    
    /**
     * 构造函数
     */
    private TEPerformanceTestReport()
    {       
        
    }
    
    /**
     * 进行性能检测数据上报的注册。
     * @param neID 网元ID
     */
    void register(int neID)
    {
        // 注册数据上报事件
        handlereventrespond = new TEPerformanceRespondReportHandler();
        handlereventtimeout = new TEPerformanceTimeoutReportHandler();
        handlereventresult = new TEPerformanceResultReportHandler();
        
        // Each event name is bound to its own handler, so the handler class fixes the eventType of
        // the rows that event produces.
        Operation oper = TECreateObjectFactory.getOperation(neID,
            "NSEVT_ETHN_OAM_PD_RSP");
        TENECommMgr.getInstance().registerListener(oper,
            handlereventrespond);
        
        
        oper = TECreateObjectFactory.getOperation(neID,
            "NSEVT_ETHN_OAM_PD_OVERTIME");
        TENECommMgr.getInstance().registerListener(oper,
            handlereventtimeout);
        
        oper = TECreateObjectFactory.getOperation(neID,
            "NSEVT_ETHN_OAM_PD_STATISTICS");
        TENECommMgr.getInstance().registerListener(oper,
            handlereventresult);
        
        // Only register changes this flag, so hasRegisterd keeps returning true after unregister.
        hasRegister = true;
    }
    
    /**
     * 
     * @return  如果注册了性能检测，返回true，否则返回false
     */
    public boolean hasRegisterd()
    {
        return hasRegister;
    }
    
    /**
     * 反注册该NE。
     * @param neID 网元ID
     */
    public void unregister(int neID)
    {
        // Removes the listeners by the handler fields set in register; before any register call
        // those fields are still null.
        Operation oper = TECreateObjectFactory.getOperation(neID,
        "NSEVT_ETHN_OAM_PD_RSP");
        TENECommMgr.getInstance().unregisterListener(oper,
            handlereventrespond);
        
        oper = TECreateObjectFactory.getOperation(neID,
            "NSEVT_ETHN_OAM_PD_OVERTIME");
        TENECommMgr.getInstance().unregisterListener(oper,
            handlereventtimeout);
        
        oper = TECreateObjectFactory.getOperation(neID,
            "NSEVT_ETHN_OAM_PD_STATISTICS");
        TENECommMgr.getInstance().unregisterListener(oper,
            handlereventresult);
    }
    
    /**
     * 把指定网元上，指定槽位的一条数据加入数据缓存中。
     * 当缓存中的数据超出一定数时，会刷掉旧的数据，以保证缓存长度。
     * @param neid 网元ID
     * @param slotid 槽位号
     * @param row 上报数据体
     */
    public void addReportData(int neid, int slotid, RowParams row)
    {
        // getDataNotRefresh returns the stored table without creating one. A new NE table and slot
        // list are created on first use and stored by reference, so the adds below change the
        // buffered data in place.
        Hashtable<Integer, List<RowParams>> nedata = 
            (Hashtable<Integer, List<RowParams>>) reportDatas.getDataNotRefresh(neid);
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
        // Caps each slot at 100 rows. Once 100 are held, the oldest row (index 0) is dropped
        // before the add, so the 101st report evicts the first and the rows stay in arrival order.
        if (slotdata.size() >= TEPerformanceTestReport.MAX_NUMBER)
        {
            slotdata.remove(0); // 删表头元素
        }
        slotdata.add(row);
    }
    
    /**
     * 获得指定网元上，指定槽位的缓存上报数据。
     * @param neid 网元ID
     * @param slotid 槽位号
     * @return 缓存的上报数据，集合中按时间从小到大排列
     */
    public List<RowParams> getReportData(int neid, int slotid)
    {
        // Returns null when nothing was buffered for the NE or slot. Otherwise it returns the
        // stored list itself, which later reports keep changing.
        List<RowParams> result = null;
        Hashtable<Integer, List<RowParams>> nedata = 
            (Hashtable<Integer, List<RowParams>>) reportDatas.getDataNotRefresh(neid);
        if (nedata != null)
        {
            result = nedata.get(slotid);
        }
        return result;
    }
    
    /**
     * 响应事件的回调， 用于接收单板上报的事件并进行处理
     *
     */
    class TEPerformanceRespondReportHandler implements NoticeHandler
    {
        /**
         * These are scratch fields shared by handleNotice and addParam, and each call overwrites
         * them.
         */
        Part part = null;
        
        Param param = null;

        /**
         * 业务回调接口
         * param cmdKey 唯一ID
         * param neID 网元ID
         * param oper 业务事件，封装了Operation;
         */
        @Override
        public void handleNotice(int cmdKey, int neID, Operation oper)
        {
            // A response row holds eventType 0, then slotid, source and sink MPIDs, frame length,
            // delay time and TTL.
            Output outPut = oper.getOutput(0);
            RowParams row = new RowParams();
            param = new Param("eventType", "0");
            row.addParam(param);
            // The slot is parsed first because it selects the buffer list. A non-numeric slotid
            // throws NumberFormatException before the row is stored.
            int slotid = Integer.parseInt(outPut.getPart("slotid").getValue());
            
            addParam(outPut, "slotid", row);
            addParam(outPut, "srcmpid", row);
            addParam(outPut, "snkmpid", row);
            addParam(outPut, "frameLength", row);
            addParam(outPut, "delayTime", row);
            addParam(outPut, "TTL", row);
            addReportData(neID, slotid, row);
            
            // Forwarding happens only in integrated status and only after buffering, so the local
            // copy is kept in either mode.
            if (TESysManagerBean.getInstance().isIntegratedStatus())
            {
                QAsnEvtPFMtestRspNtf event = 
                    TEEthServiceOAMUtil.getPFMTestRspFromOutput(neID, outPut);
                TEE2EOAMNoticeMgr.sendPFMTeastRSPNtf(event);
            }           
        }
        
        /**
         * 添加参数到结构中
         * @param outPut 回调产生的output
         * @param retrunParam 所添加参数的字符串
         * @param row 参数的row存储器
         */
        void addParam(Output outPut, String retrunParam, RowParams row)
        {
            // Adds the part's value as a new parameter, or overwrites the value if the row already
            // has one with that name, so a repeated name never adds a second parameter.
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
     * 超时事件的回调， 用于接收单板上报的事件并进行处理
     *
     */
    class TEPerformanceTimeoutReportHandler implements NoticeHandler
    {
        Part part = null;
        
        Param param = null;
        
        /**
         * 业务回调接口
         * param cmdKey 唯一ID
         * param neID 网元ID
         * param oper 业务事件，封装了Operation;
         */
        @Override
        public void handleNotice(int cmdKey, int neID, Operation oper)
        {
            Output outPut = oper.getOutput(0);
            RowParams row = new RowParams();
            // A timeout row uses eventType 1 and carries only slot, MPIDs and frame length, with
            // no delay or TTL.
            param = new Param("eventType", "1");
            row.addParam(param);
            int slotid = Integer.parseInt(outPut.getPart("slotid").getValue());            
            addParam(outPut, "slotid", row);           
            addParam(outPut, "srcmpid", row);
            addParam(outPut, "snkmpid", row);
            addParam(outPut, "frameLength", row);
            addReportData(neID, slotid, row);
            
            // Same order as the response handler: the row is buffered first, and an overtime event
            // is forwarded only in integrated status.
            if (TESysManagerBean.getInstance().isIntegratedStatus())
            {
                QAsnEvtPFMtestOverTimeNtf event = 
                    TEEthServiceOAMUtil.getPFMTestOverTimeFromOutput(neID, outPut);
                TEE2EOAMNoticeMgr.sendPFMTeastOverTimeNtf(event);
            }           
        }
        
        /**
         * Same copy-or-overwrite rule as the response handler's addParam.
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
     * 统计结果的回调， 用于接收单板上报的事件并进行处理
     *
     */
    class TEPerformanceResultReportHandler implements NoticeHandler
    {
        Part part = null;
        
        Param param = null;
        
        /**
         * 业务回调接口
         * param cmdKey 唯一ID
         * param neID 网元ID
         * param oper 业务事件，封装了Operation;
         */
        @Override
        public void handleNotice(int cmdKey, int neID, Operation oper)
        {
            Output outPut = oper.getOutput(0);
            RowParams row = new RowParams();
            int slotid = Integer.parseInt(outPut.getPart("slotid").getValue());   
            // A statistics row uses eventType 2. It carries frame counts, loss rate and minimum,
            // maximum and average delay, copied as the reported strings.
            param = new Param("eventType", "2");
            row.addParam(param);
            addParam(outPut, "slotid", row);
            addParam(outPut, "srcmpid", row);
            addParam(outPut, "snkmpid", row);
            addParam(outPut, "sendFrameAmount", row);
            addParam(outPut, "receiveFrameAmount", row);
            addParam(outPut, "lostRate", row);
            addParam(outPut, "minDelay", row);
            addParam(outPut, "maxDelay", row);
            addParam(outPut, "averageDelay", row);
                                                  
            addReportData(neID, slotid, row);
            
            // Forwarded as a statistics event only in integrated status, after the row is
            // buffered.
            if (TESysManagerBean.getInstance().isIntegratedStatus())
            {
                QAsnEvtPFMtestStatisticsNft event = 
                    TEEthServiceOAMUtil.getPFMTestStatisticsFromOutput(neID, 
                        outPut);
                TEE2EOAMNoticeMgr.sendPFMTeastStatisticsNtf(event);
            }           
        }
        
        /**
         * Same copy-or-overwrite rule as the other handlers.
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
}
