/*
 * Typed list of AsnEthPthElanIndex entries, used by AsnEthPtnDelElanReq to name several ELANs in
 * one request; its copy constructor hands off to the inherited copy method.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnEthPthElanIndexList extends BaseFStructList<AsnEthPthElanIndex> {
  private static final long serialVersionUID = 603535740972677535L;
  
  public AsnEthPthElanIndexList() {
  }
  
  public AsnEthPthElanIndexList(final AsnEthPthElanIndexList arg) {
    copy(arg); 
  }
}
