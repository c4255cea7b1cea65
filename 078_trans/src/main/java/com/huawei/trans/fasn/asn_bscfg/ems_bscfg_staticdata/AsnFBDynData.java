/*
 * Dynamic record of one fb on a port: port ID, port type, fb type, fbID1 as frequency or channel
 * number, and fbID2 as a signal mask. All members stay null until set.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnFBDynData extends BaseFStruct{
	public AsnFBDynData(){}
	public AsnFBDynData(AsnFBDynData inputData){
		// Fills this record from inputData with the inherited copy.
		copy(inputData);
	}
	//端口ID
	public BigInteger portID;
	//AsnPortType
	public BigInteger portType;
	public BigInteger fbType;//光模块类型
	public BigInteger fbID1;//DWDM/CWDM光模块频率/OTU波道编号
	public BigInteger fbID2;//信号掩码
}
