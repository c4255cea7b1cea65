/*
 * Translates between a QAsnPortIpAndDesc message and an Interface, carrying the port description
 * and the port IP text. Decoding sets the description, stores the interface in the translation
 * context, and then builds one Ipv4Address from that stored interface's keys and the first
 * colon-free entry of the comma-separated IP text. Encoding writes the description, then joins the
 * interface's first IPv4 address and every non-link-local IPv6 address into that text.
 * encodeIpv4Address is a separate path that reads the stored address through the default DAO
 * instead of the interface's own collections.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_inventory_port.QAsnPortIpAndDesc;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class QAsnPortIpAndDescTranslator extends AbstractAsnTranslator<QAsnPortIpAndDesc, Interface>{
	
	private static final Object[][] interfaceMasks = {
		
	};
	
	private static final Object[][] Ipv4AddressMasks = {
		
	};
	
	private static final Object[][] qasnPortIpAndDescMasks = {
		
	};

	/**
	 * Splits the IP text in firstIpv4Addr and joins it in encodeIpAddress, so both directions use
	 * the same format.
	 */
	private static final String IP_SEPARATOR = ",";
	
	@Override
	public void decode(QAsnPortIpAndDesc asn, Interface mo, IAsnTranslationContext moCtx) throws VMFException {
		this.decodeInterface(asn, mo, moCtx);
		/*
		 * decodeIpv4Address从上下文中获取接口，所以需要保存在上下文中
		 */
		moCtx.addProperty(Interface.class.getName(), mo);
		
		// Exactly one address is always added to the interface, even when the IP text has no IPv4
		// entry; its address is then an empty string, or null when the text is null.
		Ipv4Address ipv4Address = new Ipv4Address();
		this.decodeIpv4Address(asn, ipv4Address, moCtx);
		List<Ipv4Address> ipv4Addresses = new ArrayList<Ipv4Address>();
		ipv4Addresses.add(ipv4Address);
		mo.addIpv4Addresss(ipv4Addresses);
	}

	public void decodeInterface(QAsnPortIpAndDesc asn, Interface mo, IAsnTranslationContext moCtx) throws VMFException {
		// When the resolved operation is DELETE, the description is not copied onto mo.
		EOperationType operType = this.setAddOrDeleted(mo, 0, 0, moCtx);
		if (operType.equals(EOperationType.DELETE)){
			return ;
		}
			
		mo.setIfDescr(strValue(asn.portDescription));
	}
	
	
	public void decodeIpv4Address(QAsnPortIpAndDesc asn, Ipv4Address mo, IAsnTranslationContext moCtx) throws VMFException {
		Interface inf = (Interface)moCtx.getProperty(Interface.class.getName());
		mo.setDevID(inf.getDevID());
		mo.setVrID(inf.getVrID());
		mo.setIfName(inf.getIfName());
		
		mo.setIpAddr(firstIpv4Addr(strValue(asn.portIpAddress)));
		
		// Keys and address are set before the operation is resolved, so a DELETE result still
		// leaves them on mo.
		EOperationType operType = this.setAddOrDeleted(mo, 0, 0, moCtx);
		if (operType.equals(EOperationType.DELETE)){
			return ;
		}
	}
	
	@Override
	public void encode(Interface mo, QAsnPortIpAndDesc asn, IAsnTranslationContext moCtx) throws VMFException {
		this.encodeInterface(mo, asn, moCtx);
		this.encodeIpAddress(mo, asn, moCtx);
	}
	
	public void encodeInterface(Interface mo, QAsnPortIpAndDesc asn, IAsnTranslationContext moCtx) throws VMFException {
		asn.portDescription = getBytes(mo.getIfDescr());
		
		this.setChangeMask(mo, moCtx, interfaceMasks);
	}
	
	public void encodeIpAddress(Interface mo, QAsnPortIpAndDesc asn, IAsnTranslationContext moCtx) {
		List<String> ipAddrs = new ArrayList<String>();
		// 指定接口下的ipv4地址
		if (!CollectionUtils.isEmpty(mo.getIpv4Addresss())) {
			// Only one IPv4 address is sent, the first one the collection's iterator returns.
			ipAddrs.add((mo.getIpv4Addresss().iterator().next()).getIpAddr());
		}
		
		// 不显示链路本地的ipv6地址
		if (!CollectionUtils.isEmpty(mo.getIpv6Addresss())) {
			mo.getIpv6Addresss()
			.stream()
			.filter(item -> !Ipv6Address.ADDR_TYPE6_ENUM.LINK_LOCAL.equals(item.getAddrType6()))
	          .forEach(item -> ipAddrs.add(item.getIpAddr()));
		}
		
		asn.portIpAddress = getBytes(String.join(IP_SEPARATOR, ipAddrs));
	}
	
	/**
	 * Not called from encode; it looks up stored addresses by device ID and interface name and
	 * sets the change mask only when at least one is found.
	 */
	public void encodeIpv4Address(Interface mo, QAsnPortIpAndDesc asn, IAsnTranslationContext moCtx) throws VMFException {
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Ipv4Address ipv4 = new Ipv4Address();
		ipv4.setDevID(mo.getDevID());
		ipv4.setIfName(mo.getIfName());
		Collection<Ipv4Address> ipv4Adds = dao.queryByKeyNoCheck(Ipv4Address.class, Arrays.asList(ipv4), true);
		if (CollectionUtils.isEmpty(ipv4Adds)) {
			asn.portIpAddress = getBytes("");
		} else {
			asn.portIpAddress = getBytes(ipv4Adds.iterator().next().getIpAddr());
			this.setChangeMask(mo, moCtx, Ipv4AddressMasks);
		}
	}
	
	private static String firstIpv4Addr(String ipValue) {
		if (ipValue == null) {
			return null;
		}
		for (String item : ipValue.split(IP_SEPARATOR)) {
			if (!item.contains(":")) {
				return item;
			}
		}
		return "";
	}
	
	public Class<QAsnPortIpAndDesc> getAsnClass() {
		return QAsnPortIpAndDesc.class;
	}
	
	public Class<Interface> getMoClass() {
		return Interface.class;
	}

}
