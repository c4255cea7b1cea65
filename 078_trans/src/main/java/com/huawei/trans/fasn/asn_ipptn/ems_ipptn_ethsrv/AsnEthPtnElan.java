/*
 * ELAN record used by the create request and response and by AsnEthPtnElanInfo. elanIndex is
 * required and created eagerly, while every other attribute is marked @Optional and starts null
 * until set. Each optional field has its own value number, running 0 through 13 in declaration
 * order, so a new optional field needs a number not yet used.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass 
public class AsnEthPtnElan extends BaseFStruct {
  public AsnEthPtnElan() {
  }
  
  public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
  
  /**
   * elanName and, below, srvFdn are raw byte arrays with no charset applied here, so converting
   * them to or from text must be done explicitly by the caller.
   */
  @Optional(value = 0, tagClass = 2)
  public byte[] elanName;
  
  @Optional(value = 1, tagClass = 2)
  public BigInteger mtu;
  
  @Optional(value = 2, tagClass = 2)
  public BigInteger bpduTrans;
  
  @Optional(value = 3, tagClass = 2)
  public BigInteger tagType;
  
  @Optional(value = 4, tagClass = 2)
  public BigInteger macAddrLearning;
  
  @Optional(value = 5, tagClass = 2)
  public BigInteger macAddrLearningMode;
  
  @Optional(value = 6, tagClass = 2)
  public BigInteger tagRole;
  
  @Optional(value = 7, tagClass = 2)
  public BigInteger macWithdraw;
  
  @Optional(value = 8, tagClass = 2)
  public byte[] srvFdn;
  
  @Optional(value = 9, tagClass = 2)
  public BigInteger springProtect;
  
  @Optional(value = 10, tagClass = 2)
  public BigInteger pwDownSend;
  
  @Optional(value = 11, tagClass = 2)
  public BigInteger loopDetect;
  
  @Optional(value = 12, tagClass = 2)
  public BigInteger blockedState;
  
  @Optional(value = 13, tagClass = 2)
  public AsnPTNSliceInfo sliceInfo;
  
  public AsnEthPtnElan(final AsnEthPtnElan arg) {
    copy(arg); 
  }
}
