/*
 * Response to the VLAN table delete, shaped like AsnEthPtnAddVlanTblRsp: a result plus the table,
 * both created with each instance.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnEthPtnDelVlanTblRsp extends BaseFStruct {
  public AsnEthPtnDelVlanTblRsp() {
  }
  
  public AsnSingleReturn result = new AsnSingleReturn();
  
  public AsnEthPtnVLANFwdTbl tbl = new AsnEthPtnVLANFwdTbl();
  
  public AsnEthPtnDelVlanTblRsp(final AsnEthPtnDelVlanTblRsp arg) {
    copy(arg); 
  }
}
