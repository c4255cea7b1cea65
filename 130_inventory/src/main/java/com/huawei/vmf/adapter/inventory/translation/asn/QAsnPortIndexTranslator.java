/*
 * Converts between a Port MO and a QAsnPortIndex. Encoding copies device, chassis, slot, sub-slot
 * and name, sets oneID to 0, and combines the port position and split ID through EntityInfoUtil.
 * Decoding handles chassis, slot, sub-slot and port number in that order. Each of the first three
 * helpers returns false when its field equals Integer.MAX_VALUE, which stops decoding and leaves
 * the later fields and the name unset. Several steps behave differently when the inventory-utility
 * extension is registered, and that extension also corrects the sub-slot after the port number is
 * set.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.util.EntityInfoUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;

public class QAsnPortIndexTranslator extends AbstractAsnTranslator<QAsnPortIndex, Port> {

	@Override
	public void decode(QAsnPortIndex asn, Port mo, IAsnTranslationContext context) throws VMFException {
		// The device ID is set first because decodeChassisID passes it to the extension to get a
		// default chassis.
		mo.setDevID(asn.neID);
		// chassisID
		boolean continueDecode = true;
		continueDecode = decodeChassisID(mo, asn);
		if (!continueDecode) {
			return;
		}

		// slotID
		continueDecode = decodeSlotID(mo, asn);
		if (!continueDecode) {
			return;
		}

		// subSlotID
		continueDecode = decodeSubSlotID(mo, asn);
		if (!continueDecode) {
			return;
		}

		// 接口ID
		decodePortID(mo, asn);
		
		// 修复SubslotID
		IInventoryUtilExtPoint invUtilExtPoint = ExtendPointServiceMgr.getInstance()
				.getExtendPoitService(IInventoryUtilExtPoint.class);
		if (null != invUtilExtPoint) {
			// This runs only when all three location checks passed, and after the port position
			// has been set.
			invUtilExtPoint.fixRealSubslotID(mo);
		}
		
		// 端口名称
		mo.setName(StringUtil.globalString(asn.cliname));
	}

	@Override
	public void encode(Port mo, QAsnPortIndex asn, IAsnTranslationContext context) throws VMFException {
		// Besides these null checks, the port's name must be non-null, since it is converted to
		// UTF-8 bytes directly.
		if (null == asn || null == mo) {
			return;
		}
		
		// neID
		asn.neID = mo.getDevID();
		// oneID
		asn.oneID = 0;
		// cliname
		asn.cliname = mo.getName().getBytes(StandardCharsets.UTF_8);
		// shelfID
		asn.shelfID = mo.getChassisID();
		// slotID
		asn.slotID = mo.getSlotID();
		// subSlotID
		asn.subSlotID = mo.getSubSlotID();
		// portID
		asn.portID = EntityInfoUtil.getInstance().getBigPortID(
				mo.getParentRelPosition(), mo.getSplitID());
	}

	@Override
	public Class<QAsnPortIndex> getAsnClass() {
		return QAsnPortIndex.class;
	}

	@Override
	public Class<Port> getMoClass() {
		return Port.class;
	}

	public int getPortNum(int portID) {
		// Keeps the low 16 bits, so 0x00030005 gives 5. When bits 16–27 are all set, as in
		// 0x0FFF0002, the whole value is returned unchanged.
		int portNum = portID & 0xFFFF;
		if ((portID & 0xFFF0000) == 0xFFF0000) {
			portNum = portID;
		}

		return portNum;
	}

	/**
	 * 解码机框ID
	 * 
	 * @param port
	 *            端口MO对象
	 * @param asnPortIndex
	 *            ASN对象
	 * @return 是否继续解码
	 */
	private boolean decodeChassisID(Port port,
			QAsnPortIndex asnPortIndex) {		
		
		// An absent shelf ID keeps the port's existing chassis, and decoding continues.
		if (null == asnPortIndex.shelfID) {
			return true;
		}
		int chassisID = intValue(asnPortIndex.shelfID, -1);
		// Integer.MAX_VALUE asks the extension for the device's default chassis; without the
		// extension, decoding stops. Other negative values are ignored and decoding continues.
		if (0x7FFFFFFF == chassisID) {
			IInventoryUtilExtPoint invUtilExtPoint = ExtendPointServiceMgr
					.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
			if (null != invUtilExtPoint) {
				chassisID = invUtilExtPoint.getDefaultChassisID(port.getDevID());
				port.setChassisID(chassisID);
				return true;
			} else {
				return false;
			}
		} else if (chassisID >= 0) {
			port.setChassisID(chassisID);
		}
		return true;
	}

	private boolean decodePortID(Port port,
			QAsnPortIndex asnPortIndex) {
		int portID = asnPortIndex.portID;
		// Integer.MAX_VALUE and negative values leave the position unset; other values are reduced
		// through getPortNum.
		if (0x7FFFFFFF == portID) {
			return false;
		}
		if (portID >= 0) {
			port.setParentRelPosition(getPortNum(portID));
		}
		return true;
	}

	private boolean decodeSlotID(Port port,
			QAsnPortIndex asnPortIndex) {
		
		int slotID = asnPortIndex.slotID;
		if (0x7FFFFFFF == slotID) {
			return false;
		}
		if (slotID >= 0) {
			IInventoryUtilExtPoint invUtilExtPoint = ExtendPointServiceMgr
					.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
			// With the extension registered, slot 0 together with an Integer.MAX_VALUE port ID
			// leaves the slot unset.
			if (null != invUtilExtPoint && 0x7FFFFFFF == asnPortIndex.portID
					&& slotID == 0) {
				return true;
			}
			port.setSlotID(slotID);
		}
		return true;
	}

	private boolean decodeSubSlotID(Port port,
			QAsnPortIndex asnPortIndex) {
		// A missing sub-slot without the extension keeps the port's value. With the extension, it
		// falls through and gets -1 as the intValue fallback below.
		if (null == asnPortIndex.subSlotID) {
			IInventoryUtilExtPoint invUtilExtPoint = ExtendPointServiceMgr
					.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
			if (null == invUtilExtPoint) {
				return true;
			}
		}
		
		int subSlotID = intValue(asnPortIndex.subSlotID, -1);
		if (0x7FFFFFFF == subSlotID) {
			return false;
		}
		if (subSlotID >= 0) {
			port.setSubSlotID(subSlotID);
		} else {
			// A negative sub-slot is ignored without the extension. With the extension it is
			// written as is, for example -1, unless the port ID is Integer.MAX_VALUE.
			IInventoryUtilExtPoint invUtilExtPoint = ExtendPointServiceMgr
					.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
			if (null != invUtilExtPoint) {
				if (0x7FFFFFFF == asnPortIndex.portID) {
					return true;
				}
				port.setSubSlotID(subSlotID);
			}
			return true;
		}
		return true;
	}
}
