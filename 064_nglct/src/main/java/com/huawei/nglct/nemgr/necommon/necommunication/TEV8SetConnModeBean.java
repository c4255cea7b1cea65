/*
 * Sets a network element's connection mode. For elements whose host version is V8, it sends the
 * change through the Iv8NetconfOperForSingle service instead of the inherited transport; other
 * elements go through the superclass send unchanged. The service result is written back as a fault
 * on the operation, so the outcome travels on the operation rather than in the return value.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TEV8SetConnModeBean extends TENECommLogInfoBean {
    @Override
    public int sendMessage(final int neid, final ArrayList<Operation> operationList) {

        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        // V8 elements return 1090605056 unless the service is registered and the list holds
        // exactly one NSCMD_CM_SET_CONNMODE operation.
        if (TESysManagerBean.getInstance().isV8Ver(neObj.getHostVersion())) {

            Object service = TEServiceManager.getInstance().getService(
                Iv8NetconfOperForSingle.class.getName());

            if (service != null) {
                Operation oper = operationList.get(0);

                if ((operationList.size() == 1)
                    && (oper.getName().trim().equals("NSCMD_CM_SET_CONNMODE"))) {

                    // connmode must be a decimal integer, or parseInt throws. Value 0 maps to SSL,
                    // 1 maps to NORMAL, and every other value, such as 2 or -1, maps to ALL.
                    int mode = Integer.parseInt(oper.getInput().getPartValue("connmode"));
                    String netconfPara = "";
                    if (mode == 0) {
                        netconfPara = "SSL";
                    } else if (mode == 1) {
                        netconfPara = "NORMAL";
                    } else {
                        netconfPara = "ALL";
                    }

                    Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle) service;
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("connectionMode", netconfPara);
                    Result<String> err = netconfService.sendMergeDcnSiteCommand(neid, -1, params);

                    parseRpcErrorAndFillToOper(err, oper);

                    // Returning 0 means only that the command was sent; a service failure is
                    // carried in the fault written just above.
                    return 0;
                }
            }

            return 1090605056;
        } else {
            return super.sendMessage(neid, operationList);
        }
    }

    /**
     * Success becomes code 0 with its resource text; failure keeps the service's error code and
     * result text. Either way the fault is set at index 0 of output 0.
     */
    private void parseRpcErrorAndFillToOper(final Result<String> err, Operation oper) {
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
