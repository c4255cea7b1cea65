/*
 * Converts between a QAsnEthPri priority block and the Policy entries of an EthSubIf. Decoding
 * matches a Policy built from the sub-interface identity, priority type and VLAN ID against mo's
 * policies with equals, reusing or adding it, then fills its 802.1p or DSCP values from priIDList
 * and records a modify when mask bit 2 is set. Encoding appends every policy's stored values to
 * priIDList.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ethernet;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthPri;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.Policy;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.Policy.POLICY_TYPE_ENUM;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class QAsnEthPriTranslator extends AbstractAsnTranslator<QAsnEthPri, EthSubIf>
{

    @Override
    public void decode(QAsnEthPri asn, EthSubIf mo, IAsnTranslationContext context)
        throws VMFException
    {

        Policy policy = new Policy();
        policy.setDevID(mo.getDevID());
        policy.setVrID(mo.getVrID());
        policy.setIfName(mo.getIfName());
        policy.setPolicyType(asn.priType);
        // The VLAN range is one VLAN wide, taken from mo's current VLAN ID, so callers set or
        // clear that ID around this call.
        policy.setVlanIdBgn(mo.getVlanTypeVid());
        policy.setVlanIdEnd(mo.getVlanTypeVid());

        int mask = AsnUtil.intValue(asn.poOperMask, 0);
		Collection<Policy> dbPolices = mo.getPolicys();
		if (dbPolices != null)
		{
			boolean found = false;
			for (Policy dbPolicy : dbPolices)
			{

				// An equal Policy already on mo is reused, so values land on that instance and no
				// duplicate is added; the new one is added only when none matches or mo has no
				// policies.
				if (policy.equals(dbPolicy))
				{
                    policy = dbPolicy;
                    found = true;

					break;
				}
			}
			if (!found)
			{
				Collection<Policy> policies = new ArrayList<Policy>();
				policies.add(policy);
				mo.addPolicys(policies);
			}
		}
        else
        {
            Collection<Policy> policies = new ArrayList<Policy>();
            policies.add(policy);
            mo.addPolicys(policies);      
        }

        // Names are collected only when mask bit 2 is set, so a modify is recorded only then; e.g.
        // mask 2 with DSCP type records dscpValues and dscpValuesToDb, while mask 1 records
        // nothing.
        Collection<String> propertyNames = new ArrayList<String>();
        decodePolicy(mask, asn, policy, propertyNames);

        if (mask > 0 && !CollectionUtils.isEmpty(propertyNames))
        {
            context.getTransactionContext().addChangeRecord(Policy.class).addModify(policy, propertyNames);
        }

    }

    @Override
    public void encode(EthSubIf mo, QAsnEthPri asn, IAsnTranslationContext context)
        throws VMFException
    {

        Collection<Policy> policys = mo.getPolicys();
        if (null == policys)
        {
            return;
        }

        // priIDList accumulates values from every policy, but priType and mo's VLAN ID end up from
        // the last policy iterated.
        for (Policy policy : policys)
        {
            if (POLICY_TYPE_ENUM.POLICY_TYPE_ENUM_8021P.equals(policy.getPolicyType()))
            {
            	asn.priIDList.addAll(InterfaceUtil.parseSlot(policy.getValue8021pToDb()));
            }
            if (POLICY_TYPE_ENUM.DSCP.equals(policy.getPolicyType()))
            {
            	asn.priIDList.addAll(InterfaceUtil.parseSlot(policy.getDscpValuesToDb()));
            }
            mo.setVlanTypeVid(policy.getVlanIdBgn());
            asn.priType = policy.getPolicyType();
        }
    }

    public Class<QAsnEthPri> getAsnClass()
    {
        return QAsnEthPri.class;
    }

    public Class<EthSubIf> getMoClass()
    {
        return EthSubIf.class;
    }

    private void decodePolicy(int mask, QAsnEthPri asn, Policy policy, Collection<String> propertyNames)
    {
        // isSupportYang stays false when the policy has no device ID, which selects the bitmap
        // conversion below.
        boolean isSupportYang = false;
        Integer devID = policy.getDevID();     
        if (null != devID)
        {       
        	isSupportYang = InterfaceUtil.isSupportYang(devID, null);
        }
        
        // Both are called; each acts only when asn.priType matches its own type.
        decode8021p(isSupportYang, mask, asn, policy, propertyNames);
        decodeDscp(mask, asn, policy, propertyNames, isSupportYang);
        if (POLICY_TYPE_ENUM.PPPO_E.equals(asn.priType))
        {
            policy.setPolicyType(POLICY_TYPE_ENUM.PPPO_E);
        }
        if (POLICY_TYPE_ENUM.DEFAULT.equals(asn.priType))
        {
            policy.setPolicyType(POLICY_TYPE_ENUM.DEFAULT);
        }
    }

    private void decodeDscp(int mask, QAsnEthPri asn, Policy policy,
	                Collection<String> propertyNames, boolean isSupportYang)
    {
        if (POLICY_TYPE_ENUM.DSCP.equals(asn.priType))
        {
        	String dscpValueStr = InterfaceUtil.getStringFromSequenceOfInt(asn.priIDList);
            if (isSupportYang)
            {
                policy.setDscpValues(dscpValueStr);
            }
            else
            {
                // The conversion reads the old dscpValuesToDb, so it must run before that field is
                // overwritten; 64 is passed here and 8 for 802.1p.
                String dscpValueBitmap = BitMapUtil.convertToNeValue(dscpValueStr,
                		policy.getDscpValuesToDb(), 64);
                policy.setDscpValues(dscpValueBitmap);
            }
            policy.setDscpValuesToDb(dscpValueStr);
            if ((mask & 2) == 2)
            {
                propertyNames.add("dscpValues");
            	propertyNames.add("dscpValuesToDb");
            }
        }
    }
    
    private void decode8021p(boolean isSupportYang, int mask, QAsnEthPri asn, Policy policy,
			Collection<String> propertyNames)
    {
        if (POLICY_TYPE_ENUM.POLICY_TYPE_ENUM_8021P.equals(asn.priType))
        {
        	String value8021pStr = InterfaceUtil.getStringFromSequenceOfInt(asn.priIDList);
        	if (isSupportYang)
            {
                policy.setValue8021p(value8021pStr);
            }
        	else
        	{
                // Same ordering as DSCP: the previous value8021pToDb feeds the conversion before
                // being replaced.
                String value8021pBitmap = BitMapUtil.convertToNeValue(value8021pStr,
                		policy.getValue8021pToDb(), 8);
                policy.setValue8021p(value8021pBitmap);
        	}
        	policy.setValue8021pToDb(value8021pStr);
            if ((mask & 2) == 2)
            {
                propertyNames.add("value8021p");
            	propertyNames.add("value8021pToDb");
            }
        }
    }

}
