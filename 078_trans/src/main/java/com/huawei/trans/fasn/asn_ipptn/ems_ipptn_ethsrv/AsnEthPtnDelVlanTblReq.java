/*
 * Request to delete one AsnEthPtnVLANFwdTbl on neID. It has the fields of the add request plus
 * missionID, and tbl starts as a new table object.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass 
public class AsnEthPtnDelVlanTblReq extends BaseFStruct {
  public AsnEthPtnDelVlanTblReq() {
  }
  
  public BigInteger userID;
  
  public BigInteger missionID;
  
  public BigInteger neID;
  
  public AsnEthPtnVLANFwdTbl tbl = new AsnEthPtnVLANFwdTbl();
  
  public AsnEthPtnDelVlanTblReq(final AsnEthPtnDelVlanTblReq arg) {
    copy(arg); 
  }
}
