/*
 * Membership entry of a track group: the group name and member interface name as byte arrays, plus
 * a track weight as a BigInteger.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <p>Title: 跟踪组信息结构</p>
 */
@NiClass
public class AsnEmlRouterTrackMGrpInfo extends BaseFStruct {
		
	/*< 跟踪组名称*/                       
	public byte[]                       strGroupName;                     
	/*< 跟踪组中接口名称*/                       
	public byte[]                       strIfName; 
	/*< 跟踪级别*/                   
	public BigInteger                       iTrackWeight;                                  
	
  	
    /**
     * Sets nothing, leaving all three fields null.
     */
    public AsnEmlRouterTrackMGrpInfo(){};
	/**
	 * Copies through the inherited copy.
	 */
	public AsnEmlRouterTrackMGrpInfo(AsnEmlRouterTrackMGrpInfo from){
		copy(from);
	}

}
