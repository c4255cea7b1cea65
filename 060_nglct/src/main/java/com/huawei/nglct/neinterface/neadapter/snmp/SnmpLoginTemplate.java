/*
 * Holds SNMP login settings for one NE and turns them into an SNMP4J Target through createTarget.
 * Version 3 yields a user-based target whose security level follows which passphrases the USM user
 * has. Any other version yields a community target that uses the write community for set
 * operations and the read community otherwise. Retries, timeout, version and the maximum PDU size
 * are copied onto either kind of target. No address is set, so the caller must add one before
 * sending.
 */
package com.huawei.nglct.neinterface.neadapter.snmp;

import org.snmp4j.CommunityTarget;
import org.snmp4j.Target;
import org.snmp4j.UserTarget;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.OctetString;

/**
 * NE 登录信息模板类。
 * 
 */
public class SnmpLoginTemplate implements TargetFactory
{

    /**
     * SNMP4J version code: 3 selects USM security in createTarget and any other value community
     * security; 0 is SNMPv1.
     */
    private int version = 0;

    private OctetString readcommunity = new OctetString("public");

    private OctetString writeCommunity = new OctetString("private");

    private UsmUser usmUser = null;

    private OctetString contextEngineID = new OctetString();

    private OctetString contextName = new OctetString();

    /**
     * Copied onto each target as its maximum request PDU size (65535 bytes by default).
     */
    private int maxSizeResponsePDU = 65535;

    /**
     * Number of resends after a timeout, copied onto each target.
     */
    private int retries = 3;

    /**
     * Per-attempt wait in milliseconds handed to Target.setTimeout; 5 * 1000 gives five seconds.
     */
    private int timeout = (int)(5 * 1000);

    private int maxRepetitions = 10;

    private int nonRepeaters = 0;

    /**
     * 构造函数。
     * 
     */
    public SnmpLoginTemplate()
    {
    }

    /**
     * 设置SNMP版本。
     * 
     * @param version
     *            int
     */
    public void setVersion(int version)
    {
        this.version = version;
    }

    /**
     * 获取SNMP版本。
     * 
     * @return int
     */
    public int getVersion()
    {
        return this.version;
    }

    /**
     * 设置共同体。
     * 
     * @param community
     *            OctetString
     */
    public void setReadCommunity(OctetString community)
    {
        this.readcommunity = community;
    }

    /**
     * 获取共同体。
     * 
     * @return OctetString
     */
    public OctetString getCommunity()
    {
        return this.readcommunity;
    }

    /**
     * 设置用户共同体。
     * 
     * @param writeCommunity
     *            OctetString
     */
    public void setWriteCommunity(OctetString writeCommunity)
    {
        this.writeCommunity = writeCommunity;
    }

    /**
     * 获取用户共同体。
     * 
     * @return OctetString
     */
    public OctetString getWriteCommunity()
    {
        return this.writeCommunity;
    }

    /**
     * 设置用户。
     * 
     * @param usmUser
     *            UsmUser
     */
    public void setUsmUser(UsmUser usmUser)
    {
        this.usmUser = usmUser;
    }

    /**
     * 获取用户。
     * 
     * @return UsmUser
     */
    public UsmUser getUsmUser()
    {
        return this.usmUser;
    }

    /**
     * 设置超时重发次数。
     * 
     * @param retries
     *            int
     */
    public void setRetries(int retries)
    {
        this.retries = retries;
    }

    /**
     * 获取超时重发次数。
     * 
     * @return int
     */
    public int getRetries()
    {
        return this.retries;
    }

    /**
     * 设置超时时间。
     * 
     * @param timeout
     *            int
     */
    public void setTimeout(int timeout)
    {
        this.timeout = timeout;
    }

    /**
     * 获取超时时间。
     * 
     * @return int
     */
    public int getTimeout()
    {
        return this.timeout;
    }

    /**
     * 创建SnmpTarget。
     * 
     * @param isSetOp
     *            boolean
     * @return Target
     */
    @Override
    public Target createTarget(boolean isSetOp)
    {
        Target _target = null;
        OctetString community = this.readcommunity;
        // Requires usmUser to be set when version is 3, because its passphrases and security name
        // are read without a null check.
        if (this.version == 3) // 是V3
        {
            UserTarget target = new UserTarget();
            _target = target;

            // Authentication without privacy gives AUTH_NOPRIV. A privacy passphrase with no
            // authentication passphrase still gives NOAUTH_NOPRIV, because privacy is only checked
            // inside the authentication branch.
            if (this.getUsmUser().getAuthenticationPassphrase() != null) // 需要认证
            {
                if (this.getUsmUser().getPrivacyPassphrase() != null) // 需要加密
                {
                    target.setSecurityLevel(SecurityLevel.AUTH_PRIV);
                }
                else
                // 不需加密
                {
                    target.setSecurityLevel(SecurityLevel.AUTH_NOPRIV);
                }
            }
            else
            // 不需要认证
            {
                target.setSecurityLevel(SecurityLevel.NOAUTH_NOPRIV);
            }

            target.setSecurityName(this.getUsmUser().getSecurityName());
        }
        else
        {
            // Create Target

            if (isSetOp)// 如果是Set操作
            {
                // Only v1/v2c targets switch to the write community; for example, on a default
                // template a set sends community private and a get sends public.
                community = this.writeCommunity;
            }

            CommunityTarget target = new CommunityTarget();

            target.setCommunity(community);
            _target = target;
        }

        // The response-size field feeds the request-size setter, and the same settings apply to
        // both target kinds.
        _target.setMaxSizeRequestPDU(this.maxSizeResponsePDU);
        _target.setRetries(this.retries);
        _target.setTimeout(this.timeout);
        _target.setVersion(this.version);

        return _target;
    }

    public void setContextEngineID(OctetString contextEngineID)
    {
        this.contextEngineID = contextEngineID;
    }

    public OctetString getContextEngineID()
    {
        return contextEngineID;
    }

    public void setContextName(OctetString contextName)
    {
        this.contextName = contextName;
    }

    public OctetString getContextName()
    {
        return contextName;
    }

}
