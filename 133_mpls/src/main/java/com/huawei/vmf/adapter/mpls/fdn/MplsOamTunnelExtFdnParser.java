/*
 * Builds an MplsOamTunnelExt index object from a tunnel FDN, and turns one back into a
 * QAsnUniResID. The overloads all end in the four-argument getIndexMo. For RSVP-TE egress and
 * ingress tunnels, every field is filled from the parsed TunnelKey or from fixed values. For any
 * other tunnel it looks up the stored StaticTunnel, by name or by id plus LSR ids, and derives the
 * name, deploy status, ingress flag and service type from that record. It throws VMFException when
 * no such tunnel exists.
 */
package com.huawei.vmf.adapter.mpls.fdn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKey;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKeyFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * <功能详细描述> mpls oam tunnel(ext) fdn parser
 * 
 */
public class MplsOamTunnelExtFdnParser {
    /**
     * Creates a fresh object and fills it from the FDN held in the resource id.
     */
    public MplsOamTunnelExt getIndexMo(QAsnUniResID resObj, IAsnTranslationContext context)
        throws VMFException {
        MplsOamTunnelExt mo = new MplsOamTunnelExt();
        getIndexMo(resObj, context, mo);
        return mo;
    }

    /**
     * <功能详细描述> 通过反序列化的uniResID对象的fdn，设置对应的主键
     * 
     * @param oOAMKey
     * @return 设置了相关主键的MplsOamTunnelExt对象
     * @throws VMFException parse 出错
     */
    public MplsOamTunnelExt getIndexMo(QAsnUniResID oOAMKey, IAsnTranslationContext context,
        MplsOamTunnelExt mo) throws VMFException {
        // The FDN arrives as ASN bytes and is converted to a string before parsing.
        return getIndexMo(AsnUtil.strValue(oOAMKey.strFDN), context, mo);
    }

    public MplsOamTunnelExt getIndexMo(String fdn, IAsnTranslationContext context) throws VMFException {
        MplsOamTunnelExt mo = new MplsOamTunnelExt();
        getIndexMo(fdn, context, mo);
        return mo;
    }

    /**
     * 解析tunnel ext fdn
     * 
     * @param fdn tunnel ext fdn
     * @param context context
     * @param mo tunnel ext对象
     * @return tunnel ext对象
     * @throws VMFException 查询出错或tunnel不存在
     */
    public MplsOamTunnelExt getIndexMo(String fdn, IAsnTranslationContext context, MplsOamTunnelExt mo)
        throws VMFException {
        // The FDN is set before parsing, so the passed object already holds it even if a
        // VMFException is thrown later.
        mo.setFdn(fdn);
        TunnelKey tunnelKey = new TunnelKeyFdnParser().getIndexMo(fdn);
        mo.setDevID(tunnelKey.getDevID());
        // OamTunnel所属VrId默认值为0
        mo.setVrID(0);
        if (tunnelKey.getVrID() != null && tunnelKey.getVrID() >= 0) {
            mo.setVrID(tunnelKey.getVrID());
        }
        // Egress is checked first, so it wins if a key reports both kinds; its identity comes from
        // the FDN's tunnel id and ingress LSR id under a fixed tunnel name.
        if (tunnelKey.isRsvpTeEgressTunnel()) {
            mo.setTunnelName(MplsOamTunnelExt.getEgressTunnelNameOfRsvpTe());
            // ID: from fdn
            mo.setTunnelId(tunnelKey.getTunnelID());
            // IngressLsrId : from fdn
            mo.setIngressLsrId(tunnelKey.getIngressLsrID());
            // serviceType : egress
            mo.setServiceType(MplsOamTunnelExt.SERVICE_TYPE_ENUM.EGRESS_TTSI);
            // deployStatus: UP
            mo.setDeployStatus(1);
            // bidirectional, ingress: false
            mo.setDetectBidirectionalTunnel(false);
            mo.setDetectIngressTunnel(false);
            // rsvp te
            mo.setDetectRevpTe(true);
            return mo;
        }
        // An ingress tunnel is identified locally: the name comes from the FDN, the id is 0 and
        // the default ingress LSR id is used.
        if (tunnelKey.isRsvpTeIngressTunnel()) {
            mo.setTunnelName(tunnelKey.getTunnelName());
            // ID: 本端
            mo.setTunnelId(0);
            // IngressLsrId : 本端
            mo.setIngressLsrId(MplsOamTunnelExt.getDefaultIngressLsrId());
            // serviceType : ingress
            mo.setServiceType(MplsOamTunnelExt.SERVICE_TYPE_ENUM.INGRESS);
            // deployStatus: UP
            mo.setDeployStatus(1);
            // bidirectional: false
            mo.setDetectBidirectionalTunnel(false);
            // ingress, rsvp te
            mo.setDetectIngressTunnel(true);
            mo.setDetectRevpTe(true);
            return mo;
        }
        // 非rsvp te类型
        mo.setDetectRevpTe(false);
        StaticTunnel staticTunnelKey = new StaticTunnel();
        staticTunnelKey.setDevID(tunnelKey.getDevID());
        // The lookup key maps a null VR to 0 but keeps a negative VR as is, unlike the VR set on
        // the result above.
        staticTunnelKey.setVrID(tunnelKey.getVrID() == null ? 0 : tunnelKey.getVrID());
        // Without a name, the tunnel is matched by device, VR, tunnel id, ingress LSR id and
        // egress LSR id; with a name, it is looked up by primary key.
        if (StringUtil.isEmpty(tunnelKey.getTunnelName())) {
            staticTunnelKey.setTunnelId(tunnelKey.getTunnelID());
            staticTunnelKey.setIngressLsrId(tunnelKey.getIngressLsrID());
            staticTunnelKey.setEgressLsrId(tunnelKey.getEgressLsrID());
        }
        else {
            staticTunnelKey.setTunnelName(tunnelKey.getTunnelName());
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<StaticTunnel> existTunnels = StringUtil.isEmpty(tunnelKey.getTunnelName())
            ? dao.queryByFields(StaticTunnel.class,
                new String[] {"devID", "vrID", "tunnelId", "ingressLsrId", "egressLsrId"},
                Arrays.asList(staticTunnelKey), false)
            : dao.queryByKey(StaticTunnel.class, Arrays.asList(staticTunnelKey), false);
        // No stored tunnel matches, so the FDN cannot be resolved and a VMFException with this
        // code is thrown.
        if (CollectionUtils.isEmpty(existTunnels)) {
            // tunnel is not exist.
            throw new VMFException(1107499886, "tunnel not exist");
        }
        // If several tunnels match, the first one returned is used.
        StaticTunnel staticTunnel = existTunnels.iterator().next();
        mo.setTunnelName(staticTunnel.getTunnelName());
        // 默认 ingress: 本端
        mo.setIngressLsrId(MplsOamTunnelExt.getDefaultIngressLsrId());
        // 默认 ID: 本端
        mo.setTunnelId(MplsOamTunnelExt.getDefaultTunnelID());
        // deployStatus
        mo.setDeployStatus(staticTunnel.getDeployStatus());
        mo.setDetectRevpTe(false);
        // ingress
        mo.setDetectIngressTunnel(Objects.equals(StaticTunnel.LSR_ROLE_ENUM.INGRESS, staticTunnel.getLsrRole()));
        // serviceType
        if (Objects.equals(StaticTunnel.DIRECTION_ENUM.BIDIRECTIONAL, staticTunnel.getDirection())) {
            mo.setDetectBidirectionalTunnel(true);
            mo.setServiceType(MplsOamTunnelExt.SERVICE_TYPE_ENUM.TE_CRLSP);
        }
        else {
            mo.setDetectBidirectionalTunnel(false);
            if (mo.isDetectIngressTunnel()) {
                mo.setServiceType(MplsOamTunnelExt.SERVICE_TYPE_ENUM.INGRESS);
            }
            else {
                mo.setServiceType(MplsOamTunnelExt.SERVICE_TYPE_ENUM.EGRESS_LSPNAME);
            }
        }
        return mo;
    }

    /**
     * <功能详细描述> 由设置了fdn的tunnel对象生成一个QAsnUniResID对象
     * 
     * @param tunnel 设置了fdn的tunnel对象
     * @return 相应的QAsnUniResID对象，若fdn为空，则对应的返回NULL
     */
    public QAsnUniResID getUniResID(MplsOamTunnelExt tunnel) {
        // Without an FDN there is nothing to identify the tunnel, so null is returned.
        if (StringUtil.isEmpty(tunnel.getFdn())) {
            return null;
        }
        QAsnUniResID resID = new QAsnUniResID();
        resID.neID = tunnel.getDevID();
        resID.strFDN = AsnUtil.getBytes(tunnel.getFdn());
        // The MO class is always "TUNNEL", whatever kind of tunnel the FDN names.
        resID.strMOC = AsnUtil.getBytes("TUNNEL");
        return resID;
    }
}
