/*
 * Request for adding an Eline on the NE given by neID, on behalf of userID.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass 
public class AsnEthPtnAddElineReq extends BaseFStruct {
  public AsnEthPtnAddElineReq() {
  }
  
  public BigInteger userID;
  
  public BigInteger neID;
  
  public AsnEthPtnElineService eline = new AsnEthPtnElineService();
  
  public AsnEthPtnSrvQosList srvQoSList = new AsnEthPtnSrvQosList();
  
  /**
   * Optional parts start null, while eline and srvQoSList are created with the object, so a caller
   * sets pwProtectGroup or vlanTbl only when one is needed.
   */
  @Optional(value = 0, tagClass = 2)
  public AsnEthPtnPwProtectGroup pwProtectGroup;
  
  @Optional(value = 1, tagClass = 2)
  public AsnEthPtnVLANFwdTbl vlanTbl;
  
  public AsnEthPtnAddElineReq(final AsnEthPtnAddElineReq arg) {
    copy(arg); 
  }
}
