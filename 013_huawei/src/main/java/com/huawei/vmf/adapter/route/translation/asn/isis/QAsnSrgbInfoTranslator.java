/*
 * Decodes a Q-interface SRGB info message into an IS-IS site model and encodes it back. Decoding
 * fills the site keys and reads the signed instance id as unsigned. It builds one IsSrgb per SRGB
 * entry through QAsnIsisSrgbTranslator and, when a circuit list is present, wraps the circuits in
 * a single IsSiteMT through QAsnIsisCircMtTranslator. Each child is registered with the
 * transaction's change records, and the site is recorded as modified in the child fields filled.
 * Encoding walks the same children back, creating ASN lists when absent, and sets the operation
 * result last.
 */
package com.huawei.vmf.adapter.route.translation.asn.isis;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisCircuit;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisCircuitList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisSrgb;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisSrgbList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnSrgbInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSrgb;
import com.huawei.vmf.adapter.route.common.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;

public class QAsnSrgbInfoTranslator
    extends AbstractAsnTranslator<QAsnSrgbInfo, IsSite>
{
    private static Logger logger = RunLogger.getLogger(QAsnSrgbInfoTranslator.class);
    
    /**
     * QAsnIsisCircMtTranslator
     */
    private IAsnTranslator<QAsnIsisCircuit, IsCircMt> qasnIsisCircMtTranslator = new QAsnIsisCircMtTranslator();
    
    /**
     * qAsnIsisSrgbTranslator
     */
    private IAsnTranslator<QAsnIsisSrgb, IsSrgb> qAsnIsisSrgbTranslator = new QAsnIsisSrgbTranslator();
    
    /**
     * 将QAsnSrgbInfo转换成IsSite<br/>
     * 
     * @param asn QAsnSrgbInfo
     * @param mo IsSite
     * @param context IAsnTranslationContext
     * @throws VMFException 异常
     */
    @Override
    public void decode(QAsnSrgbInfo asn, IsSite mo, IAsnTranslationContext context)
        throws VMFException
    {
        // A null message leaves both the model and the change records untouched.
        if(asn == null)
        {
            return;
        }
        String[] fieldNames = null;
        // The site is added to this record only at the end, as a modify naming the child fields
        // that were decoded.
        IMOChangeRecord<IsSite> recorder =
            context.getTransactionContext().addChangeRecord(IsSite.class);
        
        mo.setDevID(asn.neId);
        // The VR id is fixed at 0; the SRGB and circuit children copy it from the site, so it must
        // be set before the child decodes below.
        mo.setVrID(0);
        //无符号long转化
        long longInstID=(asn.instanceId<0)?(long)(0x100000000L+asn.instanceId):asn.instanceId;
        mo.setInstanceId(longInstID);
        
        // SRGBs are decoded on every call; decodeIsisSrgbList itself skips a null list.
        decodeIsisSrgbList(asn.isisSrgbList, mo, context);
        
        // isSiteMTs is named in the modify record only when a circuit list arrived with the
        // message.
        if (null != asn.poIsisCircuitList)
        {
            decodeIsSiteMTbList(asn.poIsisCircuitList, mo, context);
            fieldNames = new String[] {"isSrgbs", "isSiteMTs"};
        }
        else
        {
            fieldNames = new String[] {"isSrgbs"};
        }
        
        recorder.addModify(mo, Arrays.asList(fieldNames));
        
    }
    
    /**
     * 将QAsnIsisCircuit列表转换成IsSiteMT<br/>
     * @param asnList Collection
     * @param mo IsSite
     * @param context IAsnTranslationContext
     * @throws VMFException 异常
     */
    private void decodeIsSiteMTbList(Collection<QAsnIsisCircuit> asnList, IsSite mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asnList || null == mo)
        {
            return;
        }
        // The MT entry starts from the site defaults and is then given the site's device, VR and
        // instance keys so it matches its parent.
        IsSiteMT isSiteMT = Utility.newDefaultIsSiteMT(mo);
        
        isSiteMT.setDevID(mo.getDevID());
        isSiteMT.setVrID(mo.getVrID());
        isSiteMT.setInstanceId(mo.getInstanceId());
        
        decodeIsisCircMtList(asnList, isSiteMT, context);
        
        // If the MT still has no circuit list after decoding, it is neither attached to the site
        // nor recorded.
        if(isSiteMT.getIsCircMts() == null)
        {
        	return;
        }
        
        // One IsSiteMT per message holds all of its circuits.
        mo.addIsSiteMTs(Arrays.asList(isSiteMT));
        
        // The MT is recorded as a modify of isCircMts only, separate from the site's own record.
        IMOChangeRecord<IsSiteMT> recorder =
            context.getTransactionContext().addChangeRecord(IsSiteMT.class);
        
        // 上报CF
        recorder.addModify(isSiteMT, Arrays.asList("isCircMts"));
        
    }
    
    /**
     * decodeIsisCircMtList<br/>
     * @param asnList Collection
     * @param mo IsSiteMT
     * @param context ctx
     * @throws VMFException 异常
     */
    private void decodeIsisCircMtList(Collection<QAsnIsisCircuit> asnList, IsSiteMT mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asnList || null == mo)
        {
            return;
        }
        
        // The collection form of decode converts the whole circuit list in one call.
        mo.addIsCircMts(qasnIsisCircMtTranslator.decode(asnList, context));
    }
    
    /**
     * 将QAsnIsisSrgb转换成IsSrgb<br/>
     * @param asnList QAsnIsisSrgb
     * @param mo IsSite
     * @param context IAsnTranslationContext
     * @throws VMFException 异常
     */
    private void decodeIsisSrgbList(Collection<QAsnIsisSrgb> asnList, IsSite mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asnList || null == mo)
        {
            return;
        }
        
        // Results are gathered first and reported in one batch, so a failed entry stops the method
        // before anything is recorded.
        Collection<IsSrgb> srgbMoList = new ArrayList<IsSrgb>();
        for (QAsnIsisSrgb srgbAsn : asnList)
        {
            try
            {
                // The device, VR and instance keys are copied from the site onto each decoded
                // SRGB.
                IsSrgb srgbMo = qAsnIsisSrgbTranslator.decode(srgbAsn, context);
                
                srgbMo.setDevID(mo.getDevID());
                srgbMo.setVrID(mo.getVrID());
                srgbMo.setInstanceId(mo.getInstanceId());
                
                srgbMoList.add(srgbMo);
            }
            catch (VMFException e)
            {
                // On the first failure the error is logged and the method returns without
                // rethrowing. None of the SRGBs, including those already converted, are recorded
                // or attached to the site.
                logger.error("QAsnIsisSiteSrgbTranslator decode decodeIsisSrgbList failed!", e);
                return;
            }
        }
        
        // Every SRGB, even from an empty list, is reported as a create, while decode reports the
        // site itself as a modify.
        IMOChangeRecord<IsSrgb> recorder =
            context.getTransactionContext().addChangeRecord(IsSrgb.class);
        
        // 上报CF
        recorder.addCreate(srgbMoList);
        mo.addIsSrgbs(srgbMoList);
        
    }
    
    /**
     * 将IsSite转换成QAsnSrgbInfo<br/>
     * @param mo IsSite
     * @param asn QAsnSrgbInfo
     * @param context IAsnTranslationContext
     * @throws VMFException 异常
     */
    @Override
    public void encode(IsSite mo, QAsnSrgbInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        if(mo == null)
        {
            return;
        }
        asn.neId = mo.getDevID();
        // The instance id is narrowed through the base class intValue helper.
        asn.instanceId = intValue(mo.getInstanceId());
        
        encodeIsisSrgbList(mo, asn, context);
        
        // SRGBs are encoded first on every call; circuits are encoded only when the site carries
        // MT entries.
        if (null != mo.getIsSiteMTs())
        {
            encodeIsSiteMTbList(mo, asn, context);
        }
        
        //返回操作结果
        asn.poOperResult = getQAsnSingleReturn(mo,context);
    }
    
    /**
     * 将IsSrgb转换成QAsnIsisSrgb<br/>
     * @param mo IsSite
     * @param asnList QAsnSrgbInfo
     * @param context IAsnTranslationContext
     * @throws VMFException 异常
     */
    private void encodeIsisSrgbList(IsSite mo, QAsnSrgbInfo asnList, IAsnTranslationContext context)
        throws VMFException
    {
        // A site without SRGBs logs an error and leaves isisSrgbList as it was, which may be null.
        if (null == mo.getIsSrgbs())
        {
            logger.error("QAsnIsisSiteSrgbTranslator encode getIsSrgbs failed!");
            return;
        }
		// isisSrgbList为空时显式创建
        if (null == asnList.isisSrgbList)
		{
            asnList.isisSrgbList = new QAsnIsisSrgbList();
		}
        // addAll appends, so entries already in the ASN list stay ahead of the newly encoded ones.
        asnList.isisSrgbList.addAll(qAsnIsisSrgbTranslator.encode(mo.getIsSrgbs(), context));
    }
    
    /**
     * 将IsCircMt转换成QAsnIsisCircuit<br/>
     * @param mo IsSite
     * @param asnList QAsnSrgbInfo
     * @param context IAsnTranslationContext
     * @throws VMFException 异常
     */
    private void encodeIsSiteMTbList(IsSite mo, QAsnSrgbInfo asnList, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == mo.getIsSiteMTs())
        {
            logger.error("QAsnIsisSiteSrgbTranslator encode getIsSiteMTs failed!");
            return;
        }
        if(asnList.poIsisCircuitList == null)
        {
            asnList.poIsisCircuitList = new QAsnIsisCircuitList();
        }
        // Circuits from every MT entry are appended into one flat list; an MT entry with no
        // circuits ends the method and skips all later entries.
        for (IsSiteMT isSiteMTMo : mo.getIsSiteMTs())
        {
            if (null == isSiteMTMo.getIsCircMts())
            {
                return;
            }
            // asnList.poIsisCircuitList.addAll通过List
            // Field上的泛型参数QAsnIsisCircuit确定方法中添加QAsnIsisCircuit. 
            asnList.poIsisCircuitList.addAll(qasnIsisCircMtTranslator.encode(isSiteMTMo.getIsCircMts(),
                context));
        }
        
    }
    
    @Override
    public Class<QAsnSrgbInfo> getAsnClass()
    {
        return QAsnSrgbInfo.class;
    }
    
    @Override
    public Class<IsSite> getMoClass()
    {
        return IsSite.class;
    }
}
