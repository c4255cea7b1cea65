/*
 * Builds the operation-log detail text for adding one static ARP entry: a localized label and
 * value for the IP address, then the same for the MAC address. getSinleDetailInfo loads a
 * language-specific ini file for the NE and reads the first row's params. It passes the MAC to
 * macFormat, which inserts dashes between byte pairs.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Add Arp sigle info
 */
public class TENEAddArpBean extends TECommonWriteLogBean {

    /**
     * which is singleton log
     * 
     * @return boolean
     */
    protected boolean isSingletonLog() {
        return true;
    }

    public String getSinleDetailInfo(RowParams[] rParamsArr) {
        // get res file
        StringBuffer filePath = new StringBuffer(50);
        // The path resolves to
        // necommon/<RESOURCE_PROFILE_PATH>nesecurity/arpstatictable_<language>.ini, and the
        // language is read again on every call.
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("nesecurity").append(File.separator).append("arpstatictable_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        StringBuffer strBuf = new StringBuffer();
        // get params
        Param[] params = rParamsArr[0].getParam();
        // neId is looked up by name, but the IP and MAC below are read by position (index 1 and 2
        // of the first row), so the order of params in the request matters.
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        TEResourceUtil res = TEGetFilePath.getResource(neId, filePath);

        // ipadress
        if (null != params[1]) {

            String ipAddress = params[1].getValue();
            if (null != ipAddress && !"".equals(ipAddress)) {
                // The IP arrives as a decimal number string, and TEConvertUtil turns it into
                // address text.
                strBuf.append(res.getString("ipAddress")).append(':')
                        .append(TEConvertUtil.ipToString(Long.parseLong(ipAddress)));
            }
        }
        // macAddress
        if (null != params[2]) {
            String macAddress = params[2].getValue();
            if (null != macAddress && !"".equals(macAddress)) {
                // This space separates the MAC part from the IP part, so when the IP is empty the
                // result starts with a space.
                strBuf.append(" ");
                strBuf.append(res.getString("macAddress")).append(':').append(this.macFormat(macAddress));
            }
        }

        return strBuf.toString();
    }

    /**
     * format mac address
     * 
     * @param macAddr
     * @return String
     */
    private String macFormat(String macAddr) {

        // XX-XX-XX-XX-XX
        String result = "";
        // The input is taken two characters at a time, with a dash after every pair except the
        // last. For example, "001122AABBCC" becomes "00-11-22-AA-BB-CC", and "" stays "". An
        // odd-length input makes substring throw.
        int length = macAddr.length();
        for (int i = 0; i < length; i += 2) {
            result = result.concat(macAddr.substring(i, i + 2));
            if (i + 2 != length) {
                result = result.concat("-");
            }

        }
        return result;

    }

}
