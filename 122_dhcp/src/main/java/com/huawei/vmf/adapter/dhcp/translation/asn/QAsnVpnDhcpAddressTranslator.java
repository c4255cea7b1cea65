/*
 * Converts between a DHCP server address message and a server address record. Decode copies the
 * device, VRF name and VR id from the L3vpnInstance in the context, along with the server IP and
 * the operation mask, and puts the record into the context. It then classifies the operation and,
 * unless that is a delete, marks the record changed. Encode writes the IP back as bytes and merges
 * a change mask into the message's operation mask.
 */
package com.huawei.vmf.adapter.dhcp.translation.asn;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpAddress;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.dhcp.common.Utility;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.ServerAddr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 *  对象名称：QAsnDhcpAddress/ServerAddr。
 */
public class QAsnVpnDhcpAddressTranslator extends AbstractAsnTranslator<QAsnDhcpAddress, ServerAddr>
{
	/**
	 * QAsnDhcpAddress ServerAddr固定关注属性masks。
	 */
	public static final Object[][] z_qasnDhcpAddressMasks = new Object[][]
	{
	};
	/**
	 *ServerAddr关注属性masks。
	 */
	public static final Object[][] z_serverAddrMasks = new Object[][]
	{
	};
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void decode(QAsnDhcpAddress asn, ServerAddr mo, IAsnTranslationContext context)
			throws VMFException
	{
		//如果报文或MO为null，直接返回
		if (null == asn || null == mo)
		{
			return;
		}
		// The context must hold an L3vpnInstance, because nothing checks it for null before it is
		// used.
		L3vpnInstance vpninstance = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
		mo.setDevID(vpninstance.getDevID());
		mo.setVrfName(vpninstance.getVrfName());
		mo.setVrID(vpninstance.getVrID());
		// decodeServerAddr copies the same VPN keys again, so it gives the same result when it is
		// called directly without decode.
		this.decodeServerAddr(asn,mo,context);
		if (this.isDelete(0, asn.poOperMask, context))
		{
			return;
		}
	}

	public void decodeServerAddr(QAsnDhcpAddress asn, ServerAddr mo, IAsnTranslationContext context)throws VMFException
	{
		L3vpnInstance vpninstance = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
		 mo.setDevID(vpninstance.getDevID());
        mo.setVrfName(vpninstance.getVrfName());
        mo.setVrID(vpninstance.getVrID());
		mo.setServerIp(strValue(asn.strIpAddress));
		// The raw operation mask is kept on the record as well as being used below to classify the
		// operation.
		mo.setOperMask(asn.poOperMask);
		// The record is put into the context before the delete check, so deleted addresses are
		// also present there.
		context.addProperty(ServerAddr.class.getName(), mo);

		// 设置创建、修改、删除
		EOperationType operType = this.setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
		
        // A delete returns before deleteBeforeCreate and setChanged, so no change properties are
        // recorded for it.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        Utility.deleteBeforeCreate(mo,operType);
		
		// The masks table is empty, so setChanged gets no attribute mapping for this record.
		this.setChanged(mo, z_serverAddrMasks, asn.poOperMask, context);
	}
	
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void encode(ServerAddr mo, QAsnDhcpAddress asn, IAsnTranslationContext context)
			throws VMFException
	{
		//如果报文或MO为null，直接返回
		if (null == asn || null == mo)
		{
			return;
		}
		this.encodeServerAddr(mo,asn,context);
	
	}

	
	public void encodeServerAddr(ServerAddr mo, QAsnDhcpAddress asn, IAsnTranslationContext context)throws VMFException
	{
		int mask = 0;
		// The server IP is written as bytes, the reverse of the strValue conversion used in
		// decode.
		asn.strIpAddress = getBytes(mo.getServerIp());
		// The mask is merged into the operation mask already on the message rather than written
		// over it.
		mask |= setChangeMask(mo, context, z_serverAddrMasks, 0, 0);
		asn.poOperMask = getOperMask(asn.poOperMask, mask);
	}
	/**
	 * {@inheritDoc}
	 */
	public Class<QAsnDhcpAddress> getAsnClass()
	{
		return QAsnDhcpAddress.class;
	}

	/**
	 * {@inheritDoc}
	 */
	public Class<ServerAddr> getMoClass()
	{
		return ServerAddr.class;
	}

}
