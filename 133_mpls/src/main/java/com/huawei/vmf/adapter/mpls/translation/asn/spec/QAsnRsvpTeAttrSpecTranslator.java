/*
 * Translates the reverse LSP reference and the service-class flags between the QAsnRsvpTeAttr ASN
 * object and the RSVP-TE tunnel models. Decoding the reverse LSP builds a ReverseRsvpTeLsp from
 * the tunnel's device id, VR id and name. It stores that object in the context and records a
 * create, delete or modify for it. Which one depends on whether the tunnel is being created, on
 * the reverse LSP bit in poOperMask, and on whether the LSP already exists in storage.
 * Service-class decode and encode map between the poiServiceClass bit field and nine boolean
 * flags, sharing one mask table for change tracking. The key-property hooks are empty.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRsvpTeAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRsvpTeAttrTranslator;

import java.util.Arrays;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * QAsnRsvpTeAttr模型ASN对象手工转换类
 */
public class QAsnRsvpTeAttrSpecTranslator extends AbstractAsnSpecTranslator<QAsnRsvpTeAttrTranslator>
{
    /**
     * Bit tested against poOperMask, not against poiServiceClass, so sharing the value 0x20 with
     * the EF service-class bit causes no clash.
     */
    private static final int RI_REV_LSP_CHG = 0x20;

    /**
     * Each service-class bit is distinct, from 0x01 to 0x80, with the default class at 0x0100, so
     * summing bits in encodeServiceClass gives the same result as OR-ing them.
     */
    private static final int SERVICE_CLASS_BE_CHG = 0x01;

    private static final int SERVICE_CLASS_AF1_CHG = 0x02;

    private static final int SERVICE_CLASS_AF2_CHG = 0x04;

    private static final int SERVICE_CLASS_AF3_CHG = 0x08;

    private static final int SERVICE_CLASS_AF4_CHG = 0x10;

    private static final int SERVICE_CLASS_EF_CHG = 0x20;

    private static final int SERVICE_CLASS_CS6_CHG = 0x40;

    private static final int SERVICE_CLASS_CS7_CHG = 0x80;

    /**
     * Decoded into defaultServiceClassEnable, and added by encodeServiceClass when that flag is
     * true.
     */
    private static final int SERVICE_CLASS_DEFAULT_CHG = 0x0100;

    private static final String PO_SERVICE_CLASS = "poiServiceClass";

    /**
     * Operation-mask bit that the mask table assigns to every service-class flag.
     */
    private static final int TUNNEL_RSVPTE_EXATTRLIST_CHG = 0x800;

    /**
     * Pairs each service-class property name with its change bit in poOperMask. All nine entries
     * use 0x800, so the mask cannot tell a change to one flag from a change to another.
     */
    private static final Object[][] z_rsvpTeTunnelServiceClassMasks = {
            { "beServiceClassEnable", TUNNEL_RSVPTE_EXATTRLIST_CHG },
            { "af1ServiceClassEnable", TUNNEL_RSVPTE_EXATTRLIST_CHG },
            { "af2ServiceClassEnable", TUNNEL_RSVPTE_EXATTRLIST_CHG },
            { "af3ServiceClassEnable", TUNNEL_RSVPTE_EXATTRLIST_CHG },
            { "af4ServiceClassEnable", TUNNEL_RSVPTE_EXATTRLIST_CHG },
            { "efServiceClassEnable", TUNNEL_RSVPTE_EXATTRLIST_CHG },
            { "cs6ServiceClassEnable", TUNNEL_RSVPTE_EXATTRLIST_CHG },
            { "cs7ServiceClassEnable", TUNNEL_RSVPTE_EXATTRLIST_CHG },
            { "defaultServiceClassEnable", TUNNEL_RSVPTE_EXATTRLIST_CHG } };

    /**
     * Empty hook: key properties are not decoded from this ASN object here.
     */
    public void decodeKeyProperties(QAsnRsvpTeAttr asn, RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * True when a storage query by this reverse LSP's key returns at least one record.
     */
    private static boolean isExsist(ReverseRsvpTeLsp reverseRsvpTeLsp) throws VMFException {
        return !CollectionUtils.isEmpty(MplsDao.newInstance().queryByKey(ReverseRsvpTeLsp.class,
                Arrays.asList(reverseRsvpTeLsp), false));
    }

    /**
     * A present poReverseLspAttr supplies the peer LSR id and tunnel id. An absent one means
     * delete on update and is ignored on create. The built LSP is attached to the tunnel only when
     * a change record entry was actually added.
     */
    public void decodeKeyRefMoReverseRsvpTeLsp(QAsnRsvpTeAttr asn, RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn) {
            return;
        }

        // A new tunnel has no reverse LSP to remove, so an absent attribute produces nothing.
        if (MplsUtil.isCreate(context.getTransactionContext(), mo) && asn.poReverseLspAttr == null) {
            // 如果是创建，且 poReverseLspAttr为空则不解析
            return;
        }

        ReverseRsvpTeLsp reverseRsvpTeLsp = new ReverseRsvpTeLsp();
        // 拷贝NE ID 和 VR ID
        AsnTranslatorUtil.copyDevAndVrId(mo, reverseRsvpTeLsp);
        reverseRsvpTeLsp.setTunnelName(mo.getTunnelName());
        // Stays true when the ASN carries no reverse LSP attribute, which on an update means
        // removal.
        boolean isToDelete = true; // 是否删除
        if (asn.poReverseLspAttr != null) {
            reverseRsvpTeLsp.setReverseLspIngressLsrId(StringUtil.globalString(asn.poReverseLspAttr.strPeerLsrID));
            reverseRsvpTeLsp.setReverseLspTunnelId(asn.poReverseLspAttr.iTunnelID);
            isToDelete = false;
        }
        // Stored in the context before any branch, so it remains there even when a later branch
        // returns without recording a change.
        context.addProperty(ReverseRsvpTeLsp.class.getName(), reverseRsvpTeLsp);
        IMOChangeRecord<ReverseRsvpTeLsp> reverseRsvpTeLspRecord = context.getTransactionContext()
                .addChangeRecord(ReverseRsvpTeLsp.class);
        // On create the attribute is known to be non-null because of the earlier return, so this
        // is always a real create.
        if (MplsUtil.isCreate(context.getTransactionContext(), mo)) {
            reverseRsvpTeLspRecord.addCreate(reverseRsvpTeLsp);
        } else if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_REV_LSP_CHG)) {
            // Missing with an attribute gives a create. Existing without an attribute gives a
            // delete. Existing with an attribute gives a modify.
            if (!isExsist(reverseRsvpTeLsp)) {
                if (isToDelete) {
                    // 若不存在则不进行删除
                    return;
                }
                reverseRsvpTeLspRecord.addCreate(reverseRsvpTeLsp);
            } else if (isToDelete) {
                reverseRsvpTeLspRecord.addDelete(reverseRsvpTeLsp);
            } else {
                // Only the two reverse-LSP fields taken from the ASN are listed as modified.
                reverseRsvpTeLspRecord.addModify(reverseRsvpTeLsp,
                        Arrays.asList("reverseLspIngressLsrId", "reverseLspTunnelId"));
            }
        } else {
            return;
        }
        // Reached only after a change was recorded. The reverse LSP inherits the tunnel's deploy
        // status before it is attached as a key-reference object.
        reverseRsvpTeLsp.setDeployStatus(mo.getDeployStatus());
        mo.addKeyRefMo(reverseRsvpTeLsp);
    }

    /**
     * Bits are decoded only when poiServiceClass is present and no explicit tunnel service class
     * is given, meaning oTunnelService is null or its iServiceClass is -1. Each flag is set from
     * its own bit tested against poiServiceClass.
     */
    public void decodeServiceClass(QAsnRsvpTeAttr asn, RsvpTeTunnelAdv mo, IAsnTranslationContext context) {
        // 仅在未指定隧道业务类型时按位解析业务类型
        if (asn.poiServiceClass != null && (asn.oTunnelService == null || asn.oTunnelService.iServiceClass == -1)) {
            Integer iServiceClass = asn.poiServiceClass;
            mo.setBeServiceClassEnable(AsnTranslatorUtil.isMaskChanged(iServiceClass, SERVICE_CLASS_BE_CHG));
            mo.setAf1ServiceClassEnable(AsnTranslatorUtil.isMaskChanged(iServiceClass, SERVICE_CLASS_AF1_CHG));
            mo.setAf2ServiceClassEnable(AsnTranslatorUtil.isMaskChanged(iServiceClass, SERVICE_CLASS_AF2_CHG));
            mo.setAf3ServiceClassEnable(AsnTranslatorUtil.isMaskChanged(iServiceClass, SERVICE_CLASS_AF3_CHG));
            mo.setAf4ServiceClassEnable(AsnTranslatorUtil.isMaskChanged(iServiceClass, SERVICE_CLASS_AF4_CHG));
            mo.setEfServiceClassEnable(AsnTranslatorUtil.isMaskChanged(iServiceClass, SERVICE_CLASS_EF_CHG));
            mo.setCs6ServiceClassEnable(AsnTranslatorUtil.isMaskChanged(iServiceClass, SERVICE_CLASS_CS6_CHG));
            mo.setCs7ServiceClassEnable(AsnTranslatorUtil.isMaskChanged(iServiceClass, SERVICE_CLASS_CS7_CHG));
            mo.setDefaultServiceClassEnable(AsnTranslatorUtil.isMaskChanged(iServiceClass,
                    SERVICE_CLASS_DEFAULT_CHG));
            // Change tracking for all nine flags is driven by poOperMask through the shared mask
            // table.
            AsnTranslatorUtil.setChanged(mo, z_rsvpTeTunnelServiceClassMasks, asn.poOperMask, context);
        }
    }

    /**
     * Empty hook for spec-key decoding.
     */
    public void decodeQAsnRsvpTeAttrSpecKeys(QAsnRsvpTeAttr asn, RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * Empty hook: key properties are not encoded into this ASN object here.
     */
    public void encodeKeyProperties(RsvpTeTunnel mo, QAsnRsvpTeAttr asn, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * poiServiceClass is written only when the default or the BE flag is non-null. If only other
     * flags are set, nothing is encoded. Null and false flags both add nothing.
     */
    public void encodeServiceClass(RsvpTeTunnelAdv mo, QAsnRsvpTeAttr asn, IAsnTranslationContext context) {
        if (mo.getDefaultServiceClassEnable() != null || mo.getBeServiceClassEnable() != null) {
            // Example: BE, AF1 and default true, all others false or null, gives 0x01 + 0x02 +
            // 0x100 = 0x103 (259).
            int iServiceClass = 0;
            if (Objects.equals(mo.getBeServiceClassEnable(), Boolean.TRUE)) {
                iServiceClass += SERVICE_CLASS_BE_CHG;
            }
            if (Objects.equals(mo.getAf1ServiceClassEnable(), Boolean.TRUE)) {
                iServiceClass += SERVICE_CLASS_AF1_CHG;
            }
            if (Objects.equals(mo.getAf2ServiceClassEnable(), Boolean.TRUE)) {
                iServiceClass += SERVICE_CLASS_AF2_CHG;
            }
            if (Objects.equals(mo.getAf3ServiceClassEnable(), Boolean.TRUE)) {
                iServiceClass += SERVICE_CLASS_AF3_CHG;
            }
            if (Objects.equals(mo.getAf4ServiceClassEnable(), Boolean.TRUE)) {
                iServiceClass += SERVICE_CLASS_AF4_CHG;
            }
            if (Objects.equals(mo.getEfServiceClassEnable(), Boolean.TRUE)) {
                iServiceClass += SERVICE_CLASS_EF_CHG;
            }
            if (Objects.equals(mo.getCs6ServiceClassEnable(), Boolean.TRUE)) {
                iServiceClass += SERVICE_CLASS_CS6_CHG;
            }
            if (Objects.equals(mo.getCs7ServiceClassEnable(), Boolean.TRUE)) {
                iServiceClass += SERVICE_CLASS_CS7_CHG;
            }
            if (Objects.equals(mo.getDefaultServiceClassEnable(), Boolean.TRUE)) {
                iServiceClass += SERVICE_CLASS_DEFAULT_CHG;
            }
            asn.poiServiceClass = iServiceClass;
            // Combines the existing poOperMask with the change mask derived from the service-class
            // mask table, so the value and its change bit are written together.
            asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask, AsnTranslatorUtil.setChangeMask(mo,
                    context, z_rsvpTeTunnelServiceClassMasks, 0, 0));
        }
    }
}
