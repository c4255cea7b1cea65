/*
 * Request structure carrying a user ID, a window handle, a session ID, an optional user name and
 * an AsniFMSCtrlShiftChooseFault selection, which is allocated at construction.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSCtrlShiftChooseFault;

import java.math.BigInteger;

@NiClass
public class AsnCltToSvrOptReqStrc extends BaseFStruct  {

  public BigInteger lUserID  = null;
  public BigInteger lWinHandle  = null;
	/**
	 * Only strUserName is marked optional, with tag 0; the BigInteger fields also start null but
	 * carry no such mark.
	 */
	@Optional(0)
  public byte[] strUserName = null; 
  public AsniFMSCtrlShiftChooseFault	  chooseAlm = new AsniFMSCtrlShiftChooseFault();
  public BigInteger lSessionID = null;


  public AsnCltToSvrOptReqStrc() {
	}

  public AsnCltToSvrOptReqStrc(AsnCltToSvrOptReqStrc o) {
	super();
	copy(o);
  }

}
