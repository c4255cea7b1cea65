/*
 * Encodes a port into a QAsnPortBoardRes: port index, slot, port number, name, and a usePolicy of
 * 0. Both a bare Port and a Pair of Port and Interface are accepted; for a pair, only the port is
 * read. The index FDN comes from the inventory-utility extension's encodePoFdn when that extension
 * is registered. Otherwise it comes from a PortUniResIDParser built from the port's location,
 * whose domain, type and CLI name are overridden when the Ethernet port query extension is
 * registered.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPortBoardRes;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.extendpoint.inventory.task.IQueryEthPortResTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnPortTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;

/**
 * ASN的编码转换器实现QAsnPortBoardRes。根据MO对象的值，采用Translator方式编码到ASN对象QAsnPortBoardRes或者对应子对象对应属性中。
 */
public class QAsnPortBoardResTranslator extends AbstractQAsnPortTranslator<QAsnPortBoardRes, Object> {
	
	@Override
	public void encode(Object mo, QAsnPortBoardRes asn, IAsnTranslationContext context) throws VMFException {
		if (null == mo || null == asn) {
			return;
		}
		
		// Defaults go in first, so an unsupported MO type only logs and leaves the defaults in
		// place.
		setDefaultAsnValue(asn);
		if (mo instanceof Pair) {
			Pair<Port, Interface> moPair = (Pair<Port, Interface>) mo;
			Port port = moPair.getKey();
			encodePortInfo(asn, port);
		} 
		else if (mo instanceof Port) {
			encodePortInfo(asn, (Port)mo);
		} else {
			this.getLogger().info("mo type is error. moType=" + mo.getClass());
		}
	}

	
	@Override
	public Class<QAsnPortBoardRes> getAsnClass() {
		return QAsnPortBoardRes.class;
	}

	@Override
	public Class<Object> getMoClass() {
		return Object.class;
	}

	@Override
	public void decode(QAsnPortBoardRes asn, Object mo, IAsnTranslationContext context) throws VMFException {
		//目前不需要单向解码
	}
	
	
	private void encodePortIndex(QAsnPortBoardRes asnObj, Port port) {
		// An existing portIndex object is reused and overwritten field by field.
		if (null == asnObj.portIndex) {
			asnObj.portIndex = new QAsnUniResID();
		}
		asnObj.portIndex.neID = port.getDevID();
		
		PortUniResIDParser portParse = new PortUniResIDParser(port
				.getDevID(), (port.getChassisID()), port
				.getSlotID(), port.getSubSlotID(), port
				.getParentRelPosition(), port
				.getName());

		Object queryEthPortResTaskExtPoint = ExtendPointServiceMgr
				.getInstance().getExtendPoitService(
						IQueryEthPortResTaskExtPoint.class);
		// Only whether this extension is registered matters here; none of its methods are called.
		// Domain becomes 16, and type and CLI name are cleared before serialization.
		if (null != queryEthPortResTaskExtPoint) {
			portParse.setPortDomain(16);
			portParse.setPortType(null);
			portParse.setCliName(null);
		}
		
		IInventoryUtilExtPoint interfaceUtilExtPoint = ExtendPointServiceMgr
				.getInstance().getExtendPoitService(
						IInventoryUtilExtPoint.class);
		// When present, the extension's FDN takes precedence over the parser's serialization.
		if (null != interfaceUtilExtPoint) {
			asnObj.portIndex.strFDN = getBytes(interfaceUtilExtPoint
					.encodePoFdn(port));
		} else {
			asnObj.portIndex.strFDN = getBytes(portParse.serialize());
		}
		// The MOC is the literal "PP" in UTF-8, whichever source produced the FDN.
		asnObj.portIndex.strMOC = "PP".getBytes(StandardCharsets.UTF_8);
	}
	
	private void encodePortInfo(QAsnPortBoardRes asnObj, Port port) {
		
		// 端口索引编码
		encodePortIndex(asnObj, port);
		// 端口所在槽位编码
		asnObj.slotID = port.getSlotID();
		// 端口实际端口号编码
		asnObj.portID = port.getParentRelPosition();
		// 端口名称编码
		asnObj.portName = getBytes(port.getName());
		// usePolicy is written as 0 for every port.
		asnObj.usePolicy = 0;
	}
}
