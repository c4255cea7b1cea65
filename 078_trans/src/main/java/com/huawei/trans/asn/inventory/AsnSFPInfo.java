/*
 * Describes one SFP at a given neID, slotID and portID, with its text attributes as byte arrays
 * and extra attributes in nvList.
 */
package com.huawei.trans.asn.inventory;

import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSFPInfo extends BaseFStruct
{
	public int neID;
	public int slotID;
	public int portID;
	public byte[] provType;
	public byte[] actType;
	public byte[] sn;
	public byte[] cleiCode;
	public byte[] partnum;
	public byte[] dom;
	public byte[] descr;
	public byte[] userLabel;
	/**
	 * Only nvList is pre-built; every byte array field is null until set.
	 */
	public AsnNVSList nvList = new AsnNVSList();
	
	public AsnSFPInfo()
	{
    }


	public AsnSFPInfo(AsnSFPInfo pAsnSFPInfo)
	{
			copy(pAsnSFPInfo);
	 }
}
