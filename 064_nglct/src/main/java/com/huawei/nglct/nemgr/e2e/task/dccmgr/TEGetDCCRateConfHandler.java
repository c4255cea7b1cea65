/*
 * Answers a DCC rate query by building one QAsnDccRate record per port for each NE ID in the
 * request, and one error entry per NE. NEs that pass isOSN1800 are read with a single subfunction
 * call, and its output rows are converted in fillResponseResult. Other NEs are read in steps:
 * NSCMD_ECC_GET_BDINFO_EX is sent first, then three per-port commands are sent in one batch for
 * every board and port it listed. handleMessage then builds records from the board-info output and
 * merges in the per-port results through string keys. Any field that could not be read keeps
 * DFT_VALUE, -1, which initDccRateInfo sets.
 */
package com.huawei.nglct.nemgr.e2e.task.dccmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnDccRate;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnDccRateList;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDccRateReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDccRateRsp;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCBoardData;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCRateBean;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCRateMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGetDCCRateConfHandler extends TEWNEMgrHandler {
    /**
     * Handed to TENEBatchSendMessageBean.setTimeout before the per-port batch is sent.
     */
    public static final int TIME_OUT_DCC = 50;
    /**
     * Marks a field as not read, not numeric or not applicable. Every BigInteger field of a record
     * starts at -1 and keeps it unless a numeric value replaces it.
     */
    private static final String DFT_VALUE = "-1";
    /**
     * Upper bound compared with the integer that TEConvertUtil.convertVerStrToInt returns for the
     * NE's host version in isOSN1800.
     */
    private static final int VER_1800 = 88277849;
    /**
     * Subfunction ID looked up for NEs that pass isOSN1800; when the lookup yields null, the NE is
     * reported with error code 1090605056.
     */
    private static final int TECMDCODE_COMMU_DCCEX_GET_XPORTINFO = 2121848;

    /*
     * 单命令
     */
    private static final String NSCMD_ECC_GET_BDINFO_EX = "NSCMD_ECC_GET_BDINFO_EX";
    /**
     * These three commands are filled with one board's slotid and port and sent together in a
     * single batch.
     */
    private static final String NSCMD_ECC_GET_CNEGOINFO = "NSCMD_ECC_GET_CNEGOINFO";
    private static final String NSCMD_ECC_GET_OHPCHAN_BIND = "NSCMD_ECC_GET_OHPCHAN_BIND";
    private static final String NSCMD_OSI_GET_LDINFO = "NSCMD_OSI_GET_LDINFO";

    private static final Logger logger = LoggerFactory.getLogger(TEGetDCCRateConfHandler.class);

    /**
     * The method is synchronized, so calls on one handler instance run one at a time. The overall
     * result starts at 0 and becomes 2 when an NE lacks the subfunction or its rows fail to parse.
     * Each NE the loop reaches gets an errList entry from the finally block, and that includes
     * successful NEs, which carry code 0. An exception escaping the try still records that NE, but
     * then ends the loop.
     */
    @Override
    protected synchronized int handleRequestImpl(FStruct aReq, FStruct aRsp, TaskMgr tm) {
        logger.info("handleRequestImpl: handle QAsnGetDccRateReq begin.");
        List<Operation> operationListAll = null;
        List<Operation> operationListBDInfo = null;
        List<Operation> operationListBatch = null;
        // Passed as the last argument of sendMessageBatch for the per-port batch.
        int BATCH_NUMBER = 80;

        QAsnGetDccRateReq req = (QAsnGetDccRateReq) aReq;
        QAsnGetDccRateRsp rsp = (QAsnGetDccRateRsp) aRsp;

        // The defaults are applied first. The list and result objects are then replaced with fresh
        // ones so the loop below can add to them.
        AsnUtil.setDefaultAsnValue(rsp);

        rsp.dccRateList = new QAsnDccRateList();
        rsp.result = new QAsnErrInfoReturn();
        rsp.result.errList = new QAsnErrInfoList();
        rsp.result.result = 0;

        Iterator<Integer> iter = req.neIDList.iterator();
        while (iter.hasNext()) {
            int neid = iter.next();
            QAsnErrInfo errInfo = new QAsnErrInfo();
            // The finally block records retCode as this NE's code, so every branch must leave the
            // NE's outcome here before it leaves the try.
            int retCode = 0;
            try {
                /*
                 * 若netype== 67,判断是否1800 ,1800网元的版本用 subfunction(TECMDCODE_COMMU_DCCEX_GET_XPORTINFO) 批量处理
                 */
                if (isOSN1800(neid)) {
                    TEDCCRateBean pfmBean = new TEDCCRateBean();
                    SubFunc subfunc = getSubFunc(neid, TECMDCODE_COMMU_DCCEX_GET_XPORTINFO);
                    if (null == subfunc) {
                        // TECMDCODE_COMMU_DCCEX_GET_XPORTINFO not exist in Functions.xml
                        rsp.result.result = 2; // success but has other errors;
                        // The finally block records this NE with this error code and the loop
                        // moves on to the next NE in neIDList.
                        retCode = 1090605056;
                        continue;
                    }
                    // The subfunction input is a single row holding the NE ID as text and
                    // isLogFlag "0".
                    Datainterface inputData = constructInputData(neid);
                    Datainterface outputData = pfmBean.performBussinessProcess(neid, subfunc, inputData, null, null, null);
                    // fillResponseResult returns 0 when the output has no rows, so an NE without
                    // DCC data is recorded as a success with nothing added to dccRateList.
                    retCode = fillResponseResult(neid, outputData, rsp);
                    // The response is filled, the finally block adds this NE's entry with the code
                    // from fillResponseResult, and the loop moves on to the next NE.
                    continue;
                }
                /*
                 * 非1800网元需遍历单板批量处理
                 */

                operationListAll = new ArrayList<Operation>();
                // The three lists are created anew for each NE, so operations from the previous NE
                // are neither resent nor merged again.
                operationListBDInfo = new ArrayList<Operation>();
                operationListBatch = new ArrayList<Operation>();

                // Four templates are created, but only the board-info one is sent now. The other
                // three act as templates that are filled and cloned for each board below.
                Operation operBDInfo = TECreateObjectFactory.getOperation(neid, NSCMD_ECC_GET_BDINFO_EX);
                Operation operCNEGOInfo = TECreateObjectFactory.getOperation(neid, NSCMD_ECC_GET_CNEGOINFO);
                Operation operOHPCHAN = TECreateObjectFactory.getOperation(neid, NSCMD_ECC_GET_OHPCHAN_BIND);
                Operation operLDInfo = TECreateObjectFactory.getOperation(neid, NSCMD_OSI_GET_LDINFO);

                operationListBDInfo.add(operBDInfo);

                /*
                 * 1、执行NSCMD_ECC_GET_BDINFO_EX
                 */
                OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationListBDInfo, 100);
                // retCode becomes the board-info command's code. Only 0 leads on to the per-port
                // batch; any other code is recorded for the NE and nothing is added to
                // dccRateList.
                if (null != result) {
                    retCode = result.retCode;
                }
                if (retCode == 0) {
                    String boardID = null;
                    String portID = null;

                    // getOnBorad keeps only outputs with fault code "0", drops duplicates, and
                    // also stores the list in TEDCCRateMgr.
                    List<TEDCCBoardData> tempBoardList = getOnBorad(operBDInfo);
                    int len = tempBoardList.size();
                    for (int i = 0; i < len; i++) {
                        boardID = tempBoardList.get(i).getSlotid();
                        portID = tempBoardList.get(i).getPort();
                        // A board whose slot or port is the string "0" is not queried. It gets its
                        // own error entry with code 1090605056, but rsp.result.result stays
                        // unchanged and the NE's normal entry is still added by the finally block.
                        if ("0".equals(boardID) || "0".equals(portID)) {
                            logger.error("boardID or portID is 0. boardID = {},portID = {}", boardID, portID);
                            QAsnErrInfo boardErrInfo = new QAsnErrInfo();
                            boardErrInfo.objID.add(neid);
                            boardErrInfo.errCode = 1090605056;
                            rsp.result.errList.add(boardErrInfo);
                        } else {
                            /*
                             * 2NSCMD_ECC_GET_CNEGOINFO、NSCMD_ECC_GET_OHPCHAN_BIND、NSCMD_OSI_GET_LDINFO拼接在一起批量执行
                             */
                            Input inputCNEGOInfo = operCNEGOInfo.getInput();
                            Input inputOHPCHAN = operOHPCHAN.getInput();
                            Input inputLDInfo = operLDInfo.getInput();

                            inputCNEGOInfo.setPartValue("slotid", boardID);
                            inputCNEGOInfo.setPartValue("port", portID);

                            inputOHPCHAN.setPartValue("slotid", boardID);
                            inputOHPCHAN.setPartValue("port", portID);

                            inputLDInfo.setPartValue("slotid", boardID);
                            inputLDInfo.setPartValue("port", portID);

                            // All boards refill the same three template inputs. The batch list
                            // receives a clone taken right after each fill, and this holds for
                            // every board.
                            operationListBatch.add((Operation) operCNEGOInfo.clone());
                            operationListBatch.add((Operation) operOHPCHAN.clone());
                            operationListBatch.add((Operation) operLDInfo.clone());
                        }
                    }
                    // The batch is sent even when every board was skipped and the list is empty.
                    // Its return code overwrites the board-info code in retCode, so it is the code
                    // recorded for the NE.
                    TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
                    batcher.setTimeout(TIME_OUT_DCC);
                    retCode = batcher.sendMessageBatch(neid, (ArrayList<Operation>) operationListBatch, BATCH_NUMBER);
                    if (retCode == 0) {
                        /*
                         * 3、汇总全部命令结果,以 slotid-port(-dccSpeedBytes) 为key放入Map中映射
                         */
                        operationListAll.addAll(operationListBDInfo);
                        // Records are created in handleMessage while it reads the board-info
                        // output. The per-port maps are joined only after the whole list has been
                        // read, so the order of operations in this list does not affect the merge.
                        operationListAll.addAll(operationListBatch);
                        // Only reached when the batch returned 0; a failed batch leaves this NE
                        // with no records in dccRateList.
                        handleMessage(neid, (ArrayList<Operation>) operationListAll, rsp);
                    }
                }
            } finally {
                errInfo.objID.add(neid);
                errInfo.errCode = retCode;
                rsp.result.errList.add(errInfo);
            }
        }
        return rsp.result.result;
    }

    /**
     * Converts each subfunction output row into a record and appends it to rsp.dccRateList. It
     * returns 0 for no rows or a full conversion, and 2 after any exception. An exception also
     * sets the overall result to 2.
     */
    private int fillResponseResult(int neid, Datainterface outputData, QAsnGetDccRateRsp rsp) {
        QAsnDccRateList dccRateList = rsp.dccRateList;
        // A missing or empty row set adds nothing and counts as success.
        if (null == outputData.getBussinessParams() || outputData.getBussinessParams().getRowParamsCount() == 0) {
            return 0;
        }

        QAsnDccRate dccRateInfo = null;

        try {
            int len = outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++) {
                dccRateInfo = new QAsnDccRate();
                initDccRateInfo(dccRateInfo);
                RowParams rowParam = outputData.getBussinessParams().getRowParams(i);
                dccRateInfo.port.oneID = 0;
                dccRateInfo.port.neID = neid;
                // Unlike handleMessage, there is no null or numeric check here. A missing param or
                // a non-numeric value throws, and the catch below handles it.
                dccRateInfo.port.slotID = Integer.parseInt(rowParam.getParam("slotid").getValue());
                int port = Integer.parseInt(rowParam.getParam("port").getValue());

                // The stored portID is encoded from the port's domain and its number.
                // handleMessage builds its map keys from TEPortUtil.getPortNo of this value.
                int portDomain = TEPortUtil.getPortDomain(neid, dccRateInfo.port.slotID, port);
                dccRateInfo.port.portID = TEPortUtil.getPortID(portDomain, port);
                int subrackID = TEBoardUtil.getSubrackIDFromSlot(neid, dccRateInfo.port.slotID);
                dccRateInfo.port.shelfID = subrackID;
                // Each of these five fields is parsed with new BigInteger directly, so a value
                // such as "" or "abc" throws instead of falling back to -1.
                dccRateInfo.dccState = new BigInteger(rowParam.getParam("enableDisable").getValue());
                dccRateInfo.channel = new BigInteger(rowParam.getParam("dccSpeedBytes").getValue());
                dccRateInfo.resources = new BigInteger(rowParam.getParam("isGet").getValue());
                dccRateInfo.commState = new BigInteger(rowParam.getParam("commStatus").getValue());
                dccRateInfo.protocolType = new BigInteger(rowParam.getParam("protocolType").getValue());
                // The value "-" means role or MTU is not available, and the -1 set by
                // initDccRateInfo is kept. For example, role "-" with mtu "1500" leaves lapdRole
                // at -1 and sets lapdMtu to 1500.
                if (!"-".equals(rowParam.getParam("role").getValue())) {
                    dccRateInfo.lapdRole = new BigInteger(rowParam.getParam("role").getValue());
                }
                if (!"-".equals(rowParam.getParam("mtu").getValue())) {
                    dccRateInfo.lapdMtu = new BigInteger(rowParam.getParam("mtu").getValue());
                }
                dccRateList.add(dccRateInfo);
            }
            return 0;
        } catch (Exception e) {
            // Records appended before the failing row stay in dccRateList. Only the rows from the
            // failing one onward are lost.
            logger.info("TEGetDCCRateConfHandler.fillResponseResult() error!", e);
            rsp.result.result = 2;// success but has other errors;
            return 2;
        }
    }

    /**
     * 构造子功能入参: neid 与 isLogFlag
     */
    private Datainterface constructInputData(int neid) {
        Datainterface inputdata = new Datainterface();
        BussinessParams bus = new BussinessParams();
        RowParams rParams = new RowParams();
        rParams.addParam(new Param("neid", neid + ""));
        rParams.addParam(new Param("isLogFlag", "0"));
        bus.addRowParams(rParams);
        inputdata.setBussinessParams(bus);
        return inputdata;
    }

    /**
     * An exception from the factory is logged and handled the same way as a missing subfunction:
     * null is returned, and the caller reports the NE with an error code.
     */
    private SubFunc getSubFunc(int neid, int sfid) {
        SubFunc subfunc = null;
        try {
            subfunc = TECreateObjectFactory.getSubFunc(neid, sfid);
        } catch (Exception e) {
            logger.info("program inner error! ", e);
        }
        if (null == subfunc) {
            logger.info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file!");
        }
        return subfunc;
    }

    /**
     * 数据处理逻辑
     */
    public void handleMessage(int neid, ArrayList<Operation> operationList, QAsnGetDccRateRsp qrsp) {

        QAsnDccRateList dccRateList = qrsp.dccRateList;
        // Slot IDs come from the board-info operation in the list. The same list is passed both
        // when buffering starts and when it stops.
        List<Integer> slotIDList = TEDCCRateMgr.genAllSlotIDList(operationList, NSCMD_ECC_GET_BDINFO_EX);
        try {
            // Both buffers are opened before any output is converted and are released in the
            // finally block. An exception from parseInt or a null part therefore still stops
            // buffering before it propagates.
            TEConfigurationDataMgr.getInstance().startMethodBuffer(neid, slotIDList);
            TENEConfigurationDataMgr.getInstance().startBufferSubrack(neid);
            Part part = null;
            Map<String, TEDCCBoardData> portProperty = new HashMap<>();
            int lenList = operationList.size();
            for (int i = 0; i < lenList; i++) {
                Operation resultOperation = operationList.get(i);
                // Each board-info output with a non-null slotid and port becomes one record. Fault
                // codes are not checked here, unlike in getOnBorad.
                if (NSCMD_ECC_GET_BDINFO_EX.equals(resultOperation.getName())) {
                    int outCount = resultOperation.getOutput().length;
                    for (int j = 0; j < outCount; j++) {
                        QAsnDccRate dccRate = new QAsnDccRate();
                        initDccRateInfo(dccRate);
                        Output resultOutput = resultOperation.getOutput(j);
                        Part[] partArr = resultOutput.getPart();
                        // 板卡
                        part = Definitions.getParam(partArr, "slotid");
                        // Definitions.getParam is expected to return a part for "slotid", "port"
                        // and the four status fields. A null value skips the whole output, and no
                        // record is added for it.
                        if (part.getValue() == null) {
                            logger.error("slotID is null");
                            continue;
                        }
                        // Slot and port are parsed with parseInt without a numeric check. A
                        // non-numeric value throws out of handleMessage, and through it out of
                        // handleRequestImpl.
                        int slotID = Integer.parseInt(part.getValue());
                        // 框槽转Id
                        int subrackID = TEBoardUtil.getSubrackIDFromSlot(neid, slotID);
                        // port
                        part = Definitions.getParam(partArr, "port");
                        if (part.getValue() == null) {
                            logger.error("portID is null");
                            continue;
                        }
                        int portID = Integer.parseInt(part.getValue());
                        dccRate.port.oneID = 0;
                        dccRate.port.neID = neid;
                        dccRate.port.shelfID = subrackID;
                        // subSlotID is derived from the raw port number, before it is encoded into
                        // portID.
                        dccRate.port.subSlotID = TEBoardUtil.getSubSlotIDbyPortID(portID);
                        dccRate.port.slotID = slotID;
                        int portDomain = TEPortUtil.getPortDomain(neid, slotID, portID);
                        dccRate.port.portID = TEPortUtil.getPortID(portDomain, portID);
                        // dccState
                        part = Definitions.getParam(partArr, "enableDisable");
                        // For example, "12" yields 12; "abc" yields -1 and is logged; a null value
                        // yields -1 without a log. The three fields below follow the same rule.
                        dccRate.dccState = part.getValue() != null && TEStringUtils.isNumeric(part.getValue())
                            ? new BigInteger(part.getValue()) : new BigInteger(DFT_VALUE);
                        if (dccRate.dccState.equals(new BigInteger(DFT_VALUE)) && part.getValue() != null) {
                            logger.error("get dccState failed. part.getValue() = {}", part.getValue());
                        }
                        // channel
                        part = Definitions.getParam(partArr, "dccSpeedBytes");
                        dccRate.channel = part.getValue() != null && TEStringUtils.isNumeric(part.getValue())
                            ? new BigInteger(part.getValue()) : new BigInteger(DFT_VALUE);
                        if (dccRate.channel.equals(new BigInteger(DFT_VALUE)) && part.getValue() != null) {
                            logger.error("get channel failed. part.getValue() = {}", part.getValue());
                        }
                        // resources
                        part = Definitions.getParam(partArr, "isGet");
                        dccRate.resources = part.getValue() != null && TEStringUtils.isNumeric(part.getValue())
                            ? new BigInteger(part.getValue()) : new BigInteger(DFT_VALUE);
                        if (dccRate.resources.equals(new BigInteger(DFT_VALUE)) && part.getValue() != null) {
                            logger.error("get resources failed. part.getValue() = {}", part.getValue());
                        }
                        // commState
                        part = Definitions.getParam(partArr, "commStatus");
                        dccRate.commState = part.getValue() != null && TEStringUtils.isNumeric(part.getValue())
                            ? new BigInteger(part.getValue()) : new BigInteger(DFT_VALUE);
                        if (dccRate.commState.equals(new BigInteger(DFT_VALUE)) && part.getValue() != null) {
                            logger.error("get commState failed. part.getValue() = {}", part.getValue());
                        }
                        dccRateList.add(dccRate);
                    }
                }
                // Bandwidth-switch results are keyed by slot and port only. They share a map entry
                // with the role from NSCMD_OSI_GET_LDINFO for the same slot and port.
                if (NSCMD_ECC_GET_CNEGOINFO.equals(resultOperation.getName())) {
                    int outCount = resultOperation.getOutput().length;
                    for (int j = 0; j < outCount; j++) {
                        Output resultOutput = resultOperation.getOutput(j);
                        String slotid  = resultOutput.getPartValue("slotid");
                        String port  = resultOutput.getPartValue("port");
                        if (null == slotid || null == port) {
                            continue;
                        }
                        String bandwidthSwitch  = resultOutput.getPartValue("bandwidthSwitch");
                        // For example, slotid "5" and port "2" give the key "5-2".
                        String key = slotid + "-" + port;
                        if (portProperty.containsKey(key)) {
                            portProperty.get(key).setBandwidthSwitch(bandwidthSwitch);
                        } else {
                            TEDCCBoardData data = new TEDCCBoardData(slotid, port);
                            data.setBandwidthSwitch(bandwidthSwitch);
                            portProperty.put(key, data);
                        }
                    }
                }
                if (NSCMD_ECC_GET_OHPCHAN_BIND.equals(resultOperation.getName())) {
                    int outCount = resultOperation.getOutput().length;
                    for (int j = 0; j < outCount; j++) {
                        Output resultOutput = resultOperation.getOutput(j);
                        String slotid  = resultOutput.getPartValue("slotid");
                        String port  = resultOutput.getPartValue("port");
                        if (null == slotid || null == port) {
                            continue;
                        }
                        String protocolType  = resultOutput.getPartValue("protocolType");
                        String isBind  = resultOutput.getPartValue("isBind");
                        String domain  = resultOutput.getPartValue("domain");
                        String dccSpeedBytes  = resultOutput.getPartValue("dccSpeedBytes");
                        // Adding dccSpeedBytes makes a key such as "5-2-3". That key matches only
                        // a record whose channel prints as 3. It never collides with the two-part
                        // keys used by the other commands.
                        String key = slotid + "-" + port + "-" + dccSpeedBytes;
                        if (portProperty.containsKey(key)) {
                            portProperty.get(key).setProtocolType(protocolType);
                            portProperty.get(key).setIsBind(isBind);
                            portProperty.get(key).setDomain(domain);
                            logger.error("portProperty contains key : {}", key);
                        } else {
                            TEDCCBoardData data = new TEDCCBoardData(slotid, port);
                            data.setProtocolType(protocolType);
                            data.setIsBind(isBind);
                            data.setDomain(domain);
                            portProperty.put(key, data);
                        }
                    }
                }
                if (NSCMD_OSI_GET_LDINFO.equals(resultOperation.getName())) {
                    int outCount = resultOperation.getOutput().length;
                    for (int j = 0; j < outCount; j++) {
                        Output resultOutput = resultOperation.getOutput(j);
                        String slotid  = resultOutput.getPartValue("slotid");
                        String port  = resultOutput.getPartValue("port");
                        if (null == slotid || null == port) {
                            continue;
                        }
                        String role  = resultOutput.getPartValue("role");
                        // This uses the same two-part key as the bandwidth switch, so both values
                        // end up on one TEDCCBoardData entry.
                        String key = slotid + "-" + port;
                        if (portProperty.containsKey(key)) {
                            portProperty.get(key).setRole(role);
                        } else {
                            TEDCCBoardData data = new TEDCCBoardData(slotid, port);
                            data.setRole(role);
                            portProperty.put(key, data);
                        }
                    }
                }
            }
            // Merge pass: each record from the board-info output looks up its two-part and
            // three-part keys and copies any values found, again with -1 for non-numeric text.
            int outrowcount = dccRateList.size();
            TEDCCBoardData slotPortData = null;
            TEDCCBoardData slotPortPathData = null;
            for (int row = 0; row < outrowcount; row++) {
                QAsnDccRate dccRate = (QAsnDccRate) dccRateList.get(row);
                String slotid = String.valueOf(dccRate.port.slotID);
                // The port number is recovered from the encoded portID, so the key is built from a
                // port number like the ones the commands returned.
                String port = String.valueOf(TEPortUtil.getPortNo(dccRate.port.portID));
                // A channel left at -1 gives a key such as "5-2--1", which matches only if a
                // command returned dccSpeedBytes "-1".
                String dccSpeedBytes = String.valueOf(dccRate.channel);
                String slotPortKey = slotid + "-" + port;
                slotPortData = portProperty.get(slotPortKey);
                String slotPortPathKey = slotid + "-" + port + "-" + dccSpeedBytes;
                slotPortPathData = portProperty.get(slotPortPathKey);
                // port.slotid 和 port.port 两个参数值对应下列获取的两个值: 
                if (null != slotPortData) {
                    // When no entry exists for the two-part key, bandwidthSwitch and lapdRole keep
                    // the -1 set by initDccRateInfo.
                    dccRate.bandwidthSwitch = slotPortData.getBandwidthSwitch() != null && TEStringUtils.isNumeric(slotPortData.getBandwidthSwitch())
                        ? new BigInteger(slotPortData.getBandwidthSwitch()) : new BigInteger(DFT_VALUE);
                    if (dccRate.bandwidthSwitch.equals(new BigInteger(DFT_VALUE)) && slotPortData.getBandwidthSwitch() != null) {
                        logger.error("get bandwidthSwitch failed. slotPortData.getBandwidthSwitch() = {}",
                            slotPortData.getBandwidthSwitch());
                    }
                    dccRate.lapdRole = slotPortData.getRole() != null && TEStringUtils.isNumeric(slotPortData.getRole())
                        ? new BigInteger(slotPortData.getRole()) : new BigInteger(DFT_VALUE);
                    if (dccRate.lapdRole.equals(new BigInteger(DFT_VALUE)) && slotPortData.getRole() != null) {
                        logger.error("get lapdRole failed. slotPortData.getRole() = {}", slotPortData.getRole());
                    }
                }
                // When no entry exists for the three-part key, protocolType, boundFlag and
                // domainFlag stay at -1.
                if (null != slotPortPathData) {
                    dccRate.protocolType = slotPortPathData.getProtocolType() != null && TEStringUtils.isNumeric(slotPortPathData.getProtocolType())
                        ? new BigInteger(slotPortPathData.getProtocolType()) : new BigInteger(DFT_VALUE);
                    if (dccRate.protocolType.equals(new BigInteger(DFT_VALUE)) && slotPortPathData.getProtocolType() != null) {
                        logger.error("get protocolType failed. slotPortPathData.getProtocolType() = {}",
                            slotPortPathData.getProtocolType());
                    }
                    dccRate.boundFlag = slotPortPathData.getIsBind() != null && TEStringUtils.isNumeric(slotPortPathData.getIsBind())
                        ? new BigInteger(slotPortPathData.getIsBind()) : new BigInteger(DFT_VALUE);
                    if (dccRate.boundFlag.equals(new BigInteger(DFT_VALUE)) && slotPortPathData.getIsBind() != null) {
                        logger.error("get boundFlag failed. slotPortPathData.getIsBind() = {}", slotPortPathData.getIsBind());
                    }
                    dccRate.domainFlag = slotPortPathData.getDomain() != null && TEStringUtils.isNumeric(slotPortPathData.getDomain())
                        ? new BigInteger(slotPortPathData.getDomain()) : new BigInteger(DFT_VALUE);
                    if (dccRate.domainFlag.equals(new BigInteger(DFT_VALUE)) && slotPortPathData.getDomain() != null) {
                        logger.error("get domainFlag failed. slotPortPathData.getDomain() = {}", slotPortPathData.getDomain());
                    }
                }
                // lapdRole is kept only when protocolType equals 2. Every other value, including
                // -1 when no bind data matched, resets it to -1. For example, role "1" with
                // protocolType 3 ends as -1.
                if (!dccRate.protocolType.equals(new BigInteger("2"))) {
                    dccRate.lapdRole = new BigInteger(DFT_VALUE);
                }
            }
            // The map is a local variable, so clearing it only releases its entries earlier;
            // records already hold their own BigInteger values.
            portProperty.clear();
        } finally {
            // Stops the buffers opened at the start of the try, using the same NE ID and slot
            // list.
            TEConfigurationDataMgr.getInstance().stopMethodBuffer(neid, slotIDList);
            TENEConfigurationDataMgr.getInstance().clearBufferSubrack(neid);
        }
    }

    /*
     * 默认值方法
     */
    public void initDccRateInfo(QAsnDccRate dccRateInfo) {
        // Resets the NE, slot, port and one IDs to 0 and every BigInteger field to -1. shelfID and
        // subSlotID are not touched here, so callers set them.
        dccRateInfo.port.oneID = 0;
        dccRateInfo.port.neID = 0;
        dccRateInfo.port.slotID = 0;
        dccRateInfo.port.portID = 0;
        dccRateInfo.dccState = new BigInteger(DFT_VALUE);
        dccRateInfo.channel = new BigInteger(DFT_VALUE);
        dccRateInfo.resources = new BigInteger(DFT_VALUE);
        dccRateInfo.commState = new BigInteger(DFT_VALUE);
        dccRateInfo.bandwidthSwitch = new BigInteger(DFT_VALUE);
        dccRateInfo.protocolType = new BigInteger(DFT_VALUE);
        dccRateInfo.lapdRole = new BigInteger(DFT_VALUE);
        dccRateInfo.lapdMtu = new BigInteger(DFT_VALUE);
        dccRateInfo.boundFlag = new BigInteger(DFT_VALUE);
        dccRateInfo.domainFlag = new BigInteger(DFT_VALUE);
    }

    /**
     * Lists the distinct slot and port pairs from the board-info outputs whose first fault code is
     * "0". The returned list also replaces the one held by TEDCCRateMgr.
     */
    public List<TEDCCBoardData> getOnBorad(Operation oper) {
        ArrayList<TEDCCBoardData> vOnBorad = new ArrayList<TEDCCBoardData>();
        TEDCCBoardData board = null;
        
        String outSlotid = "";
        String outPort = "";

        Output[] outputlist = oper.getOutput();
        int s3 = outputlist.length;
        for (int k = 0; k < s3; k++) {
            // getFault(0) is read for every output, so each output is expected to carry at least
            // one fault entry.
            if (outputlist[k].getFault(0).getCode().equals("0")) {
                outSlotid = outputlist[k].getPartValue("slotid");
                outPort = outputlist[k].getPartValue("port");
                board = new TEDCCBoardData(outSlotid, outPort);
                // Duplicates are detected with contains, which relies on TEDCCBoardData.equals.
                // For example, two successful outputs for slot "5" port "2" yield one entry.
                if (!vOnBorad.contains(board)) {
                    vOnBorad.add(board);
                }
            }
        }
        TEDCCRateMgr.getInstance().setVOnBorad(vOnBorad);
        return vOnBorad;
    }

    /**
     * An NE that is unknown to TEConfigurationDataMgr is logged and treated as not matching, so it
     * takes the per-board command path.
     */
    public static boolean isOSN1800(int neID) {
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
        if (null == ne) {
            logger.error("ne is null! neID->" + neID);
            return false;
        }
        int neVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
        // True only for NE type 67 whose converted host version is at most VER_1800, or falls from
        // neVersion(5, 153, 7, 10) to neVersion(5, 153, 99, 99) inclusive. For example, a version
        // equal to neVersion(5, 153, 8, 0) matches, while any other NE type never does.
        return (67 == ne.getNEType()) && ((neVersion <= VER_1800)
            || (neVersion >= TEConvertUtil.neVersion(5, 153, 7, 10) && neVersion <= TEConvertUtil.neVersion(5, 153, 99, 99)));
    }
}
