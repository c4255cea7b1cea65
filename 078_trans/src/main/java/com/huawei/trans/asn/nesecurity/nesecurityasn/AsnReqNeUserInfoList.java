/*
 * List whose elements are raw byte arrays; the no-argument constructor calls super(), and the
 * other fills the list from source with the inherited copy.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnReqNeUserInfoList extends BaseFStructList<byte[]> {
  private static final long serialVersionUID = -2418126493287235951L;

  public AsnReqNeUserInfoList() {
    super();
  }

  public AsnReqNeUserInfoList(AsnReqNeUserInfoList source) {
    copy(source);
  }

}
