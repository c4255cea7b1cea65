/*
 * Builds SNMPv3 targets, scoped PDUs and USM users from one device's VMFSnmpPara on top of
 * AbstractSnmpService. createTarget chooses the security level from which auth and privacy
 * protocol names PROTOCOLS maps to OIDs. addSecurityModelAndUser applies the same rule when it
 * registers the user, so target and user agree. The static block adds the AES privacy protocols to
 * snmp4j's shared registry when the class loads.
 */
package com.huawei.vmf.adapter.alarm.service;

import com.huawei.uflight.ping.snmp.Snmp4jProctol;
import com.huawei.uflight.ping.snmp4j.PrivateAES128;
import com.huawei.uflight.ping.snmp4j.PrivateAES192;
import com.huawei.uflight.ping.snmp4j.PrivateAES256;
import com.huawei.vmf.adapter.alarm.common.VMFSnmpPara;

import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.UserTarget;
import org.snmp4j.mp.MPv3;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

/**
 * 
 * 实现SNMP V3版本操作: the device's user, with authentication and privacy where its protocols are
 * set
 * 
 */
public class SnmpV3Service extends AbstractSnmpService implements ISnmpService {

    /**
     * Maps the device's protocol names to snmp4j OIDs. Both methods below read a null OID as no
     * authentication or no privacy.
     */
    private static final Snmp4jProctol PROTOCOLS = new Snmp4jProctol();

    static {
        // the AES privacy protocols of the platform's device settings
        SecurityProtocols.getInstance().addPrivacyProtocol(new PrivateAES128());
        SecurityProtocols.getInstance().addPrivacyProtocol(new PrivateAES192());
        SecurityProtocols.getInstance().addPrivacyProtocol(new PrivateAES256());
    }

    /**
     * 
     * Snmp v3的构造函数
     * 
     * @param snmpPara
     * @param ip
     */
    public SnmpV3Service(VMFSnmpPara snmpPara, String ip) {
        super(snmpPara, ip);
        // createTarget reads snmpPara, so it must run after super(...). It is final, so no
        // subclass override runs during construction.
        target = createTarget();
    }

    @Override
    protected PDU createPDU(String oid)
    {
        ScopedPDU pdu = new ScopedPDU();
        // The context name is set only when configured; otherwise the PDU's context name is left
        // as constructed.
        if (null != snmpPara.getContextName())
        {
            pdu.setContextName(new OctetString(snmpPara.getContextName()));
        }
        setPDUCommonPara(pdu, oid);
        return pdu;
    }

    @Override
    protected final Target createTarget()
    {
        UserTarget userTarget = new UserTarget();
        setTargetCommonPara(userTarget);
        userTarget.setSecurityName(new OctetString(snmpPara.getUsername()));
        OID auth = PROTOCOLS.getAuthProtocol(snmpPara.getAuthProto());
        // Privacy counts only with authentication. With auth null the level is NOAUTH_NOPRIV
        // whatever priv is, and auth set with priv unmapped gives AUTH_NOPRIV.
        OID priv = PROTOCOLS.getAuthPrivateProtocol(snmpPara.getPrivProto());
        if (null == auth)
        {
            userTarget.setSecurityLevel(SecurityLevel.NOAUTH_NOPRIV);
        }
        else
        {
            userTarget.setSecurityLevel(null == priv ? SecurityLevel.AUTH_NOPRIV : SecurityLevel.AUTH_PRIV);
        }
        return userTarget;
    }

    /**
     * Adds the user-based security model with the device's user to the session.
     */
    @Override
    protected void addSecurityModelAndUser(Snmp snmp)
    {
        // The session's own security model, so that sessions for other devices keep theirs.
        USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);
        ((MPv3) snmp.getMessageProcessingModel(MPv3.ID))
            .setSecurityModels(SecurityModels.getCollection(new SecurityModel[] {usm}));
        // The same user name is both the USM key and the target's security name, so requests find
        // this user.
        OctetString userName = new OctetString(snmpPara.getUsername());
        OID auth = PROTOCOLS.getAuthProtocol(snmpPara.getAuthProto());
        // Priv is looked up only when auth is present, matching createTarget. Passwords are passed
        // only for protocols in use, so a password configured without its protocol is ignored.
        OID priv = (null == auth) ? null : PROTOCOLS.getAuthPrivateProtocol(snmpPara.getPrivProto());
        usm.addUser(userName, new UsmUser(userName, auth, (null == auth) ? null : new OctetString(snmpPara.getAuthPwd()),
            priv, (null == priv) ? null : new OctetString(snmpPara.getPrivPwd())));
    }
}
