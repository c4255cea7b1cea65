/*
 * Response to AsnEthPtnDelElineReq: a result plus an AsnEthPtnElineServiceList of the same type
 * the request sent, not a per-item result list like the ELAN delete response.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnEthPtnDelElineRsp extends BaseFStruct {
  public AsnEthPtnDelElineRsp() {
  }
  
  public AsnSingleReturn result = new AsnSingleReturn();
  
  public AsnEthPtnElineServiceList elineList = new AsnEthPtnElineServiceList();
  
  public AsnEthPtnDelElineRsp(final AsnEthPtnDelElineRsp arg) {
    copy(arg); 
  }
}
