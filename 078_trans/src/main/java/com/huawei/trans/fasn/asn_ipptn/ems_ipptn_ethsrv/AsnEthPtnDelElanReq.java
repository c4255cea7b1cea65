/*
 * Batch delete request: elanIndexList names each ELAN to remove on neID, and missionID goes with
 * it alongside userID.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass 
public class AsnEthPtnDelElanReq extends BaseFStruct {
  public AsnEthPtnDelElanReq() {
  }
  
  public BigInteger userID;
  
  public BigInteger neID;
  
  public BigInteger missionID;
  
  public AsnEthPthElanIndexList elanIndexList = new AsnEthPthElanIndexList();
  
  public AsnEthPtnDelElanReq(final AsnEthPtnDelElanReq arg) {
    copy(arg); 
  }
}
