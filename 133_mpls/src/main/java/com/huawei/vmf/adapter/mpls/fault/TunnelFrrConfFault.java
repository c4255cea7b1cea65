/*
 * Handles alarms that report a change in a tunnel's FRR (fast reroute) enable setting and brings
 * the stored RSVP-TE tunnel records in line with them. Each call to handle parses every alarm's
 * parameter string into a device id, tunnel name and enable/disable value. It then looks up all
 * matching tunnels in one batched query. Where the stored frrEnable differs from the alarm, it
 * records a modify on the tunnel and, when enabling, a delete of the tunnel's bypass protect
 * interface. All records go into one Context per call, which is merged through MplsDao and only
 * then published, so records must be collected before the merges run.
 */
package com.huawei.vmf.adapter.mpls.fault;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.BypassProtectIF;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class TunnelFrrConfFault implements IFaultListener {
    /**
     * Numeric FRR states, so the stored Boolean and the alarm's value can be compared as ints: 1
     * is enabled, 0 is disabled.
     */
    private static final int FRR_ENABLE = 1;
    private static final int FRR_DISABLE = 0;
    private static final int FRR_INVALID = -1;
    private static final Logger LOGGER = RunLogger.getLogger(TunnelFrrConfFault.class);

    // 自动重绕使能配置发生改变告警ID
    public static final int NE_MPLS_TUNNEL_FRR_CONF_CHANGE = 1102250;

    public static final String FAULT_GROUP_KEY = "com.huawei.vmf.adapter.mpls.frr";
    /**
     * Second alarm field value meaning FRR was configured (enabled); any other non-empty value is
     * read as disabled.
     */
    private static final String NEMPLD_FAULT_TUNNEL_FRR_CONFIG = "config";
    /**
     * Minimum number of fields the split parameter string must have: index 0 is the tunnel name
     * and index 1 is the config operation; extra fields are ignored.
     */
    private static final int NEMPLD_FAULT_TUNNEL_FRR_COUNT = 2;
    private static final int TUNNEL_NAME_INDEX = 0;
    private static final int FRR_CONF_OPERSTR_INDEX = TUNNEL_NAME_INDEX + 1;

    /**
     * 告警处理
     *
     * @param alarms 告警结构体
     */
    @Override
    public void handle(List<AsnForwardFaultRptStrc> alarms) {
        // One Context holds the change records for the whole batch and is shared by the parse,
        // merge and publish steps below.
        Context context = new Context();
        handleAlarms(alarms, context);
        addRsvpTeTunnelAdvChanges(context);
        addBypassProtectIFChanges(context);
        reportChanges(context);
    }

    private void handleAlarms(List<AsnForwardFaultRptStrc> alarms, Context context) {
        // Parsing happens first because the batched query needs every alarm's device and tunnel
        // name.
        Map<AsnForwardFaultRptStrc, AlarmParam> alarmParams = parseAlarmParams(alarms);
        Map<AsnForwardFaultRptStrc, RsvpTeTunnelAdv> alarmTunnels = queryTunnelAdvFromDB(alarmParams);
        for (AsnForwardFaultRptStrc alarm : alarms) {
            // A tunnel lookup yields null when the query found nothing, failed, or had no match
            // for this alarm, and handleAlarm then skips the alarm.
            handleAlarm(alarmParams.get(alarm), alarmTunnels.get(alarm), context);
        }
    }

    private void handleAlarm(AlarmParam alarmParam, RsvpTeTunnelAdv tunnelAdv, Context context) {
        if (alarmParam == null) {
            return;
        }
        // No stored tunnel to compare against, so no change is recorded for this alarm.
        if (tunnelAdv == null) {
            return;
        }

        // get old frrEnable state
        Boolean frrEnable = tunnelAdv.getFrrEnable();
        // A null stored frrEnable is treated as disabled.
        int frrConfOldOper = FRR_DISABLE;
        if (frrEnable != null && frrEnable) {
            frrConfOldOper = FRR_ENABLE;
        }

        // change alarm changerecords
        if (frrConfOldOper != alarmParam.frrConfOper) {
            updateTunnelFrrStatus(context, alarmParam.devId, alarmParam.tunnelName, alarmParam.frrConfOper);
            if (FRR_ENABLE == alarmParam.frrConfOper) {
                // Enabling FRR also removes the tunnel's bypass protect interface; disabling only
                // updates the tunnel.
                deleteBypassProtectIF(context, alarmParam.devId, alarmParam.tunnelName);
            }
        }
    }

    private Map<AsnForwardFaultRptStrc, AlarmParam> parseAlarmParams(List<AsnForwardFaultRptStrc> alarms) {
        Map<AsnForwardFaultRptStrc, AlarmParam> alarmParams = new HashMap<AsnForwardFaultRptStrc, AlarmParam>();
        for (AsnForwardFaultRptStrc alarm : alarms) {
            AlarmParam alarmParam = new AlarmParam();
            // 从告警中取出设备ID
            alarmParam.devId = FaultUtil.getDevIdFromAlarm(alarm);

            // 从告警中取出参数
            List<String> params = parseParams(alarm);

            // 告警 para中关键参数有为空时，不设置隧道名和 frr配置状态
            if (!CollectionUtils.isEmpty(params)) {
                alarmParam.tunnelName = params.get(TUNNEL_NAME_INDEX);
                int frrConfOper = FRR_DISABLE;
                // For example, fields ["T1", "config"] give FRR_ENABLE, while ["T1", "other"] give
                // FRR_DISABLE.
                if (NEMPLD_FAULT_TUNNEL_FRR_CONFIG.equals(params.get(FRR_CONF_OPERSTR_INDEX))) {
                    frrConfOper = FRR_ENABLE;
                }
                alarmParam.frrConfOper = frrConfOper;
            }

            alarmParams.put(alarm, alarmParam);
        }

        return alarmParams;
    }

    private List<String> parseParams(AsnForwardFaultRptStrc alarm) {
        String para = StringUtil.globalString(alarm.strPara);
        ArrayList<String> paraSources = new ArrayList<String>();
        FaultUtil.splitString(para, paraSources);
        // The split result must have at least two fields, and the first two must be non-empty;
        // otherwise the raw string is logged and an immutable empty list is returned.
        if (CollectionUtils.isEmpty(paraSources) || paraSources.size() < NEMPLD_FAULT_TUNNEL_FRR_COUNT
            || (StringUtil.isEmpty(paraSources.get(TUNNEL_NAME_INDEX)))
            || StringUtil.isEmpty(paraSources.get(FRR_CONF_OPERSTR_INDEX))) {
            LOGGER.error("invalid alarm-format: para = {}", para);
            return Collections.<String>emptyList();
        }
        return paraSources;
    }

    /**
     * get RsvpTeTunnelAdv from db
     *
     * @param alarmParams alarms and the params parsed from them
     * @return map of alarm to the RsvpTeTunnelAdv found in db
     */
    private Map<AsnForwardFaultRptStrc, RsvpTeTunnelAdv> queryTunnelAdvFromDB(
            Map<AsnForwardFaultRptStrc, AlarmParam> alarmParams) {
        Map<AsnForwardFaultRptStrc, RsvpTeTunnelAdv> resultTunnelMap =
                new HashMap<AsnForwardFaultRptStrc, RsvpTeTunnelAdv>();
        MplsDao dao = MplsDao.newInstance();
        // The query matches on these three fields, which are the only ones set on each condition;
        // the VR is always 0.
        String[] fields = new String[] {"devID", "vrID", "tunnelName"};
        // construct query advs
        List<RsvpTeTunnelAdv> conditions = new ArrayList<RsvpTeTunnelAdv>(alarmParams.entrySet().size());
        for (Map.Entry<AsnForwardFaultRptStrc, AlarmParam> kv : alarmParams.entrySet()) {
            RsvpTeTunnelAdv condition = new RsvpTeTunnelAdv();
            condition.setDevID(kv.getValue().devId);
            condition.setTunnelName(kv.getValue().tunnelName);
            condition.setVrID(0);
            conditions.add(condition);
        }

        try {
            Collection<RsvpTeTunnelAdv> tunnels = dao.queryByFields(RsvpTeTunnelAdv.class, fields, conditions, false);
            // With no results the map stays empty, so every alarm is later skipped.
            if (CollectionUtils.isEmpty(tunnels)) {
                return resultTunnelMap;
            }
            // construct result list
            Map<String, RsvpTeTunnelAdv> rsvpTeTunnelMap = new HashMap<String, RsvpTeTunnelAdv>();
            for (RsvpTeTunnelAdv rsvpTeTunnel : tunnels) {
                // Results are indexed by the composite device/VR/name key, so each alarm can find
                // its tunnel by building the same key with VR 0.
                String key = CommonUtil.composeTmpKey(rsvpTeTunnel.getDevID(), rsvpTeTunnel.getVrID(),
                        rsvpTeTunnel.getTunnelName());
                rsvpTeTunnelMap.put(key, rsvpTeTunnel);
            }
            for (Map.Entry<AsnForwardFaultRptStrc, AlarmParam> kv : alarmParams.entrySet()) {
                String key = CommonUtil.composeTmpKey(kv.getValue().devId, 0, kv.getValue().tunnelName);
                RsvpTeTunnelAdv value = rsvpTeTunnelMap.get(key);
                // May store null when no tunnel matched this alarm.
                resultTunnelMap.put(kv.getKey(), value);
            }
        } catch (VMFException e) {
            // On a query failure the error is logged rather than thrown, and the map returned
            // leaves every alarm without a tunnel.
            LOGGER.error("queryTunnelAdvFromDB failed!", e);
        }

        return resultTunnelMap;
    }

    private void updateTunnelFrrStatus(Context context, int devId, String tunnelName, int frrConfOper) {
        // construct temporary mo
        RsvpTeTunnelAdv adv = new RsvpTeTunnelAdv();
        adv.setDevID(devId);
        adv.setTunnelName(tunnelName);
        adv.setVrID(0);
        if (frrConfOper == FRR_ENABLE) {
            adv.setFrrEnable(true);
        } else {
            adv.setFrrEnable(false);
        }
        // addRsvpTeTunnelAdvChanges later fetches the record for this same class to find these
        // modifies.
        IMOChangeRecord<RsvpTeTunnelAdv> record = context.addChangeRecord(RsvpTeTunnelAdv.class);
        record.addModify(adv, new PropertyChangeItem("frrEnable"));
    }

    private void deleteBypassProtectIF(Context context, int devId, String tunnelName) {
        // The delete is keyed by device, tunnel name and VR 0, matching the tunnel keys used
        // above.
        BypassProtectIF bypassProtectIF = new BypassProtectIF();
        bypassProtectIF.setDevID(devId);
        bypassProtectIF.setTunnelName(tunnelName);
        bypassProtectIF.setVrID(0);
        IMOChangeRecord<BypassProtectIF> record = context.addChangeRecord(BypassProtectIF.class);
        record.addDelete(bypassProtectIF);
    }

    private void addRsvpTeTunnelAdvChanges(Context context) {
        IMOChangeRecord<RsvpTeTunnelAdv> record = context.addChangeRecord(RsvpTeTunnelAdv.class);
        // The merge runs only when some alarm produced a modify; a failure is logged and not
        // thrown, so the bypass merge and the publish still run.
        if (record.hasModify()) {
            try {
                MplsDao.newInstance(context).merge(false, new Class[] {RsvpTeTunnelAdv.class});
            } catch (VMFException e) {
                LOGGER.error("TunnelFrrConfFault merge to db error!", e);
            }
        }
    }

    private void addBypassProtectIFChanges(Context context) {
        IMOChangeRecord<BypassProtectIF> record = context.addChangeRecord(BypassProtectIF.class);
        // Same pattern for bypass protect interface deletes, which exist only for alarms that
        // enabled FRR.
        if (record.hasDelete()) {
            try {
                MplsDao.newInstance(context).merge(false, new Class[] {BypassProtectIF.class});
            } catch (VMFException e) {
                LOGGER.error("TunnelFrrConfFault merge to db error!", e);
            }
        }
    }

    private void reportChanges(Context context) {
        // Runs after both merges and publishes the change records held in the Context.
        MOChangePublisher.getInstance().notifyAlarmChanges(context);
    }

    /**
     * Values parsed from one alarm; tunnelName is null and frrConfOper is 0 when the alarm's
     * parameters were invalid.
     */
    private static class AlarmParam {
        int devId;
        String tunnelName;
        int frrConfOper;
    }
}
