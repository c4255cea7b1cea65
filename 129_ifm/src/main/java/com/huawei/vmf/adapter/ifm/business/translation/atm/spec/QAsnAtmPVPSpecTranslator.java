/*
 * Translates ATM PVPs both ways between the ASN QAsnAtmPVP structure and the internal AtmPvp
 * model, with each public decode or encode method handling one property. Both directions share a
 * list of service links kept in the context under "poLinkForAtm", plus the SAP key stored under
 * "QAsnAtmSapTranslator_ATM_SAP_KEY". Decoding reads the mapped VPI and the QoS policy names from
 * links whose source VPI equals the PVP's vpi, falling back to the PVP's own policies when the
 * context holds no list. Encoding uses encodeVpi to find or create the service link and fill its
 * keys; the two QoS encoders then fill policies on such a link and on the PVP.
 */
package com.huawei.vmf.adapter.ifm.business.translation.atm.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnPWQosPolicy;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAesLink;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicy;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLink;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLinkList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvp;
import com.huawei.vmf.adapter.ifm.business.translation.atm.QAsnAtmPVPTranslator;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnAtmPVPSpecTranslator extends AbstractAsnSpecTranslator<QAsnAtmPVPTranslator> {
	private static final Logger logger = LoggerFactory.getLogger(QAsnAtmPVPSpecTranslator.class);
    
    /**
     * Policy type written into iPolicyType and placed in the middle of each generated strPolicyID.
     */
    public static final int ATM_POLICY_TYPE = 1501;

	/**
	 * <pre>
	 * 内部模型中的ATMPVP始终按双向处理。
	 * </pre>
	 * 
	 * @param asn
	 * @param mo
	 * @param context
	 * @throws VMFException
	 */
	public void decodeAtmBidirectional(QAsnAtmPVP asn, AtmPvp mo, IAsnTranslationContext context) throws VMFException {
		// Nothing from asn is read, so every decoded PVP gets this same value.
		mo.setAtmBidirectional(AtmPvp.ATM_BIDIRECTIONAL_ENUM.BIDIRECTIONAL);
	}

	/**
	 * <pre>
	 * vpi INTEGER
	 * 从上下文中的服务链路里取出对应sap和vpi的链路，其snkVpi即为AtmMapPvp。
	 * </pre>
	 * 
	 * @param asn
	 * @param mo
	 * @param context
	 * @throws VMFException
	 */
	public void decodeMapVpi(QAsnAtmPVP asn, AtmPvp mo, IAsnTranslationContext context) throws VMFException {
		// Without the link list in the context there is no mapped VPI to read, so the property is
		// left unset.
		if (null == mo||null==asn||context.getProperty("poLinkForAtm")==null)
		{
			logger.info("{} decodeMapVpi(): null param(QAsnAtmPVP asn, AtmPvp mo,QAsnSrvLinkList poLinkForAtm)",getClass());
			return ;
		 }
        // The SAP key only makes the lookup prefer a link on the same SAP; if it is null, matching
        // falls back to the VPI alone.
        QAsnUniResID sapKey = (QAsnUniResID) context.getProperty("QAsnAtmSapTranslator_ATM_SAP_KEY");
		QAsnSrvLinkList srvLinkList= (QAsnSrvLinkList) context.getProperty("poLinkForAtm");
        // getSameSapAndVpi never returns null. When nothing matches, it appends a new link to the
        // list held in the context. So decoding looks it up only when a link with this vpi exists.
        boolean hasVpiLink = false;
        for (Object objLink : srvLinkList)
        {
            QAsnSrvLink link = (QAsnSrvLink) objLink;
            // Links without an AES part are skipped, as getSameSapAndVpi also ignores them.
            if (null != link.poAesLink && link.poAesLink.srcVpi == asn.vpi)
            {
                hasVpiLink = true;
                break;
            }
        }
        if (!hasVpiLink)
        {
            return;
        }
        // A link with this vpi exists, so the VPI-only pass of getSameSapAndVpi is sure to find
        // one and nothing is appended; a link on the same SAP is preferred when there is one.
        QAsnSrvLink srvLink = getSameSapAndVpi(sapKey,srvLinkList, asn.vpi);
        if (null != srvLink.poAesLink)
        {
        	// Example: a PVP with vpi 10 whose link has srcVpi 10 and snkVpi 20 decodes AtmMapPvp
        	// as 20.
        	mo.setAtmMapPvp(srvLink.poAesLink.snkVpi);
        }
	}

	/**
	 * 不做处理。
	 * 
	 * @param asn
	 * @param mo
	 * @param context
	 * @throws VMFException
	 */
	public void decodeKeyProperties(QAsnAtmPVP asn, AtmPvp mo, IAsnTranslationContext context) throws VMFException {
	}

	/**
	 * strPolicyName string 策略名称，作为AtmPvp的出方向服务名
	 * 
	 * @param asn
	 * @param mo
	 * @param context
	 * @throws VMFException
	 */
	public void decodePoQosPolicyEgress(QAsnAtmPVP asn, AtmPvp mo, IAsnTranslationContext context)
			throws VMFException {
        // When the link list is present it takes priority, and the PVP's own egress policy is read
        // only in the else branch.
        QAsnSrvLinkList srvLinkList= (QAsnSrvLinkList) context.getProperty("poLinkForAtm");
        if (null != srvLinkList)
        {
            for (Object objLink : srvLinkList)
            {
                QAsnSrvLink srvLink = (QAsnSrvLink) objLink;
                // 按Vpi找出与本pvp对应的链路
                if (asn.vpi == srvLink.poAesLink.srcVpi && null != srvLink.poEgrQosPolicy
                        && null != srvLink.poEgrQosPolicy.strPolicyName)
                {
                    // No break follows, so when several links carry this vpi and a name, the last
                    // one in list order sets the value.
                    mo.setAtmOutServiceName(new String(srvLink.poEgrQosPolicy.strPolicyName, StandardCharsets.UTF_8));
                }
            }
        }
        else 
        {
        	// Without a link list the name comes from the PVP's own egress policy; a missing
        	// policy or name leaves the property unset.
        	if(null==mo||null==asn||asn.poQosPolicyEgress==null||asn.poQosPolicyEgress.strPolicyName==null)
    		{
    			logger.info(getClass() +" decodePoQosPolicyEgress(): null param(QAsnAtmPVP asn, AtmPvp mo)");
    			return;
    		}
    		mo.setAtmOutServiceName(new String(asn.poQosPolicyEgress.strPolicyName, StandardCharsets.UTF_8));
        }
	}

	/**
	 * strPolicyName string 策略名称，作为AtmPvp的入方向服务名
	 * 
	 * @param asn
	 * @param mo
	 * @param context
	 * @throws VMFException
	 */
	public void decodePoQosPolicyIngress(QAsnAtmPVP asn, AtmPvp mo, IAsnTranslationContext context)
			throws VMFException {
        // Same lookup as the egress decoder, but reading the ingress policies of the link and of
        // the PVP.
        QAsnSrvLinkList srvLinkList= (QAsnSrvLinkList) context.getProperty("poLinkForAtm");
        if (null != srvLinkList)
        {
            for (Object objLink : srvLinkList)
            {
                QAsnSrvLink srvLink = (QAsnSrvLink) objLink;
                // 按Vpi找出与本pvp对应的链路
                if (asn.vpi == srvLink.poAesLink.srcVpi && null != srvLink.poIngrQosPolicy
                        && null != srvLink.poIngrQosPolicy.strPolicyName)
                {
                    // As with egress, the last matching link in list order wins.
                    mo.setAtmInServiceName(new String(srvLink.poIngrQosPolicy.strPolicyName, StandardCharsets.UTF_8));
                }
            }
        }
        else 
        {
        	if(null==mo||null==asn||asn.poQosPolicyIngress==null||asn.poQosPolicyIngress.strPolicyName==null)
    		{
    			logger.info(getClass() +" decodePoQosPolicyIngress(): null param(QAsnAtmPVP asn, AtmPvp mo)");
    			return;
    		}
    		mo.setAtmInServiceName(new String(asn.poQosPolicyIngress.strPolicyName, StandardCharsets.UTF_8));
        }
	}

	/**
	 * 不做处理。
	 * 
	 * @param asn
	 * @param mo
	 * @param context
	 * @throws VMFException
	 */
	public void decodeQAsnAtmPVPSpecKeys(QAsnAtmPVP asn, AtmPvp mo, IAsnTranslationContext context)
			throws VMFException {
	}

	/**
	 * 不做处理。
	 * 
	 * @param mo
	 * @param asn
	 * @param context
	 * @throws VMFException
	 */
	public void encodeKeyProperties(AtmPvp mo, QAsnAtmPVP asn, IAsnTranslationContext context) throws VMFException {
	}

	/**
	 * 设置vpi，并生成或更新对应的服务链路。
	 * 
	 * @param mo
	 * @param asn
	 * @param context
	 * @return 对应的服务链路，mo为空时返回null
	 * @throws VMFException
	 */
	public QAsnSrvLink encodeVpi(AtmPvp mo, QAsnAtmPVP asn, IAsnTranslationContext context) throws VMFException {
		// A null mo returns null before asn is touched; the QoS encoders log and return when
		// handed a null link.
		if (null == mo) {
			logger.info("{} encodeVpi(): null param(AtmPvp mo)", getClass());
			return null;
		}
		asn.vpi=mo.getVpi().intValue();
		QAsnSrvLinkList srvLinkList= (QAsnSrvLinkList) context.getProperty("poLinkForAtm");
		// With no list in the context a new local list is used, so the lookup below always creates
		// a new link.
		if((null==srvLinkList))
		{
			srvLinkList=new QAsnSrvLinkList();
		}
        QAsnUniResID sapKey = (QAsnUniResID) context.getProperty("QAsnAtmSapTranslator_ATM_SAP_KEY");
        // Reuses the link on the same SAP with this VPI, else any link with this VPI, else appends
        // a new one whose srcVpi is this VPI.
        QAsnSrvLink srvLink = getSameSapAndVpi(sapKey,srvLinkList,mo.getVpi().intValue());
        InterfaceFdnParser interfaceFdnParser=new InterfaceFdnParser();
        srvLink.linkName= "".getBytes(StandardCharsets.UTF_8);
        srvLink.mode=1;
        // An Interface carrying only device, VR and interface name is built so InterfaceFdnParser
        // can produce the FDN of the source interface.
        Interface inf=new Interface();
        inf.setDevID(mo.getDevID());
        inf.setVrID(mo.getVrID());	
        inf.setIfName(mo.getIfName());
        String srcIfFDN=interfaceFdnParser.getFdn(inf);
        // The link is keyed by the PVP's own FDN with class FLOWPARA, its source SAP is the
        // interface FDN with class SUBIF, and the sink SAP gets an empty FDN and class.
        srvLink.linkKey.neID=mo.getDevID();
        srvLink.linkKey.strFDN=mo.getFdn().getBytes(StandardCharsets.UTF_8);
        srvLink.linkKey.strMOC="FLOWPARA".getBytes(StandardCharsets.UTF_8);
        srvLink.srcSapKey.neID=mo.getDevID();
        srvLink.srcSapKey.strFDN=srcIfFDN.getBytes(StandardCharsets.UTF_8);
        srvLink.srcSapKey.strMOC="SUBIF".getBytes(StandardCharsets.UTF_8);
        srvLink.snkSapKey.strFDN= "".getBytes(StandardCharsets.UTF_8);
        srvLink.snkSapKey.strMOC="".getBytes(StandardCharsets.UTF_8);
        // 未配置映射pvp时，映射到自身的vpi
        if (mo.getAtmMapPvp() != null)
        {
            // Example: vpi 32 with map pvp 40 gives snkVpi 40, which decodeMapVpi later reads back
            // as AtmMapPvp; without a map pvp the else branch gives 32.
            srvLink.poAesLink.snkVpi= mo.getAtmMapPvp();
        }
        else
        {
            srvLink.poAesLink.snkVpi= mo.getVpi().intValue();
        }
        return srvLink;
       
	}

	/**
	 * strPolicyName string
	 * strPolicyID string 编码为 strPolicyName + ":" + iPolicyType + ":0"
	 * iPolicyType integer
	 * strPolicyLocalID string
	 * 
	 * @param mo
	 * @param asn
	 * @param pvp
	 * @param context
	 * @throws VMFException
	 */
	public void encodePoQosPolicyEgress(AtmPvp mo, QAsnSrvLink asn, QAsnAtmPVP pvp, IAsnTranslationContext context)
			throws VMFException {
		if(null==mo||null==asn)
		{
			logger.info(getClass() +" encodePoQosPolicyEgress(): null param(AtmPvp mo, QAsnAtmPVP asn)");
			return;
		}
		// Nothing is written unless InterfaceUtil.isValid accepts the out service name, so
		// existing policies on the link and PVP stay as they are.
		if (InterfaceUtil.isValid(mo.getAtmOutServiceName()))
		{
			if (asn.poEgrQosPolicy == null)
			{
				asn.poEgrQosPolicy=new QAsnPWQosPolicy();
			}
			asn.poEgrQosPolicy.strPolicyName=mo.getAtmOutServiceName().getBytes(StandardCharsets.UTF_8);
			// Example: out service name "gold" gives strPolicyID "gold:1501:0", while the policy
			// name and local ID are both "gold".
			asn.poEgrQosPolicy.strPolicyID=(mo.getAtmOutServiceName()+":"+ATM_POLICY_TYPE+":"+0).getBytes(StandardCharsets.UTF_8);
			asn.poEgrQosPolicy.iPolicyType=ATM_POLICY_TYPE;
			asn.poEgrQosPolicy.postrPolicyLocalID=mo.getAtmOutServiceName().getBytes(StandardCharsets.UTF_8);
			if (pvp.poQosPolicyEgress == null)
			{
				pvp.poQosPolicyEgress=new QAsnCTPQosPolicy();
			}
			pvp.poQosPolicyEgress.strPolicyName=mo.getAtmOutServiceName().getBytes(StandardCharsets.UTF_8);
			// The PVP's own policy carries only the name with an empty ID; the composed ID exists
			// only on the link's policy.
			pvp.poQosPolicyEgress.strPolicyID="".getBytes(StandardCharsets.UTF_8);
		}
	}

	/**
	 * strPolicyName string
	 * strPolicyID string 编码为 strPolicyName + ":" + iPolicyType + ":0"
	 * iPolicyType INTEGER
	 * strPolicyLocalID string
	 * 
	 * @param mo
	 * @param asn
	 * @param pvp
	 * @param context
	 * @throws VMFException
	 */
	public void encodePoQosPolicyIngress(AtmPvp mo, QAsnSrvLink asn, QAsnAtmPVP pvp, IAsnTranslationContext context)
			throws VMFException {
		if(null==mo||null==asn)
		{
			logger.info(getClass() +" encodePoQosPolicyIngress(): null param(AtmPvp mo, QAsnAtmPVP asn)");
			return;
		}
		// Any non-null in service name is written here, even an empty string.
		if (mo.getAtmInServiceName() != null)
		{
			if (asn.poIngrQosPolicy == null)
			{
				asn.poIngrQosPolicy=new QAsnPWQosPolicy();
			}
			asn.poIngrQosPolicy.strPolicyName=mo.getAtmInServiceName().getBytes(StandardCharsets.UTF_8);
			// The ID follows the same name:1501:0 pattern as the egress policy.
			asn.poIngrQosPolicy.strPolicyID=(mo.getAtmInServiceName()+":"+ATM_POLICY_TYPE+":"+0).getBytes(StandardCharsets.UTF_8);
			asn.poIngrQosPolicy.iPolicyType=ATM_POLICY_TYPE;
			asn.poIngrQosPolicy.postrPolicyLocalID=mo.getAtmInServiceName().getBytes(StandardCharsets.UTF_8);
			if (pvp.poQosPolicyIngress == null)
			{
				pvp.poQosPolicyIngress=new QAsnCTPQosPolicy();
			}
			pvp.poQosPolicyIngress.strPolicyName=mo.getAtmInServiceName().getBytes(StandardCharsets.UTF_8);
			pvp.poQosPolicyIngress.strPolicyID="".getBytes(StandardCharsets.UTF_8);
		}
	}

    // 先按sap和vpi匹配，再只按vpi匹配，都没有则新建链路并加入列表
    private QAsnSrvLink getSameSapAndVpi(QAsnUniResID sapKey, QAsnSrvLinkList srvLinkList, int vpi)
    {
        // oLink is overwritten on each match, so within a pass the last matching link in list
        // order wins.
        QAsnSrvLink oLink = null;
        Iterator<QAsnSrvLink> iterator = srvLinkList.iterator();
        while (iterator.hasNext())
        {
            QAsnSrvLink srvLink = iterator.next();
            // Links without an AES part have no VPI to compare and are skipped in both passes.
            if (srvLink.poAesLink == null)
            {
                continue;
            }
            if (isSameSapAndVpi(sapKey,srvLink.poAesLink.srcVpi,srvLink.srcSapKey,vpi))
            {
                oLink = srvLink;
            }
        }
        if (null != oLink)
        {
            return oLink;
        }
       
        // This pass hands a null SAP key to the matcher, so only the VPI is compared; when sapKey
        // is already null it repeats the first pass.
        Iterator<QAsnSrvLink> iterator1 = srvLinkList.iterator();
        while (iterator1.hasNext())
        {
            QAsnSrvLink srvLink = iterator1.next();
            if (srvLink.poAesLink == null)
            {
                continue;
            }
            if (isSameSapAndVpi(null,srvLink.poAesLink.srcVpi,srvLink.srcSapKey,vpi))
            {
                oLink = srvLink;
            }
        }
        if (null != oLink)
        {
            return oLink;
        }
        // The new link is appended to the list passed in, so when that list is the one in the
        // context, later lookups for this VPI find it.
        QAsnSrvLink newLink = new QAsnSrvLink();
        newLink.poAesLink = new QAsnAesLink();
        newLink.poAesLink.srcVpi = vpi;
        srvLinkList.add(newLink);
        return newLink;
    }

	/**
	 * Compares the link's source VPI with the wanted VPI; when a SAP key is given, both serial
	 * numbers must also be present and equal as UTF-8 strings.
	 */
	private boolean isSameSapAndVpi(QAsnUniResID sapKey, int sapVpi, QAsnUniResID srvLinkKey, int srvLinkVpi)
    {
		
	    if (null != sapKey)
	    {
            // A null serial number on either side counts as a mismatch, so such a link can only be
            // matched in the VPI-only pass.
            if (null == sapKey.poSerialNum
                            || null == srvLinkKey.poSerialNum
                            || !new String(sapKey.poSerialNum,
                                            StandardCharsets.UTF_8).equals(new String(srvLinkKey.poSerialNum,
                                                            StandardCharsets.UTF_8)))
                {
                    return false;
                }
		}
       
       return sapVpi == srvLinkVpi ? true : false;
    }

}
