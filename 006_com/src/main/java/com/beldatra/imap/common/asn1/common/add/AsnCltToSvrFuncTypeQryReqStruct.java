/*
 * Single-field request structure carrying a BigInteger user ID that starts null; the copy
 * constructor hands the source to the inherited copy(o).
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCltToSvrFuncTypeQryReqStruct extends BaseFStruct  {

   public BigInteger  ulUserID ;
 


  public AsnCltToSvrFuncTypeQryReqStruct() {
	}

  public AsnCltToSvrFuncTypeQryReqStruct(AsnCltToSvrFuncTypeQryReqStruct o) {
	super();
	copy(o);
  }

}
