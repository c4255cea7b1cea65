/*
 * Answers a port work-mode query for one or more board selections. Depending on whether the shelf
 * ID is null and the slot ID is -1, each selection picks every board of an NE, every board of a
 * shelf, or a single board. For each chosen board, appendPortmode2Output collects the ports'
 * cPortMode values in sorted order, and FillValue2AsnRsp turns each collected board into a
 * response entry. Boards that cannot be read or have no port with a mode are left out, and the
 * overall error code in the response stays 0.
 */
package com.huawei.nglct.nemgr.otn.handler.cpinfo;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNCPModeInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNCPModeInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNCPModeInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortWorkMode;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.TETransPortIDComparator;
import com.huawei.nglct.nemgr.otn.util.TEOtnPathValue;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 获取OTN CP盘带端口列表工作模式信息(一个或多个) Task Handler <br>
 *
 */

public class TEGetCPModeInfoHandler extends TEAbstractTaskHandler<QAsnGetOTNCPModeInfoReq, QAsnGetOTNCPModeInfoRsp> {
    /**
     * 构造函数
     * 
     * @param aTaskCmdCode 命令号
     */
    public TEGetCPModeInfoHandler(int aTaskCmdCode) {
        super(aTaskCmdCode);
    }

    @Override
    protected Result<?> executeTask(QAsnGetOTNCPModeInfoReq aReq, QAsnGetOTNCPModeInfoRsp aRsp, Task aTask) {
        // 获取OTN CP盘带端口列表工作模式信息
        int result = 0;
        // Each request entry is resolved on its own and appended to aRsp in request order; a
        // lookup failure for one entry only means fewer response entries.
        for (Object obj : aReq.cpIndexList) {
            QAsnCPIndex cpIndex = (QAsnCPIndex) obj;
            int neID = cpIndex.neID;
            int slotID = cpIndex.slotID;
            List<Map<String, Object>> reportworkmodelList = new ArrayList<>();
            // Example: shelfID null with slotID -1 selects all boards of the NE; shelfID 2 with
            // slotID -1 selects all boards of shelf 2; any other slotID selects a single board.
            if ((null == cpIndex.shelfID) && (slotID == -1)) {
                // 网元下全部单板
                TETransBoard board = null;
                Result<List<TETransBoard>> rets = 
                        TEOtnQLayerServiceCenter.getTEMOService().getBoardByNe(neID);
                if (rets.isSucess() && rets.getResultObj() != null) {
                    for (Iterator<TETransBoard> iterator = rets.getResultObj().iterator(); iterator.hasNext();) {
                        board = iterator.next();
                        Map<String, Object> portworkmodelList = appendPortmode2Output(board);
                        if (portworkmodelList != null) {
                            reportworkmodelList.add(portworkmodelList);
                        }
                    }
                }
            } else if (null != cpIndex.shelfID && slotID == -1) {
                // 某框
                Result<List<TETransBoard>> rets = 
                        TEOtnQLayerServiceCenter.getTEMOService().getBoardBySubrack(neID, cpIndex.shelfID);
                TETransBoard board = null;
                if (rets.isSucess() && rets.getResultObj() != null) {
                    for (Iterator<TETransBoard> iterator = rets.getResultObj().iterator(); iterator.hasNext();) {
                        board = iterator.next();
                        Map<String, Object> portworkmodelList = appendPortmode2Output(board);
                        if (portworkmodelList != null) {
                            reportworkmodelList.add(portworkmodelList);
                        }
                    }
                }
            } else {
                // 某盘
                if (null == cpIndex.shelfID) {
                    // This writes back into the request object, so later readers of this cpIndex
                    // see shelf 0 instead of null.
                    cpIndex.shelfID = 0; // NE不需要框号
                }
                Result<TETransBoard> board = 
                        TEOtnQLayerServiceCenter.getTEMOService()
                        .getBoardBySlot(neID, cpIndex.shelfID, cpIndex.slotID);
                if (board.isSucess() && (null != board.getResultObj())) {
                    Map<String, Object> portworkmodelList = appendPortmode2Output(board.getResultObj());
                    if (portworkmodelList != null) {
                        reportworkmodelList.add(portworkmodelList);
                    }
                }
            }

            // 根据API返回的结果来填充响应信息
            FillValue2AsnRsp(neID, slotID, reportworkmodelList, aRsp);
        }
        // result is never changed in the loop, so errInfo.result is always 0.
        aRsp.errInfo = new QAsnErrInfoReturn();
        aRsp.errInfo.result = result;
        return Result.SUCESS();

    }

    /**
     * Returns null when no port has a cPortMode value, so the board is left out; it also returns
     * null if the port query fails.
     */
    private Map<String, Object> appendPortmode2Output(TETransBoard board) {
        // The board object itself is passed, not its NE, shelf and slot coordinates.
        Result<List<TETransPort>> ret = 
                TEOtnQLayerServiceCenter.getTEMOService().getPortBySlot(board);
        Map<String, Object> boardAndPortList = new HashMap<>();
        List<TEOtnPathValue> tmpList = new ArrayList<>();
        if (ret.isSucess() && ret.getResultObj() != null) {
            // Sorts the returned list in place so that ports are reported in the comparator's
            // order.
            Collections.sort(ret.getResultObj(), new TETransPortIDComparator());
            for (TETransPort port : ret.getResultObj()) {
                Result<String> pret = port.getDynamicAttr("cPortMode");
                if (pret.isSucess() && pret.getResultObj() != null) {
                    // The cPortMode string must be numeric; otherwise Integer.parseInt throws
                    // NumberFormatException.
                    TEOtnPathValue cpValue = 
                            new TEOtnPathValue(
                                    port.getPortid(), Integer.parseInt(pret.getResultObj()));
                    tmpList.add(cpValue);
                }
            }
            if (tmpList.isEmpty()) {
                return null;
            }
            // The slot ID is stored as a string and parsed back into an int by FillValue2AsnRsp.
            boardAndPortList.put("slotId", String.valueOf(board.getSlotid()));
            boardAndPortList.put("potList", tmpList);
        }
        return boardAndPortList.isEmpty() ? null : boardAndPortList;
    }

    /**
     * 根据API返回的结果来填充响应信息
     * @param neID ne
     * @param slotID slot
     * @param curList result
     * @param aRsp rsp
     */
    private void FillValue2AsnRsp(int neID, int slotID, List<Map<String, Object>> curList, 
        QAsnGetOTNCPModeInfoRsp aRsp) {
        // Each map carries "slotId" and "potList"; a failed port query adds no map to the list.
        for (Iterator<Map<String, Object>> iterator = curList.iterator(); iterator.hasNext();) {
            // Each entry takes its NE ID from neID and its slot from the map's "slotId" string, so
            // NE-wide and shelf-wide requests still yield one entry per board.
            @SuppressWarnings("unchecked")
            Map<String, Object> obj = iterator.next();
            String s = (String) obj.get("slotId");
            List<TEOtnPathValue> ls = (List<TEOtnPathValue>) obj.get("potList");
            QAsnOTNCPModeInfo pCur = new QAsnOTNCPModeInfo();
            pCur.cpIndex.neID = neID;
            pCur.cpIndex.slotID = Integer.parseInt(s);
            // oneID is set to 0 for every entry.
            pCur.cpIndex.oneID = 0;
            for (TEOtnPathValue pathValue : ls) {
                // Ports with ID 0 are dropped here. A board whose only moded port is port 0 still
                // yields an entry, but with an empty work-mode list.
                if (0 != pathValue.getPortID()) {
                    QAsnPortWorkMode workMode = new QAsnPortWorkMode();
                    workMode.portID = pathValue.getPortID();
                    workMode.workMode = pathValue.getGenValue().getiValue();
                    // The port name is always an empty byte array; only the port ID and work mode
                    // are filled in.
                    workMode.portName = new byte[0];
                    pCur.portWorkModeList.add(workMode);
                }
            }
            aRsp.cpModeInfoList.add(pCur);
        }
    }

}
