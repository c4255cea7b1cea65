/*
 * CPOS frame format code in value, running from 1 for SDH through 5 for G832_ADM, with no
 * undefined constant.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 *类型说明：CPOS接口帧结构格式
 */

public class AsnEmlRouterNeIfCposFrameFormatEnum extends BaseFStructEnum {
	
	public int value;
  	/** SDH 帧格式*/
    public static final int SDH = 1;
    /** SONET 帧格式*/
    public static final int SONET = 2;
    /** G751_ADM 帧格式*/
    public static final int G751_ADM = 3;
    /** G751_PLCP 帧格式*/
    public static final int G751_PLCP = 4;
    /** G832_ADM 帧格式*/
    public static final int G832_ADM = 5;

    /**
     * value stays at 0 here, a code that none of the five formats uses.
     */
    public AsnEmlRouterNeIfCposFrameFormatEnum(){};
	
	/**
	 * Stores the code without checking it.
	 */
	public AsnEmlRouterNeIfCposFrameFormatEnum(int value) {
		this.value = value;
	}
	
	public AsnEmlRouterNeIfCposFrameFormatEnum(AsnEmlRouterNeIfCposFrameFormatEnum from){
		copy(from);
	}

}
