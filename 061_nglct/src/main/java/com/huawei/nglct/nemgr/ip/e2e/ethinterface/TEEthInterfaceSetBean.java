/*
 * Base bean for Ethernet interface modifications. performBussinessProcess checks that the NE
 * exists, takes the slot from the first input row, sets the user ID field to the super user ID,
 * and calls apply. Subclasses override apply; this base apply returns false, so it leaves no
 * message.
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
 * <修改以太网接口>
 */
public class TEEthInterfaceSetBean extends TEASNExporerBean {

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        TENE neObj;
        neObj = TENEListMgr.getInstance().getNE(neid);
        // An unknown NE returns at once with error message 1090596385 and no rows.
        if (null == neObj) {
            log.info("Get ne object fail!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            return outputData;
        }
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        this.slotId = slotid;
        // userID must be set before apply, because TEEthBasicInfoSetBean builds its request from
        // this field rather than from the argument.
        this.userID = TESecurityVerify.getSuperUserID();
        boolean result = apply(neid, slotid, TESecurityVerify.getSuperUserID(), inputData, outputData);
        if (result) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        return outputData;
    }

    public boolean apply(int neid, int slotId, int superUserID, Datainterface inputData,
        Datainterface outputData) {
        return false;
    }


}
