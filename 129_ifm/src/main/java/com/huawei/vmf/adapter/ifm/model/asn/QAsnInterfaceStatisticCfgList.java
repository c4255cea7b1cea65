package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * This class defines a list of the statistics configuration parameters
 */

public class QAsnInterfaceStatisticCfgList extends  BaseFStructList<QAsnInterfaceStatisticCfg> {

	/**
	 * Fixed serialization identifier for this list type.
	 */
	private static final long serialVersionUID = 5674609973843106573L;

	public QAsnInterfaceStatisticCfgList(){
	}
	
	/**
	 * Fills this list from the other one through the inherited copy.
	 */
	public QAsnInterfaceStatisticCfgList(QAsnInterfaceStatisticCfgList other){
		this.copy(other);
	}

}
