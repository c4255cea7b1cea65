/*
 * Encodes an Interface domain model into the ASN common-info structure of a router NE interface,
 * while decode leaves the model untouched. encode fills the base info (ids, admin and oper status,
 * name, description, IPv6 enable flag), then the physical info (speed, MAC), then the link
 * protocol info (port mode, MTU), and passes the address part to encodeIPAddress. That method
 * splits IPv4 addresses into regular entries and UNNUMBER ones and builds borrowed-address info
 * from the latter. IPv6 addresses are encoded after the IPv4 part. The translator has no fields,
 * so all state lives in the mo and asn arguments of each call.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfBaseInfo;
import com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfIPAddr;
import com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfIPAddrInfo;
import com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfIPAddrList;
import com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfIPUnnumberInfo;
import com.huawei.network.qasn.m_q_ip_if_model.AsnIPv6Addr;
import com.huawei.network.qasn.m_q_ip_if_model.AsnIPv6AddrList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlRouterNeIfIPProtocolInfo;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfCommonInfo;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfCommonLinkProtocolInfo;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfCommonPhysicalInfo;
import com.huawei.vmf.common.tool.MacAddressUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import org.springframework.util.CollectionUtils;

public class AsnNeIfCommonInfoTranslator extends
		AbstractAsnTranslator<AsnEmlRouterNeIfCommonInfo, Interface> {

	/**
	 * Only the model-to-ASN direction is implemented; this method does not change mo.
	 */
	@Override
	public void decode(AsnEmlRouterNeIfCommonInfo asn, Interface mo,
			IAsnTranslationContext context) throws VMFException {
		// do nothing
	}

	@Override
	public void encode(Interface mo, AsnEmlRouterNeIfCommonInfo asn,
			IAsnTranslationContext context) throws VMFException {
		// Both arguments are required; if either is null the method logs an error and returns with
		// asn unchanged.
		if (null == mo || null == asn) {
			getLogger().error("Interface or AsnEmlRouterNeIfCommonInfo is empty!");
			return;
		}
		
		// An empty physical type is only logged; encoding continues and the type lookup below
		// receives the empty value.
		if (StringUtil.isEmpty(mo.getIfPhyType())) {
			getLogger().warn("mo.getIfPhyType() is empty!");
		}
		
		// The CRC, resource id and MIB type are filled with a fixed -1 rather than computed from
		// mo.
		asn.iCommonInfoCRC = BigInteger.valueOf(-1);
		
		AsnEmlNeIfBaseInfo baseInfo = new AsnEmlNeIfBaseInfo();
		
		baseInfo.iDevID = bigIntegerValue(mo.getDevID());
		baseInfo.iResID = BigInteger.valueOf(-1);
		baseInfo.iMibType = BigInteger.valueOf(-1);
		// The ASN type id is looked up from the physical type string through
		// U2KInterfaceTypeMapping.
		baseInfo.iType = bigIntegerValue(U2KInterfaceTypeMapping
				.getAbstractIdByIfPhyType(mo.getIfPhyType()));
		baseInfo.iIfIndex = bigIntegerValue(mo.getIfIndex());
		
		// Admin status becomes 4 when it equals DOWN, 3 when it equals UP, and 0 for any other
		// value.
		if (Interface.IF_ADMIN_STATUS_ENUM.DOWN.intValue() == intValue(mo
				.getIfAdminStatus())) {
			baseInfo.iAdminStatus.value = 4;
		} else if (Interface.IF_ADMIN_STATUS_ENUM.UP.intValue() == intValue(mo
				.getIfAdminStatus())) {
			baseInfo.iAdminStatus.value = 3;
		} else {
			baseInfo.iAdminStatus.value = 0;
		}
		
		// Oper status is compared with the same admin-status enum constants and gets the same
		// 4/3/0 mapping, e.g. an oper status equal to UP yields 3.
		if (Interface.IF_ADMIN_STATUS_ENUM.DOWN.intValue() == intValue(mo
				.getIfOperStatus())) {
			baseInfo.iOperStatus.value = 4;
		} else if (Interface.IF_ADMIN_STATUS_ENUM.UP.intValue() == intValue(mo
				.getIfOperStatus())) {
			baseInfo.iOperStatus.value = 3;
		} else {
			baseInfo.iOperStatus.value = 0;
		}
		
		baseInfo.iDeployStatus = bigIntegerValue(mo.getDeployStatus());

		baseInfo.strName = StringUtil.globalByte(mo.getIfName());
		baseInfo.strDesc = StringUtil.globalByte(mo.getIfDescr());
		// The alias is filled from the description, the same source as strDesc.
		baseInfo.strAlias = StringUtil.globalByte(mo.getIfDescr());
		// The flag is 1 only for a non-null true; null or false gives 2, and the null check avoids
		// unboxing a null Boolean.
		if (null != mo.getIpv6Enable() && mo.getIpv6Enable()) {
			baseInfo.poiIPv6IfEnableFlag = BigInteger.valueOf(1);

		}else {
			baseInfo.poiIPv6IfEnableFlag = BigInteger.valueOf(2);

		}
		asn.oBaseInfo = baseInfo;
		asn.poIfCommonPhysicalInfo = new AsnEmlRouterNeIfCommonPhysicalInfo();
		asn.poIfCommonPhysicalInfo.iSpeed = getBytes(mo.getIfOperSpeed());
		// Dashes in the converted MAC are replaced with colons, e.g. 00-11-22-33-44-55 becomes
		// 00:11:22:33:44:55; a null result is written as an empty byte array so strMacAddr is
		// never null.
		String strIfMac = MacAddressUtil.convertToNmsMac(mo.getIfMac());
		if (null != strIfMac) {
			strIfMac = strIfMac.replace('-', ':');
			asn.poIfCommonPhysicalInfo.strMacAddr = strIfMac.getBytes(StandardCharsets.UTF_8);
		} else {
			asn.poIfCommonPhysicalInfo.strMacAddr = "".getBytes(StandardCharsets.UTF_8);
		}
		
		asn.poIfCommonLinkProtocolInfo = new AsnEmlRouterNeIfCommonLinkProtocolInfo();
		
		/* 按接口 Q 类型设置端口模式 */
		if (1025 == intValue(mo
				.getiQIfType())
				|| 65539 == intValue(mo
						.getiQIfType())
				|| 65549 == intValue(mo
						.getiQIfType())) {
			// For the Q types 1025, 65539 and 65549 the port is L2 only when isL2SwitchPort is
			// Boolean.TRUE; null or false gives L3.
			if(!Boolean.TRUE.equals(mo.getIsL2SwitchPort())){
				asn.poIfCommonLinkProtocolInfo.iPortSwitch.value = Interface.PORT_MODE_ENUM.L3 ;
			}else{
				asn.poIfCommonLinkProtocolInfo.iPortSwitch.value = Interface.PORT_MODE_ENUM.L2;
			}
		} else if(65559==intValue(mo.getiQIfType())){
			// Q type 65559 is always L3 regardless of the switch-port flag.
			asn.poIfCommonLinkProtocolInfo.iPortSwitch.value = Interface.PORT_MODE_ENUM.L3;
		} else {
			// Every other Q type gets -1.
			asn.poIfCommonLinkProtocolInfo.iPortSwitch.value = -1;
		}
		asn.poIfCommonLinkProtocolInfo.poIfIPProtocolInfo = new AsnEmlRouterNeIfIPProtocolInfo();
		asn.poIfCommonLinkProtocolInfo.poIfIPProtocolInfo.iIfMtu = bigIntegerValue(mo.getIfMtu());
		
		/* 设置 IP 信息 */
		encodeIPAddress(mo, asn.poIfCommonLinkProtocolInfo.poIfIPProtocolInfo.oIfIPAddrInfo);
	}

	/**
	 * Without IPv4 addresses, unnumbered info is built only when the borrowed interface name is
	 * non-null and not "--", and it carries MAIN type with an empty address and mask; with
	 * addresses, the list is split and encoded. The IPv6 step runs in both cases.
	 */
	private void encodeIPAddress(Interface mo, AsnEmlNeIfIPAddrInfo asn) {
		Collection<Ipv4Address> addresses = mo.getIpv4Addresss();
		if (CollectionUtils.isEmpty(addresses)) {
			/* 设置借用ip地址 */
			if (null != mo.getUnNumIfName() && !"--".equals(mo.getUnNumIfName())) {
				AsnEmlNeIfIPUnnumberInfo unnumberInfo = new AsnEmlNeIfIPUnnumberInfo();
				unnumberInfo.iResID = BigInteger.valueOf(-1);
				unnumberInfo.strIfName = getBytes(mo.getUnNumIfName());
				unnumberInfo.iUnnumberType = BigInteger.valueOf(-1);
				asn.poIfAddrUnnumbedInfo = unnumberInfo;
				unnumberInfo.oIfIpAddr.iIPAddrType.value = Ipv4Address.ADDR_TYPE_ENUM.MAIN;
				unnumberInfo.oIfIpAddr.strIpAddr = "".getBytes(StandardCharsets.UTF_8);
				unnumberInfo.oIfIpAddr.strIpMask = "".getBytes(StandardCharsets.UTF_8);
			}
		} else {
			/* 存储借地址 */
			Collection<Ipv4Address> unnumberAddrs = new ArrayList<>();
			
			// encodIPV4List must run first because it fills unnumberAddrs, which
			// encodeUnnumberAddr reads.
			encodIPV4List(asn, addresses, unnumberAddrs);
			
			encodeUnnumberAddr(asn, mo, unnumberAddrs);
			
		}
		encodeIPV6Addr(mo,asn);
	}

	/**
	 * The address list is created only when absent, so existing entries are kept; each
	 * non-UNNUMBER address is appended unless an equal one was already appended, while UNNUMBER
	 * addresses are collected into unnumberAddrs instead of being encoded.
	 */
	private void encodIPV4List(AsnEmlNeIfIPAddrInfo asn, Collection<Ipv4Address> addresses,
			Collection<Ipv4Address> unnumberAddrs) {
		if (null == asn.lstIfAddrList) {
			asn.lstIfAddrList = new AsnEmlNeIfIPAddrList();
		}
		Collection<Ipv4Address> checkList = new HashSet<>();
		for (Ipv4Address ipv4 : addresses) {
			if(checkList.contains(ipv4)){
				continue;
			}
			if (Ipv4Address.ADDR_TYPE_ENUM.UNNUMBER.equals(ipv4.getAddrType())) {
				unnumberAddrs.add(ipv4);
			} else {
				AsnEmlNeIfIPAddr ifIPAddr = new AsnEmlNeIfIPAddr();
				encodeIPV4(ifIPAddr, ipv4);
				asn.lstIfAddrList.add(ifIPAddr);
				checkList.add(ipv4);
			}
		}
	}

	/**
	 * Returns without change when the borrowed interface name is null or "--" or when no UNNUMBER
	 * address was collected; otherwise only the first collected address is encoded, e.g. two
	 * UNNUMBER entries yield one unnumbered address.
	 */
	private void encodeUnnumberAddr(AsnEmlNeIfIPAddrInfo asn, Interface mo,
			Collection<Ipv4Address> unnumberAddrs) {
		if (null == mo.getUnNumIfName() || "--".equals(mo.getUnNumIfName())) {
			return;
		}
		
		if (CollectionUtils.isEmpty(unnumberAddrs)) {
			return;
		}
		AsnEmlNeIfIPUnnumberInfo unnumberInfo = new AsnEmlNeIfIPUnnumberInfo();
		unnumberInfo.iResID = BigInteger.valueOf(-1);
		unnumberInfo.strIfName = getBytes(mo.getUnNumIfName());
		unnumberInfo.iUnnumberType = BigInteger.valueOf(-1);
		asn.poIfAddrUnnumbedInfo = unnumberInfo;

		Ipv4Address addr = unnumberAddrs.iterator().next();
		encodeIPV4(asn.poIfAddrUnnumbedInfo.oIfIpAddr, addr);
	}

	/**
	 * An address type of 5 is written as MAIN; MAIN and SUB keep their own value; any other type,
	 * including null, becomes -1.
	 */
	private void encodeIPV4(AsnEmlNeIfIPAddr ifIPAddr, Ipv4Address ipv4) {
		/* 设置接口 IP 地址类型 */
		if (null != ipv4.getAddrType() && 5 == ipv4.getAddrType().intValue()) {
			ifIPAddr.iIPAddrType.value = Ipv4Address.ADDR_TYPE_ENUM.MAIN;
		} else {
			ifIPAddr.iIPAddrType.value = -1;
			if (Ipv4Address.ADDR_TYPE_ENUM.MAIN.equals(ipv4.getAddrType())
					|| Ipv4Address.ADDR_TYPE_ENUM.SUB.equals(ipv4.getAddrType()) 
					) {
				ifIPAddr.iIPAddrType.value = ipv4.getAddrType();
			}
		}
		// A null address or mask becomes an empty byte array rather than a null field.
		if (null != ipv4.getIpAddr()) {
			ifIPAddr.strIpAddr = getBytes(ipv4.getIpAddr());
		} else {
			ifIPAddr.strIpAddr = "".getBytes(StandardCharsets.UTF_8);
		}
		if (null != ipv4.getSubnetMask()) {
			ifIPAddr.strIpMask = getBytes(ipv4.getSubnetMask());
		} else {
			ifIPAddr.strIpMask = "".getBytes(StandardCharsets.UTF_8);
		}
	}

	/**
	 * Each configured IPv6 address becomes one entry: anycast sets flag 1 and leaves scope
	 * invalid, others take their scope from TranslatorUtil.getV6AddrType, and status and type stay
	 * invalid. With no addresses but auto link-local on, one entry with an invalid address and
	 * scope 1 is sent instead. The list field is set only when at least one entry exists,
	 * otherwise polstIfIPv6Addr is left as it was.
	 */
	private void encodeIPV6Addr(Interface mo, AsnEmlNeIfIPAddrInfo asn) {
		/* ipv6 地址处理 */
		Collection<Ipv6Address> v6s = mo.getIpv6Addresss();
		Collection<AsnIPv6Addr> asnIPv6Addrs = new ArrayList<>();
		if(!CollectionUtils.isEmpty(v6s)){
			for (Ipv6Address ipv6 : v6s) {
				AsnIPv6Addr iPv6Addr = new AsnIPv6Addr();
				if (Ipv6Address.ADDR_TYPE6_ENUM.ANYCAST.intValue() == intValue(ipv6
						.getAddrType6())) {
					iPv6Addr.iIPv6AddrAnycastFlag = BigInteger.valueOf(1);
					iPv6Addr.iIPv6AddrScopeType = AsnUtil.INVALID_BIGINTEGER_VALUE;
				} else {
					iPv6Addr.iIPv6AddrAnycastFlag = AsnUtil.INVALID_BIGINTEGER_VALUE;
					iPv6Addr.iIPv6AddrScopeType = BigInteger
							.valueOf(TranslatorUtil.getV6AddrType(ipv6
									.getAddrType6()));
				}
				iPv6Addr.iIPv6AddrStatus = AsnUtil.INVALID_BIGINTEGER_VALUE;
				iPv6Addr.iIPv6AddrType = AsnUtil.INVALID_BIGINTEGER_VALUE;
				
				iPv6Addr.strIPv6Addr = AsnUtil.getBytes(ipv6.getIpAddr());
				iPv6Addr.iIPv6AddrPfxLength = bigIntegerValue(ipv6.getAddrPrefixLen());
				asnIPv6Addrs.add(iPv6Addr);
			}
		}else if (null != mo.getAutoLinkLocal() && mo.getAutoLinkLocal()) {/*
				 开了启用链路本地地址没有输入ip地址时，即自动链路本地地址ip， 通道转换得特殊处理在asn消息中*/
			AsnIPv6Addr iPv6Addr = new AsnIPv6Addr();
			iPv6Addr.iIPv6AddrAnycastFlag = AsnUtil.INVALID_BIGINTEGER_VALUE;
			iPv6Addr.iIPv6AddrStatus = AsnUtil.INVALID_BIGINTEGER_VALUE;
			iPv6Addr.iIPv6AddrType = AsnUtil.INVALID_BIGINTEGER_VALUE;
			iPv6Addr.strIPv6Addr = AsnUtil.BYTE_ARRAY_INVALID_VALUE;
			iPv6Addr.iIPv6AddrPfxLength = AsnUtil.INVALID_BIGINTEGER_VALUE;
			iPv6Addr.iIPv6AddrScopeType = BigInteger.valueOf(1);
			asnIPv6Addrs.add(iPv6Addr);
		}
		
		if(!CollectionUtils.isEmpty(asnIPv6Addrs)){
			asn.polstIfIPv6Addr = new AsnIPv6AddrList();
			asn.polstIfIPv6Addr.addAll(asnIPv6Addrs);
		}
	}
	
	/**
	 * The two class getters report the ASN and model types this translator is registered for.
	 */
	@Override
	public Class<AsnEmlRouterNeIfCommonInfo> getAsnClass() {
		return AsnEmlRouterNeIfCommonInfo.class;
	}

	@Override
	public Class<Interface> getMoClass() {
		return Interface.class;
	}

}
