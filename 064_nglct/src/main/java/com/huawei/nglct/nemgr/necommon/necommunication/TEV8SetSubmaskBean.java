/*
 * For NEs whose host version is V8, this sends a subnet-mask change through the V8 NETCONF
 * single-operation service; all other NEs go through the inherited sendMessage. The operation's
 * "mask" input is parsed as a long, converted to an address-style string and placed under
 * "neIpMask". That map is sent with sendMergeDcnSiteCommand using -1 as the second argument. The
 * command's Result is turned into a Fault on the operation's first output, and the method itself
 * returns 0 once the command has been sent.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * V8设置子网掩码
 *
 */
public class TEV8SetSubmaskBean extends TENECommLogInfoBean {
    @Override
    public int sendMessage(int neid, ArrayList<Operation> operationList) {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // Routing depends only on whether the NE's host version counts as V8.
        if (!TESysManagerBean.getInstance().isV8Ver(neObj.getHostVersion())) {
            return super.sendMessage(neid, operationList);
        }

        Object service = TEServiceManager.getInstance().getService(Iv8NetconfOperForSingle.class.getName());
        // A missing NETCONF service and an unaccepted operation list both return the same fixed
        // code 1090605056.
        if (service == null) {
            return 1090605056;
        }

        Operation oper = operationList.get(0);
        // Exactly one operation, named NSCMD_CM_SET_SUBNETMASK after trimming, is the only
        // accepted input.
        if (operationList.size() != 1 || !oper.getName().trim().equals("NSCMD_CM_SET_SUBNETMASK")) {
            return 1090605056;
        }
        // A missing or non-numeric "mask" part makes Long.parseLong throw NumberFormatException,
        // and it is not caught here.
        long ip = Long.parseLong(oper.getInput().getPartValue("mask"));
        Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle) service;
        Map<String, String> params = new HashMap<String, String>();
        params.put("neIpMask", TEConvertUtil.ipToString(ip));
        Result<String> err = netconfService.sendMergeDcnSiteCommand(neid, -1, params);
        parseRpcErrorAndFillToOper(err, oper);
        // The device's answer is carried in the operation's Fault, not in this return value.
        return 0;
    }

    /**
     * A successful Result becomes code "0" with the code-0 resource text. Otherwise the Result's
     * error code and result object are copied into the Fault at index 0 of output 0.
     */
    private void parseRpcErrorAndFillToOper(Result<String> err, Operation oper) {
        Fault ft = new Fault();
        String erCode = "";
        String erStr = "";
        if (err.isSucess()) {
            erCode = String.valueOf(0);
            erStr = TEErrorResourceUtil.getErrCodeResWithDot(0);
        } else {
            erCode = String.valueOf(err.getErrcode());
            erStr = err.getResultObj();
        }
        ft.setCode(erCode);
        ft.setValue(erStr);
        oper.getOutput(0).setFault(0, ft);
    }
}
