/*
 * Response to AsnEthPtnCreateElanReq: it has the same elan, vuniList, vnniList, shgList,
 * elanQoSList and pwProtectGroup fields, plus a result, and no userID or neID.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass 
public class AsnEthPtnCreateElanRsp extends BaseFStruct {
  public AsnEthPtnCreateElanRsp() {
  }
  
  public AsnSingleReturn result = new AsnSingleReturn();
  
  public AsnEthPtnElan elan = new AsnEthPtnElan();
  
  public AsnEthPtnVUNIList vuniList = new AsnEthPtnVUNIList();
  
  public AsnEthPtnVNNIList vnniList = new AsnEthPtnVNNIList();
  
  public AsnEthPtnElanSHGList shgList = new AsnEthPtnElanSHGList();
  
  public AsnEthPtnSrvQosList elanQoSList = new AsnEthPtnSrvQosList();
  
  /**
   * Null when the response holds no protection group, so check it before use, unlike the lists
   * above, which are built eagerly.
   */
  @Optional(value = 0, tagClass = 2)
  public AsnEthPtnPwProtectGroup pwProtectGroup;
  
  public AsnEthPtnCreateElanRsp(final AsnEthPtnCreateElanRsp arg) {
    copy(arg); 
  }
}
