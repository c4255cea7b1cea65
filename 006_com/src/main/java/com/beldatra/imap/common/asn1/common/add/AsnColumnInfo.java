/*
 * One column entry holding a BigInteger column ID, a BigInteger type code and a raw byte-array
 * value; all three fields start null until assigned.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnColumnInfo  extends BaseFStruct{
  public BigInteger	 columnID;

  public BigInteger	  type;  /* 1--INT ; 2--STRING */

  public byte[]	  value;



public AsnColumnInfo() {
}

public AsnColumnInfo( AsnColumnInfo o) {
super( );
	copy(o);
}
	
	
};
