/*
 * Starts a service connectivity test or reports its progress, choosing by the configKey of the
 * first input row. Key 1 and any other value run the inherited processing. Key 2 sends nothing and
 * instead collects the result and timeout entries held by the NE's TESevCnTestProcess into one
 * row. That row carries a "content" text and an "endFlg" marker.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethertest;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Ethernet service
 *
 */
public class TESevCnTestBean extends TENEExplorerBean
{
    /**
     * Start the test
     */
    public static final int START_TEST = 1;
    public static final int REFRESH_STATUS = 2;
    /**
     * Set in performBussinessProcess and read by handleMessage, so handleMessage relies on
     * performBussinessProcess running first.
     */
    private int configKey;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress) 
    {
        // A configKey that is not numeric makes Integer.valueOf throw NumberFormatException, which
        // this method does not catch.
        configKey = Integer.valueOf(inputData.getBussinessParams(
                ).getRowParams()[0].getParam("configKey").getValue());
        
        if (configKey == REFRESH_STATUS)
        {
            // Passes the inherited operationList and subfunc fields rather than the arguments; no
            // message goes to the NE.
            handleMessage(neid, operationList, subfunc);
            return outputData;
        }
        
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) 
    {
        switch (configKey)
        {
            case START_TEST:
                super.handleMessage(neid, operationList, subfunc);
            break;
            case REFRESH_STATUS:
                
                outputData = new Datainterface();
                BussinessParams bussiness = new BussinessParams();
                TESevCnTestProcess process = TESevCnTestProcess.getInstance(neid);
                add(process, bussiness);
                outputData.setBussinessParams(bussiness);
                // Always carries the message for code 0 on refresh.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            
            break;
            default:
                super.handleMessage(neid, operationList, subfunc);
                break;
            
        }
    }
    
    /**
     * Joins the toString of every result entry and then every timeout entry, with no separator.
     * endFlg is "1" when either list had entries; the process is then cleared so the next refresh
     * does not repeat them. Otherwise endFlg is "0". For example, results ["a","b"] and no
     * timeouts give content "ab" and endFlg "1".
     */
    private void add(TESevCnTestProcess process , BussinessParams bussiness)
    {
        List resList = process.getResData();
        List outTimeList = process.getOutTimeData();
        StringBuilder str = new StringBuilder("");
        RowParams rowdata = new RowParams();
        Param param = new Param();
        param.setName("content");
        int len = resList.size() ;
        for (int i = 0;i<len ;i++)
        {
            str.append(resList.get(i).toString());
        }
        int len1 = outTimeList.size() ;
        for (int i = 0;i<len1 ;i++)
        {
            str.append(outTimeList.get(i).toString());
        }
        param.setValue(str.toString());
        rowdata.addParam(param);
        param = new Param();
        param.setName("endFlg");
        param.setValue("0");
        if (!resList.isEmpty() || !outTimeList.isEmpty())
        {
            param.setValue("1");
            process.clear();
        }
        rowdata.addParam(param);
        
        bussiness.addRowParams(rowdata);
    }
}
