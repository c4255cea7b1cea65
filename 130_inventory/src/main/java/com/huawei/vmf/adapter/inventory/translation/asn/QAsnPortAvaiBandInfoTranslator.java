/*
 * Encodes a port's index and available bandwidth into QAsnPortAvaiBandInfo. The MO is either a
 * bare Port or a Pair of Port and Interface. For a pair, the interface is first linked to the port
 * as a key-reference MO, so both later steps find it through getKeyRefMos. encodePortInfo builds
 * the port index from a linked interface, or from one built from the port's own fields.
 * encodeAvaiBandwidth reads the port's linked TE links, picks a FlexE formula based on the port
 * name, and writes -1 whenever data is missing.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnPortAvaiBandInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnPortTranslator;

import java.math.BigInteger;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * ASN的编码转换器实现QAsnPortAvaiBandInfo。根据MO对象的值，采用Translator方式编码到ASN对象QAsnPortAvaiBandInfo或者对应子对象对应属性中。
 */
public class QAsnPortAvaiBandInfoTranslator extends AbstractQAsnPortTranslator<QAsnPortAvaiBandInfo, Object> {
	
	/**
	 * IFM接口FDN解析器
	 */
	private InterfaceFdnParser ifmFdnParser = new InterfaceFdnParser();
	
	@Override
	public void encode(Object mo, QAsnPortAvaiBandInfo asn, IAsnTranslationContext context) throws VMFException {
		if (null == mo || null == asn) {
			return;
		}
		// Defaults are applied before the type check, so an unsupported MO type still leaves the
		// message in its default state after the log line.
		setDefaultAsnValue(asn);
		if (mo instanceof Pair) {
			Pair<Port, Interface> moPair = (Pair<Port, Interface>) mo;
			//将接口MO与物理端口MO关联起来，一是为了用来生成接口FDN，二是为了获取接口的带宽信息
			Port port = moPair.getKey();
			// This changes the caller's Port: the interface stays linked after encode returns.
			port.addKeyRefMo(moPair.getValue());
			encodePortInfo(asn, port, context);
			encodeAvaiBandwidth(asn, port, context);
		} 
		else if (mo instanceof Port) {
			encodePortInfo(asn, (Port)mo, context);
			encodeAvaiBandwidth(asn, (Port)mo, context);
		} else {
			this.getLogger().info("mo type is error. moType=" + mo.getClass());
		}
	}

	/**
	 * 端口基本信息编码
	 * @param asnObj
	 * @param port
	 * @param context
	 */
	private void encodePortInfo(QAsnPortAvaiBandInfo asnObj, Port port, IAsnTranslationContext context) {
		//接口FDN
		Collection<Interface> ifmLst = port.getKeyRefMos(Interface.class);
		if (!(CollectionUtils.isEmpty(ifmLst))) { //IFM接口
			// When several interfaces are linked, only the first one is used.
			asnObj.portIndex = ifmFdnParser.getUniResID(ifmLst.iterator().next());
		} else { 
			//Inventory Port转  IFM接口FDN
			Interface ifm = new Interface();
			// With no linked interface, a transient Interface carrying the port's device ID, VR ID
			// and name stands in, so the same parser yields the FDN.
			ifm.setDevID(port.getDevID());
			ifm.setVrID(port.getVrID());
			ifm.setIfName(port.getName());			
			asnObj.portIndex = ifmFdnParser.getUniResID(ifm);
		}
	}
	
	/**
	 * 可用带宽编码
	 * @param asnObj
	 * @param port
	 * @param context
	 */
	private void encodeAvaiBandwidth(QAsnPortAvaiBandInfo asnObj, Port port, IAsnTranslationContext context) {
		//可用带宽编码
		Collection<TeLink> teLst = port.getKeyRefMos(TeLink.class);
		if (!(CollectionUtils.isEmpty(teLst))) {
			// Names of "FlexE" followed by digits and slashes, such as "FlexE1/0/1", use the
			// percentage formula. "GE1/0/1" or a bare "FlexE" do not.
			if (null != port.getName() && port.getName().matches("^(FlexE)([0-9/]+)$")) { //根据端口名称判定是否为FlexE接口
				encodeAvaiBandwidthFlexE(asnObj, port, teLst);
			} else {
				Long width = teLst.iterator().next().getTeIfBc0AvailableBw();
				if (null != width) {
					try {
						// The first TE link's BC0 available bandwidth is copied as is. A
						// conversion failure is logged and replaced by -1.
						asnObj.avaiBandwidth = AsnUtil.bigIntegerValue(width);
					} catch (Exception e) {
						this.getLogger().error("encodeAvaiBandwidth fail !" + e);
						asnObj.avaiBandwidth = AsnUtil.bigIntegerValue(-1);
					}
				} else {
					asnObj.avaiBandwidth = BigInteger.valueOf(-1);
				}
			}			
		} else {
			//默认值-1
			asnObj.avaiBandwidth = AsnUtil.bigIntegerValue(-1);
		}
	}

	/**
	 * 可用带宽编码(FlexE端口)
	 * @param asnObj
	 * @param port
	 * @param teLst
	 */
	private void encodeAvaiBandwidthFlexE(QAsnPortAvaiBandInfo asnObj, Port port, Collection<TeLink> teLst) {
		Collection<Interface> ifms = port.getKeyRefMos(Interface.class);
		if (!(CollectionUtils.isEmpty(ifms)) && !(CollectionUtils.isEmpty(teLst))) {
			Interface ifm = ifms.iterator().next();
			TeLink te = teLst.iterator().next();
			// The formula needs both percentages to pass InterfaceUtil.isValid and an operating
			// speed that is present and not -1; otherwise -1 is written.
			if (InterfaceUtil.isValid(te.getTeIfDynMaxBwPercent()) && 
					InterfaceUtil.isValid(te.getTeIfDynBc0BwPercent()) &&
					null != ifm.getIfOperSpeed() && -1 != ifm.getIfOperSpeed().intValue()) {
				//实际流量＝接口当前流量* 最大流量占比(Ab)* 最大100G逻辑通道预留(Ar1)/10000(  Ab*Ar1的值，0到10000)
				long width = ifm.getIfOperSpeed().longValue() * te.getTeIfDynMaxBwPercent() 
						* te.getTeIfDynBc0BwPercent() / 10000;
				// Example: speed 10000000 with percents 100 and 50 gives 10000000*100*50/10000 =
				// 5000000, then /1000 = 5000. Both divisions truncate, and the product is computed
				// in long because the speed is widened first.
				width = width / 1000;//转换成Mbps
				asnObj.avaiBandwidth = AsnUtil.bigIntegerValue(width);
			} else {
				asnObj.avaiBandwidth = BigInteger.valueOf(-1);
			}
		} else {
			asnObj.avaiBandwidth = BigInteger.valueOf(-1);
		}
	}
	
	@Override
	public Class<QAsnPortAvaiBandInfo> getAsnClass() {
		return QAsnPortAvaiBandInfo.class;
	}

	@Override
	public Class<Object> getMoClass() {
		return Object.class;
	}

	@Override
	public void decode(QAsnPortAvaiBandInfo asn, Object mo, IAsnTranslationContext context) throws VMFException {
		//目前不需要单向解码
	}
}
