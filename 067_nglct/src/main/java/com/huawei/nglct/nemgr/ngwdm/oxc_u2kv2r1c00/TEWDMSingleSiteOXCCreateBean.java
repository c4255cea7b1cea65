/*
 * Creates OXC cross-connections on one network element from the rows of the input data.
 * performBussinessProcess first asks the element for its existing OXC ids through setOXCIdList,
 * then gives each row the lowest free id from getOXCID. For each row with no source or sink wave,
 * it queues a slice-wavelength operation ahead of the converted create operations and sends them
 * all. On success, handleMessage puts the flex-grid wave text into the matching add operations
 * before turning them into output data. logSuccess and logFail build per-row log entries from the
 * same description format, and the failure entries replace matching success entries.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc_u2kv2r1c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEWDMOXCCommon;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEWDMSingleSiteOXCCreateSuperBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 单站创建Oxc
 */
public class TEWDMSingleSiteOXCCreateBean extends TEWDMSingleSiteOXCCreateSuperBean
{
    /**
     * Lowest id getOXCID hands out, and the value it starts probing from.
     */
    private static final int MIN_OXCGROUP_ID = 1;
    
    /**
     * Singleton lookup used by getFlexGridWaveNo to map a band and frequency to a wave number and
     * back.
     */
    private TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();

    /**
     * 获取OxcID,设置OxcID列表
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        try {
            // Fills oxcIdList with the ids already on the element, so getOXCID can skip them;
            // setOXCIdList also replaces operationList with a list holding its query operation.
            this.setOXCIdList();
            // Removes the id query left in operationList by setOXCIdList, so sendMessage below
            // does not send it a second time.
            this.operationList.clear();
            // Template for the per-row wavelength operations; each use clones it so rows do not
            // overwrite one another's parts.
            Operation waveoperation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_OXC_SET_SLICE_WAVELEN");

            // 正常进入转换方法
            int rowCount = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < rowCount; i++) {
                // An id is used up for every row, even one with no oxcid param, because getOXCID
                // records each id it returns.
                int oxcID = this.getOXCID();
                RowParams rParams = inputData.getBussinessParams().getRowParams(i);
                if (rParams.getParam("oxcid") != null) {
                    // Overwrites the caller's oxcid with the allocated one, which handleMessage
                    // later uses to find the row's add operation.
                    rParams.getParam("oxcid").setValue(String.valueOf(oxcID));
                }

                // A row without an explicit source wave gets a wavelength operation built from its
                // band, centre frequency and bandwidth; srcOrSinkFlag "1" marks the source side.
                if (rParams.getParam("srcwave") == null || rParams.getParam("srcwave").getValue() == null) {
                    String srcBand = rParams.getParam("srcband").getValue();
                    // 创建波长信息Opration
                    Operation operation = (Operation) waveoperation.clone();
                    Input input = operation.getInput();
                    input.setPartValue("oxcIndex", String.valueOf(oxcID));
                    input.setPartValue("srcOrSinkFlag", "1");
                    input.setPartValue("band", srcBand);
                    input.setPartValue("freqNumber", "1");
                    input.setPartValue("centerFreq", rParams.getParam("srcCenterFreq").getValue());
                    input.setPartValue("bandWidth", rParams.getParam("srcBandWidth").getValue());
                    operationList.add(operation);
                    // Gives the row a srcwave value so the later conversion has one to read, and
                    // stores the display text separately in srcFlexGridWave.
                    rParams.addParam("srcwave", "255");
                    this.addFlexGridWaveParam(rParams, "srcFlexGridWave");
                }
                // Same as the source branch, but for the sink side, with flag "2" and the sink
                // band, frequency and bandwidth.
                if (rParams.getParam("snkwave") == null || rParams.getParam("snkwave").getValue() == null) {
                    String snkBand = rParams.getParam("snkband").getValue();
                    // 创建波长信息Opration
                    Operation operation = (Operation) waveoperation.clone();
                    Input input = operation.getInput();
                    input.setPartValue("oxcIndex", String.valueOf(oxcID));
                    input.setPartValue("srcOrSinkFlag", "2");
                    input.setPartValue("band", snkBand);
                    input.setPartValue("freqNumber", "1");
                    input.setPartValue("centerFreq", rParams.getParam("sinkCenterFreq").getValue());
                    input.setPartValue("bandWidth", rParams.getParam("sinkBandWidth").getValue());
                    operationList.add(operation);
                    rParams.addParam("snkwave", "255");
                    this.addFlexGridWaveParam(rParams, "snkFlexGridWave");
                }
            }

            // The converted create operations go after every wavelength operation queued in the
            // loop, so in operationList all wavelength operations come first.
            this.operationList.addAll(TEDataConverter.convertToOperation(subFunc, inputData, this.neid));
            // 发送请求，并处理响应
            int result = this.sendMessage(this.neid);
            // A result of 0 from sendMessage is taken as success; any other value becomes the
            // error message of a new, otherwise empty Datainterface.
            if (result == 0) {
                ArrayList filterErrorCodeList = this.getFilterErrorCodeList();
                this.handleMessage(this.neid, this.operationList, subFunc, filterErrorCodeList);
                this.setOperationObject();
            } else {
                this.outputData = new Datainterface();
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // 保存日志信息
            if (this.isNeedOperationlog()) {
                // Runs for both success and failure, and is given whichever outputData the branch
                // above produced.
                this.writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
            }
        } catch (Exception e) {
            // Any exception, including a NumberFormatException from parsing a missing or
            // non-numeric frequency, is only logged. The method then returns the current
            // outputData, which this path does not set.
            TELogFactory.getNormalLogger().error("TEWDMSingleSiteOXCCreateBean perform failed!", e);
        }
        return this.outputData;
    }

    /**
     * The centre frequency, bandwidth and band used here are read from the source params for
     * "srcFlexGridWave" and from the sink params otherwise.
     */
    private void addFlexGridWaveParam(RowParams rParams, String paramName) {
        // Any name other than "srcFlexGridWave" selects the sink params, so callers must pass
        // exactly "srcFlexGridWave" or "snkFlexGridWave".
        boolean isSrc = "srcFlexGridWave".equals(paramName);
        int iCenterFreq = Integer.parseInt(rParams.getParam(isSrc ? "srcCenterFreq" : "sinkCenterFreq").getValue());
        int ibandWidth = Integer.parseInt(rParams.getParam(isSrc ? "srcBandWidth" : "sinkBandWidth").getValue());
        int bandId = Integer.parseInt(rParams.getParam(isSrc ? "srcband" : "snkband").getValue());
        // Stores the display text, such as "5/xTHz" or the gridless form, under paramName for
        // handleMessage and the logs.
        rParams.addParam(paramName, this.getFlexGridWaveNo(iCenterFreq, ibandWidth, bandId));
    }

    /**
     * 处理消息
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // For each input row, finds the first NSCMD_OXC_ADD_E2EOXC_EX_NEW operation whose oxcid
        // input equals the row's oxcid. It then replaces that operation's srcwave and snkwave with
        // the flex-grid text stored on the row.
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++) {
            RowParams rParams = inputData.getBussinessParams().getRowParams(i);
            String oxcID = rParams.getParam("oxcid").getValue();
            Operation operation = null;
            int len = operationList.size();
            for(int j = 0; j < len; j++){
                operation = (Operation) operationList.get(j);
                // Wavelength operations and other operation types in the list are skipped.
                if(operation.getName().equals("NSCMD_OXC_ADD_E2EOXC_EX_NEW")){
                    Input input = operation.getInput();
                    if(input.getPart("oxcid").getValue().equals(oxcID)){
                        if (rParams.getParam("srcFlexGridWave") != null) {
                            input.getPart("srcwave").setValue(rParams.getParam("srcFlexGridWave").getValue());
                        }
                        if (rParams.getParam("snkFlexGridWave") != null) {
                            input.getPart("snkwave").setValue(rParams.getParam("snkFlexGridWave").getValue());
                        }
                        // Stops at the first match, because each row's oxcid was allocated
                        // uniquely by getOXCID.
                        break;
                    }
                }
            }
        }
        // This runs after sendMessage, so the rewritten wave values are what the operations carry
        // into convertToDatainterface.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }

    /**
     * 设置OXCID列表
     */
    private void setOXCIdList() {
        this.operationList = new ArrayList();
        // 查询oxcid列表
        Operation operation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_OXC_GET_E2EOXC_SLICE");
        if (operation != null) {
            Input input = operation.getInput();
            // Slot 0 is passed for both source and sink in the query.
            input.setPartValue("srcSlot", "0");
            input.setPartValue("sinkSlot", "0");
            this.operationList.add(operation);
            // If the query fails, oxcIdList is left as it was and ids are handed out from
            // MIN_OXCGROUP_ID upward.
            int result = this.sendMessage(this.neid);
            if (result == 0) {
                // 如果查询成功
                Output output = null;
                // The flag is reset for each output, so only an output with a non-zero fault code
                // is skipped.
                boolean row_succ = true;
                // Reads the operation back from the list after sendMessage and takes its outputs
                // from there.
                operation = (Operation) this.operationList.get(0);
                int n = operation.getOutputCount();
                for (int j = 0; j < n; j++) {
                    output = operation.getOutput(j);
                    if (output != null) {
                        // Each output is judged on its own faults. Any non-zero fault code drops
                        // only that output's oxcid.
                        row_succ = true;
                        int m = output.getFaultCount();
                        for (int i = 0; i < m; i++) {
                            int errorCode = Integer.parseInt(output.getFault(i).getCode());
                            if (errorCode != 0) {
                                row_succ = false;
                                break;
                            }
                        }
                        if (row_succ) {
                            // 设置oxc列表
                            int oxcid = Integer.parseInt(output.getPartValue("oxcid"));
                            // Ids of 0 or below are not recorded, so they never block an
                            // allocation.
                            if (oxcid > 0) {
                                this.oxcIdList.add(Integer.valueOf(oxcid));
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * 产生OXCID
     */
    private int getOXCID() {
        // Probes upward from 1 until it finds an id missing from oxcIdList, then records it so the
        // next call moves past it. For example, with the list [1, 2, 4], it returns 3 and the list
        // becomes [1, 2, 4, 3], so the next call returns 5.
        int oxcId = MIN_OXCGROUP_ID;
        if (oxcIdList == null) {
            oxcIdList = new ArrayList();
        }
        if (oxcIdList.size() > 0) {
            // The int is autoboxed to Integer for contains, which matches the Integer values
            // stored by setOXCIdList.
            while (oxcIdList.contains(oxcId)) {
                oxcId++;
            }
            oxcIdList.add(oxcId);
        } else {
            // For an empty list the answer is 1 without probing, and it is recorded as well.
            oxcIdList.add(oxcId);
        }
        return oxcId;
    }

    /**
     * 操作成功，记录日志
     */
    @Override
    protected void logSuccess(String user, String ipAddress, String operateObject, String operateName, int errorCode) {
        // Writes one success entry per input row. The description reads
        // "operateName,source[object-slot-board-port-band-wave],sink[...]", and logFail must build
        // the same text to match it.
        RowParams rowParams = null;
        int rowCount = this.inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++) {
            String desc = "";
            TELogInfo loginfo = new TELogInfo();
            // The user name comes from TESysManagerBean, not from the user parameter.
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateObject(operateObject);
            loginfo.setOperateName(operateName);
            rowParams = this.inputData.getBussinessParams().getRowParams(i);
            int slotId = Integer.parseInt(rowParams.getParam("srcslot").getValue());
            int bdType = this.cfgDataMgr.getBoardType(neid, slotId);
            String boardName = this.cfgDataMgr.getBoardTypeName(neid, bdType);
            int portId = Integer.parseInt(rowParams.getParam("srcport").getValue());
            String portName = this.cfgDataMgr.getPortName(neid, slotId, bdType, portId);
            int bandId = Integer.parseInt(rowParams.getParam("srcband").getValue());
            String bandName = TEWaveLengthInfoStaticData.getWaveBandTypeName(bandId);
            // The stored srcwave value is used only when srcCenterFreq or srcBandWidth is missing.
            // Otherwise the flex-grid text is rebuilt from the frequency, bandwidth and band.
            String waveNo = rowParams.getParam("srcwave").getValue();
            if (null != rowParams.getParam("srcCenterFreq") && null != rowParams.getParam("srcBandWidth")) {
                int iCenterFreq = Integer.parseInt(rowParams.getParam("srcCenterFreq").getValue());
                int iBandWidth = Integer.parseInt(rowParams.getParam("srcBandWidth").getValue());
                waveNo = this.getFlexGridWaveNo(iCenterFreq, iBandWidth, bandId);
            }

            String inSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
            String inSlotName = TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "";
            // A slot on a named subrack is shown as subrack-slot, such as "A-5"; with an empty
            // subrack name it is just "5".
            if (!"".equals(inSubrackName)) {
                inSlotName = inSubrackName + "-" + inSlotName;
            }
            desc += operateName + "," + this.resourceUtil.getString("source") + "[" + operateObject + "-" + inSlotName
                    + "-" + boardName + "-" + portName + "-" + bandName + "-" + waveNo + "],";

            // The sink half looks up its own slot, board and port, but reuses the bandName and
            // waveNo worked out from the source params.
            slotId = Integer.parseInt(rowParams.getParam("snkslot").getValue());
            bdType = this.cfgDataMgr.getBoardType(neid, slotId);
            boardName = this.cfgDataMgr.getBoardTypeName(neid, bdType);
            portId = Integer.parseInt(rowParams.getParam("snkport").getValue());
            portName = this.cfgDataMgr.getPortName(neid, slotId, bdType, portId);
            String outSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
            String outSlotName = TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "";
            if (!"".equals(outSubrackName)) {
                outSlotName = outSubrackName + "-" + outSlotName;
            }

            desc += this.resourceUtil.getString("sink") + "[" + operateObject + "-" + outSlotName + "-" + boardName
                    + "-" + portName + "-" + bandName + "-" + waveNo + "]";

            loginfo.setOperateDesc(desc);
            loginfo.setResult(0);
            loginfo.setErrCode(0);
            // Result and error code are fixed at 0, while the error text still comes from the
            // errorCode argument.
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            this.logInfoList.add(loginfo);
        }
    }

    /**
     * 操作失败，记录日志
     */
    @Override
    protected void logFail(String user, String ipAddress, String operateObject, String operateName) {
        // Walks the RowErrors of every output row and writes a result-2 entry for each one,
        // carrying the error code and text from the row.
        int len = this.outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowErrors[] rowErrors = this.outputData.getBussinessParams().getRowParams(i).getRowErrors();
            int size = rowErrors.length;
            for (int j = 0; j < size; j++) {
                String desc = "";
                int slotId = Integer.parseInt(rowErrors[j].getParam("srcslot").getValue());
                int bdType = this.cfgDataMgr.getBoardType(neid, slotId);
                String boardName = this.cfgDataMgr.getBoardTypeName(neid, bdType);
                int portId = Integer.parseInt(rowErrors[j].getParam("srcport").getValue());
                String portName = this.cfgDataMgr.getPortName(neid, slotId, bdType, portId);
                int bandId = Integer.parseInt(rowErrors[j].getParam("srcband").getValue());
                String bandName = TEWaveLengthInfoStaticData.getWaveBandTypeName(bandId);
                String waveNo = rowErrors[j].getParam("srcwave").getValue();
                // Same wave rule as logSuccess, so a failed row produces the same description as
                // its success entry.
                if (null != rowErrors[j].getParam("srcCenterFreq") && null != rowErrors[j].getParam("srcBandWidth")) {
                    int iCenterFreq = Integer.parseInt(rowErrors[j].getParam("srcCenterFreq").getValue());
                    int iBandWidth = Integer.parseInt(rowErrors[j].getParam("srcBandWidth").getValue());
                    waveNo = this.getFlexGridWaveNo(iCenterFreq, iBandWidth, bandId);
                }

                String inSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                String inSlotName = TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "";
                if (!"".equals(inSubrackName)) {
                    inSlotName = inSubrackName + "-" + inSlotName;
                }
                desc += operateName + "," + this.resourceUtil.getString("source") + "[" + operateObject + "-"
                        + inSlotName + "-" + boardName + "-" + portName + "-" + bandName + "-" + waveNo + "],";

                slotId = Integer.parseInt(rowErrors[j].getParam("snkslot").getValue());
                bdType = this.cfgDataMgr.getBoardType(neid, slotId);
                boardName = this.cfgDataMgr.getBoardTypeName(neid, bdType);
                portId = Integer.parseInt(rowErrors[j].getParam("snkport").getValue());
                portName = this.cfgDataMgr.getPortName(neid, slotId, bdType, portId);
                String outSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                String outSlotName = TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "";
                if (!"".equals(outSubrackName)) {
                    outSlotName = outSubrackName + "-" + outSlotName;
                }

                desc += this.resourceUtil.getString("sink") + "[" + operateObject + "-" + outSlotName + "-" + boardName
                        + "-" + portName + "-" + bandName + "-" + waveNo + "]";

                // Deletes every earlier entry whose description matches this failure, ignoring
                // case, so a row is not logged as both success and failure. The loop counts down
                // so removals do not shift entries still to be checked.
                for (int k = this.logInfoList.size() - 1; k >= 0; k--) {
                    TELogInfo loginfo = (TELogInfo) this.logInfoList.get(k);
                    if (loginfo.getOperateDesc().equalsIgnoreCase(desc)) {
                        this.logInfoList.remove(k);
                    }
                }
                TELogInfo loginfo = new TELogInfo();
                loginfo.setCmdID(this.subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateObject(operateObject);
                loginfo.setOperateName(operateName);
                loginfo.setOperateDesc(desc);
                loginfo.setResult(2);
                // The error code string must parse as an int, or a NumberFormatException leaves
                // this method.
                loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                this.logInfoList.add(loginfo);
            }
        }
    }

    private String getFlexGridWaveNo(int iCenterFreq, int iBandWidth, int bandId) {
        String waveNo;
        int waveFreq;
        // Integer division drops the remainder, so centre frequencies 193100 and 193999 both look
        // up the same value, 193.
        waveFreq = iCenterFreq / 1000;
        int NO = waveLeninfo.getWaveNoByFrequency(bandId,waveFreq); 
        // A result of -1 means no fixed-grid wave number exists for this band and frequency.
        if (NO != -1) {
           String freqStr = waveLeninfo.getFrequency(bandId,NO);
           // A fixed-grid hit is shown as the wave number plus frequency, such as number 5 with
           // frequency "x" giving "5/xTHz".
           waveNo = NO+"/" + freqStr + "THz";
        } else {
           // The gridless text comes from the full centre frequency and the bandwidth. It is
           // passed the same lookup that just returned -1.
           waveNo = TEWDMOXCCommon.getGridLessShowWavelenth(bandId,iCenterFreq,iBandWidth,waveLeninfo.getWaveNoByFrequency(bandId,waveFreq));
        }
        return waveNo;
    }
}
