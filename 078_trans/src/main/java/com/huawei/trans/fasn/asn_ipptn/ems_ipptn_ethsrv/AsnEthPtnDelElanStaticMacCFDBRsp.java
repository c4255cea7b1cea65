/*
 * Response holding an overall result and staticMacCFDBResult, a result-list type separate from the
 * request's staticMacCFDBList and kept apart from the single result field.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnEthPtnDelElanStaticMacCFDBRsp extends BaseFStruct {
  public AsnEthPtnDelElanStaticMacCFDBRsp() {
  }
  
  public AsnSingleReturn result = new AsnSingleReturn();
  
  public AsnEthPtnElanStaticMacCFDBResultList staticMacCFDBResult = new AsnEthPtnElanStaticMacCFDBResultList();
  
  public AsnEthPtnDelElanStaticMacCFDBRsp(final AsnEthPtnDelElanStaticMacCFDBRsp arg) {
    copy(arg); 
  }
}
