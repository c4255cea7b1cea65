/*
 * Response structure pairing an AsniFMSError error code with an AsnTrapServerStateLst of trap
 * server states. Both fields are allocated at construction, so neither is null before it is
 * filled; the copy constructor uses the inherited copy(o).
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSError;
import com.beldatra.imap.common.asn1.common.topo.AsnTrapServerStateLst;

@NiClass
public class AsnCltToSvrGetTrapServerResp extends BaseFStruct  {

   public AsniFMSError   errorCode = new AsniFMSError();
   public AsnTrapServerStateLst  lstTrapServerState = new AsnTrapServerStateLst();

  public AsnCltToSvrGetTrapServerResp() {
	}

  public AsnCltToSvrGetTrapServerResp( AsnCltToSvrGetTrapServerResp o) {
	super( );
	copy(o);
  }




}
