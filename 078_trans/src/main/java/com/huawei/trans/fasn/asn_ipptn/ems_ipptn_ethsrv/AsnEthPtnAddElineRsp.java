/*
 * Response to AsnEthPtnAddElineReq: it has the same eline, srvQoSList, pwProtectGroup and vlanTbl
 * fields, plus an AsnSingleReturn result in place of userID and neID.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass 
public class AsnEthPtnAddElineRsp extends BaseFStruct {
  public AsnEthPtnAddElineRsp() {
  }
  
  public AsnSingleReturn result = new AsnSingleReturn();
  
  public AsnEthPtnElineService eline = new AsnEthPtnElineService();
  
  public AsnEthPtnSrvQosList srvQoSList = new AsnEthPtnSrvQosList();
  
  @Optional(value = 0, tagClass = 2)
  public AsnEthPtnPwProtectGroup pwProtectGroup;
  
  @Optional(value = 1, tagClass = 2)
  public AsnEthPtnVLANFwdTbl vlanTbl;
  
  /**
   * Field initializers run before copy(arg), so fresh result, eline and srvQoSList objects exist
   * even in a copy.
   */
  public AsnEthPtnAddElineRsp(final AsnEthPtnAddElineRsp arg) {
    copy(arg); 
  }
}
