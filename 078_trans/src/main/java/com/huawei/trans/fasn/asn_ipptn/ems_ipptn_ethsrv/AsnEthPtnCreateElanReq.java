/*
 * Request to create an ELAN on neID, bundling the AsnEthPtnElan record with its VUNI, VNNI, SHG
 * and QoS lists. All five are created with the object, so an unfilled request holds empty objects
 * rather than nulls.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass 
public class AsnEthPtnCreateElanReq extends BaseFStruct {
  public AsnEthPtnCreateElanReq() {
  }
  
  public BigInteger userID;
  
  public BigInteger neID;
  
  public AsnEthPtnElan elan = new AsnEthPtnElan();
  
  public AsnEthPtnVUNIList vuniList = new AsnEthPtnVUNIList();
  
  public AsnEthPtnVNNIList vnniList = new AsnEthPtnVNNIList();
  
  public AsnEthPtnElanSHGList shgList = new AsnEthPtnElanSHGList();
  
  public AsnEthPtnSrvQosList elanQoSList = new AsnEthPtnSrvQosList();
  
  /**
   * Only this part starts null; leave it unset when no protection group is wanted.
   */
  @Optional(value = 0, tagClass = 2)
  public AsnEthPtnPwProtectGroup pwProtectGroup;
  
  public AsnEthPtnCreateElanReq(final AsnEthPtnCreateElanReq arg) {
    copy(arg); 
  }
}
