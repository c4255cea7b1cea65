/*
 * Sends OSPF area operations and describes them for the operation log. The sendMessage override
 * adjusts area-authentication operations before sending. For each NSCMD_OSPF_SET_AREAAUTH
 * operation with no authcode and authtype "0", it sets an empty, unencrypted authcode, then passes
 * the whole list to TENECommMgr in a single call. getDetailStr writes label and value pairs from
 * the resource file. It leaves out the area ID and the authentication code, and turns enum fields
 * into text through resource keys.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TESetOspfAreaBean extends TENEExplorerBean {
    private static final String LANGUAGE = TESysManagerBean.getInstance()
        .getlanguage();
    private static final String OSPF_PROTOCOL_RES = "ptn/res/controlplaneconfig/ospfprotocol_"
        + LANGUAGE + ".ini";
    private TEResourceUtil resourceUtil = null;

    /**
     * Changes the Operation objects in the caller's list in place. The return value is the
     * result's retCode, or 0 when the communication manager returns null.
     */
    public int sendMessage(final int neid, final ArrayList operationList) {
        int retCode = 0;
        Operation o;
        String authcode;
        String authtype;

        for (Object oper : operationList) {
            o = (Operation)oper;

            if ("NSCMD_OSPF_SET_AREAAUTH".equals(o.getName())) {
                authcode = o.getInput().getPartValue("authcode");
                authtype = o.getInput().getPartValue("authtype");

                // The adjustment happens only when authcode is null and authtype is "0". Any
                // supplied authcode, or any other authtype, is sent unchanged.
                if ((null == authcode) && authtype.equals("0")) {
                    o.getInput().setPartValue("authcode", "");
                    // Turning off encryption on the empty part keeps the blank code from being
                    // sent as an encrypted value.
                    o.getInput().getPart("authcode").setEncryptflag(false);
                }
            }
        }

        OperationResult result = TENECommMgr.getInstance().sendCommandNoLog(neid,
            operationList, getTimeOut());

        if (null != result) {
            retCode = result.retCode;
        }
        return retCode;
    }

    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, OSPF_PROTOCOL_RES);
        Param param = null;
        String name = null;
        String value = null;
        String teEnable = null;
        StringBuffer operDesc = new StringBuffer();

        int len = rowparams.getParamCount();
        for (int i = 2; i < len; i++) {
            param = rowparams.getParam(i);
            name = param.getName();

            // The raw area ID and the authentication code are never written to the log text,
            // whatever their position from index 2 on.
            if (("areaid".equals(name)) || ("authcode".equals(name))) {
                continue;
            }

            value = param.getValue();

            if (("areatype".equals(name)) || ("authtype".equals(name))) {
                // For example, authtype "0" is shown through the resource key "authtype0".
                teEnable = name + rowparams.getParam(name).getValue();
                operDesc.append(resourceUtil.getString(name)).append(":")
                    .append(resourceUtil.getString(teEnable)).append(" ");
            }
            else {
                operDesc.append(resourceUtil.getString(name)).append(":").append(
                    value).append(" ");
            }
        }

        return operDesc.toString();
    }
}
