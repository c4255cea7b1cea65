/*
 * Exercises the FStru ASN.1 encoder and decoder. It covers a generated class with an optional
 * field, and each primitive type written through a small chained buffer and read back in order. It
 * also covers time values, decoder errors and BER forms, encoder rejection of unbalanced
 * constructions and oversized tags, and the print helpers. Constructed values follow a handle
 * protocol. serializeSequence or serializeExplicit returns a handle that is later passed to
 * finishedBy to close it. On decoding, deserializeSequence or deserializeExplicit returns a
 * handle, and finishedBy reports whether its contents are used up.
 */
package net.quarania.fstru;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import com.huawei.network.intf.plat.AsnLinkID;

import net.quarania.util.BinaryString;
import net.quarania.util.FStruFormat;
import net.quarania.util.FormatedOutputStream;

class FStruCodecTest {

    private static byte[] hex(String s) {
        // Two hex digits make one byte; for example, "300C" gives 0x30, 0x0C. A trailing odd digit
        // is dropped by the halving.
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    @Test
    void generatedClassRoundTripWithAndWithoutOptionalField() throws Exception {
        AsnLinkID link = new AsnLinkID();
        link.strLinkID = "link-7".getBytes(StandardCharsets.US_ASCII);
        link.iViewID = BigInteger.valueOf(300);
        FStruEncoder enc = new FStruEncoder();
        link.serialize(enc);
        byte[] der = enc.toByteArray();
        // SEQUENCE { OCTET STRING "link-7", [0] IMPLICIT INTEGER 300 }
        assertArrayEquals(hex("300C" + "04066C696E6B2D37" + "8002012C"), der);

        AsnLinkID back = new AsnLinkID();
        back.deserialize(new FStruDecoder(der));
        assertEquals("link-7", new String(back.strLinkID, StandardCharsets.US_ASCII));
        assertEquals(BigInteger.valueOf(300), back.iViewID);
        // Line separators are normalised so the expected text holds on any platform.
        assertEquals("{ -- SEQUENCE --\n  strLinkID = \"link-7\",\n  iViewID = 300\n}",
            back.toString().replace(System.lineSeparator(), "\n"));

        // A null optional field is left out of the encoding and decodes back as null.
        link.iViewID = null;
        enc = new FStruEncoder();
        link.serialize(enc);
        back = new AsnLinkID();
        back.deserialize(new FStruDecoder(enc.toByteArray()));
        assertNull(back.iViewID);
    }

    @Test
    void ownTypesRoundTripThroughChainedBuffers() throws Exception {
        // The offset is +05:30, 5 × 3600000 + 30 × 60000 = 19800000 ms.
        TimeZone plus0530 = new SimpleTimeZone(5 * 3600000 + 30 * 60000, "X");
        GregorianCalendar when = new GregorianCalendar(plus0530);
        // clear() resets every field, so no part of the current time leaks into the value.
        when.clear();
        when.set(2024, Calendar.MARCH, 9, 14, 5, 7);
        when.set(Calendar.MILLISECOND, 5);
        byte[] big = new byte[300];
        for (int i = 0; i < big.length; i++) {
            big[i] = (byte) i;
        }
        // Twelve bits of A5B0 give 1010 0101 1011, the string asserted later.
        BinaryString bits = new BinaryString(hex("A5B0"), 0, 12, false);
        // The arcs 200 and 70000 exceed 127, so they need multi-octet subidentifiers.
        IDType oid = new IDType(null, new int[] {1, 3, 6, 1, 4, 1, 200, 70000}, 0, 8);

        // A 32-byte buffer makes the encoder chain buffers and skip buffer tails; the 17
        // objects overflow the 16-entry table into a second one.
        FStruEncoder enc = new FStruEncoder(32, 16);
        int seq = enc.serializeSequence();
        enc.serializeBoolean(true);
        enc.serializeInteger(-129);
        // 0x80000000 does not fit an int, so it is read back as a long.
        enc.serializeInteger(0x80000000L);
        enc.serializeInteger(new BigInteger("-123456789012345678901234567890"));
        enc.serializeEnumeration(200);
        enc.serializeNull();
        enc.serializeOctetString(big);
        enc.serializeBinaryString(bits);
        enc.serializeIDType(oid);
        // The explicit context tag 40 wraps only the IA5 string and is closed before the outer
        // sequence continues.
        int exp = enc.serializeExplicit(Tags.buildContextTag(40));
        enc.serializeIA5String("inner");
        enc.finishedBy(exp);
        enc.serializeBMPString("\u4e2dA");
        enc.serializeGeneralizedTime(when);
        enc.serializeUTCTime(when);
        enc.serializeVisibleString("last");
        enc.finishedBy(seq);
        byte[] der = enc.toByteArray();

        // A default encoder is used here to check the length form: 0x012C is 300, and the outer
        // length 0x0130 is 304, the 4 header octets plus 300.
        FStruEncoder plain = new FStruEncoder();
        int seq2 = plain.serializeSequence();
        plain.serializeOctetString(big);
        plain.finishedBy(seq2);
        // 300 content octets take a long-form length: 04 82 01 2C.
        assertArrayEquals(hex("3082013004" + "82012C"), Arrays.copyOf(plain.toByteArray(), 8));

        FStruDecoder dec = new FStruDecoder(der);
        int dseq = dec.deserializeSequence();
        assertTrue(dec.deserializeBoolean());
        assertEquals(-129, dec.deserializeIntegerAsInt());
        assertEquals(0x80000000L, dec.deserializeIntegerAsLong());
        assertEquals(new BigInteger("-123456789012345678901234567890"), dec.deserializeInteger());
        assertEquals(200, dec.deserializeEnumeration());
        dec.deserializeNull();
        assertArrayEquals(big, dec.deserializeOctetString());
        BinaryString bitsBack = dec.deserializeBinaryString();
        assertEquals(12, bitsBack.length());
        assertEquals("'101001011011'B", bitsBack.toString());
        // 0x5B is 01011011, the last eight of the twelve bits.
        assertEquals(0x5B, bitsBack.convertToInt(0, 8));
        assertEquals("{ 1 3 6 1 4 1 200 70000 }", dec.deserializeIDType().toString());
        int dexp = dec.deserializeExplicit(Tags.buildContextTag(40));
        assertEquals("inner", dec.deserializeIA5String());
        assertTrue(dec.finishedBy(dexp));
        assertEquals("\u4e2dA", dec.deserializeBMPString());
        Calendar gen = dec.deserializeGeneralizedTime();
        assertEquals(when.getTimeInMillis(), gen.getTimeInMillis());
        Calendar utc = dec.deserializeUTCTime();
        // UTCTime carries no fraction of a second, so the 5 ms set earlier are lost.
        assertEquals(when.getTimeInMillis() - 5, utc.getTimeInMillis());
        assertEquals("last", dec.deserializeVisibleString());
        assertTrue(dec.finishedBy(dseq));
    }

    @Test
    void timeKeepsTheInstantUnderDaylightSaving() throws Exception {
        GregorianCalendar summer = new GregorianCalendar(TimeZone.getTimeZone("Europe/Berlin"));
        summer.clear();
        summer.set(2024, Calendar.JULY, 1, 14, 0, 0);
        FStruEncoder enc = new FStruEncoder();
        enc.serializeGeneralizedTime(summer);
        byte[] der = enc.toByteArray();
        // The two header octets, tag and length, are skipped; July in Berlin is +0200, so 14:00
        // local is written with that offset.
        assertEquals("20240701140000+0200", new String(der, 2, der.length - 2, StandardCharsets.US_ASCII));
        assertEquals(summer.getTimeInMillis(),
            new FStruDecoder(der).deserializeGeneralizedTime().getTimeInMillis());
    }

    @Test
    void decoderReadsBerFormsAndRejectsTruncatedInputWrongTagAndOverrun() throws Exception {
        // The sequence announces 6 content octets but only 4 follow.
        FStruException eof = assertThrows(FStruException.class, () -> {
            // The substring keeps 6 bytes, the header and 4 content octets, so the second integer
            // is cut short and an EOFException lies beneath.
            FStruDecoder dec = new FStruDecoder(hex("3006020101020101".substring(0, 12)));
            dec.deserializeSequence();
            dec.deserializeIntegerAsInt();
            dec.deserializeIntegerAsInt();
        });
        assertInstanceOf(EOFException.class, eof.getCause());

        FStruException tag = assertThrows(FStruException.class,
            () -> new FStruDecoder(hex("020105")).deserializeBoolean());
        assertEquals("Read a tag: Universal Integer but should be: Universal Boolean (offset 2)",
            tag.getMessage());

        // finishedBy answers false while elements remain (the SEQUENCE OF loop condition).
        FStruDecoder more = new FStruDecoder(hex("3006020101020102"));
        int moreSeq = more.deserializeSequence();
        more.deserializeIntegerAsInt();
        assertFalse(more.finishedBy(moreSeq));
        assertEquals(2, more.deserializeIntegerAsInt());
        assertTrue(more.finishedBy(moreSeq));

        // The sequence announces 3 content octets but its integer takes 4.
        FStruException overrun = assertThrows(FStruException.class, () -> {
            // 30 03 claims 3 octets, but the integer 02 02 01 02 takes 4, which finishedBy
            // detects.
            FStruDecoder dec = new FStruDecoder(hex("300302020102"));
            int seq = dec.deserializeSequence();
            dec.deserializeIntegerAsInt();
            dec.finishedBy(seq);
        });
        assertTrue(overrun.getMessage().startsWith("Contents octets not used up"));

        // BER constructed strings, nested and of indefinite length, are read as one value.
        FStruDecoder nested = new FStruDecoder(hex("2480" + "2480" + "040141" + "0000" + "040142" + "0000"));
        assertArrayEquals("AB".getBytes(StandardCharsets.US_ASCII), nested.deserializeOctetString());

        // An unknown element is skipped whole, nested indefinite-length content included.
        FStruDecoder skip = new FStruDecoder(hex("3080" + "0401AA" + "0000" + "010100"));
        skip.passOverNext();
        assertFalse(skip.deserializeBoolean());
    }

    @Test
    void encoderRejectsUnbalancedConstructedAndBadTags() throws Exception {
        FStruEncoder enc = new FStruEncoder();
        int outer = enc.serializeSequence();
        // The set is still open, so closing the outer sequence throws, and toByteArray refuses the
        // unfinished encoding.
        enc.serializeSet();
        assertThrows(FStruException.class, () -> enc.finishedBy(outer));
        assertEquals("Not the finish of constructed encodings",
            assertThrows(FStruException.class, enc::toByteArray).getMessage());

        // A tag number of 1 << 30 is refused, while a small one equals buildContextTag.
        assertThrows(FStruException.class, () -> Tags.buildTag(Tags.TAG_CLASS_CONTEXT, 1L << 30));
        assertEquals(Tags.buildContextTag(3), Tags.buildTag(Tags.TAG_CLASS_CONTEXT, 3L));
        assertEquals("Context 3", Tags.tag2String(Tags.buildContextTag(3)));
    }

    @Test
    void printFormatOfOctetBitAndIdValues() throws Exception {
        // Printable bytes are quoted, any other array is printed as hex with an H suffix, and null
        // prints as "null".
        assertEquals("\"ab c\"", FStruFormat.convertToString("ab c".getBytes(StandardCharsets.US_ASCII)));
        assertEquals("'00FF7F'H", FStruFormat.convertToString(hex("00FF7F")));
        assertEquals("null", FStruFormat.convertToString(null));

        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(sink, true, "US-ASCII");
        ps.print("name = ");
        // The UTF-8 bytes E4 B8 AD are written as hex between the surrounding text.
        new FormatedOutputStream(ps).write("\u4e2d".getBytes(StandardCharsets.UTF_8));
        ps.print(',');
        assertEquals("name = 'E4B8AD'H,", sink.toString("US-ASCII"));

        assertEquals("'1'B", new BinaryString(hex("80"), 0, 1, true).toString());
        // The bit string has 1 bit, so reading 2 is out of range.
        assertThrows(IndexOutOfBoundsException.class,
            () -> new BinaryString(hex("80"), 0, 1, true).convertToInt(0, 2));
    }
}
