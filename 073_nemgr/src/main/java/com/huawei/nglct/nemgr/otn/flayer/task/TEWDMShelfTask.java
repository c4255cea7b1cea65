/*
 * Serves the shelf PCB version query from task manager 5 by passing it to a new handler built with
 * code 2181951.
 */
package com.huawei.nglct.nemgr.otn.flayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.nemgr.otn.flayer.equipment.TEQueryWDMShelfPCBHandler;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck.AsnGetNEShelfPCBVerReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck.AsnGetNEShelfPCBVerRsp;

public class TEWDMShelfTask {
    private static int TECMDCODE_GET_SHELF_PCB = 2181951;

    @TaskDes(taskmgrID = 5, cmdCode= 2181951)
    public void onGetShelfPCBVersion(AsnGetNEShelfPCBVerReq request, AsnGetNEShelfPCBVerRsp response, Task task) {
        new TEQueryWDMShelfPCBHandler(TECMDCODE_GET_SHELF_PCB).execute(request, response, task);
    }
}
