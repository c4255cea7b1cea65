/*
 * Lists the boards that can carry RS232 ports in the subrack of a chosen SCC slot, with their port
 * IDs and names, and returns them as rows of business params. performBussinessProcess reads
 * SCCSlotId from the first input row and walks the NE's boards in slot order. It collects one
 * TEUsableResource for each qualifying board that has ports, may record the first SCC-type board
 * of the subrack, and then hands off to constructRtnData. The fields neID, usableResourceList,
 * processingBoardList and bParams carry state between these steps, so constructRtnData expects
 * performBussinessProcess to have run first. getExistPortList asks the NE for a slot's ports
 * through TENECommMgr.
 */
package com.huawei.nglct.nemgr.ngwdm.rs232;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * NE管理特殊接口实现类
 */
public class TEGetPortsBean implements TENEMgrInterface {
    /**
     * Reply object returned by both performBussinessProcess and constructRtnData; bParams is
     * attached to it once its rows are built.
     */
    private Datainterface datainterface = new Datainterface();
    private BussinessParams bParams = new BussinessParams();
    private int neID = -1;
    /**
     * Collected TEUsableResource entries, one for each qualifying board with at least one port,
     * kept in the sorted board-list order.
     */
    private ArrayList usableResourceList = new ArrayList();
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
    /**
     * Board type codes always accepted as RS232-capable, in addition to types flagged by
     * TESpecialAttrMgr; the first three are also the only types getProcessingBoard records.
     */
    private static final int BDTYPE_TN22SCC = 1208;
    private static final int BDTYPE_TN52SCC = 1564;
    private static final int BDTYPE_TNK2SCC = 1565;
    private static final int BDTYPE_TN12SC1 = 1275;
    private static final int BDTYPE_TN12SC2 = 1262;
    private static final int BDTYPE_TN11ST2 = 2244;
    /**
     * Sent as the subslotid part of the port query in getExistPortList.
     */
    private static final String INVALID_SUBSLOTID = "255";
    /**
     * While false, constructRtnData puts a header row (boardNameArray, subBoardName) before the
     * board rows.
     */
    private boolean processingBoardFlag = false;
    /**
     * Entries of the form slot-typeName, added without duplicates by getProcessingBoard.
     */
    private ArrayList processingBoardList = new ArrayList();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        // Kept on the field because constructRtnData, getPortList, getExistPortList and
        // getProcessingBoard read this.neID rather than a parameter.
        this.neID = neid;
        TENE ne = TENEListMgr.getInstance().getNE(this.neID);
        Vector boardList = ne.getBoardList();
        // boardList按槽位号升序排列
        Collections.sort(boardList);
        // With no boards, only the empty params block and the TEErrorResourceUtil message for code
        // 0 are returned, and no further step runs.
        if (boardList == null || boardList.size() == 0) {
            datainterface.setBussinessParams(bParams);
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            return datainterface;
        }

        // Only the first input row is read, so the input must have at least one row; without
        // SCCSlotId the slot stays 0 and getProcessingBoard is skipped later.
        Param param = inputData.getBussinessParams().getRowParams(0).getParam("SCCSlotId");
        int SCCSlotId = 0;
        if (null != param) {
            // A non-numeric value makes Integer.valueOf throw NumberFormatException, which is not
            // caught in this method.
            SCCSlotId = Integer.valueOf(param.getValue()).intValue();
        }

        // Boards are kept only if their own slot maps to this subrack; for example, if SCCSlotId
        // maps to subrack 1, a board whose slot maps to subrack 2 is skipped.
        int SubrackID = TEBoardUtil.getSubrackIDFromSlot(neid, SCCSlotId);

        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            // An exception while handling one board skips only that board, and the loop goes on
            // with the next.
            try {
                TEBoard board = (TEBoard) boardList.get(i);
                int bdType = board.getBoardType();
                int slotID = board.getSlotID();
                String bdName = board.getBoardName();

                // 是TN22SCC或TN52SCC或TNK2SCC或TN12SC1或TN12SC2或TN11ST2或支持RS232的SCC单板
                int _SubrackID = TEBoardUtil.getSubrackIDFromSlot(neid, slotID);
                if ((_SubrackID == SubrackID)
                        && ((BDTYPE_TN22SCC == bdType) || (BDTYPE_TN52SCC == bdType) || (BDTYPE_TNK2SCC == bdType)
                        || (BDTYPE_TN12SC1 == bdType) || (BDTYPE_TN12SC2 == bdType) || (BDTYPE_TN11ST2 == bdType)
                        || (TESpecialAttrMgr.getInstance().isCPSupportByType(bdType, "TE_FUNC_CFG_SCC_RS232",
                        "OTN_ATTR_SUPPORT_RS232")))) {
                    // 获取单板端口列表
                    ArrayList portList = null;
                    // Ports depend on board type only (see getPortList), so two boards of one type
                    // get the same port IDs.
                    portList = getPortList(neid, slotID, bdType);

                    ArrayList portidList = new ArrayList();
                    ArrayList portNameList = new ArrayList();
                    int size3 = portList.size();
                    for (int l = 0; l < size3; l++) {
                        int portID = ((Integer) portList.get(l)).intValue();
                        // portidList and portNameList are parallel, so index l refers to the same
                        // port in both; for example, ports 1 and 2 give IDs "1" and "2" at
                        // positions 0 and 1, with their names at the same positions.
                        portidList.add(l, portID + "");
                        String portName = this.cfgDataMgr.getPortNameForPTN(this.neID, slotID, bdType, portID);
                        portNameList.add(l, portName);
                    }

                    // Boards without ports are dropped, which lets constructRtnData read index 0
                    // of each list without checking its size.
                    if (portidList.size() > 0) {
                        TEUsableResource usableRes = new TEUsableResource(slotID, bdName, 0,
                                TEBoardUtil.getSubrackNameFromSlot(neid, slotID), portidList, portNameList);
                        // Duplicates are filtered with ArrayList.contains, which compares entries
                        // through TEUsableResource's equals.
                        if (!this.usableResourceList.contains(usableRes)) {
                            this.usableResourceList.add(usableRes);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        // The header board name is looked up only when the caller supplied an SCC slot.
        if (null != param) {
            getProcessingBoard(SubrackID);
        }
        return constructRtnData(SCCSlotId);
    }

    /**
     * Builds the reply from the collected state: an optional header row, then one row for each
     * usable resource in collection order, each holding slotid, boardName, subslotid,
     * subBoardName, portid and portName.
     */
    public Datainterface constructRtnData(int sccSlotid) {
        if (!processingBoardFlag) {
            StringBuffer boardNameArray = new StringBuffer();
            int size = this.processingBoardList.size();
            for (int i = 0; i < size; i++) {
                // Every name is followed by a comma, so one recorded board "3-X" gives "3-X," and
                // no recorded board gives an empty string.
                boardNameArray.append((String) this.processingBoardList.get(i)).append(",");
            }
            RowParams rParams = new RowParams();
            Param param = new Param("boardNameArray", boardNameArray.toString());
            rParams.addParam(param);

            // The header's subBoardName is the subrack name of the SCC slot passed in, not of any
            // listed board.
            param = new Param("subBoardName", TEBoardUtil.getSubrackNameFromSlot(this.neID, sccSlotid));
            rParams.addParam(param);
            this.bParams.addRowParams(rParams);
        }

        int size = this.usableResourceList.size();

        for (int i = 0; i < size; i++) {
            TEUsableResource res = (TEUsableResource) this.usableResourceList.get(i);
            RowParams rParams = new RowParams();

            Param param = null;
            param = new Param("slotid", new Integer(res.getSlotID()).toString());
            rParams.addParam(param);

            param = new Param("boardName", res.getBoardName());
            rParams.addParam(param);

            // Always 0 for resources from performBussinessProcess, which builds each one with
            // subboard ID 0.
            param = new Param("subslotid", new Integer(res.getSubslotID()).toString());
            rParams.addParam(param);

            param = new Param("subBoardName", res.getSubboardName());
            rParams.addParam(param);

            // The first port ID becomes the param value and the rest become options; for example,
            // IDs "1","2","3" give value "1" with options "2" and "3".
            param = new Param("portid", (String) res.getPortidList().get(0));
            int size1 = res.getPortidList().size();
            for (int j = 1; j < size1; j++) {
                Option option = new Option((String) res.getPortidList().get(j));
                param.addOption(option);
            }
            rParams.addParam(param);

            // Port names use the same value-plus-options layout, so each name option lines up with
            // the portid option at the same position.
            param = new Param("portName", (String) res.getPortNameList().get(0));
            int size11 = res.getPortNameList().size();
            for (int j = 1; j < size11; j++) {
                Option option = new Option((String) res.getPortNameList().get(j));
                param.addOption(option);
            }
            rParams.addParam(param);

            this.bParams.addRowParams(rParams);
        }
        this.datainterface.setBussinessParams(this.bParams);
        this.datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neID, 0));
        return this.datainterface;
    }

    /**
     * Bubble-sorts the rows by numeric slotid: each outer pass j moves the largest remaining slot
     * to position len-j-1, swapping by copying the slotid, boardName, portid and portName values
     * between adjacent rows rather than moving the RowParams objects; for example, slots 5,3
     * compare 5 > 3, so row 0 then holds slot 3.
     */
    private void sortInSlot() {
        int rowCount = this.bParams.getRowParamsCount();
        for (int j = 0; j < rowCount; j++) {
            int len = this.bParams.getRowParamsCount();
            for (int i = 0; i < len - j - 1; i++) {
                RowParams rowparam = this.bParams.getRowParams(i);
                RowParams rowparamNext = this.bParams.getRowParams(i + 1);
                String slotid = rowparam.getParam("slotid").getValue();
                String slotnext = rowparamNext.getParam("slotid").getValue();
                if (Integer.parseInt(slotid) > Integer.parseInt(slotnext)) {
                    // 原第一条的所有参数暂存
                    String tempslot = rowparam.getParam("slotid").getValue();
                    String tempbdName = rowparam.getParam("boardName").getValue();
                    String tempportid = rowparam.getParam("portid").getValue();
                    String tempport = rowparam.getParam("portName").getValue();
                    // 原第二条的所有参数给到原第一条
                    rowparam.getParam("slotid").setValue(rowparamNext.getParam("slotid").getValue());
                    rowparam.getParam("boardName").setValue(rowparamNext.getParam("boardName").getValue());
                    rowparam.getParam("portid").setValue(rowparamNext.getParam("portid").getValue());
                    rowparam.getParam("portName").setValue(rowparamNext.getParam("portName").getValue());
                    // 原第一条的所有参数给到原第二条
                    rowparamNext.getParam("slotid").setValue(tempslot);
                    rowparamNext.getParam("boardName").setValue(tempbdName);
                    rowparamNext.getParam("portid").setValue(tempportid);
                    rowparamNext.getParam("portName").setValue(tempport);

                }

            }

        }
    }

    /**
     * Returns the port list for the board type on this.neID from TEConfigurationDataMgr; the neid
     * and slotid arguments do not affect the result.
     */
    private ArrayList getPortList(int neid, int slotid, int boardType) {
        ArrayList allPortList = this.cfgDataMgr.getBoardPortList(this.neID, boardType);
        return allPortList;
    }

    /**
     * Builds one NSCMD_CFG_SUBBD_GET_PORT operation for the slot, with subslotid INVALID_SUBSLOTID
     * and port 0, sends it to this.neID, and collects the port IDs from the outputs; any exception
     * yields an empty list.
     */
    private ArrayList getExistPortList(ArrayList portList, int slotid) {
        try {
            ArrayList operationList = new ArrayList();
            Operation oper = TECreateObjectFactory
                    .getOperation(this.neID, "NSCMD_CFG_SUBBD_GET_PORT");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotid));
            input.setPartValue("subslotid", INVALID_SUBSLOTID);
            input.setPartValue("port", String.valueOf(0));
            operationList.add(oper);
            ArrayList returnList = new ArrayList();
            if (operationList.size() == 0) {
                return returnList;
            }
            // Outputs are read only when retCode is 0; any other code returns the empty list.
            int result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10).retCode;

            if (result == 0) {
                Operation oOperation = null;
                oOperation = (Operation) operationList.get(0);

                Output outputArray[] = oOperation.getOutput();
                int len = outputArray.length;
                // 逐个取返回的端口
                for (int i = 0; i < len; i++) {

                    Output output = outputArray[i];

                    // A port is kept only when the first fault code of its output is "0"; a
                    // non-numeric port value makes Integer.valueOf throw, and the catch then
                    // returns an empty list.
                    if (String.valueOf(0).equals(output.getFault()[0].getCode())) {
                        String portId = output.getPartValue("port");
                        returnList.add(Integer.valueOf(portId));
                    }
                }

            }
            return returnList;
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Answers false to the interface's operation-log query.
     */
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * Scans a cloned, slot-sorted board list for the first board in the given subrack whose type
     * is one of the three SCC codes, and records it as slot-typeName.
     */
    private void getProcessingBoard(int SubrackID) {
        TENE ne = TENEListMgr.getInstance().getNE(this.neID);
        Vector boardList = ne.getClonedBoardList();
        // boardList按槽位号升序排列
        Collections.sort(boardList);
        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board = (TEBoard) boardList.get(i);
            int bdType = board.getBoardType();
            int slotid = board.getSlotID();
            if ((TEBoardUtil.getSubrackIDFromSlot(this.neID, slotid) != SubrackID)
                    || ((BDTYPE_TN22SCC != bdType) && (BDTYPE_TN52SCC != bdType) && (BDTYPE_TNK2SCC != bdType))) {
                continue;
            }

            String boardName = slotid + "-" + cfgDataMgr.getBoardTypeName(this.neID, bdType);
            if (!this.processingBoardList.contains(boardName)) {
                this.processingBoardList.add(boardName);
            }
            // The break stops at the first match, so each call records at most one board.
            break;
        }
    }

}
