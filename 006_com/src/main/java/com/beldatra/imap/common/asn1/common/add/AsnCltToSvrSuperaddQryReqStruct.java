/*
 * Query request structure with a user ID, a window handle and an ASNULList of indexes; the list is
 * allocated at construction while both IDs start null until assigned.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

import java.math.BigInteger;

@NiClass
public class AsnCltToSvrSuperaddQryReqStruct extends BaseFStruct  {

	 public BigInteger ulUserID ;
	 public BigInteger ulWinHandle;
	 public ASNULList  lstIndex = new ASNULList(); //NE ID LIST,() means all

  public AsnCltToSvrSuperaddQryReqStruct() {
	}

  public AsnCltToSvrSuperaddQryReqStruct( AsnCltToSvrSuperaddQryReqStruct o) {
	super( );
	copy(o);
  }




}
