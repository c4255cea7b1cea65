/*
 * Sets an RU's channel bandwidth or its active-detect status in one request. It reads the RU name,
 * FP name and flag from the first input row and loads the stored RU record. It then builds two
 * device operations, a bandwidth-setting operation followed by a start operation, and sends them.
 * On a successful reply it writes the changed set back to the RU data file. The fields ruPO, the
 * two working sets and activatedLineID are filled by getOperation and later read from
 * handleMessage through updataXMLRuInfo. getOperation must therefore run before handleMessage
 * within a request, and these fields carry over from one call to the next.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBandWithPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUDTPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TESetRUBandWithBean extends TENEExplorerBean {
    /**
     * Returned by getTimeOut as the wait limit for the device reply.
     */
    private static final int TIME_OUT = 60;
    /**
     * Operation codes looked up in the protocol definitions: this one builds the bandwidth-setting
     * operation, and the next one builds the start operation sent right after it.
     */
    private static final int NSCMD_SLM_SET_ROADM_BANDWIDTH = 45524;
    private static final int NSCMD_SLM_ROADM_START = 45533;
    /**
     * Size of the channel bitmap sent as chnlTotal0 to chnlTotal24; eight channels per entry
     * covers channels 1 to 200.
     */
    private static final int BANDWIDTH_LENGTH = 25;
    private static final int EGHIT_NUM = 8;
    private static final int TWO_NUM = 2;
    private static final int SEVEN_NUM = 7;
    private static final int SIXTEEN_NUM = 16;
    private static final String LINE_ID_STR = "lineID";
    /**
     * Set on each request: 0 means the add/drop update path and stores the
     * bandwidth set; any other value means the active-detect path and stores the DT set.
     */
    private int flag = 0;
    /**
     * RU record loaded by willruList for the current request; it is a blank record when the lookup
     * fails or finds nothing.
     */
    private TEMarineRUPO ruPO;
    /**
     * Working set of the RU's bandwidth entries; isBandwidth edits it, and updataXMLRuInfo stores
     * it back when flag is 0.
     */
    private Set<TEMarineRUBandWithPO> activatedLineIdBandWidthList;
    /**
     * Working set of the RU's detect entries; setCurrentStatus edits it, and updataXMLRuInfo
     * stores it back when flag is nonzero.
     */
    private Set<TEMarineRUDTPO> activatedbondDTList;
    /**
     * Line ID parsed from the first input row; setCurrentStatus uses it when it has to create a
     * new detect entry.
     */
    private int activatedLineID;

    /**
     * 设置等待超时
     * 
     * @return 等待超时
     */
    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }

    /**
     * 功能描述：RU带宽设置执行方法
     * 
     * @param neid 网元标识
     * @param subFunc 子功能信息
     * @param inputData 输入的Datainterface对象
     * @param memeryData 内存数据
     * @param user 用户名
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // 设置neid、入参出参、user
        try {
            // Sets the inherited request fields directly instead of calling the base
            // implementation. It then gives outputData an empty params holder, so an early return
            // still carries one.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.user = user;
            this.outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            String ruName = "";
            String fpName="";
            List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
            if (rowList != null && !rowList.isEmpty()) {
                    RowParams row = rowList.get(0);
                    ruName = null == row.getParam("runame") ? "" : row.getParam("runame").getValue();
                    fpName=null==row.getParam("fpname") ? "" : row.getParam("fpname").getValue();
                    // A missing flag parameter makes parseInt fail on a blank string. The
                    // exception is caught below, and the still-empty outputData is returned
                    // without anything being sent.
                    flag =Integer.parseInt(null == row.getParam("flag") ? " "
                            : row.getParam("flag").getValue());
            }
            RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
            // 根据ruName获取下发的操作
            operationList = getOperation(neid, inputrows, ruName, fpName);
            // getOperation returns an empty list when the protocol definitions cannot be loaded;
            // then nothing is sent and no error message is set.
            if (operationList == null || operationList.isEmpty()) {
                return outputData;
            }
            // A nonzero send result ends the request with the general error for code 2; the reply
            // is not parsed and the RU data is not updated.
            int result = sendMessage(neid);
            if (result != 0) {
                outputData.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(2));
                return outputData;
            }
            // 应答报文解析
            ArrayList<Integer> filterErrorCodeList = getFilterErrorCodeList();
            // handleMessage writes the RU data back on success, so it must run after getOperation
            // has filled ruPO and the working sets.
            handleMessage(neid, operationList, subFunc, filterErrorCodeList);
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

        } catch (Exception e) {
            // Any exception from parsing, lookup or sending ends here with a log entry and the
            // partly filled outputData.
            TELogFactory.getNormalLogger().error("Marine------Query RU performBussinessProcess fail!", e);
            return outputData;
        }
        return outputData;
    }

    /**
     * 更新XMLRuInfo
     */
    private void updataXMLRuInfo() {
        // Called only from the success branch of handleMessage; returns without updating when the
        // first row has no runame parameter.
        List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
        RowParams row = rowList.get(0);
        Param runame = row.getParam("runame");
        if (runame == null) {
            return;
        }
        TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
        // Only one set is written back per request: the bandwidth entries for flag 0 and the
        // detect entries otherwise, each placed into a new HashSet of the working set.
        if (flag == 0) {
            Set<TEMarineRUBandWithPO> bandwithSet = new HashSet<TEMarineRUBandWithPO>(
                    activatedLineIdBandWidthList);
            ruPO.setBandWithList(bandwithSet);
        } else {
            Set<TEMarineRUDTPO> bondDTset = new HashSet<TEMarineRUDTPO>(activatedbondDTList);
            ruPO.setBondDTList(bondDTset);
        }
        // A failed update is only logged; it does not change the success message already set on
        // outputData.
        int resultCode = ruDataOperService.updateRUInfo(ruPO);
        if (resultCode != 0) {
            TELogFactory.getNormalLogger().error("updateRUInfo fail! resultCode is {}", resultCode);
        }
    }

    /**
     * 获取带宽设置和检测启动的下发参数
     * 
     * @param neid
     * @param inputrows
     * @param ruName
     * @param fpName
     * @return
     */
    public ArrayList<Operation> getOperation(int neid, RowParams[] inputrows, String ruName, String fpName) {
        // lineID is required; a missing parameter or non-numeric text throws, and
        // performBussinessProcess catches the exception.
        String activatedLineIDStr = inputrows[0].getParam(LINE_ID_STR).getValue();
        activatedLineID = Integer.parseInt(activatedLineIDStr);
        Definitions definitions;
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return new ArrayList<Operation>();
        }
        // Order matters here: willruList sets ruPO, then judgeIsEmpty builds both working sets
        // from it, and every step below reads those sets.
        willruList(ruName, fpName);
        judgeIsEmpty();
        int[] waveChannelParmArr = new int[BANDWIDTH_LENGTH];
        int minWaveChannelNum = 1;// 默认是1
        int currentStatus = 0;
        // With flag 0, chnlStart stays 1 and the bitmap stays all zero. modeType comes from the
        // stored detect entry (the last one iterated when there are several), and the input
        // add/drop changes are applied. Any other flag builds the bitmap from the stored channels
        // and stores the input status, while modeType stays 0.
        if (flag == 0) {
            for (TEMarineRUDTPO dtPO : activatedbondDTList) {
                currentStatus = dtPO.getCurrentStatus();
            }
            isBandwidth(inputrows[0]);
        } else {
            minWaveChannelNum = getBandWidth(waveChannelParmArr, minWaveChannelNum);
            setCurrentStatus(inputrows[0]);
        }
        Operation operation = definitions.getOperation(NSCMD_SLM_SET_ROADM_BANDWIDTH);
        Input input = operation.getInput();
        input.setPartValue(LINE_ID_STR, activatedLineIDStr);
        String macaddr = inputrows[0].getParam("macaddr").getValue();
        // The MAC text after its first two characters is read as base 16; for "0x1A" the address
        // part is "26".
        int addressInt = Integer.parseInt(macaddr.substring(TWO_NUM), SIXTEEN_NUM);
        input.setPartValue("address", String.valueOf(addressInt));
        input.setPartValue("modeType", String.valueOf(currentStatus));
        input.setPartValue("chnlStart", String.valueOf(minWaveChannelNum));
        // chnlTotal取带宽通道集合的大小
        int channnelTotal = activatedLineIdBandWidthList.size();
        input.setPartValue("chnlTotal", String.valueOf(channnelTotal));
        // Parts are named chnlTotal0 through chnlTotal24, one per bitmap entry.
        for (int i = 0; i < waveChannelParmArr.length; i++) {
            input.setPartValue("chnlTotal" + i, String.valueOf(waveChannelParmArr[i]));
        }
        ArrayList<Operation> tmpOperationList = new ArrayList<>();
        // The bandwidth operation is listed first and the start operation second; each goes
        // through cloneOperation before it is added.
        tmpOperationList.add(cloneOperation(operation));
        operation = getOperationQX(inputrows[0], definitions);
        tmpOperationList.add(cloneOperation(operation));
        return tmpOperationList;
    }

    /**
     * 设置主动检测的当前状态
     * 
     * @param inputrow
     */
    private void setCurrentStatus(RowParams inputrow) {
        // If no detect entry exists, a new one is created for the active line. Otherwise the
        // status goes onto whichever entry the set's iterator returns first.
        int currentStatus = Integer.parseInt(inputrow.getParam("currentstatus").getValue());
        if (activatedbondDTList.isEmpty()) {
            TEMarineRUDTPO teMarineRUDTPO = new TEMarineRUDTPO();
            teMarineRUDTPO.setCurrentStatus(currentStatus);
            teMarineRUDTPO.setLineId(activatedLineID);
            activatedbondDTList.add(teMarineRUDTPO);
        } else {
            activatedbondDTList.iterator().next().setCurrentStatus(currentStatus);
        }
    }

    /**
     * 判断集合是否为空
     */
    private void judgeIsEmpty() {
        // Empty sets are only logged; processing continues with them.
        activatedLineIdBandWidthList = getActivatedLineIdBandWidthList();
        if (activatedLineIdBandWidthList.isEmpty()) {
            TELogFactory.getNormalLogger().error("activatedLineIdBandWidthList is empty!");
        }
        activatedbondDTList = getActivatedLineIdBondDTList();
        if (activatedbondDTList.isEmpty()) {
            TELogFactory.getNormalLogger().error("activatedbondDTList is empty!");
        }
    }

    /**
     * 根据输入的带宽字符串更新各波道的上下波状态
     * 
     * @param inputrow
     */
    private void isBandwidth(RowParams inputrow) {
        // The input holds "channel,addOrDrop" pairs separated by semicolons. For example,
        // "3,1;5,0" sets channel 3 to 1 and channel 5 to 0. Channels not in the working set are
        // ignored, and a pair without a comma throws.
        String bandWidthListStr = inputrow.getParam("bandWidthListStr").getValue();
        String[] bandWidthListStrArr = bandWidthListStr.split(";");
        for (String bandWidthStr : bandWidthListStrArr) {
            String[] split = bandWidthStr.split(",");
            String channelNo = split[0];
            String addOrDrop = split[1];
            for (TEMarineRUBandWithPO bandWithPO : activatedLineIdBandWidthList) {
                if (Integer.parseInt(channelNo) == bandWithPO.getWaveChannelNum()) {
                    bandWithPO.setAddOrDrop(Integer.parseInt(addOrDrop));
                }
            }
        }
    }

    /**
     * Builds the start operation from the same row's lineID and testMode; it does not depend on
     * flag.
     */
    private static Operation getOperationQX(RowParams inputrow, Definitions definitions) {
        String activatedLineIDStr = inputrow.getParam(LINE_ID_STR).getValue();
        Operation operation;
        operation = definitions.getOperation(NSCMD_SLM_ROADM_START);
        Input input = operation.getInput();
        input.setPartValue(LINE_ID_STR, activatedLineIDStr);
        input.setPartValue("testMode", inputrow.getParam("testMode").getValue());
        return operation;
    }

    private int getBandWidth(int[] waveChannelParmArr, int minWaveChannelNum) {
        // minnum starts at the caller's value, so the result is either that value or a lower
        // channel number.
        int minnum = minWaveChannelNum;
        Set<TEMarineRUBandWithPO> bandWithList = ruPO.getBandWithList();
        int maxWaveChannelNum = bandWithList.size();
        for (TEMarineRUBandWithPO bandWithPO : activatedLineIdBandWidthList) {
            int waveChannelNum = bandWithPO.getWaveChannelNum();
            if (waveChannelNum > maxWaveChannelNum) {
                maxWaveChannelNum = waveChannelNum;
            }
            if (waveChannelNum < minnum) {
                minnum = waveChannelNum;
            }
            // Maps channels to entries and bits so that channel 1 is the high bit of entry 0. For
            // channels from 1, arrNum is (channel - 1) / 8. power is 2 shifted left by 7 - channel
            // % 8 (the shift binds looser than the minus), or 1 when the channel is a multiple of
            // 8. So channel 1 gives 128, channel 3 gives 32, channel 8 gives 1, and channel 9
            // gives 128 in entry 1.
            int arrNum = waveChannelNum % EGHIT_NUM == 0 ? waveChannelNum / EGHIT_NUM - 1
                    : waveChannelNum / EGHIT_NUM;
            int power = waveChannelNum % EGHIT_NUM == 0 ? 1 : TWO_NUM << SEVEN_NUM - waveChannelNum % EGHIT_NUM;
            int addOrDrop = bandWithPO.getAddOrDrop();
            // Adds addOrDrop times the bit weight, so with channels 1 and 3 both at 1, entry 0
            // becomes 160. Channel 0, or any channel above 200, indexes outside the array and
            // throws.
            waveChannelParmArr[arrNum] += addOrDrop * power;
        }
        return minnum;
    }

    private void willruList(String ruName, String fpName) {
        List<TEMarineRUPO> ruPOList = new ArrayList<TEMarineRUPO>();
        TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
        int result = ruDataOperService.queryRUInfoByName(ruName, fpName, ruPOList);
        // Starts from an empty record, so later steps have an object even when the lookup fails or
        // returns nothing; only the first match is used.
        ruPO = new TEMarineRUPO();
        if (result == 0 && !ruPOList.isEmpty()) {
            ruPO = ruPOList.get(0);
        }
    }

    private Set<TEMarineRUDTPO> getActivatedLineIdBondDTList() {
        Set<TEMarineRUDTPO> bondDTList = ruPO.getBondDTList();
        // Also assigns the field; judgeIsEmpty then assigns the same set again.
        activatedbondDTList = new HashSet<TEMarineRUDTPO>();
        activatedbondDTList.addAll(bondDTList);
        return activatedbondDTList;
    }

    private Set<TEMarineRUBandWithPO> getActivatedLineIdBandWidthList() {
        Set<TEMarineRUBandWithPO> bandWithList = ruPO.getBandWithList();
        activatedLineIdBandWidthList = new HashSet<TEMarineRUBandWithPO>();
        activatedLineIdBandWidthList.addAll(bandWithList);
        return activatedLineIdBandWidthList;
    }

    /**
     * 消息处理方法
     * 
     * @param neid 网元ID
     * @param operationList 操作列表
     * @param subfunc 业务功能
     * @param filterErrorCodeList 过滤错误码列表
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
            ArrayList<Integer> filterErrorCodeList) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        // The standard message for code 0 is set first, and then the RU data is written back; this
        // write happens only for replies without an error.
        if (Integer.parseInt(outputData.getErrorMessage().getErrorcode()) == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            updataXMLRuInfo();
        } else {
            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(0).getRowErrors();
            // With two or more errors, the last error is kept first, followed by the earlier
            // errors whose code differs from it.
            if (rowErrors.length > 1) {
                List<RowErrors> errorList = new ArrayList<RowErrors>();
                errorList.add(rowErrors[rowErrors.length - 1]);
                String errorCode = rowErrors[rowErrors.length - 1].getErrorMessage().getErrorcode();
                for (int i = 0; i < rowErrors.length - 1; i++) {
                    RowErrors rowError = rowErrors[i];
                    String tmpErrorCode = rowError.getErrorMessage().getErrorcode();
                    if (!tmpErrorCode.equals(errorCode)) {
                        errorList.add(rowError);
                    }
                }
                RowErrors[] filterRowErrors = new RowErrors[errorList.size()];
                for (int i = 0; i < errorList.size(); i++) {
                    filterRowErrors[i] = errorList.get(i);
                }
                outputData.getBussinessParams().getRowParams(0).setRowErrors(filterRowErrors);
            }
            outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(2));
        }
    }

}
