/*
 * Builds the operation-log detail text for deleting one or more ARP entries, writing one segment
 * per input row. Each segment names the IP and says whether the entry was static or dynamic. The
 * labels come from the same language-specific ini file used for adding, loaded again for each row
 * using that row's NE.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * delete group of arp info log
 */
public class TENEDelArpBean extends TECommonWriteLogBean {

    /**
     * static string
     */
    private static final String STATIC = "1";

    /**
     * dynamic string
     */
    private static final String DYNAMIC = "2";

    public String getDetailInfo(RowParams[] rParamsArr) {
        // get res file
        StringBuffer filePath = new StringBuffer(50);
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("nesecurity").append(File.separator).append("arpstatictable_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        String des = "";
        StringBuffer strBuf = new StringBuffer();
        // get ip and status
        for (int i = 0; i < rParamsArr.length; i++) {
            // Each row must carry neId by name, the IP at position 1 and the status at position 2.
            Param[] params = rParamsArr[i].getParam();
            int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
            long ipAddress = Long.parseLong(params[1].getValue());
            String ip = IPAddressUtil.convertIPLongToStr(ipAddress);
            TEResourceUtil res = TEGetFilePath.getResource(neId, filePath);
            des = res.getString("delete");
            strBuf.append(des).append(":").append(res.getString("ipAddress")).append(" = ").append(ip).append(",")
                    .append(res.getString("arpStatus")).append(" = ");
            // Status "1" maps to the static label and "2" to the dynamic label. Any other value
            // leaves the segment ending in " = ".
            if (TENEDelArpBean.STATIC.equals(params[2].getValue())) {
                strBuf.append(res.getString("static"));
            } else if (TENEDelArpBean.DYNAMIC.equals(params[2].getValue())) {
                strBuf.append(res.getString("dynamic"));
            }

        }
        // An empty row array gives "".
        return strBuf.toString();
    }

}
