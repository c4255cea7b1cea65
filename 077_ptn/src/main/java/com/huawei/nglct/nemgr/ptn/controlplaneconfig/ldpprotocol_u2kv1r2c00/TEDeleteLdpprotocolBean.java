/*
 * Builds one operation-log line that covers every row being deleted. It ignores the row passed in
 * and walks all rows of the inherited inputData instead. Each row's ddtID, a numeric value, is
 * converted to an address string and written as "label:address", with rows joined by commas.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeleteLdpprotocolBean extends TENEExplorerBean
{
    private String operObj = "";
    
    private TEResourceUtil res = null;
    
    private String SERVICE_OAM_RES = "ptn" + File.separator + "res" + File.separator
            + "controlplaneconfig" + File.separator + "ldpprotocol" + File.separator + "ldpprotocol_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    /**
     * 拼接所有待删除行的ddtID描述
     * 
     * @param _rowParams RowParams
     * @return String
     */
    @Override
    public String getDetailStr(RowParams _rowParams)
    {
        StringBuffer operDesc = new StringBuffer();

        // The parameter row is not read; the count and the rows come from inputData, which must
        // already be set on the bean.
        int size = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(i);
            String ddtID = "";
            if(null != rowParams.getParam("ddtID"))
            {
                ddtID = rowParams.getParam("ddtID").getValue();
            }
            // The ID is parsed as a long before conversion, so each row needs a numeric ddtID.
            ddtID = IPAddressUtil.convertIPLongToStr(Long.parseLong(ddtID));
            res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
            operDesc.append(res.getString("ldpddt")).append(":").append(ddtID);
            
            // A comma follows every entry but the last, so three rows give A,B,C with no trailing
            // separator.
            if(i < inputData.getBussinessParams().getRowParamsCount() - 1 )
            {
                operDesc.append(",");
            }
        }
        return operDesc.toString();
    }
}
