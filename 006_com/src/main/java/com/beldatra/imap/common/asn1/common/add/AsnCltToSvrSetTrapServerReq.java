/*
 * Request structure naming a user, an operation type and the AsnTrapServerStruct it applies to;
 * sTrapServer is allocated at construction while the two BigInteger fields start null.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.topo.AsnTrapServerStruct;

import java.math.BigInteger;

@NiClass
public class AsnCltToSvrSetTrapServerReq extends BaseFStruct  {

  public BigInteger	lUserID ;
  public BigInteger   iOperateType ;//1 add
  public AsnTrapServerStruct	sTrapServer = new AsnTrapServerStruct();



  public AsnCltToSvrSetTrapServerReq() {
	}

  public AsnCltToSvrSetTrapServerReq( AsnCltToSvrSetTrapServerReq o) {
	super( );
	copy(o);
  }




}
