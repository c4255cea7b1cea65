/*
 * Base bean for Ethernet interface queries. performBussinessProcess checks that the NE exists,
 * reads slot and port from the first input row, stores them, and calls query. Subclasses override
 * query; this base query does nothing and reports success.
 */
package com.huawei.nglct.nemgr.ip.e2e.ethinterface;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TEASNExporerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * <以太网接口>
 */
public class TEEthInterfaceQueryBean extends TEASNExporerBean {

    /**
     * Holds the port from the last performBussinessProcess call; it is -1 before any call.
     */
    public int portid = -1;

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        TENE neObj;
        neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj) {
            log.info("Get ne object fail!" + neid);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            return outputData;
        }
        // Expects the first input row to carry numeric slotid and portid values; a non-numeric
        // value throws NumberFormatException.
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        int portid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("portid").getValue());

        this.slotId = slotid;
        this.portid = portid;
        boolean result = query(true, neid,
            slotid, TESecurityVerify.getSuperUserID(), outputData);
        // Success sets error message 0. On failure the message is whatever query set, which may be
        // none.
        if (result) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        return outputData;
    }

    public boolean query(boolean isFromNE,
        int neID, int slotID, int userID, Datainterface outputData) {
        return true;
    }
}
