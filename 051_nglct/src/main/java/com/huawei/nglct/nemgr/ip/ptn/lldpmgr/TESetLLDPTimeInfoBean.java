/*
 * Writes LLDP time settings through the logging base class; it changes only isSingletonLog, which
 * always returns true, and fixes the error-code list to four codes.
 */
package com.huawei.nglct.nemgr.ip.ptn.lldpmgr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.ArrayList;

public class TESetLLDPTimeInfoBean extends TECommonWriteLogBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * Always true, matching the port-settings bean.
     */
    protected boolean isSingletonLog() {
        return true;
    }
    
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> errorList = new ArrayList<Integer>();
        errorList.add(37898);
        errorList.add(0x3B02);
        errorList.add(38662);
        errorList.add(57651);
        return errorList;
    }
}
