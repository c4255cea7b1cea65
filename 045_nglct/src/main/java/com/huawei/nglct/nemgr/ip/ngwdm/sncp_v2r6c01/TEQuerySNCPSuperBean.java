/*
 * Base for SNCP query beans: performBussinessProcess copies the slot and VLAN SNCP IDs from the
 * request rows into fields, then hands the request to the inherited processing. writeLog asks the
 * subclass for the log text through an anonymous TEWriteLogCommonImpl. Because the request values
 * live in fields, the log reflects the latest call on this instance.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.sncp_v2r6c01;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

public abstract class TEQuerySNCPSuperBean extends TENEExplorerBean {
    /**
     * Stays -1 if no row carries slotID; otherwise the last row that carries it wins.
     */
    protected int slotID = -1;

    protected String[] vlansncpID = null;

    protected String operObj = "";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData, String user,
                                                 String ipAddress) {

        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int lenRow = rowParams.length;

        // One entry per input row; a row without vlansncpID leaves its entry null.
        vlansncpID = new String[lenRow];
        for (int i = 0; i < lenRow; i++) {
            Param[] paramArr = rowParams[i].getParam();
            int len = paramArr.length;
            // Scanning begins at index 1, so the first param of each row is never matched.
            for (int j = 1; j < len; j++) {
                String name = paramArr[j].getName();
                String value = paramArr[j].getValue();
                if (name.equalsIgnoreCase("slotID")) {
                    // A non-numeric slotID makes Integer.parseInt throw NumberFormatException.
                    slotID = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("vlansncpID")) {
                    vlansncpID[i] = value;
                }

            }

        }

        return super.performBussinessProcess(neid, subFunc, inputData, memeryData,
                user, ipAddress);
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
                         String user, String ipAddress, Datainterface outputData) {
        // The anonymous logger calls back into operationDescribtion, so subclasses set the text
        // without overriding writeLog.
        new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return TEQuerySNCPSuperBean.this.operationDescribtion();
            }  
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        
    }
    
    /**
     * 操作描述信息.
     * @return String
     */
    protected abstract String operationDescribtion();
}
