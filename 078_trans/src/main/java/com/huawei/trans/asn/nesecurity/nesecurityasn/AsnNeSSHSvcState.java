/*
 * One NE's SSH service state: NE ID, server version bytes, timeout, retry count, state, port and a
 * per-NE result. The result starts as an object, while serverVer starts null.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
/**
 查询NE SSH状态 | ASN定义SSHSvcStateType
 */
public class AsnNeSSHSvcState extends BaseFStruct {
	
	/** neID */
    public int neID;
    /** serverVer */
	public byte[] serverVer;
	/** timeout */
	public int timeout;
	/** retryTimes */
	public int retryTimes;
	/** svcState */
	public int svcState;
	/** svcPort */
	public int svcPort;
	
	/** 操作结果 */
    public AsnSingleReturn result = new AsnSingleReturn();

  public AsnNeSSHSvcState() {
  }

  public AsnNeSSHSvcState(AsnNeSSHSvcState source) {
    copy(source);
  }

}
