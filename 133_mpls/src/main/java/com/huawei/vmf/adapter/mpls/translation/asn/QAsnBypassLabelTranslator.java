/*
 * Copies a static bypass label record to and from a StaticBypassLabel, field by field: label,
 * ingress and egress LSR IDs, and tunnel ID. Decoding sets the VR ID to 0 as the only key, copies
 * the fields, then asks the base class to decide add or delete. Encoding writes the same four
 * fields back, with no change mask.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBypassLabel;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticBypassLabel;

public class QAsnBypassLabelTranslator extends
        AbstractAsnTranslator<QAsnBypassLabel, StaticBypassLabel> {

    @Override
    public void decode(QAsnBypassLabel asn, StaticBypassLabel mo, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn || null == mo) {
            return;
        }

        // Keys are set before the fields so the object is fully filled when setAddOrDeleted runs
        // at the end.
        decodeKeyProperties(asn, mo, context);
        
        decodeStaticBypassLabel(asn, mo, context);

        /*
         * 配置项转换最后一步,进行新增或修改操作的操作的判定过程,如果新对象正
         * 常,则直接添加至优化模型的新增与修改的记录中去
         */
        setAddOrDeleted(mo, 0, 0, context);
    }
    
    /**
     *<pre>解码对象key属性
     *</pre>
     * @param asn
     * @param mo
     * @param context
     * @throws VMFException
     */
    private void decodeKeyProperties(QAsnBypassLabel asn, StaticBypassLabel mo,
            IAsnTranslationContext context) throws VMFException {
        // The VR ID is fixed at 0 regardless of the record's contents.
        mo.setVrID(0);
    }

    private void decodeStaticBypassLabel(QAsnBypassLabel asn, StaticBypassLabel mo,
            IAsnTranslationContext context) throws VMFException {
        // The label is widened to a Long on decode; encode narrows it back with intValue.
        mo.setBypassLabel(AsnTranslatorUtil.longValue(asn.iNeLabel));
        mo.setIngressLsrId(AsnTranslatorUtil.strValue(asn.strSrcLsrID));
        mo.setEgressLsrId(AsnTranslatorUtil.strValue(asn.strSnkLsrID));
        mo.setTunnlId(AsnTranslatorUtil.integerValue(asn.iTnlID));
    }

    @Override
    public void encode(StaticBypassLabel mo, QAsnBypassLabel asn, IAsnTranslationContext context)
            throws VMFException {
        // The null checks run in the reverse order from decode, with the same effect: nothing is
        // written if either side is null.
        if (null == mo || null == asn) {
            return;
        }

        encodeStaticBypassLabel(mo, asn, context);
    }

    private void encodeStaticBypassLabel(StaticBypassLabel mo, QAsnBypassLabel asn,
            IAsnTranslationContext context) throws VMFException {
        asn.iNeLabel = intValue(mo.getBypassLabel());
        // Both LSR ID strings are converted to the record's byte form through
        // StringUtil.globalByte.
        asn.strSrcLsrID = StringUtil.globalByte(mo.getIngressLsrId());
        asn.strSnkLsrID = StringUtil.globalByte(mo.getEgressLsrId());
        asn.iTnlID = intValue(mo.getTunnlId());
    }

    public Class<QAsnBypassLabel> getAsnClass() {
        return QAsnBypassLabel.class;
    }

    public Class<StaticBypassLabel> getMoClass() {
        return StaticBypassLabel.class;
    }

}
