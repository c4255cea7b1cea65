/*
 * Records a started PTN bit test in the shared bit test cache and supplies the text for its
 * operation log detail. performBussinessProcess calls handleData before delegating to the
 * inherited processing, so the cache entry with state 1 is written before the request is processed
 * and regardless of its outcome. getDetailStr builds a localized "label:value" list from row 0 of
 * the inherited inputData. The stop PTN bean finds the entry again by the key built from neid,
 * slot and port.
 */
package com.huawei.nglct.nemgr.ip.ptn.bittest;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.Date;

public class TEStartPTNBitTestBean extends TENEExplorerBean
{
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "sdh" + File.separator + "res" + File.separator;

    private static final String STRING_SOURCE = BASE_PATH + "bittest" + File.separator + "bittestres_" + LANGUAGE + ".ini";
    
    
    public TEStartPTNBitTestBean()
    {
        super();
    }
    
    /**
     * Returns whatever the inherited implementation returns; a non-numeric parameter makes
     * handleData throw NumberFormatException before delegation happens.
     */
    public Datainterface performBussinessProcess( int neid,SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress)
    {
        handleData(inputData);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // Uses the inherited neid field to pick the resources; the rowparams argument is ignored
        // and values are read from row 0 of inputData instead.
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        
        StringBuffer operDesc = new StringBuffer();
        
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        
        Param para = rowpara.getParam("slotid");
        
        int slotid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("subslotid");
        
        int subslotid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("portid");
        
        int portid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("timeunit");
        
        int timeunit = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("testtime");
        
        int testtime = Integer.parseInt(para.getValue()); 
        
        // With slot 2, subslot 1, port 4, timeunit 0 and test time 30 this gives the slot label,
        // ":2,", the subslot label, ":1,", the port label, ":4,", the time unit label with the
        // text for key "timeunit0", and finally the test time label with ":30".
        operDesc.append(resourceUtil.getString("slot"))
                .append(":")
                .append(slotid)
                .append(",")
                .append(resourceUtil.getString("subslot"))
                .append(":")
                .append(subslotid)
                .append(",")
                .append(resourceUtil.getString("port"))
                .append(":")
                .append(portid)
                .append(",")
                .append(resourceUtil.getString("timeunit"))
                .append(":")
                .append(resourceUtil.getString("timeunit" + timeunit))
                .append(",")
                .append(resourceUtil.getString("testtime"))
                .append(":")
                .append(testtime);
        
        return operDesc.toString();
    }
    
    private void handleData(Datainterface inputData)
    {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        
        // Subslot is read only for the log text, not here, and no direction is set on the record;
        // the key therefore depends on neid, slot and port alone.
        int neid = Integer.parseInt(rowpara.getParam("neid").getValue());
        
        int slotid = Integer.parseInt(rowpara.getParam("slotid").getValue());
     
        int portid = Integer.parseInt(rowpara.getParam("portid").getValue());
        
        int timeunit = Integer.parseInt(rowpara.getParam("timeunit").getValue());
        
        int testtime = Integer.parseInt(rowpara.getParam("testtime").getValue());
        
        int isaccu = Integer.parseInt(rowpara.getParam("isaccu").getValue());
        
        TEBitTestData testdata = new TEBitTestData();
        
        testdata.setNeid(neid);
        
        testdata.setSlotid(slotid);
        
        testdata.setPortid(portid);
        
        testdata.setTimeUnit(timeunit);
        
        testdata.setTesttime(testtime);
        
        // Milliseconds since the epoch at the moment the request is handled.
        testdata.setStartTime(new Date().getTime());
        
        testdata.setAccumulation(isaccu);
        
        // State 1 marks the test as running until a stop bean sets it to 0.
        testdata.setTeststate(1);
        
        String portName = TEBitTestUtility.getPortName(neid, slotid, portid);
        
        TEBitTestCache.getInstance().addCahce(portName, testdata); 
        
    }

}
