/*
 * Deletes linear multiplex section protection groups on a network element, reusing the generic
 * explorer bean behaviour with a few overrides. The row's groupID drives both the detail text,
 * read from a language-specific resource file, and the result lookup. That lookup returns the
 * error code of the first error row with the same groupID, or 0 if there is none. The superclass's
 * operation list is returned with NSCMD_CFG_VERIFY entries removed, and error code 38688 is listed
 * for filtering.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * 删除线性复用段保护组
 */
public class TELineMspDel extends TENEExplorerBean {
    
    private static final int NOT_EXIST_ERROR = 38688;

    @Override
    public String getDetailStr(RowParams rowparams) {
        // Builds the relative path sdh/res/logicsys/linemspres_<language>.ini with the platform
        // separator, so the label follows the current system language.
        StringBuffer filePath = new StringBuffer();
        filePath.append("sdh").append(File.separator).append("res").append(File.separator).append("logicsys").
        append(File.separator).append("linemspres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer detailStr = new StringBuffer();
        detailStr.append(res.getString("Line_MSP_ID")).append(rowparams.getParam("groupID").getValue());
        return detailStr.toString();
    }
    
    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
        RowErrors rowErrors = null;
        String groupID = rowparams.getParam("groupID").getValue();
        int errorCount = errorRowParams.getRowErrorsCount();
        // Only the first error row with a matching groupID counts, and its error code must be
        // numeric or parseInt throws.
        for (int index = 0; index < errorCount; index++) {
            rowErrors = errorRowParams.getRowErrors(index);
            if (rowErrors.getParam("groupID").getValue().equals(groupID)) {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorList = new ArrayList();
        errorList.add(new Integer(NOT_EXIST_ERROR));
        return errorList;
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        ArrayList operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        //循环去掉verify校验的operation
        for (int i = operationList.size() - 2; i >= 0; i--) {
            Operation oper = (Operation) operationList.get(i);
            if (oper != null) {
                String operName = oper.getName();
                if ("NSCMD_CFG_VERIFY".equals(operName)) {
                    operationList.remove(i);
                }
            }
        }
        return operationList;
    }
}
