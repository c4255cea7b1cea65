/*
 * Request that adds one AsnEthPtnElanSHG to the ELAN named by elanIndex on neID; both nested
 * objects exist from construction, so callers fill them in place.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass 
public class AsnEthPtnCrtElanSHGReq extends BaseFStruct {
  public AsnEthPtnCrtElanSHGReq() {
  }
  
  public BigInteger userID;
  
  public BigInteger neID;
  
  public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
  
  public AsnEthPtnElanSHG elanSHG = new AsnEthPtnElanSHG();
  
  public AsnEthPtnCrtElanSHGReq(final AsnEthPtnCrtElanSHGReq arg) {
    copy(arg); 
  }
}
