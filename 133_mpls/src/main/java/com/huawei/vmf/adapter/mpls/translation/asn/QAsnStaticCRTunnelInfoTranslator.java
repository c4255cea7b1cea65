/*
 * Translates between a single QAsnStaticCRTunnelInfo message and a StaticTunnel object, and serves
 * as the child translator for the tunnel pair and change-attribute messages. Decoding stores the
 * StaticTunnel in the context under its class name, reads the keys and tunnel base, and decides
 * add or delete from poOperMask. If the result is not a delete, it decodes TE attributes, LSP
 * hops, OAM and the name-value list, marks the tunnel changed unless only hop counts changed, and
 * on a modify moves selected property changes between the change record and the DB change record.
 * Encoding writes the same sections in order and finishes with QoS, which a registered extension
 * point can take over.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHopList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnStaticCRTunnelInfoTranslator;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnStaticCRTunnelInfoSpecTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Map;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 静态隧道
 * 南向ASN MO同名属性翻转Translator QAsnStaticCRTunnelInfo xxxPk、
 * poParamList跳过，不用处理
 **/
public class QAsnStaticCRTunnelInfoTranslator
        extends
        AbstractAsnTranslator<QAsnStaticCRTunnelInfo, StaticTunnel> {


    /**
     * Has the same value, 4, as the tunnel mask that isModifyLstLspHop checks for, and the same
     * value as the number in Z_STATIC_TUNNEL_MASKS.
     */
    public static final int RI_LSTLSPHOP_CHG = 4;

    /**
     * A hop is treated as unchanged when its poOperMask is 0 or exactly this value.
     */
    public static final int TUNL_LSPHOP_NUM = 536870912;

    public static final int RI_OMPLSTEATTR_CHG = 2;

    public static final int RI_OTUNNELBASE_CHG = 1;

    /**
     * A one-entry mask table that pairs the StaticTunnel class name with 4. It is passed to
     * setChanged when the hop list counts as modified.
     */
    private static final Object[][] Z_STATIC_TUNNEL_MASKS = new Object[][] {
        {
            "com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel",
            4
        }
    };

    private QAsnStaticCRTunnelInfoSpecTranslator qasnStaticCRTunnelInfoSpecTranslator = new QAsnStaticCRTunnelInfoSpecTranslator();

    public static final int E_LSP = 1;

    /**
     * These are the name and the three values of the single colour entry that encodeMplsTeQos adds
     * to the QoS extra-attribute list.
     */
    public static final String POCOLOR = "poColor";
    public static final String RED = "1";
    public static final String YELLOW = "2";
    public static final String GREEN = "3";

    /**
     * Does nothing when either side is null. The tunnel is added to the context before
     * decodeOTunnelBase, so it is in place for the steps that follow.
     */
    @Override
    public void decode(QAsnStaticCRTunnelInfo asn, StaticTunnel mo,
            IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        // 静态隧道指令注册的主键属性
        qasnStaticCRTunnelInfoSpecTranslator.decodeKeyProperties(asn, mo,
                context);

        // 静态隧道指令注册的属性
        qasnStaticCRTunnelInfoSpecTranslator.decodeQAsnStaticCRTunnelInfoSpecKeys(asn,
                mo, context);

        // 添加context解析模式, STATIC隧道
        context.addProperty(StaticTunnel.class.getName(), mo);

        // decode oTunnelBase
        qasnStaticCRTunnelInfoSpecTranslator.decodeOTunnelBase(asn, mo,
                context);

        // 是否需要修改
        EOperationType operType = setAddOrDeleted(mo, 0, 0,
                asn.poOperMask, context);

        // On a delete, the TE attributes, hops, OAM, name-value list and change-record handling
        // are all skipped.
        if(operType.equals(EOperationType.DELETE)){
            return;
        }

        qasnStaticCRTunnelInfoSpecTranslator.decodeOMplsTeAttr(asn, mo, context);

        qasnStaticCRTunnelInfoSpecTranslator.decodeLstLspHop(asn, mo, context);

        qasnStaticCRTunnelInfoSpecTranslator.decodePoTPOam(asn, mo, context);

        qasnStaticCRTunnelInfoSpecTranslator.decodePoAttrNVSList(asn, mo, context);

        // 跳数列表有变化时标记静态隧道已修改
        if (isModifyLstLspHop(asn, context)) {
            // Runs when isModifyLstLspHop returns true, which happens in every case except a
            // modify where only hop counts changed.
            setChanged(mo,
                    Z_STATIC_TUNNEL_MASKS,
                    asn.poOperMask,
                    context);
        }

        // 静态隧道修改，处理出/入方向接口及下一跳为空的情况
        if (context.getOperType().equals(EOperationType.MODIFY)) {
            // The normal change record and the DB change record are both taken from the
            // transaction. The steps below take some changes out of the first while keeping them
            // in the second.
            IMOChangeRecord<StaticTunnel> record = context.getTransactionContext().getChangeRecord(StaticTunnel.class);
            IMOChangeRecord<StaticTunnel> dbRecord = context.getTransactionContext().addDBChangeRecord(StaticTunnel.class);
            // If a name or next hop was changed to empty, the change is removed from the normal
            // record but added to the DB record. For example, an incomingIfName cleared to "" is
            // stored in the database but is no longer reported as a modification.
            if (record.isModified(mo, "incomingIfName") && StringUtil.isEmpty(mo.getIncomingIfName())) {
                record.cancelModify(mo, "incomingIfName");
                dbRecord.addModify(mo, new PropertyChangeItem("incomingIfName"));
            }
            if (record.isModified(mo, "outgoingIfName") && StringUtil.isEmpty(mo.getOutgoingIfName())) {
                record.cancelModify(mo, "outgoingIfName");
                dbRecord.addModify(mo, new PropertyChangeItem("outgoingIfName"));
            }
            if (record.isModified(mo, "backwardNextHop") && StringUtil.isEmpty(mo.getBackwardNextHop())) {
                record.cancelModify(mo, "backwardNextHop");
                dbRecord.addModify(mo, new PropertyChangeItem("backwardNextHop"));
            }
            if (record.isModified(mo, "forwardNextHop") && StringUtil.isEmpty(mo.getForwardNextHop())) {
                record.cancelModify(mo, "forwardNextHop");
                dbRecord.addModify(mo, new PropertyChangeItem("forwardNextHop"));
            }
            // -1代表入环ID和出环ID无效，需要忽略这两个字段
            if (null == mo.getQuitRingId() || -1 == mo.getQuitRingId()) {
                // Only the normal record is cancelled for the ring IDs. Nothing is added to the DB
                // record for them, unlike the string fields above.
                record.cancelModify(mo, "quitRingId");
            }
            if (null == mo.getEnterRingId() || -1 == mo.getEnterRingId()) {
                record.cancelModify(mo, "enterRingId");
            }
            // Every remaining non-null property change is copied into the DB record. Empty
            // interface names are cancelled in the normal record once more at this point.
            Map<String, PropertyChangeItem> properChangesMap = record.getAllPropertyChanges(mo);
            for (Map.Entry<String, PropertyChangeItem> entry : properChangesMap.entrySet()) {
                if (null == entry.getValue()) {
                    continue;
                }
                dbRecord.addModify(mo, entry.getValue());
                if (entry.getKey().equals("incomingIfName") && StringUtil.isEmpty(mo.getIncomingIfName())) {
                    record.cancelModify(mo, "incomingIfName");
                }
                if (entry.getKey().equals("outgoingIfName") && StringUtil.isEmpty(mo.getOutgoingIfName())) {
                    record.cancelModify(mo, "outgoingIfName");
                }
            }
        }
    }

    /**
     * Returns false only when the tunnel's poOperMask is exactly 4, the context's operation is
     * MODIFY, the hop list is not empty, and every element is a QAsnLspHop whose poOperMask is 0
     * or TUNL_LSPHOP_NUM. Any other case returns true.
     */
    private boolean isModifyLstLspHop(QAsnStaticCRTunnelInfo asn,
            IAsnTranslationContext context) {
        if (asn.poOperMask ==null || asn.poOperMask!=4) {
            return true;
        }
        if (!EOperationType.MODIFY.equals(context.getOperType())) {
            return true;
        }

        QAsnLspHopList lstLspHop = asn.lstLspHop;

        if (CollectionUtils.isEmpty(lstLspHop)) {
            return true;
        }

        QAsnLspHop qAsnLspHop= null;

        for (Object object: lstLspHop) {
            if (object instanceof  QAsnLspHop) {
                qAsnLspHop = (QAsnLspHop) object;

                if (qAsnLspHop.poOperMask ==null) {
                    return true;
                }

                // For example, hop masks [0, 536870912] pass the check and the loop goes on. A hop
                // with mask 1 returns true straight away, so the tunnel is marked changed.
                if (! (qAsnLspHop.poOperMask==0|| qAsnLspHop.poOperMask==TUNL_LSPHOP_NUM)) {
                   return true;
                }
            }else {
                return true;
            }
        }

        return false;

    }

    /**
     * Unlike decode, this method puts the tunnel into the context after the null check, so nothing
     * is stored when it returns early.
     */
    @Override
    public void encode(StaticTunnel mo, QAsnStaticCRTunnelInfo asn,
            IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        // 添加context解析模式, STATIC隧道
        context.addProperty(StaticTunnel.class.getName(), mo);

        // Key
        qasnStaticCRTunnelInfoSpecTranslator.encodeKeyProperties(mo, asn,
                context);


        qasnStaticCRTunnelInfoSpecTranslator.encodeOTunnelBase(mo, asn,
                context);

        qasnStaticCRTunnelInfoSpecTranslator.encodeOMplsTeAttr(mo, asn,
                context);

        qasnStaticCRTunnelInfoSpecTranslator.encodeLstLspHop(mo, asn,
                context);

        qasnStaticCRTunnelInfoSpecTranslator.encodePoTPOam(mo, asn,
                context);

        qasnStaticCRTunnelInfoSpecTranslator.encodePoAttrNVSList(mo, asn,
                context);
        
        //encode MPLS-TE QoS
        encodeMplsTeQos(mo, asn,context);
    }
    
    public void encodeMplsTeQos(StaticTunnel mo,
        QAsnStaticCRTunnelInfo asn, IAsnTranslationContext context)
    throws VMFException {
    if (asn == null || mo == null) {
        return;
    }
    // When an extension point is registered, it does all of the QoS encoding, and the default
    // branch below does not run.
    IQAsnStaticCRTunnelInfoTranslator extPoint = (IQAsnStaticCRTunnelInfoTranslator)ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnStaticCRTunnelInfoTranslator.class);
    if(null != extPoint){
        extPoint.encodeMplsTeQos(mo, asn, context);
    }
    else{
        // Without both oMplsTeAttr and oQosAttr, nothing is written. A non-null expValue is copied
        // to both iLspValue and iFlowType.
        if(null != asn.oMplsTeAttr && null != asn.oMplsTeAttr.oQosAttr){
            if (null != mo.getExpValue()) {
                asn.oMplsTeAttr.oQosAttr.iLspValue = AsnUtil.intValue(mo.getExpValue());
                asn.oMplsTeAttr.oQosAttr.iFlowType = AsnUtil.intValue(mo.getExpValue());
            }
            // Whenever this branch runs, the list is replaced with a new empty one. A colour other
            // than red, yellow or green, or a null colour, leaves it empty.
            asn.oMplsTeAttr.oQosAttr.poExAttrList = new QAsnNVSList();
            // For example, a YELLOW tunnel gets one entry whose name is the bytes of "poColor" and
            // whose value is the bytes of "2". RED gives "1" and GREEN gives "3".
            if (Objects.equals(mo.getColor(), StaticTunnel.COLOR_ENUM.RED)) {
                QAsnNameAndValueString nameAndValueAttr = new QAsnNameAndValueString();
                nameAndValueAttr.name = AsnUtil.getBytes(POCOLOR);
                nameAndValueAttr.value = AsnUtil.getBytes(RED);
                asn.oMplsTeAttr.oQosAttr.poExAttrList.add(nameAndValueAttr);
            } else if (Objects.equals(mo.getColor(), StaticTunnel.COLOR_ENUM.YELLOW)) {
                QAsnNameAndValueString nameAndValueAttr = new QAsnNameAndValueString();
                nameAndValueAttr.name = AsnUtil.getBytes(POCOLOR);
                nameAndValueAttr.value = AsnUtil.getBytes(YELLOW);
                asn.oMplsTeAttr.oQosAttr.poExAttrList.add(nameAndValueAttr);
            } else if (Objects.equals(mo.getColor(), StaticTunnel.COLOR_ENUM.GREEN)) {
                QAsnNameAndValueString nameAndValueAttr = new QAsnNameAndValueString();
                nameAndValueAttr.name = AsnUtil.getBytes(POCOLOR);
                nameAndValueAttr.value = AsnUtil.getBytes(GREEN);
                asn.oMplsTeAttr.oQosAttr.poExAttrList.add(nameAndValueAttr);
            }
        }
    }
    }

    /**
     * These two class getters tell the framework which ASN type and which MO type this translator
     * links.
     */
    @Override
    public Class<QAsnStaticCRTunnelInfo> getAsnClass() {
        return QAsnStaticCRTunnelInfo.class;
    }

    @Override
    public Class<StaticTunnel> getMoClass() {
        return StaticTunnel.class;
    }
}
