/*
 * Wraps two device-record operations. One allocates a new device ID by running the p_AllocDevID
 * stored procedure through a transaction task. The other tells the NE coordinator when a device is
 * created or deleted. Both getTrans and getDevID overwrite the trans field with a fresh task, so a
 * task given to setTrans is not what getDevID executes.
 */
package com.huawei.trans.devicemgr.devimpl;

import com.huawei.commextend.necoordinator.NECoordinatorService;
import com.huawei.commextend.necoordinator.SPParameter;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.t2kinterface.TEDBConnMgr;
import com.huawei.trans.communication.para.task.NESPTransactionTask;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class DistributCommHandle {
    private NESPTransactionTask trans = null;

    /**
     * Each call builds a new task for the current process and replaces the field.
     */
    public NESPTransactionTask getTrans() {
        trans = NESPTransactionTask.getInstance(
                ProcessInfoHelper.getRuntimeProcessInfo(), new int[]{0});
        return trans;
    }

    /**
     * @return the res
     */
    public Result<Integer> getDevID() {
        Result<Integer> res = new Result<>();
        trans = NESPTransactionTask
                .getInstance(ProcessInfoHelper.getRuntimeProcessInfo(), new int[]{0});
        int errCode;
        // On MySQL/GaussDB the procedure is registered with one INTEGER parameter whose initial
        // value is 0. Other databases call it with no parameters.
        if (TEDBConnMgr.getInstance().isMySqlGaussDB()) {
            List<SPParameter> spParameters = new ArrayList<>();
            SPParameter para = new SPParameter(Types.INTEGER,
                    0);
            spParameters.add(para);
            trans.addNESP("p_AllocDevID", spParameters);
        } else {
            trans.addNESP("p_AllocDevID");
        }
        errCode = trans.exec();
        // The result is read only when exec returned 0. On any other code, res holds no result
        // object but still carries that code.
        if (0 == errCode) {
            res.setResultObj(trans.resultOf("p_AllocDevID"));
        }
        // The task is destroyed whether or not exec succeeded, and this happens before the error
        // code is recorded.
        trans.destroy();

        res.setErrcode(errCode);

        return res;
    }

    public void addDevice(int devID) {
        NECoordinatorService.getInstance(ProcessInfoHelper.getRuntimeProcessInfo())
                .notifyNECreate(devID);
    }

    public void delDevice(int devID) {
        NECoordinatorService.getInstance(ProcessInfoHelper.getRuntimeProcessInfo())
                .notifyNEDelete(devID);
    }

    /**
     * @param trans
     *            the trans to set
     */
    public void setTrans(NESPTransactionTask trans) {
        this.trans = trans;
    }
}
