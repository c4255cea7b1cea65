/*
 * Builds the operation-log detail for deleting LDP entries from every row of the inherited
 * inputData, not from the row passed in. Each decimal ddtID is rendered as address text through
 * IPAddressUtil, and the entries are joined with commas.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 删除LDP协议模块
 */
public class TEDeleteLdpprotocolBean extends TENEExplorerBean {
    private String operObj = "";

    private TEResourceUtil res = null;

    public String getDetailStr(RowParams _rowParams) {
        StringBuffer operDesc = new StringBuffer();
        String SERVICE_OAM_RES = "ptn" + File.separator + "res" + File.separator + "controlplaneconfig"
		        + File.separator + "ldpprotocol" + File.separator + "ldpprotocol_"
		        + TESysManagerBean.getInstance().getlanguage() + ".ini";
        String ddtID = "";

        int size = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; i++) {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(i);

            if (null != rowParams.getParam("ddtID")) {
                ddtID = rowParams.getParam("ddtID").getValue();
            }
            // Every row needs a ddtID: when it is missing, ddtID is still "" here and new Long
            // throws NumberFormatException.
            ddtID = IPAddressUtil.convertIPLongToStr(new Long(ddtID));
            res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);

            operDesc.append(res.getString("ldpddt")).append(":").append(ddtID);
		    // A comma goes between entries, and none follows the last one.
		    if(i < (inputData.getBussinessParams().getRowParamsCount()-1))
		        operDesc.append(",");

		    // Reset so that the next row never reuses this row's value.
		    ddtID = "";
        }
        return operDesc.toString();
    }
}
