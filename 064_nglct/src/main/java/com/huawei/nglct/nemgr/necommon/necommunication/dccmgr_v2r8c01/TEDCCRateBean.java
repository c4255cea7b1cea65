/*
 * Queries a network element for the DCC rate of each board port and builds one table row per port.
 * performBussinessProcess first sends the board info query alone, and getOnBorad keeps only its
 * outputs with fault code "0", copying them into fliterOper. It then builds, for each kept slot
 * and port, one copy each of the passband, channel binding and LD role queries and sends them in
 * batches. handleMessage turns the kept board outputs into rows, gathers the other three replies
 * into a map keyed by slot and port, joins those values onto the rows and sorts them. fliterOper
 * and the two operation lists are instance state shared across these steps, so fliterOper must be
 * set before getOnBorad runs.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCBoardData;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCRateMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Works on the neid, subfunc, inputData, outputData and operationList fields it inherits, which
 * performBussinessProcess sets on each call before any other method here reads them.
 */
public class TEDCCRateBean extends TENEExplorerBean {
    /**
     * 超时时间120S
     */
    public static final int TIME_OUT_DCC = 120;

    private TEResourceUtil res = null;

    /**
     * Carries the board info query for the first, single send; once the batch succeeds it is
     * emptied and given fliterOper, so the list handed to handleMessage starts with the filtered
     * board results.
     */
    public ArrayList<Operation> operationList1 = new ArrayList<Operation>();

    /**
     * Collects three cloned queries per port, in the order passband, binding, LD role, and is the
     * list sent in batches.
     */
    public ArrayList<Operation> operationList2 = new ArrayList<Operation>();

    /**
     * 获取板卡信息命令
     * */

    private static final String NSCMD_ECC_GET_BDINFO_EX = "NSCMD_ECC_GET_BDINFO_EX";
    /**
     * 获取通带信息
     * */
    private static final String NSCMD_ECC_GET_CNEGOINFO = "NSCMD_ECC_GET_CNEGOINFO";
    /**
     * 获取通道绑定信息
     * */
    private static final String NSCMD_ECC_GET_OHPCHAN_BIND = "NSCMD_ECC_GET_OHPCHAN_BIND";

    /**
     * 获取LD角色
     * */
    private static final String NSCMD_OSI_GET_LDINFO = "NSCMD_OSI_GET_LDINFO";


    /*
     * TQS板卡类型
     * */
    private static final int BOARD_TYPE_TQS = 914;

    private static final int PROTOCOLTYPE_OSI = 2;

    /**
     * The batch count passed to sendMessageBatch for the per-port queries.
     */
    private static final int BATCH_NUMBER = 80;

    /**
     * The list most recently built by getOnBorad, which is also handed to TEDCCRateMgr.
     */
    ArrayList<TEDCCBoardData> vOnBorad = null;
    /**
     * A copy of the board info query that holds only the outputs getOnBorad accepts, so
     * handleMessage builds rows only from those outputs.
     */
    Operation fliterOper = null;

    /*
     * 以下板卡类型的端口名称只显示"("之前的部分
     */
    public static List<Integer> NOTDISPLAY_PORTNAMEBD = new ArrayList<Integer>();

    static {
        NOTDISPLAY_PORTNAMEBD.add(3883);
        NOTDISPLAY_PORTNAMEBD.add(3884);
        NOTDISPLAY_PORTNAMEBD.add(4786);
        NOTDISPLAY_PORTNAMEBD.add(4787);
    }

    /**
     * DCC带宽查询功能的业务流程
     *
     * @param inputData
     *            输入数据
     * @return 查询结果
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // outputData is created anew here, so the rows built by one call are not carried into the
        // next.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        operationList = new ArrayList<Operation>();

        TENE ne = TENEListMgr.getInstance().getNE(this.neid);
        Vector<?> boardList = ne.getBoardList();
        Vector<?> phyBoardList = ne.getPhyBoardList();

        // Starts at -1, so a null result from sendCommand is treated as a failure and the error
        // message is looked up for -1.
        int retCode = -1;
        Operation oper1 = TECreateObjectFactory.getOperation(neid, NSCMD_ECC_GET_BDINFO_EX);
        Operation oper2 = TECreateObjectFactory.getOperation(neid, NSCMD_ECC_GET_CNEGOINFO);
        Operation oper3 = TECreateObjectFactory.getOperation(neid, NSCMD_ECC_GET_OHPCHAN_BIND);
        Operation oper4 = TECreateObjectFactory.getOperation(neid, NSCMD_OSI_GET_LDINFO);

        // Cloned before the send and then stripped of outputs, so fliterOper keeps oper1's name
        // and input but starts empty; getOnBorad later fills it with the accepted outputs.
        fliterOper = (Operation)oper1.clone();
        fliterOper.clearOutput();

        operationList1.add(oper1);
        // The board query goes out alone with a 240-second timeout, and getOnBorad then reads its
        // replies from oper1's outputs.
        OperationResult result1 = TENECommMgr.getInstance().sendCommand(neid, operationList1, 240);
        if(null != result1){
            retCode = result1.retCode;
        }
        if (retCode == 0) {
            // 板卡id
            String boardID = "";
            String portID = "";

            // Yields one entry per distinct slot and port whose board output had fault code "0";
            // the loop below needs these slots and ports to address the other queries.
            ArrayList<TEDCCBoardData> tempBoardList = getOnBorad(boardList, phyBoardList, oper1);

            // 组装命令列表(包括获取通带信息、获取通道绑定信息和获取LD角色)
            int i = 0;
            int len = tempBoardList.size();
            while (i < len) {
                // The inputs belong to the template operations, so each pass overwrites their slot
                // and port and then clones the operation; each clone keeps that port's values,
                // while the template moves on to the next port.
                Input input2 = oper2.getInput();
                Input input3 = oper3.getInput();
                Input input4 = oper4.getInput();

                boardID = tempBoardList.get(i).getSlotid();
                portID = tempBoardList.get(i).getPort();

                // A slot or port of "0" ends the whole query early. retCode is 0 at this point, so
                // the message set is the one for code 0, and the operation log is written here
                // because this path returns before the shared logging step.
                if (("0".equals(boardID)) || ("0".equals(portID))) {
                    TELogFactory.getNormalLogger().error("boardID or portID is 0");
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                    if ( this.isNeedOperationlog()) {
                        this.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
                    }
                    return outputData;
                }

                input2.setPartValue("slotid", boardID);
                input2.setPartValue("port", portID);
                input3.setPartValue("slotid", boardID);
                input3.setPartValue("port", portID);
                input4.setPartValue("slotid", boardID);
                input4.setPartValue("port", portID);
                operationList2.add(TENEExplorerBean.cloneOperation(oper2));
                operationList2.add(TENEExplorerBean.cloneOperation(oper3));
                operationList2.add((Operation) oper4.clone());
                i++;
            }

            // Empty when no board output had fault code "0", since one set of three queries is
            // added per accepted port.
            if (operationList2.isEmpty()) {
                TELogFactory.getNormalLogger().error("operationList2 size is 0");
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                if (this.isNeedOperationlog()) {
                    this.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }

            TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
            // The timeout here is the inherited TIME_OUT, not TIME_OUT_DCC or the 240 used for the
            // first send.
            batcher.setTimeout(TIME_OUT);

            // For example, 50 accepted ports give 150 operations, all sent through the batcher
            // with a batch number of 80.
            retCode = batcher.sendMessageBatch(neid, operationList2, BATCH_NUMBER);

            if (retCode == 0) {
                // The order matters: fliterOper goes first and the per-port replies follow, so
                // handleMessage builds the board rows before joining the other replies onto them.
                operationList1.clear();
                operationList1.add(fliterOper);
                operationList.addAll(operationList1);
                operationList.addAll(operationList2);
                handleMessage(neid, operationList, subFunc);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
            }
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
        }

        // Reached on success and on every failure of the two sends, so the log is written once for
        // them; the two early returns above write it themselves.
        if (this.isNeedOperationlog()) {
            this.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }

        return outputData;
    }

    /**
     * DCC带宽查询命令结果处理
     *
     * @param operationList
     *            命令
     * @return void
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        // The slot ids gathered from the board info results bound the configuration buffering
        // started below, and the finally block stops the same buffers on every exit, including an
        // exception.
        List<Integer> slotIDList = TEDCCRateMgr.genAllSlotIDList(operationList, NSCMD_ECC_GET_BDINFO_EX);
        try {
            TEConfigurationDataMgr.getInstance().startMethodBuffer(neid, slotIDList);
            TENEConfigurationDataMgr.getInstance().startBufferSubrack(neid);
            // Holds the rows built from the last board info operation in the list; the join loop
            // at the end indexes into it by row number.
            RowParams[] rowparamDcc = null;
            Part part = null;
            Param paramDcc = null;
            // 当前选中的网元
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            Vector<TEBoard> phyBoardList = ne.getPhyBoardList();
            // 板卡号， 端口号
            Map<String, TEDCCBoardData> portProperty = new HashMap<String, TEDCCBoardData>();
            int lenList = operationList.size();

            for (int i = 0; i < lenList; i++) {
                Operation resultOperation = operationList.get(i);
                if (NSCMD_ECC_GET_BDINFO_EX.equals(resultOperation.getName())) {

                    int outCount = resultOperation.getOutput().length;
                    // One row per output. When slotid is empty the row stays empty and is never
                    // added to the business params, because the loop continues before
                    // addRowParams.
                    rowparamDcc = new RowParams[outCount];
                    for (int j = 0; j < outCount; j++) {
                        Output resultOutput = resultOperation.getOutput(j);
                        Part[] partArr = resultOutput.getPart();
                        rowparamDcc[j] = new RowParams();
                        part = Definitions.getParam(partArr, "slotid");
                        String slotID = part.getValue();
                        paramDcc = new Param("slotid", slotID);
                        if ((slotID == null) || (slotID.isEmpty())) {
                            TELogFactory.getNormalLogger().error("slotID is null or isEmpty");
                            continue;
                        }

                        rowparamDcc[j].addParam(paramDcc);
                        //set子框名称
                        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotID));
                        if (!"".equals(subrackName)) {
                            paramDcc = new Param("subrackName", subrackName);
                            rowparamDcc[j].addParam(paramDcc);
                        }
                        //设置板卡类型
                        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotID));
                        // A board type of zero or below from the configuration data falls back to
                        // the type found in the physical board list.
                        if (boardtype <= 0) {
                            boardtype = TEDCCRateMgr.getPhyBoardType(Integer.parseInt(slotID), phyBoardList);
                        }
                        paramDcc = new Param("boardname",TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
                        rowparamDcc[j].addParam(paramDcc);

                        part = Definitions.getParam(partArr, "port");
                        // The reply's port text is parsed as an integer, so a non-numeric port
                        // throws NumberFormatException out of handleMessage.
                        int portID = Integer.parseInt(part.getValue());
                        String portName = "";
                        // TQS板卡及支持该属性的板卡，端口号需加2后再取端口名称
                        if((BOARD_TYPE_TQS == boardtype) || TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype, "TE_FUNC_COMMU_DCCEXCTRL",
                            "DCC_ATTR_CHANNEL_SUPPORT_PORTMINUS2")) {
                            portName = TEConfigurationDataMgr.getInstance().getPortName(neid, Integer.parseInt(slotID), boardtype, portID + 2);
                        } else {
                            portName = TEConfigurationDataMgr.getInstance().getPortName(neid, Integer.parseInt(slotID), boardtype, portID);
                        }

                        // 指定板卡类型的端口名称只保留"("之前的部分
                        if (NOTDISPLAY_PORTNAMEBD.contains(boardtype) && portName.indexOf("(") > -1) {
                            portName = portName.substring(0, portName.indexOf("("));
                        }
                        paramDcc = new Param("portname", portName);
                        rowparamDcc[j].addParam(paramDcc);
                        paramDcc = new Param("port", part.getValue());
                        rowparamDcc[j].addParam(paramDcc);

                        // portForCompare and slotidForCompare repeat the raw port and slot values
                        // as extra columns beside port and slotid.
                        paramDcc = new Param("portForCompare", part.getValue());
                        rowparamDcc[j].addParam(paramDcc);

                        paramDcc = new Param("slotidForCompare", slotID);
                        rowparamDcc[j].addParam(paramDcc);

                        part = Definitions.getParam(partArr, "enableDisable");
                        paramDcc = new Param("enableDisable", part.getValue());
                        rowparamDcc[j].addParam(paramDcc);

                        part = Definitions.getParam(partArr, "dccSpeedBytes");
                        paramDcc = new Param("dccSpeedBytes", part.getValue());
                        rowparamDcc[j].addParam(paramDcc);

                        part = Definitions.getParam(partArr, "isGet");
                        paramDcc = new Param("isGet", part.getValue());
                        rowparamDcc[j].addParam(paramDcc);

                        part = Definitions.getParam(partArr, "commStatus");
                        paramDcc = new Param("commStatus", part.getValue());
                        rowparamDcc[j].addParam(paramDcc);

                        // A row is added only after all of its columns are set, so rows skipped
                        // for an empty slot never reach the output.
                        outputData.getBussinessParams().addRowParams(rowparamDcc[j]);
                    }
                }

                // 获取带宽开关信息
                if (NSCMD_ECC_GET_CNEGOINFO.equals(resultOperation.getName())) {
                    // Each reply without a slot or port is skipped; a later reply with the same
                    // key overwrites the bandwidthSwitch stored earlier.
                    int outCount = resultOperation.getOutput().length;
                    String slotid = "";
                    String port = "";
                    String bandwidthSwitch = "";
                    String keyValue = "";
                    for (int j = 0; j < outCount; j++) {
                        Output resultOutput = resultOperation.getOutput(j);
                        slotid = resultOutput.getPartValue("slotid");
                        port = resultOutput.getPartValue("port");
                        bandwidthSwitch = resultOutput.getPartValue("bandwidthSwitch");

                        if ((null != slotid) && (null != port)) {
                            // The key is slot text, "-", then port text. Slot "1" and port "3"
                            // give "1-3", which matches the lookup built from the board row further
                            // down.
                            keyValue = "".concat(slotid).concat("-").concat(port);
                            if (portProperty.containsKey(keyValue)) {
                                portProperty.get(keyValue).setBandwidthSwitch(bandwidthSwitch);
                            } else {
                                TEDCCBoardData data = new TEDCCBoardData(slotid, port);
                                data.setBandwidthSwitch(bandwidthSwitch);
                                portProperty.put(keyValue, data);
                            }
                        }
                    }
                }

                // 返回查询通道绑定状态值
                if (NSCMD_ECC_GET_OHPCHAN_BIND.equals(resultOperation.getName())) {
                    int outCount = resultOperation.getOutput().length;
                    String slotid = "";
                    String port = "";
                    String protocolType = "";
                    String isBind = "";
                    String domain = "";
                    String dccSpeedBytes = "";
                    String keyValue = "";
                    for (int j = 0; j < outCount; j++) {
                        Output resultOutput = resultOperation.getOutput(j);
                        slotid = resultOutput.getPartValue("slotid");
                        port = resultOutput.getPartValue("port");
                        protocolType = resultOutput.getPartValue("protocolType");
                        isBind = resultOutput.getPartValue("isBind");
                        domain = resultOutput.getPartValue("domain");
                        dccSpeedBytes = resultOutput.getPartValue("dccSpeedBytes");

                        if ((null != slotid) && (null != port)) {
                            // The binding key also includes dccSpeedBytes. Slot "1", port "3",
                            // speed "192" gives "1-3-192", so binding data only joins a row whose
                            // dccSpeedBytes is the same.
                            keyValue = "".concat(slotid).concat("-").concat(port).concat("-").concat(dccSpeedBytes);
                            if (portProperty.containsKey(keyValue)) {
                                portProperty.get(keyValue).setProtocolType(protocolType);
                                portProperty.get(keyValue).setIsBind(isBind);
                                portProperty.get(keyValue).setDomain(domain);
                            } else {
                                TEDCCBoardData data = new TEDCCBoardData(slotid, port);
                                data.setProtocolType(protocolType);
                                data.setIsBind(isBind);
                                data.setDomain(domain);
                                portProperty.put(keyValue, data);
                            }
                        }

                    }
                }

                //获取LD角色信息
                if (NSCMD_OSI_GET_LDINFO.equals(resultOperation.getName())) {
                    int outCount = resultOperation.getOutput().length;
                    String slotid = "";
                    String port = "";
                    String role = "";
                    String keyValue = "";
                    for (int j = 0; j < outCount; j++) {
                        Output resultOutput = resultOperation.getOutput(j);
                        slotid = resultOutput.getPartValue("slotid");
                        port = resultOutput.getPartValue("port");
                        role = resultOutput.getPartValue("role");

                        if ((null != slotid) && (null != port)) {
                            // Uses the same "slot-port" key as the passband replies, so a port's
                            // role and bandwidthSwitch end up in one TEDCCBoardData.
                            keyValue = "".concat(slotid).concat("-").concat(port);
                            if (portProperty.containsKey(keyValue)) {
                                portProperty.get(keyValue).setRole(role);
                            } else {
                                TEDCCBoardData data = new TEDCCBoardData(slotid, port);
                                data.setRole(role);
                                portProperty.put(keyValue, data);
                            }
                        }
                    }
                }
            }

            // The join reads the rows back from the business params and takes slotid, port and
            // dccSpeedBytes from each row to build the two lookup keys.
            RowParams[] bussinessParams = outputData.getBussinessParams().getRowParams();
            int outrowcount = bussinessParams.length;
            RowParams rowParams = null;
            TEDCCBoardData slotPortData = null;
            TEDCCBoardData slotPortPathData = null;

            String slotid = "";
            String port = "";
            String dccSpeedBytes = "";
            for (int row = 0; row < outrowcount; row++) {
                rowParams = bussinessParams[row];
                slotid = rowParams.getParam("slotid").getValue();
                port = rowParams.getParam("port").getValue();
                dccSpeedBytes = rowParams.getParam("dccSpeedBytes").getValue();
                // For a row with slot 1, port 3 and speed 192, "1-3" supplies bandwidthSwitch and
                // role and "1-3-192" supplies the binding fields; a missing entry leaves those
                // columns off the row.
                slotPortData = portProperty.get("".concat(slotid).concat("-").concat(port));
                slotPortPathData = portProperty.get("".concat(slotid).concat("-").concat(port).concat("-").concat(dccSpeedBytes));

                // rowparamDcc stays null when the list held no board info operation, and then
                // nothing is joined.
                if ((null != slotPortData) && (null != rowparamDcc)) {
                    // The joined values go into the rowparamDcc entry at the same index as the
                    // business row being read.
                    rowparamDcc[row].addParam(new Param("bandwidthSwitch", slotPortData.getBandwidthSwitch()));
                    rowparamDcc[row].addParam(new Param("role", slotPortData.getRole()));
                }

                if ((null != slotPortPathData) && (null != rowparamDcc)) {
                    rowparamDcc[row].addParam(new Param("protocolType", slotPortPathData.getProtocolType()));
                    rowparamDcc[row].addParam(new Param("isBind", slotPortPathData.getIsBind()));
                    rowparamDcc[row].addParam(new Param("domain", slotPortPathData.getDomain()));
                }
            }
            portProperty.clear();
            // Rows are sorted by slotid and then by port, and only when there is at least one row.
            if (outrowcount > 0) {
                String[] sortParams = new String[] { "slotid", "port" };
                outputData.getBussinessParams().sortRowParams(sortParams);
            }

        } finally {
            // Ends the buffering begun at the top of the try for the same NE and slot list.
            TEConfigurationDataMgr.getInstance().stopMethodBuffer(neid, slotIDList);
            TENEConfigurationDataMgr.getInstance().clearBufferSubrack(neid);
        }
    }

    /**
     * 功能描述：返回所有在位的板卡
     *
     */
    public ArrayList<TEDCCBoardData> getOnBorad(Vector<?> vBoard, Vector<?> vphyBoardList, Operation oper) {
        TEDCCBoardData board = null;
        // Needs fliterOper to be set already, since every accepted output is added to it;
        // performBussinessProcess sets it before calling this method.
        vOnBorad = new ArrayList<TEDCCBoardData>();
        String outSlotid = "";
        String outPort = "";

        Output[] outputlist = oper.getOutput();
        int s3 = outputlist.length;
        for (int k = 0; k < s3; k++) {
            // Accepts an output only when its first fault entry has code "0", which means each
            // output must carry at least one fault entry.
            if (outputlist[k].getFault(0).getCode().equals("0")) {
                outSlotid = outputlist[k].getPartValue("slotid");
                outPort = outputlist[k].getPartValue("port");
                board = new TEDCCBoardData(outSlotid, outPort);
                // Duplicate slot-port pairs are detected with List.contains, which depends on
                // TEDCCBoardData.equals; fliterOper still receives every accepted output,
                // including duplicates.
                if (!vOnBorad.contains(board)) {
                    vOnBorad.add(board);
                }
                fliterOper.addOutput(outputlist[k]);
            }
        }

        // The same list is stored in the vOnBorad field, handed to the TEDCCRateMgr instance and
        // returned, so all three refer to one object.
        TEDCCRateMgr.getInstance().setVOnBorad(vOnBorad);
        return vOnBorad;
    }

}
