/*
 * Forwards DHCP relay interface configuration changes to listeners of Interface objects.
 * handleChanges reads every changed DhcpRelayIfCfg from the incoming context and builds a probe
 * Interface from each one's device ID and interface name. It queries the stored Interfaces for
 * those keys and attaches the matching config to each one as a key reference. Each such Interface
 * is recorded as modified under the DhcpRelayIfCfg class name in a new context, which is then
 * published through MOChangePublisher.
 */
package com.huawei.vmf.adapter.dhcp.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayIfCfg;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 收集所有的DhcpRelayIfCfg的改动，然后通过DhcpRelayIfCfg->Interface间相关联的网元下的Interface对象，加到Context中通知L3VPN。
 */
public class DhcpForL3VPNChangeListener extends AbstractMOChangeListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(DhcpForL3VPNChangeListener.class);

    /**
     * Holds only DhcpRelayIfCfg, filled once by the static block; getTrackMoType hands back this
     * same list.
     */
    private static final Collection<Class<? extends MO>> MOTYPES = new ArrayList<>();

    static {
        MOTYPES.add(DhcpRelayIfCfg.class);
    }


    @Override
    public void handleChanges(Context context) throws VMFException {
        // 收集所有对象，简化查询
        Set<DhcpRelayIfCfg> moSet = context.getChangeRecord(DhcpRelayIfCfg.class).getAllChanges();
        // With no changed relay configurations, nothing is queried and nothing is published.
        if (CollectionUtils.isEmpty(moSet)) {
            return;
        }
        LOGGER.info("DhcpRelayIfCfg changes,will be change DhcpRelayIfCfg->Interface to notify L3VPN.");

        // Maps each probe to its config so query results can be matched back. The later lookup
        // needs a returned Interface to be equal to its probe, and if two configs build equal
        // probes, the later put replaces the earlier one.
        Map<Interface, DhcpRelayIfCfg> interface2Dhcp = new HashMap<>();
        // 查询DhcpRelayIfCfg对应的Interface
        Collection<Interface> condition = moSet.stream().map(dhcpRelayIfCfg -> {
            Interface intf = new Interface();
            intf.setDevID(dhcpRelayIfCfg.getDevID());
            intf.setIfName(dhcpRelayIfCfg.getInterfaceName());
            interface2Dhcp.put(intf, dhcpRelayIfCfg);
            return intf;
        }).collect(Collectors.toList());

        // This stays empty if the query throws, so a failed lookup still publishes a context, just
        // one with no Interface changes.
        Collection<Interface> results = Collections.emptyList();
        try {
            IDao dao = DaoFactory.getInstance().getDefaultDao(null);
            results = dao.queryByKey(Interface.class, condition, false);
        } catch (VMFException e) {
            LOGGER.error("query fail.");
        }

        Context newContext = new Context();
        // The task flag of the incoming context is carried over to the forwarded one.
        newContext.setTaskFlag(context.getTaskFlag());

        results.forEach(anInterface -> {
            DhcpRelayIfCfg ifCfg = interface2Dhcp.get(anInterface);
            // Returned interfaces that match no probe are skipped.
            if (ifCfg != null) {
                // 设置接口的关联的DhcpRelayIfCfg
                anInterface.addKeyRefMo(ifCfg);
                // 以DhcpRelayIfCfg类名作为修改属性
                newContext.addChangeRecord(Interface.class).addModify(anInterface,
                        new PropertyChangeItem(DhcpRelayIfCfg.class.getName()));
            }
        });

        MOChangePublisher.getInstance().notifyChanges(newContext);
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MOTYPES;
    }
}
