/*
 * Marks a normal bit test as stopped in the shared bit test cache once the device accepts the stop
 * request, and builds slot and port text for its log entry. writeLog loads resourceUtil and passes
 * getOperaStr's result to TEOperationLogUtility before writing. handleMessage converts the reply
 * into outputData and, for fault code 0, handleData finds the entry the start bean stored under
 * the same neid, slot and port key and sets its state to 0.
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

public class TEStopNormalBitTestBean extends TENEExplorerBean
{   
    //Language
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    //String resource path
    private static final String BASE_PATH = "sdh" + File.separator + "res" + File.separator;
    private static final String STRING_SOURCE = BASE_PATH + "bittest" + File.separator + "bittestres_" + LANGUAGE + ".ini";
    /**
     * Assigned only in writeLog; getOperaStr needs it already loaded.
     */
    private TEResourceUtil resourceUtil = null;
    public TEStopNormalBitTestBean()
    {
        super();
    }

    
    @SuppressWarnings("rawtypes")
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData)
    {
        //Importing resources according to the language that is used
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);

        // Must follow the resource load because getOperaStr reads resourceUtil; this bean calls
        // writeLog where the start bean calls writeAllLog.
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    private String getOperaStr()
    {
        String des = "";
        
        // Reads the inherited inputData field; slot 3 and port 5 give the slot label, "3,", the
        // port label and "5".
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        
        Param para = rowpara.getParam("slotid");
        
        int slotid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("portid");
        
        int portid = Integer.parseInt(para.getValue());
        
        
        des += resourceUtil.getString("slot") + slotid + "," + resourceUtil.getString("port")
                   + portid ;
        
        return des;
    }
    
    @SuppressWarnings("rawtypes")
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Assigned before the fault check, so outputData reflects the reply even on failure.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = (Operation)operationList.get(0);
        Output output = operation.getOutput(0);
        // Only the first fault of the first output of the first operation is examined; a
        // non-numeric code throws NumberFormatException.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        //Only when the code is 0,we change the cached test state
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
        // neid comes from the request row, so the key matches the one the start bean built from
        // the same row values.
        int neid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        String hashvalue = TEBitTestUtility.getPortName(neid, slotid, portid);
        TEBitTestData testdata = TEBitTestCache.getInstance().getCahce(hashvalue);
        //mark the test as stopped
        if (null != testdata)
        {
            // The entry stays in the cache; only its state changes, and nothing happens when no
            // test was recorded for the key.
            testdata.setTeststate(0);
        }
    }

    
}
