/*
 * Collects Ethernet test counter reports pushed by a network element for one NE and slot, and
 * keeps the latest values per port as rows that the query bean can read back. getTthTestReport
 * hands out one cached instance per NE/slot pair. register then attaches three notice handlers to
 * the NE's event operations. Each handler drops events for other NEs or slots, finds or creates a
 * row in the static portRowTable, and overwrites that row's params with the event's values. Rows
 * are appended to bussinessParams, which the constructor binds into reportedData for getReportData
 * to return; instances and rows sit in static tables and nothing in this class removes them.
 */
package com.huawei.nglct.nemgr.ip.marine.ethertest_v2r6c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Hashtable;
import java.util.Map;

public class TEEtherTestReport
{
    private int neID;                               //网元ID
    // 板卡槽位号
    private int slotid;
    
    /**
     * Reused by register and unregister for each of the three events in turn, so after either call
     * it holds the last operation fetched, which may be null.
     */
    private Operation oper;                             //消息对象 
    
    /**
     * Only register changes it, setting it to true after the listeners are attached.
     */
    private boolean hasRegister=false;
    
    /**
     * Keyed by "neid-slotid" text, e.g. NE 12 and slot 3 give "12-3"; shared by all callers, so
     * each pair maps to a single instance.
     */
    private static Map reportTabble=new Hashtable();//上报表
    
    private static Map portRowTable=new Hashtable();//保存rowtable，端口和RowParams一对一关系
    
    BussinessParams bussinessParams=new BussinessParams();//所有rowparams的容器
    
    RowParams rowparams=null;
    
    /**
     * getReportData returns this object itself, not a copy.
     */
    private Datainterface reportedData= new Datainterface();
    
    /**
     * 
     * 构造函数
     */
    private TEEtherTestReport(int neID,int slotid)
    {
        this.neID=neID;
        this.slotid=slotid;
        // Handlers add rows only to bussinessParams, and this call is the sole link between that
        // container and reportedData.
        reportedData.setBussinessParams(bussinessParams);
    }
    
    //注册NeID
    public void register()
    {
        // New handler objects are made on each call, and unregister passes whichever objects these
        // fields hold at that time.
        handlerevent= new TEEtherTestReportHandler();
        handlereventGFP= new TEEtherTestReportHandlerGFP();
        handle100grevent=new TEEther100GTestReportHandler();
        
        //创建operation对象，绑定事件
        oper = TECreateObjectFactory.getOperation(neID,"NSEVT_ETHN_TEST_COUNT");
        // Test-count events are keyed by port alone within the NE and slot.
        TENECommMgr.getInstance().registerListener(oper,handlerevent);
        
        // GFP auto-frame events carry a path id, and their rows are keyed by port and path.
        oper = TECreateObjectFactory.getOperation(neID,"NSEVT_CFG_GFP_AUTOFRAME");
        TENECommMgr.getInstance().registerListener(oper,handlereventGFP);
        
        oper = TECreateObjectFactory.getOperation(neID,"NSEVT_CFG_ETHPANEL_AUTOREP_EX");
        // When getOperation returns null for this event, the 100G handler is left unregistered
        // while the other two still receive events.
        if(null != oper)
        {
            TENECommMgr.getInstance().registerListener(oper,handle100grevent);
        }
        // Set even when the 100G listener was skipped, so callers see registration as done.
        hasRegister=true;
        
    }
    
    /**
     * The query bean checks this before calling register, so listeners are added on the first
     * query for an NE/slot pair only.
     */
    public boolean hasRegisterd()
    {
        return hasRegister;
    }
    //注销
    public void unregister()
    {
        // Looks up each operation again by event name, since oper only holds the last one fetched.
        oper = TECreateObjectFactory.getOperation(neID,"NSEVT_ETHN_TEST_COUNT");
        TENECommMgr.getInstance().unregisterListener(oper, handlerevent);
        
        oper = TECreateObjectFactory.getOperation(neID,"NSEVT_CFG_GFP_AUTOFRAME");
        TENECommMgr.getInstance().unregisterListener(oper,handlereventGFP);
        
        oper = TECreateObjectFactory.getOperation(neID,"NSEVT_CFG_ETHPANEL_AUTOREP_EX");
        if(null != oper)
        {
            TENECommMgr.getInstance().unregisterListener(oper,handle100grevent);
        }
    }
    
    /**
     * These handler fields stay null until register creates them.
     */
    private TEEtherTestReportHandler handlerevent = null;
    
    private TEEtherTestReportHandlerGFP handlereventGFP = null;
    
    private TEEther100GTestReportHandler handle100grevent=null;
    
    /**
     * 
     * 以太网交换上报事件处理类
     *
     */
    class TEEtherTestReportHandler implements NoticeHandler
    {
        /**
         * part and param are scratch fields reused by every addParam call and keep only the last
         * values handled.
         */
        Part part=null;
        Param param=null;
        
        /**
         * Reads slot, port and counters from the operation's first output.
         */
        public void handleNotice(int cmdKey, int neID, Operation oper)
        {
            Output outPut=oper.getOutput(0);
            // Events of every NE and slot arrive here; only this report's NE and slot are kept.
            if(neID != TEEtherTestReport.this.neID || !String.valueOf(slotid).equals(outPut.getPart("slotid").getValue()))
            {
                return;
            }
            
            //在表中查找得到对应的RowParams
            String portid=outPut.getPart("portid").getValue();
            // neID, slotid and portid are joined as text with separators, so different NE/slot
            // pairs keep distinct keys.
            String key=neID+"_"+slotid+"_"+portid;
            
            // portRowTable is static and shared by all instances, so the key carries NE and slot.
            RowParams row=(RowParams)portRowTable.get(key);
            
            // The first event for a key creates the row and appends it to bussinessParams, so rows
            // keep first-seen order; later events reuse it. Example: NE 12, slot 3, port 2 give
            // key "12_3_2".
            if(null == row)
            {
                row= new RowParams();
                bussinessParams.addRowParams(row);
                portRowTable.put(key, row);
            }
            
            this.addParam(outPut,"slotid",row);
            this.addParam(outPut,"portid",row);
            
            // pathid is optional here and stored when present, but it is not part of the key, so
            // events for different paths on one port update the same row.
            if(null != outPut.getPart("pathid"))
            {
                this.addParam(outPut,"pathid",row);
            }
            
            this.addParam(outPut,"responseCounter",row);
            this.addParam(outPut,"receiveCounter",row);
            this.addParam(outPut,"sendCounter",row);
            this.addParam(outPut,"testFrameState",row);
            
        }
    
        
        /**
         * Keeps one Param per name in a row: the first call adds it and later calls replace its
         * value in place, so repeated events never add duplicate params.
         */
        void addParam(Output outPut,String retrunParam,RowParams row)
        {
            part = outPut.getPart(retrunParam);
            //如果有，就取出Param,更新它的值，如果没有，就Add
            if(null == row.getParam(retrunParam))
            {
                param =new Param(retrunParam, part.getValue());
                row.addParam(param);
            }
            else 
            {
                row.getParam(retrunParam).setValue(part.getValue());
            }      
        }
    } 
    
    /**
     * Handles GFP auto-frame events the way the test-count handler does, plus the reserved field;
     * its keys add the path id, so each port/path pair gets its own row.
     */
    class TEEtherTestReportHandlerGFP implements NoticeHandler
    {
        Part part=null;
        Param param=null;
        
        public void handleNotice(int cmdKey, int neID, Operation oper)
        {
            Output outPut=oper.getOutput(0);
            // Events of every NE and slot arrive here; only this report's NE and slot are kept.
            if(neID != TEEtherTestReport.this.neID || !String.valueOf(slotid).equals(outPut.getPart("slotid").getValue()))
            {
                return;
            }
            
            //在表中查找得到对应的RowParams
            String portid=outPut.getPart("portid").getValue();
            String pathid=outPut.getPart("pathid").getValue();
            // Example: NE 12, slot 3, port 2, path 1 give key "12_3_2_1".
            String key=neID+"_"+slotid+"_"+portid+"_"+pathid;
            
            RowParams row=(RowParams)portRowTable.get(key);
            
            if(null == row)
            {
                row= new RowParams();
                bussinessParams.addRowParams(row);
                portRowTable.put(key, row);
            }
            
            this.addParam(outPut,"slotid",row);
            this.addParam(outPut,"portid",row);
            
            if(null != outPut.getPart("pathid"))
            {
                this.addParam(outPut,"pathid",row);
            }
            
            this.addParam(outPut,"responseCounter",row);
            this.addParam(outPut,"receiveCounter",row);
            this.addParam(outPut,"sendCounter",row);
            this.addParam(outPut,"testFrameState",row);
            // Only this handler stores reserved, so only GFP rows carry it.
            this.addParam(outPut,"reserved",row);
        }
    
        
        /**
         * Same add-or-replace rule as the test-count handler's addParam.
         */
        void addParam(Output outPut,String retrunParam,RowParams row)
        {
            part = outPut.getPart(retrunParam);
            //如果有，就取出Param,更新它的值，如果没有，就Add
            if(null == row.getParam(retrunParam))
            {
                param =new Param(retrunParam, part.getValue());
                row.addParam(param);
            }
            else 
            {
                row.getParam(retrunParam).setValue(part.getValue());
            }      
        }
    }

    /**
     * Handles the extended panel report. It reads parts named port and path rather than portid and
     * pathid, so its rows carry those names plus testState and byte/frame counters instead of the
     * test-frame fields.
     */
    class TEEther100GTestReportHandler implements NoticeHandler
    {
        Part part=null;
        Param param=null;
        
        public void handleNotice(int cmdKey, int neID, Operation oper)
        {
            Output outPut=oper.getOutput(0);
            // Events of every NE and slot arrive here; only this report's NE and slot are kept.
            if(neID != TEEtherTestReport.this.neID || !String.valueOf(slotid).equals(outPut.getPart("slotid").getValue()))
            {
                return;
            }
            
            //在表中查找得到对应的RowParams
            String portid=outPut.getPart("port").getValue();
            String pathid=outPut.getPart("path").getValue();
            // The key format matches the GFP handler's: NE, slot, port and path joined by
            // underscores.
            String key=neID+"_"+slotid+"_"+portid+"_"+pathid;
            
            RowParams row=(RowParams)portRowTable.get(key);
            
            if(null == row)
            {
                row= new RowParams();
                bussinessParams.addRowParams(row);
                portRowTable.put(key, row);
            }
            
            this.addParam(outPut,"slotid",row);
            this.addParam(outPut,"port",row);
            
            if(null != outPut.getPart("path"))
            {
                this.addParam(outPut,"path",row);
            }
            
            this.addParam(outPut,"testState",row);
            // Counters go through addBigParam, which stores the converted number on first sight and
            // on later updates.
            this.addBigParam(outPut,"sendByte",row);
            this.addBigParam(outPut,"sendFrame",row);
            this.addBigParam(outPut,"receiveByte",row);
            this.addBigParam(outPut,"receiveFrame",row);
            
        }
    
        
        void addParam(Output outPut,String retrunParam,RowParams row)
        {
            part = outPut.getPart(retrunParam);
            //如果有，就取出Param,更新它的值，如果没有，就Add
            if(null == row.getParam(retrunParam))
            {
                param =new Param(retrunParam, part.getValue());
                row.addParam(param);
            }
            else 
            {
                row.getParam(retrunParam).setValue(part.getValue());
            }      
        }
        
        /**
         * Follows the same add-or-replace rule as addParam, but the text stored is String.valueOf
         * of the long decoded by readPositiveLong, so the row holds decimal text rather than the
         * raw part value.
         */
        void addBigParam(Output outPut,String retrunParam,RowParams row)
        {
            part = outPut.getPart(retrunParam);
            //如果有，就取出Param,更新它的值，如果没有，就Add
            if(null == row.getParam(retrunParam))
            {
                param =new Param(retrunParam, String.valueOf(IOStreamConvertor.readPositiveLong(part.getValue().getBytes(), 0)));
                row.addParam(param);
            }
            else 
            {
                // Updates are decoded as an unsigned long from the value's bytes at offset 0,
                // the same as the first insert in this method.
                row.getParam(retrunParam).setValue(String.valueOf(IOStreamConvertor.readPositiveLong(part.getValue().getBytes(), 0)));
            }      
        }
    }
    /**
     * 
     * 返回上报数据
     * 
     * @return
     * 数据对象
     */
    public Datainterface getReportData()
    {
        // The query bean's report path reads these rows and filters them by port.
        return reportedData;
    }
    
    /**
     * 
     * 获取实例
     * 
     * @param neid
     *            网元ID
     * @param slotid
     *            槽位号
     * 
     * @return TEEtherTestReport<br>
     */
    public static TEEtherTestReport getTthTestReport(int neid,int slotid)
    {
        // Example: neid 12 and slotid 3 give "12-3". Every later call with that pair returns the
        // same instance, so its registration flag and rows persist across queries.
        String key=String.valueOf(neid)+"-"+String.valueOf(slotid);
        
        TEEtherTestReport etr=null;
        
        if(null == reportTabble.get(key)){
            etr=new TEEtherTestReport(neid,slotid);
            reportTabble.put(key, etr);
            
            return etr;
        }
        else
        {
            return (TEEtherTestReport)reportTabble.get(key);
        }
    }
}
