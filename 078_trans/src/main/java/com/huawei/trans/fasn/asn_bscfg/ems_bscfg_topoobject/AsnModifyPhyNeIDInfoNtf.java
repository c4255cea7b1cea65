/*
 * Holds three integers, devID, oldPhyID and newPhyID, as a framework-annotated structure whose
 * copy constructor leaves all copying to the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnModifyPhyNeIDInfoNtf
  extends BaseFStruct
{
  public AsnModifyPhyNeIDInfoNtf() {}
  
  public AsnModifyPhyNeIDInfoNtf(AsnModifyPhyNeIDInfoNtf source)
  {
    copy(source);
  }
  
  public BigInteger devID;
  public BigInteger oldPhyID;
  public BigInteger newPhyID;
}
