/*
 * Typed list of AsnPFEPolarityStr entries used as the payload of AsnQueryPFEPolarityRsp, adding
 * only constructors and a serialVersionUID.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPFEPolarityStrList extends BaseFStructList<AsnPFEPolarityStr>
{
  private static final long serialVersionUID = -3671679353596297710L;

  public AsnPFEPolarityStrList() {
  }

  public AsnPFEPolarityStrList(AsnPFEPolarityStrList arg) {
    copy(arg);
  }
}
