/*
 * Validates and carries out a switch of one marine BU, found by the buname input parameter, and
 * then records the outcome. performBussinessProcess loads the BU and runs checkBeforSwitch: a
 * minimum-interval test, then either the first-step primary-line and voltage checks or the
 * second-step PFE polarity check. It then writes the BU address into macAddr and hands the
 * operation to the superclass. When the resulting error code is 0, it saves the BU's last
 * operation time and, unless ise2e is "0", stores a TESLMSwitchBUStatus in TESLMBUDataMgr. The
 * helper methods read the bu, buName, switchStep and user fields that each call sets first.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TEMarineCalcBUVoltageData;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TESLMBUDataMgr;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TESLMSwitchBUStatus;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUPortPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarinePowerSupplyUnitPO;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The bean of make marine BU A or B or C switch.
 */
public class TEBUSwitchBean extends TENEExplorerBean {
    private final static int NEERR_OK = 0;
    
    /**
     * NEERR_EXECUTE_FAIL is the top-level code of every error built by handleErrorMessage. The
     * NSERR codes go into the row error instead.
     */
    private final static int NEERR_EXECUTE_FAIL = 2;
    
    private final static int NSERR_MARINE_NO_BU_EXIST = 1090615228;
    
    private final static int NSERR_MARINE_BU_VOLTAGE_OVER = 1090615112;
    
    private final static int NSERR_MARINE_BU_SHORT_INTERVAL = 1090615113;
    
    private final static int NSERR_MARINE_WRONG_PFE_POLARITY = 1090615115;
    
    private final static int SWITCH_STEP_ONE = 0;
    
    /**
     * BU_SWITCH_NO_FORCE and BU_SWITCH_VOLTAGE_CHECK are both 0. A missing voltageCheck parameter
     * therefore defaults to a value that triggers the voltage check.
     */
    private final static int BU_SWITCH_NO_FORCE = 0;
    
    private final static int BU_SWITCH_VOLTAGE_CHECK = 0;
    
    /**
     * Milliseconds. A switch within 30,000 ms of the last recorded operation is rejected.
     */
    private final static int SWITCH_MIN_INTERVAL = 30 * 1000;
    
    /**
     * Limit on the absolute calculated BU voltage, so both +501 and -501 fail while 500 passes.
     */
    private final static int OVERHEIGHT_VOTAGE = 500;
    
    /**
     * Set from the buname lookup on each call and read by every check and by the post-success
     * bookkeeping.
     */
    private TEMarineBUPO bu = null;
    
    /**
     * Stays "" when the input has no buname parameter. handleErrorMessage then reports an empty
     * name.
     */
    private String buName = "";
    
    /**
     * Keeps its previous value when the input has no step parameter, so a missing step reuses the
     * last call's step, or step one on a new instance.
     */
    private int switchStep = SWITCH_STEP_ONE;
    
    private String user;
    
    /**
     * Function performBussinessProcess.
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @param user user
     * @param ipAddress ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress) {
        // If getBU returns null, no check runs and the no-BU error is returned. It still passes
        // through the success test below with a non-zero code.
        this.neid = neid;
        this.inputData = inputData;
        this.user = user;
        bu = getBU();
        if (null == bu) {
            outputData = handleErrorMessage(NSERR_MARINE_NO_BU_EXIST);
        }
        else {
            int errorCode = checkBeforSwitch();
            if (NEERR_OK == errorCode) {
                // Requires a macAddr parameter in the first input row. The superclass receives the
                // BU's integer address in place of whatever the caller sent.
                inputData.getBussinessParams().getRowParams(0).getParam(
                    "macAddr").setValue(
                    String.valueOf(bu.getRealAddrByInt()));
                outputData = super.performBussinessProcess(neid, subFunc,
                    inputData, memeryData, user, ipAddress);
            }
            else {
                outputData = handleErrorMessage(errorCode);
            }
        }
        // Both local errors and the superclass result are judged by their top-level error code.
        // Local errors always carry NEERR_EXECUTE_FAIL, so only a successful superclass run
        // reaches the bookkeeping.
        if (NEERR_OK == Integer.parseInt(outputData
            .getErrorMessage().getErrorcode())) {
            // Saving the time here is what makes the next call's isShortOperInterval reject a
            // repeat within 30 s.
            resetBULastOperTime();
            Param ise2eParam = inputData.getBussinessParams().getRowParams(0)
                .getParam("ise2e");
            // The status is cached when ise2e is absent or has any value other than "0".
            if (null == ise2eParam
                || !ise2eParam.getValue().equals("0")) {
                addBUInCash();
            }
        }
        return outputData;
    }
    
    /**
     * Builds a failed result whose only row error holds the neid, the requested BU name and the
     * message for errCode.
     */
    private Datainterface handleErrorMessage(int errCode) {
        Datainterface errOutput = new Datainterface();
        errOutput.setErrorMessage(TEErrorResourceUtil
            .getErrorMessage(NEERR_EXECUTE_FAIL));
        BussinessParams busParam = new BussinessParams();
        RowParams rowParam = new RowParams();
        Param neidParam = new Param("neid",
            String.valueOf(neid));
        Param buNameParam = new Param("buname", buName);
        RowErrors rowError = new RowErrors();
        rowError.addParam(neidParam);
        rowError.addParam(buNameParam);
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
        rowParam.addRowErrors(rowError);
        busParam.addRowParams(rowParam);
        errOutput.setBussinessParams(busParam);
        return errOutput;
    }
    
    /**
     * Uses only the first input row. It returns null when there is no input row, no buname
     * parameter, a non-zero query code, or an empty query result. With several matches, the first
     * one is used.
     */
    private TEMarineBUPO getBU() {
        RowParams inputRowParams;
        if (null == inputData || null == inputData.getBussinessParams()
            || inputData.getBussinessParams().getRowParamList().isEmpty()) {
            return null;
        }
        inputRowParams = inputData.getBussinessParams().getRowParams(0);
        Param param = null;
        param = inputRowParams.getParam("buname");
        TEMarineBUPO bu = null;
        if (null != param) {
            TEBUDataOperationInterface buDataOper = TEMarineBUUtil
                .getBUDataOperationHandler();
            List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
            buName = param.getValue();
            int errCode = buDataOper.queryBUInfoByName(buName, buList);
            if (NEERR_OK == errCode && !buList.isEmpty()) {
                bu = buList.get(0);
            }
        }
        return bu;
    }
    
    /**
     * The interval test runs first and needs bu, which performBussinessProcess has already checked
     * for null. Step 0 selects checkFirstStep. Any other step requires confStatusAfter, and
     * without it the result is NEERR_EXECUTE_FAIL.
     */
    private int checkBeforSwitch() {
        if (isShortOperInterval()) {
            int errCode = NSERR_MARINE_BU_SHORT_INTERVAL;
            return errCode;
        }
        RowParams inputRowParams;
        if (null == inputData || null == inputData.getBussinessParams()
            || inputData.getBussinessParams().getRowParamList().isEmpty()) {
            return NEERR_EXECUTE_FAIL;
        }
        inputRowParams = inputData.getBussinessParams().getRowParams(0);
        Param param = inputRowParams.getParam("step");
        // Integer.valueOf and parseInt throw NumberFormatException on a non-numeric step or
        // voltageCheck, and this method does not catch it.
        switchStep = (null == param) ? switchStep : Integer.valueOf(param
            .getValue());
        Param forceSwitchParam = inputRowParams
            .getParam("voltageCheck");
        int forceSwitchValue = (null == forceSwitchParam) ? BU_SWITCH_NO_FORCE
            : Integer.parseInt(forceSwitchParam.getValue());
        int errCode = NEERR_EXECUTE_FAIL;
        if (SWITCH_STEP_ONE == switchStep) {
            errCode = checkFirstStep(forceSwitchValue);
        }
        else {
            Param aimStatusParam = inputRowParams
                .getParam("confStatusAfter");
            if (null == aimStatusParam) {
                return NEERR_EXECUTE_FAIL;
            }
            else {
                errCode = checkSecondStep(Integer.parseInt(aimStatusParam
                    .getValue()));
            }
        }
        return errCode;
    }
    
    /**
     * Single status skips all checks. In integrated status, a true checkPrimaryLine also skips
     * them. Otherwise the voltage is checked only when voltageCheck is 0; any other value returns
     * NEERR_OK.
     */
    private int checkFirstStep(int forceSwitchValue) {
        int errCode = NEERR_OK;
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean
            .getInstance().getSysStauts()) {
            return errCode;
        }
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            if (checkPrimaryLine(bu)) {
                return errCode;
            }
        }
        if (NEERR_OK == errCode
            && BU_SWITCH_VOLTAGE_CHECK == forceSwitchValue) {
            errCode = isOverHeighVoltage();
        }
        return errCode;
    }
    
    /**
     * Picks the two ports for the primary line (1 is A and B, 2 is A and C, 3 is C and B) and
     * looks up their bound PFE names in the PSU map. The result is false only when both names map
     * to a PSU. A missing port, an unknown PFE or any other primaryLine value gives true.
     */
    private boolean checkPrimaryLine(TEMarineBUPO bu) {
        Map<String, TEMarinePowerSupplyUnitPO> psuMap = TEMarineBUUtil
            .doQueryPSUs();
        int primaryLine = bu.getPrimaryLine();
        String abondpfe = null, bbondpfe = null, cbondpfe = null;
        for (TEBUPortPO port : bu.getPortList()) {
            if ("A".equals(port.getPortName())) {
                abondpfe = port.getBondPFE();
            }
            else if ("B".equals(port.getPortName())) {
                bbondpfe = port.getBondPFE();
            }
            else if ("C".equals(port.getPortName())) {
                cbondpfe = port.getBondPFE();
            }
        }
        boolean result = true;
        switch (primaryLine) {
            case 1:
                result = (null == psuMap.get(abondpfe))
                    || (null == psuMap.get(bbondpfe));
                break;
            
            case 2:
                result = (null == psuMap.get(abondpfe))
                    || (null == psuMap.get(cbondpfe));
                break;
            
            case 3:
                result = (null == psuMap.get(cbondpfe))
                    || (null == psuMap.get(bbondpfe));
                break;
            
            default:
                result = true;
                break;
        }
        return result;
    }
    
    /**
     * getLastOperTime must hold a decimal millisecond count. For example, a last time of 1000 with
     * a current time of 31000 gives a difference of 30000, which is still treated as too short;
     * 31001 is allowed.
     */
    private boolean isShortOperInterval() {
        long lastOperTime = Long.parseLong(bu.getLastOperTime());
        long currTime = System.currentTimeMillis();
        return (currTime - lastOperTime <= SWITCH_MIN_INTERVAL) ? true : false;
    }
    
    /**
     * Checks the calculated BU voltage against the allowed limit.
     * @return error code, voltage-over code if the voltage is too high
     */
    private int isOverHeighVoltage() {
        // The calculation's own non-zero result code is returned unchanged. The voltage limit is
        // applied only when that code is 0.
        TEMarineCalcBUVoltageData buVoltageData = initCalcBUVoltageToData();
        buVoltageData = TEMarineBUUtil.getBUVoltage(buVoltageData);
        int errorCode = buVoltageData.getResultCode().intValue();
        if (NEERR_OK == errorCode) {
            if (Math.abs(buVoltageData.getBuVoltage().intValue()) > OVERHEIGHT_VOTAGE) {
                errorCode = NSERR_MARINE_BU_VOLTAGE_OVER;
            }
        }
        return errorCode;
    }
    
    /**
     * Reads voltageCheck, malfunctiontype, malfunctionend, malfunctionpoint and lineID from the
     * first row. A missing parameter makes getValue throw a NullPointerException, and a
     * non-numeric value throws NumberFormatException.
     */
    private TEMarineCalcBUVoltageData initCalcBUVoltageToData() {
        TEMarineCalcBUVoltageData buVoltageData = new TEMarineCalcBUVoltageData();
        RowParams rowParams = null;
        Param param = null;
        long superUserId = 0;
        int forceSwitch = 0;
        int faultType = 0;
        String controlUnitStr = null;
        int controlUnit = 0;
        int faultLength = 0;
        int lineID = 0;
        if (null == inputData || null == inputData.getBussinessParams()
            || inputData.getBussinessParams().getRowParamList().isEmpty()) {
            return buVoltageData;
        }
        rowParams = inputData.getBussinessParams().getRowParams(0);
        // Single status uses the super user ID. Otherwise the user string must parse as an int.
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean
            .getInstance().getSysStauts()) {
            superUserId = TESecurityVerify.getSuperUserID();
            buVoltageData.setUserID(BigInteger.valueOf(superUserId));
        }
        else {
            buVoltageData.setUserID(BigInteger.valueOf(Integer.parseInt(user)));
        }
        param = rowParams.getParam("voltageCheck");
        forceSwitch = Integer.parseInt(param.getValue());
        buVoltageData.setForceSwitch(BigInteger.valueOf(forceSwitch));
        param = rowParams.getParam("malfunctiontype");
        faultType = Integer.parseInt(param.getValue());
        buVoltageData.setFaultType(BigInteger.valueOf(faultType));
        param = rowParams.getParam("malfunctionend");
        controlUnitStr = param.getValue();
        // The control unit is the first byte of malfunctionend in the platform default charset,
        // for example 65 for "A", and 0 for an empty string.
        controlUnit = ("".equals(controlUnitStr)) ? 0 : (int) (controlUnitStr
            .getBytes()[0]);
        buVoltageData.setControlUnit(BigInteger.valueOf(controlUnit));
        param = rowParams.getParam("malfunctionpoint");
        faultLength = Integer.parseInt(param.getValue());
        buVoltageData.setFaultLength(BigInteger.valueOf(faultLength));
        param = rowParams.getParam("lineID");
        lineID = Integer.parseInt(param.getValue());
        buVoltageData.setLineID(BigInteger.valueOf(lineID));
        buVoltageData.setMarineBUPO(bu);
        // Voltage and result code start at 0 and are filled in by TEMarineBUUtil.getBUVoltage.
        buVoltageData.setBuVoltage(BigInteger.valueOf(0));
        buVoltageData.setResultCode(BigInteger.valueOf(0));
        return buVoltageData;
    }
    
    /**
     * Collects the PFEs bound to the two ports of the target status and fails only when two of
     * them report equal polarity strings. Fewer than two distinct PFE names, for example both
     * ports bound to the same PFE, or fewer than two polarity entries, pass.
     */
    private int checkSecondStep(int aimStatus) {
        final int NEEDCHECK_NUM = 2;
        Set<String> pfeNameSet = getPFENameSet(aimStatus);
        if (null == pfeNameSet || pfeNameSet.size() < NEEDCHECK_NUM) {
            return NEERR_OK;
        }
        Map<String, String> pfePolarityMap = TEMarineBUUtil
            .getPFEPolarityMap(pfeNameSet);
        Iterator<Map.Entry<String, String>> it = pfePolarityMap.entrySet()
            .iterator();
        if (pfePolarityMap.size() < NEEDCHECK_NUM) {
            return NEERR_OK;
        }
        // Only the first two map entries are compared, in the map's iteration order.
        String polarity1 = it.next().getValue();
        String polarity2 = it.next().getValue();
        int errCode = (polarity1.equals(polarity2)) ? NSERR_MARINE_WRONG_PFE_POLARITY
            : NEERR_OK;
        return errCode;
    }
    
    /**
     * Target status 1 takes ports A and B, 2 takes A and C, and 3 takes B and C. Any other value
     * yields an empty set, which checkSecondStep accepts.
     */
    private Set<String> getPFENameSet(int aimStatus) {
        Set<String> pfeNameSet = new HashSet<String>();
        Iterator<TEBUPortPO> buPortSetIT = bu.getPortList().iterator();
        TEBUPortPO buPO = null;
        while (buPortSetIT.hasNext()) {
            buPO = buPortSetIT.next();
            switch (aimStatus) {
                case 1:
                    if ("A".equals(buPO.getPortName())
                        || "B".equals(buPO
                            .getPortName())) {
                        pfeNameSet.add(buPO.getBondPFE());
                    }
                    break;
                
                case 2:
                    if ("A".equals(buPO.getPortName())
                        || "C".equals(buPO
                            .getPortName())) {
                        pfeNameSet.add(buPO.getBondPFE());
                    }
                    break;
                
                case 3:
                    if ("B".equals(buPO.getPortName())
                        || "C".equals(buPO
                            .getPortName())) {
                        pfeNameSet.add(buPO.getBondPFE());
                    }
                    break;
                
                default:
                    break;
            }
        }
        return pfeNameSet;
    }
    
    /**
     * Saves the current time as a decimal string through updateBUInfo. isShortOperInterval reads
     * it back on the next call.
     */
    private void resetBULastOperTime() {
        bu.setLastOperTime(String.valueOf(System.currentTimeMillis()));
        TEMarineBUUtil.getBUDataOperationHandler().updateBUInfo(bu);
    }
    
    /**
     * Requires lineID, switchMode, confStatusBefore and confStatusAfter in the first row; a
     * missing or non-numeric one throws. The entry is stored under the BU name together with the
     * step used for this switch.
     */
    private void addBUInCash() {
        if (null == inputData || null == inputData.getBussinessParams()
            || inputData.getBussinessParams().getRowParamList().isEmpty()) {
            return;
        }
        TESLMSwitchBUStatus buStatus = new TESLMSwitchBUStatus();
        buStatus.setBuName(bu.getBuName());
        buStatus.setBuAddr(bu.getMacAddr());
        buStatus.setStep(switchStep);
        buStatus.setNeID(neid);
        // other from input
        RowParams rowParam = inputData.getBussinessParams().getRowParams(0);
        int lineID = Integer.parseInt(rowParam.getParam(
            "lineID").getValue());
        buStatus.setLineID(lineID);
        int switchMode = Integer.parseInt(rowParam.getParam(
            "switchMode").getValue());
        buStatus.setSwitchMode(switchMode);
        int confStatusBefore = Integer.parseInt(rowParam.getParam(
            "confStatusBefore").getValue());
        buStatus.setConfStatusBefore(confStatusBefore);
        int confStatusAfter = Integer.parseInt(rowParam.getParam(
            "confStatusAfter").getValue());
        buStatus.setConfStatusAfter(confStatusAfter);
        TESLMBUDataMgr.getInstance().addBUSwitchStatus(buStatus.getBuName(),
            buStatus);
    }
    
    /**
     * @param rowparams rowparams
     * @return detailStr
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // Produces label:value pairs separated by commas, with no trailing comma. The controlne
        // value is resolved to an NE name, and both configuration statuses are resolved to
        // localized text.
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance()
            .getLogRes();
        StringBuilder detailStr = new StringBuilder();
        Param param;
        param = rowparams.getParam("buname");
        detailStr.append(res.getString("BU_NAME")).append(":")
            .append(param.getValue()).append(",");
        param = rowparams.getParam("controlne");
        detailStr.append(res.getString("controlend"))
            .append(":").append(getNeName(param.getValue())).append(",");
        param = rowparams.getParam("lineID");
        detailStr.append(res.getString("lineIDStr"))
            .append(":").append(param.getValue()).append(",");
        param = rowparams.getParam("confStatusBefore");
        detailStr.append(res.getString("confStatusBefore"))
            .append(":").append(getBUStatus(param.getValue())).append(",");
        param = rowparams.getParam("confStatusAfter");
        detailStr.append(res.getString("confStatusAfter"))
            .append(":").append(getBUStatus(param.getValue()));
        return detailStr.toString();
    }
    
    /**
     * An empty string maps to NE ID 0. Any ID with no NE in the list yields "UNKNOWN".
     */
    private String getNeName(String neidStr) {
        String controlNeName;
        int controlNeid = ("".equals(neidStr)) ? 0 : Integer.parseInt(neidStr);
        TENE ne = TENEListMgr.getInstance().getNE(controlNeid);
        if (null == ne) {
            controlNeName = "UNKNOWN";
        }
        else {
            controlNeName = ne.getNEName();
        }
        return controlNeName;
    }
    
    /**
     * Codes 0 to 3 map to localized status strings, matching the port pairs used in getPFENameSet.
     * Other numbers give "-", and non-numeric text throws NumberFormatException.
     */
    private String getBUStatus(String buStatusValue) {
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance()
            .getLogRes();
        String buStatusStr;
        int buStatusInt = Integer.parseInt(buStatusValue);
        switch (buStatusInt) {
            case 0:
                buStatusStr = res.getString("threeendearth");
                break;
            
            case 1:
                buStatusStr = res.getString("abstatus");
                break;
            
            case 2:
                buStatusStr = res.getString("acstatus");
                break;
            
            case 3:
                buStatusStr = res.getString("bcstatus");
                break;
            
            default:
                buStatusStr = "-";
                break;
        }
        return buStatusStr;
    }
}
