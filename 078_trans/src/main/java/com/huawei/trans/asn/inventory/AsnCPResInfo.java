/*
 * Carries one CP record: ints for slot, sub-slot, type and state, byte arrays for the text fields,
 * and an AsnNVSList plus an AsnBulkReturn that start empty.
 */
package com.huawei.trans.asn.inventory;

import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCPResInfo extends BaseFStruct
{
	public int slotID;
	public int subSlotID;
	public int cpType;
	public int cpState;
	public byte[] barCode;
	public byte[] biosVer;
	public byte[] softVer;
	public byte[] logicVer;
	public byte[] pcbVer;
	public byte[] cpDescription;
	public byte[] cpRemark; 
	public byte[] item;
	public byte[] cpCardType;
	/**
	 * The byte array fields default to null; only these two lists exist from construction.
	 */
	public AsnNVSList nExAttribList = new AsnNVSList();
	public AsnBulkReturn errCodeList = new AsnBulkReturn();
	public AsnCPResInfo()
	{
    }
	public AsnCPResInfo(AsnCPResInfo pAsnCPResInfo)
	{
			copy(pAsnCPResInfo);
	}
}
