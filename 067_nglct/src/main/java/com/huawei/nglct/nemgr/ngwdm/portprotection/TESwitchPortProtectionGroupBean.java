/*
 * Builds the detail text for a port protection group switch log. `getDetailInfo` reads the group,
 * switch command and direction from the first row's parameters. It then turns each of them into a
 * localized phrase from a language-specific resource file. `isSingletonLog` returns true.
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 端口保护组切换
 */
public class TESwitchPortProtectionGroupBean extends TECommonWriteLogBean {

    /**
     * 设置单例日志
     * @return true
     */
    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * 组装详细日志信息。
     * @param rParamsArr 详细日志信息内容。
     * @return 日志信息
     */
    @Override
    public String getDetailInfo(RowParams[] rParamsArr) {
        // A parameter that is missing from the row leaves its value empty, which still forms a key
        // such as `direction` with no suffix.
        String groupId = "", switchCommand = "", direction = "", neName = "";
        StringBuffer strBufNgwdm = new StringBuffer(28);
        // Only the first row is read; other rows in the array are ignored.
        Param[] paramsNgwdm = rParamsArr[0].getParam();
        int size = paramsNgwdm.length;

        for (int i = 0; i < size; i++) {
            String name = paramsNgwdm[i].getName();
            String value = paramsNgwdm[i].getValue();

            // Names are matched case-insensitively. A later duplicate parameter overwrites an
            // earlier one.
            if (name.equalsIgnoreCase("groupId")) {
                groupId = value;
            }
            else if (name.equalsIgnoreCase("switchCommand")) {
                switchCommand = value;
            }
            else if (name.equalsIgnoreCase("direction")) {
                direction = value;
            }
        }
        neName = TENEListMgr.getInstance().getNE(neid).getNEName();
        // The path takes the form `ngwdm` + separator + profile path + `portprotection` +
        // separator + `portprotectionres_` + current language + `.ini`.
        StringBuffer filePath = new StringBuffer(41);
        filePath.append("ngwdm").append(File.separator).append(
            TEPathManager.RESOURCE_PROFILE_PATH).append(
            "portprotection").append(File.separator).append("portprotectionres_")
            .append(
                TESysManagerBean.getInstance().getlanguage())
            .append(".ini");

        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        strBufNgwdm.append(res.getString("protectiongroupname"));

        strBufNgwdm.append(neName);
        strBufNgwdm.append('-');
        strBufNgwdm.append(groupId);
        strBufNgwdm.append(',');
        // The resource key is formed by concatenation. For example, switch command `7` looks up
        // `switchingRequest7`, and direction `1` looks up `direction1`.
        strBufNgwdm.append(res.getString("switchingRequest" + switchCommand));
        strBufNgwdm.append(',');
        strBufNgwdm.append(res.getString("direction" + direction));

        return strBufNgwdm.toString();
    }
}
