/*
 * Response structure returning a BigInteger result code together with an AsnTrapServerStruct; the
 * struct is allocated at construction and the result code stays null until assigned or copied
 * through copy(o).
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.topo.AsnTrapServerStruct;

import java.math.BigInteger;

@NiClass
public class AsnCltToSvrSetTrapServerResp extends BaseFStruct  {

  public BigInteger   	 iResultCode ;
  public AsnTrapServerStruct	sTrapServer = new AsnTrapServerStruct();



  public AsnCltToSvrSetTrapServerResp() {
	}

  public AsnCltToSvrSetTrapServerResp( AsnCltToSvrSetTrapServerResp o) {
	super( );
	copy(o);
  }




}
