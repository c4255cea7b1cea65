/*
 * Reads dynamic attributes of boards, ports and port paths and returns them as integers. Each
 * method locates the managed object by splitting the combined slot number into subrack and slot.
 * It then reads the attribute as text and copies the error code into a new integer result. A
 * numeric value is parsed only when the read succeeded and the text is not empty.
 */
package com.huawei.nglct.nemgr.otn.core.impl.cache;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.cache.ITEV8AttrsAdapter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;

public class TEV8AttrsAdapterInterImpl implements ITEV8AttrsAdapter {

    @Override
    public Result<Integer> getPortSignalType(int devID, int bigSlotID, int portID) {
        // Same lookup as getPortDynAttr, fixed to the "cSignalType" attribute.
        return getPortDynAttr(devID, bigSlotID, portID, "cSignalType");
    }

    @Override
    public Result<Integer> getBoardDynAttr(int devID, int bigSlotID, String attrName) {
        // The combined slot number is split by TEBoardUtil into its subrack and slot parts before
        // the board object is built.
        TETransBoard bd = new TETransBoard(devID,
                TEBoardUtil.getSubrackIDFromSlot(bigSlotID),
                TEBoardUtil.getSlotIDFromSlot(bigSlotID));
        Result<String> ret = bd.getDynamicAttr(attrName);
        // The error code is copied even on failure, so callers must check it; the result object
        // stays unset then.
        Result<Integer> result = new Result<Integer>(ret.getErrcode());
        // An empty string leaves the value unset, while non-numeric text makes parseInt throw
        // NumberFormatException.
        if (ret.isSucess() && !"".equals(ret.getResultObj())) {
            result.setResultObj(Integer.parseInt(ret.getResultObj()));
        }

        return result;
    }

    @Override
    public Result<Integer> getPathDynAttr(int devID, int bigSlotID, int portID,int pathID,
                                          String attrName) {
        // 0xFF is passed in the sub-slot position of the port.
        TETransPort pt = new TETransPort(devID,
                TEBoardUtil.getSubrackIDFromSlot(bigSlotID),
                TEBoardUtil.getSlotIDFromSlot(bigSlotID),
                0xFF, portID);
        TEOTNPathObj path = new TEOTNPathObj(pt);
        // The path ID must be set before the read so the attribute is fetched for that path rather
        // than the port.
        path.setPathID(pathID);
        Result<String> ret = path.getDynamicAttr(attrName);
        Result<Integer> result = new Result<Integer>(ret.getErrcode());
        if (ret.isSucess() && !"".equals(ret.getResultObj())) {
            result.setResultObj(Integer.parseInt(ret.getResultObj()));
        }

        return result;
    }

    @Override
    public Result<Integer> getPortDynAttr(int devID, int bigSlotID, int portID, String attrName) {
        TETransPort pt = new TETransPort(devID,
                TEBoardUtil.getSubrackIDFromSlot(bigSlotID),
                TEBoardUtil.getSlotIDFromSlot(bigSlotID),
                0xFF, portID);
        Result<String> ret = pt.getDynamicAttr(attrName);
        Result<Integer> result = new Result<Integer>(ret.getErrcode());
        if (ret.isSucess() && !"".equals(ret.getResultObj())) {
            result.setResultObj(Integer.parseInt(ret.getResultObj()));
        }

        return result;
    }
}
