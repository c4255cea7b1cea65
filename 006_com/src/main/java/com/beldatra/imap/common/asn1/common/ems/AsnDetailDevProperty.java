/*
 * Full property record of a device: ID, type and version codes, name, IP, MAC and subnet-mask
 * addresses, port, code set, node records and a detailed version string. Only oNodeSet is created
 * at construction; the other fields start null.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

//***********************************************************************
//	结构名称：	AsnDetailDevProperty
//***********************************************************************





@NiClass
public class AsnDetailDevProperty extends BaseFStruct {
	public BigInteger iDevID;					//设备唯一编码
	public BigInteger iDevTypeID;				//设备的类型识别码（见设备类型识别码定义)
	public BigInteger iDevVersionID;			//设备版本号
	public byte[] strDevName;					//设备名称
	public byte[] strDevIPAddr;				//设备的IP地址
	public byte[] strDevMACAddr;			//设备的MAC地址
	
	public byte[] strDevSubnetMaskAddr;		//设备的子网掩码
	
	public BigInteger iPort;						//端口号
	
	public byte[] strCodeSet;				//编码集
	/**
	 * Node records for this device, held as AsnNodeTab entries in a list that starts empty.
	 */
	public AsnDetailDevPropertySeqOf oNodeSet = new AsnDetailDevPropertySeqOf();		

	public byte[] strDevDetailVersion; //设备详细版本
	public AsnDetailDevProperty() { }
	public AsnDetailDevProperty(AsnDetailDevProperty other) {
		this.copy(other);							
	}
}
