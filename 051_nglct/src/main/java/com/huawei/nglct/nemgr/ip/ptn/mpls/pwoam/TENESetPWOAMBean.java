package com.huawei.nglct.nemgr.ip.ptn.mpls.pwoam;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Sends operations that failed with one of ERR_CODES to the NE again before the common handling.
 */
public class TENESetPWOAMBean extends TECommonWriteLogBean {
    private static final String PWOAM_NEED_DISABLED = "44195";
    
    private static final List<String> ERR_CODES = new ArrayList<String>();
    
    static {
        ERR_CODES.add(PWOAM_NEED_DISABLED);
    }
    
    /**
     * @param neid
     *            ne id
     * @param operationList
     *            operationList response operation
     * @param subfunc
     *            subFunc
     * @param filterErrorCodeList
     *            filter Error Code List
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // Only each operation's first output and its first fault are checked, so an operation with
        // no output or fault throws here.
        Iterator<Operation> iter = operationList.iterator();
        ArrayList<Operation> tmpList = new ArrayList<Operation>();
        while (iter.hasNext()) {
            Operation oper = iter.next();
            if (ERR_CODES.contains(oper.getOutput(0).getFault(0).getCode())) {
                tmpList.add(oper);
            }
        }
        // Matching operations are sent again before the common handling runs, so the superclass
        // sees the list after the resend.
        if (!tmpList.isEmpty()) {
            TECommuNEMgr.getInstance().sendCommand(neid, tmpList, getTimeOut(), subfunc);
        }
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }
}
