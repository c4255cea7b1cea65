/*
 * Control VLAN mode code in value: -1 undefined, 1 routing-protocol enable, 2 original, 3 local
 * switch.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 *类型说明：控制VLAN的模式
 */

public class AsnEmlRouterNeIfCtrlVlanFlagEnum extends BaseFStructEnum {
	
	public int value;
  	public static final int UNDEFINE = -1;
  	public static final int RTPROTOCOLENABLE = 1;
  	public static final int ORIGINAL = 2;
  	public static final int LOCALSWITCH = 3;

    /**
     * Leaves value at 0, which is not a defined mode.
     */
    public AsnEmlRouterNeIfCtrlVlanFlagEnum(){};
	
	public AsnEmlRouterNeIfCtrlVlanFlagEnum(int value) {
		this.value = value;
	}
	
	public AsnEmlRouterNeIfCtrlVlanFlagEnum(AsnEmlRouterNeIfCtrlVlanFlagEnum from){
		copy(from);
	}

}
