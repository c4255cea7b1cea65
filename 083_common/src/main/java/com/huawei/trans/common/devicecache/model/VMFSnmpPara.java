/*
 * Holds a device's SNMP access settings and converts them to and from the AsnSnmpPara message
 * form. toAsn copies each number into a BigInteger and encrypts the two community strings and the
 * two passwords with the working key under AES/CBC/NoPadding. getEntityfromAsn reads them back: it
 * first checks paramMap for an IsRSASnmpPara flag to choose between RSA-then-AES decryption and
 * working-key AES alone. Both converters go through the getters and setters, although the fields
 * are also public. aesCipherDecrypt returns its input unchanged, or an empty string for null,
 * instead of throwing.
 */
package com.huawei.trans.common.devicecache.model;

import com.huawei.commextend.security.IRSACipherOper;
import com.huawei.commextend.security.RSACipherMgr;
import com.huawei.trans.common.util.TECommonUtils;
import com.beldatra.external.cbb.baseutil.CipherException;
import com.beldatra.external.dsf.cbb.serverutil.ExternalUtil;
import com.beldatra.imap.common.asn1.common.check.AsnSnmpPara;
import com.beldatra.imap.common.asn1.common.license.AsnMap;
import com.beldatra.imap.common.asn1.common.query.AsnMapItem;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * VMF snmp parameter 
 */
public class VMFSnmpPara {
    
    /**
     * Used only to log cipher failures, which are reported without the exception or the value
     * involved.
     */
    private static final Logger logger = LoggerFactory.getLogger(VMFSnmpPara.class);
    
    /**
     * 主动添加标志
     */
    public boolean isAddDevice = false;
    
    // LR添加设备标志
    public boolean isLRAddDevice = false;
    
    // 设备通信版本号
    public int version;
    
    // 设备读取字
    public String getCommunity;
    
    // 设备写字
    public String setCommunity;
    
    // snmp端口
    public int port;
    
    // 轮询转态间隔
    public int statusPollInterval;
    
    // 配置同步间隔
    public int confPollInterval;
    
    // 超时
    public int timeOut;
    
    // 重试次数
    public int reTries;
    
    // 是否使用GetBulk协议
    public int useGetBulk;

    // non repeat计数
    public int nonRepeat;
    
    /**
     * Copied to and from iMaxRepeat, while nonRepeat travels in iMinRepeat, so any change to these
     * mappings has to be made in both converters.
     */
    public int maxRepeat;

    // 用户名
    public String username;

    // 上下文名称
    public String contextName;

    // 上下文id
    public String contextID;

    // 认证协议
    public int authProto;

    // 认证密码
    public String authPwd;

    // 隐私协议
    public int privProto;

    // 隐私密码
    public String privPwd;

    //地址信息
    public String location;

    /**
     * A fresh instance has numeric fields at 0 and string fields at null. Before toAsn, contextID,
     * contextName, username, privPwd, authPwd, getCommunity and setCommunity must all be set,
     * because toAsn calls methods on each of them directly.
     */
    public VMFSnmpPara() {
        super();
    }
    
    public boolean isLRAddDevice() {
        return isLRAddDevice;
    }

    public void setLRAddDevice(boolean isLRAddDevice) {
        this.isLRAddDevice = isLRAddDevice;
    }
    
    /**
     * getEntityfromAsn sets this flag to true on every object it builds.
     */
    public boolean isAddDevice() {
        return isAddDevice;
    }

    public void setAddDevice(boolean isAddDevice) {
        this.isAddDevice = isAddDevice;
    }

    /**
     * 对象转化为asn
     * @param snmp 网元通信协议
     * @return AsnSnmpPara
     */
    public static AsnSnmpPara toAsn(VMFSnmpPara snmp) {
        AsnSnmpPara asnsnmp = new AsnSnmpPara();
        asnsnmp.iPort = BigInteger.valueOf(snmp.getPort());
        asnsnmp.iVersion.value = BigInteger.valueOf(snmp.getVersion());
        asnsnmp.iRetries = BigInteger.valueOf(snmp.getReTries());
        asnsnmp.iTimeout = BigInteger.valueOf(snmp.getTimeOut());
        asnsnmp.iStatusPollInterval = BigInteger.valueOf(snmp.getStatusPollInterval());
        asnsnmp.iConfPollInterval = BigInteger.valueOf(snmp.getConfPollInterval());
        asnsnmp.iMaxRepeat = BigInteger.valueOf(snmp.getMaxRepeat());
        // nonRepeat goes into iMinRepeat, and getEntityfromAsn reads it back from that same field.
        asnsnmp.iMinRepeat = BigInteger.valueOf(snmp.getNonRepeat());
        asnsnmp.iUseGetBulk.value = BigInteger.valueOf(snmp.getUseGetBulk());
        asnsnmp.iPrivProto = BigInteger.valueOf(snmp.getPrivProto());
        asnsnmp.iAuthProto = BigInteger.valueOf(snmp.getAuthProto());
        // getBytes uses the platform default charset, the same one new String uses when
        // getEntityfromAsn reads these fields back.
        asnsnmp.szContextID = snmp.getContextID().getBytes();
        asnsnmp.szContextName = snmp.getContextName().getBytes();
        asnsnmp.szDevstrUserName = snmp.getUsername().getBytes();
        // Secrets are encrypted in this order: privPwd, authPwd, getCommunity, setCommunity. If
        // one throws CipherException, the rest are skipped. For example, a failure on authPwd
        // leaves szPrivPwd set but szAuthPwd and both community fields as the new AsnSnmpPara had
        // them, and the object is still returned.
        try {
            asnsnmp.szPrivPwd = new String(ExternalUtil
                    .encryptByWorkingKey(snmp.getPrivPwd().toCharArray(), "AES/CBC/NoPadding"))
                            .getBytes();
            asnsnmp.szAuthPwd = new String(ExternalUtil
                    .encryptByWorkingKey(snmp.getAuthPwd().toCharArray(), "AES/CBC/NoPadding"))
                            .getBytes();
            asnsnmp.szGetCommunity = new String(
                    ExternalUtil.encryptByWorkingKey(snmp.getGetCommunity().toCharArray(),
                            "AES/CBC/NoPadding")).getBytes();
            asnsnmp.szSetCommunity = new String(
                    ExternalUtil.encryptByWorkingKey(snmp.getSetCommunity().toCharArray(),
                            "AES/CBC/NoPadding")).getBytes();
        } catch (CipherException e) {
            logger.error("toAsn error.");
        }
        // Location is optional: when it is null, szLocation stays as AsnSnmpPara constructed it.
        if (null != snmp.getLocation()) {
            asnsnmp.szLocation = snmp.getLocation().getBytes();
        }
        return asnsnmp;
    }

    /**
     * asn对象转化为snmp
     * @param asnsnmp 网元通信协议asn
     * @param iEmState 状态
     * @param isAutoAdd 是否自动添加
     * @param paramMap 负载
     * @return VMFSnmpPara
     */
    public static VMFSnmpPara getEntityfromAsn(AsnSnmpPara asnsnmp, BigInteger iEmState,
            boolean isAutoAdd, AsnMap paramMap) {
        VMFSnmpPara snmpPara = new VMFSnmpPara();
        snmpPara.setVersion(asnsnmp.iVersion.value.intValue());
        snmpPara.setPort(asnsnmp.iPort.intValue());
        snmpPara.setTimeOut(asnsnmp.iTimeout.intValue());
        snmpPara.setReTries(asnsnmp.iRetries.intValue());
        snmpPara.setConfPollInterval(asnsnmp.iConfPollInterval.intValue());
        snmpPara.setStatusPollInterval(asnsnmp.iStatusPollInterval.intValue());
        snmpPara.setUseGetBulk(asnsnmp.iUseGetBulk.value.intValue());
        snmpPara.setNonRepeat(asnsnmp.iMinRepeat.intValue());
        snmpPara.setMaxRepeat(asnsnmp.iMaxRepeat.intValue());
        snmpPara.setUsername(new String(asnsnmp.szDevstrUserName));
        snmpPara.setContextName(new String(asnsnmp.szContextName));
        snmpPara.setContextID(new String(asnsnmp.szContextID));
        snmpPara.setAuthProto(asnsnmp.iAuthProto.intValue());
        snmpPara.setAuthPwd(new String(asnsnmp.szAuthPwd));
        snmpPara.setPrivProto(asnsnmp.iPrivProto.intValue());
        snmpPara.setPrivPwd(new String(asnsnmp.szPrivPwd));
        // The flag becomes true if any map item whose key equals IsRSASnmpPara, ignoring case, has
        // iValue 1. Later items never switch it back, so items IsRSASnmpPara=1 then
        // isrsasnmppara=0 still give true. A null or empty map, or one without the key, keeps the
        // non-RSA path.
        boolean isRsaMode = false;
        if (!CollectionUtils.isEmpty(paramMap)) {
            for (Object item : paramMap) {
                // Each element is cast to AsnMapItem, so an element of any other type throws
                // ClassCastException.
                AsnMapItem asnMapItem = (AsnMapItem) item;
                if ("IsRSASnmpPara".equalsIgnoreCase(new String(asnMapItem.key))) {
                    isRsaMode = (BigInteger.ONE.intValue() == asnMapItem.iValue.intValue()) ? true
                            : isRsaMode;
                }
            }
        }
        // RSA path: each value is first RSA-decrypted through getDeCryptPara, then passed through
        // TECommonUtils.aesCipherDecrypt, removing the two layers in that order.
        if (isRsaMode) {
            snmpPara.setGetCommunity(getDeCryptPara(new String(asnsnmp.szGetCommunity)));
            snmpPara.setSetCommunity(getDeCryptPara(new String(asnsnmp.szSetCommunity)));
            snmpPara.setAuthPwd(getDeCryptPara(new String(asnsnmp.szAuthPwd)));
            snmpPara.setPrivPwd(getDeCryptPara(new String(asnsnmp.szPrivPwd)));
            // RSA解密后再进行AES解密
            snmpPara.setGetCommunity(TECommonUtils.aesCipherDecrypt(snmpPara.getCommunity));
            snmpPara.setSetCommunity(TECommonUtils.aesCipherDecrypt(snmpPara.setCommunity));
            snmpPara.setAuthPwd(TECommonUtils.aesCipherDecrypt(snmpPara.authPwd));
            snmpPara.setPrivPwd(TECommonUtils.aesCipherDecrypt(snmpPara.privPwd));
        } else {
            // Non-RSA path uses the private aesCipherDecrypt below, which hands back the input
            // text when working-key decryption yields nothing.
            snmpPara.setGetCommunity(aesCipherDecrypt(new String(asnsnmp.szGetCommunity)));
            snmpPara.setSetCommunity(aesCipherDecrypt(new String(asnsnmp.szSetCommunity)));
            snmpPara.setAuthPwd(aesCipherDecrypt(new String(asnsnmp.szAuthPwd)));
            snmpPara.setPrivPwd(aesCipherDecrypt(new String(asnsnmp.szPrivPwd)));
        }
        // Marked as an added device whatever the incoming parameters say.
        snmpPara.setAddDevice(true);
        // When szLocation is null, location stays null as the constructor left it.
        if (asnsnmp.szLocation != null) {
            snmpPara.setLocation(new String(asnsnmp.szLocation));
        }
        return snmpPara;
    }

    /**
     * Null input gives an empty string. A null decrypt result or a CipherException returns the
     * input unchanged, so text that is not valid ciphertext reaches the caller as it is.
     */
    private static String aesCipherDecrypt(String encrypteddSnmpPara) {
        if (null == encrypteddSnmpPara) {
            return "";
        }
        char[] decrypt = null;
        try {
            decrypt = ExternalUtil.decryptByWorkingKey(encrypteddSnmpPara.toCharArray(),
                    "AES/CBC/NoPadding");
            if (null == decrypt) {
                return encrypteddSnmpPara;
            }
        } catch (CipherException e) {
            logger.error("aesCipherDecrypt error.");
        }

        // Covers the exception path, where decrypt is still null after the catch block.
        if (null == decrypt) {
            return encrypteddSnmpPara;
        }
        return new String(decrypt);
    }

    /**
     * 获取解密密码
     * @param strEmfPara 密文密码
     * @return String 明文密码
     */
    public static String getDeCryptPara(String strEmfPara) {
        // A null argument throws NullPointerException here; an empty string returns an empty
        // string without touching the RSA manager.
        if (strEmfPara.isEmpty()) {
            return "";
        }
        // Decrypts with the cipher operator held by the RSACipherMgr singleton and turns the
        // result straight into a String.
        IRSACipherOper cipherOper = RSACipherMgr.getInstance().getCipherOper();
        return new String(cipherOper.decrypt(strEmfPara));
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getGetCommunity() {
        return getCommunity;
    }

    public void setGetCommunity(String getCommunity) {
        this.getCommunity = getCommunity;
    }

    public String getSetCommunity() {
        return setCommunity;
    }

    public void setSetCommunity(String setCommunity) {
        this.setCommunity = setCommunity;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getStatusPollInterval() {
        return statusPollInterval;
    }

    public void setStatusPollInterval(int statusPollInterval) {
        this.statusPollInterval = statusPollInterval;
    }

    public int getConfPollInterval() {
        return confPollInterval;
    }

    public void setConfPollInterval(int confPollInterval) {
        this.confPollInterval = confPollInterval;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public int getReTries() {
        return reTries;
    }

    public void setReTries(int reTries) {
        this.reTries = reTries;
    }

    public int getUseGetBulk() {
        return useGetBulk;
    }

    public void setUseGetBulk(int useGetBulk) {
        this.useGetBulk = useGetBulk;
    }

    public int getNonRepeat() {
        return nonRepeat;
    }

    public void setNonRepeat(int nonRepeat) {
        this.nonRepeat = nonRepeat;
    }

    public int getMaxRepeat() {
        return maxRepeat;
    }

    public void setMaxRepeat(int maxRepeat) {
        this.maxRepeat = maxRepeat;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContextName() {
        return contextName;
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public String getContextID() {
        return contextID;
    }

    public void setContextID(String contextID) {
        this.contextID = contextID;
    }

    public int getAuthProto() {
        return authProto;
    }

    public void setAuthProto(int authProto) {
        this.authProto = authProto;
    }

    public String getAuthPwd() {
        return authPwd;
    }

    public void setAuthPwd(String authPwd) {
        this.authPwd = authPwd;
    }

    public int getPrivProto() {
        return privProto;
    }

    public void setPrivProto(int privProto) {
        this.privProto = privProto;
    }

    public String getPrivPwd() {
        return privPwd;
    }

    public void setPrivPwd(String privPwd) {
        this.privPwd = privPwd;
    }

    public String getLocation() {
        return location;
    }

    /**
     * location may stay null. toAsn then leaves szLocation alone, and getEntityfromAsn leaves
     * location null when szLocation is null.
     */
    public void setLocation(String location) {
        this.location = location;
    }
}
