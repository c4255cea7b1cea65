/*
 * Converts between a QAsnTunnelBase ASN record and a StaticTunnel model. The conversion depends on
 * the tunnel's LSR role and skips empty identifiers. Decode first reads the keys, then the
 * tunnel's own fields through decodeStaticTunnel. If the operation mask does not mark a delete, it
 * reads the remaining attributes through the spec translator and finishes by marking changes
 * against the mask table. Encode mirrors this order. The destination address follows the LSR role:
 * ingress and transit nodes point at the egress LSR, and egress nodes point back at the ingress
 * LSR. The model is stored in the context under its class name during both directions.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelBaseForStaticTunnelSpecTranslator;

import java.nio.charset.StandardCharsets;

/**
 * 静态隧道的ASN4J属性转换类
 * 
 */
public class QAsnTunnelBaseForStaticTunnelTranslator extends AbstractAsnTranslator<QAsnTunnelBase, StaticTunnel>
{
    /**
     * QAsnTunnelBase qAsnTunnelBaseRelation中tunnelDescription 用于消息转换的MASK
     */
    public static final int RI_STRDESCRIPTION_CHG = 1;

    /**
     * QAsnTunnelBase qAsnTunnelBaseRelation中tunnelEnableStatus 用于消息转换的MASK
     */
    public static final int RI_IENABLESTATUS_CHG = 2;

    /**
     * QAsnTunnelBase qAsnTunnelBaseRelation中iRunStatus 用于消息转换的MASK
     */
    public static final int RI_IRUNSTATUS_CHG = 4;

    /**
     * QAsnTunnelBase qAsnTunnelBaseRelation中iCommit 用于消息转换的MASK
     */
    public static final int RI_ICOMMIT_CHG = 8;

    /**
     * QAsnTunnelBase qAsnTunnelBaseRelation中deployStatus 用于消息转换的MASK
     */
    public static final int RI_IDEPLOYSTATUS_CHG = 16;

    /**
     * QAsnTunnelBase qAsnTunnelBaseRelation中iFRRStatus 用于消息转换的MASK
     */
    public static final int RI_IFRRSTATUS_CHG = 32;

    /**
     * QAsnTunnelBase qAsnTunnelBaseRelation中resvForBinding 用于消息转换的MASK
     */
    public static final int RI_IPOLICYBINDING_CHG = 64;

    /**
     * QAsnTunnelBase qAsnTunnelBaseRelation中iBackupStatus 用于消息转换的MASK
     */
    public static final int RI_IBACKUPSTATUS_CHG = 128;

    /**
     * QAsnTunnelBase qAsnTunnelBaseRelation中userLabel 用于消息转换的MASK
     */
    public static final int RI_STRUSERLABEL_CHG = 256;

    /**
     * QAsnTunnelBase qAsnTunnelBaseRelation中tunnelId 用于消息转换的MASK
     */
    public static final int RI_TUNNELID_CHG = 512;

    /**
     * 静态隧道Asn类中标志是否变化的Mask(所有属性为变化掩码)
     */
    private static final Object[][] Z_STATIC_TUNNEL_MASKS = {
        {"tunnelDescription", RI_STRDESCRIPTION_CHG},
        {"tunnelEnableStatus", RI_IENABLESTATUS_CHG},
        {"iRunStatus", RI_IRUNSTATUS_CHG},
        {"iCommit", RI_ICOMMIT_CHG},
        {"deployStatus", RI_IDEPLOYSTATUS_CHG},
        {"iFRRStatus", RI_IFRRSTATUS_CHG},
        {"resvForBinding", RI_IPOLICYBINDING_CHG},
        {"iBackupStatus", RI_IBACKUPSTATUS_CHG},
        {"userLabel", RI_STRUSERLABEL_CHG},
        {"tunnelId", RI_TUNNELID_CHG},
    };

    /**
     * 访问静态隧道字段的转换屏蔽掩码
     * 
     * @return 静态隧道字段的转换屏蔽掩码副本
     */
    public static Object[][] getZStaticTunnelMasks()
    {
        // The caller gets its own outer array, so replacing its rows does not alter this table.
        return Z_STATIC_TUNNEL_MASKS.clone();
    }

    /**
     * Static Tunnel
     */
    private QAsnTunnelBaseForStaticTunnelSpecTranslator qasnTunnelBaseSpecTranslator = new QAsnTunnelBaseForStaticTunnelSpecTranslator();

    /**
     * 解码
     * 
     * @param asn asn
     * @param mo mo
     * @param context context
     * @throws VMFException VMFException
     */
    @Override
    public void decode(QAsnTunnelBase asn, StaticTunnel mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Null record or model leaves both untouched.
        if (asn != null && mo != null)
        {
            // 解码主键
            qasnTunnelBaseSpecTranslator.decodeKeyProperties(asn, mo, context);

            // 解码
            decodeStaticTunnel(asn, mo, context);

            // asn删除操作后，就无需继续实现了
            if (isDelete(0, asn.poOperMask, context))
            {
                // After a delete, only keys and identifying fields are on the model, and change
                // marking below is skipped as well.
                return;
            }

            // Binding interface, description, user label and direction follow, all delegated to
            // the spec translator.
            qasnTunnelBaseSpecTranslator.decodeITransportType(asn, mo, context);
            qasnTunnelBaseSpecTranslator.decodeISignalType(asn, mo, context);
            qasnTunnelBaseSpecTranslator.decodeIPosition(asn, mo, context);

            // 关联隧道接口
            qasnTunnelBaseSpecTranslator.decodeIBindingTnlIf(asn, mo, context);

            // Tunnel描述
            qasnTunnelBaseSpecTranslator.decodeStrDescription(asn, mo, context);

            // 用户标签
            qasnTunnelBaseSpecTranslator.decodeUserLabel(asn, mo, context);

            // 方向
            qasnTunnelBaseSpecTranslator.decodePoDirection(asn, mo, context);

            // Change marking is the last step, after both this class and the spec translator have
            // set their fields.
            setChanged(mo, Z_STATIC_TUNNEL_MASKS, asn.poOperMask, context);

        }
    }

    /**
     * asn to static mo
     * 
     * @param asn qasn
     * @param mo mo
     * @param context context
     * @throws VMFException exception
     */
    @SuppressWarnings("deprecation")
    public void decodeStaticTunnel(QAsnTunnelBase asn, StaticTunnel mo,
        IAsnTranslationContext context) throws VMFException
    {
        // 放入上下文
        context.addProperty(StaticTunnel.class.getName(), mo);

        // 入口ID
        if (null != asn.strIngressLsrID
            && !"".equals(new String(asn.strIngressLsrID, StandardCharsets.UTF_8)))
        {
            // Only a non-empty ingress ID overwrites the model; a null or zero-length byte array
            // leaves the current value in place.
            mo.setIngressLsrId(strValue(
                asn.strIngressLsrID,
                "ingressLsrId",
                Z_STATIC_TUNNEL_MASKS,
                mo,
                context));
        }

        // 出口ID
        if (null != asn.strEgressLsrID
            && !"".equals(new String(asn.strEgressLsrID, StandardCharsets.UTF_8)))
        {
            // The egress ID follows the same non-empty rule, so it may still be empty for the
            // destination fallback below.
            mo.setEgressLsrId(strValue(
                asn.strEgressLsrID,
                "egressLsrId",
                Z_STATIC_TUNNEL_MASKS,
                mo,
                context));
        }

        // The role is decoded before the egress fallback because that fallback applies only to
        // INGRESS or TRANSIT roles with an empty egress ID.
        mo.setLsrRole(integerValue(asn.iPosition, "lsrRole", Z_STATIC_TUNNEL_MASKS, mo, context));

        // ID
        if (0 != asn.iTunnelID)
        {
            // A tunnel ID of 0 counts as absent and leaves the model's ID unchanged.
            mo.setTunnelId(integerValue(asn.iTunnelID, "tunnelId", Z_STATIC_TUNNEL_MASKS, mo,
                context));
        }

        // 当出口为空并且角色为入口或中间节点的时候
        if ((null == mo.getEgressLsrId() || "".equals(mo.getEgressLsrId()))
            && (StaticTunnel.LSR_ROLE_ENUM.INGRESS.equals(mo.getLsrRole()) || StaticTunnel.LSR_ROLE_ENUM.TRANSIT.equals(mo.getLsrRole())))
        {
            // 设置指向地址
            mo.setEgressLsrId(strValue(
                asn.strDestinationIP,
                "egressLsrId",
                Z_STATIC_TUNNEL_MASKS,
                mo,
                context));
        }

        // 隧道名称
        qasnTunnelBaseSpecTranslator.decodeStrTunnelName(asn, mo, context);

        // Identifying fields and the name are decoded before the add/delete decision, so a deleted
        // tunnel keeps them; DELETE stops here.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }

        // Deploy status and user label carry no mask table.
        mo.setDeployStatus(integerValue(asn.iDeployStatus, "iDeployStatus", (Object[][])null, mo,
            context));
        // The user label is set next, followed by the integer iPolicyBinding, which is boxed and
        // parsed into the boolean resvForBinding.
        mo.setUserLabel(strValue(asn.userLabel, "userLabel", (Object[][])null, mo, context));

        // 绑定预留
        mo.setResvForBinding(parseBoolean(
            Integer.valueOf(asn.iPolicyBinding),
            "resvForBinding",
            Z_STATIC_TUNNEL_MASKS,
            mo,
            context));
    }

    /**
     * mo to asn
     * 
     * @param mo mo
     * @param asn asn
     * @param context context
     * @throws VMFException exception
     */
    @Override
    public void encode(StaticTunnel mo, QAsnTunnelBase asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Encoding runs only when both objects are present.
        if (asn != null && mo != null)
        {
            // The model goes into the context before any field is encoded.
            context.addProperty(StaticTunnel.class.getName(), mo);
            qasnTunnelBaseSpecTranslator.encodeKeyProperties(mo, asn, context);
            // Core fields and the operation mask are written before the spec translator fills the
            // remaining attributes.
            encodeStaticTunnel(mo, asn, context);

            qasnTunnelBaseSpecTranslator.encodeITransportType(mo, asn, context);
            qasnTunnelBaseSpecTranslator.encodeISignalType(mo, asn, context);
            qasnTunnelBaseSpecTranslator.encodeIPosition(mo, asn, context);
            qasnTunnelBaseSpecTranslator.encodeIBindingTnlIf(mo, asn, context);

            qasnTunnelBaseSpecTranslator.encodeStrDescription(mo, asn, context);
            qasnTunnelBaseSpecTranslator.encodeUserLabel(mo, asn, context);
            qasnTunnelBaseSpecTranslator.encodePoDirection(mo, asn, context);

            // The tunnel name is encoded last, by the spec translator.
            qasnTunnelBaseSpecTranslator.encodeStrTunnelName(mo, asn, context);

            // 设置操作结果值
            asn.poOperResult = getAsnOperResult(mo, context);
        }
    }

    /**
     * static mo to asn
     * 
     * @param mo mo
     * @param asn asn
     * @param context context
     * @throws VMFException exception
     */
    public void encodeStaticTunnel(StaticTunnel mo, QAsnTunnelBase asn,
        IAsnTranslationContext context) throws VMFException
    {
        // This mask collects change bits before they are merged into poOperMask.
        int mask = 0;

        // 隧道入口
        asn.strIngressLsrID = getBytes(mo.getIngressLsrId());

        // 隧道出口
        asn.strEgressLsrID = getBytes(mo.getEgressLsrId());

        // 指向地址
        // 入口或中间节点
        if (StaticTunnel.LSR_ROLE_ENUM.INGRESS.equals(mo.getLsrRole()) || StaticTunnel.LSR_ROLE_ENUM.TRANSIT.equals(mo.getLsrRole()))
        {
            // For ingress and transit nodes, the destination is the egress LSR; for example, a
            // transit node with egress "B" sends "B".
            asn.strDestinationIP = getBytes(mo.getEgressLsrId());
        }else if (StaticTunnel.LSR_ROLE_ENUM.EGRESS.equals(mo.getLsrRole()))
        {
            // An egress node points back at its ingress LSR; for any other role, strDestinationIP
            // keeps the value it already had.
            asn.strDestinationIP = getBytes(mo.getIngressLsrId());
        }

        int tunnelID = intValue(mo.getTunnelId());
        // A tunnel ID of -1 from intValue becomes 0, which decode treats as absent, so an unset ID
        // stays unset across a round trip.
        asn.iTunnelID = (tunnelID == -1) ? 0 : tunnelID;
        // Change bits from the mask table are ORed in and then combined with the record's existing
        // mask.
        mask |= setChangeMask(mo, context, Z_STATIC_TUNNEL_MASKS, 0, 0);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
        // The deploy status is copied directly; the run status is converted from the LSP status
        // next.
        asn.iDeployStatus = mo.getDeployStatus();

        // 运行状态
        asn.iRunStatus = AsnUtil.intValue(mo.getLspStatus());

        // After the user label, the enable status is always set to the RSVP-TE admin UP value
        // whatever the model holds, and resvForBinding is converted to an int for iPolicyBinding.
        asn.userLabel = getBytes(mo.getUserLabel());

        // 使能状态
        asn.iEnableStatus = RsvpTeTunnel.ADMIN_STATUS_ENUM.UP;
        // 绑定策略标识
        asn.iPolicyBinding = intValue(mo.getResvForBinding());
    }

    /**
     * {@inheritDoc}
     */
    public Class<QAsnTunnelBase> getAsnClass()
    {
        // Together with getMoClass, this names the record and model types the translator pairs.
        return QAsnTunnelBase.class;
    }

    /**
     * {@inheritDoc}
     */
    public Class<StaticTunnel> getMoClass()
    {
        return StaticTunnel.class;
    }
}
