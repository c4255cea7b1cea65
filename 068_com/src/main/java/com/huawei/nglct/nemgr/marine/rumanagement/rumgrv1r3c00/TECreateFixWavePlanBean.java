/*
 * Sends two device commands for a wave plan on an optical line, one to make a fixed plan take
 * effect and one to preload the peer, then on success writes the resulting channel plan back into
 * the stored RU data. performBussinessProcess fills the inherited request fields, builds the
 * commands with getOperation, sends them and passes the replies to handleMessage. handleMessage
 * either reports success and rewrites the RU record through updataXMLRuWavePlansInfo, or trims the
 * row errors and reports a custom error. getOperation stores wpId and waveChannelSum in fields
 * that the later RU update reads, so it must run first on the same instance.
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
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBandWithPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUChannelAttenuationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TECreateFixWavePlanBean extends TENEExplorerBean
{
    /**
     * TIME_OUT
     */
    private final static int TIME_OUT = 60;

    /**
     * 45528:生效波道计划
     */
    private final static int NSCMD_SLM_SET_ROADM_FIX_WAVEPLAN = 45528;

    /**
     * 45533:预加载波道计划对端
     */
    private final static int NSCMD_SLM_ROADM_START = 45533;
    // 标准ringCode单位MHz
    private final static String UNIT = "3.125";
    // 标准ringCode单位GHz
    private static final int BAND_WIDTH_PARAM = 1000;
    // 起始标准中心频率参数
    private static final double CENTER_FREQ_PARAM = 3.125;

    /**
     * Characters of macaddr before this index are skipped before parsing, so a value like "0x1A"
     * parses from "1A".
     */
    private static final int ADDRESS_START_INDEX = 2;
    /**
     * Despite its name, this value is passed as the radix to Integer.parseInt, so the address is
     * read as hexadecimal; "1A" gives 26.
     */
    private static final int ADDRESS_END_INDEX = 16;
    // 波长通道数
    private int waveChannelSum;
    // 波道计划id
    private int wpId;
    /**
     * XML文件中光线路ID接口参数名称
     */
    private static final String LINE_ID_STR = "lineID";

    /**
     * 初始参数值
     */
    private static final String DEFAULT_RATE_VALUE = "0.0";

    @Override
    public int getTimeOut() {
        // The inherited framework reads this as the wait limit for the command replies.
        return TIME_OUT;
    }

    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
        final Datainterface memeryData, final String user, final String ipAddress) {
        // Everything runs inside one try block, so any exception is logged and whatever outputData
        // holds at that moment is returned instead of being thrown.
        try {
            // The inherited helpers, handleMessage and updataXMLRuWavePlansInfo read these
            // instance fields rather than parameters, so they must be set before anything else
            // runs; memeryData is not stored.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.user = user;
            this.outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            final RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
            operationList = getOperation(neid, inputrows);

            // An empty list means the description file could not be parsed or the plan name gave
            // no id; the empty output is returned and nothing is sent to the device.
            if (operationList == null || operationList.isEmpty()) {
                return outputData;
            }

            // A non-zero result means the send itself failed, so replies are not parsed and the RU
            // data is left unchanged.
            final int result = sendMessage(neid);
            if (result != 0) {

                /**
                 * cmd发送失败，返回自定义错误
                 */
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                return outputData;
            } else {
                // 解析配置过滤的返回错误码列表 PO
                final ArrayList<Integer> filterErrorCodeList = getFilterErrorCodeList();
                handleMessage(neid, operationList, subFunc, filterErrorCodeList);
            }

            // The operation log is written only after the replies are handled, so it records the
            // final outputData.
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", ex);
            return outputData;
        }

        return outputData;
    }

    /**
     * 根据网元id和参数列表组装Operation
     *
     * @param neid 网元id
     * @param inputrows 参数列表
     * @return ArrayList<Operation> operationList cmd对象
     */
    public ArrayList<Operation> getOperation(final int neid, final RowParams[] inputrows) {
        Definitions qxDes = null;
        try {
            // If the description file fails to parse, an empty list is returned, which the caller
            // treats as nothing to send.
            qxDes = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            // 异常返回空List
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return new ArrayList<Operation>();
        }
        // 45528:生效波道计划
        Operation operation = qxDes.getOperation(NSCMD_SLM_SET_ROADM_FIX_WAVEPLAN);
        Input input = operation.getInput();

        // Only the first input row is read; the parameter key here is "lineID", while the RU
        // update methods later read "lineId" from the same row.
        input.setPartValue(LINE_ID_STR,
            inputrows[0].getParam(LINE_ID_STR).getValue());
        final String macaddr = inputrows[0].getParam("macaddr").getValue();
        final int addressInt =
            Integer.parseInt(macaddr.substring(ADDRESS_START_INDEX), ADDRESS_END_INDEX);
        input.setPartValue("address", String.valueOf(addressInt));
        final String wavePlanName = inputrows[0].getParam("wavePlanName").getValue();
        input.setPartValue("wavePlanName", wavePlanName);
        // 将wavePlanName转换成wpId
        wpId = TEMarineRUUtil.getWpId(wavePlanName);

        if (wpId == -1) {
            TELogFactory.getNormalLogger().error("getOperation fail! wpId is error");
            return new ArrayList<Operation>();
        }
        input.setPartValue("wpID", String.valueOf(wpId));
        final String waveChannelSumStr = inputrows[0].getParam("channelNum").getValue();
        // Parsed here so it can be stored for setWavePlanSet; the device receives the original
        // string unchanged.
        waveChannelSum = Integer.parseInt(waveChannelSumStr);
        input.setPartValue("waveChannelSum", waveChannelSumStr);
        final String initCenterFreq = inputrows[0].getParam("initCenterFreq").getValue();
        // Converts the entered frequency into device units by multiplying by 1000 and dividing by
        // 3.125, truncating toward zero; for example "100.0" gives 100000 / 3.125 = 32000.
        final int initCenterFreqInt =
            (int) (Double.parseDouble(initCenterFreq) * BAND_WIDTH_PARAM / CENTER_FREQ_PARAM);
        input.setPartValue("initCenterFreq", String.valueOf(initCenterFreqInt));
        input.setPartValue("bandWidthParm", inputrows[0].getParam("bandWidthParm").getValue());

        final ArrayList<Operation> tmpOperationList = new ArrayList<Operation>();
        // The list holds a clone of the filled template, so the variable can be reused below for
        // the second command without changing the first.
        final Operation operaFixWavePlan = TENEExplorerBean.cloneOperation(operation);
        tmpOperationList.add(operaFixWavePlan);

        // The second command only carries the line and test mode; the order in the list is
        // activate first, then preload.
        operation = qxDes.getOperation(NSCMD_SLM_ROADM_START);
        input = operation.getInput();
        input.setPartValue(LINE_ID_STR,
            inputrows[0].getParam(LINE_ID_STR).getValue());
        input.setPartValue("testMode", inputrows[0].getParam("testMode").getValue());
        final Operation operationPreload = TENEExplorerBean.cloneOperation(operation);
        tmpOperationList.add(operationPreload);

        // The list always holds two operations when this point is reached.
        return tmpOperationList;
    }

    /**
     * 更新波道计划时，把更改后的信息写到对应的RU的xml文件中
     */
    private void updataXMLRuWavePlansInfo() {
        // Uses the same first row that getOperation read, so the stored plan matches what was
        // sent.
        List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
        RowParams row = rowList.get(0);
        Param runame = row.getParam("runame");
        // Without an RU name the stored data cannot be located, so nothing is written.
        if (runame == null) {
            return;
        }
        TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
        List<TEMarineRUPO> ruSet = new ArrayList<TEMarineRUPO>();
        int errCode = ruDataOperService.queryRUInfoByName(runame.getValue(),
            row.getParam("rufpname").getValue(), ruSet);
        TEMarineRUPO ruPO = new TEMarineRUPO();
        // When the query fails or returns no match, the freshly created TEMarineRUPO stays in use
        // and is what gets written.
        if (errCode == 0 && (!ruSet.isEmpty())) {
            ruPO = ruSet.get(0);
        }
        // 获取XML文件中波道计划对象
        Set<TEMarineRUWavePlanPO> oldWavePlanList = ruPO.getWavePlanList();
        Set<TEMarineRUWavePlanPO> wavePlanSet = new HashSet<TEMarineRUWavePlanPO>();
        // Builds the new channel entries and copies over every stored entry that does not belong
        // to this line and plan name.
        setWavePlanSet(row, oldWavePlanList, wavePlanSet);
        // 波道计划写入
        ruPO.setWavePlanList(wavePlanSet);
        // 首个波道计划生效时修改波分复用亮灭信息
        if (wpId == 0) {
            Set<TEMarineRUBandWithPO> bandWithSet = new HashSet<TEMarineRUBandWithPO>();
            setBandWithSet(row, bandWithSet, wavePlanSet);
            ruPO.setBandWithList(bandWithSet);
            // 修改衰减信息
            setChannelAttenSet(row, ruPO, wavePlanSet);
        }
        // 更新ru信息
        int resultCode = ruDataOperService.updateRUInfo(ruPO);
        if (resultCode != 0) {
            TELogFactory.getNormalLogger().error("updateRUInfo fail! resultCode is {}", resultCode);
        }
    }

    /**
     * 衰减信息填写
     *
     * @param row UI传递参数
     * @param ruPO ru信息对象
     * @param wavePlanSet 波道计划信息
     */
    private void setChannelAttenSet(final RowParams row, final TEMarineRUPO ruPO,
        final Set<TEMarineRUWavePlanPO> wavePlanSet) {
        int lineID = Integer.parseInt(row.getParam("lineId").getValue());
        Set<TEMarineRUChannelAttenuationPO> newChannelAttenSet =
            new HashSet<TEMarineRUChannelAttenuationPO>();
        // Each plan entry except those named "WP1" yields four records, so three such entries give
        // twelve; the whole attenuation list of the RU is replaced, not merged.
        for (final TEMarineRUWavePlanPO wavePlanPO : wavePlanSet) {
            if ("WP1".equals(wavePlanPO.getWavePlanName())) {
                continue;
            }
            // 输出信道A
            final TEMarineRUChannelAttenuationPO attenuationPOOutputA =
                getChannelAttenuationPO(lineID, wavePlanPO);
            attenuationPOOutputA.setOutputName("OUT_A");
            newChannelAttenSet.add(attenuationPOOutputA);
            // 输出信道B
            final TEMarineRUChannelAttenuationPO attenuationPOOutputB =
                getChannelAttenuationPO(lineID, wavePlanPO);
            attenuationPOOutputB.setOutputName("OUT_B");
            newChannelAttenSet.add(attenuationPOOutputB);
            // drop信道A
            final TEMarineRUChannelAttenuationPO attenuationPODropA =
                getChannelAttenuationPO(lineID, wavePlanPO);
            attenuationPODropA.setOutputName("DROP_A");
            newChannelAttenSet.add(attenuationPODropA);
            // drop信道B
            final TEMarineRUChannelAttenuationPO attenuationPODropB =
                getChannelAttenuationPO(lineID, wavePlanPO);
            attenuationPODropB.setOutputName("DROP_B");
            newChannelAttenSet.add(attenuationPODropB);
        }
        ruPO.setChannelAttenuList(newChannelAttenSet);
    }

    /**
     * 衰减信息对象
     *
     * @param lineID 光线路ID
     * @param wavePlanPO 波道计划信息
     * @return TEMarineRUChannelAttenuationPO
     */
    private TEMarineRUChannelAttenuationPO getChannelAttenuationPO(final int lineID,
        final TEMarineRUWavePlanPO wavePlanPO) {
        // Each call creates a new object, so the four outputs of one channel are separate records
        // that differ only in output name.
        final TEMarineRUChannelAttenuationPO attenuationPO =
            new TEMarineRUChannelAttenuationPO();
        attenuationPO.setLineId(lineID);
        // 波长通道号
        attenuationPO.setWaveChannelNum(wavePlanPO.getWaveChannelNum());
        // 衰减值
        attenuationPO.setAttenRate(DEFAULT_RATE_VALUE);
        return attenuationPO;
    }

    /**
     * 波道计划信息填写
     *
     * @param row UI传递参数
     * @param oldWavePlanList 旧波道计划信息
     * @param wavePlanSet 新波道计划信息
     */
    private void setWavePlanSet(final RowParams row, final Set<TEMarineRUWavePlanPO> oldWavePlanList,
        final Set<TEMarineRUWavePlanPO> wavePlanSet) {
        // 光线路ID
        final Param lineId = row.getParam("lineId");
        final int lineID = Integer.parseInt(lineId.getValue());
        // 波道计划名称
        final Param wavePlanName = row.getParam("wavePlanName");
        // 起始波长通道数
        final Param initWaveChannel = row.getParam("initChannelNo");
        // 起始标准中心频率
        final Param initCenterFreq = row.getParam("initCenterFreq");
        // 信道带宽参数
        final Param bandWidthParm = row.getParam("bandWidthParm");
        // Channel numbers run from initChannelNo upward, one per index, and each center frequency
        // steps down from the initial one by one channel width.
        for (int index = 0; index < waveChannelSum; index++) {
            final TEMarineRUWavePlanPO wavePlanPO = new TEMarineRUWavePlanPO();
            wavePlanPO.setLineId(lineID);
            wavePlanPO.setWavePlanName(wavePlanName.getValue());
            wavePlanPO.setWaveChannelNum(Integer.parseInt(initWaveChannel.getValue()) + index);
            // 根据期望公式算出对应值
            final BigDecimal bandWidthMal = new BigDecimal(bandWidthParm.getValue())
                .multiply(new BigDecimal(UNIT)).multiply(BigDecimal.valueOf((double) index))
                .divide(new BigDecimal(BAND_WIDTH_PARAM));
            final BigDecimal initCenterFreqMal = new BigDecimal(initCenterFreq.getValue());
            final String centerFreq = Double.toString(initCenterFreqMal.subtract(bandWidthMal).doubleValue());
            // The same width without the index factor, so every entry of this plan gets the same
            // bandwidth string, for example "0.05".
            final String bandWidth = Double.toString(new BigDecimal(bandWidthParm.getValue())
                .multiply(new BigDecimal(UNIT)).divide(new BigDecimal(BAND_WIDTH_PARAM)).doubleValue());

            wavePlanPO.setCenterFreq(centerFreq);
            wavePlanPO.setBandWidth(bandWidth);
            wavePlanPO.setBandWidthParm(Integer.parseInt(bandWidthParm.getValue()));
            wavePlanSet.add(wavePlanPO);
        }
        // 未修改的波道计划信息原样添加
        for (final TEMarineRUWavePlanPO oldWavePlanPO : oldWavePlanList) {
            // 已修改的忽略
            if (oldWavePlanPO.getLineId() == lineID
                && oldWavePlanPO.getWavePlanName().equals(wavePlanName.getValue())) {
                continue;
            }
            wavePlanSet.add(oldWavePlanPO);
        }
    }

    /**
     * 波分复用填写
     *
     * @param row UI传递参数
     * @param bandWithSet 波分复用信息
     * @param wavePlanSet 新波道计划信息
     */
    private void setBandWithSet(final RowParams row,
        final Set<TEMarineRUBandWithPO> bandWithSet,
        final Set<TEMarineRUWavePlanPO> wavePlanSet) {
        // 光线路ID
        final Param lineId = row.getParam("lineId");
        final int lineID = Integer.parseInt(lineId.getValue());
        // Only entries named "WP0" are used, whatever line they belong to in the merged set.
        final Set<TEMarineRUWavePlanPO> activatedWavePlanSet = getActivatedWavePlanSet(wavePlanSet);
        for (final TEMarineRUWavePlanPO wavePlanPO : activatedWavePlanSet) {
            final TEMarineRUBandWithPO newbandWith = new TEMarineRUBandWithPO();
            newbandWith.setLineId(lineID);
            newbandWith.setWaveChannelNum(wavePlanPO.getWaveChannelNum());
            // 0:灭
            newbandWith.setAddOrDrop(0);
            // Each selected channel gets one record for the current line with the state set to 0,
            // replacing the whole band list of the RU.
            bandWithSet.add(newbandWith);
        }
    }

    /**
     * 激活波道计划获取
     *
     * @param wavePlanSet 新波道计划信息
     * @return Set
     */
    private Set<TEMarineRUWavePlanPO> getActivatedWavePlanSet(
        final Set<TEMarineRUWavePlanPO> wavePlanSet) {
        // Filters by name only; an empty result gives an empty band list.
        Set<TEMarineRUWavePlanPO> activatedWavePlanSet = new HashSet<TEMarineRUWavePlanPO>();
        for (final TEMarineRUWavePlanPO wavePlanPO : wavePlanSet) {
            if (!("WP0".equals(wavePlanPO.getWavePlanName()))) {
                continue;
            }
            activatedWavePlanSet.add(wavePlanPO);
        }
        return activatedWavePlanSet;
    }

    @Override
    public void handleMessage(final int neid, final ArrayList<Operation> operationList, final SubFunc subfunc,
        final ArrayList<Integer> filterErrorCodeList) {

        // Replaces the outputData built earlier with the converted device replies, including
        // per-row errors.
        this.outputData =
            TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        // The error code is parsed as an integer, so a missing or non-numeric code throws and is
        // caught by performBussinessProcess.
        if (Integer.parseInt(outputData.getErrorMessage().getErrorcode()) == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            updataXMLRuWavePlansInfo();
        } else {
            /**
             * 表格那生成rows多字段error情况ErrorMessage赋errormessage错误码由0-->xml文件中ErrorCode值,errorcode字段不相等情况下转自定义错误码
             */
            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(0).getRowErrors();
            RowErrors[] filterRowErrors;
            // With a single row error nothing is filtered; with more, the last error is put first
            // and any earlier error with the same code is dropped, so codes [5, 7, 5] become [5,
            // 7].
            if (rowErrors.length > 1) {
                List<RowErrors> errorList = new ArrayList<RowErrors>();
                // 最后添加的元素一定是设备返回的错误码
                errorList.add(rowErrors[rowErrors.length - 1]);
                String errorCode = rowErrors[rowErrors.length - 1].getErrorMessage().getErrorcode();

                for (int i = 0; i < rowErrors.length - 1; i++) {
                    RowErrors rowError = rowErrors[i];
                    String tmpErrorCode = rowError.getErrorMessage().getErrorcode();
                    if (!(tmpErrorCode.equals(errorCode))) {
                        errorList.add(rowError);
                    }
                }
                filterRowErrors = new RowErrors[errorList.size()];
                for (int i = 0; i < errorList.size(); i++) {
                    filterRowErrors[i] = errorList.get(i);
                }
                outputData.getBussinessParams().getRowParams(0).setRowErrors(filterRowErrors);
            }
            // Cmd执行失败情况，构建自定义错误码
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
    }
}
