/*
 * Collects MPLS-TP OAM loopback test reports pushed by a network element into a table of rows.
 * getLBTestReporter hands out one shared instance per key from a static map, register attaches
 * three notice handlers to the four event commands set up in the constructor, and unregister
 * detaches them again. Each incoming notice appends one row to the BussinessParams held inside
 * reportedData, tagged with an eventType of 0 for responses, 1 for timeouts and 2 for statistics.
 * getReportData therefore returns every row gathered since the instance was created.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.mplstpoam;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.mpls.TEPWPingTestReport;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances are created only through getLBTestReporter, because the constructor is private.
 */
public class TELBTestReport
{
    
    // handlers for the LB response, timeout and statistic events
    private TELBRespondReportHandler handlereventrespond = null;
    
    private TELBTimeoutReportHandler handlereventtimeout = null;
    
    private TELBResultReportHandler handlereventresult = null;
    
    /**
     * Network element whose event operations are registered and unregistered.
     */
    private int neID;
    
    /**
     * Scratch reference reused for each of the four operations in register and unregister, so
     * afterwards it holds only the last one.
     */
    private Operation oper;
    
    private boolean hasRegister = false;
    
    /**
     * Shared by all callers and keyed by neid, index and type; entries are added here and never
     * removed.
     */
    private static Map<String, TELBTestReport> reportMap = new HashMap<String, TELBTestReport>();
    
    private BussinessParams bussinessParams = new BussinessParams();
    
    private Datainterface reportedData = new Datainterface();
    
    private List<String> cmdList = new ArrayList<String>();
    
    /**
     * Name of the output part that carries the tested object's index; it is stored as a row value
     * and also used as the part name to copy.
     */
    private String indexName = "";
    
    private TELBTestReport(int neID, String indexName)
    {
        this.neID = neID;
        this.indexName = indexName;
        // reportedData wraps the same bussinessParams object the handlers add rows to, which is
        // how handled notices become visible through getReportData.
        reportedData.setBussinessParams(bussinessParams);
        // The order is fixed: register and unregister treat entries 0 and 1 as responses, 2 as
        // timeout and 3 as statistic.
        cmdList.clear();
        cmdList.add("NSEVT_MPLSTP_OAM_LB_RSP");
        cmdList.add("NSEVT_MPLSTP_OAM_LB_RSP_V2");
        cmdList.add("NSEVT_MPLSTP_OAM_LB_OVERTIME");
        cmdList.add("NSEVT_MPLSTP_OAM_LB_STATISTIC");
    }
    
    /**
     * Builds fresh handler objects and binds them: both response variants share one handler, while
     * the timeout and statistic events get their own; hasRegister then becomes true.
     */
    public void register()
    {
        
        if (cmdList.isEmpty())
        {
            return;
        }
        handlereventrespond = new TELBRespondReportHandler();
        handlereventtimeout = new TELBTimeoutReportHandler();
        handlereventresult = new TELBResultReportHandler();
        oper = TECreateObjectFactory.getOperation(neID, cmdList.get(0));
        TENECommMgr.getInstance().registerListener(oper, handlereventrespond);
        oper = TECreateObjectFactory.getOperation(neID, cmdList.get(1));
        TENECommMgr.getInstance().registerListener(oper, handlereventrespond);
        oper = TECreateObjectFactory.getOperation(neID, cmdList.get(2));
        TENECommMgr.getInstance().registerListener(oper, handlereventtimeout);
        oper = TECreateObjectFactory.getOperation(neID, cmdList.get(3));
        TENECommMgr.getInstance().registerListener(oper, handlereventresult);
        hasRegister = true;
        
    }
    
    public boolean hasRegisterd()
    {
        return hasRegister;
    }
    
    /**
     * Must follow register, since it removes the listeners using the handler objects stored by the
     * last register call, for the same four operations in the same order.
     */
    public void unregister()
    {
        
        oper = TECreateObjectFactory.getOperation(neID, cmdList.get(0));
        TENECommMgr.getInstance().unregisterListener(oper, handlereventrespond);
        oper = TECreateObjectFactory.getOperation(neID, cmdList.get(1));
        TENECommMgr.getInstance().unregisterListener(oper, handlereventrespond);
        oper = TECreateObjectFactory.getOperation(neID, cmdList.get(2));
        TENECommMgr.getInstance().unregisterListener(oper, handlereventtimeout);
        oper = TECreateObjectFactory.getOperation(neID, cmdList.get(3));
        TENECommMgr.getInstance().unregisterListener(oper, handlereventresult);
        hasRegister = false;
        
    }
    
    /**
     * Copies one output part into the row under the same name, overwriting an existing param
     * instead of adding a second; a missing part or a null value leaves the row unchanged.
     */
    private void addParam(Output outPut, String retrunParam, RowParams row)
    {
        Part part = outPut.getPart(retrunParam);
        if (null == part || null == part.getValue())
        {
            return;
        }

        String tmpVar = part.getValue();
        // rtnCode is parsed as an int and replaced by its text from TEPWPingTestReport; a
        // non-numeric value makes parseInt throw NumberFormatException.
        if (retrunParam.equals("rtnCode"))
        {
            int tmpCode = Integer.parseInt(part.getValue());
            tmpVar = this.convertReturnCode(tmpCode);
        }
        if (null == row.getParam(retrunParam))
        {
            Param param = new Param(retrunParam, tmpVar);
            row.addParam(param);

        }
        else
        {
            row.getParam(retrunParam).setValue(tmpVar);
        }
    }
    /**
     * Works like addParam but passes the value through a long, which normalises its text, e.g.
     * "007" becomes "7"; a non-numeric value or one outside the long range throws
     * NumberFormatException.
     */
    private void addParamToLong(Output outPut, String retrunParam, RowParams row)
    {
        Part part = outPut.getPart(retrunParam);
        if (null == part || null == part.getValue())
        {
            return;
        }

        long tmpVar = Long.parseLong(part.getValue());
        if (null == row.getParam(retrunParam))
        {
            Param param = new Param(retrunParam, String.valueOf(tmpVar));
            row.addParam(param);

        }
        else
        {
            row.getParam(retrunParam).setValue(String.valueOf(tmpVar));
        }
    }
    
    private String convertReturnCode(int rtnCode)
    {
        return TEPWPingTestReport.convertReturnCode(rtnCode);
    }
    
    /**
     * Handles both LB response events; each notice becomes a new row with eventType 0.
     */
    class TELBRespondReportHandler implements NoticeHandler
    {
        
        @Override
        public void handleNotice(int cmdKey, int neID, Operation oper)
        {
            
            Output outPut = oper.getOutput(0); // 返回信息缓存
            RowParams row = new RowParams();
            bussinessParams.addRowParams(row);
            Param param = new Param("eventType", "0");
            row.addParam(param);
            
            param = new Param("indexName", indexName);
            row.addParam(param);
            
            // Reads the part named by indexName, so the index value lands under that name next to
            // the indexName entry.
            addParam(outPut, indexName, row);// index
            
            addParamToLong(outPut, "mipormipidip", row);
            addParam(outPut, "packageNum", row);
            addParam(outPut, "serialNo", row);
            addParam(outPut, "time", row);
            addParam(outPut, "ttl", row);
            addParam(outPut, "rtnCode", row);
            addParam(outPut, "subRtnCode", row);
            // The saltus fields are copied only when the element reports support for the LB bit
            // attribute.
            boolean isSupportLBTestBIt = TESpecialAttrMgr.getInstance()
                    .isNESupport(neID,
                            "TE_FUNC_MPLS_PING_AND_TRACEROUTE",
                            "ATTR_TE_CS_FUNCID_MPLS_SUPPORT_PING_LB_BIT");
            if (isSupportLBTestBIt)
            {
                addParam(outPut, "saltusnum", row);
                addParam(outPut, "saltusbit", row);
            }
        }
        
    }
    
    /**
     * Timeout notices carry only the index, so the row holds eventType 1, indexName and the index
     * value.
     */
    class TELBTimeoutReportHandler implements NoticeHandler
    {
        
        @Override
        public void handleNotice(int cmdKey, int neID, Operation oper)
        {
            
            Output outPut = oper.getOutput(0); // 返回信息缓存
            RowParams row = new RowParams();
            bussinessParams.addRowParams(row);
            Param param = new Param("eventType", "1");
            row.addParam(param);
            
            param = new Param("indexName", indexName);
            row.addParam(param);
            
            addParam(outPut, indexName, row);// index
        }
        
    }
    
    /**
     * Statistic notices produce an eventType 2 row with the send and receive counts, the loss
     * percentage and the min, max and average timeout parts.
     */
    class TELBResultReportHandler implements NoticeHandler
    {
        
        @Override
        public void handleNotice(int cmdKey, int neID, Operation oper)
        {
            
            Output outPut = oper.getOutput(0); // 返回信息缓存
            RowParams row = new RowParams();
            bussinessParams.addRowParams(row);
            Param param = new Param("eventType", "2");
            row.addParam(param);
            
            param = new Param("indexName", indexName);
            row.addParam(param);
            
            addParam(outPut, indexName, row);
            addParam(outPut, "sendNum", row);
            addParam(outPut, "revNum", row);
            addParam(outPut, "lostPer", row);
            addParam(outPut, "minTimeout", row);
            addParam(outPut, "maxTimeout", row);
            addParam(outPut, "averageTimeout", row);
        }
        
    }
    
    public Datainterface getReportData()
    {
        return this.reportedData;
    }
    
    /**
     * Returns the cached reporter for the key neid + "-" + index + type, creating and storing one
     * on first use; e.g. neid 5, index "3" and type "lb" give "5-3lb". indexName is used only when
     * the instance is created, so a later call with a different indexName still gets the first
     * one.
     */
    public static TELBTestReport getLBTestReporter(int neid, String index,String indexName,
            String type)
    {
        String key = String.valueOf(neid) + "-" + index + type;
        TELBTestReport ptr = null;
        if (!reportMap.containsKey(key))
        {
            ptr = new TELBTestReport(neid,indexName);
            reportMap.put(key, ptr);
            return ptr;
        }
        else
        {
            return reportMap.get(key);
        }
        
    }
    
}
