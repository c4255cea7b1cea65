/*
 * Builds the operation-log text for deleting LDP entries. It goes through every row of the
 * inherited inputData rather than only the row passed in. Each ddtID is turned from its decimal
 * long form into IP address text, prefixed with the resource label and joined to the others with
 * commas.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ldpprotocol_u2kv2r1c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

//lint -e438
public class TEDeleteLdpprotocolBean extends TENEExplorerBean
{
    private String operObj = "";

    private TEResourceUtil res = null;
    
    /**
     * Resolves to ptn/res/controlplaneconfig/ldpprotocol/ldpprotocol_<language>.ini, fixed per
     * instance at construction.
     */
    private String SERVICE_OAM_RES = "ptn" + File.separator + "res"
    + File.separator + "controlplaneconfig" + File.separator + "ldpprotocol"
    + File.separator + "ldpprotocol_"
    + (TESysManagerBean.getInstance().getlanguage()) + ".ini";
    
    /**
     * 设置需要打印的日志，列出所有被删除的DDT
     */
    @Override
    public String getDetailStr(final RowParams _rowParams)
    {
        final StringBuffer operDesc = new StringBuffer();
        // 提取输入消息中的数据
        int size = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(i);
            String ddtID = "";
            // A missing ddtID leaves "", which Long.parseLong rejects with NumberFormatException.
            if (null != rowParams.getParam("ddtID"))
            {
                ddtID = rowParams.getParam("ddtID").getValue();
            }
            //将ddtID转化为IP地址
            ddtID = IPAddressUtil.convertIPLongToStr(Long.parseLong(ddtID));
            res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
            operDesc.append(res.getString("ldpddt") + ":").append(ddtID);
            // A comma goes only between entries, so three rows give "L:a,L:b,L:c" with no trailing
            // comma.
            if (i < inputData.getBussinessParams().getRowParamsCount() - 1)
            {
                operDesc.append(",");
            }
        }
        return operDesc.toString();
    }
}
