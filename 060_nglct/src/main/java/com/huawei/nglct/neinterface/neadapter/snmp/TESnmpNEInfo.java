/*
 * Describes one NE by its Neid and Snmpparam login record, and builds the SNMP4J targets and PDUs
 * used to reach it on demand. The UDP address is resolved once in the constructor from the NE's IP
 * and the template port. getTarget then creates a fresh target on every call, choosing user-based
 * or community security by the template version. As a PDUFactory it is handed to TableUtils, so
 * table walks and row edits get ScopedPDUs with the template's context for version 3 and plain
 * PDUs otherwise.
 */
package com.huawei.nglct.neinterface.neadapter.snmp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.snmp.Neid;
import com.huawei.nglct.nelist.snmpparams.Snmpparam;

import java.net.InetAddress;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Target;
import org.snmp4j.UserTarget;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.util.PDUFactory;

/**
 * SNMPNE 相关的属性及地址存储。
 * 
 */
public class TESnmpNEInfo implements PDUFactory
{
    private int neType = 1000;

    private String version = "5.1000.01.01";

    // NE的SNMP登录参数
    private Snmpparam template = null;
    
    //Ne的实际信息
    private Neid neinfo = null;

    /**
     * Resolved in the constructor; it stays null if resolution fails, and every target built
     * afterwards carries that null address.
     */
    private Address address = null;
    
    /**
     * NE的构造方法。
     * 
     */
    public TESnmpNEInfo(Neid neinfo , Snmpparam loginTemplate )
    {        
        this.template=loginTemplate;
        this.neinfo=neinfo;
        try
        {
            // InetAddress.getByName may do a DNS lookup for a host name. Failures are logged and
            // not rethrown, so construction still succeeds.
            address = new UdpAddress(InetAddress.getByName(neinfo.getIp()),
                    loginTemplate.getPort());
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("parese address error", e);
        }
    }

    public String getNEIP()
    {
        return neinfo.getIp();
    }

    public Address getAddress()
    {
        return address;
    }

    public String getNESimpleDesc()
    {
        return "";
    }

    /**
     * 创建PDU。
     * 
     * @param target
     *            Target NE的发送Target
     * @return PDU 创建的PDU
     */
    public PDU createPDU(Target target)
    {
        PDU request = null;
        // V3
        if (template.getVersion() == 3)
        {
            request = new ScopedPDU();
            ScopedPDU scopedPDU = (ScopedPDU) request;
            // Context engine ID and name are set only when present in the template; otherwise the
            // ScopedPDU keeps its defaults.
            if (template.getContextID() != null)
            {
                scopedPDU.setContextEngineID(new OctetString(template.getContextID()));
            }
            if (template.getContextName() != null)
            {
                scopedPDU.setContextName(new OctetString(template.getContextName()));
            }
        }
        else
        // V1 and V2c
        {
            request = new PDU();
        }

        return request;
    }

    /**
     * The same PDU as for a target: the message processing model doesn't change it.
     */
    public PDU createPDU(MessageProcessingModel messageProcessingModel)
    {
        return createPDU((Target) null);
    }

    public Target getTarget(int pduType)
    {
        Target _target = null;
        OctetString community = null;
        // As in SnmpLoginTemplate.createTarget, a privacy passphrase counts only when an
        // authentication passphrase is also set.
        if (template.getVersion() == 3 ) // 是V3
        {
            UserTarget target = new UserTarget();
            _target = target;

            if (template.getAuthenticationPassphrase()!= null) // 需要认证
            {
                if (template.getPrivacyPassphrase() != null) // 需要加密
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

            target.setSecurityName(new OctetString(template.getSecurityname()));
        }
        else
        {
            // Create Target
            community = new OctetString(template.getReadcommunity());
            // Only a SET switches to the write community; GET, GETNEXT and GETBULK requests use
            // the read community.
            if (pduType == PDU.SET)// 如果是Set操作
            {
                community = new OctetString(template.getWritecommunity());
            }

            CommunityTarget target = new CommunityTarget();

            target.setCommunity(community);
            _target = target;
        }

        // Unlike SnmpLoginTemplate, the size limit comes from TESnmpConstants and the address is
        // filled in here.
        _target.setAddress(address);
        _target.setMaxSizeRequestPDU(TESnmpConstants.MAXSIZERESPONSEPDU);
        _target.setRetries(template.getRetries());
        _target.setTimeout(template.getTimeout());
        _target.setVersion(template.getVersion());

        return _target;
    }
    
    public void setNeType(int neType)
    {
        this.neType = neType;
    }
    
    public int getNeType()
    {
        return neType;
    }
    
    public void setVersion(String version)
    {
        this.version = version;
    }
    
    public String getVersion()
    {
        return version;
    }
    
}
