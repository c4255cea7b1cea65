package com.huawei.nglct.nemgr.e2e.task.spectrum;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnSetLaserSpectrumReq;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnSetLaserSpectrumRsp;

/**
 * 设置波道信息任务.
 */
public class TESetWaveLengthTask {

    /**
     * 设置波道信息.
     *
     * @param req the request object {@link QAsnSetLaserSpectrumReq}
     * @param rsp the response object {@link QAsnSetLaserSpectrumRsp}
     * @param tm  the task manager object {@link TaskMgr}
     * @return the result code
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 11546109, detailMsgFlag = 0)
    public int setSpectrumInfo(final QAsnSetLaserSpectrumReq req, final QAsnSetLaserSpectrumRsp rsp, final TaskMgr tm) {
        int result = 0;
        TELogFactory.getE2ELogger().info("QAsnSetLaserSpectrumReq: enter into function setSpectrumInfo");
        int shelfID = req.port.shelfID;
        int slotID = req.port.slotID;

        // A shelf ID of -1 means no shelf, and the slot is then sent unchanged.
        if (shelfID != -1) {
            // The shelf goes in the high 16 bits and the slot in the low bits. For example, shelf
            // 2 and slot 5 give 131077. The request is changed in place, so the handler sees the
            // packed slot.
            slotID = (shelfID << 16) + slotID;
            req.port.slotID = slotID;
        }

        TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(req));

        // A new handler is made on each call, so no handler state carries over between requests.
        result = new TESetWaveLengthHandler().handleRequest(req, rsp, tm);

        return result;
    }
}
