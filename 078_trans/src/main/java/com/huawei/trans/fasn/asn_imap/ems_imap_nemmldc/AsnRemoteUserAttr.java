/*
 * Describes one remote user: enable and forever-valid flags, a valid time, a level, a command line
 * login flag, and byte array fields for two names and a password. The date time object is created
 * at construction, while level and the three arrays stay null until filled.
 */
package com.huawei.trans.fasn.asn_imap.ems_imap_nemmldc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * 远程用户属性
 *
 */
@NiClass
public class AsnRemoteUserAttr extends BaseFStruct {
    /** 是否有效 */
    public boolean enable;

    /** 是否永久有效 */
    public boolean userValidForever;

    /** 用户有效时间 */
    public AsnDateTimeType userValidTime = new AsnDateTimeType();

    /** 用户级别 */
    public BigInteger level;

    /** 命令行登录标志 */
    public boolean bCmdClientLogin;

    /** 当前远程用户名称 */
    public byte[] curRemoteUserName;

    /** 网元远程用户名称 */
    public byte[] neRemoteUserName;

    /** 网元用户密码 */
    public byte[] neRemotePassword;

    /** 无参构造 */
    public AsnRemoteUserAttr() {
    }

    /** 构造函数 
     * 
     * @param arg arg
     */
    public AsnRemoteUserAttr(AsnRemoteUserAttr arg) {
        copy(arg);
    }

    @Override
    public String toString() {
        // Prints every field except neRemotePassword. Byte arrays go through Arrays.toString, so a
        // name shows as signed byte values such as [97, 98], and a null array shows as null.
        return "AsnRemoteUserAttr{" +
            "enable=" + enable +
            ", userValidForever=" + userValidForever +
            ", userValidTime=" + userValidTime +
            ", level=" + level +
            ", bCmdClientLogin=" + bCmdClientLogin +
            ", curRemoteUserName=" + Arrays.toString(curRemoteUserName) +
            ", neRemoteUserName=" + Arrays.toString(neRemoteUserName) +
            '}';
    }
}
