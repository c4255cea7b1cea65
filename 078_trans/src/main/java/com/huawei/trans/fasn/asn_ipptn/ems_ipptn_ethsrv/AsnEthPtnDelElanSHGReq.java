/*
 * Request to remove groups from the ELAN given by elanIndex on neID. splitHorizonGroupIDList holds
 * their IDs, so several groups can go in one request.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass 
public class AsnEthPtnDelElanSHGReq extends BaseFStruct {
  public AsnEthPtnDelElanSHGReq() {
  }
  
  public BigInteger userID;
  
  public BigInteger neID;
  
  public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
  
  public AsnEthPtnElanSHGIDList splitHorizonGroupIDList = new AsnEthPtnElanSHGIDList();
  
  public AsnEthPtnDelElanSHGReq(final AsnEthPtnDelElanSHGReq arg) {
    copy(arg); 
  }
}
