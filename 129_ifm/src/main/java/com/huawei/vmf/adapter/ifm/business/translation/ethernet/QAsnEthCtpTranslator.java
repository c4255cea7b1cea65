/*
 * Translates between the QAsnEthCtp message and the EthSubIf model in both directions, using one
 * of three payload shapes: a VLAN block (poEthVlan, which may carry a priority block), a
 * termination block (poTerm), or a bare priority block (poOperPri). Decoding takes the
 * sub-interface identity from the Interface stored in the context and settles create or delete. It
 * then reconciles with the database and fills the payload. Encoding picks the shape from the
 * model's flow type. Priority and termination details go to the two helper translators, and a
 * registered IQAsnEthCtpTranslatorExtPoint replaces the built-in VLAN handling.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ethernet;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthPri;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthVlan;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnTermination;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.ethernet.IQAsnEthCtpTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.springframework.util.CollectionUtils;

public class QAsnEthCtpTranslator
extends AbstractAsnTranslator<QAsnEthCtp, EthSubIf>
{

	/**
	 * Each row pairs an EthSubIf property name with a bit value; encodeEthSubIf passes this table
	 * to setChangeMask and ORs the result into asn.poOperMask.
	 */
	private static final Object[][] ETH_SUB_IF_MASKS = {{"vlanTypeVid", 2},
        {"flowDot1qs", 4}, {"qinqTerminates", 4},
        {"flowGroups", 4},
        {"controlVid", 4}};
	
    /**
     * Gives each sub-block its bit in the CTP's own mask, poTerm 4 and poEthVlan 2, used both when
     * folding a sub-block's mask in on encode and when reading asn.poOperMask on decode.
     */
    private static final Object[][] QASN_ETH_CTP_MASKS = {{"poTerm", 4},
        {"poEthVlan", 2}};

    /**
     * Mask table for the VLAN block's poOperMask; it is also handed to the extension point when
     * one decodes the VLAN block.
     */
    private static final Object[][] VLAN_ID_MASKS = {{"vlanTypeVid", 1},
        {"dot1qBitmap", 1}, {"policys", 2}};

	private IAsnTranslator<QAsnTermination, EthSubIf> qasnTerminationTranslator = new QAsnTerminationTranslator();
	
	private IAsnTranslator<QAsnEthPri, EthSubIf> qasnEthPriTranslator = new QAsnEthPriTranslator();
	
	@Override
	public void decode(QAsnEthCtp asn, EthSubIf mo, IAsnTranslationContext context)
			throws VMFException
	{
		decodeEthSubIf(asn, mo, context);
        // Publishes the decoded sub-interface in the context so it can be read back under the
        // EthSubIf class name.
        context.addProperty(EthSubIf.class.getName(), mo);
        setChanged(mo, QASN_ETH_CTP_MASKS, asn.poOperMask, context);

	}

    //将修改的属性通过Translator set
    public void setChanged(Interface ifm, EthSubIf ethsub, IAsnTranslationContext context)
    {
    	setChanged(ifm, EthSubIf.class.getName(),
        		ifm.getKeyRefMos(EthSubIf.class), context);
    }
    
    public void decodeEthSubIf(QAsnEthCtp asn, EthSubIf mo, IAsnTranslationContext context)
        throws VMFException
    {

        // Precondition: an Interface must already be stored in the context under its class name,
        // since the sub-interface copies device, VR, name, FDN and deploy status from it.
        Interface ifmo = (Interface)context.getProperty(Interface.class.getName());
        mo.setDevID(ifmo.getDevID());
        mo.setVrID(ifmo.getVrID());
        mo.setIfName(ifmo.getIfName());
        mo.setFdn(ifmo.getFdn());
        mo.setDeployStatus(ifmo.getDeployStatus());
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);

        // A SAP message in the context overrides the operation: bit 1 of its mask forces CREATE,
        // otherwise bit 2 forces DELETE; e.g. a SAP mask of 3 yields CREATE.
        QAsnSAP sap = (QAsnSAP)context.getProperty("sapAsn");

        if (null != sap && null != sap.poOperMask)
        {
    		if((1 & sap.poOperMask) > 0)
            {
        		operType = EOperationType.CREATE;
            }
            else if((2 & sap.poOperMask) > 0)
            {
            	operType = EOperationType.DELETE;
            }
        }
        
        // Deletes skip the database lookup and are decoded at once.
        if(operType.equals(EOperationType.DELETE))
        {
            decodeEthCtpInfo(asn, mo, context);
        	return;
        }
        
        Collection<EthSubIf> ethSubIfs = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(
            EthSubIf.class, Collections.singletonList(mo), true);
        if (CollectionUtils.isEmpty(ethSubIfs))
        {
            // Amounts to: record a create when the operation is CREATE, or for any other operation
            // when poOperMask is non-null and positive; e.g. a non-create with mask 4 records a
            // create, one with mask 0 or null records nothing.
            if ((!EOperationType.CREATE.equals(operType) && null != asn.poOperMask && asn.poOperMask > 0)
                || EOperationType.CREATE.equals(operType))
            {
                context.getTransactionContext().addChangeRecord(EthSubIf.class).addCreate(Arrays.asList(mo));
                context.getTransactionContext().addDBChangeRecord(EthSubIf.class).addCreate(Arrays.asList(mo));
            }
        }
        else
        {
            //如果数据库当中已经存在了数据了，为事务中创建记录对象此对象为更新操作
            context.getTransactionContext().getChangeRecord(EthSubIf.class).cancelCreate(mo);
            // Policies of the first stored match are merged into mo so QAsnEthPriTranslator.decode
            // can reuse an equal Policy instead of adding a duplicate.
            mo.addPolicys(ethSubIfs.iterator().next().getPolicys());
        }
        
        decodeEthCtpInfo(asn, mo, context);

    }

    private void decodeEthCtpInfo(QAsnEthCtp asn, EthSubIf mo, IAsnTranslationContext context)
    	throws VMFException
    {
        IQAsnEthCtpTranslatorExtPoint qAsnEthCtpTranslatorExtPoint =
        		(IQAsnEthCtpTranslatorExtPoint)ExtendPointServiceMgr.getInstance()
        		.getExtendPoitService(IQAsnEthCtpTranslatorExtPoint.class);
        // A registered extension point takes over all payload decoding; otherwise ethCtpType picks
        // the block: 1 VLAN, 2 termination, any other value the bare priority block.
        if(null != qAsnEthCtpTranslatorExtPoint)
        {
        	qAsnEthCtpTranslatorExtPoint.decodePoEthVlan(asn, mo, context, VLAN_ID_MASKS);
        }
        else
        {
        	if(1 == asn.ethCtpType)
        	{
        		decodePoEthVlan(asn, mo, context);
        	}
        	else if(2 == asn.ethCtpType)
        	{
        		decodePoTerm(asn, mo, context);
        	}
        	else
        	{
        		decodePoOperPri(asn, mo, context);
        	}
        }
    }

    @Override
    public void encode(EthSubIf mo, QAsnEthCtp asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == mo || null == asn)
        {
            return;
        }

        encodeEthSubIf(mo, asn, context);
    }

    public void encodeEthSubIf(EthSubIf mo, QAsnEthCtp asn, IAsnTranslationContext context)
        throws VMFException
    {
        int mask = 0;

        // The CTP mask combines sub-interface property bits with the bit of whichever sub-block
        // reports changes.
        mask |= setChangeMask(mo, context, ETH_SUB_IF_MASKS);

        IQAsnEthCtpTranslatorExtPoint qAsnEthCtpTranslatorExtPoint =
        		(IQAsnEthCtpTranslatorExtPoint)ExtendPointServiceMgr.getInstance()
        		.getExtendPoitService(IQAsnEthCtpTranslatorExtPoint.class);
        if(null != qAsnEthCtpTranslatorExtPoint)
        {
            qAsnEthCtpTranslatorExtPoint.encodePoEthVlan(asn, mo, context);
            if (null != asn.poEthVlan)
            {
                mask |= setChangeMask(asn.poEthVlan.poOperMask, QASN_ETH_CTP_MASKS, "poEthVlan");
            }
        }
        else
        {
        	// VLAN flow types go to encodePoEthVlan, ETH_CHANNEL writes type 7 with only the VLAN
        	// ID, and every other flow type is encoded as a termination.
        	if (EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.equals(mo.getFlowType())
                    || EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE_POLICY.equals(mo.getFlowType()))
            {

                encodePoEthVlan(asn, mo, context);
                if (null != asn.poEthVlan)
                {
                    // The VLAN block's own mask is folded in as the poEthVlan bit (2).
                    mask |= setChangeMask(asn.poEthVlan.poOperMask, QASN_ETH_CTP_MASKS, "poEthVlan");
                }
            }

            else if (EthSubIf.FLOW_TYPE_ENUM.ETH_CHANNEL.equals(mo.getFlowType()))
            {

            	asn.ethCtpType = 7;
                Integer vlan = mo.getVlanTypeVid();
                // A null or -1 VLAN ID returns before the final mask assignment, so asn.poOperMask
                // keeps its previous value.
                if (vlan == null || vlan == -1)
                    return;
                if(null == asn.poEthVlan)
                {
                	asn.poEthVlan = new QAsnEthVlan();
                    AsnUtil.setDefaultAsnValue(asn.poEthVlan);
                }
                asn.poEthVlan.vlanIDList.addAll(CommonUtil.genList(vlan));
                
            }
            
            else
            {
                encodePoTerm(mo, asn, context);
                if (null != asn.poTerm)
                {
                    mask |= setChangeMask(asn.poTerm.poOperMask, QASN_ETH_CTP_MASKS, "poTerm");
                }
            }
        }

        asn.poOperMask = mask;
    }

    public Class<QAsnEthCtp> getAsnClass()
    {
        return QAsnEthCtp.class;
    }

    public Class<EthSubIf> getMoClass()
    {
        return EthSubIf.class;
    }

    private void decodePoEthVlan(QAsnEthCtp asn, EthSubIf mo, IAsnTranslationContext context)
        throws VMFException
    {
        //对空二层子接口数据不做处理
        if (null == asn.poEthVlan || asn.poEthVlan.vlanIDList.isEmpty())
        {
        	// An empty VLAN block withdraws any create queued for mo by decodeEthSubIf before
        	// returning.
        	context.getTransactionContext().getChangeRecord(EthSubIf.class).cancelCreate(mo);
            return;
        }

        mo.setFlowType(EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE);
        mo.setVlanTypeVid(Integer.valueOf(asn.poEthVlan.vlanIDList.iterator().next().toString()));
        if (null != asn.poEthVlan.poOperPri)
        {
            // The VLAN ID is set before delegating because QAsnEthPriTranslator.decode copies it
            // into the policy's VLAN range, and it is cleared after, so it lives only on the
            // policy; e.g. VLAN 100 gives a policy range 100..100 and a null mo VLAN ID.
            mo.setFlowType(EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE_POLICY);
            qasnEthPriTranslator.decode(asn.poEthVlan.poOperPri, mo, context);
            mo.setVlanTypeVid(null);
        }
        setChanged(mo, VLAN_ID_MASKS, asn.poEthVlan.poOperMask, context);

    }

    private void decodePoOperPri(QAsnEthCtp asn, EthSubIf mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn.poOperPri)
        {
            return;
        }
        // The policy's VLAN range comes from whatever VLAN ID mo already holds, possibly null,
        // before that ID is cleared.
        mo.setFlowType(EthSubIf.FLOW_TYPE_ENUM.UNTAGGED_POLICY);
        qasnEthPriTranslator.decode(asn.poOperPri, mo, context);
        mo.setVlanTypeVid(null);
        if (null != asn.poEthVlan)
        {
            setChanged(mo, VLAN_ID_MASKS, asn.poEthVlan.poOperMask, context);
        }

    }

    private void decodePoTerm(QAsnEthCtp asn, EthSubIf mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn.poTerm)
        {
            return;
        }
        qasnTerminationTranslator.decode(asn.poTerm, mo, context);
    }

    private void encodePoEthVlan(QAsnEthCtp asn, EthSubIf mo, IAsnTranslationContext context)
        throws VMFException
    {

        // Policies are encoded first because QAsnEthPriTranslator.encode overwrites mo's VLAN ID
        // with the last policy's vlanIdBgn, which the checks below then read; the priority block
        // is also attached under the VLAN block.
        encodePoOperPri(mo, asn, context);
        if (asn.poOperPri != null)
        {
            if(null == asn.poEthVlan)
            {
            	asn.poEthVlan = new QAsnEthVlan();
                AsnUtil.setDefaultAsnValue(asn.poEthVlan);
            }

            asn.poEthVlan.poOperPri = asn.poOperPri;
        }
        
        if (null == mo.getVlanTypeVid())
        {
            return;
        }
        // Type 1 is written before the -1 check, so a VLAN ID of -1 still marks the CTP as VLAN
        // type without adding any ID.
        asn.ethCtpType = 1;
        Integer vlan = mo.getVlanTypeVid();
        if (vlan == null || vlan == -1)
            return;
        if(null == asn.poEthVlan)
        {
        	asn.poEthVlan = new QAsnEthVlan();
            AsnUtil.setDefaultAsnValue(asn.poEthVlan);
        }
        asn.poEthVlan.vlanIDList.addAll(CommonUtil.genList(vlan));
    }

    private void encodePoOperPri(EthSubIf mo, QAsnEthCtp asn, IAsnTranslationContext context)
        throws VMFException
    {

        if (null == mo.getPolicys() || mo.getPolicys().isEmpty())
        {
            return;
        }
        asn.poOperPri = new QAsnEthPri();
        qasnEthPriTranslator.encode(mo, asn.poOperPri, context);

    }

    private void encodePoTerm(EthSubIf mo, QAsnEthCtp asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Type 2 marks a termination; an existing poTerm is reused, otherwise a defaulted one is
        // created.
        asn.ethCtpType = 2;
        if(null == asn.poTerm)
        {
        	asn.poTerm = new QAsnTermination();
        	AsnUtil.setDefaultAsnValue(asn.poTerm);
        }
        qasnTerminationTranslator.encode(mo, asn.poTerm, context);
    }

}
