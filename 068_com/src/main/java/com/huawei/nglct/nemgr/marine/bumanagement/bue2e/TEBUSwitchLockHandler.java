/*
 * Performs one BU PS-lock operation. The request's BU name, NE id, session id and step form a new
 * TEMarineBUPSLocker, which the locker manager applies according to operType.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineSLMBUSwitchLockReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineSLMBUSwitchLockRsp;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TEMarineBUPSLocker;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUPSLockerMgr;

import java.math.BigInteger;

public class TEBUSwitchLockHandler {
    public int handleRequest(final AsnMarineSLMBUSwitchLockReq req, final AsnMarineSLMBUSwitchLockRsp rsp,
        final TaskMgr tm) {
        int errCode = 0;
        int neID = req.neID.intValue();
        String sessionID = new String(req.sessionID);
        String buName = new String(req.buName);
        int step = req.step.intValue();
        int operType = req.operType.intValue();
        TEMarineBUPSLocker newLocker = new TEMarineBUPSLocker(buName, neID, sessionID, step);
        // The manager's error code is both written to the response and returned; the response's
        // success flag is not set here.
        errCode = TEMarineBUPSLockerMgr.getInstance().doBUPSLockOperation(operType, newLocker);
        rsp.result.retCode = BigInteger.valueOf(errCode);
        return errCode;
    }
}
