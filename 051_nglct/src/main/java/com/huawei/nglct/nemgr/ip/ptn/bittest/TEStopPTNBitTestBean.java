/*
 * Marks a PTN bit test as stopped in the shared bit test cache after the device accepts the stop
 * request, and supplies slot, subslot and port text for the operation log detail. handleMessage
 * converts the reply into outputData and, only for fault code 0, handleData looks up the entry
 * stored by the start PTN bean under the neid, slot and port key and sets its state to 0.
 * getDetailStr reads row 0 of the inherited inputData.
 */
package com.huawei.nglct.nemgr.ip.ptn.bittest;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

public class TEStopPTNBitTestBean extends TENEExplorerBean
{
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "sdh" + File.separator + "res" + File.separator;

    private static final String STRING_SOURCE = BASE_PATH + "bittest" + File.separator + "bittestres_" + LANGUAGE + ".ini";
    
    
    public TEStopPTNBitTestBean()
    {
        super();
    }

    
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // Uses the inherited neid field for the resources; the rowparams argument is not used.
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        
        StringBuffer operDesc = new StringBuffer();
        
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        
        Param para = rowpara.getParam("slotid");
        
        int slotid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("subslotid");
        
        int subslotid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("portid");
        
        int portid = Integer.parseInt(para.getValue());
        

        // Slot 2, subslot 1 and port 4 give the slot label, ":2,", the subslot label, ":1,", the
        // port label and ":4".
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
                .append(portid);
        
        return operDesc.toString();
    }
    
    @SuppressWarnings("rawtypes")
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Set before the fault check, so the converted reply is kept even when the stop failed.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        Operation operation = (Operation)operationList.get(0);
        
        Output output = operation.getOutput(0);
        
        // Only the first fault of the first output of the first operation counts; a non-numeric
        // code throws NumberFormatException.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        
        if (0 == faultCode)
        {
            handleData(inputData); 
        }
        
    }
    
    private void handleData(Datainterface inputData)
    {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        
        int neid = Integer.parseInt(rowpara.getParam("neid").getValue());
        
        int slotid = Integer.parseInt(rowpara.getParam("slotid").getValue());
     
        int portid = Integer.parseInt(rowpara.getParam("portid").getValue());       
        
        // Subslot is left out of the key, matching how the start PTN bean stored the entry.
        String portName = TEBitTestUtility.getPortName(neid, slotid, portid);
        
        TEBitTestData testdata = TEBitTestCache.getInstance().getCahce(portName);
        
        // A missing entry means no start was recorded for this key; the stop is then ignored for
        // the cache, and an existing entry is kept with state 0.
        if (null != testdata)
        {
            testdata.setTeststate(0);
        }
    }
    
}
