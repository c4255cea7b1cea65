/*
 * Extension data for a physical router interface: device and view identifiers, display name,
 * loopback type, logical index and abstract type, all held as BigInteger or raw bytes with no
 * initializers.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * <p>Title: Router物理接口的扩展信息</p>
 */

@NiClass
public class AsnEmlRouterNeIfPhyExtInfo extends BaseFStruct {
	
 	/*< 设备标识*/                            
	public BigInteger                iDevID;                             
	/*< 业务视图标识*/                        
	public BigInteger                iResID; 
    /*< 接口显示名称*/                        
    public byte[]                    strName;                            
    /*< 环回类型*/                            
    public BigInteger                iLoopBackType;                      
	/*< 接口逻辑索引*/                                           
    public BigInteger                iIndex;                             
    /*< 接口抽象类型标识*/                    
    public BigInteger                iAbstractTypeID;                    
    /*< 抑制时间*/  
    @Optional(0)
    public BigInteger                poHoldup;     
	
    /**
     * The no-argument constructor sets nothing, so every field is null, including poHoldup, which
     * carries the framework's Optional(0) marker.
     */
    public AsnEmlRouterNeIfPhyExtInfo(){};
	/**
	 * Copies another instance's fields through the inherited copy.
	 */
	public AsnEmlRouterNeIfPhyExtInfo(AsnEmlRouterNeIfPhyExtInfo from){
		copy(from);
	}
}
