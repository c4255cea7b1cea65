/*
 * Reply to a dynamic view creation, with a BigInteger return code, a view ID and a byte-array root
 * sub-view ID. No field is allocated, so all three start null.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEmsIfCreateDynamicViewAck extends BaseFStruct{
	 public BigInteger   iReturnCode;    //错误码
	  public BigInteger iViewID; //视图ID 
	  public byte[] szRootSubMapID; //根子视图ID 
	
    public AsnEmsIfCreateDynamicViewAck(){
        super();
    }

    public AsnEmsIfCreateDynamicViewAck(AsnEmsIfCreateDynamicViewAck obj) {
        super();
        copy(obj);
    }
}
