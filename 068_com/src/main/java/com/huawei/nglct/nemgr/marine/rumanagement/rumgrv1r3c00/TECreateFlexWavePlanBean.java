/*
 * Validates a request to create, replace or remove one flexible-grid wave plan channel on an RU,
 * sends it to the network element, and on success writes the result back to the stored RU record.
 * performBussinessProcess runs checkWavePlan against the RU's active plans. getOperation then
 * builds a set-plan command and a ROADM start command from the first input row, and after sending,
 * handleMessage processes the replies. getOperation stores wpId, which updataXMLRuWavePlansInfo
 * reads later, so both must run in that order on the same instance. Results and errors travel in
 * the inherited outputData, which handleMessage replaces.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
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
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Creates a flexible-grid wave plan on an RU.
 *
 */
public class TECreateFlexWavePlanBean extends TENEExplorerBean {
    /**
     * Value returned by getTimeOut for this bean.
     */
    private static final int TIME_OUT = 60;

    /**
     * SLM_SET_ROADM_FLEX_WAVEPLAN
     */
    private static final int NSCMD_SLM_SET_ROADM_FLEX_WAVEPLAN = 45529;

    /**
     * ROADM start command
     */
    private static final int NSCMD_SLM_ROADM_START = 45533;
    /**
     * unit
     */
    private static final String UNIT = "3.125";

    /**
     * Input-row key for the bandwidth in grid steps; the real width is this value times UNIT
     * divided by BAND_WIDTH_PARAM, so 16 gives 0.05.
     */
    private static final String BAND_WIDTH_PARM = "bandWidthParm";

    /**
     * Key "lineId", read by the validation and the record updates; getOperation reads LINE_ID_STR
     * ("lineID") instead, so an input row needs both keys.
     */
    private static final String LIND_ID = "lineId";

    private static final String WAVE_PLAN_NAME = "wavePlanName";

    private static final String INIT_CENTER_FREQ = "initCenterFreq";

    /**
     * Key of the starting channel number, sent as initWaveChannel and used to match stored plans,
     * bandwidth entries and attenuation entries.
     */
    private static final String INIT_CHANNELNO = "initChannelNo";

    /**
     * Scale factor: multiplies frequencies and widths so channel edges are compared in thousandths
     * of the frequency unit, and divides bandwidth-step products back to a width.
     */
    private static final int BAND_WIDTH_PARAM = 1000;

    /**
     * Grid step used to turn a center frequency into the integer sent to the device: 193.1 * 1000
     * / 3.125 = 61792.
     */
    private static final double CENTER_FREQ_PARAM = 3.125;

    /**
     * Start of the hexadecimal digits in the macaddr value; the two characters before it are
     * dropped.
     */
    private static final int ADDRESS_START_INDEX = 2;

    private static final int ADDRESS_END_INDEX = 16;

    private static final String LINE_ID_STR = "lineID";

    /**
     * Error code stored in outputData when validation rejects the channel.
     */
    private static final int CHECK_ERROR_CODE = 3;

    /**
     * Plan ID derived from the plan name in getOperation; updataXMLRuWavePlansInfo rebuilds
     * bandwidth and attenuation records only when it is 0.
     */
    private int wpId;

    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }

    /**
     * create wave plans
     *
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @param user user
     * @param ipAddress ipAddress
     * @return {@link Datainterface}
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Any exception, such as a missing parameter or an unparsable number, is logged and
        // outputData is returned as it stands at that point.
        try {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            this.user = user;

            // A new result holder for this call; validation errors are written into it.
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            // A rejected plan returns early with the error that the check stored; nothing is sent.
            if (checkWavePlan()) {
                return outputData;
            }
            RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
            operationList = getOperation(neid, inputrows);
            // An empty list means the protocol definitions could not be loaded or the plan name
            // gave no ID; the result then carries no error message.
            if (operationList == null || operationList.isEmpty()) {
                return outputData;
            }

            int result = sendMessage(neid);
            // A non-zero send result returns error 2 without processing replies or updating the
            // stored record.
            if (result != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                return outputData;
            }
            ArrayList<Integer> filterErrorCodeList = getFilterErrorCodeList();
            // handleMessage replaces outputData, so the log written below records the converted
            // replies.
            handleMessage(neid, operationList, subFunc, filterErrorCodeList);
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
     * checkWavePlan
     *
     * @return true if the wave plan is rejected
     */
    private boolean checkWavePlan() {
        // Only the first row is checked, so at least one row is required.
        List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
        RowParams row = rowList.get(0);
        Param runame = row.getParam("runame");
        // Without runame there is no RU to check against, so the request is accepted.
        if (runame == null) {
            return false;
        }
        int bandWidthParm = Integer.parseInt(row.getParam(BAND_WIDTH_PARM).getValue());
        // Bandwidth 0 removes a channel, so no overlap check is needed.
        if (bandWidthParm == 0) {
            return false;
        }

        TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
        List<TEMarineRUPO> ruSet = new ArrayList<>();
        // If the query fails or finds no RU, an empty RU object is used in place of a stored one.
        int errCode = ruDataOperService.queryRUInfoByName(runame.getValue(), row.getParam("rufpname").getValue(), ruSet);
        TEMarineRUPO ruPO = new TEMarineRUPO();
        if (errCode == 0 && !ruSet.isEmpty()) {
            ruPO = ruSet.get(0);
        }

        int lineId = Integer.parseInt(row.getParam(LIND_ID).getValue());
        String wavePlanName = row.getParam(WAVE_PLAN_NAME).getValue();
        String initCenterFreq = row.getParam(INIT_CENTER_FREQ).getValue();

        Set<TEMarineRUWavePlanPO> wavePlanList = ruPO.getWavePlanList();
        // get active wave plan list
        List<TEMarineRUWavePlanPO> activateWavePlanList = getActivateWavePlanList(wavePlanName, wavePlanList, lineId);
        if (!checkChannelRepeat(initCenterFreq, bandWidthParm, activateWavePlanList)) {
            return true;
        }
        return !checkFlexChannel(initCenterFreq, bandWidthParm, activateWavePlanList);
    }

    /**
     * Rejects the request when an active plan already has the requested center frequency. The
     * match is by exact string against the stored values, using the request value printed through
     * String.valueOf(double), so 193.1 matches "193.1" but not "193.10".
     */
    private boolean checkChannelRepeat(String initCenterFreq, int bandWidthParm,
        List<TEMarineRUWavePlanPO> activateWavePlanList) {

        BigDecimal bandWidthMal = (new BigDecimal(bandWidthParm).multiply(new BigDecimal(UNIT))
            .multiply(new BigDecimal(0)).divide(new BigDecimal(BAND_WIDTH_PARAM)));
        BigDecimal initCenterFreqMal = new BigDecimal(initCenterFreq);
        String centerFreqStr = String.valueOf(initCenterFreqMal.subtract(bandWidthMal).doubleValue());

        List<String> activeCenterFreqList = new ArrayList<>();
        for (TEMarineRUWavePlanPO waveplan : activateWavePlanList) {
            activeCenterFreqList.add(waveplan.getCenterFreq());
        }

        if (activeCenterFreqList.contains(centerFreqStr)) {
            ErrorMessage errorMessage = new ErrorMessage();
            errorMessage.setErrorcode(String.valueOf(CHECK_ERROR_CODE));
            errorMessage.setErrorinfo("wrongchannel");
            outputData.setErrorMessage(errorMessage);
            return false;
        }
        return true;
    }

    /**
     * Collects the free gaps between neighbouring active plans, then asks checkBandWidthData
     * whether the new channel fits. With no active plans any channel is accepted; on failure the
     * ruchannelconflict error is stored.
     */
    private boolean checkFlexChannel(String initCenterFreq, int bandWidthParm,
        List<TEMarineRUWavePlanPO> wavePlanList) {

        List<TEMarineRUWavePlanPO> activeWavePlanList = getSortActiveWavePlanList(wavePlanList);
        if (activeWavePlanList.isEmpty()) {
            return true;
        }

        ArrayList<Double> cfList = new ArrayList<>();
        List<Double> channelIntervalList = new ArrayList<>();

        // For each adjacent pair in the sorted list, cf1 is the lower edge of the earlier plan and
        // cf2 the upper edge of the next, both times 1000. Example: 193.1 and 193.0, each 0.05
        // wide, give cf1 = 193100 - 25 = 193075 and cf2 = 193000 + 25 = 193025. Unequal edges mean
        // a gap, stored as the pair (cf1, cf2), so cfList always has an even size.
        for (int i = 0; i < activeWavePlanList.size() - 1; i++) {
            BigDecimal cf1 = new BigDecimal(activeWavePlanList.get(i).getCenterFreq())
                .multiply(new BigDecimal(BAND_WIDTH_PARAM)).subtract(new BigDecimal(activeWavePlanList.get(i).getBandWidth())
                    .multiply(new BigDecimal(BAND_WIDTH_PARAM)).divide(new BigDecimal(2)));
            BigDecimal cf2 = new BigDecimal(activeWavePlanList.get(i + 1).getCenterFreq())
                .multiply(new BigDecimal(BAND_WIDTH_PARAM)).add(new BigDecimal(activeWavePlanList.get(i + 1).getBandWidth())
                    .multiply(new BigDecimal(BAND_WIDTH_PARAM)).divide(new BigDecimal(2)));
            if (cf1.doubleValue() != cf2.doubleValue()) {
                cfList.add(cf1.doubleValue());
                cfList.add(cf2.doubleValue());
            }

        }

        if (checkBandWidthData(initCenterFreq, bandWidthParm, activeWavePlanList, cfList)) {
            return true;
        } else {
            errorMessage();
            return false;
        }
    }

    /**
     * checkBandWidthData
     *
     * @param initCenterFreq initCenterFreq
     * @param bandWidthParm bandWidthParm
     * @param activeWavePlanList activeWavePlanList
     * @param cfList cfList
     * @return boolean
     */
    private boolean checkBandWidthData(String initCenterFreq, int bandWidthParm,
        List<TEMarineRUWavePlanPO> activeWavePlanList, ArrayList<Double> cfList) {
        // Bandwidth steps to width: 16 * 3.125 / 1000 = 0.05.
        String bandWidth = Double.toString(
            new BigDecimal(bandWidthParm).multiply(new BigDecimal(UNIT)).divide(new BigDecimal(BAND_WIDTH_PARAM)).doubleValue());

        // addCfAdd and addCfSub are the new channel's upper and lower edges times 1000; 193.05
        // with width 0.05 gives 193075 and 193025.
        BigDecimal addCfAdd = new BigDecimal(initCenterFreq).multiply(new BigDecimal(BAND_WIDTH_PARAM))
            .add(new BigDecimal(bandWidth).multiply(new BigDecimal(BAND_WIDTH_PARAM)).divide(new BigDecimal(2)));

        BigDecimal addCfSub = new BigDecimal(initCenterFreq).multiply(new BigDecimal(BAND_WIDTH_PARAM))
            .subtract(new BigDecimal(bandWidth).multiply(new BigDecimal(BAND_WIDTH_PARAM)).divide(new BigDecimal(2)));

        // flxcf1 is the upper edge of the first sorted plan, flxcf2 the lower edge of the last
        // one.
        BigDecimal flxcf1 = new BigDecimal(activeWavePlanList.get(0).getCenterFreq())
            .multiply(new BigDecimal(BAND_WIDTH_PARAM)).add(new BigDecimal(activeWavePlanList.get(0).getBandWidth())
                .multiply(new BigDecimal(BAND_WIDTH_PARAM)).divide(new BigDecimal(2)));
        BigDecimal flxcf2 = new BigDecimal(activeWavePlanList.get(activeWavePlanList.size() - 1).getCenterFreq())
            .multiply(new BigDecimal(BAND_WIDTH_PARAM)).subtract(
                new BigDecimal(activeWavePlanList.get(activeWavePlanList.size() - 1).getBandWidth())
                    .multiply(new BigDecimal(BAND_WIDTH_PARAM)).divide(new BigDecimal(2)));
        // Accepted when the whole new channel lies at or beyond flxcf1, or at or before flxcf2;
        // edges may touch.
        if (addCfSub.doubleValue() >= flxcf1.doubleValue() || addCfAdd.doubleValue() <= flxcf2.doubleValue()) {
            return true;
        } else if (!cfList.isEmpty()) {
            // Otherwise the channel must fit inside one gap, with its top at or below the gap's
            // cf1 and its bottom at or above its cf2. The example channel 193075/193025 exactly
            // fills the 193075/193025 gap and is accepted.
            for (int i = 0; i < cfList.size(); i += 2) {
                if ((addCfAdd.doubleValue() <= cfList.get(i)) && (addCfSub.doubleValue() >= cfList.get(i + 1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the channel-overlap rejection with code 3 in outputData.
     */
    private void errorMessage() {
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(CHECK_ERROR_CODE));
        errorMessage.setErrorinfo("ruchannelconflict");
        outputData.setErrorMessage(errorMessage);
    }

    private List<TEMarineRUWavePlanPO> getActivateWavePlanList(String wpName,
        Set<TEMarineRUWavePlanPO> wavePlanList, int lineId) {
        // Keeps plans whose line ID equals lineId and whose name equals wpName; equals is called
        // on each stored plan's name, so a stored plan with a null name throws here.
        return wavePlanList.stream().filter(po -> po.getLineId() == lineId && po.getWavePlanName().equals(wpName))
            .collect(Collectors.toList());
    }

    /**
     * getSortActiveWavePlanList
     *
     * @param activateWavePlanList activateWavePlanList
     * @return List
     */
    public List<TEMarineRUWavePlanPO> getSortActiveWavePlanList(List<TEMarineRUWavePlanPO> activateWavePlanList) {
        // Sorts by the center frequency strings in reverse natural order, so the order is that of
        // strings, not numbers; the first element is used as the top of the occupied range.
        return activateWavePlanList.stream().sorted(Comparator.comparing(TEMarineRUWavePlanPO::getCenterFreq).reversed())
            .collect(Collectors.toList());
    }

    /**
     * getOperation
     *
     * @param neid neid
     * @param inputrows input row
     * @return ArrayList of Operation
     */
    public ArrayList<Operation> getOperation(int neid, RowParams[] inputrows) {
        // Builds both commands from the first row only. Returns an empty list if the definitions
        // cannot be parsed or the plan name gives wpId -1; other parsing errors propagate to the
        // caller.
        Definitions definitions;
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return new ArrayList<>();
        }
        // Set the flex wave plan parameters
        Operation operation = definitions.getOperation(NSCMD_SLM_SET_ROADM_FLEX_WAVEPLAN);
        Input input = operation.getInput();
        input.setPartValue(LINE_ID_STR, inputrows[0].getParam(LINE_ID_STR).getValue());
        String macaddr = inputrows[0].getParam("macaddr").getValue();
        // macaddr drops its first two characters and the rest is parsed as hexadecimal, so "0x1A"
        // becomes 26.
        int addressInt = Integer.parseInt(macaddr.substring(ADDRESS_START_INDEX), 16);
        input.setPartValue("address", String.valueOf(addressInt));
        String wavePlanName = inputrows[0].getParam(WAVE_PLAN_NAME).getValue();
        input.setPartValue(WAVE_PLAN_NAME, wavePlanName);
        // The ID also stays in wpId for the record update after success.
        wpId = TEMarineRUUtil.getWpId(wavePlanName);
        if (wpId == -1) {
            TELogFactory.getNormalLogger().error("getOperation fail! wpId is error");
            return new ArrayList<>();
        }
        input.setPartValue("wpID", String.valueOf(wpId));
        input.setPartValue("initWaveChannel", inputrows[0].getParam(INIT_CHANNELNO).getValue());
        String initCenterFreq = inputrows[0].getParam(INIT_CENTER_FREQ).getValue();
        // The center frequency is sent as a count of 3.125 steps in thousandths: 193.1 gives 193.1
        // * 1000 / 3.125 = 61792, and the cast drops any fraction.
        int initCenterFreqInt = (int) (Double.parseDouble(initCenterFreq) * BAND_WIDTH_PARAM / CENTER_FREQ_PARAM);
        input.setPartValue(INIT_CENTER_FREQ, String.valueOf(initCenterFreqInt));
        input.setPartValue(BAND_WIDTH_PARM, inputrows[0].getParam(BAND_WIDTH_PARM).getValue());
        ArrayList<Operation> tmpOperationList = new ArrayList<>();
        // The configured command is added before the local variable is reused for the start
        // command; the list keeps the set command first.
        tmpOperationList.add(TENEExplorerBean.cloneOperation(operation));

        operation = definitions.getOperation(NSCMD_SLM_ROADM_START);
        input = operation.getInput();
        // The start command takes the same line and the testMode value from the row.
        input.setPartValue(LINE_ID_STR, inputrows[0].getParam(LINE_ID_STR).getValue());
        input.setPartValue("testMode", inputrows[0].getParam("testMode").getValue());

        tmpOperationList.add(TENEExplorerBean.cloneOperation(operation));
        return tmpOperationList;
    }

    /**
     * Runs only after the device accepted the commands. Reloads the RU by runame and rufpname and
     * rebuilds its wave plan set, plus its bandwidth and attenuation sets when wpId is 0, then
     * saves it. A failed save is only logged, so the caller still sees success.
     */
    private void updataXMLRuWavePlansInfo() {
        List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
        RowParams row = rowList.get(0);
        Param runame = row.getParam("runame");

        TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
        List<TEMarineRUPO> ruSet = new ArrayList<>();
        int errCode = ruDataOperService.queryRUInfoByName(runame.getValue(), row.getParam("rufpname").getValue(), ruSet);
        // If the lookup fails, an empty RU object is updated and saved instead.
        TEMarineRUPO ruPO = new TEMarineRUPO();
        if (errCode == 0 && !ruSet.isEmpty()) {
            ruPO = ruSet.get(0);
        }

        Set<TEMarineRUWavePlanPO> oldWavePlanList = ruPO.getWavePlanList();
        Set<TEMarineRUWavePlanPO> wavePlanSet = new HashSet<>();
        setWavePlanSet(row, oldWavePlanList, wavePlanSet);
        ruPO.setWavePlanList(wavePlanSet);

        if (wpId == 0) {
            Set<TEMarineRUBandWithPO> oldBandWithList = ruPO.getBandWithList();
            Set<TEMarineRUBandWithPO> bandWithSet = new HashSet<>();
            setBandWithSet(row, oldBandWithList, bandWithSet);
            ruPO.setBandWithList(bandWithSet);

            // Attenuation entries are built from the new plan set, so this must follow
            // setWavePlanSet.
            setChannelAttenSet(row, ruPO, wavePlanSet);
        }

        int resultCode = ruDataOperService.updateRUInfo(ruPO);
        if (resultCode != 0) {
            TELogFactory.getNormalLogger().error("updateRUInfo fail! resultCode is {}", resultCode);
        }
    }

    /**
     * With bandwidth "0", only the attenuation entries for this line and channel are removed.
     * Otherwise every entry for the line is dropped and rebuilt from the plan set with rate 0.0,
     * so earlier rates on the line are reset.
     */
    private void setChannelAttenSet(RowParams row, TEMarineRUPO ruPO, Set<TEMarineRUWavePlanPO> wavePlanSet) {
        Set<TEMarineRUChannelAttenuationPO> channelAttenSet = ruPO.getChannelAttenuList();
        TEMarineRUChannelAttenuationPO attenuationPO;
        int lineID = Integer.parseInt(row.getParam(LIND_ID).getValue());
        // The check is on the raw string, so only exactly "0" counts as a removal here, while
        // checkWavePlan parses the number.
        if ("0".equals(row.getParam(BAND_WIDTH_PARM).getValue())) {
            int waveChannelNum = Integer.parseInt(row.getParam(INIT_CHANNELNO).getValue());
            Set<TEMarineRUChannelAttenuationPO> newChannelAttenSet = channelAttenSet.stream()
                .filter(attenPO -> attenPO.getLineId() != lineID || attenPO.getWaveChannelNum() != waveChannelNum).collect(Collectors.toSet());
            ruPO.setChannelAttenuList(newChannelAttenSet);
            return;
        }
        Set<TEMarineRUChannelAttenuationPO> newChannelAttenSet = channelAttenSet.stream().filter(attenPO -> attenPO.getLineId() != lineID).collect(
            Collectors.toSet());
        // Each plan except those named WP1 gets four entries, one per output OUT_A, OUT_B, DROP_A
        // and DROP_B, so three such plans add twelve. Every entry carries the line ID from the
        // request row and the plan's channel number.
        for (TEMarineRUWavePlanPO wavePlanPO : wavePlanSet) {
            // Skip wave plan WP1
            if ("WP1".equals(wavePlanPO.getWavePlanName())) {
                continue;
            }
            attenuationPO = getChannelAttenuationPO(lineID, wavePlanPO);
            attenuationPO.setOutputName("OUT_A");
            newChannelAttenSet.add(attenuationPO);

            attenuationPO = getChannelAttenuationPO(lineID, wavePlanPO);
            attenuationPO.setOutputName("OUT_B");
            newChannelAttenSet.add(attenuationPO);

            attenuationPO = getChannelAttenuationPO(lineID, wavePlanPO);
            attenuationPO.setOutputName("DROP_A");
            newChannelAttenSet.add(attenuationPO);

            attenuationPO = getChannelAttenuationPO(lineID, wavePlanPO);
            attenuationPO.setOutputName("DROP_B");
            newChannelAttenSet.add(attenuationPO);
        }
        ruPO.setChannelAttenuList(newChannelAttenSet);
    }

    /**
     * Makes one attenuation entry with rate "0.0"; the caller sets the output name.
     */
    private TEMarineRUChannelAttenuationPO getChannelAttenuationPO(int lineID, TEMarineRUWavePlanPO wavePlanPO) {
        TEMarineRUChannelAttenuationPO attenuationPO = new TEMarineRUChannelAttenuationPO();
        attenuationPO.setLineId(lineID);
        attenuationPO.setWaveChannelNum(wavePlanPO.getWaveChannelNum());
        attenuationPO.setAttenRate("0.0");
        return attenuationPO;
    }

    /**
     * Fills wavePlanSet with the plans to keep plus the requested plan, whose width is the
     * bandwidth steps times 3.125 / 1000 stored as a double string; for example, 16 gives "0.05".
     */
    private void setWavePlanSet(RowParams row, Set<TEMarineRUWavePlanPO> oldWavePlanList, Set<TEMarineRUWavePlanPO> wavePlanSet) {
        Param lineId = row.getParam(LIND_ID);
        Param wavePlanName = row.getParam(WAVE_PLAN_NAME);
        Param initWaveChannel = row.getParam(INIT_CHANNELNO);
        Param initCenterFreq = row.getParam(INIT_CENTER_FREQ);
        Param bandWidthParm = row.getParam(BAND_WIDTH_PARM);

        String bandWidth = Double.toString((new BigDecimal(bandWidthParm.getValue())).multiply(new BigDecimal(UNIT)).divide(new BigDecimal(
            BAND_WIDTH_PARAM)).doubleValue());
        TEMarineRUWavePlanPO wavePlanPO = new TEMarineRUWavePlanPO();
        wavePlanPO.setLineId(Integer.parseInt(lineId.getValue()));
        wavePlanPO.setWavePlanName(wavePlanName.getValue());
        wavePlanPO.setWaveChannelNum(Integer.parseInt(initWaveChannel.getValue()));
        wavePlanPO.setCenterFreq(initCenterFreq.getValue());
        wavePlanPO.setBandWidth(bandWidth);
        wavePlanPO.setBandWidthParm(Integer.parseInt(bandWidthParm.getValue()));

        // Existing plans are kept unless the line ID, the name and the channel number all match the
        // request. A match is replaced, or simply dropped when the bandwidth is zero.
        for (TEMarineRUWavePlanPO oldWavePlanPO : oldWavePlanList) {
            if (oldWavePlanPO.getLineId() != wavePlanPO.getLineId()
                || !oldWavePlanPO.getWavePlanName().equals(wavePlanName.getValue())
                || oldWavePlanPO.getWaveChannelNum() != Integer.parseInt(initWaveChannel.getValue())) {
                wavePlanSet.add(oldWavePlanPO);
            }
        }
        // A width of 0 means the matched plan is removed and nothing takes its place.
        if (Double.parseDouble(bandWidth) != 0) {
            wavePlanSet.add(wavePlanPO);
        }
    }

    /**
     * Keeps every stored bandwidth entry whose channel number differs from the request. Only the
     * channel is compared, so a same-numbered entry on another line is also dropped. Unless the
     * raw bandwidth string is "0", one entry for this line and channel is added with addOrDrop 0.
     */
    private void setBandWithSet(RowParams row, Set<TEMarineRUBandWithPO> oldBandWithList, Set<TEMarineRUBandWithPO> bandWithSet) {
        Param lineId = row.getParam(LIND_ID);
        int lineID = Integer.parseInt(lineId.getValue());
        Param initWaveChannel = row.getParam(INIT_CHANNELNO);
        int waveChannelNo = Integer.parseInt(initWaveChannel.getValue());
        Param bandWidthParm = row.getParam(BAND_WIDTH_PARM);
        String bandWidthStr = bandWidthParm.getValue();

        for (TEMarineRUBandWithPO oldBandWithPO : oldBandWithList) {
            if (waveChannelNo != oldBandWithPO.getWaveChannelNum()) {
                bandWithSet.add(oldBandWithPO);
            }
        }
        if (!"0".equals(bandWidthStr)) {
            TEMarineRUBandWithPO newbandWith = new TEMarineRUBandWithPO();
            newbandWith.setLineId(lineID);
            newbandWith.setWaveChannelNum(waveChannelNo);
            newbandWith.setAddOrDrop(0);

            bandWithSet.add(newbandWith);
        }
    }

    /**
     * handleMessage
     *
     * @param neid neid
     * @param operationList operation List
     * @param subfunc subfunc
     * @param filterErrorCodeList filterErrorCodeList
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
        ArrayList<Integer> filterErrorCodeList) {
        // Converts the replies to both commands into a new outputData, replacing the earlier
        // result object. Code 0 means success: the success message is set and the stored RU record
        // is updated.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        if (Integer.parseInt(outputData.getErrorMessage().getErrorcode()) == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            updataXMLRuWavePlansInfo();
        } else {
            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(0).getRowErrors();
            // With several row errors, the last one is placed first, and earlier ones are kept
            // only if their code differs from the last one's; codes 5, 7, 7, 5 become 5, 7, 7.
            if (rowErrors.length > 1) {
                List<RowErrors> errorList = new ArrayList<>();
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
            // Any failure ends with error 2 as the overall message, whatever the row errors say.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
    }
}
