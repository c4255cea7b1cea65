/*
 * Describes one group of ports on a board: port type, interface level, the port IDs and their
 * parameter records. It also has an addible flag, where 0 means ports can be added and 1 means
 * they cannot. Both lists start empty, while the numeric members stay null until set.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.trans.fasn.asn_common.ems_common.AsnPortIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnBrdPortData extends BaseFStruct {
	// 端口类型，参考AsnPortType
	public BigInteger portType;
	// 端口层面
	public BigInteger interfaceLevel;
	// 端口ID列表
	public AsnPortIDList portNoList = new AsnPortIDList();
	// 端口参数  参考AsnTTPData
	public AsnTTPDataList portTTPList = new AsnTTPDataList();
	// 0--可增加 1--不可增加
	public BigInteger addibleType;

	public AsnBrdPortData() {

	}

	/**
	 * Fills this entry from inputData with the inherited copy.
	 */
	public AsnBrdPortData(AsnBrdPortData inputData) {
		copy(inputData);
	}
}
