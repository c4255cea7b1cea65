package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/** 网管与网元交换的DCN参数 */
@NiClass
public class AsnVRPV8SnmpPara extends BaseFStruct
{
    /** iVersion[0]: V1=0, V2C =1, V2C的复杂样式 = 2, V3 = 3 iVersion[1]: 若为V3，则安全级别 NoAuthNoPriv =1,
     * AuthNoPriv =2, AuthPriv =3 */
    public AsnVRPV8SnmpParaInt iVersion = new AsnVRPV8SnmpParaInt();
    
    /**
     * szGetCommunity and szSetCommunity are raw bytes with no set charset, so callers must agree
     * on the encoding.
     */
    public byte[] szGetCommunity;
    
    public byte[] szSetCommunity;
    
    /** UDP接受端口 */
    public BigInteger iPort;
    
    public BigInteger iStatusPollInterval;
    
    public BigInteger iConfPollInterval;
    
    public BigInteger iTimeout;
    
    public BigInteger iRetries;
    
    /** 是否允许使用getbulk批量读取功能: 0:不允许, 1：允许 */
    public AsnVRPV8SnmpParaInt1 iUseGetBulk = new AsnVRPV8SnmpParaInt1();
    
    /** 最小实例数 */
    public BigInteger iMinRepeat;
    
    /** 最大实例数 */
    public BigInteger iMaxRepeat;
    
    /** snmpv3参数: 类UserTable中username成员 */
    public byte[] szDevstrUserName;
    
    /** snmpv3参数: 任意字符串 */
    public byte[] szContextName;
    
    /** snmpv3参数: 任意字符串 */
    public byte[] szContextID;
    
    /** snmpv3参数 (AuthPwd的)认证协议 None =1, MD5 = 4, SHA =5 */
    public BigInteger iAuthProto;
    
    public byte[] szAuthPwd;
    
    /** snmpv3参数 (PrivPwd的)加密协议 NoEncrypt =1, CBCDES = 2 */
    public BigInteger iPrivProto;
    
    public byte[] szPrivPwd;
    
    /** 网元名称 */
    @Optional(value = 0x0, tagClass = 2)
    public byte[] szLocation;
    
    /** snmpv3參數:設備引擎id */
    @Optional(value = 0x1, tagClass = 2)
    public byte[] szEngineID;
    
    public AsnVRPV8SnmpPara()
    {
    }
    
    /**
     * Copy constructor that takes all SNMP parameters of orig through the inherited copy.
     */
    public AsnVRPV8SnmpPara(AsnVRPV8SnmpPara orig)
    {
        copy(orig);
    }
}
