/*
 * Bundles three byte configurations, for J0, J1 and C2; each is an AsnEmlRouterNeIfSpendByteClass
 * created at construction, so none of the three is null on a fresh instance.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <p>Description: 开销字节信息配置</p>
 */

@NiClass
public class AsnEmlRouterNeIfSpendByte extends BaseFStruct {
	
   /*< j0跟踪配置*/                                
   public AsnEmlRouterNeIfSpendByteClass  oJ0SpendByteClass = new AsnEmlRouterNeIfSpendByteClass();
   /*< j1跟踪配置*/    
   public AsnEmlRouterNeIfSpendByteClass  oJ1SpendByteClass = new AsnEmlRouterNeIfSpendByteClass();
   /*< c2配置*/        
   public AsnEmlRouterNeIfSpendByteClass  oC2SpendByteClass = new AsnEmlRouterNeIfSpendByteClass();
	
   public AsnEmlRouterNeIfSpendByte(){
   };
   /**
    * Copy constructor that defers to the inherited copy.
    */
   public AsnEmlRouterNeIfSpendByte(AsnEmlRouterNeIfSpendByte from){
		copy(from);
	}
}
