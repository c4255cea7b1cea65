/*
 * Request to clear dynamic MAC entries of the ELAN chosen by elanIndex on neID. vlanID and
 * macAddrType are further BigInteger parameters that stay null unless set.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass 
public class AsnEthPtnClrElanDynamicMacCFDBReq extends BaseFStruct {
  public AsnEthPtnClrElanDynamicMacCFDBReq() {
  }
  
  public BigInteger userID;
  
  public BigInteger neID;
  
  public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
  
  public BigInteger vlanID;
  
  public BigInteger macAddrType;
  
  public AsnEthPtnClrElanDynamicMacCFDBReq(final AsnEthPtnClrElanDynamicMacCFDBReq arg) {
    copy(arg); 
  }
}
