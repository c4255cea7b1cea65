/*
 * Each test fills a message with only the fields it needs and passes it through roundTrip, which
 * encodes it, decodes the bytes into a fresh instance and checks that the printed text and the
 * re-encoded bytes match. The test then reads the decoded copy directly. Builders otnXc, cp and
 * column supply repeated sub-structures, so a field left unset stays null and can be checked for
 * absence after decoding. Boxed fields set to 0 show that present-but-zero is kept apart from
 * absent.
 */
package com.huawei.network.qasn;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.huawei.network.qasn.asnptnbgpmplsvpn.QAsnBgpMplsVpnRIP;
import com.huawei.network.qasn.asnptnbgpmplsvpn.QAsnBgpMplsVpnUni;
import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_otnxc.QAsnLockWDMXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXC;
import com.huawei.network.qasn.m_q_otnxc.QAsnWDMTrailXC;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfo;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfoList;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnPGInfo;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnPGTemplate;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnSetPGParaReq;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Messages of the transport families (OTN cross-connections, BGP/MPLS VPN, SDH protection) go
 * through the FStru encoder and come back equal: the same printed value, the same bytes when
 * encoded again, and optional fields that were absent stay absent.
 */
class QAsnTransportCodecTest {

    /**
     * Message strings are byte arrays, so expected values are built the same way and compared by
     * content with assertArrayEquals.
     */
    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A new encoder per call keeps the bytes of one message from mixing with those of another, so
     * encode(in) and encode(out) in roundTrip are comparable.
     */
    private static byte[] encode(FStruct s) throws FStruException {
        FStruEncoder enc = new FStruEncoder();
        s.serialize(enc);
        return enc.toByteArray();
    }

    /**
     * The caller passes an empty instance of the expected type and gets it back typed, so no cast
     * is needed. toString equality covers every printed field. The byte comparison also catches
     * differences the text may not show, such as an optional field being written or skipped.
     */
    private static <T extends FStruct> T roundTrip(FStruct in, T out) throws FStruException {
        byte[] der = encode(in);
        out.deserialize(new FStruDecoder(der));
        assertEquals(in.toString(), out.toString());
        assertArrayEquals(der, encode(out));
        return out;
    }

    /**
     * serialID tells the cross-connections apart after decoding, so a swapped work and related
     * entry would fail the serialID check.
     */
    private static QAsnOTNXC otnXc(int serialID) {
        QAsnOTNXC xc = new QAsnOTNXC();
        xc.neID = 3;
        xc.serialID = serialID;
        xc.activeState = 1;
        xc.level = 12;
        xc.direction = 2;
        xc.srcTTP.slotID = 4;
        xc.srcTTP.portID = 1;
        xc.srcTTP.location1 = 1;
        // Only the sink's shelfID is set, to 0. The source's stays unset, so the test sees a zero
        // that must decode as Integer 0 next to an absent value that must decode as null.
        xc.snkTTP.shelfID = 0;
        xc.snkTTP.slotID = 5;
        xc.snkTTP.portID = 2;
        xc.snkTTP.location1 = 1;
        xc.access = 0;
        return xc;
    }

    @Test
    void otnXcLockRequestKeepsTrailCrossConnectionsWithTheirOptionalParts() throws Exception {
        QAsnLockWDMXCReq req = new QAsnLockWDMXCReq();
        req.userID = 7;
        req.lockStatus = 1;
        // This pair has both work and related cross-connections and a group ID, but no sncpPGID,
        // so one optional part is present and one absent in the same structure.
        QAsnWDMTrailXC protectedXc = new QAsnWDMTrailXC();
        protectedXc.trailID = 100;
        protectedXc.xcPair.workXC = otnXc(1);
        protectedXc.xcPair.relatedXC = otnXc(2);
        protectedXc.xcPair.xcGroupID = 9;
        // Only workXC is set here, so relatedXC and xcGroupID must come back null.
        QAsnWDMTrailXC plainXc = new QAsnWDMTrailXC();
        plainXc.trailID = 101;
        plainXc.xcPair.workXC = otnXc(3);
        req.trailXCList.addElement(protectedXc);
        req.trailXCList.addElement(plainXc);

        QAsnLockWDMXCReq back = roundTrip(req, new QAsnLockWDMXCReq());

        // List order is kept: element 0 is trail 100, the protected pair, and element 1 is trail
        // 101.
        assertEquals(2, back.trailXCList.size());
        QAsnWDMTrailXC first = (QAsnWDMTrailXC) back.trailXCList.elementAt(0);
        QAsnWDMTrailXC second = (QAsnWDMTrailXC) back.trailXCList.elementAt(1);
        // Serial 2 was given to the related cross-connection, so this proves work and related were
        // not swapped.
        assertEquals(2, first.xcPair.relatedXC.serialID);
        // xcGroupID is a boxed Integer, so the expected value is boxed too and absence can be
        // tested with assertNull.
        assertEquals(Integer.valueOf(9), first.xcPair.xcGroupID);
        assertNull(first.xcPair.sncpPGID);
        assertEquals(Integer.valueOf(0), first.xcPair.workXC.snkTTP.shelfID);
        assertNull(first.xcPair.workXC.srcTTP.shelfID);
        assertEquals(101, second.trailID);
        assertNull(second.xcPair.relatedXC);
        assertNull(second.xcPair.xcGroupID);
        assertEquals(1, back.lockStatus);
    }

    @Test
    void bgpMplsVpnRipInstanceKeepsItsUnisAndTheirOptionalNames() throws Exception {
        QAsnBgpMplsVpnRIP rip = new QAsnBgpMplsVpnRIP();
        rip.ripID = 1;
        rip.updateTimer = 30;
        rip.agingTimer = 180;
        rip.gcTimer = 120;
        // The first UNI carries both optional name arrays; the second, bare, carries neither, and
        // both must decode back to null.
        QAsnBgpMplsVpnUni named = new QAsnBgpMplsVpnUni();
        named.slotID = 2;
        named.boardTypeName = utf8("EG16");
        named.portID = 4;
        named.portName = utf8("GE2/0/4");
        QAsnBgpMplsVpnUni bare = new QAsnBgpMplsVpnUni();
        bare.slotID = 3;
        bare.portID = 1;
        rip.uniList.addElement(named);
        rip.uniList.addElement(bare);

        QAsnBgpMplsVpnRIP back = roundTrip(rip, new QAsnBgpMplsVpnRIP());

        assertEquals(180, back.agingTimer);
        QAsnBgpMplsVpnUni first = (QAsnBgpMplsVpnUni) back.uniList.elementAt(0);
        QAsnBgpMplsVpnUni second = (QAsnBgpMplsVpnUni) back.uniList.elementAt(1);
        assertArrayEquals(utf8("EG16"), first.boardTypeName);
        assertArrayEquals(utf8("GE2/0/4"), first.portName);
        assertEquals(3, second.slotID);
        assertNull(second.boardTypeName);
        assertNull(second.portName);
    }

    /**
     * Only slot and port are set; the remaining fields keep their defaults.
     */
    private static QAsnCPMapInfo cp(int slot, int port) {
        QAsnCPMapInfo cp = new QAsnCPMapInfo();
        cp.slotID = slot;
        cp.portID = port;
        return cp;
    }

    /**
     * Only the condition text of the column is set.
     */
    private static QAsnColumn column(String condition) {
        QAsnColumn c = new QAsnColumn();
        c.strCondition = utf8(condition);
        return c;
    }

    @Test
    void sdhProtectionGroupSetRequestKeepsGroupsAndTheTemplatePartsGiven() throws Exception {
        QAsnSetPGParaReq req = new QAsnSetPGParaReq();
        req.userID = 11;
        QAsnPGInfo pg = new QAsnPGInfo();
        pg.pgInfo.neID = 6;
        pg.pgInfo.serialNo = 2;
        pg.pgInfo.type = 1;
        pg.pgInfo.level = 4;
        pg.pgInfo.pgNO = 1;
        pg.pgInfo.w1.addElement(cp(7, 1));
        // w1 already exists after construction, but w2 must be created before use. e1 and e2 are
        // never created, so they are expected to decode as null.
        pg.pgInfo.w2 = new QAsnCPMapInfoList();
        pg.pgInfo.w2.addElement(cp(8, 1));
        pg.pgInfo.pgName = utf8("MSP-1");
        pg.pgPara.revertive = 1;
        pg.pgPara.wtrtime = 600;
        req.pgInfoList.addElement(pg);
        // The optional template is created with only owner and userLabel set. Its pgPara and
        // exAttribList stay null and must still be null after decoding.
        req.attrTemplate = new QAsnPGTemplate();
        req.attrTemplate.owner = column("owner=nm");
        req.attrTemplate.userLabel = column("label=east");

        QAsnSetPGParaReq back = roundTrip(req, new QAsnSetPGParaReq());

        QAsnPGInfo backPg = (QAsnPGInfo) back.pgInfoList.elementAt(0);
        assertNull(backPg.pgInfo.e1);
        assertNull(backPg.pgInfo.e2);
        assertEquals(8, ((QAsnCPMapInfo) backPg.pgInfo.w2.elementAt(0)).slotID);
        assertArrayEquals(utf8("MSP-1"), backPg.pgInfo.pgName);
        assertNull(backPg.pgInfo.pgOwner);
        assertEquals(Integer.valueOf(600), backPg.pgPara.wtrtime);
        // Each of the following null checks matches a field never assigned above, including
        // mutexFlag on the request itself.
        assertNull(back.attrTemplate.pgPara);
        assertArrayEquals(utf8("owner=nm"), back.attrTemplate.owner.strCondition);
        assertArrayEquals(utf8("label=east"), back.attrTemplate.userLabel.strCondition);
        assertNull(back.attrTemplate.exAttribList);
        assertNull(back.mutexFlag);
    }
}
