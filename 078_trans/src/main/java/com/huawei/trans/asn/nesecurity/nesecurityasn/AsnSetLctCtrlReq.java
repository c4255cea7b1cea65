/*
 * Request to allow or deny LCT access on the NEs in neIdList for the user in userId; isAllow
 * starts false.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

/**
 设置LCT访问控制-REQ | ASN定义 SetLctCtrlReq
 */
@NiClass
public class AsnSetLctCtrlReq extends BaseFStruct {

	public BigInteger userId;
	public AsnNEIDList neIdList = new AsnNEIDList();
	public boolean isAllow;

  public AsnSetLctCtrlReq() {
  }

  public AsnSetLctCtrlReq(AsnSetLctCtrlReq source) {
    copy(source);
  }
  
  /**
   * Returns the neIdList field itself rather than a copy.
   */
  public Vector<Object> getObjList()
  {
    return neIdList ;
  }


}
