/*
 * Request to set a DCN channel user and password on the NEs in neIdList. Mission and user IDs are
 * BigInteger, and the user name and password are raw bytes that start null.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

/**
 设置DCN通道NE用户和口令-REQ | ASN定义 SecurityChangeDCUserReq
 */
@NiClass
public class AsnSecurityChangeDCUserReq extends BaseFStruct {

	public BigInteger missionID;
	public BigInteger userId;
	public AsnNEIDList neIdList = new AsnNEIDList();
	public byte[] neUser;
	public byte[] pwd;

  public AsnSecurityChangeDCUserReq() {
  }

  public AsnSecurityChangeDCUserReq(AsnSecurityChangeDCUserReq source) {
    copy(source);
  }
  
  /**
   * Returns neIdList itself, not a copy; this class offers getObjList without declaring
   * AsnMultiNEUtil.
   */
  public Vector<Object> getObjList() {
    return neIdList ;
  }


}
