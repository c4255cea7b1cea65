/*
 * Handles the reply to a tunnel set command and builds its log text. handleMessage lets the base
 * class build outputData, then replaces its business parameters with an empty set and, when the
 * first fault of the first output carries code 38722 or TUNNELEXIST, sets the matching localized
 * error message. getDetailInfo logs the tunnel ID and the peer address from the first input row,
 * turning the hex snkIPAddress into dotted form through converHexStrToIp.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.gretunnel;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TEASONSetGreTunnel extends TECommonWriteLogBean {
    private static final String LOG_SOURCE_FILE = "res" + File.separator + "stringresource_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";
    private static final String SOURCE = "nemgr" + File.separator + "ccu" + File.separator + "ngwdm" + File.separator
            + "conf" + File.separator + "ccu" + File.separator + "ccugretunnel_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";
    /** Error code reported when the tunnel already exists */
    private static final int TUNNELEXIST = 46693;
    /** Hex digits per IP octet */
    private static final int IPLENGTH = 2;
    /** Number of IP octets */
    private static final int IPSIZE = 4;

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
            ArrayList<Integer> filterErrorCodeList) {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        if (outputData != null) {
            // No row data is returned to the caller, only a possible error message.
            outputData.setBussinessParams(new BussinessParams());
            // Assumes the reply holds at least one operation, output and fault; the two codes
            // differ, so at most one of the messages is set.
            if (operationList.get(0).getOutput(0).getFault(0).getCode().equals(String.valueOf(38722))) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 38722));
            }
            if (operationList.get(0).getOutput(0).getFault(0).getCode().equals(String.valueOf(TUNNELEXIST))) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, TUNNELEXIST));
            }
        }
    }

    public String getDetailInfo(RowParams[] rParamsArr) {
        StringBuffer detailInfo = new StringBuffer();
        String operationResStr = null;
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            TEResourceUtil res = TEResourceUtil.getInstance(LOG_SOURCE_FILE);
            operationResStr = res.getString("operation");
        }
        // Unlike LOG_SOURCE_FILE, this path is prefixed with TEResourceManager.getPath().
        TEResourceUtil tunnel = TEResourceUtil.getInstance(TEResourceManager.getPath() + SOURCE);
        int tunnelID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("tunnelID").getValue());
        // The peer value is passed through converHexStrToIp before logging, so it is expected in
        // hex form.
        String peer = inputData.getBussinessParams().getRowParams(0).getParam("snkIPAddress").getValue();
        detailInfo.append(operationResStr).append(subfunc.getSubFuncDes(neid)).append(tunnel.getString("tunnelID"))
                .append(tunnelID).append(tunnel.getString("Peer")).append(converHexStrToIp(peer));
        return detailInfo.toString();
    }

    /**
     * Converts a hex string, left-padded with zeros to eight digits, to dotted IPv4 notation.
     * 
     * @param hex hex string of the address
     * @return dotted address, or an empty string for null or empty input
     */
    public String converHexStrToIp(String hex) {
        String as = "";
        if (hex == null || "".equals(hex)) {
            return "";
        } else {
            // Number of zeros needed to reach eight digits: "A0001" needs 3, giving "000A0001".
            // For input longer than eight digits this is negative, no zeros are added and only the
            // first eight digits are read below.
            int add = IPSIZE * IPLENGTH - hex.length();
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < add; i++) {
                str.append('0');
            }
            str.append(hex);
            as = str.toString();

            StringBuilder restr = new StringBuilder();
            int first = 0;
            for (int j = 0; j < IPSIZE; j++) {
                // Each pair of hex digits is one octet: "C0A80001" gives C0=192, A8=168, 00=0,
                // 01=1. A non-hex character throws NumberFormatException.
                int num = Integer.parseInt(as.substring(first, first + IPLENGTH), 16);
                first = first + IPLENGTH;
                restr.append(num).append('.');
            }
            return restr.substring(0, restr.length() - 1);
        }

    }
}
