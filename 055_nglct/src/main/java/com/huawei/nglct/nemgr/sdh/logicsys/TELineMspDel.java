/*
 * Supports deleting line MSP protection groups. The base class builds the commands, and this class
 * keeps only the final verify command, labels each row with its group id, and matches returned
 * errors to rows by group id.
 */
package com.huawei.nglct.nemgr.sdh.logicsys;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TELineMspDel extends TENEExplorerBean {

    @Override
    public String getDetailStr(RowParams rowparams) {
        // 获取资源文件
        TEResourceUtil res;
        // The path points to the same linemspres_ resource file that TECreateLineMsp reads, chosen
        // by the current language.
        StringBuffer filePath = new StringBuffer(); 
        filePath.append("sdh").append(File.separator)
        .append(TEPathManager.RESOURCE_PROFILE_PATH).append("logicsys").append(File.separator).append("linemspres_")
        .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(
                neid,
                filePath);
        
        StringBuffer detailStr = new StringBuffer();
        // The detail is the group-id label followed by this row's groupID value.
        detailStr.append(res.getString("Line_MSP_ID"))
                .append(rowparams.getParam("groupID").getValue());
        
        return detailStr.toString();
    }

    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
        RowErrors rowErrors = null;
        // Each row's result is the code of the first error whose groupID equals this row's, or 0
        // when none matches.
        String groupID = rowparams.getParam("groupID").getValue();
        int errorCount = errorRowParams.getRowErrorsCount();
        
        for (int index = 0; index < errorCount; index++) {
            rowErrors = errorRowParams.getRowErrors(index);
            if(rowErrors.getParam("groupID").getValue().equals(groupID)){
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        
        return 0;
    }
    /**
     * The loop walks backwards from the second-to-last command so that removals do not shift
     * commands not yet checked, and the last command is never examined. For example, [DEL a,
     * VERIFY, DEL b, VERIFY] becomes [DEL a, DEL b, VERIFY].
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData){        
        // 调用超类生成Operations
        ArrayList operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        
        // 去掉除最后一条以外的校验命令
        for(int i = operationList.size()-2; i >= 0; i--){
            Operation oper = (Operation)operationList.get(i);
            // Null entries are skipped and left in the list.
            if(oper != null){
                String operName = oper.getName();
                if("NSCMD_CFG_VERIFY".equals(operName)){
                    operationList.remove(i);
                }
            }
        }
        return operationList;
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new empty list is returned on each call.
        ArrayList errorList = new ArrayList();
        return errorList;
    }
    private final static int NOT_EXIST_ERROR = 0x9720;
}
