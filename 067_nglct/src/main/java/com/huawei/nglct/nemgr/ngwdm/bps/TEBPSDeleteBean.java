/*
 * Handles results of BPS deletion commands and keeps TEBPSData in step. For each command with ID
 * 31076 whose first fault code is 0 or 41187, the group's slot set is removed from the registry
 * before the parent's standard result handling runs.
 */
package com.huawei.nglct.nemgr.ngwdm.bps;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEBPSDeleteBean extends TECommonWriteLogBean
{

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,ArrayList filterErrorCodeList)
    {   
        int size  = operationList.size();
        Operation aOperation;
        for(int i=0;i<size;i++){
            aOperation  =(Operation)operationList.get(i);
            // 31076: 删除BPS保护组命令
            if(aOperation.getCmdid() == 31076){
                Output aOutput = aOperation.getOutput(0);
                String errorCode = aOutput.getFault(0).getCode();
                // Only the first output and its first fault are read; code 41187 counts as removed
                // here as well and is also the one code listed by getFilterErrorCodeList.
                if("0".equals(errorCode) || "41187".equals(errorCode)){
                    String bpsID = aOperation.getInput().getPartValue("bpsid");
                    TEBPSData.getInstance().removeSlotIDSet(String.valueOf(neid),bpsID);
                }
            }
        }
        super.handleMessage(neid,operationList,subfunc,filterErrorCodeList);

    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorList = new ArrayList();
        errorList.add(new Integer(41187));
        return errorList;
    }

}
