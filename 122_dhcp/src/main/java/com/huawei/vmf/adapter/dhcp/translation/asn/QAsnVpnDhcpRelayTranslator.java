/*
 * Converts between a DHCP relay message and a VPN relay configuration record, including its nested
 * list of server addresses. Decode first gets the key properties from the spec translator. It then
 * copies the VPN keys and deploy status from the L3vpnInstance in the context, puts the record
 * into the context and classifies the operation. Unless the operation is a delete, it fills the
 * enable state, hop limit, server policy and addresses. A database lookup by key then decides
 * between a modify and a create. Encode reverses the field mapping, encodes the address list and
 * merges both change masks into the message's operation mask.
 */
package com.huawei.vmf.adapter.dhcp.translation.asn;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpAddress;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpAddressList;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.dhcp.common.Utility;
import com.huawei.vmf.adapter.dhcp.translation.asn.spec.QAsnVpnDhcpRelaySpecTranslator;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayVpnCfg;
import com.huawei.vmf.adapter.fservice.dhcp.model.ServerAddr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.Arrays;
import java.util.Collection;

/**
 *  对象名称：QAsnDhcpRelay/DhcpRelayVpnCfg。
 */
public class QAsnVpnDhcpRelayTranslator extends AbstractAsnTranslator<QAsnDhcpRelay, DhcpRelayVpnCfg>
{
	
	/**
	 * Each relay translator has its own address translator, and it is used for both decoding and
	 * encoding whole address lists.
	 */
	private IAsnTranslator<QAsnDhcpAddress,ServerAddr> qasnDhcpAddressTranslator = new QAsnVpnDhcpAddressTranslator();

	private QAsnVpnDhcpRelaySpecTranslator qasnDhcpRelaySpecTranslator = new QAsnVpnDhcpRelaySpecTranslator();
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void decode(QAsnDhcpRelay asn, DhcpRelayVpnCfg mo, IAsnTranslationContext context)
			throws VMFException
	{
		//如果报文或MO为null，直接返回
		if (null == asn || null == mo)
		{
			return;
		}
		
		// Key properties are decoded before decodeDhcpRelayVpnCfg, which then fills in the rest of
		// the record.
		qasnDhcpRelaySpecTranslator.decodeKeyProperties(asn, mo, context);
		this.decodeDhcpRelayVpnCfg(asn,mo,context);
		if (this.isDelete(0, asn.poOperMask, context))
		{
			return;
		}

	}


	public void decodeDhcpRelayVpnCfg(QAsnDhcpRelay asn, DhcpRelayVpnCfg mo, IAsnTranslationContext context)throws VMFException
	{
		// The context must hold an L3vpnInstance; its deploy status and keys are read without a
		// null check.
		L3vpnInstance vpninstance = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
		mo.setDeployStatus(vpninstance.getDeployStatus());
		mo.setDevID(vpninstance.getDevID());
        mo.setVrfName(vpninstance.getVrfName());
        mo.setVrID(vpninstance.getVrID());
        qasnDhcpRelaySpecTranslator.decodeQAsnDhcpRelaySpecKeys(asn, mo, context);
		// The record is put into the context before the operation type is known, so it is present
		// there even for deletes.
		context.addProperty(DhcpRelayVpnCfg.class.getName(), mo);
	
		// 设置创建、修改、删除
		EOperationType operType = this.setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
		
        // A delete returns before any field, address or database work, so only the keys are set on
        // the record.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        Utility.deleteBeforeCreate(mo,operType);
		// Enable state, hop limit and server policy are set only for non-delete operations, using
		// AsnTranslatorUtil conversions.
		mo.setIsEnable(AsnTranslatorUtil.parseBoolean(asn.enableState));
		mo.setHopLimit(AsnTranslatorUtil.integerValue(asn.relayBoundLimit));
		mo.setServerPolicy(AsnTranslatorUtil.integerValue(asn.serverSelectPolicy));

		// The addresses are decoded before the database lookup, so a new record is queued as a
		// create together with its addresses.
		this.decodeServerAddrList(asn, mo, context);
		// The record is looked up by its own key as a single-element list; a non-empty result
		// means it already exists.
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<DhcpRelayVpnCfg> lstExist = dao.queryByKey(DhcpRelayVpnCfg.class, Arrays
				.asList(new DhcpRelayVpnCfg[]
				{ mo }), false);

		// An existing record is marked changed using the shared relay masks. Otherwise a create is
		// added, and unlike the option-82 translator no pending modify is cancelled first.
		if (null != lstExist && !lstExist.isEmpty())
		{
			this.setChanged(mo, Utility.getDhcpRelayVpnCfgMasks(), asn.poOperMask, context);
		}

		else
		{
			IMOChangeRecord<DhcpRelayVpnCfg> chg = context.getTransactionContext().addChangeRecord(
				DhcpRelayVpnCfg.class);
			chg.addCreate(mo);
		}
	
	}

	private void decodeServerAddrList(QAsnDhcpRelay asn, DhcpRelayVpnCfg mo, IAsnTranslationContext context)throws VMFException
	{
		//判断对象是否为空
		if(null == asn.serverAddrList)
		{
			// A null list leaves the record's addresses unchanged; a non-null list, even an empty
			// one, is passed to the address translator.
			return;
		}
		mo.addServerAddrs(qasnDhcpAddressTranslator.decode(asn.serverAddrList, context));
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void encode(DhcpRelayVpnCfg mo, QAsnDhcpRelay asn, IAsnTranslationContext context)
			throws VMFException
	{
		//如果报文或MO为null，直接返回
		if (null == asn || null == mo)
		{
			return;
		}
		qasnDhcpRelaySpecTranslator.encodeKeyProperties(mo, asn, context);
		encodeDhcpRelayVpnCfg(mo,asn,context);
	}

	public void encodeDhcpRelayVpnCfg(DhcpRelayVpnCfg mo, QAsnDhcpRelay asn, IAsnTranslationContext context)throws VMFException
	{
		int mask = 0;
		// The boolean enable state and the integer fields are converted with intValue, the reverse
		// of the decode conversions.
		asn.enableState = intValue(mo.getIsEnable());
		asn.relayBoundLimit = intValue(mo.getHopLimit());
		asn.serverSelectPolicy = intValue(mo.getServerPolicy());
		mask |= setChangeMask(mo, context, Utility.getDhcpRelayVpnCfgMasks(), 0, 0);
		// The address list is encoded before its own mask is read, so the serverAddrList mask
		// reflects the list just filled.
		this.encodeServerAddrList(mo, asn, context);
		mask |= getChangeMask(asn.serverAddrList, Utility.getQasnDhcpRelayMasks(), "serverAddrList");
		// Both masks are ORed together and merged with the message's existing operation mask.
		asn.poOperMask = getOperMask(asn.poOperMask, mask);
	}

	private void encodeServerAddrList(DhcpRelayVpnCfg mo, QAsnDhcpRelay asn, IAsnTranslationContext context)throws VMFException
	{
		//如果该对象为空，则无需设置返回值
		if(null == mo.getServerAddrs())
		{
			return;
		}
		//判断是否已经存在该目标对象的对象列表
		if(null == asn.serverAddrList)
		{
			// An existing message list is appended to, not replaced, so addresses already in it
			// are kept.
			asn.serverAddrList = new QAsnDhcpAddressList();
		}
		asn.serverAddrList.addAll(qasnDhcpAddressTranslator.encode(mo.getServerAddrs(), context));
	}
	/**
	 * {@inheritDoc}
	 */
	public Class<QAsnDhcpRelay> getAsnClass()
	{
		return QAsnDhcpRelay.class;
	}

	/**
	 * {@inheritDoc}
	 */
	public Class<DhcpRelayVpnCfg> getMoClass()
	{
		return DhcpRelayVpnCfg.class;
	}

}
