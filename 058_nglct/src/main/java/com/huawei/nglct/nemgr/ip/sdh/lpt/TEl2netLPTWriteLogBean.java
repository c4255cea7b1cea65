/*
 * Keeps the inherited business process unchanged and replaces only the command description and
 * code that writeLog records, plus the detail text. The detail text is one fixed localized string
 * rather than values taken from the row.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 
 * { 功能简述 : 写操作日志的bean
 */
public class TEl2netLPTWriteLogBean extends TENEExplorerBean{
    /*
     * (non-Javadoc)
     * @see
     * com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int
     * ,
     * com.huawei.nglct.common.functions.SubFunc,com.huawei.nglct.common.
     * datainterface
     * .Datainterface,com.huawei.nglct.common.datainterface.Datainterface
     * ,java.lang.String,java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        // No behaviour is added; the override only delegates to the parent.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    /**
     * 指令集中的日志信息获取
     */
    public TEResourceUtil resourceUtil = null;

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#
     * writeLog(int,com.huawei.nglct.common.functions.SubFunc,com.huawei.nglct.common.datainterface
     * .Datainterface,java.lang.String,java.lang.String,
     * com.huawei.nglct.common.datainterface.Datainterface)
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        // The description key and code are set on the passed SubFunc before delegating, so the
        // caller's SubFunc object keeps these values afterwards.
        subfunc.setDes("TECMDCODE_CREATE_P2PLPT");
        subfunc.setCode(2179102);
        super.writeLog(neid, subfunc, inputData, user, ipAddress,outputData,false);
    }
    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.
     * huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // The path is built from ip, sdh, RESOURCE_PROFILE_PATH, then lptmanagement_u2kv1r3c00,
        // followed by lptmanagement_ plus the current language and .ini.
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("sdh")
                .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("lptmanagement_u2kv1r3c00").append(File.separator).append(
                        "lptmanagement_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(
                        ".ini");

        // resourceUtil is reloaded on every call and left in the public field, so it holds the
        // resources loaded for the last row described.
        resourceUtil = TEGetFilePath.getResource(neid, filePath.toString());
        // The row's values are not read, so every row yields the same localized text.
        return resourceUtil.getString("TECMDCODE_CREATE_l2netP2PLPT");
    }

}
