/*
 * Writes the operation log for a switch command on a protection group, supplying a description
 * built from the group ID and switch type. Labels come from a language-specific resource file that
 * is loaded per network element on each writeLog call.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 类介绍： TESetRingMSswitchstatus 设置环网保护组倒换状态
 */
public class TESetRingMSswitchstatus extends TENEExplorerBean {
    // 语言标识(Language flag)
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    // (Base path, STRING_RESOURCE)
    private static final String BASE_PATH = "sdh" + File.separator;
    /**
     * Resolves to sdh/res/ringmsp/ringmspres_<language>.ini. The language is read once, when the
     * class is loaded, so a later language change does not reach this path.
     */
    private static final String STRING_SOURCE = BASE_PATH + "res" + File.separator + "ringmsp"
            + File.separator + "ringmspres_" + LANGUAGE + ".ini";

    // 字符资源(String resource)
    private TEResourceUtil resourceUtil = null;

    /**
     * 方法介绍: 覆盖writeLog()方法
     *
     * @param neid  int 网元标识
     * @param subfunc    SubFunc 子功能对象
     * @param inputData  Datainterface 输入参数
     * @param user       String 用户登录ID
     * @param ipAddress  String 用户登录的IP地址
     * @param outputData Datainterface 输出参数
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
                         String ipAddress, Datainterface outputData) {
        // The resource must be loaded before getOperaStr runs, because getOperaStr reads its
        // labels from it.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * Reads groupid and converttype from the first row of the bean's inputData field, not from the
     * writeLog argument. The switch-type label uses the resource key SWITCH_MODE followed by
     * converttype, e.g. SWITCH_MODE2 for type 2.
     */
    private String getOperaStr() {
        String des = "";
        RowParams rowParams = null;

        rowParams = inputData.getBussinessParams().getRowParams(0);
        String groupid = rowParams.getParam("groupid").getValue();
        String converttype = rowParams.getParam("converttype").getValue();

        des = resourceUtil.getString("RING_MSP_ID") + groupid + ";"
                + resourceUtil.getString("SWITCH_MODE")
                + resourceUtil.getString("SWITCH_MODE" + converttype);
        return des;
    }

}
// TESetRingMSswitchstatus类结尾(Ending of the TESetRingMSswitchstatus class)
