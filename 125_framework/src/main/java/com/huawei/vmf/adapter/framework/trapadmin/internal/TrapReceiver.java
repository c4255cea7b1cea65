/*
 * Accepts batches of forwarded fault reports, drops the ones this process does not handle, and
 * passes each remaining report to the fault schedulers configured for its fault ID. A static block
 * runs once at class load and maps each configured fault group to the scheduler built from that
 * group's scheduler info, so all groups under one info share a single scheduler. receivedFault
 * first filters the reports and buckets them per scheduler through getUsefulFaults. It then turns
 * each bucket into alarm-typed FaultInfo objects and hands it to that scheduler's addFaults. The
 * device service sits in a static field that every instance shares, and it is looked up lazily.
 */
package com.huawei.vmf.adapter.framework.trapadmin.internal;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.trapadmin.FaultConfiguration;
import com.huawei.vmf.adapter.framework.trapadmin.FaultGroup;
import com.huawei.vmf.adapter.framework.trapadmin.FaultSchedulerInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.common.commonutil.MessageUtil;
import com.beldatra.imap.common.asn1.common.add.AsnAddiInfo;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptList;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 接收上报的告警，并按告警组分发到对应的告警调度器
 */
public class TrapReceiver
{
    /**
     * 日志类
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TrapReceiver.class);

    /**
     * 告警转发的命令字
     */
    private static final int FAULT_CMD_FORWARD_ALM_EVENT = 2251;

    /**
     * 中文环境下闪断告警的标识
     */
    private static final String TOGGLING_ALARM_FLAG_ZH = "\u6807\u8bc6=\u632f\u8361\u544a\u8b66";

    /**
     * 英文环境下闪断告警的标识
     */
    private static final String TOGGLING_ALARM_FLAG_EN = "Identity=Toggling Alarm";

    /**
     * 当前语言下闪断告警的标识
     */
    private static final String TOGGLING_ALARM_CUR_FLAG = "zh_CN".equalsIgnoreCase(
        MessageUtil.getLanguage()) ? TOGGLING_ALARM_FLAG_ZH
        : TOGGLING_ALARM_FLAG_EN;

    /**
     * 附加信息中闪断状态的字段名
     */
    private static final String TOGGLING_ALARM_FIELD = "toggleStatus";

    /**
     * Static, so the static setter and every instance see the same service. It stays null until it
     * is injected or first looked up.
     */
    private static IDeviceService deviceService;

    /**
     * Filled only by the static block below. If a group appears under two scheduler infos, the
     * later info's scheduler wins, because put overwrites the earlier entry.
     */
    private static Map<FaultGroup, FaultScheduler> faultGroup2FaultScheduler =
        new HashMap<FaultGroup, FaultScheduler>();

    static
    {
        List<FaultSchedulerInfo> faultSchedulerInfos =
            FaultConfiguration.getDefaultConfiguration().getFaultSchedulerInfos();
        FaultScheduler faultScheduler;
        List<FaultGroup> faultGroups;
        for (FaultSchedulerInfo faultSchedulerInfo : faultSchedulerInfos)
        {
            // One scheduler is created per scheduler info before its groups are mapped, so all of
            // that info's groups point at the same instance.
            faultScheduler = new FaultScheduler(faultSchedulerInfo);
            faultGroups = faultSchedulerInfo.getFaultGroups();
            for (FaultGroup faultGroup : faultGroups)
            {
                faultGroup2FaultScheduler.put(faultGroup, faultScheduler);
            }
        }
    }

    public TrapReceiver()
    {
    }

    /**
     * On the first call it fetches the IDeviceService bean from Activator. If that lookup yields
     * null, the field stays null and the next call tries again, which is why getUsefulFaults
     * checks for null on every report.
     */
    public IDeviceService getDeviceService()
    {
        if (null == deviceService)
        {
            setDeviceService(Activator.getBean(IDeviceService.class));
        }
        return deviceService;
    }

    public static void setDeviceService(IDeviceService deviceServiceEmp)
    {
        deviceService = deviceServiceEmp;
    }


    /**
     * Runs as the task handler for command code FAULT_CMD_FORWARD_ALM_EVENT. Any exception during
     * filtering or dispatch is logged and swallowed. Schedulers fed before the failure keep their
     * faults, and later ones in the loop get nothing from this batch.
     */
    @TaskDes(taskmgrID = 3,
        cmdCode = FAULT_CMD_FORWARD_ALM_EVENT, cmdForServer = 1)
    public void receivedFault(AsnForwardFaultRptList faults, Task task)
    {
        // A null or empty list returns before any parsing or lookup.
        if (CollectionUtils.isEmpty(faults))
        {
            LOGGER.warn("AsnForwardFaultRptList is empty.");
            return;
        }

        try
        {
            // 根据告警放入告警队列
            Map<FaultScheduler, List<AsnForwardFaultRptStrc>> asnFaultsSortByCache = this.getUsefulFaults(faults);
            for (Map.Entry<FaultScheduler, List<AsnForwardFaultRptStrc>> asnFaultsSortByCacheEntry : asnFaultsSortByCache
                .entrySet())
            {
                // Each scheduler gets one list per call holding only its own reports, in the order
                // they were received.
                asnFaultsSortByCacheEntry.getKey().addFaults(
                    this.transToFaultInfos(asnFaultsSortByCacheEntry.getValue()));
            }
        }
        catch (Exception e)
        {
            LOGGER.error("receivedFault error.", e);
        }
    }

    /**
     * Builds a new list sized to the input and marks every entry as ALARM, whatever the report
     * contains.
     */
    private List<FaultInfo> transToFaultInfos(List<AsnForwardFaultRptStrc> asnFaults)
    {
        List<FaultInfo> faultInfos = new ArrayList<FaultInfo>(asnFaults.size());
        FaultInfo faultInfo;
        for (AsnForwardFaultRptStrc asnFault : asnFaults)
        {
            faultInfo = new FaultInfo(asnFault);
            faultInfo.setFaultType(FaultType.ALARM);
            faultInfos.add(faultInfo);
        }
        return faultInfos;
    }

    /**
     * A report is skipped when it is null, has an empty FDN or fault ID -1, belongs to a device
     * the device service does not know, is a toggling alarm, or has a fault ID in no configured
     * group. Each survivor is added once per matching group to that group's scheduler list. For
     * example, a fault ID in groups A and B that both map to scheduler S appears twice in S's
     * list.
     */
    private Map<FaultScheduler, List<AsnForwardFaultRptStrc>> getUsefulFaults(AsnForwardFaultRptList asnFaults)
        throws VMFException
    {
        LOGGER.debug("AsnForwardFaultRptList size={}", asnFaults.size());
        // One parser serves the whole batch; it is deserialized again for each report before that
        // report's device ID is read.
        NEUniResIDParser parser = new NEUniResIDParser();
        AsnForwardFaultRptStrc asnFault;
        String fdn;
        int faultID;
        Integer devID;
        Collection<FaultGroup> faultGroups;

        Map<FaultScheduler, List<AsnForwardFaultRptStrc>> asnFaultsSortByCache =
            new HashMap<FaultScheduler, List<AsnForwardFaultRptStrc>>();
        List<AsnForwardFaultRptStrc> tmpAsnFaults;
        FaultScheduler faultScheduler;
        for (Object object : asnFaults)
        {
            if (null == object)
            {
                LOGGER.warn("fault is null.");
                continue;
            }
            asnFault = (AsnForwardFaultRptStrc) object;
            fdn = AsnUtil.strValue(asnFault.strFdn);
            faultID = AsnUtil.intValue(asnFault.sFaultID);
            // Reports lacking an FDN or carrying fault ID -1 are logged with their serial number
            // and skipped; the rest of the batch continues.
            if (StringUtils.isEmpty(fdn) || -1 == faultID)
            {
                LOGGER.error(
                    "AsnForwardFaultRptStrc's strFdn or sFaultID is invalidate:[strFdn={}, sFaultID={}, lSerialNo={}]",
                    fdn, asnFault.sFaultID, asnFault.lSerialNo);
                continue;
            }

            // 过滤不属于本端管理的设备告警
            parser.deserialize(fdn);
            devID = parser.getDevID();
            // A failed service lookup skips only this report, and the lookup is tried again for
            // the next one.
            if (null == getDeviceService())
            {
                LOGGER.error("getDeviceService error ,bundle name : org.springframework.context.service.name=com.huawei.vmf.adapter.framework.");
                continue;
            }
            // A null system-info result means the device is not managed here, so the report is
            // dropped with only a debug log.
            if (null == getDeviceService().getDevSysInfo(devID))
            {
                LOGGER.debug("the fault's device is not admin by us:[FDN={}, FaultID={}, lSerialNo={}]", fdn, faultID,
                    asnFault.lSerialNo);
                continue;
            }

            //过滤闪断告警。
            if (isTogglingAlarm(asnFault))
            {
                LOGGER.info(
                    "receive a TogglingAlarm asnFault then throw it, FDN={}, FaultID={}, FaultFlag={}, lSerialNo={}",
                    fdn, faultID, asnFault.cFaultFlag, asnFault.lSerialNo);
                continue;
            }

            // 过滤其他告警ID
            faultGroups = FaultConfiguration.getDefaultConfiguration().getFaultGroupByFaultID(faultID);
            if (CollectionUtils.isEmpty(faultGroups))
            {
                LOGGER.info("this fault is not admin by us:[FDN={}, FaultID={}, lSerialNo={}]", fdn, faultID,
                    asnFault.lSerialNo);
                continue;
            }
            LOGGER.info("receive asnFault, FDN={}, FaultID={}, FaultFlag={}, lSerialNo={}", fdn, faultID,
                asnFault.cFaultFlag, asnFault.lSerialNo);

            // 根据告警所属groups放进对应faultScheduler的缓存中
            for (FaultGroup faultGroup : faultGroups)
            {
                // Buckets are keyed by scheduler, not by group, so several groups sharing one
                // scheduler feed a single list.
                faultScheduler = faultGroup2FaultScheduler.get(faultGroup);
                tmpAsnFaults = asnFaultsSortByCache.get(faultScheduler);
                if (null == tmpAsnFaults)
                {
                    tmpAsnFaults = new ArrayList<AsnForwardFaultRptStrc>();
                    asnFaultsSortByCache.put(faultScheduler, tmpAsnFaults);
                }
                tmpAsnFaults.add(asnFault);
            }
        }
        return asnFaultsSortByCache;
    }

    /**
     * 判断是否属于闪断告警
     *
     * @param asnFault 消息实体
     * @return true / false
     */
    private boolean isTogglingAlarm(AsnForwardFaultRptStrc asnFault)
    {
        // The additional-info list decides first. The first entry named toggleStatus returns true
        // only if its value is exactly "1", and any entries after it are never read.
        if (asnFault.addiInfoList != null)
        {
            AsnAddiInfo asnAddiInfo;
            String strObjName;
            String strValue;
            for (int i = 0; i < asnFault.addiInfoList.size(); i++)
            {
                asnAddiInfo = (AsnAddiInfo) asnFault.addiInfoList.get(i);
                strObjName = new String(asnAddiInfo.columnName, StandardCharsets.UTF_8);
                strValue = new String(asnAddiInfo.value, StandardCharsets.UTF_8);

                if (TOGGLING_ALARM_FIELD.equals(strObjName))
                {
                    return "1".equals(strValue);
                }
            }
        }
        // Reached when the list is null or has no toggleStatus entry. The fallback checks whether
        // the parameter text starts with the language-specific marker, which is chosen once at
        // class load.
        LOGGER.warn("addiInfoList no toggleStatus field.");

        return asnFault.strPara != null && AsnUtil.strValue(asnFault.strPara)
            .startsWith(TOGGLING_ALARM_CUR_FLAG);
    }
}
