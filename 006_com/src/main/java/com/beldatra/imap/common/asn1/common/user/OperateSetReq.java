/*
 * Requests an operation set by id on behalf of a session and user pair, together with a writeLog
 * value.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 获取操作组属性
 */
@NiClass
public class OperateSetReq extends BaseFStruct {
    /**
     * Created up front so userID and sessionID can be assigned directly; operateSetID and writeLog
     * start null.
     */
    public SessionUserID sessionUserID = new SessionUserID();                       //  1
    public BigInteger operateSetID;                                                 //  2
    public BigInteger writeLog;                                                     //  3

    public OperateSetReq(){}

    public OperateSetReq ( OperateSetReq gtst ) {
		copy((BaseFStruct)gtst);
	}
}
