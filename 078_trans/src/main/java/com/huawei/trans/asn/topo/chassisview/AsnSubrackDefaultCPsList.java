/*
 * List of per-subrack-type default slot entries, with no behaviour beyond typed construction and
 * copying.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description：子架默认槽道链表<DefaultCPsList>
 */
@NiClass public class AsnSubrackDefaultCPsList
    extends BaseFStructList<AsnSubrackDefaultCPs> {
  
  /**
   * Serialization version stamp; changing it breaks loading of lists serialized with the old
   * value.
   */
  private static final long serialVersionUID = 5556187286869727847L;

  /**
  * Constructor without parameter
  */
  public AsnSubrackDefaultCPsList() {

  }

  /**
   * Constructor
   *
   * @param obj DefaultCPsList
   */
  public AsnSubrackDefaultCPsList(AsnSubrackDefaultCPsList obj) {
    copy(obj);
  }
}
