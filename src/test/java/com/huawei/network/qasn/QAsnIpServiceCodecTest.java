/*
 * Builds requests of three IP service families, encodes each one, decodes it into a fresh object
 * and encodes that again. roundTrip asserts that both encodings are byte-equal before the tests
 * check single fields. The fixtures set some optional fields and leave others null, so each test
 * checks that set values, including zero, come back and that null ones stay null.
 * explicitPathRequest is reused by the truncation test, which expects the decoder to reject the
 * cut bytes.
 */
package com.huawei.network.qasn;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3VPNMulticastInfo;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnNGSPMSI;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnNGSPMSIList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathHop;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateExPathReq;
import com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnTunnelKeyEx;
import com.huawei.network.qasn.m_q_sdn_e2e_op.QAsnSdnGetQryTnlByTunnelKeyReq;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Messages of the IP service families (tunnel, SDN E2E, L3VPN) go through the FStru encoder and
 * come back equal: decoding and encoding again gives the same bytes, and optional fields that were
 * absent stay absent.
 */
class QAsnIpServiceCodecTest {

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] encode(FStruct s) throws FStruException {
        FStruEncoder enc = new FStruEncoder();
        s.serialize(enc);
        return enc.toByteArray();
    }

    /**
     * Re-encoding the decoded object and comparing bytes catches any field lost, added or changed
     * in decoding, even fields the test does not assert; out is returned with its own type, so
     * callers need no cast.
     */
    private static <T extends FStruct> T roundTrip(FStruct in, T out) throws FStruException {
        byte[] der = encode(in);
        out.deserialize(new FStruDecoder(der));
        assertArrayEquals(der, encode(out));
        return out;
    }

    /**
     * Sets only the hop number, next hop and routing style; the optional operation mask and path
     * name are left unset.
     */
    private static QAsnExpathHop hop(int no, String nextHop) {
        QAsnExpathHop hop = new QAsnExpathHop();
        hop.iHopNo = no;
        hop.strNextHop = utf8(nextHop);
        hop.iRoutingStyle = 1;
        return hop;
    }

    private static QAsnCreateExPathReq explicitPathRequest() {
        QAsnCreateExPathReq req = new QAsnCreateExPathReq();
        req.iUserID = 7;
        req.oExpath.oExpathKey.neID = 5;
        // Setting poVrID to 0 lets the test tell a zero value from an absent one; it must come
        // back as Integer 0.
        req.oExpath.oExpathKey.poVrID = 0;
        req.oExpath.oExpathKey.strExpathName = utf8("path-a");
        QAsnExpathHop first = hop(1, "10.0.0.1");
        // Only the first hop gets the optional mask and path name, so the two hops show a set case
        // and an unset case in one list.
        first.poOperMask = 1;
        first.poExpathName = utf8("path-a");
        req.oExpath.lstExpathHop.addElement(first);
        req.oExpath.lstExpathHop.addElement(hop(2, "10.0.0.2"));
        return req;
    }

    @Test
    void tunnelExplicitPathRequestKeepsHopsInOrderWithTheirOptionalFields() throws Exception {
        QAsnCreateExPathReq back = roundTrip(explicitPathRequest(), new QAsnCreateExPathReq());

        assertEquals(7, back.iUserID);
        // bestEffort was never set and must come back null.
        assertNull(back.bestEffort);
        assertEquals(5, back.oExpath.oExpathKey.neID);
        assertEquals(Integer.valueOf(0), back.oExpath.oExpathKey.poVrID);
        assertEquals(2, back.oExpath.lstExpathHop.size());
        QAsnExpathHop first = (QAsnExpathHop) back.oExpath.lstExpathHop.elementAt(0);
        QAsnExpathHop second = (QAsnExpathHop) back.oExpath.lstExpathHop.elementAt(1);
        assertArrayEquals(utf8("10.0.0.1"), first.strNextHop);
        assertEquals(Integer.valueOf(1), first.poOperMask);
        assertArrayEquals(utf8("path-a"), first.poExpathName);
        assertEquals(2, second.iHopNo);
        assertNull(second.poOperMask);
        assertNull(second.poExpathName);
    }

    @Test
    void sdnTunnelKeyQueryRoundTrip() throws Exception {
        QAsnSdnGetQryTnlByTunnelKeyReq req = new QAsnSdnGetQryTnlByTunnelKeyReq();
        req.bIsReadAll = true;
        // Two keys with tunnel ids 11 and 12, alike apart from their id-based names; only the
        // second gets a serial number below.
        for (int id : new int[] {11, 12}) {
            QAsnSdnTunnelKeyEx key = new QAsnSdnTunnelKeyEx();
            key.oTunnelKey.strFDN = utf8("NE=3,Tunnel=" + id);
            key.oTunnelKey.strMOC = utf8("Tunnel");
            key.oTunnelKey.neID = 3;
            key.iTunnelID = id;
            key.strTunnelIFName = utf8("Tunnel" + id);
            key.strTunnelName = utf8("to-pe" + id);
            req.lstTunnelKey.addElement(key);
        }
        ((QAsnSdnTunnelKeyEx) req.lstTunnelKey.elementAt(1)).oTunnelKey.poSerialNum = utf8("SN");

        QAsnSdnGetQryTnlByTunnelKeyReq back = roundTrip(req, new QAsnSdnGetQryTnlByTunnelKeyReq());

        assertEquals(true, back.bIsReadAll);
        QAsnSdnTunnelKeyEx first = (QAsnSdnTunnelKeyEx) back.lstTunnelKey.elementAt(0);
        QAsnSdnTunnelKeyEx second = (QAsnSdnTunnelKeyEx) back.lstTunnelKey.elementAt(1);
        assertEquals(11, first.iTunnelID);
        // The first key had no serial number, so it stays absent even though its neighbour in the
        // list has one.
        assertNull(first.oTunnelKey.poSerialNum);
        assertArrayEquals(utf8("NE=3,Tunnel=12"), second.oTunnelKey.strFDN);
        assertArrayEquals(utf8("SN"), second.oTunnelKey.poSerialNum);
        assertArrayEquals(utf8("to-pe12"), second.strTunnelName);
    }

    @Test
    void l3vpnMulticastCarriesNgSpmsiEntriesWithOnlyTheirSetFields() throws Exception {
        QAsnL3VPNMulticastInfo mcast = new QAsnL3VPNMulticastInfo();
        mcast.neID = 9;
        // Only the NG S-PMSI list is set; the other two optional configs stay null and are checked
        // as absent after the round trip.
        mcast.poMvpnNGSpmsiList = new QAsnNGSPMSIList();
        QAsnNGSPMSI full = new QAsnNGSPMSI();
        full.poHoldDownTime = 60;
        full.poSwitchDelay = 5;
        full.poRevertDelay = 30;
        full.poOperMask = 1;
        // The partial entry sets only the switch delay, so its other three fields must decode as
        // null.
        QAsnNGSPMSI partial = new QAsnNGSPMSI();
        partial.poSwitchDelay = 8;
        mcast.poMvpnNGSpmsiList.addElement(full);
        mcast.poMvpnNGSpmsiList.addElement(partial);

        QAsnL3VPNMulticastInfo back = roundTrip(mcast, new QAsnL3VPNMulticastInfo());

        assertEquals(9, back.neID);
        assertNull(back.poMvpnSpmsiTunnelCfgList);
        assertNull(back.poMvpnIpmsiTunnelCfg);
        QAsnNGSPMSI first = (QAsnNGSPMSI) back.poMvpnNGSpmsiList.elementAt(0);
        QAsnNGSPMSI second = (QAsnNGSPMSI) back.poMvpnNGSpmsiList.elementAt(1);
        assertEquals(Integer.valueOf(60), first.poHoldDownTime);
        assertEquals(Integer.valueOf(30), first.poRevertDelay);
        assertEquals(Integer.valueOf(1), first.poOperMask);
        assertNull(second.poHoldDownTime);
        assertEquals(Integer.valueOf(8), second.poSwitchDelay);
        assertNull(second.poRevertDelay);
        assertNull(second.poOperMask);
    }

    @Test
    void truncatedTunnelRequestIsRejected() throws Exception {
        byte[] der = encode(explicitPathRequest());
        // Cutting 4 bytes off the end must make deserialize throw FStruException.
        byte[] cut = Arrays.copyOf(der, der.length - 4);
        assertThrows(FStruException.class, () -> new QAsnCreateExPathReq().deserialize(new FStruDecoder(cut)));
    }
}
