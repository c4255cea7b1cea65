/*
 * Wraps, as its only field, a list of QAsnInterfaceStatisticCfg entries for a set request; the
 * list starts as a fresh instance rather than null.
 */
package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnSetInterfaceStatisticCfgReq extends BaseFStruct {

	//接口列表
	public QAsnInterfaceStatisticCfgList statisticInfoList = new QAsnInterfaceStatisticCfgList();

	public QAsnSetInterfaceStatisticCfgReq() {
	}

	public QAsnSetInterfaceStatisticCfgReq(QAsnSetInterfaceStatisticCfgReq other){
		this.copy(other);
	}

}
