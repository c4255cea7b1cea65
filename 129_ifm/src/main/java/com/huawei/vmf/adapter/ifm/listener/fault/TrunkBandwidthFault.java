/*
 * Handles a batch of trunk bandwidth fault reports by updating the operational speed of each
 * matching interface and publishing the change. handle opens one transactional Context for the
 * whole batch. refreshInterfaceBandWidth turns each alarm into an interface FDN, loads the stored
 * interfaces and records an ifOperSpeed modification for each one that can be updated. handle then
 * merges Interface data, commits and sends the alarm change notification. A VMFException or
 * unchecked exception leaves isSuccess false, so the finally block rolls back. endTransaction runs
 * in every case.
 */
package com.huawei.vmf.adapter.ifm.listener.fault;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TrunkBandwidthFault implements IFaultListener
{
    public static final String FAULT_GROUP_KEY = "com.huawei.vmf.adapter.ifm.trunk";

    private static final Logger LOGGER = LoggerFactory
            .getLogger(TrunkBandwidthFault.class);

    /**
     * Position in the token list that FaultUtil.splitString builds from the alarm detail. The
     * second token is read as the new bandwidth, so the detail must yield at least two tokens.
     */
    private static final int NEW_BANDWIDTH_INDEX = 1;

    @Override
    public void handle(List<AsnForwardFaultRptStrc> alarms)
    {
        LOGGER.info("Start process trunk interface bandwidth Fault.");
        boolean isSuccess = false;
        // All alarms in the batch share this context, so their interface updates commit or roll
        // back together.
        Context context = new Context(true);
        try
        {
            refreshInterfaceBandWidth(alarms, context);
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
            dao.merge(Interface.class, false);
            context.commit();
            isSuccess = true;
            // Notification happens only after commit. If it throws, isSuccess is already true, so
            // no rollback is attempted.
            MOChangePublisher.getInstance().notifyAlarmChanges(context);
        }
        catch (VMFException e)
        {
            LOGGER.error("Error while notify interface bandwidth change. ", e);
        }
        finally
        {
            // isSuccess becomes true only after commit, so this covers the caught VMFException and
            // any unchecked exception leaving the try block.
            if (!isSuccess)
            {
                context.rollback();
            }
            context.endTransaction();
        }
        LOGGER.info("End process trunk interface bandwidth Fault.");
    }

    private void refreshInterfaceBandWidth(List<AsnForwardFaultRptStrc> alarms,
            Context context)
    {
        Set<String> ifFdns = new HashSet<>(alarms.size());
        // fdn2Trap
        Map<String, AsnForwardFaultRptStrc> fdn2Trap = new HashMap<>(
                alarms.size());
        // 先解析出实例ID,查询数据库中的接口信息
        for (AsnForwardFaultRptStrc alarm : alarms)
        {
            // strFdn is split on '=' and the segment after the first '=' is parsed as the device
            // ID; for example "NE=12" gives 12. strPara is split the same way to get the trunk
            // name.
            int devID = Integer.parseInt(StringUtil.globalString(alarm.strFdn)
                    .split("=")[1]);
            String trunkName = StringUtil.globalString(alarm.strPara).split(
                    "=")[1];
            // fdn2Trap is keyed by FDN, so when two alarms map to the same interface, the later
            // alarm replaces the earlier one and only that one is processed.
            String ifFdn = InterfaceUtil.getInterfaceFdn(devID, 0, trunkName);
            fdn2Trap.put(ifFdn, alarm);
            ifFdns.add(ifFdn);
        }
        // 查询数据库
        Map<String, Interface> interfaces = InterfaceUtil
                .getIndexsByFdns(ifFdns);
        // One change record is shared by every modification in this batch, and handle later
        // publishes it.
        IMOChangeRecord<Interface> record = context
                .addChangeRecord(Interface.class);
        // 遍历所有告警
        for (Map.Entry<String, AsnForwardFaultRptStrc> alarmEntry : fdn2Trap
                .entrySet())
        {
            String ifFdn = alarmEntry.getKey();
            AsnForwardFaultRptStrc alarm = alarmEntry.getValue();
            Interface ifm = interfaces.get(alarmEntry.getKey());
            // 如果查询不到接口实例，跳过
            if (ifm == null || StringUtil.isEmpty(ifm.getIfName())
                    || "--".equals(ifm.getIfName()))
            {
                LOGGER.info("refreshInterfaceBandWidth get empty Interface, fdn is {}, ifm is {}", ifFdn, ifm);
                continue;
            }
            String detail = StringUtil.globalString(alarm.strDetail).trim();
            if(StringUtil.isEmpty(detail))
            {
                LOGGER.info("refreshInterfaceBandWidth get empty alarm detail.");
                continue;
            }
            List<String> bandwidths = new ArrayList<>();
            // For example, a detail whose tokens are ["100", "1000"] gives the new bandwidth
            // "1000".
            FaultUtil.splitString(detail, bandwidths);
            if (bandwidths.size() > NEW_BANDWIDTH_INDEX)
            {
                // 分组新值
                String newBandwidth = bandwidths.get(NEW_BANDWIDTH_INDEX);
                try
                {
                    // Parsing happens before the setter. A token that is not a number, or is above
                    // Long.MAX_VALUE, throws NumberFormatException; the interface then keeps its
                    // old speed and no modification is recorded.
                    ifm.setIfOperSpeed(BigInteger.valueOf(Long
                            .parseLong(newBandwidth)));
                    // Marks only ifOperSpeed as the changed property.
                    record.addModify(ifm, new PropertyChangeItem("ifOperSpeed"));
                }
                catch (NumberFormatException e)
                {
                    LOGGER.error(
                            "Process trunk interface bandwidth changes failed, new bandwidth is invalid: {}",
                            newBandwidth);
                }
            }
            else
            {
                LOGGER.error(
                        "Process trunk interface bandwidth changes failed, alarm detail:{}",
                        detail);
            }
        }
    }
}
