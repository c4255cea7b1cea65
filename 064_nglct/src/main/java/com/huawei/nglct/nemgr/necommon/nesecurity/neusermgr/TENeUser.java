/*
 * Models one network-element user as public fields with defaults, including validity and login
 * dates kept as TENEUserDate objects. The user can be turned into two ASN values:
 * toAsnGetNeUserOneRet fills the basic reply and its extended attributes, and toAsnOspExtendAttr
 * fills the login, password and last-login details. Date fields left at their defaults turn into
 * components of -1.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity.neusermgr;

import com.huawei.trans.fasn.asn_security.ems_security.AsnGetNeUserOneRet;
import com.huawei.trans.fasn.asn_security.ems_security.AsnOspExtendAttr;
import com.huawei.trans.fasn.asn_security.ems_security.AsnQx5ExtendAttr;
import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;

import java.math.BigInteger;

public class TENeUser {
    /**
     * 用户标识
     */
    public int userID = -1;
    /**
     * 网元标识
     */
    public int neID = -1;
    /**
     * 是否需要自动退服
     */
    public boolean canAutoLogoff = false;
    /**
     * 是否允许登录
     */
    public boolean isAllow = false;
    /**
     * 是否在线
     */
    public boolean isOnline = false;
    /**
     * 用户级别
     */
    public int level = -1;
    /**
     * 用户名称
     */
    public String userName = "";
    /**
     * 网元用户ID
     */
    public int neUserId = 0;
    /**
     * 密码
     */
    public char[] password;
    /**
     * 终端类型
     */
    public int termtype = -1;
    /**
     * 终端ID
     */
    public int termID = -1;
    /**
     * 是否为当前登录的用户
     */
    public boolean isCurrentNEUser = false;
    /**
     * 备注
     */
    public String notes = "";
    /**
     * 用户类型
     */
    public int flag = -1;
    /**
     * 用户是否永久有效
     */
    public boolean isForever = true;
    /**
     * 用户有效期起始时间
     */
    public TENEUserDate userStartDate = new TENEUserDate();
    /**
     * 用户有效结束时间
     */
    public TENEUserDate userEndDate = new TENEUserDate();
    /**
     * 用户组名称
     */
    public String userGroup = "";
    /**
     * 用户信息是否修改
     */
    public boolean modified = true;

    /**
     * 无操作天数
     */
    public int noactionDay = 0;
    /**
     * 密码过期天数
     */
    public int expiredPassDay = 0;
    /**
     * 用户超过多长时间不使用后自动退服
     */
    public int autoLogoff = 0;

    /**
     * 用户超时退服时间
     */
    public int timeofLogoff = 0;

    /**
     * 用户登录时间是否永久
     */
    public boolean isLoginForever = true;

    /**
     * 登录有效期限起始时间
     */
    public int startDateForLogin = -1;

    /**
     * 登录有效期限结束时间
     */
    public int endDateForLogin = -1;

    /**
     * 用户登录有效的开始的时间
     */
    public TENEUserDate startForLoginDate = new TENEUserDate();

    /**
     * 用户登录有效的结束时间
     */
    public TENEUserDate endForLoginDate = new TENEUserDate();

    /**
     * 密码最后修改时间
     */
    public TENEUserDate pswModiyDate = new TENEUserDate();

    /**
     * 用户无操作的天数
     */
    public int noActionDay = -1;

    /**
     * 用户上一次登录的时间
     */
    public TENEUserDate lastLoginDate = new TENEUserDate();

    /**
     * 用户密码的有效天数
     */
    public int passValidDay = -1;
    /**
     * 错误码
     **/
    public int errCode = -1;

    /**
     * userName and userGroup are trimmed before being turned into bytes with the platform charset;
     * notes are not trimmed. neUserId is always 0 here, whatever the neUserId field holds.
     */
    public AsnGetNeUserOneRet toAsnGetNeUserOneRet() {
        AsnGetNeUserOneRet oneRet = new AsnGetNeUserOneRet();
        //用户名称
        oneRet.neUser = userName.trim().getBytes();
        //网元用户ID
        oneRet.neUserId = new BigInteger("0");
        //用户级别
        oneRet.level = new BigInteger(String.valueOf(level));
        // The ASN flag is filled from termtype, not from the flag field.
        oneRet.flag = new BigInteger(String.valueOf(termtype));
        //备注
        oneRet.notes = notes.getBytes();
        
        // Only isForever, the start and end validity dates, isAllow and modified go into the
        // extended attributes.
        AsnQx5ExtendAttr attr = new AsnQx5ExtendAttr();
        attr.isForever = this.isForever;
        //用户有效期起始时间
        AsnDateTimeType startDt = this.userStartDate.toAsnDateTimeType();
        attr.startDt = startDt;
        //用户有效结束时间
        AsnDateTimeType endDt = this.userEndDate.toAsnDateTimeType();
        attr.endDt = endDt;
        //是否允许登录
        attr.isAllow = this.isAllow;
        attr.modified = this.modified;
        //用户组名称
        oneRet.userGroup = userGroup.trim().getBytes();
        oneRet.qx5ExAttr = attr;
		return oneRet;
	}
    
    public void asnToNeUser(AsnGetNeUserOneRet oneRet) {
    }
    
    /**
     * The login start and end times are taken from startForLoginDate and endForLoginDate. The
     * password-modified time reuses userEndDate.
     */
    public AsnOspExtendAttr toAsnOspExtendAttr(){
    	AsnOspExtendAttr oneRet = new AsnOspExtendAttr();
    	oneRet.isLoginForever = this.isLoginForever;
    	// -1 defaults are passed through unchanged as BigInteger -1.
    	oneRet.startDateForLogin = new BigInteger(String.valueOf(this.startDateForLogin));
    	oneRet.endDateForLogin = new BigInteger(String.valueOf(this.endDateForLogin));
    	AsnDateTimeType startDt = this.startForLoginDate.toAsnDateTimeType();
        oneRet.startTimeForLogin = startDt;
        // endDt first holds the userEndDate value used for passModifiedDt, and is later reused for
        // lastLoginDate.
        AsnDateTimeType endDt = this.userEndDate.toAsnDateTimeType();
        oneRet.endTimeForLogin = this.endForLoginDate.toAsnDateTimeType();
        //passModifiedDt
        oneRet.passModifiedDt = endDt;
        //noActionDay
        oneRet.noActionDay = new BigInteger(String.valueOf(this.noActionDay));
        
        //lastLoginDt
        endDt = this.lastLoginDate.toAsnDateTimeType();
        oneRet.lastLoginDt = endDt;
        
        //passValidDay
        oneRet.passValidDay = new BigInteger(String.valueOf(this.passValidDay));
    	// noActionDay comes from the camel-case field, which defaults to -1, not from noactionDay,
    	// which defaults to 0. passValidDay also defaults to -1.
    	return oneRet;
    }
}
