/*
 * Typed list of AsnNeTypeID entries built on the framework's generic structure list, and copying a
 * whole list goes through the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNeTypeIDList
  extends BaseFStructList<AsnNeTypeID>
{
  private static final long serialVersionUID = -3327510727833311749L;
  
  public AsnNeTypeIDList() {}
  
  public AsnNeTypeIDList(AsnNeTypeIDList source)
  {
    copy(source);
  }
}
