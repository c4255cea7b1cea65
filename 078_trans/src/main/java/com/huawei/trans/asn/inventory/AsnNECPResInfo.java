/*
 * Groups the AsnCPResInfo records of one NE with its id, name bytes, NE and shelf type, and a
 * per-NE AsnSingleReturn; instances fill neCPResInfoList of the report response.
 */
package com.huawei.trans.asn.inventory;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNECPResInfo extends BaseFStruct
{
	public int neID;
	public byte[] neName;
	public int neType;
	public int shelfType;
	public AsnCPResInfoList cpResInfoList = new AsnCPResInfoList();
	public AsnSingleReturn result = new AsnSingleReturn();
	
	public AsnNECPResInfo()
	{
    }
	public AsnNECPResInfo(AsnNECPResInfo pAsnNECPResInfo)
	{
			copy(pAsnNECPResInfo);
	 }
}
