/*
 * Converts an OSPF neighbor message to and from the Neighbor model. Decoding needs the owning
 * OspfSite in the context under its class name, as QAsnOspfInstanceTranslator.decodeOspfSite
 * stores it, and copies that site's device, VR, process and version keys into the neighbor. It
 * then stores the neighbor in the context and, unless deletion applies, lets
 * QAsnOspfNbrSpecTranslator decode the rest. Both mask tables are empty, so no neighbor field maps
 * to a change bit.
 */
package com.huawei.vmf.adapter.route.translation.asn.ospf;

import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnOspfNbr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Neighbor;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnOspfNbrSpecTranslator;

/**
 * OSPF邻居信息转换器
 *
 */
public class QAsnOspfNbrTranslator extends AbstractAsnTranslator<QAsnOspfNbr, Neighbor>
{
    /** Neighbor访问字段，无修改字段 */
    public static final Object[][] z_neighborMasks = new Object[0][];
    
    /** QAsnOspfNbr访问字段，无修改字段 */
    public static final Object[][] z_qasnOspfNbrMasks = new Object[0][];
    
    /** 业务数据转换 */
    private QAsnOspfNbrSpecTranslator qasnOspfNbrSpecTranslator = new QAsnOspfNbrSpecTranslator();
    
    @Override
    public void decode(QAsnOspfNbr asn, Neighbor mo, IAsnTranslationContext context) throws VMFException
    {
        // A null asn or mo makes decoding a no-op.
        if ((null == asn) || (null == mo))
        {
            return;
        }
        
        decodeNeighbor(asn, mo, context);
        
        // No delete bit and a null mask are passed, so the decision rests on the context alone.
        if (isDelete(0, null, context))
        {
            return;
        }
        
        qasnOspfNbrSpecTranslator.decodeNeighbour(asn, mo, context);
    }
    
    /**
     * 转换OSPF邻居信息
     *
     * @param asn QAsnOspfNbr
     * @param mo Neighbor
     * @param context IAsnTranslationContext
     * @throws VMFException 异常
     */
    public void decodeNeighbor(QAsnOspfNbr asn, Neighbor mo, IAsnTranslationContext context) throws VMFException
    {
        // 获取所属OSPF实例
        OspfSite ospfSite = (OspfSite) context.getProperty(OspfSite.class.getName());
        
        // 追加OSPF对象的key
        mo.setDevID(ospfSite.getDevID());
        // The VR id, process id and version come from the OspfSite, like the device id, so the
        // neighbor carries the full key of its instance.
        mo.setVrID(ospfSite.getVrID());
        mo.setProcessId(ospfSite.getProcessId());
        mo.setVersion(ospfSite.getVersion());
        
        // 设置邻居路由器ID
        mo.setNbrRouterId(strValue(asn.routerID));
        
        // 解析key
        qasnOspfNbrSpecTranslator.decodeQAsnOspfNbrSpecKeys(asn, mo, context);
        
        // 保存创建邻居信息
        context.addProperty(Neighbor.class.getName(), mo);
        
        // The add and delete bits are both 0, so this call too decides from the context; on
        // DELETE, nbrState is left unset.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        // integerValue uses the empty mask table, so the state does not tie to any change bit.
        mo.setNbrState(integerValue(asn.state, "nbrState", z_neighborMasks, mo, context));
    }
    
    @Override
    public void encode(Neighbor mo, QAsnOspfNbr asn, IAsnTranslationContext context) throws VMFException
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        
        encodeNeighbor(mo, asn, context);
        
        // The spec translator runs after the base fields are written.
        qasnOspfNbrSpecTranslator.encodeNeighbour(mo, asn, context);
    }
    
    /**
     * 转换OSPF邻居信息
     *
     * @param mo Neighbor
     * @param asn QAsnOspfNbr
     * @param context IAsnTranslationContext
     * @throws VMFException 异常
     */
    public void encodeNeighbor(Neighbor mo, QAsnOspfNbr asn, IAsnTranslationContext context) throws VMFException
    {
        asn.routerID = getBytes(mo.getNbrRouterId());
        // state comes from nbrState through intValue, the encode side of the integerValue call in
        // decodeNeighbor.
        asn.state = intValue(mo.getNbrState());
        
        // This call passes the empty table and zero add and delete bits.
        setChangeMask(mo, context, z_neighborMasks, 0, 0);
    }
    
    public Class<QAsnOspfNbr> getAsnClass()
    {
        return QAsnOspfNbr.class;
    }
    
    public Class<Neighbor> getMoClass()
    {
        return Neighbor.class;
    }
}
