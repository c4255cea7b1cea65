/*
 * Pushes fiber parameters for the spans of a marine line to one or both end network elements, then
 * updates the stored line record and the positions of underwater equipment.
 * performBussinessProcess reads srcNEID and sinkNEID from the first input row and calls
 * sendModifyMessage for each end that is present. When both ends are present, the sink end gets
 * reversed span numbers. For rows whose fiber length changed, the sink's underwater equipment is
 * then queried and moved through sendQueryUnderwaterMessage, handleQueryUnderwaterMessage and
 * sendModifyUnderwaterMessage, which share the sinkFiberLength map and the sinkUnderwaterList.
 * After success, updateSpanStruct merges the sent spans into the stored line, and getDetailStr
 * turns one row into a readable detail string.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnSpanStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnSpanStructList;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineSpanPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

public class TESLMSetLineCrossSpanBean extends TENEExplorerBean {

    /**
     * Timeout value handed back by getTimeOut.
     */
    private int TIME_OUT = 60;
    private int srcNEID = 0;
    private int sinkNEID = 0;
    /**
     * Keyed by the reversed span number string, with a CrossSpanDataBean as value; only the
     * reverse-direction branch of sendModifyMessage fills it, and only for rows whose
     * isModifyFiberLength is "true".
     */
    private HashMap sinkFiberLength = new HashMap();
    /**
     * Underwater equipment records from the sink query that lie on a span present in
     * sinkFiberLength; sendModifyUnderwaterMessage reads them in list order.
     */
    private ArrayList sinkUnderwaterList = new ArrayList();
    /**
     * Each end keeps its own sent operation list, so that results can be written to the database
     * and reported per network element.
     */
    private CrossSpanBean srcCrossSpanBean = new CrossSpanBean();
    private CrossSpanBean sinkCrossSpanBean = new CrossSpanBean();

    public static final int NSCMD_SLM_SET_UNDERSEA_EQPTPOS = 30444;

    private static Logger normalLogger = TELogFactory.getNormalLogger();
    //线路段总数
    private int segmentNum = 0;
    private ArrayList<RowErrors> rowErrorList = new ArrayList<RowErrors>();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.ipAddress = ipAddress;

            // Both end IDs come from the first row only; a value of 0 means that end is absent,
            // and a missing or non-numeric value throws into the catch below, which returns null.
            srcNEID = Integer
                    .parseInt(inputData.getBussinessParams().getRowParams(0).getParam("srcNEID").getValue());
            sinkNEID = Integer.parseInt(
                    inputData.getBussinessParams().getRowParams(0).getParam("sinkNEID").getValue());

            outputData = new Datainterface();
            BussinessParams bussinessParam = new BussinessParams();
            outputData.setBussinessParams(bussinessParam);

            // An absent end keeps result 2, so the success checks below only count an end that was
            // actually sent to.
            int srcResult = 2;
            if (0 != srcNEID) {
                srcResult = sendModifyMessage(srcNEID, subFunc, inputData, srcCrossSpanBean, true);
            }

            int sinkResult = 2;
            if (0 != sinkNEID) {
                // With both ends present, the sink is treated as the reverse direction, so
                // sendModifyMessage mirrors its span numbers. The underwater query only follows a
                // successful sink send that recorded at least one changed fiber length, and its
                // return value does not change sinkResult.
                if (0 != srcNEID) {
                    sinkResult = sendModifyMessage(sinkNEID, subFunc, inputData, sinkCrossSpanBean, false);
                    if ((0 == sinkResult) && !sinkFiberLength.isEmpty()) {
                        sendQueryUnderwaterMessage(sinkNEID, inputData);
                    }
                } else {
                    // With only the sink end present, it is sent in the positive direction and its
                    // span numbers are kept as given.
                    sinkResult = sendModifyMessage(sinkNEID, subFunc, inputData, sinkCrossSpanBean, true);
                }
            }

            // Because an absent end keeps result 2, this block and the two single-end blocks below
            // are mutually exclusive. This one runs only when both ends are present and both
            // succeeded.
            if ((0 == srcResult) && (0 == sinkResult)) {
                // The stored line spans are only rewritten when the system reports the integration
                // status.
                if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                    updateSpanStruct(srcNEID, srcCrossSpanBean.getCrossSpanOperationList(), 1);
                    updateSpanStruct(sinkNEID, sinkCrossSpanBean.getCrossSpanOperationList(), 1);
                }

                // Source operations come before sink operations in the combined list passed to
                // handleMessage.
                ArrayList resultOperList = new ArrayList();
                resultOperList.addAll(srcCrossSpanBean.getCrossSpanOperationList());
                resultOperList.addAll(sinkCrossSpanBean.getCrossSpanOperationList());

                handleMessage(neid, resultOperList, subfunc);
            }

            // Source-only request: sinkNEID 0 leaves sinkResult at 2, so the block above was
            // skipped.
            if ((0 == srcResult) && (0 == sinkNEID)) {
                if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                    updateSpanStruct(srcNEID, srcCrossSpanBean.getCrossSpanOperationList(), 1);
                }
                ArrayList resultOperList = new ArrayList();
                resultOperList.addAll(srcCrossSpanBean.getCrossSpanOperationList());

                handleMessage(neid, resultOperList, subfunc);
            }
            // Sink-only request, the mirror of the source-only case.
            if ((0 == sinkResult) && (0 == srcNEID)) {
                if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                    updateSpanStruct(sinkNEID, sinkCrossSpanBean.getCrossSpanOperationList(), 1);
                }
                ArrayList resultOperList = new ArrayList();
                resultOperList.addAll(sinkCrossSpanBean.getCrossSpanOperationList());

                handleMessage(neid, resultOperList, subfunc);
            }

            // Errors are reported for each present end whose result is nonzero, including when
            // the other end succeeds.
            if ((0 != srcResult) || (0 != sinkResult)) {
                if ((0 != srcNEID) && (0 != srcResult)) {
                    TESLMLineUtil.setErrorMessageInfo(outputData, srcNEID, srcResult,
                            srcCrossSpanBean.getCrossSpanOperationList());
                }
                if ((0 != sinkNEID) && (0 != sinkResult)) {
                    TESLMLineUtil.setErrorMessageInfo(outputData, sinkNEID, sinkResult,
                            sinkCrossSpanBean.getCrossSpanOperationList());
                }
            }

            // isLogFlag is only turned off when the first row carries isLogFlag equal to "0"; an
            // absent parameter leaves the inherited setting as it was.
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if ((null != isLogFlagParam) && isLogFlagParam.getValue().equals("0")) {
                isLogFlag = false;
            }

            if (isLogFlag && isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // On any exception the null result also skips setNeIdParams below.
            return null;
        }

        setNeIdParams();
        return outputData;
    }

    /**
     * [发送设置跨段光纤参数消息，绑定出跨段cmd]
     *
     * @param neid
     * @param subFunc
     * @param inputData
     * @param crossSpanBean
     * @param isPositiveDirection
     *
     * @return
     */
    private int sendModifyMessage(int neid, SubFunc subFunc, Datainterface inputData, CrossSpanBean crossSpanBean,
            boolean isPositiveDirection) {

        // Returns the sendMessage result, or 0 if an exception is caught before that call assigns
        // it.
        int result = 0;
        try {
            ArrayList optList = new ArrayList();
            // Every input row becomes one NSCMD_SLM_SET_FIBERPARA operation, and all of them go
            // out together in one sendMessage call after the loop. A row is skipped when no
            // definitions are found for the network element.
            int len = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++) {
                RowParams rowParams = inputData.getBussinessParams().getRowParams(i);

                Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
                if (null != definitions) {
                    Operation underwaterOperation = definitions
                            .getOperation("NSCMD_SLM_SET_FIBERPARA");
                    Input input = underwaterOperation.getInput();

                    // 反方向时段号按段总数倒序换算
                    segmentNum = Integer.parseInt(rowParams.getParam("segmentNum").getValue());
                    // Positive direction copies the row values unchanged; segmentNum is parsed
                    // above for both directions but only used by the reverse branch.
                    if (isPositiveDirection) {
                        input.setPartValue("lineID", rowParams.getParam("lineID").getValue());
                        input.setPartValue("spanNo", rowParams.getParam("spanNo").getValue());
                        input.setPartValue("fiberType", rowParams.getParam("fiberType").getValue());
                        input.setPartValue("refractiveRate", rowParams.getParam("refractiveRate").getValue());
                        input.setPartValue("fiberLength", rowParams.getParam("fiberLength").getValue());
                        input.setPartValue("attenuation", rowParams.getParam("attenuation").getValue());
                    } else {
                        input.setPartValue("lineID", rowParams.getParam("lineID").getValue());
                        try {
                            // Reverse span number is segmentNum + 1 - spanNo. For example,
                            // segmentNum 5 and spanNo 2 give 4, and spanNo 5 gives 1. A
                            // non-numeric spanNo is sent as it stands.
                            int spanNo = Integer.parseInt(rowParams.getParam("spanNo").getValue());
                            input.setPartValue("spanNo", Integer.toString(segmentNum + 1 - spanNo));
                        } catch (Exception e) {
                            input.setPartValue("spanNo", rowParams.getParam("spanNo").getValue());
                        }
                        input.setPartValue("fiberType", rowParams.getParam("fiberType").getValue());
                        input.setPartValue("refractiveRate", rowParams.getParam("refractiveRate").getValue());
                        input.setPartValue("fiberLength", rowParams.getParam("fiberLength").getValue());
                        input.setPartValue("attenuation", rowParams.getParam("attenuation").getValue());

                        // Only rows marked with a fiber length change are recorded, under the
                        // reversed span number, so that handleQueryUnderwaterMessage can match
                        // them against the spanId values the sink reports. This parse of spanNo
                        // has no local catch.
                        String isModifyFiberLength = rowParams.getParam("isModifyFiberLength").getValue();
                        if ("true".equals(isModifyFiberLength)) {
                            CrossSpanDataBean csBean = new CrossSpanDataBean();
                            int spanNo = Integer.parseInt(rowParams.getParam("spanNo").getValue());
                            String strSpanNo = Integer.toString(segmentNum + 1 - spanNo);
                            csBean.setSpanNo(strSpanNo);
                            csBean.setFiberLength(rowParams.getParam("fiberLength").getValue());
                            csBean.setOriginalFiberLength(rowParams.getParam("originalFiberLength").getValue());
                            sinkFiberLength.put(strSpanNo, csBean);
                        }
                    }

                    optList.add(underwaterOperation);
                }
            }

            // sendMessage fills each operation's output, which updateSpanStruct later reads for
            // fault codes.
            result = this.sendMessage(neid, optList);

            // The list is stored even when sending failed, so that setErrorMessageInfo in the
            // caller can report against the same operations.
            crossSpanBean.setCrossSpanOperationList(optList);

            if (0 == result) {
                return result;
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Send Modify Line Undersea EQPT Fail!", e);
        }

        return result;
    }


    /**
     * [发送查询海缆单元消息,并绑定出跨段cmd]
     *
     * @param neid
     * @param inputData
     *
     * @return
     */
    private int sendQueryUnderwaterMessage(int neid, Datainterface inputData) {
        // Runs a single query for the line from the first row, with eqptId "0". Returns 0 when no
        // definitions exist, otherwise the first nonzero send result, or the result of
        // sendModifyUnderwaterMessage.
        int result = 0;
        try {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            if (null == definitions) {
                return result;
            }

            ArrayList optList = new ArrayList();
            Operation underwaterOperation = definitions.getOperation("NSCMD_SLM_GET_UNDERSEA_EQPTPOS");
            Input input = underwaterOperation.getInput();
            input.setPartValue("lineID", rowParams.getParam("lineID").getValue());
            input.setPartValue("eqptId", "0");

            optList.add(underwaterOperation);

            result = this.sendMessage(neid, optList);
            if (0 != result) {
                return result;
            }

            // Collecting the query output into sinkUnderwaterList has to happen before
            // sendModifyUnderwaterMessage, which reads only that list.
            handleQueryUnderwaterMessage(neid, optList);

            result = sendModifyUnderwaterMessage(neid);
            if (0 == result) {
                return result;
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Send Modify Line Undersea EQPT Fail!", e);
        }

        return result;
    }


    /**
     * [发送修改海缆单元消息]
     *
     * @param neid
     *
     * @return
     */
    private int sendModifyUnderwaterMessage(int neid) {
        // Returns 0 when the list is empty or the first item yields no operation, and otherwise
        // stops at the first nonzero sendMessage result.
        int result = 0;
        try {
            ArrayList optList = new ArrayList();
            // optList is created once before the loop, and sendMessage is called inside the loop
            // with the operations gathered so far.
            int len = sinkUnderwaterList.size();
            for (int i = 0; i < len; i++) {
                TESLMUnderwaterStruct uwBean = (TESLMUnderwaterStruct) sinkUnderwaterList.get(i);

                Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
                if (null != definitions) {
                    Operation underwaterOperation = definitions
                            .getOperation("NSCMD_SLM_SET_UNDERSEA_EQPTPOS");
                    Input input = underwaterOperation.getInput();
                    input.setPartValue("lineID", uwBean.getLineID());
                    input.setPartValue("eqptId", uwBean.getEqptId());
                    input.setPartValue("spanId", uwBean.getSpanId());
                    input.setPartValue("eqptType", uwBean.getEqptType());
                    try {
                        CrossSpanDataBean csBean = (CrossSpanDataBean) sinkFiberLength.get(uwBean.getSpanId());
                        // The new position shifts the reported eqptPos by the length change, with
                        // originalFiberLength scaled by 10 to match fiberLength. For example,
                        // originalFiberLength "12.5" gives 125, and with fiberLength "130" and
                        // eqptPos "60" the sent distance is 60 + 130 - 125 = 65.
                        int eqptOriDistanceLength = (int) (Float.parseFloat(csBean.getOriginalFiberLength()) * 10);
                        int eqptDistanceLength = Integer.parseInt(csBean.getFiberLength());
                        int eqptDistance = Integer.parseInt(uwBean.getEqptPos());
                        input.setPartValue("eqptDistance",
                                Integer.toString(eqptDistance + eqptDistanceLength - eqptOriDistanceLength));
                    } catch (Exception e) {
                        // If the span has no entry in the map or a value does not parse, the
                        // equipment keeps its reported position.
                        input.setPartValue("eqptDistance", uwBean.getEqptPos());
                    }

                    input.setPartValue("eqptName", uwBean.getEqptName());

                    optList.add(underwaterOperation);
                }

                // An empty list here means no definitions were found for this item, and the method
                // returns 0 without sending.
                if (optList.isEmpty()) {
                    return 0;
                }

                result = this.sendMessage(neid, optList);
                if (0 != result) {
                    return result;
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Send Modify Line Undersea EQPT Fail!", e);
        }

        return result;
    }


    /**
     * [处理收到的海缆查询结果]
     *
     * @param neid
     * @param optList
     */
    public void handleQueryUnderwaterMessage(int neid, ArrayList optList) {
        // Reads every output of every query operation. Only equipment whose spanId is a key of
        // sinkFiberLength is kept, so positions are only recalculated on spans whose fiber length
        // changed.
        int len = optList.size();
        for (int i = 0; i < len; i++) {
            Operation tmpOper = (Operation) optList.get(i);
            Output[] outputArr = tmpOper.getOutput();
            int len1 = outputArr.length;
            for (int j = 0; j < len1; j++) {
                Output output = outputArr[j];
                String spanId = output.getPart("spanId").getValue();
                if (null != sinkFiberLength.get(spanId)) {
                    TESLMUnderwaterStruct uwBean = new TESLMUnderwaterStruct();
                    uwBean.setLineID(output.getPart("lineID").getValue());
                    uwBean.setEqptId(output.getPart("eqptId").getValue());
                    uwBean.setSpanId(output.getPart("spanId").getValue());
                    uwBean.setEqptType(output.getPart("eqptType").getValue());
                    uwBean.setEqptPos(output.getPart("eqptPos").getValue());
                    // The name is trimmed before storing, so the later set command sends it
                    // without surrounding spaces.
                    uwBean.setEqptName(output.getPart("eqptName").getValue().trim());
                    sinkUnderwaterList.add(uwBean);
                }
            }
        }
    }


    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }


    /**
     * Holds the operation list one end last sent; it stays null until sendModifyMessage stores a
     * list.
     */
    class CrossSpanBean {
        private ArrayList crossSpanOperationList = null;

        public ArrayList getCrossSpanOperationList() {
            return crossSpanOperationList;
        }

        public void setCrossSpanOperationList(ArrayList list) {
            this.crossSpanOperationList = list;
        }
    }


    /**
     * Carries, for one reversed span, the new fiberLength and the originalFiberLength that
     * sendModifyUnderwaterMessage subtracts when shifting equipment positions.
     */
    class CrossSpanDataBean {
        String spanNo = null;
        String fiberLength = null;
        String originalFiberLength = null;

        public String getOriginalFiberLength() {
            return originalFiberLength;
        }

        public void setOriginalFiberLength(String originalFiberLength) {
            this.originalFiberLength = originalFiberLength;
        }

        public String getSpanNo() {
            return spanNo;
        }

        public void setSpanNo(String spanNo) {
            this.spanNo = spanNo;
        }

        public String getFiberLength() {
            return fiberLength;
        }

        public void setFiberLength(String fiberLength) {
            this.fiberLength = fiberLength;
        }
    }

    /**
     *在业务处理完成后，更新数据库中线路的光纤段
     * @param neID 网元ID
     * @param operationList 设置光纤段的命令列表
     * @param direction 方向
     */
    public void updateSpanStruct(int neID, ArrayList operationList, int direction) {

        // The span list is built from the inputs of the sent operations. For a sink end in a
        // two-end request these hold the reversed span numbers from sendModifyMessage.
        List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();
        //1、根据命令构造光纤段列表
        AsnSpanStructList asnSpanList = new AsnSpanStructList();
        int lineID = 0;

        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            Operation tmpOper = (Operation) operationList.get(i);
            // Only the first output is read for fault codes. The loop has no local catch, so a
            // parse or index failure here propagates to performBussinessProcess, which then
            // returns null.
            Output output = tmpOper.getOutput()[0];
            Fault[] faultArr = output.getFault();

            Input input = tmpOper.getInput();
            String spanID = input.getPart("spanNo").getValue();
            // lineID ends up as the value from the last operation; with an empty list it stays 0
            // for the lookup below.
            lineID = Integer.parseInt(input.getPart("lineID").getValue());

            AsnSpanStruct asnSpan = new AsnSpanStruct();
            asnSpan.spanID = BigInteger.valueOf(Integer.parseInt(input.getPart("spanNo").getValue()));
            asnSpan.fiberType = input.getPart("fiberType").getValue().getBytes();
            asnSpan.refractiveIndex = BigInteger.valueOf(Integer.parseInt(input.getPart("refractiveRate").getValue()));
            asnSpan.atteCoefficient = BigInteger.valueOf(Integer.parseInt(input.getPart("attenuation").getValue()));
            asnSpan.fiberLenth = BigInteger.valueOf(Integer.parseInt(input.getPart("fiberLength").getValue()));

            asnSpanList.add(asnSpan);

            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArr[j];
                // Every nonzero fault code becomes one TEMarineLineError, tagged with the span
                // number and the NSCMD_SLM_SET_UNDERSEA_EQPTPOS command ID, and is passed on to
                // updateSpanList.
                if (null != fault.getCode()) {
                    int code = Integer.parseInt(fault.getCode());
                    if (code != 0) {
                        TEMarineLineError error = new TEMarineLineError();
                        error.setCmdID(NSCMD_SLM_SET_UNDERSEA_EQPTPOS);
                        error.setErrObject(spanID);
                        error.setErrValue(code);
                        errorDetialList.add(error);
                    }
                }
            }
        }
        TEDaoOperationResult dbResult = null;
        TESLMLinePO tmpPO = null;

        try {
            // Picks the first returned record whose LineID equals lineID; tmpPO is only used once
            // isFound is true.
            List<Object> data = TESLMLineUtil.getSLMLinePOData(lineID);
            Iterator iterator = data.iterator();
            boolean isFound = false;
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                tmpPO = (TESLMLinePO) obj;
                if (lineID == tmpPO.LineID) {
                    isFound = true;
                    break;
                }
            }
            // 未找到对应线路时不更新
            if (!isFound) {
                return;
            }

            // Stored spans whose ID was not just sent are appended with their current values, so
            // the list handed to updateSpanList covers the whole line and not only the changed
            // spans.
            ArrayList<TELineSpanPO> tmpSpanPO = new ArrayList<TELineSpanPO>();
            for (TELineSpanPO spanPO : tmpPO.getSpanList()) {
                boolean isExist = false;
                int len1 = asnSpanList.size();
                for (int i = 0; i < len1; i++) {
                    AsnSpanStruct asnSpanTmp = (AsnSpanStruct) asnSpanList.get(i);
                    if (asnSpanTmp.spanID.intValue() == spanPO.getSpanID()) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    tmpSpanPO.add(spanPO);
                }
            }

            for (TELineSpanPO spanPO : tmpSpanPO) {
                AsnSpanStruct asnSpanTmp = new AsnSpanStruct();
                asnSpanTmp.spanID = BigInteger.valueOf(spanPO.getSpanID());
                asnSpanTmp.fiberType = spanPO.getFiberType().getBytes();
                asnSpanTmp.refractiveIndex = BigInteger.valueOf(spanPO.getRefractiveIndex());
                asnSpanTmp.atteCoefficient = BigInteger.valueOf(spanPO.getAtteCoefficient());
                asnSpanTmp.fiberLenth = BigInteger.valueOf(spanPO.getFiberLenth());
                asnSpanList.add(asnSpanTmp);
            }

            //2、先更新线路的段
            TEMarineLinePubFun.updateSpanList(asnSpanList.size(), asnSpanList,
                    tmpPO.getSpanList(), direction, errorDetialList);

            //3、在数据库上修改
            dbResult = TECommonDaoService.update(new int[]{neID}, tmpPO);
            // A nonzero database result is only logged; the method has no return value, so the
            // caller cannot see the failure.
            if (0 != dbResult.getResult()) {
                normalLogger.error("Updata spanPO failed!");
            }
        } catch (Exception e) {
            normalLogger.error(e.toString());
        }
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();

        // Resource path is marine, the profile path, then slmlinemgr_u2kv1r3c00/slmlinemgr_
        // followed by the current language and ".ini", resolved per network element.
        filePath.append("marine").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("slmlinemgr_u2kv1r3c00")
                .append(File.separator).append("slmlinemgr_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer detailStr = new StringBuffer();

        //LineID
        detailStr.append(res.getString("LINE_ID")).append(rowparams.getParam("lineID").getValue());
        detailStr.append(',');
        //SpanID
        detailStr.append(res.getString("SEGMENT_ID")).append(rowparams.getParam("spanNo").getValue());
        detailStr.append(',');

        detailStr.append(res.getString("fiberType")).append(rowparams.getParam("fiberType").getValue());
        detailStr.append(',');
        if (null != rowparams.getParam("refractiveRate")) {
            String refractiveRate = rowparams.getParam("refractiveRate").getValue();
            // Refractive rate is stored in thousandths, so "1465" is shown as 1.465.
            float fRefractiveRate = Float.parseFloat(refractiveRate) / 1000f;
            detailStr.append(res.getString("refractiveRate")).append(fRefractiveRate);
            detailStr.append(',');
        }
        if (null != rowparams.getParam("attenuation")) {
            String attenuation = rowparams.getParam("attenuation").getValue();
            // Attenuation is stored in hundredths, so "20" is shown as 0.2.
            float fAttenuation = Float.parseFloat(attenuation) / 100f;
            detailStr.append(res.getString("attenuation")).append(fAttenuation);
            detailStr.append(',');
        }
        if (null != rowparams.getParam("fiberLength")) {
            String fiberLength = rowparams.getParam("fiberLength").getValue();
            // Fiber length is stored in tenths, so "1250" is shown as 125.0. Only this field ends
            // with ';', so when it is absent the string ends with ','.
            float fFiberLength = Float.parseFloat(fiberLength) / 10;
            detailStr.append(res.getString("fiberLength")).append(fFiberLength);
            detailStr.append(';');
        }

        return detailStr.toString();
    }
}
