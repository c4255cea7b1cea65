/*
 * Request structure holding only the BigInteger iUserID, null until set; building from another
 * instance goes through the inherited copy(o).
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCltToSvrGetTrapServerReq extends BaseFStruct  {

  public BigInteger  iUserID;

  public AsnCltToSvrGetTrapServerReq() {
	}

  public AsnCltToSvrGetTrapServerReq( AsnCltToSvrGetTrapServerReq o) {
	super( );
	copy(o);
  }




}
