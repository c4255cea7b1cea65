package com.huawei.nglct.nemgr.tl1ngwdm.config.prbs;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSCache;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSData;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSUtility;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * Updates the accumulation flag of a cached PRBS test
 */
public class TEPRBSTotalBean extends TENEExplorerBean {

    /**
     * @param neid - network entity ID
     * @param subFunc - sub function code
     * @param inputData - input data interface
     * @param memeryData - memery data interface
     * @param user - user name
     * @param ipAddress - client IP address
     * @return Datainterface
     */
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
                                                 final Datainterface memeryData, String user, String ipAddress) {
        this.handleData(inputData);// the first step,update cache data
        outputData = new Datainterface();

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }

    private void handleData(Datainterface inputData) {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("AID");
        String aid = para.getValue();
        para = rowpara.getParam("isaccu");
        int isaccu = Integer.parseInt(para.getValue());
        // The cache is keyed by the port name from the AID with an empty MOD2, the same key style
        // used when the table is read.
        final String hashvalue = TEPRBSUtility.getPortNameFormAid(neid, aid, "");
        TEPRBSData testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
        // When no test for the port is cached, the flag is ignored and success is still reported.
        if (null != testdata) {
            testdata.setAccumulation(isaccu);
        }
    }
}
