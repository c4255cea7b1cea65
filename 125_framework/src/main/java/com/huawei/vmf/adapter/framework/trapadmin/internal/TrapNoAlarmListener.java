/*
 * Turns SNMP traps from managed devices into FaultInfo records and routes them by event ID.
 * handleTrap first has parseNoAlarmTrap confirm the device is known and fetch its adapter resource
 * info. parseSnmpMsg then reads the event ID and parameters from the trap's variable bindings,
 * using OIDs named in that resource info. Events 100 and 135594006 pass the device serial numbers
 * to SerialNumMgr; event 135598213 goes to TrapInconsistentHandler when the device supports it;
 * any other configured event is queued on the FaultScheduler of each fault group it belongs to.
 * The group-to-scheduler map is built once, statically, from the default NoFaultTrapConfiguration.
 */
package com.huawei.vmf.adapter.framework.trapadmin.internal;

import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.UTCDateFormater;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SerialNumMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;
import com.huawei.vmf.adapter.framework.translation.schema.AdapterResInfo;
import com.huawei.vmf.adapter.framework.translation.schema.IAdapterResInfoMgr;
import com.huawei.vmf.adapter.framework.trapadmin.FaultGroup;
import com.huawei.vmf.adapter.framework.trapadmin.FaultSchedulerInfo;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.framework.trapadmin.ITrapNoAlarmListener;
import com.huawei.vmf.adapter.framework.trapadmin.NoFaultTrapConfiguration;
import com.huawei.vmf.adapter.framework.trapadmin.TrapConfigInfoMgr;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.quarania.fstru.FStruException;

import org.slf4j.Logger;
import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class TrapNoAlarmListener implements ITrapNoAlarmListener {

    /**
     * These strings are keys looked up in the device's AdapterResInfo; getVariable turns the
     * values found there into the OIDs it matches against the trap.
     */
    private static String ALARM_CFG_BASETIME_OID = "alarm_cfg_basetime_oid";

    private static String ALARM_CFG_SERIAL_OID = "alarm_cfg_serial_oid";

    private static String ALARM_ITUT_EVENTID_OID = "alarm_cfg_eventid_oid";

    private static String ALARM_ITUT_PARA_OID = "alarm_cfg_eventpara_oid";

    private static String CLEARALARM_CLEARNUM_OID = "alarm_cfg_devclearnum_oid";

    private static String CLEARALARM_DEVCSN_OID = "alarm_cfg_devcsnlist_oid";

    private static String CLEARALARM_DEVTIME_OID = "alarm_cfg_devtime_oid";

    private static String IS_ITUT_ALARM = "isItutAlarm";

    /**
     * A trimmed isItutAlarm value equal to this number selects the event-ID-plus-TLV trap format
     * in parseSnmpMsg.
     */
    private static int ITUT_ALARM = 1;

    private IDeviceService deviceService;

    private Logger logger = RunLogger.getLogger(TrapNoAlarmListener.class);

    private IAdapterResInfoMgr resInfoMgr;

    /**
     * Filled once by the static block and only read afterwards; handleTrap looks up the scheduler
     * for each fault group here.
     */
    private static Map<FaultGroup, FaultScheduler> faultGroup2FaultScheduler = new HashMap<>();

    static {
        // Each fault group is mapped to the scheduler built from its FaultSchedulerInfo; if a
        // group is listed under two infos, the later put replaces the earlier one.
        List<FaultSchedulerInfo> faultSchedulerInfos = NoFaultTrapConfiguration.getDefaultConfiguration().getFaultSchedulerInfos();
        for (FaultSchedulerInfo faultSchedulerInfo : faultSchedulerInfos) {
            FaultScheduler faultScheduler = new FaultScheduler(faultSchedulerInfo);
            List<FaultGroup> faultGroups = faultSchedulerInfo.getFaultGroups();
            for (FaultGroup faultGroup : faultGroups) {
                faultGroup2FaultScheduler.put(faultGroup, faultScheduler);
            }
        }
    }

    @Override
    public void handleTrap(int devID, PDU trap) {
        // 1. parsing trap to faultInfo
        FaultInfo faultInfo = null;
        // Any exception while parsing is logged with the raw trap and the trap is dropped; a null
        // result means the device is unknown or parsing failed.
        try {
            faultInfo = parseNoAlarmTrap(devID, trap);
            getLogger().info("receive faultInfo, faultInfo=" + faultInfo);
        }
        catch (Exception e) {
            getLogger().error("parseNoAlarmTrap error. trapmsgpacket=" + trap.toString(), e);
            return;
        }
        if (null == faultInfo) {
            getLogger().error("processMessage. faultInfo is null.");
            return;
        }
        int eventID = faultInfo.getFaultID();
        // Example: a non-ITU-T trap whose clear-count binding is not numeric gets event ID 100 and
        // lands here; one with a numeric clear count gets 101 and goes to the scheduler branch
        // below.
        if (eventID == 100 || eventID == 135594006) {
            getLogger().info("handleIncreSyncTask, event id : " + eventID);
            handleIncreSyncTask(faultInfo);
        }
        else if (eventID == 135598213) {
            getLogger().info("handle new InconsistentTask, event id : " + eventID);
            // Devices without support for this trap get no further handling for this event ID.
            if (TrapConfigInfoMgr.getInstance().isSupportInconsistentTrap(devID)) {
                TrapInconsistentHandler.getInstance().handleInconsistentTask(faultInfo);
            }
        }
        else {
            // 2.submit fault to FaultScheduler directly
            Collection<FaultGroup> faultGroups = NoFaultTrapConfiguration.getDefaultConfiguration().getFaultGroupByFaultID(eventID);
            if (CollectionUtils.isEmpty(faultGroups)) {
                logger.info("this trap is not admin by us, eventID={}", eventID);
                return;
            }
            logger.info("receive trap, eventID={}", eventID);

            List<FaultInfo> faultInfos = new ArrayList<>();
            faultInfos.add(faultInfo);

            // The same one-element list is passed to every matching scheduler.
            for (FaultGroup faultGroup : faultGroups) {
                FaultScheduler faultScheduler = faultGroup2FaultScheduler.get(faultGroup);
                faultScheduler.addFaults(faultInfos);
            }
        }
    }

    /**
     * Reads the incremental sync setting from the user config; always true for weblct.
     *
     * @return false if the config flag is "1", otherwise true
     */
    private boolean isSupportIncreSync() {
        boolean result = true;
        if (DefaultConstants.getAppName().equals("weblct")) {
            return result;
        }
        String appName = VmfCommonContants.APP_NAME;
        String supportIncreSync = "isSupportIncreSync";
        String supportIncresyncYes = "1";// 支持增量
        String flag = CommonDBInfoUtil.getUserCfgInfo(StringUtil.toDefaultLocaleUpperCase(appName), supportIncreSync);
        if (StringUtils.hasLength(flag)) {
            result = !supportIncresyncYes.equals(flag) ? true : false;
        }
        return result;
    }

    /**
     * Builds a node holding the device's reported serial number and base time, then looks up the
     * stored node for the same NE and platform. Parse failures, including a non-numeric serial
     * number, are caught here and end the call.
     */
    private void handleIncreSyncTask(FaultInfo faultInfo) {
        // 1.parsing fault to syncsnnode.
        DataSyncSNNode devSyncNode;
        try {
            devSyncNode = paserDataSyncSNNode(faultInfo);
        }
        catch (Exception e) {
            getLogger().error("handleDifference error. faultInfo=" + faultInfo, e);
            return;
        }
        if (null == devSyncNode) {
            return;
        }
        getLogger().info("receive noAlarmTrap, devSyncNode=" + devSyncNode);

        // 2.get old SN
        DataSyncSNNode nmsSyncNode = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(devSyncNode.getNeID(), devSyncNode.getPlatformType());
        getLogger().info("nmsSyncNode=" + nmsSyncNode);

        // 3.updata the device serialNum
        SerialNumMgr.updateCurDevSerialNum(nmsSyncNode, devSyncNode.getCurDevSerialNum(), devSyncNode.getSerialNumInitTime());

        // 4.compare incremental event number and max serial
        SerialNumMgr.handleTrapNoAlarmDifference(nmsSyncNode, SyncConfigInfoMgr.getInstance().getMaxIncreSyncSNThreshold(),
            isSupportIncreSync());
    }

    /**
     * The service is looked up from Activator on first use and then cached in the field;
     * getResInfoMgr does the same for its bean by name.
     */
    private IDeviceService getDeviceService() {
        if (null == deviceService) {
            deviceService = Activator.getService(IDeviceService.class);
        }
        return deviceService;
    }

    private Logger getLogger() {
        return logger;
    }
    private IAdapterResInfoMgr getResInfoMgr() {
        if (null == resInfoMgr) {
            resInfoMgr = Activator.getService("adapterResInfoMgrBean", IAdapterResInfoMgr.class);
        }
        return resInfoMgr;
    }

    /**
     * Returns null without throwing when the device has no system info or the resource lookup
     * fails; exceptions from parseSnmpMsg reach the catch in handleTrap.
     */
    private FaultInfo parseNoAlarmTrap(int devID, PDU trap) throws FStruException, VMFException {
        // get AdapterResInfo according to devID
        // firstly judge if device is admin by us
        AdapterResInfo resInfo = null;
        try {
            if (null == getDeviceService().getDevSysInfo(devID)) {
                getLogger().info("devID={} is not admin by us.", devID);
                return null;
            }

            resInfo = (AdapterResInfo) getResInfoMgr().getAdapterService(new AdapterInfo(devID));
        }
        catch (Exception e) {
            getLogger().error("get AdapterResInfo error. devID=" + devID, e);
            return null;
        }
        // parse trap according to type
        return parseSnmpMsg(devID, resInfo, trap);

    }

    /**
     * For event 100 the list is [serial, time], so the base time is at index 1; other events read
     * it from index 3, so their parameter list needs at least four entries.
     */
    private DataSyncSNNode paserDataSyncSNNode(FaultInfo faultInfo) throws FStruException, VMFException {
        // get device cfg last changed serial number
        List<String> parameterList = FaultUtil.getParaList(faultInfo.getAsnFault());
        if (CollectionUtils.isEmpty(parameterList)) {
            logger.error("parameterList is null., faultInfo=" + faultInfo);
            return null;
        }
        int eventID = faultInfo.getFaultID();
        String devSerialNum = parameterList.get(0);
        String devSerialNumInitTime = eventID == 100 ? parameterList.get(1) : parameterList.get(3);
        if (null == devSerialNum || null == devSerialNumInitTime) {
            getLogger().error("devSerialNum or devSerialNumInitTime is null., faultInfo=" + faultInfo);
            return null;
        }
        DataSyncSNNode devSyncNode = new DataSyncSNNode(faultInfo.getDevID());
        devSyncNode.setCurDevSerialNum(Integer.parseInt(devSerialNum));
        Calendar calendar = UTCDateFormater.getUTCDateTimeCalendar(devSerialNumInitTime);
        devSyncNode.setSerialNumInitTime(UTCDateFormater.getUTCDateAndTime(calendar));
        return devSyncNode;

    }

    /**
     * The ITU-T branch reads the event ID and a TLV parameter string. Otherwise, a numeric
     * clear-count binding means event 101 with clear count, CSN list and device time, and anything
     * else means event 100 with serial number and base time. When required bindings are missing,
     * the list stays empty and a FaultInfo with empty parameters is still returned.
     */
    private FaultInfo parseSnmpMsg(int devID, AdapterResInfo resInfo, PDU trap) {
        int eventID;
        List<String> parameterList = new ArrayList<>();
        // judge if this trap is itut trap
        String isItutAlarm = resInfo.getValue(IS_ITUT_ALARM);
        logger.info("parseSnmpMsg isItutAlarm={}.", isItutAlarm);
        // Surrounding spaces are removed before the numeric check, so a stored value of " 1 "
        // still selects the ITU-T format.
        isItutAlarm = isItutAlarm.trim();
        if (StringUtil.isNumeric(isItutAlarm) && ITUT_ALARM == Integer.parseInt(isItutAlarm)) {
            // get eventid
            String strEventID = getVariable(trap, resInfo.getValue(ALARM_ITUT_EVENTID_OID));
            if (null == strEventID) {
                getLogger().error("strEventID is null.");

                return null;
            }
            eventID = Integer.parseInt(strEventID);
            // get parameter
            String strPara = getVariable(trap, resInfo.getValue(ALARM_ITUT_PARA_OID));
            parameterList = ItutTrapParaParser.parseTLVString(strPara);
        }
        else {
            // get device cfg last changed serial number
            String strClearalarmInfo = getVariable(trap, resInfo.getValue(CLEARALARM_CLEARNUM_OID));

            // StringUtils.isNumeric from commons-lang3 returns false for null or empty text, so a
            // trap without the clear-count binding takes the event-100 branch.
            if (org.apache.commons.lang3.StringUtils.isNumeric(strClearalarmInfo)) {
                eventID = 101;
                String devClearNum = getVariable(trap, resInfo.getValue(CLEARALARM_CLEARNUM_OID));
                String devClearDevCsnList = getVariable(trap, resInfo.getValue(CLEARALARM_DEVCSN_OID));
                String devTime = getVariable(trap, resInfo.getValue(CLEARALARM_DEVTIME_OID));
                if (null == devClearNum || null == devClearDevCsnList) {
                    getLogger()
                        .error("devClearNum or devClearDevCsnList is null. devClearNum=" + devClearNum + ", devClearDevCsnList="
                            + devClearDevCsnList + "clearNum=" + CLEARALARM_CLEARNUM_OID + ", SNListOid=" + CLEARALARM_DEVCSN_OID);
                }
                else {
                    parameterList.add(devClearNum);
                    parameterList.add(devClearDevCsnList);
                    parameterList.add(devTime);
                }
            }
            else {
                eventID = 100;
                String devSerialNum = getVariable(trap, resInfo.getValue(ALARM_CFG_SERIAL_OID));
                String devSerialNumInitTime = getVariable(trap, resInfo.getValue(ALARM_CFG_BASETIME_OID));
                if (null == devSerialNum || null == devSerialNumInitTime) {
                    getLogger().error("devSerialNum or devSerialNumInitTime is null. devSerialNum=" + devSerialNum
                        + ", devSerialNumInitTime=" + devSerialNumInitTime + "serialOid=" + ALARM_CFG_SERIAL_OID + ", timeOid="
                        + ALARM_CFG_BASETIME_OID);
                }
                else {
                    parameterList.add(devSerialNum);
                    parameterList.add(devSerialNumInitTime);
                }
            }
        }

        // generate fdn
        AsnForwardFaultRptStrc asnForwardFaultRptStrc = new AsnForwardFaultRptStrc();
        AsnUtil.setDefaultAsnValue(asnForwardFaultRptStrc);
        asnForwardFaultRptStrc.sFaultID = BigInteger.valueOf(eventID);
        NEUniResIDParser neUniResIDParser = new NEUniResIDParser(devID);
        neUniResIDParser.serialize();
        asnForwardFaultRptStrc.strFdn = neUniResIDParser.serialize().getBytes(StandardCharsets.UTF_8);

        FaultInfo faultInfo = new FaultInfo(asnForwardFaultRptStrc);
        faultInfo.setFaultType(FaultType.NO_ALARM_TRAP);
        faultInfo.setCurrTime(System.currentTimeMillis());
        asnForwardFaultRptStrc.strPara = transToStrPara(parameterList).getBytes(StandardCharsets.UTF_8);
        return faultInfo;
    }

    private String transToStrPara(List<String> parameterList) {
        StringBuffer strPara = new StringBuffer();
        for (int i = 0; i < parameterList.size(); i++) {
            strPara.append(parameterList.get(i));
            if (i != parameterList.size() - 1) {
                strPara.append("@_@");
            }
        }
        return strPara.toString();
    }

    /**
     * Returns the text of the first variable binding whose OID text starts with the configured OID
     * text, or null when none matches; both sides are compared in the dotted form produced by
     * OID.toString.
     */
    private String getVariable(PDU trap, String nmsOid) {
        OID oid = new OID(nmsOid);

        Vector<? extends VariableBinding> vbs = trap.getVariableBindings();
        for (VariableBinding vb : vbs) {
            if (vb.getOid().toString().startsWith(oid.toString())) {
                return vb.getVariable().toString();
            }
        }
        return null;
    }
}
