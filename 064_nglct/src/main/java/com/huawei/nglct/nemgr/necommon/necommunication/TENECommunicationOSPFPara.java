/*
 * Reads OSPF configuration through the base explorer handling, then replaces each password value
 * found in the result rows with asterisks.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * 该类用于获取OSPF配置信息
 */
public class TENECommunicationOSPFPara  extends TENEExplorerBean
{
    
    @Override
    public  void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc);
        if (this.outputData == null)
        {
            return;
        }
        // mask the password in normal and error rows
        ArrayList<RowParams> rowParamsList = this.outputData.getBussinessParams().getRowParamList();
        for (RowParams rp : rowParamsList)
        {
            RowErrors[] rowErrors = rp.getRowErrors();
            // A row without errors masks its own password param. A row with errors masks the
            // password param inside each of its row errors instead and leaves its own param as
            // returned.
            if(rowErrors.length == 0)
            {
                Param authCodeParam = rp.getParam("password");
                setDefaultAuthCode(authCodeParam);
                continue;
            }
            Arrays.stream(rowErrors).map(re -> re.getParam("password")).filter(Objects::nonNull).forEach(this::setDefaultAuthCode);
        }
    }
    
    /**
     * A null param is ignored, so rows or errors without a password stay unchanged.
     */
    private  void setDefaultAuthCode(Param authCodeParam)
    {
        if (authCodeParam != null)
        {
            authCodeParam.setValue("******");
        }
    }
}
