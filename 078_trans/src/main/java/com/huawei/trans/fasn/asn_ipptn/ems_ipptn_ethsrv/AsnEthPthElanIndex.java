/*
 * Holds an ELAN key made of three BigInteger values: serviceID, serviceIndex and activateState.
 * Each stays null until it is set or copied in.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass 
public class AsnEthPthElanIndex extends BaseFStruct {
  public AsnEthPthElanIndex() {
  }
  
  public BigInteger serviceID;
  
  public BigInteger serviceIndex;
  
  public BigInteger activateState;
  
  public AsnEthPthElanIndex(final AsnEthPthElanIndex arg) {
    copy(arg); 
  }
}
