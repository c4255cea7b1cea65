package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_sfp;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * One SFP module, identified by neID, slotID and portID. The ranges given are not checked, since
 * BigInteger accepts any value.
 */
@NiClass
public class AsnSFPInfo extends BaseFStruct {
	// NE  ID    1-65535
	public BigInteger neID;
	// 板卡槽位号    0-254  
	public BigInteger slotID;
	// SFP在板卡上的端口号     0-254
	public BigInteger portID;
	// SFP实际类型  保留
	public byte[ ] provType;
	// SFP模块型号 保留
	public byte[ ] actType;
	// SFP序列号
	public byte[ ] sn;
	// korea cleicode 标识
	public byte[ ] cleiCode;
	// sfp partnum
	public byte[ ] partnum;
	// SFP模块的diagnostic monitor databyte 
	public byte[ ] dom;
	// SFP描述
	public byte[ ] descr;
	public byte[ ] userLabel;
	/**
	 * Only nvList is created here; the numbers and byte arrays stay null until set.
	 */
	public AsnNVSList nvList = new AsnNVSList();

	public AsnSFPInfo() {

	}

	public AsnSFPInfo(AsnSFPInfo inputData) {
		copy(inputData);
	}
}
