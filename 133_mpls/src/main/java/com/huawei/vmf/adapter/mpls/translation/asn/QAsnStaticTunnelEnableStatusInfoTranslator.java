/*
 * Encodes a StaticTunnel into a QAsnTunnelEnableStatusInfo carrying the tunnel's notify key and
 * its enable status. If the model has a name but lacks its LSR role, ingress LSR ID, egress LSR ID
 * or tunnel ID, all four are first copied from the stored tunnel, so the key is built from fuller
 * data. The status comes from a registered IEnableTunnelTaskExtPoint when one exists. Otherwise it
 * comes from the admin status of the first Interface the tunnel refers to by key.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelEnableStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.task.IEnableTunnelTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class QAsnStaticTunnelEnableStatusInfoTranslator
        extends OnlyEncodeAsnTranslator<QAsnTunnelEnableStatusInfo, StaticTunnel> {

    @Override
    public void encode(StaticTunnel mo, QAsnTunnelEnableStatusInfo asn, IAsnTranslationContext context)
            throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        // Fill in missing key fields from the stored tunnel
        if ((!StringUtil.isEmpty(mo.getTunnelName())) && ((StringUtil.isEmpty(mo.getEgressLsrId()))
                || (StringUtil.isEmpty(mo.getIngressLsrId())) || (null == mo.getTunnelId())
                || (null == mo.getLsrRole()))) {

            // Queries the default VMF database DAO for stored StaticTunnel records matching this
            // model's key.
            Collection<StaticTunnel> staticTunnels =
                    DaoFactory.getInstance()
                            .getDefaultDao(DaoFactory.VMF_DB, null)
                            .queryByKey(StaticTunnel.class, Arrays.asList(mo), false);
            // Only the first match is used, and it overwrites all four fields, including any the
            // model already had; with no match the model keeps its gaps.
            if (!CollectionUtils.isEmpty(staticTunnels)) {
                StaticTunnel tunnel = staticTunnels.iterator().next();
                mo.setLsrRole(tunnel.getLsrRole());
                mo.setIngressLsrId(tunnel.getIngressLsrId());
                mo.setEgressLsrId(tunnel.getEgressLsrId());
                mo.setTunnelId(tunnel.getTunnelId());
            }

        }
        // The key is built after the fill-in, so it reflects the stored values.
        StaticTunnelFdnParser funParser = new StaticTunnelFdnParser();
        asn.oNotifyTnlKey = funParser.getUniResID(mo);
        ExtendPointServiceMgr extPointServiceMgr = ExtendPointServiceMgr.getInstance();
        IEnableTunnelTaskExtPoint taskExtPoint =
                extPointServiceMgr.getExtendPoitService(IEnableTunnelTaskExtPoint.class);
        // A registered extension point takes over the status entirely; the interface fallback runs
        // only when none is registered.
        if (null != taskExtPoint) {
            taskExtPoint.encodeEnableStatus(mo, asn);
        } else {
            Collection<Interface> ifms = mo.getKeyRefMos(Interface.class);
            // With no key-referenced interface, iEnableStatus is left as it was.
            if (!CollectionUtils.isEmpty(ifms)) {
                setEnableStatus(asn, ifms.iterator().next());
            }
        }

    }

    private void setEnableStatus(QAsnTunnelEnableStatusInfo asn, Interface ifm) {
        // Only an admin status equal to UP gives UP, while null or any other value gives DOWN.
        if (null != ifm.getIfAdminStatus() && Interface.IF_ADMIN_STATUS_ENUM.UP.equals(ifm.getIfAdminStatus())) {
            asn.iEnableStatus = RsvpTeTunnel.ADMIN_STATUS_ENUM.UP;
        } else {
            asn.iEnableStatus = RsvpTeTunnel.ADMIN_STATUS_ENUM.DOWN;
        }
    }

    public Class<QAsnTunnelEnableStatusInfo> getAsnClass() {
        return QAsnTunnelEnableStatusInfo.class;
    }

    public Class<StaticTunnel> getMoClass() {
        return StaticTunnel.class;
    }
}
