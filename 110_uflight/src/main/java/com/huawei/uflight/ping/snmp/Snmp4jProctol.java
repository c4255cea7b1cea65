/*
 * Translates the integer protocol codes from SNMPv3 parameters into SNMP4J authentication and
 * privacy protocol OIDs. Two static tables, filled once at class load, back the two lookup
 * methods. The methods hold no other state, so they need no call order.
 */
package com.huawei.uflight.ping.snmp;

import com.huawei.uflight.ping.snmp4j.PrivateAES128;
import com.huawei.uflight.ping.snmp4j.PrivateAES192;
import com.huawei.uflight.ping.snmp4j.PrivateAES256;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.security.AuthHMAC128SHA224;
import org.snmp4j.security.AuthHMAC192SHA256;
import org.snmp4j.security.AuthHMAC256SHA384;
import org.snmp4j.security.AuthHMAC384SHA512;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.Priv3DES;
import org.snmp4j.security.PrivDES;
import org.snmp4j.smi.OID;

public class Snmp4jProctol {
    private static final Logger LOG = LoggerFactory.getLogger(Snmp4jProctol.class);

    // 认证协议
    private static final int AUTHPROTO_NONE = 1;
    private static final int AUTHPROTO_HMACMD5 = 2;
    private static final int AUTHPROTO_HMACSHA = 3;
    private static final int AUTHPROTO_HMAC128SHA224 = 4;
    private static final int AUTHPROTO_HMAC192SHA256 = 5;
    private static final int AUTHPROTO_HMAC256SHA384 = 6;
    private static final int AUTHPROTO_HMAC384SHA512 = 7;
    /**
     * Code 1 is stored with a null value, so asking for it returns null exactly as an unmapped
     * code does; callers cannot tell the two apart by the result.
     */
    private static final Map<Integer, OID> AUTHPROTO_MAP = new HashMap<>();
    static {
        AUTHPROTO_MAP.put(AUTHPROTO_NONE, null);
        AUTHPROTO_MAP.put(AUTHPROTO_HMACMD5, AuthMD5.ID);
        AUTHPROTO_MAP.put(AUTHPROTO_HMACSHA, AuthSHA.ID);
        AUTHPROTO_MAP.put(AUTHPROTO_HMAC128SHA224, AuthHMAC128SHA224.ID);
        AUTHPROTO_MAP.put(AUTHPROTO_HMAC192SHA256, AuthHMAC192SHA256.ID);
        AUTHPROTO_MAP.put(AUTHPROTO_HMAC256SHA384, AuthHMAC256SHA384.ID);
        AUTHPROTO_MAP.put(AUTHPROTO_HMAC384SHA512, AuthHMAC384SHA512.ID);
    }
    // 加密协议
    private static final int PRIVPROTO_NONE = 1;
    private static final int PRIVPROTO_DES = 2;
    private static final int PRIVPROTO_3DES = 3;
    private static final int PRIVPROTO_AES128 = 4;
    /**
     * The privacy codes are not contiguous: after 4, the AES192 and AES256 entries use 20 and 21,
     * so codes 5 to 19 come back as unknown.
     */
    private static final int PRIVPROTO_AES192 = 20;
    private static final int PRIVPROTO_AES256 = 21;
    private static final Map<Integer, OID> PRIVPROTO_MAP = new HashMap<>();
    static {
        PRIVPROTO_MAP.put(PRIVPROTO_NONE, null);
        PRIVPROTO_MAP.put(PRIVPROTO_DES, PrivDES.ID);
        PRIVPROTO_MAP.put(PRIVPROTO_3DES, Priv3DES.ID);
        // These three map to the AES classes in this program's snmp4j package, not to SNMP4J's own
        // AES classes.
        PRIVPROTO_MAP.put(PRIVPROTO_AES128, PrivateAES128.ID);
        PRIVPROTO_MAP.put(PRIVPROTO_AES192, PrivateAES192.ID);
        PRIVPROTO_MAP.put(PRIVPROTO_AES256, PrivateAES256.ID);
    }

    /**
     * @param id 认证协议编号
     * @return 返回认证协议
     */
    public OID getAuthProtocol(int id) {
        OID oid = AUTHPROTO_MAP.get(id);
        // Both a null-valued code such as 1 and an absent code land here, so selecting no
        // authentication also writes this error line.
        if (oid == null) {
            LOG.error("unknown AuthProtocol id is {}.", id);
        }
        return oid;
    }

    /**
     * @param id 加密协议编号
     * @return 返回加密协议
     */
    public OID getAuthPrivateProtocol(int id) {
        OID oid = PRIVPROTO_MAP.get(id);
        if (oid == null) {
            LOG.error("unknown AuthPrivateProtocol id is {}.", id);
        }
        return oid;
    }

}
