/*
 * Converts between the QAsnVpnFrr ASN record and the StaticFrr and AutoFrr models. The decode
 * methods copy index fields, the BFD session name and the VRRP key into a StaticFrr, then mark the
 * changed properties on the StaticFrr change record of the transaction context. When the model's
 * track event type does not match the field, or the ASN lacks it, they instead register a DB
 * linkage handler that marks the property later. On MODIFY operations they first check bits of
 * poOperMask. The encode methods build poVpnFrrKey through the static or auto FRR FDN parser, and
 * build poVRRPKey from the model's VRRP fields.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnVrrpVrKey;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrr;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnAutoFrrFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnStaticFrrFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.AutoFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnVpnFrrTranslator;

public class QAsnVpnFrrSpecTranslator extends AbstractAsnSpecTranslator<QAsnVpnFrrTranslator>
{
    // 静态FRR追从事件类型变更
    public static final int STATIC_RI_VPNFRR_TRACKEVENTTYPE_CHG = 0x20;

    /**
     * 解析ASN逻辑键属性（无需处理）
     *
     * @param Asn
     * @param mo
     * @param context
     */
    public void decodeKeyProperties(QAsnVpnFrr Asn, StaticFrr mo,
            IAsnTranslationContext context)
    {
    }

    /**
     * 解析ASN的BFD会话名称
     *
     * @param Asn
     * @param mo
     * @param context
     */
    public void decodePoBFDName(final QAsnVpnFrr Asn, final StaticFrr mo,
            final IAsnTranslationContext context)
    {
        // Only MODIFY operations consult poOperMask. Other operation types go straight to the
        // track event type check.
        if (EOperationType.MODIFY == context.getOperType())
        {
            if (null == Asn.poOperMask)
            {
                return;
            }
            // 如果不是追从类型或者名字没变，忽略
            if ((0x40 & Asn.poOperMask.intValue()) <= 0
                    && (0x01 & Asn.poOperMask.intValue()) <= 0)
            {
                // For example, a mask of 0x41 or 0x01 goes on, while 0x20 alone returns here and
                // leaves the model untouched.
                return;
            }
        }

        // All three conditions must hold for the name to be written now. Any other case takes the
        // deferred else branch.
        if (null != mo.getTrackEventType()
                && mo.getTrackEventType().equals(StaticFrr.TRACK_EVENT_TYPE_ENUM.TRACK_BFD)
                && null != Asn.poBFDName)
        {
            // Both trackEventType and bfdSessionName are recorded on this StaticFrr change record.
            IMOChangeRecord<StaticFrr> recorder = context.getTransactionContext().addChangeRecord(
                    StaticFrr.class);
            if ((0x20 & Asn.poOperMask.intValue()) <= 0)
            {
                // With bit 0x20 clear, trackEventType is marked too. A mask of 0x41 records both
                // properties, while 0x61 records only bfdSessionName.
                recorder.addModify(mo, new PropertyChangeItem("trackEventType"));
            }
            mo.setBfdSessionName(StringUtil.globalString(Asn.poBFDName));
            // The name is stored on mo before the modify item is added.
            recorder.addModify(mo, new PropertyChangeItem("bfdSessionName"));
        }

        else
        {
            // No value is written here. When invoked, the handler fetches the StaticFrr change
            // record from the transaction's total context and marks bfdSessionName modified on mo,
            // leaving its current value unchanged.
            context.getTransactionContext().addDBLinkageHandler(
                    transaction ->
                    {
                        Context cxt = transaction.getTotalContext();
                        IMOChangeRecord<StaticFrr> recorder1 = cxt.getChangeRecord(StaticFrr.class);
                        recorder1.addModify(mo, new PropertyChangeItem("bfdSessionName"));
                    });
        }

    }

    /**
     * 解析ASN追踪事件类型（无需处理）
     *
     * @param Asn
     * @param mo
     * @param context
     */
    public void decodePoTrackEventType(QAsnVpnFrr Asn, StaticFrr mo,
            IAsnTranslationContext context)
    {
        
    }

    /**
     * 解析ASN的VRRP键信息
     *
     * @param Asn
     * @param mo
     * @param context
     */
    public void decodePoVRRPKey(final QAsnVpnFrr Asn, final StaticFrr mo,
            final IAsnTranslationContext context)
    {
        if (EOperationType.MODIFY == context.getOperType())
        {
            if (null == Asn.poOperMask)
            {
                return;
            }
            // 如果不是追从类型或者名字没变，忽略
            if ((0x80 & Asn.poOperMask.intValue()) <= 0
                    && (0x01 & Asn.poOperMask.intValue()) <= 0)
            {
                // Same gate as for the BFD name, but bit 0x80 replaces 0x40. For example, a mask
                // of 0x80 goes on and a mask of 0x40 returns.
                return;
            }
        }
        QAsnVrrpVrKey poVRRPKey = Asn.poVRRPKey;

        // Besides the VRRP event type, the key and its interface FDN must both be present.
        // Otherwise nothing is set and the deferred handler is registered.
        if (null != mo.getTrackEventType()
                && mo.getTrackEventType().equals(StaticFrr.TRACK_EVENT_TYPE_ENUM.TRACK_VRRP)
                && null != poVRRPKey
                && null != poVRRPKey.strIfName)
        {
            IMOChangeRecord<StaticFrr> recorder = context.getTransactionContext().addChangeRecord(
                    StaticFrr.class);
            if ((0x20 & Asn.poOperMask.intValue()) <= 0)
            {
                // Bit 0x20 decides whether trackEventType is also marked, as in decodePoBFDName.
                recorder.addModify(mo, new PropertyChangeItem("trackEventType"));
            }
            mo.setVrrpId(poVRRPKey.iVrID);
            
            // 解析ifName
            IFdnParser<Interface> fdnParser = new InterfaceFdnParser();
            // The interface is looked up from the FDN string to get its name.
            final Interface ifm = fdnParser.getIndexMo(StringUtil.globalString(poVRRPKey.strIfName.strFDN));
            // If no interface is found, vrrpIfName keeps its old value, yet both vrrpId and
            // vrrpIfName are still recorded as modified below.
            if (null != ifm)
            {
                mo.setVrrpIfName(ifm.getIfName());
            }
            recorder.addModify(mo, new PropertyChangeItem("vrrpId"));
            recorder.addModify(mo, new PropertyChangeItem("vrrpIfName"));
        }

        else
        {
            // Deferred marking of vrrpId and vrrpIfName through the total context's change record,
            // with no values changed.
            context.getTransactionContext().addDBLinkageHandler(
                    transaction ->
                    {
                        Context cxt = transaction.getTotalContext();
                        IMOChangeRecord<StaticFrr> recorder1 = cxt.getChangeRecord(StaticFrr.class);
                        recorder1.addModify(mo, new PropertyChangeItem("vrrpId"));
                        recorder1.addModify(mo, new PropertyChangeItem("vrrpIfName"));
                    });
        }

    }

    /**
     * 解析FRR参数级联索引主键
     *
     * @param ASN
     * @param mo
     * @param context
     */
    public void decodeQAsnVpnFrrSpecKeys(QAsnVpnFrr ASN, StaticFrr mo,
            IAsnTranslationContext context)
    {
        if (null==ASN.poVpnFrrKey)
        {
            // Without a key nothing is set on mo, not even the serial number.
            return;
        }
        // The index MO is looked up only for a non-empty FDN. Its device, VR, VRF, next hop and
        // interface fields are then copied into mo.
        if (!StringUtil.isEmpty(StringUtil.globalString(ASN.poVpnFrrKey.strFDN)))
        {
            L3vpnStaticFrrFdnParser parser = new L3vpnStaticFrrFdnParser();
            StaticFrr moIndex = (StaticFrr) parser.getIndexMo(ASN.poVpnFrrKey);
            if (moIndex != null)
            {
                mo.setDevID(moIndex.getDevID());
                mo.setVrID(moIndex.getVrID());
                mo.setVrfName(moIndex.getVrfName());
                mo.setNextHopMaster(moIndex.getNextHopMaster());
                mo.setNextHopSlave(moIndex.getNextHopSlave());
                mo.setIfNameMaster(moIndex.getIfNameMaster());
                mo.setIfNameSlave(moIndex.getIfNameSlave());
               
            }
        }
        // The serial number is set whenever a key exists, even if the FDN was empty or the lookup
        // returned null.
        mo.setSerialNum(StringUtil.globalString(ASN.poVpnFrrKey.poSerialNum));
    }

    /**
     * 编码ASN逻辑键属性
     *
     * @param mo
     * @param Asn
     * @param context
     */
    public void encodeKeyProperties(StaticFrr mo, QAsnVpnFrr Asn,
            IAsnTranslationContext context)
    {
        L3vpnStaticFrrFdnParser parser = new L3vpnStaticFrrFdnParser();
        // Builds the key from the static FRR model. The AutoFrr overload below does the same with
        // the auto FRR parser.
        Asn.poVpnFrrKey = parser.getUniResID(mo);
    }

    /**
     * 根据动态FRR编码逻辑主键
     *
     * @param mo
     * @param Asn
     * @param context
     */
    public void encodeKeyProperties(AutoFrr mo, QAsnVpnFrr Asn,
            IAsnTranslationContext context)
    {
        L3vpnAutoFrrFdnParser parser = new L3vpnAutoFrrFdnParser();
        Asn.poVpnFrrKey = parser.getUniResID(mo);
    }

    /**
     * 编码ASN追踪事件类型（无需处理）
     *
     * @param mo
     * @param Asn
     * @param context
     */
    public void encodePoTrackEventType(StaticFrr mo, QAsnVpnFrr Asn,
            IAsnTranslationContext context)
    {
    }

    /**
     * 编码ASN的VRRP键信息
     *
     * @param mo
     * @param Asn
     * @param context
     */
    public void encodePoVRRPKey(StaticFrr mo, QAsnVpnFrr Asn,
            IAsnTranslationContext context)
    {
        // poVRRPKey is written only for a VRRP-tracking model that has an interface name. In every
        // other case the existing ASN field is left unchanged.
        if (null != mo.getTrackEventType()
                && mo.getTrackEventType().equals(StaticFrr.TRACK_EVENT_TYPE_ENUM.TRACK_VRRP)
                && null != mo.getVrrpIfName())
        {
            Asn.poVRRPKey = new QAsnVrrpVrKey();
            Asn.poVRRPKey.neID = AsnUtil.intValue(mo.getDevID());
            Asn.poVRRPKey.iVrID = AsnUtil.intValue(mo.getVrrpId());
            
            // 编码端口
            InterfaceFdnParser parser = new InterfaceFdnParser();
            // A temporary Interface carries the name, VR ID and device ID so the parser can build
            // the interface key without a lookup.
            Interface ifMo = new Interface();
            ifMo.setIfName(mo.getVrrpIfName());
            ifMo.setVrID(mo.getVrID());
            ifMo.setDevID(mo.getDevID());
            Asn.poVRRPKey.strIfName = parser.getUniResID(ifMo);
        }
    }
}
