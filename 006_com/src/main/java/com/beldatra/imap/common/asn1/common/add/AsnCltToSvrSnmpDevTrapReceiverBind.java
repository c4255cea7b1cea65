/*
 * One binding between an SNMP device ID and a trap receiver ID, both BigInteger and null until
 * set; AsnCltToSvrSnmpDevTrapReceiverBindLst holds a list of these.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCltToSvrSnmpDevTrapReceiverBind extends BaseFStruct  {

  public BigInteger lSnmpDevID ;
  public BigInteger	lTrapReceiverID;



  public AsnCltToSvrSnmpDevTrapReceiverBind() {
	}

  public AsnCltToSvrSnmpDevTrapReceiverBind( AsnCltToSvrSnmpDevTrapReceiverBind o) {
	super( );
	copy(o);
  }




}
