/*
 * Turns a batch of MPLS tunnel fault reports into tunnel state changes and status events. Each
 * alarm's parameters are parsed and its ingress device is resolved through the LSR-ID config
 * cache, then matching RSVP-TE and SR-TE tunnels are fetched in two batch queries keyed by device
 * ID and tunnel index. Alarms are then applied one at a time: RSVP-TE FRR and backup switch/resume
 * alarms become status entries, and LOCV, RDI and APS-lost alarms set the SR-TE tunnel's
 * operStatus inside a shared Context. The Context's changes are merged to the database and
 * published before the collected status entries are sent as up to two events.
 */
package com.huawei.vmf.adapter.mpls.fault;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRsvpTunnelBackUpStatusInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRsvpTunnelFrrStatusInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnRsvpTunnelBackUpStatusRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnRsvpTunnelFrrStatusRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsCommonCfgCache;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.common.util.JsonUtil;
import com.beldatra.imap.common.asn1.common.add.AsnAddiInfo;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Fault listener for tunnel alarms; all its fields are static constants, so each handle call works
 * only on its own Context and collections.
 */
public class TunnelFault implements IFaultListener {

    public static final String FAULT_GROUP_KEY = "com.huawei.vmf.adapter.mpls.tunnel";

    /**
     * TunnelFault's logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TunnelFault.class);

    private static final int NE_MPLS_TUNNEL_DOWN = 1100099;

    private static final int NE_MPLS_TUNNEL_UP = 1100098;

    private static final int NE_MPLS_TE_FRR_SWITCH = 1101404;

    private static final int NE_MPLS_TE_FRR_RESUME = 1101405;

    private static final int NE_MPLS_TUNNEL_HSB_SWITCH = 1101406;

    private static final int NE_MPLS_TUNNEL_HSB_RESUME = 1101407;

    private static final int NE_MPLS_TUNNEL_OB_SWITCH = 1101408;

    private static final int NE_MPLS_TUNNEL_OB_RESUME = 1101409;

    private static final int NE_MPLS_TUNNEL_BB_SWITCH = 2600883;

    private static final int NE_MPLS_TUNNEL_BB_RESUME = 2600884;

    /**
     * 12814
     */
    private static final int MPLS_TUNNEL_LOCV_ID = 12814;

    /**
     * 12834
     */
    private static final int ETH_APS_LOST_ID = 12834;

    /**
     * 13396
     */
    private static final int MPLS_TUNNEL_RDI_ID = 13396;

    /**
     * clearType value of a cleared alarm
     */
    public static final String ALARM_CLEAR_STATUS = "4";

    /**
     * Minimum number of parsed parameters an alarm needs; parseParams rejects shorter lists.
     */
    private static final int NEMPLS_FAULT_TUNNEL_COUNT = 3;

    private static final int TUNNEL_ID_INDEX = 0;

    /**
     * Status value written into FRR and backup reports for a resume alarm; STATUS_TRUE marks a
     * switch.
     */
    private static final int STATUS_FALSE = 0;

    private static final int STATUS_TRUE = 1;

    private static final int INGRESS_LSR_ID_INDEX = 1;

    /**
     * Marker devId set when an ingress LSR ID has no cached config; handleAlarms skips alarms
     * carrying it.
     */
    private static final int INVALID_DEV_ID = -1;

    /**
     * Maximum number of characters of the alarm JSON that measureAndTrim keeps for the log.
     */
    private static final int DEBUG_SIZE = 8 * 1024;

    /**
     * LOCV, APS-lost and RDI alarms carry the ingress LSR ID third in their detail, not second as
     * in other alarms.
     */
    private static final int INGRESS_LSR_ID_INDEX_FOR_ETH_APS_LOST_AND_MPLS_LOCV = 2;

    /**
     * Entry point for one batch: handleAlarms fills the Context and both collections, the Context
     * changes are saved and published, and only then are the status events sent.
     */
    public void handle(List<AsnForwardFaultRptStrc> alarms) {

        LOGGER.info("TunnelFault handle alarm list begin");
        // One Context per batch collects the SR-TE operStatus modifications made by
        // handleSrTeAlarm, so they are merged together in one step.
        Context context = new Context();

        Collection<QAsnRsvpTunnelFrrStatusInfo> frrStatusInfos = new LinkedList<>();
        Collection<QAsnRsvpTunnelBackUpStatusInfo> backupStatusInfos = new LinkedList<>();

        handleAlarms(alarms, context, frrStatusInfos, backupStatusInfos);

        // 告警变更信息保存
        reportMoFaultChanges(context);

        // Each event is sent only when at least one alarm produced an entry, so an empty batch
        // sends nothing.
        if (!CollectionUtils.isEmpty(frrStatusInfos)) {
            QAsnRsvpTunnelFrrStatusRpt asnRpt = new QAsnRsvpTunnelFrrStatusRpt();
            asnRpt.lstRsvpTunnelFrrStatusInfo.addAll(frrStatusInfos);
            FaultUtil.sendNoReliableEvent(65704, asnRpt);
        }

        if (!CollectionUtils.isEmpty(backupStatusInfos)) {
            QAsnRsvpTunnelBackUpStatusRpt asnRpt = new QAsnRsvpTunnelBackUpStatusRpt();
            asnRpt.lstRsvpTunnelBackUpStatusInfo.addAll(backupStatusInfos);
            FaultUtil.sendNoReliableEvent(65705, asnRpt);
        }
    }

    /**
     * <唯一上报mo类指定事务的所有变更告警>
     *
     * @param context context
     */
    protected void reportMoFaultChanges(Context context) {
        // RSVP-TE and SR-TE changes are merged and published separately, one MO class after the
        // other.
        reportMoChanges(context, RsvpTeTunnel.class);
        reportMoChanges(context, SrTeTunnel.class);
    }

    /**
     * Merges and publishes only when the record for this class holds modifications; if the merge
     * throws, nothing is published.
     */
    private <T extends VmfMO> void reportMoChanges(Context context, Class<T> clazz) {
        IMOChangeRecord<T> record = context.addChangeRecord(clazz);
        if (record.hasModify()) {
            boolean saveSuccess = false;
            // Locking on the Class object serializes merges of the same MO class among callers
            // that lock the same object.
            synchronized (clazz) {
                saveSuccess = saveChanges(context, clazz);
            }
            if (saveSuccess) {
                MOChangePublisher.getInstance().notifyAlarmChanges(context);
            }
        }
    }

    /**
     * Returns true only when the merge completes; a VMFException is logged and reported as false
     * so the caller skips publishing.
     */
    private boolean saveChanges(Context context, Class<? extends VmfMO> clazz) {
        try {
            MplsDao.newInstance(context).merge(false, clazz);
            return true;
        } catch (VMFException e) {
            LOGGER.error("{} Fault merge to db error!", clazz.getName(), e);
        }
        return false;
    }

    /**
     * Maps a resolved fault ID to a report entry: FRR switch/resume adds an FRR entry with status
     * 1/0 and the ingress LSR ID, and HSB, OB and BB switch/resume add a backup entry with status
     * 1/0.
     */
    private void addReportInfos(Collection<QAsnRsvpTunnelFrrStatusInfo> frrStatusInfos,
            Collection<QAsnRsvpTunnelBackUpStatusInfo> backupStatusInfos, int faultId, String ingressLsrID,
            RsvpTeTunnel tunnel) {
        if (NE_MPLS_TE_FRR_SWITCH == faultId) {
            frrStatusInfos.add(getFrrStatusRptAsn(tunnel, ingressLsrID, STATUS_TRUE));
        } else if (NE_MPLS_TE_FRR_RESUME == faultId) {
            frrStatusInfos.add(getFrrStatusRptAsn(tunnel, ingressLsrID, STATUS_FALSE));
        } else if (NE_MPLS_TUNNEL_HSB_SWITCH == faultId) {
            backupStatusInfos.add(getBackupStatusRptAsn(tunnel, STATUS_TRUE));
        } else if (NE_MPLS_TUNNEL_HSB_RESUME == faultId) {
            backupStatusInfos.add(getBackupStatusRptAsn(tunnel, STATUS_FALSE));
        } else if (NE_MPLS_TUNNEL_OB_SWITCH == faultId) {
            backupStatusInfos.add(getBackupStatusRptAsn(tunnel, STATUS_TRUE));
        } else if (NE_MPLS_TUNNEL_OB_RESUME == faultId) {
            backupStatusInfos.add(getBackupStatusRptAsn(tunnel, STATUS_FALSE));
        } else if (NE_MPLS_TUNNEL_BB_SWITCH == faultId) {
            backupStatusInfos.add(getBackupStatusRptAsn(tunnel, STATUS_TRUE));
        } else if (NE_MPLS_TUNNEL_BB_RESUME == faultId) {
            backupStatusInfos.add(getBackupStatusRptAsn(tunnel, STATUS_FALSE));
        } else {
            // Tunnel down/up, LOCV, RDI, APS-lost and any other IDs add no status entry here.
            LOGGER.debug("defense coding, do nothing");
        }
    }

    /**
     * Returns the alarm's fault ID, but for a recovery alarm turns a switch or down ID into its
     * matching resume or up ID; e.g. a recovered 1101404 becomes 1101405, which addReportInfos
     * turns into an FRR entry with status 0.
     */
    private int getAlarmID(AsnForwardFaultRptStrc alarm) {
        int iFaultId = alarm.sFaultID.intValue();
        // IDs without a listed counterpart keep their raw value even for recovery alarms.
        if (FaultUtil.isRecoverFault(alarm)) {
            switch (iFaultId) {
            case NE_MPLS_TUNNEL_DOWN:
                iFaultId = NE_MPLS_TUNNEL_UP;
                break;
            case NE_MPLS_TE_FRR_SWITCH:
                iFaultId = NE_MPLS_TE_FRR_RESUME;
                break;
            case NE_MPLS_TUNNEL_HSB_SWITCH:
                iFaultId = NE_MPLS_TUNNEL_HSB_RESUME;
                break;
            case NE_MPLS_TUNNEL_OB_SWITCH:
                iFaultId = NE_MPLS_TUNNEL_OB_RESUME;
                break;
            case NE_MPLS_TUNNEL_BB_SWITCH:
                iFaultId = NE_MPLS_TUNNEL_BB_RESUME;
                break;
            default:
                break;
            }
        }
        return iFaultId;
    }

    /**
     * Builds a backup status entry holding the tunnel's unique resource key and the 1/0 switch
     * flag; HSB, OB and BB alarms all share this format.
     */
    private QAsnRsvpTunnelBackUpStatusInfo getBackupStatusRptAsn(RsvpTeTunnel tunnel, int isBackupSwitch) {
        QAsnRsvpTunnelBackUpStatusInfo status = new QAsnRsvpTunnelBackUpStatusInfo();

        status.oNotifyTnlKey = new RsvpTeTunnelFdnParser().getUniResID(tunnel);
        status.iBackUpStatus = isBackupSwitch;

        return status;
    }

    /**
     * Builds an FRR status entry with the tunnel key, the tunnel's device ID as NE ID, the 1/0
     * status and the ingress LSR ID converted to bytes.
     */
    private QAsnRsvpTunnelFrrStatusInfo getFrrStatusRptAsn(RsvpTeTunnel tunnel, String strLsrID, int status) {
        QAsnRsvpTunnelFrrStatusInfo pasnFrrStatus = new QAsnRsvpTunnelFrrStatusInfo();

        pasnFrrStatus.oNotifyTnlKey = new RsvpTeTunnelFdnParser().getUniResID(tunnel);
        pasnFrrStatus.iNeID = tunnel.getDevID();
        pasnFrrStatus.iFrrStatus = status;
        pasnFrrStatus.strfrrNodeLsrID = StringUtil.globalByte(strLsrID);

        return pasnFrrStatus;
    }

    /**
     * Returns the alarm's parameter strings, or an empty list when fewer than three are found or
     * the first, used as tunnel ID, is empty; callers treat the empty list as no tunnel.
     */
    private List<String> parseParams(AsnForwardFaultRptStrc alarm) {
        final String para = StringUtil.globalString(alarm.strPara);
        final String detail = StringUtil.globalString(alarm.strDetail);

        ArrayList<String> paraSources = new ArrayList<>();
        // LOCV, APS-lost and RDI alarms take their values only from the key=value detail text;
        // other alarms take para values first, then detail values, in one list.
        if (alarm.sFaultID != null && isLocvApsLostOrRdi(alarm)) {
            splitStringByCommaAndEqualSign(detail, paraSources);
        } else {
            FaultUtil.splitString(para, paraSources);
            FaultUtil.splitString(detail, paraSources);
        }

        if (CollectionUtils.isEmpty(paraSources) || paraSources.size() < NEMPLS_FAULT_TUNNEL_COUNT
                || StringUtil.isEmpty(paraSources.get(TUNNEL_ID_INDEX))) {
            LOGGER.error("invalid alarm-format: para = {} datil = {}", para, detail);
            return Collections.emptyList();
        }

        return paraSources;
    }

    /**
     * True for LOCV, APS-lost and RDI fault IDs, the alarms whose parameters come from key=value
     * detail text and whose ingress LSR ID sits at index 2.
     */
    private boolean isLocvApsLostOrRdi(AsnForwardFaultRptStrc alarm) {
        return (alarm.sFaultID.intValue() == MPLS_TUNNEL_LOCV_ID
                || alarm.sFaultID.intValue() == ETH_APS_LOST_ID
                || alarm.sFaultID.intValue() == MPLS_TUNNEL_RDI_ID);
    }

    /**
     * Appends the text after the first '=' of each comma-separated term; e.g. "k1=7,k2=ab,k3=cd"
     * adds "7", "ab", "cd", a term with no '=' adds nothing, and "k=" adds an empty string.
     */
    private static void splitStringByCommaAndEqualSign(String str, Collection<String> params) {
        if (null == str || str.isEmpty()) {
            return;
        }

        final String[] terms = str.split(",");
        for (String s : terms) {
            final int i = s.indexOf('=');
            if (i != -1) {
                params.add(s.substring(i + 1));
            }
        }
    }

    /**
     * Shapes alarm JSON for the log: null gives "empty content.", and text over 8192 characters is
     * cut to its first 8192 with the full length kept, e.g. 10000 characters log as " length:
     * 10000, " plus the first 8192.
     */
    private static String measureAndTrim(String bigData) {
        if (bigData == null) {
            return "empty content.";
        } else if (bigData.length() > DEBUG_SIZE) {
            return " length: " + bigData.length() + ", " + bigData.substring(0, DEBUG_SIZE);
        }
        return " length: " + bigData.length() + ", " + bigData;
    }

    /**
     * All parsing and both database lookups run for the whole batch before any alarm is applied,
     * so each tunnel type needs one query per batch.
     */
    private void handleAlarms(List<AsnForwardFaultRptStrc> alarms, Context context,
            Collection<QAsnRsvpTunnelFrrStatusInfo> frrStatusInfos,
            Collection<QAsnRsvpTunnelBackUpStatusInfo> backupStatusInfos) {
        LOGGER.info("TunnelFault handleAlarms begin");
        LOGGER.info("TunnelFault handleAlarms alarms is :{}",measureAndTrim(JsonUtil.toJson(alarms)));
        Map<AsnForwardFaultRptStrc, AlarmParam> alarmParams = parseAlarmParams(alarms);
        Map<AsnForwardFaultRptStrc, RsvpTeTunnel> alarmRsvpTeTunnels = queryRsvpTeTunnelFromDB(alarmParams);
        Map<AsnForwardFaultRptStrc, SrTeTunnel> alarmSrTeTunnels = querySrTeTunnelTunnelFromDB(alarmParams);
        LOGGER.info("TunnelFault handleAlarms one by one begin");
        for (AsnForwardFaultRptStrc alarm : alarms) {
            // An alarm with no parameters or an unresolved ingress device is skipped, and the
            // later alarms in the list are still handled.
            if (alarmParams.get(alarm) == null || alarmParams.get(alarm).devId == INVALID_DEV_ID) {
                continue;
            }
            // A tunnel-down alarm whose additional info carries clearType "4" is skipped, and the
            // alarms after it are still handled.
            if (isClearTypeAlarm(alarm)) {
                String fdn = StringUtil.globalString(alarm.strFdn);
                LOGGER.info("TunnelFault handle Interrupt the current alarm !: {}", fdn);
                continue;
            }
            // Both handlers run for every remaining alarm; each returns at once when no tunnel of
            // its type matched, so one alarm may touch neither, either or both.
            handleRsvpTeAlarm(alarmParams.get(alarm), alarmRsvpTeTunnels.get(alarm), frrStatusInfos, backupStatusInfos);
            handleSrTeAlarm(alarmParams.get(alarm), alarmSrTeTunnels.get(alarm), context);
        }

    }


    /**
     * Only raw tunnel-down alarms are checked; true when any additional-info entry decodes, as
     * UTF-8, to column "clearType" with value "4".
     */
    private boolean isClearTypeAlarm(AsnForwardFaultRptStrc asnAlarmTrap){
        if (NE_MPLS_TUNNEL_DOWN != asnAlarmTrap.sFaultID.intValue()) {
            return false;
        }
        if (null == asnAlarmTrap.addiInfoList) {
            return false;
        }
        int iSize = asnAlarmTrap.addiInfoList.size();
        for (int i = 0; i < iSize; ++i) {
            AsnAddiInfo asnAddiInfo = (AsnAddiInfo) asnAlarmTrap.addiInfoList.get(i);
            String strObjName = new String(asnAddiInfo.columnName, StandardCharsets.UTF_8);
            String strValue = new String(asnAddiInfo.value, StandardCharsets.UTF_8);
            if ("clearType".equals(strObjName)) {
                if (ALARM_CLEAR_STATUS.equals(strValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null tunnel means no RSVP-TE row matched the alarm's device and tunnel index, or the query
     * failed, and the alarm adds no report.
     */
    private void handleRsvpTeAlarm(AlarmParam alarmParam, RsvpTeTunnel tunnel,
            Collection<QAsnRsvpTunnelFrrStatusInfo> frrStatusInfos,
            Collection<QAsnRsvpTunnelBackUpStatusInfo> backupStatusInfos) {


        if(tunnel == null) {
            LOGGER.info("TunnelFault handleRsvpTeAlarm tunnel is null");
            return;
        }
        addReportInfos(frrStatusInfos, backupStatusInfos, alarmParam.faultId, alarmParam.ingressLsrID, tunnel);

    }

    /**
     * Records an SR-TE modification in the shared Context so reportMoFaultChanges later merges and
     * publishes it; a null tunnel means no SR-TE row matched.
     */
    private void handleSrTeAlarm(AlarmParam alarmParam, SrTeTunnel tunnel, Context context) {
        if(tunnel == null) {
            LOGGER.info("tunnel null !");
            return;
        }
        IMOChangeRecord<SrTeTunnel> tunnelRecord = context.addChangeRecord(SrTeTunnel.class);
        // Only LOCV, RDI and APS-lost fault IDs change the SR-TE tunnel; its operStatus is set to
        // UP and the change is recorded for the operStatus property alone.
        if (MPLS_TUNNEL_LOCV_ID == alarmParam.faultId || MPLS_TUNNEL_RDI_ID == alarmParam.faultId
                || ETH_APS_LOST_ID == alarmParam.faultId) {
            tunnel.setOperStatus(SrTeTunnel.OPER_STATUS_ENUM.UP);
            tunnelRecord.addModify(tunnel, new PropertyChangeItem("operStatus"));
        }
    }

    /**
     * Builds one AlarmParam for every alarm, even one whose parameters fail to parse, in which
     * case tunnelID and ingressLsrID stay null.
     */
    private Map<AsnForwardFaultRptStrc, AlarmParam> parseAlarmParams(List<AsnForwardFaultRptStrc> alarms) {
        LOGGER.info("TunnelFault parseAlarmParams begin");
        Map<AsnForwardFaultRptStrc, AlarmParam> alarmParams = new HashMap<>();
        for (AsnForwardFaultRptStrc alarm : alarms) {
            AlarmParam alarmParam = new AlarmParam();
            alarmParam.faultId = getAlarmID(alarm);
            // The device ID read from the alarm is kept only when no ingress LSR ID was parsed;
            // otherwise it is replaced by the device the cache maps that LSR ID to.
            alarmParam.devId = FaultUtil.getDevIdFromAlarm(alarm);
            List<String> params = parseParams(alarm);
            if (!CollectionUtils.isEmpty(params)) {
                alarmParam.tunnelID = params.get(TUNNEL_ID_INDEX);
                // The ingress LSR ID index depends on the fault type, matching the two parameter
                // layouts parseParams produces.
                if (alarm.sFaultID != null && isLocvApsLostOrRdi(alarm)) {
                    alarmParam.ingressLsrID = params.get(INGRESS_LSR_ID_INDEX_FOR_ETH_APS_LOST_AND_MPLS_LOCV);
                } else {
                    alarmParam.ingressLsrID = params.get(INGRESS_LSR_ID_INDEX);
                }
            }

            if (!StringUtil.isEmpty(alarmParam.ingressLsrID)) {


                // Rebuilds the MPLS config cache before the lookup whenever the cache reports it
                // needs a rebuild, so each alarm may trigger one.
                Boolean isNeedInitCache = MplsCommonCfgCache.getInstance().isNeedInitCache();
                if(MplsUtil.parseBoolean(isNeedInitCache)) {
                    MplsCommonCfgCache.getInstance().againInitMplsCommonCfgCache();
                }


                MplsCommonCfg ingressDevMplsConfig = MplsCommonCfgCache.getInstance().
                        getMplsCommonCfgCacheByLsrId(alarmParam.ingressLsrID);
                // An unknown LSR ID yields devId -1, which makes handleAlarms skip the alarm.
                if (null == ingressDevMplsConfig){
                    LOGGER.error("null == getDevMplsConfigByLsrId{}",alarmParam.ingressLsrID);
                    alarmParam.devId = INVALID_DEV_ID;
                }else {
                    alarmParam.devId  = ingressDevMplsConfig.getDevID();
                }
            }
            alarmParams.put(alarm, alarmParam);
        }
        LOGGER.info("TunnelFault parseAlarmParams end");
        return alarmParams;
    }

    /**
     * Returns the RSVP-TE tunnel matching each alarm's device ID and tunnel index, or null for an
     * alarm with no match; alarms without a tunnel ID get no entry.
     */
    private Map<AsnForwardFaultRptStrc, RsvpTeTunnel> queryRsvpTeTunnelFromDB(
            Map<AsnForwardFaultRptStrc, AlarmParam> alarmParams) {
        LOGGER.info("TunnelFault queryRsvpTeTunnelFromDB begin");
        Map<AsnForwardFaultRptStrc, RsvpTeTunnel> resultTunnelMap = new HashMap<>();
        MplsDao dao = MplsDao.newInstance();
        String[] fields = {"mplsTunnelIndex", "devID"};
        // Conditions are built even for devId -1; such alarms are skipped later in handleAlarms.
        List<RsvpTeTunnel> conditions = new ArrayList<>(alarmParams.entrySet().size());
        //构建查询条件
        for (Map.Entry<AsnForwardFaultRptStrc, AlarmParam> kv : alarmParams.entrySet()) {
            if (null == kv.getValue() || StringUtils.isEmpty(kv.getValue().tunnelID)) {
                continue;
            }
            // The tunnel ID must be a decimal int; Integer.parseInt throws NumberFormatException
            // for other text, and that exception leaves this method.
            int tunnelID = Integer.parseInt(kv.getValue().tunnelID);
            int devId = kv.getValue().devId;
            RsvpTeTunnel condition = new RsvpTeTunnel();
            condition.setMplsTunnelIndex(tunnelID);
            condition.setDevID(devId);
            conditions.add(condition);
        }
        try {
            // One batch query over all conditions, matched on mplsTunnelIndex and devID.
            Collection<RsvpTeTunnel> tunnels = dao.queryByFields(RsvpTeTunnel.class, fields, conditions, false);
            if (CollectionUtils.isEmpty(tunnels)) {
                LOGGER.info("TunnelFault queryRsvpTeTunnelFromDB tunnels empty");
                return resultTunnelMap;
            }
            // Results are indexed by a key composed from device ID and tunnel index, in that
            // order, so each alarm can find its row without another query.
            Map<String, RsvpTeTunnel> rsvpTeTunnelMap = new HashMap<>();
            for (RsvpTeTunnel rsvpTeTunnel : tunnels) {
                String key = CommonUtil.composeTmpKey(rsvpTeTunnel.getDevID(), rsvpTeTunnel.getMplsTunnelIndex());
                rsvpTeTunnelMap.put(key, rsvpTeTunnel);
            }
            for (Map.Entry<AsnForwardFaultRptStrc, AlarmParam> kv : alarmParams.entrySet()) {
                if (null == kv.getValue() || StringUtils.isEmpty(kv.getValue().tunnelID)) {
                    continue;
                }
                int tunnelID = Integer.parseInt(kv.getValue().tunnelID);
                int devId = kv.getValue().devId;
                // The key uses the same (device ID, tunnel index) order as the index above;
                // reversing either side would make every lookup miss.
                String key = CommonUtil.composeTmpKey(devId, tunnelID);
                RsvpTeTunnel value = rsvpTeTunnelMap.get(key);
                resultTunnelMap.put(kv.getKey(), value);
            }
        } catch (VMFException e) {
            LOGGER.error("queryRsvpTeTunnelFromDB failed!", e);
        }
        LOGGER.info("TunnelFault queryRsvpTeTunnelFromDB end");
        return resultTunnelMap;
    }



    /**
     * Same two-step batch lookup as queryRsvpTeTunnelFromDB, but for SR-TE tunnels; a null
     * AlarmParam or empty tunnel ID skips the alarm.
     */
    private Map<AsnForwardFaultRptStrc, SrTeTunnel> querySrTeTunnelTunnelFromDB(
            Map<AsnForwardFaultRptStrc, AlarmParam> alarmParams) {
        LOGGER.info("TunnelFault querySrTeTunnelTunnelFromDB begin");
        Map<AsnForwardFaultRptStrc, SrTeTunnel> resultTunnelMap = new HashMap<>();
        MplsDao dao = MplsDao.newInstance();
        String[] fields = {"mplsTunnelIndex", "devID"};
        List<SrTeTunnel> conditions = new ArrayList<>();
        //构建查询条件
        for (Map.Entry<AsnForwardFaultRptStrc, AlarmParam> kv : alarmParams.entrySet()) {
            String tunnelIdStr = Optional.ofNullable(kv.getValue())
                    .map(it -> it.tunnelID).orElse(null);
            if (StringUtils.isEmpty(tunnelIdStr)) {
                continue;
            }
            int tunnelID = Integer.parseInt(tunnelIdStr);
            int devId = kv.getValue().devId;
            SrTeTunnel condition = new SrTeTunnel();
            condition.setMplsTunnelIndex(tunnelID);
            condition.setDevID(devId);
            conditions.add(condition);
        }
        try {
            // An empty result returns an empty map, so handleSrTeAlarm sees null for every alarm.
            Collection<SrTeTunnel> tunnels = dao.queryByFields(SrTeTunnel.class, fields, conditions, false);
            if (CollectionUtils.isEmpty(tunnels)) {
                LOGGER.info("TunnelFault querySrTeTunnelTunnelFromDB tunnels empty");
                return resultTunnelMap;
            }
            Map<String, SrTeTunnel> srTeTunnelMap = new HashMap<>();
            for (SrTeTunnel srTeTunnel : tunnels) {
                String key = CommonUtil.composeTmpKey(srTeTunnel.getDevID(), srTeTunnel.getMplsTunnelIndex());
                srTeTunnelMap.put(key, srTeTunnel);
            }
            for (Map.Entry<AsnForwardFaultRptStrc, AlarmParam> kv : alarmParams.entrySet()) {
                if (StringUtils.isEmpty(Optional.ofNullable(kv.getValue())
                        .map(it -> it.tunnelID).orElse(null))) {
                    continue;
                }
                int tunnelID = Integer.parseInt(kv.getValue().tunnelID);
                int devId = kv.getValue().devId;
                String key = CommonUtil.composeTmpKey(devId, tunnelID);
                SrTeTunnel value = srTeTunnelMap.get(key);
                resultTunnelMap.put(kv.getKey(), value);
            }
        } catch (VMFException e) {
            LOGGER.error("querySrTeTunnelTunnelFromDB failed!", e);
        }
        LOGGER.info("TunnelFault querySrTeTunnelTunnelFromDB end");
        return resultTunnelMap;
    }

    /**
     * Per-alarm result of parsing: faultId after recovery mapping, devId of the resolved ingress
     * device or -1, and the tunnel and ingress LSR IDs as strings, used by both lookups and both
     * handlers.
     */
    private static class AlarmParam {
        int faultId;
        int devId;
        String tunnelID;
        String ingressLsrID;
    }

}
