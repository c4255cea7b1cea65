/*
 * Explorer bean that hands business processing unchanged to its parent TENEExplorerBean and
 * records no log entry for the operation.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.rsvpprotocol;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TEQueryRsvpprotocolBean2 extends TENEExplorerBean {
    private int slotID = -1;


    private String operObj = "";

    private TEResourceUtil res = null;
@Override
public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress){
    // The parent's result is returned as is; this bean adds no processing before or after the
    // call.
    Datainterface data = super.performBussinessProcess(neid, subFunc, inputData,memeryData, user, ipAddress);
    return data;
}

    /**
     * The body is empty, so calls through this bean leave no log record.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
                         String user, String ipAddress, Datainterface outputData) {
    }
}
