/*
 * Lists the ports on each board of a network element, grouped into one resource per board or
 * sub-board, and returns them as rows for the caller. Boards are sorted before use; a board with
 * sub-boards gives one resource per sub-board, from ports looked up by sub-board type, and a board
 * without them gives one resource from getPortList. Port names use an extra domain type when the
 * sub-function carries a port type string. constructOutputData then writes a summary row followed
 * by one row per resource. The neid and subfunc fields set at the start of performBussinessProcess
 * are read by getPortList and constructOutputData, so those must run after them.
 */
package com.huawei.nglct.nemgr.ip.ptn.common;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nemgr.ip.ptn.diffserv.TEUsableResource;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TEGetPTNPortBean extends TENEExplorerBean {
    /**
     * Shared configuration manager used for every lookup here: port lists, PTN port names and
     * board type names.
     */
    protected TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Stored in fields because getPortList and constructOutputData read neid from the field
        // rather than taking it as an argument.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // Preset to error code 0, so the early return for a board-less element still carries a
        // message.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        BussinessParams bParams = new BussinessParams();
        this.neid = neid;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        List boardList = ne.getClonedBoardList();
        Collections.sort(boardList);
        // With no boards, the result holds only an empty BussinessParams and no rows.
        if (boardList == null || boardList.size() == 0) {
            outputData.setBussinessParams(bParams);
            return outputData;
        } else {
            List usableResourceList = new ArrayList();
            int size = boardList.size();
            for (int i = 0; i < size; i++) {
                TEBoard board = (TEBoard) boardList.get(i);
                int slotID = board.getSlotID();
                String bdName = board.getBoardName();
                // For boards without sub-boards these keep 0 and "", so those resources report
                // sub-slot 0 and an empty sub-board name.
                int subBoardId = 0;
                List subBoardList = board.getSubBoardList();
                int len = subBoardList.size();
                List portList = null;
                String subdName = "";
                if (0 < len) {
                    int subBoardType = 0;
                    for (int k = 0; k < len; k++) {
                        TESubBoard subBoard = (TESubBoard) subBoardList.get(k);
                        subBoardId = subBoard.getSubSlotID();
                        subBoardType = subBoard.getSubBoardType();
                        // In this branch the list holds Integer port numbers, while the branch
                        // without sub-boards gets TEPort objects, so each branch reads its
                        // elements differently.
                        portList = cfgDataMgr.getBoardPortList(neid, subBoardType, slotID);
                        ArrayList portidList = new ArrayList();
                        ArrayList portNameList = new ArrayList();
                        // 如果是ptn单板，端口名称显示通过单板端口类型来区分
                        int portDomainType = -1;
                        String portDomainTypeStr = subfunc.getPortType();
                        // A missing or empty port type keeps -1, meaning no domain type; any other
                        // value must parse as an int or parseInt throws NumberFormatException.
                        if (null != portDomainTypeStr && !portDomainTypeStr.isEmpty()) {
                            portDomainType = Integer.parseInt(portDomainTypeStr);
                        }
                        int size3 = portList.size();
                        for (int l = 0; l < size3; l++) {
                            int portID = ((Integer) portList.get(l)).intValue();
                            // The ID list and name list are filled in step, so index l in both
                            // refers to the same port.
                            portidList.add(l, portID + "");

                            String portName = null;
                            // -1 selects the four-argument name lookup; any parsed domain type is
                            // passed to the five-argument one.
                            if (-1 == portDomainType) {
                                portName = cfgDataMgr.getPortNameForPTN(neid, slotID, subBoardType, portID);
                            } else {
                                portName = cfgDataMgr.getPortNameForPTN(neid, slotID, subBoardType, portID,
                                        portDomainType);
                            }
                            portNameList.add(l, portName);
                        }
                        // A sub-board without ports adds no resource, and its type name is looked
                        // up only when it does.
                        if (portidList.size() > 0) {
                            subdName = cfgDataMgr.getBoardTypeName(neid, subBoardType);
                            TEUsableResource usableRes = new TEUsableResource(slotID, bdName, subBoardId, subdName,
                                    portidList, portNameList);
                            // Duplicate detection depends on TEUsableResource's own equality.
                            if (!usableResourceList.contains(usableRes)) {
                                usableResourceList.add(usableRes);
                            }
                        }

                    }
                } else {
                    // Boards without sub-boards take their ports from getPortList, which also adds
                    // virtual ports on some boards.
                    portList = getPortList(slotID);
                    ArrayList portidList = new ArrayList();
                    ArrayList portNameList = new ArrayList();
                    // 如果是ptn单板，端口名称显示通过单板端口类型来区分
                    int portDomainType = -1;
                    String portDomainTypeStr = subfunc.getPortType();
                    if (null != portDomainTypeStr && !portDomainTypeStr.isEmpty()) {
                        portDomainType = Integer.parseInt(portDomainTypeStr);
                    }
                    int size3 = portList.size();
                    for (int l = 0; l < size3; l++) {
                        int portID = ((TEPort) portList.get(l)).getPortNo();
                        portidList.add(l, portID + "");
                        
                        String portName = null;
                        if (-1 == portDomainType) {
                            // Here the board's own type stands where the other branch passes the
                            // sub-board type.
                            portName = cfgDataMgr.getPortNameForPTN(neid, slotID, board.getBoardType(), portID);
                        } else {
                            portName = cfgDataMgr.getPortNameForPTN(neid, slotID, board.getBoardType(), portID,
                                    portDomainType);
                        }
                        portNameList.add(l, portName);
                    }

                    if (portidList.size() > 0) {
                        TEUsableResource usableRes = new TEUsableResource(slotID, bdName, subBoardId, subdName,
                                portidList, portNameList);
                        if (!usableResourceList.contains(usableRes)) {
                            usableResourceList.add(usableRes);
                        }
                    }
                }
            }
            Datainterface value = constructOutputData(usableResourceList);
            return value;
        }
    }

    // 设置返回值
    public Datainterface constructOutputData(List usableResourceList) {
        // Emits the boardNameArray row first, then one row per resource; for resources in slots 3
        // and 5 named A and B the summary is "3-A,5-B," with a trailing comma, in list order
        // because it is built before the sort below.
        RowParams rParams = null;
        Param param = null;
        StringBuffer boardNameArray = new StringBuffer();
        int size = usableResourceList.size();
        for (int i = 0; i < size; i++) {
            TEUsableResource res = (TEUsableResource) usableResourceList.get(i);
            boardNameArray.append(res.getSlotID()).append("-").append(res.getBoardName()).append(",");
        }
        rParams = new RowParams();
        param = new Param("boardNameArray", boardNameArray.toString());
        rParams.addParam(param);
        // Rows are appended to any params already on outputData rather than replacing them.
        BussinessParams bParams = outputData.getBussinessParams();
        if (bParams == null) {
            bParams = new BussinessParams();
        }
        bParams.addRowParams(rParams);
        // Orders by slot, then sub-slot; for (5,1), (3,2), (3,1) the result is (3,1), (3,2),
        // (5,1).
        Collections.sort(usableResourceList, new Comparator<TEUsableResource>() {
            @Override
            public int compare(TEUsableResource t1, TEUsableResource t2) {
                int boarddiv = t1.getSlotID() - t2.getSlotID();
                int subbddiv = t1.getSubslotID() - t2.getSubslotID();
                if (boarddiv != 0) {
                    return boarddiv;
                } else if (subbddiv != 0) {
                    return subbddiv;
                }
                return 0;
            }
        });

        int size1 = usableResourceList.size();
        for (int i = 0; i < size1; i++) {
            TEUsableResource res = (TEUsableResource) usableResourceList.get(i);
            rParams = new RowParams();
            param = null;
            int slotid = res.getSlotID();
            rParams.addParam(new Param("subrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid,slotid))));
            // The subrack name is added only when it is non-empty; the subrack ID is always added.
            if (!(TEBoardUtil.getSubrackNameFromSlot(neid,slotid)).equals(""))
                rParams.addParam(new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(neid,slotid)));
            param = new Param("slotid", new Integer(res.getSlotID()).toString());
            rParams.addParam(param);
            param = new Param("boardName", res.getBoardName());
            rParams.addParam(param);
            param = new Param("subslotid", new Integer(res.getSubslotID()).toString());
            rParams.addParam(param);
            param = new Param("subBoardName", res.getSubboardName());
            rParams.addParam(param);
            // Every resource here has at least one port ID, since it was only added with a
            // non-empty list; the first ID becomes the value and the rest become options, so IDs
            // "1","2","3" give value "1" with options "2" and "3".
            param = new Param("portid", (String) res.getPortidList().get(0));

            int size11 = res.getPortidList().size();
            for (int j = 1; j < size11; j++) {
                Option option = new Option((String) res.getPortidList().get(j));
                param.addOption(option);
            }
            rParams.addParam(param);

            // Names follow the same pattern, and an empty name list yields "" with no options.
            if (res.getPortNameList().size() > 0) {
                param = new Param("portName", (String) res.getPortNameList().get(0));
            } else {
                param = new Param("portName", "");
            }

            int size12 = res.getPortNameList().size();
            for (int j = 1; j < size12; j++) {
                Option option = new Option((String) res.getPortNameList().get(j));
                param.addOption(option);
            }
            rParams.addParam(param);

            bParams.addRowParams(rParams);
        }
        outputData.setBussinessParams(bParams);
        // The message is reset to code 0, this time through the overload that also takes neid.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }


    // Ports of port types 1799 and 1802, plus the existing virtual ports of MS-OTN boards
    protected List getPortList(int slotid) {
        // Virtual ports are wrapped in TEPort objects with only the port number set, which is the
        // only field the caller reads.
        List portList = new ArrayList();
        portList.addAll(cfgDataMgr.getPortList(neid, slotid, 1799));
        portList.addAll(cfgDataMgr.getPortList(neid, slotid, 1802));
        if (TEVirtualPortUtil.isMSOTNBoard(neid, slotid)) {
            List<Integer> ports = TEVirtualPortUtil.getExistVPortsByPortType(
                neid, slotid, 63213);
            for (Integer port : ports) {
                TEPort teport = new TEPort();
                teport.setPortNo(port);
                portList.add(teport);
            }
        }
        return portList;
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
