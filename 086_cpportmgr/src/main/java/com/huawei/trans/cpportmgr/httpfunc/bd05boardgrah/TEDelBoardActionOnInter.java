/*
 * Deletes a board on an NE by sending a delete command to the device and returns the outcome as an
 * error message. performBussinessProcess reads the slot from the first input row and checks
 * whether the board spans several slots. It then calls delBoard either once or for the first two
 * occupied slots. delBoard sends either a V8 or a plain request, depending on the system mode, and
 * writes the result into the shared output object that performBussinessProcess returns. neID is
 * set before any delBoard call because delBoard reads it.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnDelNeCircuitPackReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnDelV8NeCircuitPackReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnDelV8NeCircuitPackRsp;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEDelBoardActionOnInter implements TENEMgrInterface {

    /**
     * Shared by every delBoard call: each call overwrites the error message, so the returned
     * message reflects the last command sent.
     */
    private Datainterface output = new Datainterface();

    /**
     * Holds -1 until performBussinessProcess parses the "slotID" parameter of the first input row.
     */
    private int slotID = -1;
    
    /**
     * Copied from the neid argument so that delBoard can build requests and map error codes
     * without taking it as a parameter.
     */
    private int neID = -1;

    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        neID = neid;
        slotID = Integer.parseInt(inputRowParams.getParam("slotID").getValue());
        // Converted once here and passed unchanged to every sendCommand call made by delBoard.
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        // 获取插槽的子框ID
        int subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, slotID);

        // Stays -1 when no board is configured in the slot, and -1 is still passed to
        // getPackedBoardType below.
        int boardType = -1;
        // 判断是否是合槽组合板
        if (TEConfigurationDataMgr.getInstance().getBoard(neID, slotID) != null) {
            boardType = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID).getBoardType();
        }
        boolean bCombintedBoard = false;
        // These two pairs of board types are folded into one type each and treated as combined
        // boards; for example, type 3249 becomes 6001 before the slot lookup.
        if ((boardType == 3248) || (boardType == 3249)) {
            bCombintedBoard = true;
            boardType = 6001;
        }
        if ((boardType == 3254) || (boardType == 3255)) {
            bCombintedBoard = true;
            boardType = 6002;
        }
        // 打包类型和板类型不同的板都属于组合板
        int packedType = TECircuitPackDescription.getInstance().getPackedBoardType(boardType);
        // Any type whose packed type differs from itself also counts as combined, and the packed
        // type is then used to find the slots it occupies.
        if (packedType != boardType) {
            bCombintedBoard = true;
            boardType = packedType;
        }
        if (bCombintedBoard) {
            RowParams rowparams = new RowParams();
            // getOccupySlotList fills rowparams with a "slotList" parameter listing the slots the
            // combined board covers.
            TEAddBoardActionOnSingle.getOccupySlotList(neid, slotID, boardType, rowparams);
            Param slotlist = rowparams.getParam("slotList");
            String slotStr = slotlist.getValue();
            // Drops the first and last character and splits on commas, so a value such as "[3,4]"
            // gives the strings "3" and "4" and then slots {3, 4}.
            String[] slotArray = slotStr.substring(1, slotStr.length() - 1).split(",");
            int[] slots = new int[slotArray.length];
            int size = slotArray.length;
            for (int i = 0; i < size; i++) {
                slots[i] = Integer.parseInt(slotArray[i]);
            }
            // Only the first two listed slots are used, each converted with the subrack ID. The
            // second slot is deleted only when the first delete returned true.
            if (delBoard(TEBoardUtil.neToSlotIDNM(subrackId, slots[0]), user, ipAddr)) {
                delBoard(TEBoardUtil.neToSlotIDNM(subrackId, slots[1]), user, ipAddr);
            }
        } else {
            // A single-slot board uses the slot number exactly as it came from the input.
            delBoard(slotID, user, ipAddr);
        }
        return output;
    }

    /**
     * Returns true on success and false when the send fails or the device reports failure. Any
     * exception is logged and not rethrown, and ret is returned as it stood at that point.
     */
    private boolean delBoard(int curSlotID, String user, int ipAddr) {
        boolean ret = true;
        try {
            // In V8 mode the request fields are BigInteger and the status sits in rsp.result. The
            // method returns inside this branch, so the plain request below is not sent.
            if (TESysManagerBean.getInstance().isV8Status()) {
                AsnDelV8NeCircuitPackReq req = new AsnDelV8NeCircuitPackReq();
                // user must be a numeric string. A non-numeric value throws here, and the catch
                // block below handles it.
                req.userID = BigInteger.valueOf(Integer.parseInt(user));
                req.neID = BigInteger.valueOf(neID);
                req.slotID = BigInteger.valueOf(curSlotID);
                AsnDelV8NeCircuitPackRsp rsp = new AsnDelV8NeCircuitPackRsp();
                int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, rsp,
                    2109570, 270);
                ErrorMessage errorMessage = null;
                // A result of 0 means the command got a response, so the response's own success
                // flag decides the outcome. A non-zero result is mapped directly to an error
                // message for this NE.
                if (result == 0) {
                    if (rsp.result.isSuccess) {
                        errorMessage = TEErrorResourceUtil.getErrorMessage(0);
                    } else {
                        ret = false;
                        // When the device reports failure but gives no return code, a fixed error
                        // code is used instead of a device-specific one.
                        if (rsp.result.retCode == null) {
                            TELogFactory.getNormalLogger().info("delBoard() failed! rsp.retCode is null!");
                            errorMessage = TEErrorResourceUtil.getErrorMessage(1090646019);
                        } else {
                            errorMessage = TEErrorResourceUtil.getErrorMessage(neID, rsp.result.retCode.intValue());
                        }

                    }
                } else {
                    ret = false;
                    errorMessage = TEErrorResourceUtil.getErrorMessage(neID, result);
                }
                output.setErrorMessage(errorMessage);
                return ret;
            }
            // Non-V8 path: int request fields and an AsnSingleReturn response, with the same error
            // mapping as the V8 branch.
            AsnDelNeCircuitPackReq req = new AsnDelNeCircuitPackReq();
            req.userID = Integer.parseInt(user);
            req.neID = neID;
            req.slotID = curSlotID;
            AsnSingleReturn rsp = new AsnSingleReturn();
            int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, rsp,
                2109570, 270);
            ErrorMessage errorMessage = null;
            if (result == 0) {
                if (rsp.isSuccess) {
                    errorMessage = TEErrorResourceUtil.getErrorMessage(0);
                } else {
                    ret = false;
                    if (rsp.retCode == null) {
                        TELogFactory.getNormalLogger().info("delBoard() failed! rsp.retCode is null!");
                        errorMessage = TEErrorResourceUtil.getErrorMessage(1090646019);
                    } else {
                        errorMessage = TEErrorResourceUtil.getErrorMessage(neID, rsp.retCode.intValue());
                    }

                }
            } else {
                ret = false;
                errorMessage = TEErrorResourceUtil.getErrorMessage(neID, result);
            }
            output.setErrorMessage(errorMessage);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().info("delBoard()failed!", e);
        }
        return ret;
    }

}
