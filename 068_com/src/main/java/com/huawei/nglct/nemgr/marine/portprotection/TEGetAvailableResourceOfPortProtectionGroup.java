/*
 * Collects the ports on a network element that are still free to form a port protection group and
 * returns them as one row per board. handleMessage runs four steps in a fixed order.
 * getAllResource builds one entry per board of three functional types.
 * filterSeparateProtecitonGroup removes ports already held by groups reported in the caller's
 * operation list. setFiberLinkOTU sends a fiber query for boards of types 943 and 944 and records
 * link slot and port on the boards at the sink end. constructRtnData turns what is left into the
 * reply. The steps share their state through availableResList.
 */
package com.huawei.nglct.nemgr.marine.portprotection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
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
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Vector;

/**
 * 获取可用于创建保护组的通道资源
 */
public class TEGetAvailableResourceOfPortProtectionGroup extends TENEExplorerBean {
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * Source ports accepted by setFiberLinkOTU: port 3 on board type 944 here, and ports 5 and 6
     * on board type 943 below.
     */
    private static final int[] OLPPORTS = {3};

    private static final int[] DCPPORTS = {5, 6};
    
    /**
     * Protection group unit value for which filterSeparateProtecitonGroup also removes the next
     * port up on board types 943 and 944.
     */
    private static final int CONTROL_UNIT = 3;
    
    /**
     * Timeout passed to sendCommand for the fiber query; its unit is defined by that method.
     */
    private static final int TIME_OUT = 20;
    
    /**
     * Functional type matched first in getAllResource; types 4 and 16 are the only other types
     * accepted.
     */
    private static final int WDM_FUNC_UNIT_LPU = 0x00004000;
    
    /**
     * Compared as text before parsing, because this value exceeds the int range and
     * Integer.parseInt would throw on it.
     */
    private static final String MANAGE_RANGE_OUT = "4294967295";

    private TENEListMgrIF neListMgr = TENEListMgr.getInstance();

    /**
     * Built by getAllResource, pruned by filterSeparateProtecitonGroup, given link data by
     * setFiberLinkOTU and read by constructRtnData. Nothing clears it, so a second call on the
     * same instance adds to the earlier entries.
     */
    private ArrayList availableResList = new ArrayList();

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Filtering must see the full list before fiber links are set, so only the remaining
        // boards get link data. The clear empties the caller's list, not the inherited
        // operationList field that setFiberLinkOTU replaces.
        getAllResource(neid);
        filterSeparateProtecitonGroup(operationList);
        setFiberLinkOTU();
        operationList.clear();
        outputData = constructRtnData(neid);
    }

    /**
     * 无日志输出功能
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * 获取当前网元中可用资源
     * 
     * @param neid
     */
    private void getAllResource(int neid) {
        // The element must exist here, or getBoardList throws a NullPointerException.
        TENE ne = neListMgr.getNE(neid);
        Vector boardList = ne.getBoardList();
        int size = boardList.size();
        for (int x = 0; x < size; x++) {
            TEAvailableResourceOfPortProtectionGroup availableRes = null;
            ArrayList portList = null;
            TEBoard board = (TEBoard)boardList.get(x);
            int slotId = board.getSlotID();
            int boardType = board.getBoardType();
            int boardWDMFunType = mgr.getBoardWDMFunType(neid, board.getBoardType());
            // LPU板
            if (boardWDMFunType == WDM_FUNC_UNIT_LPU) {
                // For this type the port list is looked up by board type alone, while types 4 and
                // 16 also pass the slot.
                portList = mgr.getBoardPortList(neid, boardType);
                // On dynamic-port boards the supported dynamic ports are removed and replaced by
                // the logical ports configured in this slot.
                if (mgr.isDynPortBoardType(neid, boardType)) {
                    portList.removeAll(mgr.getSupportedDynPortList(neid, boardType));
                    portList.addAll(mgr.getLogicPortList(neid, slotId));
                }
                availableRes =
                    new TEAvailableResourceOfPortProtectionGroup(neid, slotId, boardType, board.getBoardName(), portList,
                        WDM_FUNC_UNIT_LPU);
            } else if (boardWDMFunType == 4) {
                portList = mgr.getBoardPortList(neid, boardType, slotId);
                if (mgr.isDynPortBoardType(neid, boardType)) {
                    portList.removeAll(mgr.getSupportedDynPortList(neid, boardType));
                    portList.addAll(mgr.getLogicPortList(neid, slotId));
                }
                availableRes =
                    new TEAvailableResourceOfPortProtectionGroup(neid, slotId, boardType, board.getBoardName(), portList,
                        4);
            } else if (boardWDMFunType == 16) {
                portList = mgr.getBoardPortList(neid, boardType, slotId);
                if (mgr.isDynPortBoardType(neid, boardType)) {
                    portList.removeAll(mgr.getSupportedDynPortList(neid, boardType));
                    portList.addAll(mgr.getLogicPortList(neid, slotId));
                }
                availableRes =
                    new TEAvailableResourceOfPortProtectionGroup(neid, slotId, boardType, board.getBoardName(), portList,
                        16);
            }

            // Boards of any other functional type get no entry and are never offered.
            if (null != availableRes)
                availableResList.add(availableRes);
        }
    }

    /**
     * 根据已经建好的保护组设置可用资源
     * <p>
     * 
     * @param operationList
     */
    private void filterSeparateProtecitonGroup(ArrayList operationList) {
        int length = operationList.size();

        for (int i = 0; i < length; i++) {
            Operation operation = (Operation)operationList.get(i);
            String operationName = operation.getName();

            // Only outputs of this operation are used; each one gives the element, unit, slot,
            // port and board type of a port held by an existing group.
            if (operationName.equals("NSCMD_PPS_GET_PROTPAIR_BDPARA")) {
                Output[] outputList = operation.getOutput();
                int len = outputList.length;

                for (int j = 0; j < len; j++) {
                    Output output = outputList[j];
                    // Reads the first fault only, so every output must carry at least one fault
                    // entry.
                    if (((Output)output).getFault(0).getCode().equals("0")) {
                        String returnNeId = output.getPartValue("returnNeId");
                        int protectionGroupUnit = Integer.parseInt(output.getPartValue("protectionGroupUnit"));
                        int portId = Integer.parseInt(output.getPartValue("portId"));
                        int slotId = Integer.parseInt(output.getPartValue("slotId"));
                        int boardType = Integer.parseInt(output.getPartValue("boardType"));

                        if (returnNeId.equals(MANAGE_RANGE_OUT)) {
                            // 保护组端口为管理范围外网元上的端口，跳过
                            continue;
                        }

                        // Compares against the inherited neid field; ports on other elements are
                        // ignored because the list holds only this element's boards.
                        if (Integer.parseInt(returnNeId) == neid) {
                            // Walks backward so removing an emptied entry does not shift indexes
                            // still to be visited.
                            for (int x = availableResList.size() - 1; x >= 0; x--) {
                                TEAvailableResourceOfPortProtectionGroup availableRes =
                                    (TEAvailableResourceOfPortProtectionGroup)(availableResList.get(x));
                                if (slotId == availableRes.getSlotID()) {
                                    // A boxed Integer makes remove work by value; a plain int
                                    // would remove by index instead.
                                    availableRes.getPortList().remove(new Integer(portId));
                                    // 一块端口板上的端口被使用了，那么可用资源需要去掉另一个通道；
                                    if ((protectionGroupUnit == CONTROL_UNIT)
                                        && ((boardType == 943)
                                            || (boardType == 944))) {
                                        // For example, port 5 used as the control unit on board
                                        // type 943 also removes port 6.
                                        availableRes.getPortList().remove(new Integer(portId + 1));
                                    }
                                    // An entry with no ports left is dropped, so its board is not
                                    // offered at all.
                                    if (availableRes.getPortList().size() <= 0) {
                                        availableResList.remove(x);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 构造返回数据
     * <P>
     * 每行返回：neId, neName, shelfName, slotId, boardType, boardName, wdmFuncUnit, linkSlot, linkPort,
     * portId, portName（端口列表为空的资源不返回）
     * 
     * @param neid
     * @return
     */
    private Datainterface constructRtnData(int neid) {
        Datainterface datainterface = new Datainterface();

        BussinessParams bParams = new BussinessParams();

        int size = availableResList.size();
        for (int i = 0; i < size; i++) {
            TEAvailableResourceOfPortProtectionGroup res =
                (TEAvailableResourceOfPortProtectionGroup)availableResList.get(i);
            RowParams rParams = new RowParams();

            Param param = null;
            param = new Param("neId", String.valueOf(res.getNeid()));
            rParams.addParam(param);
            param =
                new Param("neName", mgr.getNE(res.getNeid())
                    .getNEName());
            rParams.addParam(param);
            param =
                new Param("shelfName",
                    TEBoardUtil.getSubrackNameFromSlot(res.getNeid(), res.getSlotID()));
            rParams.addParam(param);
            param =
                new Param("slotId", String.valueOf(res.getSlotID()));
            rParams.addParam(param);
            param =
                new Param("boardType",
                    String.valueOf(res.getBoardType()));
            rParams.addParam(param);
            param =
                new Param("boardName", res.getBoardName());
            rParams.addParam(param);
            param =
                new Param("wdmFuncUnit",
                    String.valueOf(res.getWdmFuncUnit()));
            rParams.addParam(param);
            param =
                new Param("linkSlot",
                    String.valueOf(res.getLinkSlot()));
            rParams.addParam(param);
            param =
                new Param("linkPort",
                    String.valueOf(res.getLinkPort()));
            rParams.addParam(param);

            boolean temp = true;
            Param portParam = null;
            Param portNameParam = null;
            Option option = null;

            ArrayList portList = res.getPortList();
            // Duplicates are removed through a HashSet and the entry's own list is rewritten in
            // ascending order, so [6, 3, 6] becomes [3, 6].
            if ((portList != null) && (portList.size() != 0)) {
                HashSet portSet = new HashSet(portList);
                portList.clear();
                portList.addAll(portSet);
                Collections.sort(portList);

                int len = portList.size();
                for (int j = 0; j < len; j++) {
                    String portName =
                        mgr.getPortName(neid, res.getSlotID(), res.getBoardType(), ((Integer)portList.get(j))
                            .intValue());
                    // The first port becomes the value of portId and portName, and later ports are
                    // attached as options; [3, 6] gives portId 3 with option 6, and the names
                    // follow the same order.
                    if (temp) {
                        portParam = new Param("portId", portList.get(j).toString());
                        portNameParam = new Param("portName", portName);

                        temp = false;
                    } else {
                        option = new Option(portList.get(j).toString());
                        if (null != portParam)
                            portParam.addOption(option);

                        option = new Option(portName);
                        if (null != portNameParam)
                            portNameParam.addOption(option);
                    }
                }

                if (null != portParam)
                    rParams.addParam(portParam);
                if (null != portNameParam)
                    rParams.addParam(portNameParam);
                bParams.addRowParams(rParams);
            }
        }

        datainterface.setBussinessParams(bParams);
        // The reply always carries error code 0, whatever happened in the earlier steps.
        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
            0));

        return datainterface;
    }

    /**
     * 电支路保护， 获取光纤链接关系， 设置
     * <p>
     * 
     */
    private void setFiberLinkOTU() {
        try {
            // One template operation is filled with each matching board's slot, then cloned into
            // the queue.
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_FIBERMGR_GET");
            TEAvailableResourceOfPortProtectionGroup res = null;

            // Assigns the inherited operationList field, not the list passed to handleMessage.
            operationList = new ArrayList();

            int m = availableResList.size();
            for (int i = 0; i < m; i++) {
                res = (TEAvailableResourceOfPortProtectionGroup)availableResList.get(i);

                int boardType = res.getBoardType();

                // Only boards of types 944 and 943 are queried, with this element as both source
                // and sink.
                if ((boardType == 944)
                    || (boardType == 943)) {
                    Input input = operation.getInput();
                    input.setPartValue("srcNE", String.valueOf(neid));
                    input.setPartValue("srcSolt", String.valueOf(res.getSlotID()));

                    input.setPartValue("snkNE", String.valueOf(neid));
                    input.setPartValue("snkSolt", "0");

                    operationList.add(operation.clone());
                }
            }

            if (operationList.size() > 0) {
                OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);

                // A null result or a non-zero return code leaves every entry without link data.
                if (null == result) {
                    return;
                }

                int retCode = result.retCode;
                if (0 != retCode) {
                    return;
                }

                // 指令下发成功，获取出指令执行结果码
                for (int i = operationList.size() - 1; i >= 0; i--) {
                    operation = (Operation)operationList.get(i);
                    boolean flag = true;
                    for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
                        Output output = operation.getOutput(j);
                        int m1 = output.getFaultCount();
                        for (int k = 0; k < m1; k++) {
                            if (!output.getFault(k).getCode().equals("0")) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            // 每条业务操作的数据处理
                            int srcSlot = Integer.parseInt(output.getPartValue("srcSolt"));
                            int boardType = mgr.getBoardType(neid, srcSlot);
                            int srcPort = Integer.parseInt(output.getPartValue("srcPort"));
                            int snkSlot = Integer.parseInt(output.getPartValue("snkSolt"));
                            int bType = mgr.getBoardType(neid, snkSlot);
                            // The functional type is taken from the board in the sink slot.
                            int funType = mgr.getBoardWDMFunType(neid, bType);

                            // 仅处理宿端单板功能类型为4或16的光纤
                            if ((4 == funType)
                                || (16 == funType)) {
                                // srcSolt作为linkSlot, srcPort作为linkPort
                                if (((boardType == 944) && (srcPort == OLPPORTS[0]))
                                    || ((boardType == 943)
                                        && ((srcPort == DCPPORTS[0]) || (srcPort == DCPPORTS[1])))) {
                                    int n = availableResList.size();
                                    // Every entry in the sink slot is updated; boards dropped
                                    // earlier by filtering get no link.
                                    for (int t = 0; t < n; t++) {
                                        res =
                                            (TEAvailableResourceOfPortProtectionGroup)availableResList.get(t);
                                        if (res.getSlotID() == snkSlot) {
                                            res.setLinkSlot(srcSlot);
                                            res.setLinkPort(srcPort);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so handleMessage still builds a reply with
            // whatever links were already set.
            TELogFactory.getNormalLogger().error("handleFiber fail!", e);
        }
    }
}
