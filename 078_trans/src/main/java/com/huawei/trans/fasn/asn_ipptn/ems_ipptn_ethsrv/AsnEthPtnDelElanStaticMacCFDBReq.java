/*
 * Request to delete static MAC entries from the ELAN named by elanIndex on neID. staticMacCFDBList
 * holds the entries, and AsnEthPtnDelElanStaticMacCFDBRsp returns a result list for them.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass 
public class AsnEthPtnDelElanStaticMacCFDBReq extends BaseFStruct {
  public AsnEthPtnDelElanStaticMacCFDBReq() {
  }
  
  public BigInteger userID;
  
  public BigInteger neID;
  
  public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
  
  public AsnEthPtnElanStaticMacCFDBList staticMacCFDBList = new AsnEthPtnElanStaticMacCFDBList();
  
  public AsnEthPtnDelElanStaticMacCFDBReq(final AsnEthPtnDelElanStaticMacCFDBReq arg) {
    copy(arg); 
  }
}
