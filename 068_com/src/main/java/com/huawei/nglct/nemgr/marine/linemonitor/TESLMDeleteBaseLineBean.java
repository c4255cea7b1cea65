/*
 * Handles a request to delete a line-monitoring baseline. It reads indexID and testMode from the
 * first input row and forwards the request through the inherited superclass processing. It then
 * decides from the resulting outputData whether to also remove the locally held baseline through
 * TESLMOTDRDataMgr. The local copy is removed when the top-level error code is 0, or when any row
 * error carries code 42793. getDetailStr turns the same row into a localized log line and relies
 * on the neid field that processing sets.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

public class TESLMDeleteBaseLineBean extends TENEExplorerBean
{
    
    /**
     * index id string
     */
    private static final String INDEXID_STR = "indexID";
    
    /**
     * test mode string
     */
    private static final String TESTMODE_STR = "testMode";
    
    /**
     * resource util
     */
    private TEResourceUtil res = null;
    
    /**
     * log object
     */
    private Logger log = TELogFactory.getNormalLogger();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        log.info("MARINE ---- receive delete base line request");
        this.neid = neid;
        log.info("MARINE ---- neID->" + neid);
        this.inputData = inputData;
        this.subfunc = subFunc;
        
        // Only the first input row is read. An empty row list, a missing indexID or testMode
        // param, or a non-numeric value throws before anything is sent.
        RowParams row = (RowParams)inputData.getBussinessParams()
                .getRowParamList()
                .get(0);
        Param param = null;
        
        param = row.getParam(INDEXID_STR);
        int indexID = Integer.parseInt(param.getValue());
        
        param = row.getParam(TESTMODE_STR);
        int testMode = Integer.parseInt(param.getValue());
        
        log.info("MARINE ---- BEGIN to delete base line");
        log.info("MARINE ---- indexID->" + indexID);
        log.info("MARINE ---- testMode->" + testMode);
        
        // Both values are parsed before this call so the later local deletion uses the values the
        // request carried. The superclass call leaves its reply in outputData, which is read next.
        super.performBussinessProcess(neid,
                subFunc,
                inputData,
                memeryData,
                user,
                ipAddress);

        boolean needDeleteNowBaseLine = false;
        // The top-level error code must be a numeric string; 0 means the whole operation
        // succeeded.
        boolean operateSucceeded = 0 == Integer
                .parseInt(outputData.getErrorMessage()
                .getErrorcode());
        
        if (operateSucceeded)
        {
            needDeleteNowBaseLine = true;
        }
        else
        {
            BussinessParams oBusParams = outputData.getBussinessParams();
            if (null != oBusParams)
            {
                ArrayList rowParamList = oBusParams.getRowParamList();
                if (null != rowParamList)
                {
                    int size = rowParamList.size();
                    for (int i = 0; i < size; i++){
                        RowParams rowParams = (RowParams)rowParamList.get(i);
                        RowErrors[] rowErrs = rowParams.getRowErrors();
                        if (null != rowErrs)
                        {
                            // The break leaves only this inner loop. Later rows are still scanned,
                            // but the flag cannot go back to false once set.
                            for (int j = 0; j < rowErrs.length; j++)
                            {
                                RowErrors rowError = rowErrs[j];
                                if (null != rowError)
                                {
                                    int rowErrCode = Integer.parseInt(rowError.getErrorMessage()
                                            .getErrorcode());
                                    // 基线不存在时同样删除NM本地基线
                                    if (rowErrCode == 42793)
                                    {
                                        needDeleteNowBaseLine = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        if (needDeleteNowBaseLine)
        {
            // Local deletion happens only after the superclass reply is checked, so any failure
            // other than code 42793 leaves the local baseline in place.
            TESLMOTDRDataMgr.deleteBaseLine(neid, indexID, testMode);
        }
        
        return outputData;
    }
    
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor")
                .append(File.separator)
                .append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // Uses the neid field, so the resource is resolved for the element handled by the last
        // processing call on this bean; the res field is refilled on every call.
        res = TEGetFilePath.getResource(neid, filePath);
        
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(res.getString("lineID")).append(": ");
        Param[] params = rowparams.getParam();
        String lineID = Datainterface.getParam(params, INDEXID_STR)
                .getValue();
        strBuf.append(lineID);
        strBuf.append(" ");
        strBuf.append(res.getString("testMode")).append(": ");
        String testModeStr = Datainterface.getParam(params, TESTMODE_STR)
                .getValue();
        int testMode = Integer.parseInt(testModeStr);
        // Modes 1 and 2 map to localized labels; any other value is shown as the raw number, e.g.
        // testMode 3 prints "3".
        if (1 == testMode)
        {
            testModeStr = res.getString("InServiceMode");
        }
        else if (2 == testMode)
        {
            testModeStr = res.getString("OutOfServiceMode");
        }
        strBuf.append(testModeStr);
        return strBuf.toString();
    }
    
}
