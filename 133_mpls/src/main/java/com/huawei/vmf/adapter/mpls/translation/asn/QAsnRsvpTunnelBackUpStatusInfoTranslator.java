package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRsvpTunnelBackUpStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnRsvpTunnelBackUpStatusInfoSpecTranslator;

/**
 * 
 * type QAsnRsvpTunnelBackUpStatusInfo translator.
 */
public class QAsnRsvpTunnelBackUpStatusInfoTranslator extends
				AbstractAsnTranslator<QAsnRsvpTunnelBackUpStatusInfo, RsvpTeTunnel>
{
     
	/**
	 * QAsnRsvpTunnelBackUpStatusInfoSpecTranslator 子类型翻译
	 */
	private QAsnRsvpTunnelBackUpStatusInfoSpecTranslator qasnRsvpTunnelBackUpStatusInfoSpecTranslator = new QAsnRsvpTunnelBackUpStatusInfoSpecTranslator();	
	
	/**
	 * Decode method, from ASN to MO.
	 * 
	 * @param asn ASN object
	 * @param mo MO object
	 * @param context translation context
	 * @throws VMFException translation exception
	 */
	@Override
	public void decode(QAsnRsvpTunnelBackUpStatusInfo asn, RsvpTeTunnel mo,
					IAsnTranslationContext context) throws VMFException
	{
	    // A null ASN or MO returns before anything is added to the context.
	    if (null == asn || null == mo)
        {
            return;
        }
        
        // KEY属性T赋值
	    qasnRsvpTunnelBackUpStatusInfoSpecTranslator.decodeKeyProperties(asn, mo, context);
        // Keys are set before the MO is registered and classified as add or delete.
        qasnRsvpTunnelBackUpStatusInfoSpecTranslator.decodeQAsnRsvpTunnelBackUpStatusInfoSpecKeys(asn, mo, context);
         
        // Published under the RsvpTeTunnel class name for later translators in this context.
        context.addProperty(RsvpTeTunnel.class.getName(), mo);
        //将RsvpTunnelBackUpStatusInfo MO对象放入到参数中
         
        // 如果是删除，直接返回
        EOperationType operType = setAddOrDeleted(mo, 0, 0,
                                                context);
        // A delete needs only the keys, so backup status is not decoded. This overload of
        // setAddOrDeleted takes no operation mask argument.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        } 
         
        // I属性T赋值
        qasnRsvpTunnelBackUpStatusInfoSpecTranslator.decodeIBackUpStatus(asn, mo,  context);
	}
	
    

	/**
	 * encode method, from MO to ASN.
	 * 
	 * @param mo MO object
	 * @param asn ASN object
	 * @param context translation context
	 * @throws VMFException translation exception
	 */
	@Override
	public void encode(RsvpTeTunnel mo, QAsnRsvpTunnelBackUpStatusInfo asn,
					IAsnTranslationContext context) throws VMFException
	{
	    if (null == asn || null == mo)
        {
            return;
        }
	    
        // KEY属性A赋值
	    qasnRsvpTunnelBackUpStatusInfoSpecTranslator.encodeKeyProperties(mo, asn, context);
        
        // I属性A赋值
        qasnRsvpTunnelBackUpStatusInfoSpecTranslator.encodeIBackUpStatus(mo, asn, context);
	}
    

	/**
	 * 返回ASN类型
	 */
	public Class<QAsnRsvpTunnelBackUpStatusInfo> getAsnClass()
	{
		return QAsnRsvpTunnelBackUpStatusInfo.class;
	}

	/**
	 * 返回MO类型
	 */
	public Class<RsvpTeTunnel> getMoClass()
	{
		return RsvpTeTunnel.class;
	}

}
