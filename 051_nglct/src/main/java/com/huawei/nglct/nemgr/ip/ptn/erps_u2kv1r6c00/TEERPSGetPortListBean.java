/*
 * Builds the list of ports a user can pick for an ERPS ring on one network element.
 * performBussinessProcess walks the element's boards in sorted order. It drops boards by type, by
 * an ERPS not-supported attribute and, on certain NE types, by board name and WDM status. It then
 * keeps logic ports of four port-type codes and emits one row per distinct port name on each
 * board, carrying the display name, a slot-port value and the separate slot and port IDs.
 * getPortList turns install records for one port ID into TEPort objects of the same four types,
 * two of them only on MS OTN boards.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps_u2kv1r6c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * [功能描述] <br>
 * <获取ERPS可用端口列表><br>
 */
public class TEERPSGetPortListBean extends TENEExplorerBean {
    /**
     * <业务处理>。<br>
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param lang
     * @param ip
     * @return Datainterface outputData<br>
     */
    @Override
    public Datainterface performBussinessProcess(int neid, final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, String lang, final String ip) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // A fresh output object on each call, so rows from an earlier call never carry over.
        this.outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowParams = null;
        List boardList = TENEListMgr.getInstance().getNE(neid).getBoardList();
        // Sorts the list returned by the NE list manager in place, in TEBoard's natural order,
        // which fixes the order of the output rows.
        Collections.sort(boardList);
        // Holds the names seen so far on the current board; it is cleared per board, so duplicates
        // are removed only within a board.
        Set<String> portSet = new HashSet<String>();
        for (int i = 0, size = boardList.size(); i < size; i++) {
            TEBoard board = (TEBoard) boardList.get(i);
            if ((board == null) || (0xd89 == board.getBoardType())) {
                continue;
            }
            /*
             * boards that do not support ERPS (e.g. PTP boards) offer no ports for an ERPS ring
             */
            if (TESpecialAttrMgr.getInstance().isCPNotSupport(neid, board.getSlotID(), "TE_FUNC_ERPS",
                    "ATTR_IPPTN_NOTSUPPORT_ERPS")) {
                continue;
            }
            int slotid = board.getSlotID();
            boolean isMSOTNBoard = TEVirtualPortUtil.isMSOTNBoard(neid, slotid);
            boolean isSupportSubCard = TEBoardConfigurationDataMgr.getInstance().isSupportSubCard(board.getBoardType());
            boolean isWDMBoardType = TEBoardConfigurationDataMgr.getInstance()
                    .isWDMBoardType(neid, board.getBoardType());
            String boardName = board.getBoardTypeName();

            if ((TENEConfigurationDataMgr.getInstance().getNE(neid).getNEType() == 121)
                    || (TENEConfigurationDataMgr.getInstance().getNE(neid).getNEType() == 122)
                    || (TENEConfigurationDataMgr.getInstance().getNE(neid).getNEType() == 153)
                    || (TENEConfigurationDataMgr.getInstance().getNE(neid).getNEType() == 158)
                    || (TENEConfigurationDataMgr.getInstance().getNE(neid).getNEType() == 67)
                    || (TENEConfigurationDataMgr.getInstance().getNE(neid).getNEType() == 136)
                    || (TENEConfigurationDataMgr.getInstance().getNE(neid).getNEType() == 65510)
                    || (TENEConfigurationDataMgr.getInstance().getNE(neid).getNEType() == 65514)
                    || (TENEConfigurationDataMgr.getInstance().getNE(neid).getNEType() == 65512)
                    || (TENEConfigurationDataMgr.getInstance().getNE(neid).getNEType() == 65513)) {
                // Boards that support subcards or are MS OTN boards skip the name and WDM checks
                // and go straight to port listing.
                if ((!isSupportSubCard) && (!isMSOTNBoard)) {
                    // on these NE types only Ethernet non-WDM boards are listed
                    if (!boardName.contains("E") || isWDMBoardType) {
                        continue;
                    }
                }
            }

            // A board whose logic port list is null or empty contributes no rows.
            List<TEPort> portList = TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(this.neid, slotid,
                    board.getBoardType());
            if (portList == null || portList.isEmpty()) {
                continue;
            }

            portSet.clear();

            for (int j = 0, len = portList.size(); j < len; j++) {
                TEPort teport = portList.get(j);
                int portType = teport.getPortType();
                // Only these four port-type codes pass; a port of any other type produces no row.
                if ((portType != 0x0000070A) && (portType != 0x00000707) && (portType != 0x0000F6ED)
                        && (portType != 0x0000070C)) {
                    continue;
                }
                // Created before the duplicate check, so a duplicate name just leaves this object
                // unused.
                rowParams = new RowParams();
                int portid = portList.get(j).getPortNo();
                int boardType = portList.get(j).getBoardType();
                // The short name comes from the configuration data manager, with 16 passed as its
                // last argument, and is prefixed by the shelf-board name plus a dash.
                String shortPortName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, boardType,
                        portid, 16);
                String portName = TEBoardUtil.getShelfBoardName(neid, slotid) + "-" + shortPortName;
                // Two ports of one board that map to the same display name yield one row, carrying
                // the first port's IDs.
                if (!portSet.contains(portName)) {
                    portSet.add(portName);
                    rowParams.addParam("port", portName);
                    // portvalue joins the slot and port IDs with a dash; for example, slot 3, port
                    // 1 gives "3-1".
                    rowParams.addParam("portvalue", slotid + "-" + portid);
                    rowParams.addParam("slotid", String.valueOf(slotid));
                    rowParams.addParam("portid", String.valueOf(portid));
                    bussinessParams.addRowParams(rowParams);
                }
            }

        }
        this.outputData.setBussinessParams(bussinessParams);
        // Error code 0 is set on every return, including when no board yields a row and the params
        // are empty.
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return this.outputData;
    }

    /**
     * 函数功能说明 <br>
     * 根据端口属性记录生成指定端口的ERPS可用端口对象。<br>
     * @return List<TEPort><br>
     */
    public List<TEPort> getPortList(int iNEID, TEBoard board, int iPortID, boolean isMSOTNBoard,
            List<TEInstallCPPortRecord> portPropertyList) {
        List<TEPort> portList = new ArrayList<TEPort>();
        // A null board, or a null or empty record list, returns an empty, non-null list.
        if (board == null) {
            return portList;
        }
        int boardType = board.getBoardType();
        int iSlotID = board.getSlotID();

        if (portPropertyList == null || portPropertyList.isEmpty()) {
            return portList;
        }

        TEInstallCPPortRecord installCPPortRecord = null;
        for (int i = 0, size = portPropertyList.size(); i < size; i++) {
            installCPPortRecord = portPropertyList.get(i);
            // Only records that list iPortID count, so a port ID named in several records can
            // yield several TEPort objects.
            if (installCPPortRecord.getPortIDList().contains(iPortID) == false) {
                continue;
            }

            // The four type checks test distinct codes, so each record adds at most one port.
            if (installCPPortRecord.portType == 0x0000070A) {
                TEPort resultport = new TEPort(
                        iNEID,
                        iSlotID,
                        boardType,
                        iPortID,
                        installCPPortRecord.portType,
                        installCPPortRecord.interfaceLevel);
                // The record's portDynType becomes the port's addible type; the interface level
                // also comes from the record.
                resultport.setPortAddibleType(installCPPortRecord.portDynType);
                if (resultport != null && (resultport.getPortType() == 0x0000070A)) {
                    portList.add(resultport);
                }
            }

            if (installCPPortRecord.portType == 0x00000707) {
                TEPort resultport = new TEPort(
                        iNEID,
                        iSlotID,
                        boardType,
                        iPortID,
                        installCPPortRecord.portType,
                        installCPPortRecord.interfaceLevel);
                resultport.setPortAddibleType(installCPPortRecord.portDynType);
                if (resultport != null && (resultport.getPortType() == 0x00000707)) {
                    portList.add(resultport);
                }
            }

            // Types 0x0000F6ED and 0x0000070C are accepted only when isMSOTNBoard is true; on
            // other boards such records add nothing.
            if (isMSOTNBoard) {
                if (installCPPortRecord.portType == 0x0000F6ED) {
                    TEPort resultport = new TEPort(iNEID, iSlotID, boardType, iPortID, installCPPortRecord.portType,
                            installCPPortRecord.interfaceLevel);
                    resultport.setPortAddibleType(installCPPortRecord.portDynType);
                    if (resultport != null && (resultport.getPortType() == 0x0000F6ED)) {
                        portList.add(resultport);
                    }
                }

                if (installCPPortRecord.portType == 0x0000070C) {
                    TEPort resultport = new TEPort(iNEID, iSlotID, boardType, iPortID, installCPPortRecord.portType,
                            installCPPortRecord.interfaceLevel);
                    resultport.setPortAddibleType(installCPPortRecord.portDynType);
                    if (resultport != null && (resultport.getPortType() == 0x0000070C)) {
                        portList.add(resultport);
                    }
                }
            }
        }

        // Ports come out in record order.
        return portList;
    }

}
