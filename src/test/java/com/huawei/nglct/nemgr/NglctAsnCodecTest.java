/*
 * Each test builds a struct, encodes it with FStruEncoder and decodes the bytes into a fresh
 * instance of the same type, then checks that the copy re-encodes to identical bytes. It also
 * checks that fields set before encoding come back, and that optional fields left null come back
 * null. The helpers share no state, so the tests can run in any order.
 */
package com.huawei.nglct.nemgr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.emf.common.AsnNBQryAlmExpOptionalColumnValue;
import com.huawei.nglct.nemgr.f_interface.emf.common.AsnNBQryAlmExpOptionalRespStrc;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnDelMIP;
import com.huawei.nglct.nemgr.q_interface.clock.QAsnRegPortPair;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A struct of each family of 072's structs (F-interface, EMF common, Q-interface) is encoded and
 * decoded back: the decoded value encodes to the same bytes and keeps the optional parts given,
 * while those left out stay absent.
 */
class NglctAsnCodecTest {

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Returns the full encoding of s, so two encodings can be compared byte for byte.
     */
    private static byte[] encode(FStruct s) throws FStruException {
        FStruEncoder enc = new FStruEncoder();
        s.serialize(enc);
        return enc.toByteArray();
    }

    /**
     * Decodes the bytes of in into out and fails the test unless out re-encodes to those same
     * bytes. It returns out so the caller can check fields; out should be a new, unfilled
     * instance.
     */
    private static <T extends FStruct> T roundTrip(FStruct in, T out) throws FStruException {
        byte[] der = encode(in);
        out.deserialize(new FStruDecoder(der));
        assertArrayEquals(der, encode(out));
        return out;
    }

    /**
     * Captures what the struct's own print writes, as UTF-8 text, so an original and its decoded
     * copy can be compared by their printed form.
     */
    private static String printed(FStruct s) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8);
        s.print(out);
        return bytes.toString(StandardCharsets.UTF_8);
    }

    /**
     * Sets only mdIndex and mipID, leaving errorCode null, so a test can choose whether the
     * optional error is present.
     */
    private static AsnDelMIP mip(long mipID) {
        AsnDelMIP mip = new AsnDelMIP();
        mip.mdIndex = BigInteger.ONE;
        mip.mipID = BigInteger.valueOf(mipID);
        return mip;
    }

    @Test
    void fInterfaceMipKeepsItsErrorOnlyWhenGiven() throws Exception {
        AsnDelMIP failed = mip(8);
        failed.errorCode = new AsnSingleReturn();
        failed.errorCode.retCode = BigInteger.valueOf(1617);
        failed.errorCode.reason = utf8("MIP in use");

        // isSuccess is never set on the error, so the decoded copy must read false while retCode
        // 1617 and the reason bytes survive.
        AsnDelMIP back = roundTrip(failed, new AsnDelMIP());

        assertEquals(BigInteger.valueOf(8), back.mipID);
        assertFalse(back.errorCode.isSuccess);
        assertEquals(BigInteger.valueOf(1617), back.errorCode.retCode);
        assertArrayEquals(utf8("MIP in use"), back.errorCode.reason);

        // Without an error, decoding must leave errorCode null rather than filling in a default.
        AsnDelMIP plainBack = roundTrip(mip(9), new AsnDelMIP());

        assertEquals(BigInteger.valueOf(9), plainBack.mipID);
        assertNull(plainBack.errorCode);
    }

    private static AsnNBQryAlmExpOptionalColumnValue column(String name, String value) {
        AsnNBQryAlmExpOptionalColumnValue column = new AsnNBQryAlmExpOptionalColumnValue();
        column.strColumnName = utf8(name);
        column.strValue = utf8(value);
        return column;
    }

    @Test
    void emfAlarmExplanationRowKeepsItsColumnsInOrder() throws Exception {
        AsnNBQryAlmExpOptionalRespStrc row = new AsnNBQryAlmExpOptionalRespStrc();
        row.lstColumnValue.add(column("AlarmID", "42"));
        row.lstColumnValue.add(column("ClearAdvice", ""));

        // The second column's empty value checks that a zero-length field survives the round trip
        // and does not shift the columns after it.
        AsnNBQryAlmExpOptionalRespStrc back = roundTrip(row, new AsnNBQryAlmExpOptionalRespStrc());

        assertEquals(printed(row), printed(back));
        assertEquals(2, back.lstColumnValue.size());
        AsnNBQryAlmExpOptionalColumnValue first = (AsnNBQryAlmExpOptionalColumnValue) back.lstColumnValue.get(0);
        AsnNBQryAlmExpOptionalColumnValue second = (AsnNBQryAlmExpOptionalColumnValue) back.lstColumnValue.get(1);
        assertArrayEquals(utf8("AlarmID"), first.strColumnName);
        assertArrayEquals(utf8("42"), first.strValue);
        assertArrayEquals(utf8("ClearAdvice"), second.strColumnName);
        // The empty string comes back as a zero-length array, not null.
        assertEquals(0, second.strValue.length);
    }

    private static QAsnUniResID port(int neID, String fdn) {
        QAsnUniResID port = new QAsnUniResID();
        port.strFDN = utf8(fdn);
        port.strMOC = utf8("PTP");
        port.neID = neID;
        return port;
    }

    @Test
    void qInterfacePortPairKeepsBothEndsAndTheOptionalSerialNumber() throws Exception {
        QAsnRegPortPair pair = new QAsnRegPortPair();
        pair.aPort = port(3, "NE=3,PTP=4-1");
        // Only the A end gets the optional serial number, so one struct tests both a present and
        // an absent optional field.
        pair.aPort.poSerialNum = utf8("SN-7");
        pair.zPort = port(5, "NE=5,PTP=2-3");

        QAsnRegPortPair back = roundTrip(pair, new QAsnRegPortPair());

        assertEquals(printed(pair), printed(back));
        assertEquals(3, back.aPort.neID);
        assertArrayEquals(utf8("NE=3,PTP=4-1"), back.aPort.strFDN);
        assertArrayEquals(utf8("SN-7"), back.aPort.poSerialNum);
        assertEquals(5, back.zPort.neID);
        assertArrayEquals(utf8("NE=5,PTP=2-3"), back.zPort.strFDN);
        // The Z end's serial number was never set, so after decoding it must still be null.
        assertNull(back.zPort.poSerialNum);
    }
}
