/*
 * Security log entry. Its required fields are the transaction, user, transaction-string and
 * command IDs, the source object, the client IP as a BigInteger, the operation time as
 * DateTimeType, the error code, description, result and log type. Two optional fields follow: the
 * log class, tagged 2 with tagClass 0, and the log group ID, tagged 0. Their tag numbers therefore
 * do not follow the field order.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.view.DateTimeType;

import java.math.BigInteger;

/**
 * 安全日志内容
 * 
 */
@NiClass
public class AsnLogInfo extends BaseFStruct {
    
/**
 *  事务ID。
 */
    public BigInteger oTID;
    
    /**
	 * 用户标识。
	 */
    public BigInteger userID;
    
    /**
	 * 事务串ID。
	 */
    public BigInteger oTSID;
    
    /**
	 * 命令ID
	 */
    public BigInteger cmdID;
    
    /**
	 * 日志生成源
	 */
    public byte[]     operteObject;
    
    /**
	 * 客户机IP地址。
	 */
    public BigInteger ipAddr;
    
    /**
	 * 操作时间。
	 */
    public DateTimeType	operateTime   = new DateTimeType();;
    
/**
 *  错误号。
 */
    public BigInteger errorcode;
    
    /**
	 * 操作描述。
	 */
    public byte[]     operDesc;
    
    /**
	 * 操作结果。
	 */
    public BigInteger result;
    
/**
 *  日志类型。
 */
    public BigInteger nLogType;
    
    /**
	 * 日志类别
	 */
    @Optional(value = 2, tagClass = 0)
    public BigInteger nLogClass;
    
/**
 *  日志组编号。
 */
    @Optional(0)
    public BigInteger nLogGroupID;
    
    public AsnLogInfo() {
    }
    
    public AsnLogInfo(final AsnLogInfo __val) {
        copy(__val);
    }
}
