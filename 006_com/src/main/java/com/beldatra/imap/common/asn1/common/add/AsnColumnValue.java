/*
 * Named column value whose name is raw bytes and whose content can sit in either of two optional
 * fields, an integer under tag 0 or a byte string under tag 1, both null by default.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnColumnValue extends BaseFStruct  {

  public byte[]	  strColumnName;
  @Optional(0)
  public BigInteger intValue = null;
  @Optional(1)
  public byte[]	 strValue = null;




  public AsnColumnValue() {
	}

  public AsnColumnValue( AsnColumnValue o) {
	super(  );
	copy(o);
  }




}
