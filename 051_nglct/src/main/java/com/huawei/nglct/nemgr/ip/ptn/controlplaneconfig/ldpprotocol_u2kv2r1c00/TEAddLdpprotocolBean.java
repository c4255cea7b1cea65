/*
 * Converts a new LDP entry's ddtID from hexadecimal to decimal before the inherited business
 * processing runs, and builds the operation-log text for that entry. performBussinessProcess
 * rewrites the ddtID parameter of the first input row in place and then delegates to the
 * superclass. getDetailStr later reads ddtID_bak and labels it with a string from a
 * language-specific resource file.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ldpprotocol_u2kv2r1c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 功能描述: 新建ldp DDT后打印日志
 */
//lint -e1960
//lint -save -e438
//lint -save -e838
public class TEAddLdpprotocolBean extends TENEExplorerBean
{
    /**
     * 重写Bean方法，重新格式化，由16进制转化成10进制
     */
    @Override
    public Datainterface performBussinessProcess(final int neid,
            final SubFunc subFun, final Datainterface inputData,
            final Datainterface memeryData, final String userIP,
            final String nemsIP)
    {
        final RowParams[] rowParams = inputData.getBussinessParams()
                .getRowParams();
        final String value = rowParams[0].getParam("ddtID").getValue();
        // Long.parseLong with radix 16 gives a decimal string, e.g. "1A" becomes "26"; a non-hex
        // or empty value throws NumberFormatException. Only row 0 is converted.
        final String dvalue = String.valueOf(Long.parseLong(value, 16));
        // The decimal text replaces the hex value in the same row object, so the superclass sees
        // the decimal form.
        rowParams[0].getParam("ddtID").setValue(dvalue);
        return super.performBussinessProcess(neid, subFun, inputData, memeryData,
                userIP, nemsIP);
    }

    private String operObj = "";

    private TEResourceUtil res = null;

    /**
     * Resolves to ptn/res/controlplaneconfig/ldpprotocol/ldpprotocol_<language>.ini and is built
     * once per instance from the system language at construction.
     */
    private String SERVICE_OAM_RES = "ptn" + File.separator + "res"
            + File.separator + "controlplaneconfig" + File.separator + "ldpprotocol"
            + File.separator + "ldpprotocol_"
            + (TESysManagerBean.getInstance().getlanguage()) + ".ini";

    /**
     * 
     * <功能描述> 设置日志打印格式
     */
    //lint -restore
    @Override
    public String getDetailStr(final RowParams rowParams)
    {
        final StringBuffer operDesc = new StringBuffer();
        String ddtID = "";
        // Without ddtID_bak the log shows the label followed by an empty ID.
        if (null != rowParams.getParam("ddtID_bak"))
        {
            ddtID = rowParams.getParam("ddtID_bak").getValue();
        }
        res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
        // The result has the form "<ldpddt text>:<id>".
        operDesc.append(res.getString("ldpddt") + ":").append(ddtID);
        return operDesc.toString();
    }

}
