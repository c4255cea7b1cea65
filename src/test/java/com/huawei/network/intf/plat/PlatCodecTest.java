/*
 * Round-trips platform request structs through the FStru encoder and decoder and checks what comes
 * back. The cases are a resource request with a nested relation list and unset optional fields, a
 * time range with only its start, and a resource request cut short, which must fail to decode.
 * resourceReq builds the shared request, and encode serializes any FStruct into bytes.
 */
package com.huawei.network.intf.plat;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruException;

class PlatCodecTest {

    /**
     * Sets resDN, maintype, one relation and the user id; label, subtype and iFlag stay null, so
     * the test can check that absent optionals decode as null.
     */
    private static AsnResourceReq resourceReq() {
        AsnResourceReq req = new AsnResourceReq();
        req.res.resDN = "NE=12,Board=3".getBytes(StandardCharsets.UTF_8);
        req.res.maintype = BigInteger.valueOf(4);
        AsnRelation rel = new AsnRelation();
        rel.iRelation = BigInteger.ONE;
        rel.iDepend = BigInteger.ZERO;
        rel.aResDN.addElement("NE=12".getBytes(StandardCharsets.UTF_8));
        req.res.aResRelation = new AsnDistinguishedResourceSeqOf();
        req.res.aResRelation.addElement(rel);
        req.iUserID = BigInteger.valueOf(7);
        return req;
    }

    /**
     * Uses a fresh encoder on each call and returns its bytes.
     */
    private static byte[] encode(net.quarania.fstru.FStruct s) throws FStruException {
        FStruEncoder enc = new FStruEncoder();
        s.serialize(enc);
        return enc.toByteArray();
    }

    @Test
    void resourceRequestRoundTripKeepsNestedResourceAndAbsentOptionals() throws Exception {
        AsnResourceReq back = new AsnResourceReq();
        back.deserialize(new FStruDecoder(encode(resourceReq())));

        assertArrayEquals("NE=12,Board=3".getBytes(StandardCharsets.UTF_8), back.res.resDN);
        assertEquals(BigInteger.valueOf(4), back.res.maintype);
        assertNull(back.res.label);
        assertNull(back.res.subtype);
        // elementAt results are cast back to their types; the relation's DN entries come back as
        // byte arrays.
        AsnRelation rel = (AsnRelation) back.res.aResRelation.elementAt(0);
        assertEquals(BigInteger.ONE, rel.iRelation);
        assertArrayEquals("NE=12".getBytes(StandardCharsets.UTF_8), (byte[]) rel.aResDN.elementAt(0));
        assertEquals(BigInteger.valueOf(7), back.iUserID);
        assertNull(back.iFlag);
    }

    @Test
    void timeRangeWithOnlyStartTimeDecodesEndTimeAsAbsent() throws Exception {
        // Only startTime is filled; endTime is left null, and the test checks that it stays null
        // after decoding.
        ASNTimeRange range = new ASNTimeRange();
        range.startTime = new AsniFMSDateTimeStrc();
        range.startTime.sYear = BigInteger.valueOf(2024);
        range.startTime.cMonth = BigInteger.valueOf(2);
        range.startTime.cDay = BigInteger.valueOf(29);
        range.startTime.cHour = BigInteger.valueOf(23);
        range.startTime.cMinute = BigInteger.valueOf(59);
        range.startTime.cSecond = BigInteger.ZERO;

        ASNTimeRange back = new ASNTimeRange();
        back.deserialize(new FStruDecoder(encode(range)));

        assertEquals(BigInteger.valueOf(2024), back.startTime.sYear);
        assertEquals(BigInteger.valueOf(29), back.startTime.cDay);
        assertEquals(BigInteger.ZERO, back.startTime.cSecond);
        assertNull(back.endTime);
    }

    @Test
    void truncatedResourceRequestIsRejected() throws Exception {
        byte[] der = encode(resourceReq());
        // Drops the last 4 bytes; decoding must then throw FStruException instead of returning a
        // partly filled request.
        byte[] cut = Arrays.copyOf(der, der.length - 4);
        assertThrows(FStruException.class, () -> new AsnResourceReq().deserialize(new FStruDecoder(cut)));
    }
}
