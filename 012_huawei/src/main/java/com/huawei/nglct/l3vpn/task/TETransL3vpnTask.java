/*
 * Task entry for command code 2251 on task manager 1: each fault report list received goes to a
 * new alarm handler instance.
 */
package com.huawei.nglct.l3vpn.task;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.nemgr.f_interface.emf.common.AsnForwardFaultRptList;

public class TETransL3vpnTask {

    @TETaskDes(taskmgrID = 1, cmdCode = 2251, detailMsgFlag = 0)
    public void onRecL3vpnStatusAlm(AsnForwardFaultRptList req, TaskMgr tm) {
        new TEL3vpnStatusRfreshAlmHandler().handleAlarm(req);
    }

}
