/*
 * Encodes link-deletion and cabinet messages with FStruEncoder and decodes them into new instances
 * to check field values, optional fields that are present or absent, and list order. delLink
 * builds the base message with a fully set source port and no sink port. Each test mutates or
 * truncates its own fresh copy. The last test cuts bytes off a valid encoding and expects decoding
 * to fail with FStruException.
 */
package com.huawei.network.qasn.m_q_common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.huawei.network.qasn.m_q_inventory_equipmenttree.QAsnCabinetInfo;
import com.huawei.network.qasn.m_q_inventory_link_exterior.QAsnDelLinkInf;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

class QAsnCommonCodecTest {

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] encode(FStruct s) throws FStruException {
        FStruEncoder enc = new FStruEncoder();
        s.serialize(enc);
        return enc.toByteArray();
    }

    /**
     * Returns a new message on each call, so a test that clears or adds fields does not affect the
     * others. snkPort is left unset, so it is expected to decode as null.
     */
    private static QAsnDelLinkInf delLink() {
        QAsnDelLinkInf del = new QAsnDelLinkInf();
        del.linkID = utf8("L-1");
        del.srcPort = new QAsnUniResID();
        del.srcPort.strFDN = utf8("NE=5,Port=1");
        del.srcPort.strMOC = utf8("Port");
        del.srcPort.neID = 5;
        del.srcPort.poSerialNum = utf8("SN9");
        return del;
    }

    @Test
    void deleteLinkRoundTripCarriesResourceIdsAndTheirOptionalSerial() throws Exception {
        // Only decoded fields are checked here; there is no comparison of re-encoded bytes.
        QAsnDelLinkInf back = new QAsnDelLinkInf();
        back.deserialize(new FStruDecoder(encode(delLink())));

        assertArrayEquals(utf8("L-1"), back.linkID);
        assertArrayEquals(utf8("NE=5,Port=1"), back.srcPort.strFDN);
        assertArrayEquals(utf8("Port"), back.srcPort.strMOC);
        assertEquals(5, back.srcPort.neID);
        assertArrayEquals(utf8("SN9"), back.srcPort.poSerialNum);
        assertNull(back.snkPort);
    }

    @Test
    void resourceIdWithoutSerialStaysWithoutSerial() throws Exception {
        QAsnDelLinkInf del = delLink();
        // The serial is cleared before the sink port is built from the source port. The sink's
        // neID is then changed to 6, and after decoding the source is expected to read 5 and the
        // sink 6.
        del.srcPort.poSerialNum = null;
        del.snkPort = new QAsnUniResID(del.srcPort);
        del.snkPort.neID = 6;

        QAsnDelLinkInf back = new QAsnDelLinkInf();
        back.deserialize(new FStruDecoder(encode(del)));

        assertNull(back.srcPort.poSerialNum);
        assertEquals(5, back.srcPort.neID);
        assertEquals(6, back.snkPort.neID);
        assertArrayEquals(utf8("NE=5,Port=1"), back.snkPort.strFDN);
    }

    @Test
    void cabinetRoundTripKeepsExtendedAttributesInOrder() throws Exception {
        QAsnCabinetInfo cab = new QAsnCabinetInfo();
        cab.name = utf8("cab-1");
        cab.equipmentRoomName = utf8("room-A");
        // The extended attribute list is optional and must be created before adding pairs. height
        // is never set, so it must decode as null.
        cab.exAttribList = new QAsnNVSList();
        // Two name/value pairs are added in order; reading element 1 as owner/ops shows the order
        // survives decoding.
        for (String[] nv : new String[][] {{"rack", "R2"}, {"owner", "ops"}}) {
            QAsnNameAndValueString p = new QAsnNameAndValueString();
            p.name = utf8(nv[0]);
            p.value = utf8(nv[1]);
            cab.exAttribList.addElement(p);
        }

        QAsnCabinetInfo back = new QAsnCabinetInfo();
        back.deserialize(new FStruDecoder(encode(cab)));

        assertEquals(2, back.exAttribList.size());
        QAsnNameAndValueString second = (QAsnNameAndValueString) back.exAttribList.elementAt(1);
        assertArrayEquals(utf8("owner"), second.name);
        assertArrayEquals(utf8("ops"), second.value);
        assertNull(back.height);
    }

    @Test
    void truncatedResourceIdIsRejected() throws Exception {
        byte[] der = encode(delLink());
        // Dropping the last 3 bytes (an n-byte encoding becomes n-3 bytes) leaves the message
        // incomplete. Decoding must throw FStruException rather than return a partly filled
        // object.
        byte[] cut = Arrays.copyOf(der, der.length - 3);
        assertThrows(FStruException.class, () -> new QAsnDelLinkInf().deserialize(new FStruDecoder(cut)));
    }
}
