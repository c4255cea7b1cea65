/*
 * Writes operation log entries, first swapping the device IP found in the description for the
 * matching NE name. In integrated mode the entry goes to TELogUtil as is. Otherwise its command
 * name is localized, and for a non-zero error code its error text and result are localized too,
 * before OperLoggerMgr records it.
 */
package com.huawei.trans.nglct.impl_qat;

import com.huawei.nglct.cbb.log.TELogUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.vmtacc.LctIpProvider;
import com.huawei.uflight.security.operlogmgr.api.OperLogInfo;
import com.huawei.uflight.security.operlogmgr.api.OperLoggerMgr;
import com.huawei.vmf.common.commonutil.MessageUtil;
import com.huawei.vmf.extendpoint.qat.ILoggerWriter;

import java.io.File;

/**
 * 
 * log writer
 * 
 */
public class TETransLoggerWriter implements ILoggerWriter {

    public static final int QATCMDCODE_FEATURE_ADD = 11544599;
    public static final int QATCMDCODE_FEATURE_MODIFY = 11544600;
    public static final int QATCMDCODE_FEATURE_DELETE = 11544602;

    public void writeLog(OperLogInfo operLogInfo) {

        // Builds the language-specific resource path, for example res/funcdesres_en.ini with "/"
        // as separator and language "en"; its COLON and COMMA strings mark where the IP sits in
        // the description.
        String filePath = new StringBuffer().append("res")
                .append(File.separator).append("funcdesres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini").toString();
        TEResourceUtil res = TEResourceUtil.getInstance(filePath);

        // replace the device IP in the description with the NE name
        String operateDesc = operLogInfo.getOperateDesc();
        int index1 = operateDesc.indexOf(res.getString("COLON"));
        int index2 = operateDesc.indexOf(res.getString("COMMA"));
        if (index1 != -1 && index2 != -1) {
            String devip = operateDesc.substring(index1 + 1, index2);
            operLogInfo.setOperateDesc(operateDesc.replaceFirst(devip,
                    convertDeviceInfo(devip)));
        }

        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            TELogUtil.batchWriteLogUseAsn(operLogInfo);
        } else {
            operLogInfo.setOperateName(MessageUtil.getI18NCmd(operLogInfo
                    .getCmdID()));
            // Modify the error description
            if (0 != operLogInfo.getErrCode()) {
                operLogInfo.setErrInfo(MessageUtil.getI18NError(operLogInfo
                        .getErrCode()));
                operLogInfo.setOperateResult(TEErrorResourceUtil
                        .getErrCodeResWithDot(2));
            }

            OperLoggerMgr.writeLog(operLogInfo);
        }

    }

    public String convertDeviceInfo(String devip) {
        // Falls back to the IP text itself when LctIpProvider maps it to no NE known to
        // TENEListMgr.
        int neid = LctIpProvider.getInstance().getNeIdByIdentityIp(devip);
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String deviceInfo = devip;
        if (null != ne) {
            deviceInfo = ne.getNEName();
        }
        return deviceInfo;
    }

}
