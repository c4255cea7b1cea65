/*
 * Request carrying one AsnEthPtnVLANFwdTbl to add on the NE given by neID, for userID; tbl is
 * non-null on every new instance.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass 
public class AsnEthPtnAddVlanTblReq extends BaseFStruct {
  public AsnEthPtnAddVlanTblReq() {
  }
  
  public BigInteger userID;
  
  public BigInteger neID;
  
  public AsnEthPtnVLANFwdTbl tbl = new AsnEthPtnVLANFwdTbl();
  
  public AsnEthPtnAddVlanTblReq(final AsnEthPtnAddVlanTblReq arg) {
    copy(arg); 
  }
}
