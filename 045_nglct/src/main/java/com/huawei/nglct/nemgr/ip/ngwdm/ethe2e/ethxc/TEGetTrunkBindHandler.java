/*
 * Answers a trunk-bind query for a list of Ethernet ports. handleRequestImpl checks each requested
 * port's NE and board. It records an error entry for each port whose NE or board cannot be found,
 * and skips ports on boards that are not Ethernet boards. For each remaining port, getTrunkBind
 * reads the VC trunk ports of that board type. getTrunkBindPort then appends one QAsnTrunkBind per
 * trunk port to the shared response. Last, constructGlobalErrCode sets the overall result from two
 * flags collected during the loop.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipbase.QAsnGetTrunkBindReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnGetTrunkBindRsp;
import com.huawei.network.qasn.m_q_ipbase.QAsnTrunkBind;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELog;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEGetTrunkBindHandler extends TEWNEMgrHandler {

    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    /**
     * Level value written into every QAsnTrunkBind this handler builds.
     */
    private static final int IL_SAN_GE = 0x8001;

    @Override
    public int handleRequestImpl(final FStruct qReq, final FStruct qRsp, final TaskMgr tm) {
        // A null request or response ends the call here, with nothing written to the response.
        if (null == qReq || null == qRsp) {
            e2eLogger.error("qReq or qRsp is null!");
            return 0;
        }

        final String FUNC_NAME = "TEGetTrunkBindHandler.handleRequestImpl";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        final QAsnGetTrunkBindReq req = (QAsnGetTrunkBindReq) qReq;
        final QAsnGetTrunkBindRsp rsp = (QAsnGetTrunkBindRsp) qRsp;

        final QAsnPortIndexList portIndexList = req.portIndexlist;
        // The error list is created before the empty check so that every later path, including
        // fillErrorToRsp, has a list to add to.
        rsp.result.errList = new QAsnErrInfoList();

        // An empty port list returns before constructGlobalErrCode, so rsp.result.result keeps
        // whatever value it already had.
        if (portIndexList.isEmpty()) {
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }
        int neID = -1;
        int slotID = -1;
        TENE ne = null;
        TEBoard board = null;
        QAsnPortIndex portIndex = null;
        // isAllSuccess is cleared by any port that fails, and isAllFail is cleared by any port
        // that succeeds; together they pick the overall code.
        boolean isAllSuccess = true;
        boolean isAllFail = true;

        final String logPre = "handleRequestImpl: Get trunk bind fail! The board is not exist! ";
        // Bad ports are appended after the fixed prefix, so the buffer grows beyond the prefix
        // length only when at least one port was reported.
        StringBuffer logBuf = new StringBuffer(logPre);

        for (int i = 0, len = portIndexList.size(); i < len; i++) {
            portIndex = (QAsnPortIndex) portIndexList.get(i);
            neID = portIndex.neID;
            slotID = TEBoardUtil.neToSlotIDNM(TEBoardUtil.convertShelfID(portIndex.shelfID), portIndex.slotID);

            ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne) {
                // A missing NE gets an error entry, counts as a failure and skips the board
                // lookup.
                logBuf.append(String.format("[neID:%d,S:%d] ", neID, slotID));
                fillErrorToRsp(rsp, neID, slotID, 1090596385);
                isAllSuccess = false;
                continue;
            }

            board = ne.getBoard(slotID);
            if (null == board) {
                logBuf.append(String.format("[neID:%d,slotID:%d] ", neID, slotID));
                fillErrorToRsp(rsp, neID, slotID, 1090646021);
                isAllSuccess = false;
                continue;
            }

            // A port on a board that is not an Ethernet board is logged but changes neither flag
            // and gets no error entry. If every port is like this, the result stays 0 and
            // trunkBindList stays empty.
            if (!TEEthXCUtil.isEthBoard(board.getBoardType())) {
                logBuf.append(String.format("[neID:%d,slotID:%d not eth] ", neID, slotID));
                continue;
            }

            if (0 == getTrunkBind(portIndex, rsp)) {
                isAllFail = false;
            } else {
                isAllSuccess = false;
            }
        }

        if (logBuf.length() > logPre.length()) {
            e2eLogger.error(logBuf.toString());
        }

        constructGlobalErrCode(rsp, isAllSuccess, isAllFail);
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return 0;
    }

    /**
     * Adds one error entry whose objID list holds the NE ID first and the combined slot ID second.
     */
    private void fillErrorToRsp(final QAsnGetTrunkBindRsp rsp, final int neID, final int slotID, final int errorCode) {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = errorCode;
        errInfo.objID = new QAsnTinyIntList();
        errInfo.objID.add(neID);
        errInfo.objID.add(slotID);
        rsp.result.errList.add(errInfo);
    }

    /**
     * 构造全局错误码
     * @param rsp rsp
     * @param isAllSuccess isAllSuccess
     * @param isAllFail isAllFail
     */
    private void constructGlobalErrCode(final QAsnGetTrunkBindRsp rsp, final boolean isAllSuccess, final boolean isAllFail) {
        // Example: one port with a missing NE and one port read well gives isAllSuccess false and
        // isAllFail false, so the result is 1090650121. If every port's NE is missing, the result
        // is 1090650122.
        if (isAllSuccess) {
            rsp.result.result = 0;
        } else {
            if (isAllFail) {
                rsp.result.result = 1090650122;
            } else {
                rsp.result.result = 1090650121;
            }
        }
    }

    /**
     * Recomputes the same combined slot ID that handleRequestImpl used, reads the board type from
     * configuration data, and adds one trunk bind for each VC trunk port listed for that NE and
     * board type.
     */
    private int getTrunkBind(final QAsnPortIndex portIndex, final QAsnGetTrunkBindRsp rsp) {
        int retCode = 0;

        int cnemgrSlotID = TEBoardUtil.neToSlotIDNM(TEBoardUtil.convertShelfID(portIndex.shelfID), portIndex.slotID);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(portIndex.neID, cnemgrSlotID);
        List<Integer> vcPortList = TEConfigurationDataMgr.getInstance().getETHVCTrunkPort(portIndex.neID, boardType);

        for (int i=0, len = vcPortList.size(); i < len; i++) {
            getTrunkBindPort(boardType, constructPortIndex(portIndex, vcPortList.get(i)), rsp);
        }
        return retCode;
    }

    /**
     * Copies only these six fields from the source index and replaces the port ID; any other field
     * keeps the value a new QAsnPortIndex starts with.
     */
    private QAsnPortIndex constructPortIndex(final QAsnPortIndex portIndex, final int portId) {
        QAsnPortIndex newPortIndex = new QAsnPortIndex();
        newPortIndex.oneID = portIndex.oneID;
        newPortIndex.neID = portIndex.neID;
        newPortIndex.shelfID = portIndex.shelfID;
        newPortIndex.slotID = portIndex.slotID;
        newPortIndex.subSlotID = portIndex.subSlotID;
        newPortIndex.portID = portId;
        return newPortIndex;
    }

    private int getTrunkBindPort(final int boardType, final QAsnPortIndex vctrunkPortIndex, final QAsnGetTrunkBindRsp rsp) {
        int retCode = 0;
        int vctrunkPortID = vctrunkPortIndex.portID;
        // Two chained lookups: the trunk port ID is taken modulo 32768 and offset by 100, then the
        // result is looked up again. For example, trunk port 32769 gives 1 + 100 = 101 for the
        // first lookup.
        int portID = TEQueryPortForDataMgr.getAbstractPortID(vctrunkPortIndex.neID,
                        vctrunkPortID % 32768 + 100);
        int wdmPortID = TEQueryPortForDataMgr.getAbstractPortID(vctrunkPortIndex.neID, portID);

        QAsnTrunkBind trunkBind = new QAsnTrunkBind();
        // portIndex carries the port found by the second lookup, and trunkPortIndex keeps the VC
        // trunk port it was derived from.
        trunkBind.portIndex = constructPortIndex(vctrunkPortIndex, wdmPortID);
        trunkBind.trunkPortIndex = vctrunkPortIndex;
        trunkBind.boardType = boardType;
        trunkBind.level = IL_SAN_GE;
        trunkBind.isActive = 1;

        // Each call appends to the response shared across all requested ports, so binds from every
        // board end up in one list.
        rsp.trunkBindList.add(trunkBind);
        return retCode;
    }

    @Override
    protected boolean isLogReq() {
        return false;
    }

    @Override
    protected boolean isLogRsp() {
        return false;
    }
}
