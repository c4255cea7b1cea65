/*
 * Returns the remark text of boards on an NE. A slot ID of 0 asks for every board of the NE; any
 * other slot asks for a single board, found by NE, by the subrack that TEBoardUtil derives from
 * the slot, and by the slot. The response is preset to success and switched to failure with the
 * service error code when the lookup fails or yields null. The NE and slot IDs are stored in
 * instance fields, which each call overwrites.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.asn.topo.chassisview.AsnGetNeCPRemarkReq;
import com.huawei.trans.asn.topo.chassisview.AsnGetNeCPRemarkRsp;
import com.huawei.trans.asn.topo.chassisview.AsnNECPRemark;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.List;

/**
 * 获取单板备注信息
 * 
 */
public class GetCPRemarkTask extends AbstractQTask<AsnGetNeCPRemarkReq, AsnGetNeCPRemarkRsp> {

    // 网元ID
    private int devID;

    // 单板槽位
    private int slotID;

    /**
     * Copies the request IDs into the fields first, since both branches read them from there.
     */
    @Override
    protected void executeTask(AsnGetNeCPRemarkReq req, AsnGetNeCPRemarkRsp rsp, Task task) {
        // 设置网元ID和槽位号属性
        this.devID = req.neID;
        this.slotID = req.slotID;
        // 返回消息重置为成功
        rsp.result.isSuccess = true;
        // Preset so that only the failure branches need to change the result.
        rsp.result.retCode = BigInteger.valueOf(0);

        // Slot 0 selects the NE-level query.
        if (0 == slotID) {
            // 网元级别
            // 获取网元下所有单板MO
            Result<List<TETransBoard>> result = TEServiceCenter.getTEMOService()
                    .getBoardByNe(devID);
            // A null board list counts as failure; the return code then comes from getErrcode.
            if (result.isSucess() && null != result.getResultObj()) {
                // 遍历单板MO
                for (TETransBoard mo : result.getResultObj()) {
                    // 创建ASN单板信息消息对象
                    AsnNECPRemark asnOneRet = new AsnNECPRemark();
                    // 设置单板槽位号
                    asnOneRet.slotID = mo.getSlotid();
                    // 设置单板备注信息
                    asnOneRet.cpRemark = AsnUtil.getBytes(mo.getRemark());
                    // 针对网元级别时将其添加到返回对象内部
                    rsp.cpRemarkList.add(asnOneRet);
                }
            }
            else {
                // Failure leaves cpRemarkList empty.
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(result.getErrcode());
            }

        }
        else {
            // 单板级别
            // 获取单板MO信息
            Result<TETransBoard> result = TEServiceCenter.getTEMOService()
                    .getBoardBySlot(devID, TEBoardUtil.getSubrackIDFromSlot(slotID), slotID);
            // A missing board is treated like a failed lookup.
            if (result.isSucess() && null != result.getResultObj()) {
                TETransBoard mo = result.getResultObj();
                // 获取到单板信息
                AsnNECPRemark asnOneRet = new AsnNECPRemark();
                // The slot is echoed from the request rather than read from the board.
                asnOneRet.slotID = slotID;
                // 设置备注信息
                asnOneRet.cpRemark = AsnUtil.getBytes(mo.getRemark());
                // 设置信息
                rsp.cpRemarkList.add(asnOneRet);
            }
            else {
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(result.getErrcode());
            }
        }
    }
}
