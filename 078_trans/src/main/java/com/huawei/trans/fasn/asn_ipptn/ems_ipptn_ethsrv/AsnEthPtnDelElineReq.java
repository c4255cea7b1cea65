/*
 * Batch Eline delete request: elineList carries the services to remove on neID, together with
 * userID and missionID, and the list exists from construction.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass 
public class AsnEthPtnDelElineReq extends BaseFStruct {
  public AsnEthPtnDelElineReq() {
  }
  
  public BigInteger userID;
  
  public BigInteger missionID;
  
  public BigInteger neID;
  
  public AsnEthPtnElineServiceList elineList = new AsnEthPtnElineServiceList();
  
  public AsnEthPtnDelElineReq(final AsnEthPtnDelElineReq arg) {
    copy(arg); 
  }
}
