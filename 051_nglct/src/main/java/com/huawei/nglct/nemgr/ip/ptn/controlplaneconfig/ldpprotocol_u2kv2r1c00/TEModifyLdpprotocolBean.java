/*
 * Handles changes to an LDP entry. sendMessage passes the operations to the communication manager
 * through its no-log send call, using the bean's timeout. getDetailStr builds the log text from
 * the entry's ddtID, shown as IP address text, plus the hello time and keepalive send time when
 * present.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ldpprotocol_u2kv2r1c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.File;
import java.util.ArrayList;

//lint -e1960
//lint -save -e438
//lint -save -e838
public class TEModifyLdpprotocolBean extends TENEExplorerBean
{
    /**
     * 重载方法
     * @param neId int
     * @param operationList ArrayList
     * @return int 错误码
     */
    @Override
    public int sendMessage(final int neId, final ArrayList operationList)
    {
        int retCode = 0;
        //lint -e601
        OperationResult result = TENECommMgr.getInstance()
                .sendCommandNoLog(neId, operationList, getTimeOut());
        // A null result leaves retCode at 0, so a missing reply is reported like success.
        if (null != result)
        {
            retCode = result.retCode;
        }
        return retCode;
    }

    private TEResourceUtil res = null;

    /**
     * 
     * <功能描述> 设置日志打印格式
     */
  //lint -restore
    @Override
    public String getDetailStr(final RowParams rowParams)
    {
        final StringBuffer operDesc = new StringBuffer();
        String hellotime = "";
        String kasendtime = "";
        // Rebuilt on every call, so it always uses the current system language.
        final String SERVICE_OAM_RES = "ptn" + File.separator + "res"
                + File.separator + "controlplaneconfig" + File.separator
                + "ldpprotocol" + File.separator + "ldpprotocol_"
                + (TESysManagerBean.getInstance().getlanguage()) + ".ini";
        // 获取资源文件的信息表
        res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
        String ddtID = "";
        if (null != rowParams.getParam("ddtID"))
        {
            ddtID = rowParams.getParam("ddtID").getValue();
        }
        // A missing ddtID leaves "", and new Long("") throws NumberFormatException before anything
        // is logged.
        ddtID = IPAddressUtil.convertIPLongToStr((new Long(ddtID)));
        operDesc.append(res.getString("ldpddt") + ":").append(ddtID).append(" ");
        // The hellotime and kasendtime parameters are optional; each is appended only when
        // present, and the text always starts with the ddtID entry.
        if (null != rowParams.getParam("hellotime"))
        {
            hellotime = rowParams.getParam("hellotime").getValue();
            operDesc.append(res.getString("hellotime") + ":").append(hellotime)
                    .append(" ");
        }
        if (null != rowParams.getParam("kasendtime"))
        {
            kasendtime = rowParams.getParam("kasendtime").getValue();
            operDesc.append(res.getString("kasendtime") + ":").append(kasendtime)
                    .append(" ");
        }
        return operDesc.toString();
    }
}
