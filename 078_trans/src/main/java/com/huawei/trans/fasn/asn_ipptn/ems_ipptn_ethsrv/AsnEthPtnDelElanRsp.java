/*
 * Response to the batch ELAN delete: an overall result plus elanIndexResultList, whose
 * AsnEthPtnElanIndexResult entries pair an ELAN index with its own result.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnEthPtnDelElanRsp extends BaseFStruct {
  public AsnEthPtnDelElanRsp() {
  }
  
  public AsnSingleReturn result = new AsnSingleReturn();
  
  public AsnEthPtnElanIndexResultList elanIndexResultList = new AsnEthPtnElanIndexResultList();
  
  public AsnEthPtnDelElanRsp(final AsnEthPtnDelElanRsp arg) {
    copy(arg); 
  }
}
