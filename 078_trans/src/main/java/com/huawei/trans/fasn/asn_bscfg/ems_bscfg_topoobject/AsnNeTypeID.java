/*
 * Pairs two BigIntegers, type and id, in a framework-annotated structure, with copying done by the
 * inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNeTypeID
  extends BaseFStruct
{
  public AsnNeTypeID() {}
  
  public AsnNeTypeID(AsnNeTypeID source)
  {
    copy(source);
  }
  
  public BigInteger type;
  public BigInteger id;
}
