package com.huawei.uflight.qxprotocol.snmp;

import com.huawei.uflight.util.SecurityUtil;

import java.io.IOException;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.TransportMapping;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.event.ResponseListener;
import org.snmp4j.log.LogAdapter;
import org.snmp4j.log.LogFactory;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.OctetString;

/**
 * 负责和网元层的SNMP通信
 */
public class SnmpCommuMgr {
    private static SnmpCommuMgr pInstance = null;
    private static TransportMapping<QxAddress> transport;
    private static Snmp snmp;

    /**
     * Stays -1 until init is called, so init must run before any send.
     */
    private static int iSnmpVersion = -1; //SNMPv1, SNMPv2 v3等
    private static String strSnmpCommunity = ""; // SNMP的 community

    private static final LogAdapter LOGGER = LogFactory.getLogger(SnmpCommuMgr.class);

    /**
     * Snmp is built on the transport before listen() starts delivering messages, so received
     * messages reach it. A listen failure is only logged, and the instance is still returned.
     */
    public static synchronized SnmpCommuMgr instance()
    {
        if (pInstance == null)
        {
            transport = new DefaultSnmpTransportMgr();
            snmp = new Snmp( transport );
            pInstance = new SnmpCommuMgr();
            try {
                transport.listen();
            } catch (IOException e) {
                LOGGER.error( e );
            }
        }
        return pInstance;
    }

    /**
     * Not final and shared, so a change applies to every later send. Three retries allow up to
     * four attempts per request, each waiting timeout milliseconds.
     */
    static int RETRYTIMES = 3; //SNMP重试次数
    /**
     * Blocks until a response arrives or all attempts time out. On timeout the event's response is
     * null.
     */
    public ResponseEvent send(PDU pdu, long ulNeID, int timeout) throws IOException {
        Address targetAddress = new QxAddress(ulNeID);
        // this could be done in the factory once as well since the
        // target properties usually do not change for one address
        CommunityTarget target = new CommunityTarget();
        target.setCommunity(new OctetString(getSnmpCommunity()));
        target.setAddress(targetAddress);

        // set timeout and retries according to your needs
        target.setTimeout(timeout);
        //First version is 0!
        target.setVersion(iSnmpVersion);
        target.setRetries(RETRYTIMES);
        return snmp.send(pdu, target);
    }

    /**
     * Returns at once, and the listener later gets the response or the timeout. No user handle is
     * passed.
     */
    public void send(PDU pdu, long ulNeID, int timeout, ResponseListener listener) throws IOException {
        Address targetAddress = new QxAddress(ulNeID);

        // this could be done in the factory once as well since the
        // target properties usually do not change for one address
        CommunityTarget target = new CommunityTarget();
        target.setCommunity(new OctetString(getSnmpCommunity()));
        target.setAddress(targetAddress);

        // set timeout and retries according to your needs
        target.setTimeout(timeout);
        //First version is 0!
        target.setVersion(iSnmpVersion);
        target.setRetries(RETRYTIMES);

        snmp.send(pdu, target, null, listener);
    }

    /**
     * strSnmpCommunity is stored encrypted and is decrypted on every send.
     */
    public static void init(int iSnmpVersion, String strSnmpCommunity) {
        SnmpCommuMgr.iSnmpVersion = iSnmpVersion;
        SnmpCommuMgr.strSnmpCommunity = strSnmpCommunity;
    }

    private String getSnmpCommunity() {
        // 对 strSnmpCommunity 进行解码处理
        String tmp = SecurityUtil.decryptByBlowfish(strSnmpCommunity);
        // A failed decryption gives an empty community instead of null.
        if (tmp == null) {
            return "";
        }
        return tmp;
    }
}
