/*
 * Records a started normal bit test on a port in the shared bit test cache once the device reports
 * success, and builds the localized text for its operation log entry. handleMessage converts the
 * reply into outputData and, when the first fault code is 0, handleData stores a new TEBitTestData
 * with state 1 under the key from TEBitTestUtility.getPortName. writeLog must load resourceUtil
 * before getOperaStr runs, because getOperaStr reads that field. The stop bean later finds the
 * same entry by the same neid, slot and port key.
 */
package com.huawei.nglct.nemgr.ip.ptn.bittest;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class TEStartNormalBitTestBean extends TENEExplorerBean
{
    /**
     * Evaluated once when the class loads, so STRING_SOURCE keeps the language in effect at that
     * moment.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    //String resource path
    private static final String BASE_PATH = "sdh" + File.separator + "res" + File.separator;
    private static final String STRING_SOURCE = BASE_PATH + "bittest" + File.separator + "bittestres_" + LANGUAGE + ".ini";
    /**
     * Null until writeLog assigns it, so getOperaStr depends on writeLog running first.
     */
    private TEResourceUtil resourceUtil = null;
    
    public TEStartNormalBitTestBean()
    {
        super();
    }
    
    @SuppressWarnings("rawtypes")
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData)
    {
        //Importing resources according to the language that is used
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);

        // The description is handed to TEOperationLogUtility in a separate call, so it has to be
        // set before writeAllLog.
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String getOperaStr()
    {
        String des = "";
        
        // Reads the inherited inputData field, not writeLog's parameter of the same name;
        // Integer.parseInt throws NumberFormatException on any non-numeric value.
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        
        Param para = rowpara.getParam("slotid");
        
        int slotid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("portid");
        
        int portid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("direction");
        
        int direction = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("timeunit");
        
        int timeunit = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("testtime");
        
        int testtime = Integer.parseInt(para.getValue());
        
        // Direction and time unit are shown by looking up a key built from their number: direction
        // 1 and timeunit 2 give keys "direction1" and "timeunit2", so slot 3, port 5 and test time
        // 10 yield the slot label, 3, a comma, the port label, 5, and so on, ending with the test
        // time label and 10.
        des += resourceUtil.getString("slot") + slotid + "," + resourceUtil.getString("port")
                   + portid + "," + resourceUtil.getString("direction") + resourceUtil.getString("direction" + direction)
                   + "," + resourceUtil.getString("timeunit")
                   + resourceUtil.getString("timeunit" + timeunit)
                   + "," + resourceUtil.getString("testtime") + testtime;
        
        return des;
    }
    
    @SuppressWarnings("rawtypes")
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Assigned before the fault check, so outputData holds the converted reply even when the
        // operation failed.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        Operation operation = (Operation)operationList.get(0);
        
        Output output = operation.getOutput(0);
        
        // Only the first fault of the first output of the first operation decides whether the
        // cache is updated.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        
        if (0 == faultCode)
        {
            handleData(inputData); 
        }
        
    }

    private void handleData(Datainterface inputData)
    {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        
        Param para = rowpara.getParam("slotid");
        
        int slotid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("neid");
        
        // The neid stored comes from the request row, not from handleMessage's neid argument.
        int neid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("portid");
        
        int portid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("direction");
        
        int direction = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("timeunit");
        
        int timeunit = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("testtime");
        
        int testtime = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("isaccu");
        
        int isaccu = Integer.parseInt(para.getValue());         
        
        TEBitTestData testdata = new TEBitTestData();
        
        testdata.setNeid(neid);
        
        testdata.setSlotid(slotid);
        
        testdata.setPortid(portid);
        
        testdata.setDirection(direction);
        
        testdata.setTimeUnit(timeunit);
        
        testdata.setTesttime(testtime);
        
        // Start time is the current time in milliseconds since the epoch.
        testdata.setStartTime(new Date().getTime());
        
        testdata.setAccumulation(isaccu);
        
        // State 1 marks the test as running; the stop beans set the same entry back to 0.
        testdata.setTeststate(1);
        
        // The key uses only neid, slot and port, so a second start on the same port passes the
        // same key to addCahce again.
        String hashvalue = TEBitTestUtility.getPortName(neid, slotid, portid);
        
        TEBitTestCache.getInstance().addCahce(hashvalue, testdata);
        
    }

    
}
