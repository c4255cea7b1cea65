/*
 * Entry point for the laser-spectrum command, tagged with a task descriptor for task manager 1 and
 * its command code. It logs the incoming request in ASN.1 form, then hands the request and
 * response to the handler and returns the handler's result.
 */
package com.huawei.nglct.nemgr.e2e.task.spectrum;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnGetLaserSpectrumReq;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnGetLaserSpectrumRsp;

public class TEGetLaserSpectrumTask {


    @TETaskDes(taskmgrID = 1,
        cmdCode = 11546103, detailMsgFlag = 0)
    public int getSpectrumInfo(QAsnGetLaserSpectrumReq qreq, QAsnGetLaserSpectrumRsp qrsp, TaskMgr tm) {
        (TELogFactory.getE2ELogger()).info("QAsnGetLaserSpectrumReq: enter into function getSpectrumInfo");
        (TELogFactory.getE2ELogger()).info(TEAsn1Util.getAsn1String(qreq));

        // A new handler is made on every call, so the synchronized handleRequestImpl does not
        // serialize separate requests.
        TEGetLaserSpectrumHandler handler = new TEGetLaserSpectrumHandler();

        return handler.handleRequest(qreq, qrsp, tm);
    }
}
