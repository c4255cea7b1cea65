/*
 * Builds the operation-log text for setting IS-IS parameters on a port, and sends the prepared
 * commands for that port. getDetailStr reads labels and value names from a per-language resource
 * file. It appends the IS-IS ID and the port name, then walks the remaining row parameters and
 * turns coded values into display text through resource lookups. sendMessage forwards the
 * operation list with the bean's timeout and reduces the reply to its return code.
 * isNeedOperationlog reports that an operation log is wanted.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_v2r7c03;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.File;
import java.util.ArrayList;

public class TESetPortConfigBean extends TENEExplorerBean {

    /**
     * Read once when the class loads, so this path never follows a later change of language.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Relative path of the per-language resource file, built with the platform separator; with a
     * language of "en" it ends in isisprotocol_en.ini.
     */
    private static final String ISIS_PROTOCOL_RES =
        "ptn" + File.separator + "res" + File.separator + "controlplaneconfig"
            + File.separator + "isisprotocol_" + LANGUAGE + ".ini";

    /**
    * 资源管理工具
    */
    private TEResourceUtil resourceUtil = null;

    // 增加操作日志记录标记,确保操作日志可以记录
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    @Override
    public int sendMessage(int neid, ArrayList operationList) {
        // A null reply leaves the result at 0, so it cannot be told apart from a reply whose
        // retCode is 0.
        int retCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommandNoLog(neid, operationList, this
            .getTimeOut());
        if (null != result) {
            retCode = result.retCode;
        }
        return retCode;
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        // Resources are fetched for the inherited neid on every call, before any lookup below.
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        StringBuffer operDesc = new StringBuffer();
        Param param = null;
        operDesc.append(resourceUtil.getString("isisID")).append(":").append(
            rowparams.getParam("isisID").getValue()).append(" ");

        // The port value must be a decimal integer string, or parseInt throws before any text is
        // returned.
        int port = Integer.parseInt(rowparams.getParam("port").getValue());
        TEPTNUtil ptnUtil = TEPTNUtil.instance();
        ptnUtil.spellPortNameForLog(port, operDesc, neid, rowparams);

        // With 8 parameters the loop appends indexes 5, 6 and 7; with 5 or fewer it appends
        // nothing more.
        int len = rowparams.getParamCount();
        // 前5个参数不在此循环中记录
        for (int i = 5; i < len; i++)
        {
            param = rowparams.getParam(i);
            String name = param.getName();
            // 认证码明文显示，安全考虑日志里面制空
            if ("authenticationCode".equals(name))
            {
                continue;
            }
            String value = param.getValue();
            // Coded values become resource keys: isisEnable with value 1 looks up isisEnable1, and
            // linkLevel or linkLevelSet with value 2 looks up nodeLevel2. authenticationMode and
            // authenticationType prefix their own name to the value in the same way.
            if ("isisEnable".equals(name))
            {
                operDesc.append(resourceUtil.getString(name)).append(":").append(
                    resourceUtil.getString(name + value)).append(" ");
            }
            else if("linkLevel".equals(name) || "linkLevelSet".equals(name))
            {
                String strNodeLevel = "nodeLevel" + value;
                operDesc.append(resourceUtil.getString(name)).append(":").append(
                    resourceUtil.getString(strNodeLevel)).append(" ");
            }
            else if("authenticationMode".equals(name))
            {
                String authenticationMode = "authenticationMode" + value;
                operDesc.append(resourceUtil.getString(name)).append(":").append(
                    resourceUtil.getString(authenticationMode)).append(" ");
            }
            else if("authenticationType".equals(name))
            {
                String authenticationType = "authenticationType" + value;
                operDesc.append(resourceUtil.getString(name)).append(":").append(
                    resourceUtil.getString(authenticationType)).append(" ");
            }
            else
            {
                // Any other parameter is logged as its resource label followed by its raw value.
                operDesc.append(resourceUtil.getString(name)).append(":").append(value).append(
                    " ");
            }
        }

        return operDesc.toString();
    }

}
