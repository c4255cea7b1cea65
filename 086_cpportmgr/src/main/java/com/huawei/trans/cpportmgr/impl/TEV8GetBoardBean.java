/*
 * Provides a lazily created singleton that asks the NE proxy for the type and name of the board in
 * a given slot and wraps the answer as a board object.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc.AsnGetBoardTypeReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc.AsnGetBoardTypeRsp;
import com.huawei.trans.util.task.TaskHelper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8GetBoardBean {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance; the
     * second null check inside the lock stops two threads from each creating one.
     */
    private static volatile TEV8GetBoardBean uniqueInstance = null;

    private final Logger logger = LoggerFactory.getLogger(TEV8GetBoardBean.class);

    private TEV8GetBoardBean() {
    }

    public static TEV8GetBoardBean getInstance() {
        if (null == uniqueInstance) {
            synchronized (TEV8GetBoardBean.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TEV8GetBoardBean();
                }
            }
        }
        return uniqueInstance;

    }

    /*
     * Queries the board type of the given NE slot through the NE proxy.
     */
    public Result<TETransBoard> getCpTypeByNESlotFromNeProxy(int neID, int subrackID, int slotID) {
        AsnGetBoardTypeReq req = new AsnGetBoardTypeReq();
        AsnGetBoardTypeRsp rsp = new AsnGetBoardTypeRsp();
        req.neID = BigInteger.valueOf(neID);
        // The request takes one slot number combined from subrack and slot, while the returned
        // board keeps the two separately.
        req.slotID = BigInteger.valueOf(TEBoardUtil.neToSlotIDNM(subrackID, slotID));
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // A non-zero send status is returned as the error code and the response is not read.
        int result = TaskHelper.getMDPProxy().sendMessage(2171656, neID, req, rsp);
        if (result == 0) {
            logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
        } else {
            logger.error("Send AsnGetBoardTypeReq failed:" + result);
            return new Result<TETransBoard>(result);
        }
        Result<TETransBoard> cpResult = new Result<TETransBoard>();
        // A response reporting failure passes its retCode on as the error code; only a success
        // fills in the board's type and name.
        if (!rsp.result.isSuccess) {
            cpResult.setErrcode(rsp.result.retCode.intValue());
        } else {
            cpResult.setErrcode(0);
        }
        if (cpResult.isSucess())  {
            TETransBoard teboard = new TETransBoard(neID, subrackID, slotID);
            teboard.setType(rsp.cpType.intValue());
            teboard.setName(new String(rsp.shelfCPName));
            cpResult.setResultObj(teboard);
        }
        return cpResult;
    }
}
