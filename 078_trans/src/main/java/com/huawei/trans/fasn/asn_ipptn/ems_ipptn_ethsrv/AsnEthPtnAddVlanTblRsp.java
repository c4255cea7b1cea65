/*
 * Response pairing an AsnSingleReturn result with the AsnEthPtnVLANFwdTbl it concerns, the
 * counterpart of AsnEthPtnAddVlanTblReq; both fields are created with each instance, copies
 * included.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnEthPtnAddVlanTblRsp extends BaseFStruct {
  public AsnEthPtnAddVlanTblRsp() {
  }
  
  public AsnSingleReturn result = new AsnSingleReturn();
  
  public AsnEthPtnVLANFwdTbl tbl = new AsnEthPtnVLANFwdTbl();
  
  public AsnEthPtnAddVlanTblRsp(final AsnEthPtnAddVlanTblRsp arg) {
    copy(arg); 
  }
}
