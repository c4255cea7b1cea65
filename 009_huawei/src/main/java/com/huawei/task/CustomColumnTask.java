/*
 * Handles the delete-user command by checking the caller's right for that command and, if it is
 * granted, asking the custom column service to delete the custom column data of every user ID in
 * the request. The response gets the request's session user and the command code. Its result is
 * the service's return value, or -1 after the response is reset to defaults when the right check
 * fails.
 */
package com.huawei.task;

import com.huawei.Activator;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.uflight.platformadapter.asn.AsnNotifySecuChange;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.ImapRight;
import com.huawei.vmf.qat.extendpoint.columnmgr.external.ICustomColumnService;

import java.math.BigInteger;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomColumnTask {
    /** 日志类 */
    private static final Logger LOGGER = LoggerFactory.getLogger(CustomColumnTask.class);

    /**
     * One command code serves three roles: the task registration, the cmdID echoed in the response
     * and the right being checked.
     */
    private static final int QCMD_DELETE_USER = 0x00000448;

    @TaskDes(taskmgrID = 5, cmdCode = QCMD_DELETE_USER)
    public void delUserCustomColumn(AsnNotifySecuChange req, AsnNotifySecuChange rsp, Task task) {
        rsp.sessionUserID = req.sessionUserID;
        rsp.cmdID = BigInteger.valueOf(QCMD_DELETE_USER);

        // Stays -1 only if the right check fails; in that branch the response is filled with
        // defaults and this result, and the method returns early.
        int result = -1;
        int ret = ImapRight.checkRight(req.sessionUserID.userID.intValue(), task, QCMD_DELETE_USER);
        if (0 != ret) {
            // Defaults are applied before the result is set, so the -1 is not overwritten by the
            // reset.
            AsnUtil.setDefaultAsnValue(rsp);
            rsp.result = BigInteger.valueOf(result);
            return;
        } else {
            // Presized to the request list, since exactly one string is added per requested user.
            ArrayList<String> userIdList = new ArrayList<String>(req.userIDList.size());

            // Elements are typed only as Object, so each ID is passed on as its toString form.
            for (Object bi : req.userIDList) {
                userIdList.add(bi.toString());
            }

            // The service is looked up on every call rather than held in a field.
            ICustomColumnService customColumnService = (ICustomColumnService) Activator.getService(ICustomColumnService.class);
            result = customColumnService.delCustomColunmDataByUserID(userIdList);

        }

        rsp.result = BigInteger.valueOf(result);

    }

}
