/*
 * Fast detection type code kept in value, with -1 for undefined and 1 to 6 for the loop, loopback,
 * local, remote, payload and cell options.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 *类型说明：快速检测类型
 */

public class AsnEmlRouterNeIfCheckModeEnum extends BaseFStructEnum {
	
	public int value;
  	public static final int UNDEFINE = -1;
  	public static final int OTHERLOOP = 1;
  	public static final int STOPLOOPBACK = 2;
  	public static final int LOCAL = 3;
  	public static final int REMOTE = 4;
  	public static final int PAYLOAD = 5;
  	public static final int CELL = 6;

    public AsnEmlRouterNeIfCheckModeEnum(){};
	
	/**
	 * Accepts any int without checking it against the constants.
	 */
	public AsnEmlRouterNeIfCheckModeEnum(int value) {
		this.value = value;
	}
	
	public AsnEmlRouterNeIfCheckModeEnum(AsnEmlRouterNeIfCheckModeEnum from){
		copy(from);
	}

}
