/*
 * Finds which remote network element each IF board of the current element is fibre-connected to,
 * and turns each finding into a display row. startFiberSearch sends one fiber-search start command
 * per IF board found in both the logical and physical board lists. It records in
 * successIFBoardList the slots that answered with code 0. searchPeerNE must run after it: it sends
 * one fiber-search query per recorded slot and adds every successful answer to the inherited
 * oppositeList. queryPeerBoard then writes one row per link into outputData, using getPortShowName
 * and getNEGWAddressIp to format ports and gateway addresses.
 */
package com.huawei.nglct.nemgr.necommon.oppositene;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.jni.nelist.TEGetLogicNEIDService;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TEQueryOppositeNe_v1r1 extends TEQueryOppositeNe
{
    /**
     * Slot IDs, as the strings sent in the start commands, whose start command returned fault code
     * 0; null until startFiberSearch completes a successful send, and read by searchPeerNE.
     */
    protected List<String> successIFBoardList = null;

    @Override
    protected boolean startFiberSearch()
    {
        // operationList is inherited and replaced here, so sendMessage sends exactly the commands
        // built below.
        operationList = new ArrayList<Operation>();
        Operation operation = null;
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        Vector<TEBoard> logicBdVec = currentNE.getClonedBoardList();
        Vector<TEBoard> phyBdVec = currentNE.getClonedPhyBoardList();
        TEBoard lgBoard = null;
        TEBoard phyBoard = null;
        // Every physical board is compared with every logical board; a logical board matching more
        // than one physical board by slot and type gets one command per match.
        for (int phybdIdx = 0; phybdIdx < phyBdVec.size(); phybdIdx++)
        {
            phyBoard = phyBdVec.get(phybdIdx);
            for (int lgbdIndex = 0; lgbdIndex < logicBdVec.size(); lgbdIndex++)
            {
                lgBoard = logicBdVec.get(lgbdIndex);

                // 找到IF单板且槽位号、单板类型一致
                if ((lgBoard.getSlotID() == phyBoard.getSlotID()) && (lgBoard.getBoardType() == phyBoard.getBoardType())
                        && (TEConfigurationDataMgr.getInstance().isIFboard(lgBoard.getBoardType())))
                {
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_FIBERSEARCH");
                    operation.getInput().getPart("slotid").setValue(lgBoard.getSlotID() + "");
                    operationList.add(operation);
                }
            }
        }

        // With no IF board present in both lists, nothing is sent and the message for code 0 is
        // recorded.
        if (operationList.isEmpty())
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return false;
        }
        // A nonzero result means the send as a whole failed and its code becomes the error
        // message; per-board results are read only when it is 0.
        int result = sendMessage(neid);
        if (0 == result)
        {
            successIFBoardList = new ArrayList<String>();
            for (int i = 0; i < operationList.size(); i++)
            {
                operation = (Operation) operationList.get(i);

                // Only the fault code of the first output of each command decides success; a
                // non-numeric code throws NumberFormatException.
                int errorCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());

                if ((0 == errorCode))
                {
                    successIFBoardList.add(operation.getInput().getPart("slotid").getValue());
                }
            }

            // The search counts as failed when every board answered with a nonzero code; no error
            // message is set on this path.
            if (successIFBoardList.isEmpty())
            {
                return false;
            }
            return true;

        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return false;
        }
    }

    @Override
    protected boolean searchPeerNE()
    {

        boolean finalReault = false;
        Operation operationv1r1 = null;
        // A fresh list replaces the start commands, so the get commands are what sendMessage
        // sends.
        operationList = new ArrayList<Operation>();
        TENE ne = TENEListMgr.getInstance().getNE(neid);

        // Needs successIFBoardList from a successful startFiberSearch; one query per slot, each
        // carrying the element's real ID rather than neid.
        for (int i = 0; i < successIFBoardList.size(); i++)
        {
            operationv1r1 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_FIBERSEARCH");
            operationv1r1.getInput().getPart("neid").setValue(String.valueOf(ne.getRealNEID()));
            operationv1r1.getInput().getPart("slotid").setValue(successIFBoardList.get(i));
            operationList.add(operationv1r1);
        }

        int result = sendMessage(neid);
        if (0 == result)
        {
            Output tempoutput;
            for (int j = 0; j < operationList.size(); j++)
            {
                operationv1r1 = (Operation) operationList.get(j);
                int errCode;
                OppositeNeAttribute oppositeNe = null;
                tempoutput = null;
                int outPutCount = operationv1r1.getOutputCount();
                // A query can return several outputs and each is checked separately, so one slot
                // can add several entries to oppositeList.
                for (int i = 0; i < outPutCount; i++)
                {
                    tempoutput = operationv1r1.getOutput(i);
                    // 操作结果
                    errCode = Integer.parseInt(tempoutput.getFault(0).getCode());

                    if (errCode == 0)
                    { // 操作成功
                        // These inherited fields are overwritten for each successful output, so
                        // after the loop they hold the last link found.
                        srcNEID = Integer.parseInt(tempoutput.getPartValue("srcneid"));
                        srcSlotId = Integer.parseInt(tempoutput.getPartValue("srcslotid"));
                        srcPortId = Integer.parseInt(tempoutput.getPartValue("srcportid"));
                        peerNEID = Integer.parseInt(tempoutput.getPartValue("snkneid"));
                        peerSlotId = Integer.parseInt(tempoutput.getPartValue("snkslotid"));
                        peerPortId = Integer.parseInt(tempoutput.getPartValue("snkportid"));

                        oppositeNe = new OppositeNeAttribute(srcNEID, srcSlotId, srcPortId, peerNEID, peerSlotId,
                                peerPortId);
                        oppositeList.add(oppositeNe);
                        // The method returns true if any one output of any query succeeded, even
                        // if others failed.
                        finalReault = true;
                    }
                    else
                    { // 操作失败
                        setErrorMessage(errCode);
                    }
                }
            }
            // Once the send succeeded, the output message is taken from code 0 whatever the
            // per-output codes were; only the return value tells whether a peer was found.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return finalReault;
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return false;
        }
    }

    @Override
    protected void queryPeerBoard(int localNeId, int oppostiteNeId, OppositeNeAttribute attributev1r1, int result)
    {
        // The opposite element is looked up as a physical element, the local one by its plain ID.
        TENE oppositeNe = TENEListMgr.getInstance().getPhyNE(oppostiteNeId);
        TENE localNe = TENEListMgr.getInstance().getNE(localNeId);
        // 查询对端NE信息
        RowParams rowParamsV1R1 = new RowParams();
        // In this row the local side uses the attribute's sink slot and port, and the destination
        // side uses its source element, slot and port.
        rowParamsV1R1.addParam(new Param("SRC_NE_ID", convertNeid(localNe.getRealNEID())));
        rowParamsV1R1.addParam(new Param("SRC_NE_NAME", localNe.getNEName()));
        rowParamsV1R1.addParam(
                new Param("SRC_NE_PORT", getPortShowName(localNe, attributev1r1.getSnkslotid(), attributev1r1.getSnkportid())));
        rowParamsV1R1.addParam(new Param("SRC_NE_GATEADDR", getNEGWAddressIp(localNe)));
        rowParamsV1R1.addParam(new Param("SRC_NE_GATEPORT", localNe.getGatePort()));
        rowParamsV1R1.addParam(new Param("DES_NE_ID", convertNeid(attributev1r1.getSrcneid())));
        // Outside the single-system status, the row also carries the destination's logic ID, slot
        // and port, plus process ID and handle when getProcInfo returns at least two entries.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
        {
            int logicNEID = TEGetLogicNEIDService.getLogicNEID(attributev1r1.getSrcneid());
            rowParamsV1R1.addParam(new Param("DES_NE_LOGICID", String.valueOf(logicNEID)));
            rowParamsV1R1.addParam(new Param("DES_NE_SOLT", String.valueOf(attributev1r1.getSrcslotid())));
            rowParamsV1R1.addParam(new Param("DES_NE_PORTID", String.valueOf(attributev1r1.getSrcportid())));

            String[] procArr = TEGetLogicNEIDService.getProcInfo(logicNEID);
            if ((null != procArr) && (procArr.length > 1))
            {
                rowParamsV1R1.addParam("procID", procArr[0]);
                rowParamsV1R1.addParam("procHandle", procArr[1]);
            }
        }
        // When result is not NORMAL, the destination name and gateway fields become "/" and the
        // port is shown raw, e.g. slot 3 port 1 gives "3-1".
        if (NORMAL == result)
        {
            rowParamsV1R1.addParam(new Param("DES_NE_NAME", oppositeNe.getNEName()));
            rowParamsV1R1.addParam(
                    new Param("DES_NE_PORT", getPortShowName(oppositeNe, attributev1r1.getSrcslotid(), attributev1r1.getSrcportid())));
            rowParamsV1R1.addParam(new Param("DES_NE_GATEADDR", getNEGWAddressIp(oppositeNe)));
            rowParamsV1R1.addParam(new Param("DES_NE_GATEPORT", oppositeNe.getGatePort()));
        }
        else
        {
            rowParamsV1R1.addParam(new Param("DES_NE_NAME", "/"));
            rowParamsV1R1.addParam(new Param("DES_NE_PORT", attributev1r1.getSrcslotid() + "-" + attributev1r1.getSrcportid()));
            rowParamsV1R1.addParam(new Param("DES_NE_GATEADDR", "/"));
            rowParamsV1R1.addParam(new Param("DES_NE_GATEPORT", "/"));
        }
        outputData.getBussinessParams().addRowParams(rowParamsV1R1);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

    }

    /**
     * 获取网元的网关IP
     * 
     * @param currentNE 需要获取IP的网元
     * @return 网元为空时返回/，没有获取到IP则返回空串
     */
    @Override
    protected String getNEGWAddressIp(TENE currentNE)
    {
        // A null element gives "/"; a null or empty gate element IP falls back to the gateway
        // address, and a null gateway address gives an empty string.
        if (currentNE == null)
        {
            return "/";
        }
        // 没有网关网元IP时使用网关地址
        String farNEIP = currentNE.getGateNeIp();
        if ((farNEIP == null) || (farNEIP.equals("")))
        {
            farNEIP = currentNE.getNEGWAddress();
        }
        if (farNEIP == null)
        {
            farNEIP = "";
        }
        return farNEIP;
    }

    @Override
    protected boolean login(TENE ne)
    {
        if (null == ne)
        {
            return false;
        }
        // Logs in with the element's current user and password; any nonzero code becomes the error
        // message and the login fails.
        int resultLogin = TEAutoAddNEBean.login(ne.getNEID(), null, ne.getCurUser(), ne.getCurUserPassword(), 1);
        if (0 != resultLogin)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultLogin));
            return false;
        }

        return true;
    }

    // 获取端口显示名称
    private String getPortShowName(final TENE ne, final int slotid, final int portid)
    {
        // Falls back to "slot-port", e.g. "5-2", when the element has no board in that slot;
        // otherwise the board name and converted port name are inserted, as "5-<board>-<port>".
        TEBoard board = ne.getBoard(slotid);
        String portName = slotid + "-" + portid;
        if (board != null)
        {
            portName = slotid + "-" + board.getBoardName() + "-"
                    + TEDataConverter.getPortName(ne.getNEID(), slotid, board.getBoardType(), portid, String.valueOf(11));
        }
        return portName;
    }
}
