/*
 * One network element's share of the PTN port query response: its ID, its name and type as raw
 * bytes, and its ports in portResourceList, which starts empty rather than null.
 */
package com.huawei.vmf.adapter.asn.ifmres;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * PTN网元端口信息
 */
@NiClass
public class AsnPTNPortResourceOfNe extends BaseFStruct
{
	public BigInteger neID;
	
	public byte[] neName;
	
	public byte[] neType;
	
	public AsnPTNPortInfoList portResourceList = new AsnPTNPortInfoList();
	
	public AsnPTNPortResourceOfNe()
	{
	}
	
	public AsnPTNPortResourceOfNe(AsnPTNPortResourceOfNe arg)
	{
	    super();
	    copy(arg);
	}    
}
