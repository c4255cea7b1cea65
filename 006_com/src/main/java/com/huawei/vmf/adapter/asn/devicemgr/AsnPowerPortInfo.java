/*
 * Identifies one optical power port by its network element, slot, port and path IDs. The optional
 * name, port type, multiple and subslot fields stay null unless set.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPowerPortInfo extends BaseFStruct {
	public BigInteger neID;

	public BigInteger slotID;

	public BigInteger portID;

	public BigInteger pathID;

	/**
	 * The optional fields carry indexes 0 through 5 in declaration order.
	 */
	@Optional(0)
	public byte[] poNeName;

	@Optional(1)
	public byte[] poSlotName;

	@Optional(2)
	public byte[] poPortName;

	@Optional(3)
	public byte[] poPortTypeName;

	@Optional(4)
	public BigInteger poMultiple;

	@Optional(5)
	public BigInteger poSubslotID;

    public AsnPowerPortInfo(){}

    public AsnPowerPortInfo(AsnPowerPortInfo uplink) {
        copy(uplink);
    }
}
