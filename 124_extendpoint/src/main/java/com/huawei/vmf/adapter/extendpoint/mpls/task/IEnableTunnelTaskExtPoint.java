/*
 * Extension hooks for a tunnel-enable task: a flag query, a step that writes a StaticTunnel's
 * enable state into a QAsnTunnelEnableStatusInfo, and one that records tunnel changes on a
 * transaction Context.
 */
package com.huawei.vmf.adapter.extendpoint.mpls.task;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelEnableStatusInfo;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.util.Collection;

public interface IEnableTunnelTaskExtPoint
{
    boolean isNeedConfigTrafficEnable();

    void encodeEnableStatus(StaticTunnel tunnel, QAsnTunnelEnableStatusInfo asnEnable);

    void setStaticCRTunnelChanges(Collection<StaticTunnel> tunnels, int index, Context context);
}
