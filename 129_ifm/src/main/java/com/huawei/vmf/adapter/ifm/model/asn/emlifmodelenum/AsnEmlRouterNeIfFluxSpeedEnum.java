package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * 端口流量速度
 */
public class AsnEmlRouterNeIfFluxSpeedEnum extends BaseFStructEnum
{

	/// <summary>
    /// 枚举值
    /// </summary>
	public int value;

	/// <summary>
    /// 无效值
    /// </summary>
	public static final int UNDEFINE = -1;

    /// <summary>
    /// 自动协商
    /// </summary>
	public static final int NEGOTIATION	= 1;

    /// <summary>
    /// 10Mbps
    /// </summary>
	public static final int SPEED10=2;

    /// <summary>
    /// 100Mbps
    /// </summary>
    public static final int SPEED100= 3;

    /// <summary>
    /// 1000Mbps
    /// </summary>
	public static final int SPEED1000= 4;

    /// <summary>
    /// 10000Mbps
    /// </summary>
	public static final int SPEED10000 = 5;

	       /**
	        * value stays 0 here, which is not UNDEFINE (-1) and matches no speed code.
	        */
	       public   AsnEmlRouterNeIfFluxSpeedEnum()
	         {
	         }

	        /**
	         * The value is stored as given, with no check against the speed codes above.
	         */
	        public   AsnEmlRouterNeIfFluxSpeedEnum(int value)
	          {
	        	this.value = value;
	          }

	        /**
	         * copy comes from BaseFStructEnum, so what gets copied depends on that base class.
	         */
	        public   AsnEmlRouterNeIfFluxSpeedEnum(AsnEmlRouterNeIfFluxSpeedEnum ref)
	        {
	            copy(ref);
	        }
	        
}
