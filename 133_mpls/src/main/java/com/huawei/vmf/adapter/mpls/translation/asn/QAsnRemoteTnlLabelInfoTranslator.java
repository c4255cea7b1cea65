/*
 * Translates between the QAsnRemoteTnlLabelInfo message and the SrTeRemoteTnlLabel model in both
 * directions. decode fills the key fields (device ID, VR ID) and then the remote label, ingress
 * LSR ID and tunnel ID. It then asks the base class for the operation type, and for a delete
 * compares the model with the stored record from MplsDao. When the stored values differ, the
 * delete is cancelled in the transaction's change record, so an update sent as delete plus add
 * keeps its add. The decoded model is then put in the context under its class name, and encode
 * writes the same fields back with AsnUtil conversions.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRemoteTnlLabelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeRemoteTnlLabel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

public class QAsnRemoteTnlLabelInfoTranslator extends AbstractAsnTranslator<QAsnRemoteTnlLabelInfo, SrTeRemoteTnlLabel>
{

    @Override
    public void decode(QAsnRemoteTnlLabelInfo asn, SrTeRemoteTnlLabel mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Null input is logged and ignored, and nothing is added to the context in that case.
        if (asn == null || mo == null)
        {
            getLogger().error("decode QAsnRemoteTnlLabelInfo is null or SrTeRemoteTnlLabel is null");
            return;
        }
            
        // 逐个属性进行设置
        decodeKeyProperties(asn, mo, context);
        mo.setRemoteLabel(asn.iRemoteLabel);
        mo.setRemoteIngress(AsnUtil.strValue(asn.strRemoteIngressLsrID));
        mo.setRemoteTnlId(AsnUtil.intValue(asn.iRemoteTunnelID));
        // Both mask arguments are zero here, and only a DELETE result leads to the database
        // comparison below.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE))
        {
            // 更新操作可能以delete+add下发，与库中数据不一致时取消delete
            Collection<SrTeRemoteTnlLabel> srTeRemoteTnlLabelsDb =
                MplsDao.newInstance().queryByKey(SrTeRemoteTnlLabel.class, Collections.singletonList(mo), false);
            // The lookup uses the key fields set by decodeKeyProperties; when no record is stored,
            // the delete stands.
            if (CollectionUtils.isNotEmpty(srTeRemoteTnlLabelsDb))
            {
                // Only the first stored record is compared. Example: an incoming label of 100
                // against a stored label of 200 makes equals false and cancels the delete, while
                // identical values keep it.
                SrTeRemoteTnlLabel srTeRemoteTnlLabelDb = srTeRemoteTnlLabelsDb.iterator().next();
                if (!equals(mo, srTeRemoteTnlLabelDb))
                {
                    // 属性值有所变化，取消delete
                    context.getTransactionContext()
                        .getChangeRecord(SrTeRemoteTnlLabel.class)
                        .cancelDelete(mo);
                }
            }
        }
        // Runs for every non-null input, whether or not the delete was kept.
        context.addProperty(SrTeRemoteTnlLabel.class.getName(), mo);
    }

    /**
     * 两个SrTeRemoteTnlLabel对象比较
     * 
     * @param mo mo
     * @param mo1 mo1
     * @return 是否相等
     */
    public boolean equals(SrTeRemoteTnlLabel mo, SrTeRemoteTnlLabel mo1)
    {
        if (mo == null && mo1 == null)
        {
            return true;
        }
        else if (mo == null || mo1 == null)
        {
            return false;
        }
        else
        {
            // VR ID is not compared, so records that differ only in VR ID count as equal.
            return (Objects.equals(mo.getRemoteIngress(), mo1.getRemoteIngress())
                && Objects.equals(mo.getRemoteLabel(), mo1.getRemoteLabel())
                && Objects.equals(mo.getRemoteTnlId(), mo1.getRemoteTnlId())
                && Objects.equals(mo.getDevID(), mo1.getDevID()));
        }
    }

    // 解码key属性
    private void decodeKeyProperties(QAsnRemoteTnlLabelInfo asn, SrTeRemoteTnlLabel mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        mo.setDevID(asn.iDevID);
        // A missing VR ID becomes 0, so the key always has a value.
        if (null != asn.poVrID)
        {
            mo.setVrID(asn.poVrID);
        }
        else
        {
            mo.setVrID(0);
        }
    }

    @Override
    public void encode(SrTeRemoteTnlLabel mo, QAsnRemoteTnlLabelInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // 逐个属性进行设置
        if (asn == null || mo == null)
        {
            getLogger().error("encode QAsnRemoteTnlLabelInfo is null or SrTeRemoteTnlLabel is null");
            return;
        }
        
        encodeKeyProperties(mo, asn, context);
        asn.iRemoteLabel = mo.getRemoteLabel();
        asn.strRemoteIngressLsrID = AsnUtil.getBytes(mo.getRemoteIngress());
        asn.iRemoteTunnelID = AsnUtil.intValue(mo.getRemoteTnlId());
    }

    // 编码key属性
    private void encodeKeyProperties(SrTeRemoteTnlLabel mo, QAsnRemoteTnlLabelInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        asn.iDevID = AsnUtil.intValue(mo.getDevID());
        asn.poVrID = AsnUtil.intValue(mo.getVrID());
    }

    public Class<QAsnRemoteTnlLabelInfo> getAsnClass()
    {
        return QAsnRemoteTnlLabelInfo.class;
    }

    public Class<SrTeRemoteTnlLabel> getMoClass()
    {
        return SrTeRemoteTnlLabel.class;
    }

}
