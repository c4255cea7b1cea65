/*
 * Queries XPIC attributes through the explorer bean. Where an IF slot and port sit behind an ODU,
 * the ODU power commands are re-addressed to the ODU and the responses are mapped back to the IF
 * rows. getOperation removes the ODU commands from the base list and stores them as templates in
 * slotOperMap, so it must run before sendMessage. sendMessage sends the remaining commands, then
 * one clone per template per input row, using the ODU slot, port and path. It loads ifOduMapList
 * for that purpose, and addPort2Input reads the same list later, so sendMessage must run before
 * handleMessage. handleMessage rewrites ports and slots, scales the power values, reshapes the E1
 * capacity output into guaranteenum and fullnum, and after base handling adds a bdRes value to
 * each output row that has no errors.
 */
package com.huawei.nglct.nemgr.rtn.xpic_u2kv1r2c00;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUBoard;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TEXpicQueryAttrBean extends TENEExplorerBean {
    /**
     * IF基带板输入参数
     */
    private static final String PORTID = "portid";

    /**
     * Name of the port input part. preProcessSlotOperList adds a part with this name when an
     * operation only has portid.
     */
    private static final String PORT = "port";

    private static final String PATH = "path";

    private static final String SLOTID = "slotid";

    /**
     * Any e1cap output equal to 255 is removed from the E1 count response; fullnum is also set to
     * this value when AM is not enabled.
     */
    private static final int E1CAP_INVALID = 0xff;

    /**
     * Compared with the amstate value from the AM parameter query's first output.
     */
    private static final String ENABLE = "1";

    /**
     * Names of the commands that getOperation moves out of the normal list into slotOperMap, to be
     * resent per row against the ODU slot.
     */
    private static List<String> ODUCmdList = new ArrayList<String>();

    /**
     * Per-channel hop commands. preProcessSlotOperList always passes them to addPort2Input, so
     * their ODU slot, port and path are mapped back to the IF row.
     */
    private static List<String> MODUCmdList = new ArrayList<String>();

    static {
        ODUCmdList.add("NSCMD_CFG_GET_ODU_SRSL");
        ODUCmdList.add("NSCMD_CFG_GET_ODU_RPOWER");
        ODUCmdList.add("NSCMD_CFG_GET_SLAVE_ODURSL");
        ODUCmdList.add("NSCMD_CFG_GET_ODUPOWER");
        MODUCmdList.add("NSCMD_RTN_CFG_GET_ODU_CHN_SRPOWER_HOP");
        MODUCmdList.add("NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER_HOP");
    }

    /**
     * One template per ODUCmdList name, keeping the first one found. handleODUOperation clones
     * each template once per input row.
     */
    private Map<String, Operation> slotOperMap = new HashMap<String, Operation>();

    /**
     * Replaced by handleODUOperation only when the NE supports the IF/RF map query; otherwise it
     * keeps its earlier contents. addPort2Input reads it during response handling.
     */
    private List<TEIFODUBoard> ifOduMapList = new ArrayList<TEIFODUBoard>();

    private boolean isSupportQueryIFRFMap = false;

    @Override
    public int sendMessage(int neid) {
        int result = this.sendMessage(neid, this.operationList);
        List<Operation> slotOperList = this.handleODUOperation(neid);
        int slotresult = this.sendMessage(neid, (ArrayList) slotOperList);
        // Appending only after both sends keeps the first send from including the ODU commands,
        // while response handling still sees them.
        this.operationList.addAll(slotOperList);
        return result == 0 ? slotresult : result;
    }

    /**
     * Builds at most one command per template per input row, so 3 templates and 2 rows give up to
     * 6. Each row needs numeric slotid and port params or parseInt throws.
     */
    private List<Operation> handleODUOperation(int neid) {
        isSupportQueryIFRFMap = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_RTN_CFG_HOPMGR", "ATTR_NE_SUPPORT_QUERY_IF_RF_MAP");

        if (isSupportQueryIFRFMap) {
            ifOduMapList = TEIFODUCommonBean.getIFODUSlotMap(neid);
        }

        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int rowParamsSize = rowParams.length;
        Iterator<Operation> itr = this.slotOperMap.values().iterator();
        List<Operation> slotOperList = new ArrayList<Operation>(rowParamsSize * this.slotOperMap.size());
        while (itr.hasNext()) {
            Operation operation = itr.next();
            for (int i = 0; i < rowParamsSize; i++) {
                RowParams rowPara = rowParams[i];
                String slotid = rowPara.getParam(SLOTID).getValue();
                String portid = rowPara.getParam(PORT).getValue();

                int ifslotid = Integer.parseInt(slotid);
                int ifportid = Integer.parseInt(portid);
                Operation newOper = (Operation) operation.clone();
                Part slotPart = newOper.getInput().getPart(SLOTID);

                // By default the target is the ODU slot related to the IF slot and port, with the
                // IF port reused. A mapping entry with a positive path overrides the slot, port
                // and path.
                int oduSlot = this.getRelateODUSlot(ifslotid, ifportid);
                int oduport = ifportid;
                int oudpath = 0;
                //查找ODUSlot及ODUPortID
                TEIFODUBoard ifODUBoard = TEIFODUCommonBean.getIFODUBoard(
                        ifslotid, ifportid, ifOduMapList);
                if (ifODUBoard != null && ifODUBoard.getOduPathID() > 0) {
                    oduSlot = ifODUBoard.getOduSlotID();
                    oduport = ifODUBoard.getOduPortID();
                    oudpath = ifODUBoard.getOduPathID();
                }

                slotPart.setValue(String.valueOf(oduSlot));
                //整板的命令不需要ODU端口的参数
                if (newOper.getInput().getPart("port") != null) {
                    Part portPart = newOper.getInput().getPart("port");
                    portPart.setValue(String.valueOf(oduport));
                }

                //设置path
                if (oudpath > 0) {
                    // With a path, SRSL and RPOWER are replaced by per-channel hop commands filled
                    // with slot, port and path. The clone is dropped, and continue skips the
                    // combined-support check below.
                    if (newOper.getName().equals("NSCMD_CFG_GET_ODU_SRSL")) {
                        Operation sendPowerOperation = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_RTN_CFG_GET_ODU_CHN_SRPOWER_HOP");

                        Operation operTemp = TEIFODUCommonBean.getFillInputOperation(
                                sendPowerOperation, oduSlot, oduport, oudpath);
                        //将操作命令添加到操作命令集中
                        slotOperList.add(operTemp);
                        continue;
                    }
                    if (newOper.getName().equals("NSCMD_CFG_GET_ODU_RPOWER")) {
                        Operation realPowerOperation = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER_HOP");

                        Operation operTemp = TEIFODUCommonBean.getFillInputOperation(
                                realPowerOperation, oduSlot, oduport, oudpath);
                        //将操作命令添加到操作命令集中
                        slotOperList.add(operTemp);
                        continue;
                    }

                }
                // Checked against the ODU slot chosen above, not the IF slot.
                boolean isRfusd = TESpecialAttrMgr.getInstance().isCPSupport(neid,
                        oduSlot, "TE_FUNC_RTN_CFG_ODUINTERFACE",
                        "RADION_ATTR_RTN_SUPPORT_COMBIN");
                //以下命令仅在支持合一时发往网元
                if ((newOper.getName().equals("NSCMD_CFG_GET_ODUPOWER")
                        || newOper.getName().equals("NSCMD_CFG_GET_SLAVE_ODURSL")) && !isRfusd) {
                    continue;
                }
                if ((newOper.getName().equals("NSCMD_CFG_GET_ODURXFREQ")
                        || newOper.getName().equals("NSCMD_CFG_GET_ODU_RXFREQ_RG")) && !isRfusd) {
                    continue;
                }
                slotOperList.add(newOper);
            }
        }
        return slotOperList;
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
                                  Datainterface memeryData) {
        // Each ODUCmdList command is removed from the list the base class returns, so the regular
        // send leaves it out. Only the first command of each name is kept as a template; later
        // ones are dropped.
        ArrayList operList = super.getOperation(neid, subFunc, inputData, memeryData);
        Operation oper = null;
        Iterator<Operation> operItr = operList.iterator();
        while (operItr.hasNext()) {
            oper = operItr.next();
            if (ODUCmdList.contains(oper.getName())) {
                if (!slotOperMap.containsKey(oper.getName())) {
                    slotOperMap.put(oper.getName(), oper);
                }
                operItr.remove();
            }
        }
        return operList;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Order matters: port parts and IF slots must be restored before processPowerAttr copies
        // the input slot and port into the output.
        preProcessSlotOperList(operationList);
        addPreFilterProcess(operationList);
        handleMessage(neid, operationList, subfunc, subfunc.getFilterErrCodeList());
    }

    private void addPreFilterProcess(List<Operation> operationList) {
        // amStatus is read once before the loop. If several AM queries exist, the last one wins;
        // if none exist it is null and takes the non-enabled branch.
        Operation operation = null;
        String amStatus = getParamValueInOper(operationList,
                "NSCMD_CFG_GET_AM_PARAM", "amstate");
        int m = operationList.size();
        for (int i = 0; i < m; i++) {
            operation = operationList.get(i);
            if ("NSCMD_CFG_GET_ODU_SRSL".equalsIgnoreCase(operation.getName())
                    || "NSCMD_RTN_CFG_GET_ODU_CHN_SRPOWER_HOP".equalsIgnoreCase(operation.getName())) {
                //将功率转换为浮点型
                processPowerAttr(operation, "W32BRD_ATTR_RECEIVEPOWER");
            } else if ("NSCMD_CFG_GET_ODU_RPOWER".equalsIgnoreCase(operation.getName())
                       || "NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER_HOP".equalsIgnoreCase(operation.getName())) {
                //将实际接收功率转换为浮点型
                processPowerAttr(operation, "W32BRD_ATTR_ACTRECEIVEPOWER");

            } else if ("NSCMD_CFG_GET_SLAVE_ODURSL".equalsIgnoreCase(operation.getName())) {
                //将从站接收功率转换为浮点型
                processPowerAttr(operation, "W32BRD_ATTR_SLAVERECEIVEPOWER");

            } else if ("NSCMD_CFG_GET_ODUPOWER".equalsIgnoreCase(operation.getName())) {
                //将从站实测接收功率转换为浮点型
                processPowerAttr(operation, "W32BRD_ATTR_SLAVEACTRECEIVEPOWER");

            } else if ("NSCMD_RTN_CFG_GET_EVERYMOD_E1NUM".equals(operation.getName())) {
                /* 过滤无效的E1容量 */
                int errCode = Integer.valueOf(operation.getOutput(0).getFault(0).getCode());
                // Only a response whose first fault code is 0 is reshaped.
                if (0 == errCode) {
                    Output output = null;
                    // This copy is kept so that if every output is 255, one output still remains,
                    // with its value of 255.
                    Output firstOutput = (Output) operation.getOutput(0).clone();
                    // The loop runs backwards so removeOutput does not shift indexes still to be
                    // visited.
                    for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
                        output = operation.getOutput(j);
                        int e1Cap = Integer.valueOf(output.getPartValue("e1cap"));
                        if (E1CAP_INVALID == e1Cap) {
                            operation.removeOutput(j);
                        }
                    }
                    if (operation.getOutputCount() == 0) {
                        operation.addOutput(firstOutput);
                    }
                    /* 组合成guaranteenum和fullnum两个输出 */
                    output = (Output) operation.getOutput(0).clone();
                    Output fullOutput = null;
                    int outputCount = operation.getOutputCount();
                    // Example: e1cap outputs 8, 255, 16 become 8, 16. guaranteenum is 8, and
                    // fullnum is 16 when AM is enabled or 255 when it is not.
                    if (ENABLE.equals(amStatus)) {
                        fullOutput = (Output) operation.getOutput(outputCount - 1).clone();
                    } else {
                        fullOutput = (Output) output.clone();
                        fullOutput.getPart("e1cap").setValue(
                                String.valueOf(E1CAP_INVALID));
                    }
                    output.getPart("e1cap").setName("guaranteenum");
                    fullOutput.getPart("e1cap").setName("fullnum");
                    // After this the operation always holds exactly two outputs: guaranteenum
                    // first, then fullnum.
                    operation.clearOutput();
                    operation.addOutput(output);
                    operation.addOutput(fullOutput);
                }
            }
        }
    }

    /**
     * 回填槽位和端口，并将网元返回的功率值转换为浮点型
     *
     * @param operation ：Operation
     * @param attrNameStr ：功率参数名
     */
    private void processPowerAttr(Operation operation, String attrNameStr) {
        String slotId = operation.getInput().getPartValue(SLOTID);
        if (slotId == null) { // 判断输入参数是否在slotid中
            return;
        }
        // Copies the request's slot, and its port when the output has one, into the first output
        // so the result row can be matched to its IF row.
        operation.getOutput(0).getPart(SLOTID).setValue(slotId);
        if (operation.getOutput(0).getPart("port") != null) { //若存在端口号再设置
            String portId = operation.getInput().getPartValue(PORT);
            operation.getOutput(0).getPart("port").setValue(portId);
        }
        // Power is converted only when the first fault code is "0".
        if (operation.getOutput(0).getFault(0).getCode().equals("0")) {
            // The raw value passes through BigInteger to int, then to a signed 16-bit short, and
            // is divided by 10. So 65526 becomes -10 and is written as "-1.0", and 250 becomes
            // "25.0".
            int srPower = new BigInteger(operation.getOutput(0).getPartValue(attrNameStr)).intValue();
            short value = (short) srPower;
            operation.getOutput(0).getPart(attrNameStr).setValue(Float.toString(value / 10f));
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // This bean's codes are appended to the caller's list itself before base handling.
        // refactor then adds bdRes to the output rows.
        ArrayList lis = this.getFilterErrorCodeList();
        filterErrorCodeList.addAll(lis);
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        refactor();

    }

    @SuppressWarnings("unchecked")
    private void preProcessSlotOperList(ArrayList operationList) {
        List<Operation> notMatchOperList = new ArrayList<Operation>();
        Iterator<Operation> operItr = operationList.iterator();
        while (operItr.hasNext()) {
            Operation operation = operItr.next();
            /* 只有portid时补充port参数 */
            Part[] inputPart = operation.getInput().getPart();
            Part portPart = null;
            // The first part named port or portid decides which one is used.
            for (Part part : inputPart) {
                String name = part.getName();
                if (name.equals(PORT)
                    || name.equals(PORTID)) {
                    portPart = part;
                    break;
                }
            }

            if (portPart != null && !MODUCmdList.contains(operation.getName())) {
                if (!portPart.getName().equals(PORT)) {
                    Part tmpPart = new Part();
                    tmpPart.setName(PORT);
                    tmpPart.setValue(portPart.getValue());
                    operation.getInput().addPart(tmpPart);
                }
            } else {
                notMatchOperList.add(operation);
                operItr.remove();
            }
        }
        this.addPort2Input(notMatchOperList);
        operationList.addAll(notMatchOperList);
    }

    @SuppressWarnings("unchecked")
    private void addPort2Input(List<Operation> operationList) {
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int rowParamsSize = rowParams.length;
        RowParams rowPara;
        List<Operation> retOperList = new ArrayList<Operation>();
        for (int i = 0; i < rowParamsSize; i++) {
            rowPara = rowParams[i];
            Param slotPara = rowPara.getParam(SLOTID);
            Param portPara = rowPara.getParam(PORT);

            int ifslotid = Integer.parseInt(slotPara.getValue());
            int ifportid = Integer.parseInt(portPara.getValue());
            int ioduSlot = this.getRelateODUSlot(ifslotid, ifportid);
            //查找IF端口对应的ODU槽位、端口及path
            TEIFODUBoard ifODUBoard = TEIFODUCommonBean.getIFODUBoard(
                    ifslotid, ifportid, this.ifOduMapList);

            int oduIfPort = ifportid;
            int oduPath = 0;
            if (ifODUBoard != null && ifODUBoard.getOduPathID() > 0) {
                ioduSlot = ifODUBoard.getOduSlotID();
                oduIfPort = ifODUBoard.getOduPortID();
                oduPath = ifODUBoard.getOduPathID();
            }

            String oduSlot = String.valueOf(ioduSlot);
            for (Operation operation : operationList) {
                Operation newOper = (Operation) operation.clone();
                String slotID = newOper.getInput().getPart(SLOTID).getValue();
                if (oduSlot.equals(slotID)) {
                    if (oduPath > 0) { //有path时需同时匹配端口和path
                        String operPortID = newOper.getInput().getPart(
                                PORT).getValue();
                        // On a path match the ODU port is compared against the mapping's ODU port
                        // ID.
                        if (!String.valueOf(oduIfPort).equals(operPortID)
                            || !newOper.getInput().getPart(PATH).getValue().equals(
                                String.valueOf(oduPath))) {
                            continue;
                        }
                        // The clone is added before its inputs are rewritten; the list holds the
                        // same object, so the later edits still apply.
                        retOperList.add(newOper);
                        newOper.getInput().getPart(SLOTID).setValue(slotPara.getValue());
                        newOper.getInput().getPart(PORT).setValue(
                                portPara.getValue());
                        // portid is added from the row only when it is missing.
                        if (newOper.getInput().getPart(PORTID) == null) {
                            Part portPart = new Part();
                            portPart.setName(PORTID);
                            portPart.setValue(portPara.getValue());
                            newOper.getInput().addPart(portPart);
                        }
                        continue;
                    }

                    // Without a path only the slot has to match. Port and portid parts are added
                    // from the row when absent, but an existing port keeps its value.
                    retOperList.add(newOper);
                    newOper.getInput().getPart(SLOTID).setValue(slotPara.getValue());
                    if (newOper.getInput().getPart(PORT) == null) {
                        Part portPart = new Part();
                        portPart.setName(PORT);
                        portPart.setValue(portPara.getValue());
                        newOper.getInput().addPart(portPart);
                    }

                    if (newOper.getInput().getPart(PORTID) == null) {
                        Part portPart = new Part();
                        portPart.setName(PORTID);
                        portPart.setValue(portPara.getValue());
                        newOper.getInput().addPart(portPart);
                    }
                }
            }
        }
        // Cleared and refilled in place so the caller's list, which preProcessSlotOperList then
        // appends, holds the result.
        operationList.clear();
        operationList.addAll(retOperList);
    }

    /**
     * 获取网元中需要处理名称的单板，并在bdRes中返回
     */
    private void refactor() {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getClonedBoardList();
        Collections.sort(boardList);
        // Each matching board adds "slot-name-1;" in sorted order. For example, boards in slots 3
        // and 5 give "3-X-1;5-Y-1" once the final ';' is removed.
        StringBuilder sb = new StringBuilder("");
        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            TEBoard board = (TEBoard) boardList.get(i);
            int slotId = board.getSlotID();
            int boardType = board.getBoardType();
            String boardName = board.getBoardTypeName();
            if (boardType == 2080
                || boardType == 2267
                || TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                "TE_FUNC_RTN_CFG_HOPMGR",
                "TE_ATTR_RTN_HOPMGR_XPICFILTER_NEEDPROCESSNAME")) {
                sb.append(slotId).append("-").append(boardName).append("-").append("1").append(";");
            }
        }

        RowParams rowParams = null;

        // When no board matches, the output rows get no bdRes at all.
        if (sb.length() == 0) {
            return;
        }

        // Drops the trailing ';'.
        String bdRes = sb.substring(0, sb.length() - 1);

        int len1 = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len1; i++) {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            // Only rows without errors get bdRes.
            if ((rowParams.getRowErrorsCount() <= 0)) {
                rowParams.addParam("bdRes", bdRes);
            }
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // handleMessage appends these codes to the subfunction's filter list before base handling.
        ArrayList list = new ArrayList();
        list.add(38662);
        list.add(42752);
        list.add(37898);
        list.add(38737);
        list.add(1091634631);
        list.add(1090777617);
        list.add(38737);
        return list;
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    private String getParamValueInOper(List<Operation> opers, String operName, String param) {
        // Returns the param from the first output of the last operation with that name, or null if
        // no operation matches.
        String res = null;
        int len = opers.size();
        for (int i = 0; i < len; i++) {
            Operation oper = opers.get(i);
            if (operName.equals(oper.getName())) {
                Output output = oper.getOutput(0);
                res = output.getPartValue(param);
            }
        }
        return res;
    }

    private int getRelateODUSlot(int ifSlotid, int ifPortid) {
        // Uses the bean's neid field for the NE, not a parameter.
        return TEConfigUtil
                .getRelateODUSlotByNEID(neid, ifSlotid, ifPortid);
    }
}
