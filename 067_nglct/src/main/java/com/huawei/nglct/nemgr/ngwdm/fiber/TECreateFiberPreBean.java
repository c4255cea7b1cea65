/*
 * Prepares the data for a create-fiber dialog on one network element by listing the slot ports
 * that can still serve as a fiber source or sink. performBussinessProcess first sends the queries
 * built by getOperation, and handleMessage records the ports this NE already uses as source or
 * sink as "slot-port" keys. getAvaliableRes then walks the NE's boards and adds each unused port
 * to the source list, the sink list or both, depending on its usage. It also queues sub-board mode
 * queries, which dealWithToEcom sends so it can drop port 1 of boards reported in mode 161. The
 * sorted lists are written into outputData, and all four port lists are then set to null.
 */
package com.huawei.nglct.nemgr.ngwdm.fiber;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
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
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * 创建线路预处理
 *
 */
public class TECreateFiberPreBean extends TENEExplorerBean {

    /**
     * Language-specific resource file name: for a language value L returned by the system manager,
     * the name is "stringresource_L.ini".
     */
    private static final String filename = "stringresource_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    /**
     * Relative resource path ngwdm/res/<filename>, built with the platform separator;
     * getAvaliableRes resolves it per NE and reads the fiberlevel and fiberdirection strings from
     * it.
     */
    private static final String PAKAGE_PATH = "ngwdm" + File.separator + "res"
            + File.separator + filename;

    private final TEConfigurationDataMgr mgr = TEConfigurationDataMgr
            .getInstance();

    /**
     * Keys of the form "slot-port" for ports of this NE already used as a fiber source, filled by
     * handleMessage and checked before a port is offered as a source.
     */
    private List usedSrcPortList = new ArrayList();

    /**
     * Keys of the form "slot-port" for ports of this NE already used as a fiber sink, filled by
     * handleMessage and checked before a port is offered as a sink.
     */
    private List usedSnkPortList = new ArrayList();

    /**
     * TEFiberPort entries offered as sources; they are sorted, filtered by dealWithToEcom and
     * written to the srcPort and srcslotport parameters.
     */
    private List srcPortList = new ArrayList();

    /**
     * TEFiberPort entries offered as sinks, handled the same way as srcPortList and written to
     * snkPort and snkslotport.
     */
    private List snkPortList = new ArrayList();

    /**
     * ODU0分出口
     */
    private static final int PORT_ODU0_BASE = 160;

    /*
     * 支持区分SDH/OTN的单板列表
     */
    private List sdhBoardList = new ArrayList();

    /**
     * Entry point: command_id is used as the NE id throughout, and that id is also matched against
     * srcNE/snkNE in the query replies.
     */
    public Datainterface performBussinessProcess(int command_id, SubFunc subfunc,
            Datainterface inputPara, Datainterface outputPara, String userID,
            String clientID) {
        neid = command_id;
        this.subfunc = subfunc;
        this.inputData = inputPara;

        // Board type codes whose ports without a port record are labelled "(SDH-n)" instead of
        // "(PORT-n)". The list is appended to on every call of this method.
        sdhBoardList.add(Integer.valueOf(588));
        sdhBoardList.add(Integer.valueOf(723));
        sdhBoardList.add(Integer.valueOf(724));
        sdhBoardList.add(Integer.valueOf(1039));
        sdhBoardList.add(Integer.valueOf(1557));
        sdhBoardList.add(Integer.valueOf(1576));
        sdhBoardList.add(Integer.valueOf(1577));
        sdhBoardList.add(Integer.valueOf(1578));
        sdhBoardList.add(Integer.valueOf(1579));
        sdhBoardList.add(Integer.valueOf(2048));
        sdhBoardList.add(Integer.valueOf(2049));
        sdhBoardList.add(Integer.valueOf(2051));
        sdhBoardList.add(Integer.valueOf(2052));
        sdhBoardList.add(Integer.valueOf(826));
        sdhBoardList.add(Integer.valueOf(940));
        sdhBoardList.add(Integer.valueOf(1173));
        sdhBoardList.add(Integer.valueOf(1149));

        // A fresh empty result, which stays in place if getAvaliableRes finds no board list.
        outputData = new Datainterface();
        operationList = getOperation(command_id, subfunc, inputPara, outputPara);

        // The used-port lists are filled only when the queries were sent and the send result is 0
        // or 1; otherwise every port passing the usage rules is offered.
        if (null != operationList && operationList.size() > 0) {
            int _ret = sendMessage(command_id);
            if (_ret == 0 || _ret == 1) {
                handleMessage(command_id, this.operationList, subfunc);
            }
        }
        // Runs after handleMessage because it filters candidate ports against the used-port lists.
        getAvaliableRes();
        return outputData;
    }

    /**
     * Scans each operation's output rows and collects the used ports that belong to command_id.
     * Only rows whose fault codes are all "0" count.
     */
    public void handleMessage(int command_id, ArrayList _operationList,
            SubFunc subfunc) {
        if (null != _operationList && _operationList.size() > 0) {
            int len = _operationList.size();
            for (int i = 0; i < len; i++) {
                Operation operation = (Operation) _operationList.get(i);
                TEDataConverter.handleSpecialStr(operation);
                int size = operation.getOutputCount();
                for (int row = 0; row < size; row++) {
                    Output output = operation.getOutput(row);
                    if (null != output) {
                        boolean flag = true;
                        int errorCount = output.getFaultCount();
                        for (int _err = 0; _err < errorCount; _err++) {
                            String code = output.getFault(_err).getCode();
                            // Any nonzero fault code, such as "5", marks the whole row as failed,
                            // so none of its ports are recorded.
                            if (!code.equals(String.valueOf(0))) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            // 无错误时记录本网元已占用的源、宿端口
                            int _tmpCol = output.getPartCount();
                            // Runs once per part but reads the same named values on each pass, so
                            // a port can be added several times; the lists are only queried with
                            // contains, so repeats do not change the result.
                            while (--_tmpCol >= 0) {
                                if (null != output.getPartValue("srcNE")
                                        && !"".equals(output.getPartValue("srcNE"))) {
                                    // Integer.parseInt throws NumberFormatException if srcNE is
                                    // not numeric, and that exception leaves this method.
                                    int srcNeId = Integer.parseInt(output.getPartValue("srcNE"));
                                    if (srcNeId == command_id) {
                                        // Key format must match slot_port in getAvaliableRes: for
                                        // example, srcSolt "5" and srcPort "3" give "5-3".
                                        String usedSrcPort = output.getPartValue("srcSolt") + "-"
                                                + output.getPartValue("srcPort");

                                        usedSrcPortList.add(usedSrcPort);
                                    }
                                }
                                if (null != output.getPartValue("snkNE") && !"".equals(output.getPartValue("snkNE"))) {
                                    int snkNeId = Integer.parseInt(output.getPartValue("snkNE"));
                                    if (snkNeId == command_id) {
                                        String usedSnkPort = output.getPartValue("snkSolt") + "-"
                                                + output.getPartValue("snkPort");

                                        usedSnkPortList.add(usedSnkPort);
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
     * Builds outputData from the NE's boards. It reuses operationList for sub-board mode queries,
     * so the queries sent earlier are discarded here.
     */
    private void getAvaliableRes() {
        Operation oper = null;
        operationList = new ArrayList();
        try {
            // Template query whose slotid is set and then cloned per matching board. If it cannot
            // be created, the error is logged, oper stays null and no sub-board queries are
            // queued.
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_SUBBDTYPE");
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Parse Qx description file fail!", e);
        }
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid,
                PAKAGE_PATH);
        String fiberLevel;
        String fiberDirection;

        fiberLevel = resourceUtil.getString("fiberlevel");
        fiberDirection = resourceUtil.getString("fiberdirection");

        // 初始化可用的源、宿槽位端口
        TENE _ne = TENEListMgr.getInstance().getNE(neid);
        String neName = _ne.getNEName();
        Vector _boardList = _ne.getClonedBoardList();
        if (_boardList != null) {
            if (_boardList.size() > 0) {
                int m = _boardList.size();
                for (int i = 0; i < m; i++) {
                    TEBoard _board = (TEBoard) _boardList.get(i);
                    int board_solt = _board.getSlotID();
                    int boardType = _board.getBoardType();
                    boolean ifSDHBoard = TEConfigurationDataMgr.getInstance().isSDHLineBoard(neid,
                            board_solt);
                    // SDH line boards are skipped unless they are also MS OTN boards.
                    if (ifSDHBoard && !TEVirtualPortUtil.isMSOTNBoard(neid, board_solt)) {
                        continue;
                    }
                    // 该类型单板需要查询子卡模式
                    if (1095 == boardType && null != oper) {
                        // Sets slotid on the shared template before cloning, so each queued clone
                        // carries its own board's slot.
                        Input input = oper.getInput();
                        Part part = input.getPart("slotid");
                        part.setValue(String.valueOf(board_solt));
                        operationList.add(oper.clone());
                    }
                    List portTypeList = mgr.getBoardPortTypeList(neid,
                            boardType);
                    ArrayList logicPortList = mgr.getLogicPortList(neid,
                            board_solt);
                    // Boards with no port types contribute no ports, although a board of type 1095
                    // has already had its query queued above.
                    if (portTypeList == null || portTypeList.size() <= 0) {
                        continue;
                    }
                    int n = portTypeList.size();
                    for (int j = 0; j < n; j++) {
                        Integer port = (Integer) portTypeList.get(j);
                        List portList = mgr.getPortListFromPortType(neid,
                                boardType, port);
                        int nn = portList.size();
                        for (int jj = 0; jj < nn; jj++) {
                            int portNo = ((Integer) portList.get(jj)).intValue();
                            // Dynamic ports are offered only if the board's logical port list
                            // contains them; static ports skip this check.
                            if (mgr.isDynPort(neid, boardType, portNo)) {
                                if (!logicPortList.contains(portList.get(jj))) {
                                    continue;
                                }
                            }
                            int portUsage = mgr.getPortUsage(neid, boardType,
                                    port, portNo);
                            String slot_port = board_solt + "-" + portNo;
                            // Usage 0 offers the port both ways, 2 only as a sink and 3 only as a
                            // source; any other usage is ignored. A side is skipped when its used
                            // list already holds the "slot-port" key.
                            switch (portUsage) {
                                case 0:
                                    if (!usedSrcPortList.contains(slot_port)) {
                                        addSrcPort(neid, _board, portNo);
                                    }
                                    if (!usedSnkPortList.contains(slot_port)) {
                                        addSnkPort(neid, _board, portNo);
                                    }
                                    break;
                                case 2:
                                    if (!usedSnkPortList.contains(slot_port)) {
                                        addSnkPort(neid, _board, portNo);
                                    }
                                    break;
                                case 3:
                                    if (!usedSrcPortList.contains(slot_port)) {
                                        addSrcPort(neid, _board, portNo);
                                    }
                                    break;
                                default:
                            }
                        }
                    }
                }
            }
            //查询子卡模式获取出的内码需要过滤
            dealWithToEcom();


            // Sorting the raw lists relies on TEFiberPort's natural ordering, and the srcslotport
            // and snkslotport options follow the same order as the names.
            java.util.Collections.sort(srcPortList);
            java.util.Collections.sort(snkPortList);
            Datainterface output = new Datainterface();
            output.setBussinessParams(new BussinessParams());
            RowParams comRowParams = new RowParams();
            Param comParam = new Param("nename", neName);
            comRowParams.addParam(comParam);
            comParam = new Param("fiberlevel", fiberLevel);

            comRowParams.addParam(comParam);
            comParam = new Param("fiberdirection", fiberDirection);

            comRowParams.addParam(comParam);
            // Row 0 holds the shared values: the NE name plus the two resource strings.
            output.getBussinessParams().addRowParams(0, comRowParams);

            TEFiberPort fiberPort = null;
            Option option = null;
            RowParams rowParams = new RowParams();
            Param srcParam = new Param("srcPort", "");
            Param slotPort = new Param("srcslotport", "");
            // The first port becomes the parameter's value and the rest become options, with a
            // parallel "slot-port" parameter in the same order. An empty list leaves both values
            // as "".
            if (srcPortList.size() > 0) {
                fiberPort = (TEFiberPort) srcPortList.get(0);
                srcParam.setValue(fiberPort.name);

                // 拼成 slot-portNo
                slotPort.setValue(fiberPort.slotId + "-" + fiberPort.portId);


                int mn = srcPortList.size();
                for (int k = 1; k < mn; k++) {
                    fiberPort = (TEFiberPort) srcPortList.get(k);
                    option = new Option(fiberPort.name);
                    srcParam.addOption(option);
                    option = new Option(fiberPort.slotId + "-" + fiberPort.portId);
                    slotPort.addOption(option);
                }
            }
            rowParams.addParam(srcParam);
            rowParams.addParam(slotPort);

            Param snkParam = new Param("snkPort", "");
            slotPort = new Param("snkslotport", "");
            if (snkPortList.size() > 0) {
                fiberPort = (TEFiberPort) snkPortList.get(0);
                snkParam.setValue(fiberPort.name);
                slotPort.setValue(fiberPort.slotId + "-" + fiberPort.portId);

                int mn = snkPortList.size();
                for (int kk = 1; kk < mn; kk++) {
                    fiberPort = (TEFiberPort) snkPortList.get(kk);
                    option = new Option(fiberPort.name);
                    snkParam.addOption(option);
                    option = new Option(fiberPort.slotId + "-" + fiberPort.portId);
                    slotPort.addOption(option);
                }
            }
            rowParams.addParam(snkParam);
            rowParams.addParam(slotPort);
            // Row 1 holds the source and sink choices.
            output.getBussinessParams().addRowParams(1, rowParams);
            outputData = output;

            // All four lists are set to null after use, so getAvaliableRes and handleMessage
            // cannot fill them again on this instance.
            usedSrcPortList.clear();
            usedSrcPortList = null;
            usedSnkPortList.clear();
            usedSnkPortList = null;
            srcPortList.clear();
            srcPortList = null;
            snkPortList.clear();
            snkPortList = null;
        }
    }

    /**
     * Adds one source candidate. With a port record, only ports that have an outName and a number
     * not above 160 are added, without duplicates; without a record, the port is always added.
     */
    private void addSrcPort(int neid, TEBoard board, int portNo) {
        TEFiberPort fiberPort = new TEFiberPort();
        fiberPort.slotId = board.getSlotID();
        fiberPort.portId = portNo;
        TEPortParaRecord portParaRecord = mgr.getPortParaRecord(neid,
                board.getBoardType(), portNo);
        if (portParaRecord != null) {
            if (portParaRecord.outName != null) {
                // Ports above PORT_ODU0_BASE (160) that have a record are never offered as
                // sources.
                if (portNo > PORT_ODU0_BASE) {
                    return;
                }
                fiberPort.name = getPortName(board.getSlotID(),
                        board.getBoardTypeName(), portNo, "(" + portParaRecord.outName + ")");
                // Duplicate check relies on TEFiberPort's equals.
                if (!srcPortList.contains(fiberPort)) {
                    srcPortList.add(fiberPort);
                }
            }
        } else {
            fiberPort.name = getPortName(board.getSlotID(),
                    board.getBoardTypeName(), portNo, "(PORT-" + portNo + ")");

            // The int board type is autoboxed to Integer, so it matches the Integer codes in
            // sdhBoardList.
            if (sdhBoardList.contains(board.getBoardType()) || TESpecialAttrMgr.getInstance()
                    .isCPSupportByType(board.getBoardType(),
                            "TECMDCODE_SONET_DEL_ENV_ITEMS",
                            "OTN_ATTR_SUPPORT_SDHPORTNAME_SELF")) {
                fiberPort.name = getPortName(board.getSlotID(),
                        board.getBoardTypeName(), portNo, "(SDH-" + portNo + ")");
            }

            srcPortList.add(fiberPort);
        }
    }

    /**
     * 获取port名字
     * @param slotid 槽位号
     * @param boardName 单板名称
     * @param portNo 端口号
     * @param portName 追加在末尾的端口名称
     * @return 端口显示名称
     */
    private String getPortName(int slotid, String boardName, int portNo,
                               String portName) {
        // Builds "subrack-slot-board-port(name)" when the slot has a subrack name, else
        // "slot-board-port(name)". For example, slot 3, board name B, port 2 and "(PORT-2)" give
        // "3-B-2(PORT-2)".
        String name = "";
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(
                neid, slotid);
        if (!subrackname.equals("")) {
            name = subrackname + "-"
                    + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-";
        } else {
            name = slotid + "-";
        }
        name += boardName + "-" + portNo + portName;
        return name;
    }

    /**
     * Mirror of addSrcPort for sinks; it uses the record's inName and fills snkPortList.
     */
    private void addSnkPort(int neid, TEBoard board, int portNo) {
        TEFiberPort fiberPort = new TEFiberPort();
        fiberPort.slotId = board.getSlotID();
        fiberPort.portId = portNo;
        TEPortParaRecord portParaRecord = mgr.getPortParaRecord(neid,
                board.getBoardType(), portNo);
        if (portParaRecord != null) {
            if (portParaRecord.inName != null) {
                // The same 160 limit as for sources applies to sinks that have a port record.
                if (portNo > PORT_ODU0_BASE) {
                    return;
                }
                fiberPort.name = getPortName(board.getSlotID(),
                        board.getBoardTypeName(), portNo, "(" + portParaRecord.inName + ")");
                if (!snkPortList.contains(fiberPort)) {
                    snkPortList.add(fiberPort);
                }
            }
        } else {
            fiberPort.name = getPortName(board.getSlotID(),
                    board.getBoardTypeName(), portNo, "(PORT-" + portNo + ")");
            if (sdhBoardList.contains(board.getBoardType()) || TESpecialAttrMgr.getInstance()
                    .isCPSupportByType(board.getBoardType(),
                            "TECMDCODE_SONET_DEL_ENV_ITEMS",
                            "OTN_ATTR_SUPPORT_SDHPORTNAME_SELF")) {
                fiberPort.name = getPortName(board.getSlotID(),
                        board.getBoardTypeName(), portNo, "(SDH-" + portNo + ")");
            }
            snkPortList.add(fiberPort);
        }
    }

    /**
     * 过滤查询单板子卡模式获取的内码
     */
    private void dealWithToEcom() {
        // Sends the sub-board mode queries queued in getAvaliableRes. For each board answering
        // mode 161, it removes port 1 of that slot from both candidate lists.
        final int SERVICE_MODE = 161;
        List deleteResList = new ArrayList();
        if (null != operationList && operationList.size() > 0) {
            int result = sendMessage(neid);
            // Only a send result of 0 is accepted here, whereas performBussinessProcess also
            // accepts 1.
            if (0 == result) {
                TEFiberPort fiberPort = null;
                int m = operationList.size();
                for (int i = 0; i < m; i++) {
                    Operation operation = (Operation) operationList.get(i);
                    Output output = operation.getOutput(0);
                    // Checks only the first output and its first fault; a nonzero code leaves that
                    // board's ports in place.
                    if (output.getFault(0).getCode().equals("0")) {
                        int boardMode = Integer.parseInt(output.getPartValue("W32BD_ATTR_SUBBDTYPE"));
                        if (SERVICE_MODE == boardMode) {
                            // The removal key carries only slot and port with no name, so
                            // removeAll removes a list entry only insofar as TEFiberPort's equals
                            // compares those fields.
                            fiberPort = new TEFiberPort();
                            fiberPort.slotId = Integer.parseInt(output.getPartValue("slotid"));
                            fiberPort.portId = 1;
                            deleteResList.add(fiberPort);
                        }
                    }
                }
            }
        }
        // With no queries, or a failed send, deleteResList is empty and both lists stay unchanged.
        srcPortList.removeAll(deleteResList);
        snkPortList.removeAll(deleteResList);
    }
}
