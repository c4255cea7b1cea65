/*
 * Answers a request asking which circuit-pack slots on the given shelves hold SCC boards. For each
 * shelf entry, every slot value is split into subrack and slot, the board there is fetched from
 * the managed-object service, and its type is checked against configuration data for that NE. The
 * response lists only the shelves with at least one match, each carrying just its matching slots.
 * A failed lookup does not stop the scan, but it changes the result code filled into rsp.result.
 */
package com.huawei.nglct.nemgr.otn.flayer.equipment;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.nglct.util.datastruct.TEASNConvertor;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo.AsnCheckIsSCCReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo.AsnCheckIsSCCRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnDWDMNEShelfInfo;

import java.math.BigInteger;
import java.util.Vector;

/**
 *TECheckSCCBoardHandler the handler to check if the board is sccboard.
 */
public class TECheckSCCBoardHandler
     extends TEAbstractTaskHandler<AsnCheckIsSCCReq, AsnCheckIsSCCRsp> {
    /** 提供出带命令码的构造函数. 
     * @param cmdcode 指令码 */
    public TECheckSCCBoardHandler(int cmdcode) {
        super(cmdcode);
    }

    /**
     * 判断板卡是否是SCC板.
     *
     * @param neID 设备ID
     * @param slotID 槽位ID
     * @return Result<Boolean>
     */
    private Result<Boolean> isSCCBoard(int neID, int slotID) {
        // The request's slot value is split into subrack and slot IDs for this NE by TEBoardUtil
        // before the board lookup.
        int subrackid = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
        int slotid = TEBoardUtil.getSlotIDFromSlot(neID, slotID);
        Result<TETransBoard> cpRet = TEOtnFlayerServiceCenter.getTEMOService().getBoardBySlot(neID, subrackid, slotid);
        // A failed lookup or an absent board returns false together with the lookup's error code,
        // so the caller can tell it apart from a board that is simply not SCC.
        if (cpRet.isFailed() || cpRet.getResultObj() == null) {
            return new Result<Boolean>(cpRet.getErrcode(), false);
        }
        // Board type check.
        if (TEConfigurationDataMgr.getInstance().isSCCBoard(neID, cpRet.getResultObj().getType())) {
            return Result.SUCESS(true);
        } else {
            return Result.SUCESS(false);
        }
    }

    @Override
    protected Result<?> executeTask(AsnCheckIsSCCReq req, AsnCheckIsSCCRsp rsp, Task task) {
        boolean isAllSucc = true;
        // Each slot value is turned into text and parsed back, so any element whose string form is
        // an integer works; for example, BigInteger 5 becomes "5" and then 5.
        for (Object shelfAsn : req.shelfCPList) {
            AsnDWDMNEShelfInfo shelf = (AsnDWDMNEShelfInfo) shelfAsn;
            Vector<Integer> slotIDList = new Vector<Integer>();
            int len = shelf.circuitPackList.size();
            for (int i = 0; i < len; i++) {
                int slotID = Integer.parseInt(String.valueOf(shelf.circuitPackList.get(i)));
                Result<Boolean> ret = isSCCBoard(shelf.neID.intValue(), slotID);
                // A failed slot is only remembered in isAllSucc and left out of the list, so the
                // other slots and shelves are still checked.
                if (ret.isFailed()) {
                    isAllSucc = false;
                } else {
                    if (ret.getResultObj()) {
                        slotIDList.add(slotID);
                    }
                }
            }
            // Shelves with no SCC slot are left out of rsp.sccCPList entirely.
            if (!slotIDList.isEmpty()) {
                AsnDWDMNEShelfInfo shelfRsp = new AsnDWDMNEShelfInfo();
                shelfRsp.neID = shelf.neID;
                for (Integer slotID : slotIDList) {
                    shelfRsp.circuitPackList.add(BigInteger.valueOf(slotID));
                }
                rsp.sccCPList.add(shelfRsp);
            }
        }
        // One failure anywhere gives the nonzero code even though the SCC slots that were found
        // are still returned, and the task itself is always reported as successful.
        int ret = isAllSucc ? 0 : 1090596525;
        TEASNConvertor.cfgFillRspRslt(ret, rsp.result);
        return Result.SUCESS();
    }
}
