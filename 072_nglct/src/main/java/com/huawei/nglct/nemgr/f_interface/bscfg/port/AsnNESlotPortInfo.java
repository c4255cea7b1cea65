/*
 * Pairs a single-return result with an NE ID, an NE type and a list of slot and port info entries.
 * Both constructors create result and slotPortList first, so neither is null; the copy constructor
 * then fills them from the source through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnNESlotPortInfo  extends BaseFStruct {

	public AsnSingleReturn result;

	public int neID;

	public int neType;

	public AsnSlotPortInfoList slotPortList;

	/**
	 *  Default constructor
	 */
	public AsnNESlotPortInfo()
	{
		super();
		result = new AsnSingleReturn();
		slotPortList = new AsnSlotPortInfoList();
	}

	/**
	 * Copy constructor
	 * @param source_struct Structure to copy from
	 */
	public AsnNESlotPortInfo(AsnNESlotPortInfo source_struct)
	{
		super();
		result = new AsnSingleReturn();
		slotPortList = new AsnSlotPortInfoList();
		copy (source_struct);
	}

}
